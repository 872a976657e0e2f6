/*
 * Base for shortcut bindings that expose no views of their own; it holds only the shortcut a
 * subclass sets and reads when it rebinds.
 */
package com.belrebex.uban.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrebex.qoffice.biz.work.model.Shortcut;

public abstract class ShortcutBaseBinding extends ViewDataBinding {

    protected Shortcut mShortcut;

    protected ShortcutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
