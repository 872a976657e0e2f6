/*
 * Base for a shortcut row with drag and delete icons. It keeps those two views as final fields,
 * along with the shortcut a subclass binds.
 */
package com.belrebex.uban.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.work.model.Shortcut;

public abstract class ShortcutActionBaseBinding extends ViewDataBinding {

    public final FontIcon dragIcon;

    public final FontIcon deleteIcon;

    /**
     * Set by the subclass setter and read on each rebind.
     */
    protected Shortcut mShortcut;

    protected ShortcutActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FontIcon dragIcon, FontIcon deleteIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragIcon = dragIcon;
        this.deleteIcon = deleteIcon;
    }

}
