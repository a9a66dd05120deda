package com.prisadex.huaqm.g;

import java.io.File;
import java.nio.file.Files;

/**
 * Reads whole files, e.g. a picture before it is uploaded.
 */
public class FileLoader {

    /**
     * The file's bytes, or null when it can't be read.
     */
    public static byte[] read(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return null;
        }
    }
}
