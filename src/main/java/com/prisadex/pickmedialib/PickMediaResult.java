package com.prisadex.pickmedialib;

import java.util.Collections;
import java.util.List;

/**
 * The picker's answer: success and the picked files.
 */
public class PickMediaResult {

    private final List<MediaFile> selected;

    PickMediaResult(List<MediaFile> selected) {
        // Null becomes an empty list, so getSelected never returns null.
        this.selected = selected == null ? Collections.<MediaFile>emptyList() : selected;
    }

    /**
     * True when at least one file was picked.
     */
    public boolean isSuccess() {
        return !selected.isEmpty();
    }

    public List<MediaFile> getSelected() {
        // The list handed to the constructor, not a copy.
        return selected;
    }
}
