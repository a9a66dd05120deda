/*
 * Binding for a layout without variables or observed fields. The constructor registers the root
 * with zero local fields, and every binding hook does nothing: setVariable rejects every id, and
 * nothing is ever pending.
 */
package com.prisadex.huaqm.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of newapp_pop_picture, a layout with no variables.
 */
public class NewappPopPictureBinding extends ViewDataBinding {

    public NewappPopPictureBinding(DataBindingComponent component, View root) {
        // Zero local fields, since no observable is bound here.
        super(component, root, 0);
        // Clears the root's tag before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
