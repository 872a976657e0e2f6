/*
 * Base for a selectable shortcut tile. It holds the root, icon, check mark, name, status layout
 * and overlay views, plus the shortcut and selected state. setSelected is left to a subclass, so
 * each binding decides how a selection change is redrawn.
 */
package com.belrebex.uban.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.work.model.Shortcut;

public abstract class ShortcutSelectBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final SimpleDraweeView iconView;
    public final ImageView checkView;
    public final TextView nameView;
    public final RelativeLayout statusLayout;
    public final View overlayView;


    /**
     * The shortcut shown in the icon and name; null until set.
     */
    protected Shortcut mShortcut;
    /**
     * Defaults to false, so a tile is unselected until setSelected is called.
     */
    protected boolean selected;
    protected ShortcutSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout,
            SimpleDraweeView iconView,
            ImageView checkView,
            TextView nameView,
            RelativeLayout statusLayout,
            View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.checkView = checkView;
        this.nameView = nameView;
        this.statusLayout = statusLayout;
        this.overlayView = overlayView;
    }

    public abstract void setSelected(boolean selected);

}
