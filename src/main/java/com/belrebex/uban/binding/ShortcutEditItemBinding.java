/*
 * Binds a shortcut to an editable row. setShortcut stores it, sets bit 1 and requests a rebind;
 * executeBindings then loads the icon URL and writes the name. The drag and delete icons are only
 * located here, never written by these bindings, and callers reach them through the base fields.
 */
package com.belrebex.uban.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

public class ShortcutEditItemBinding extends ShortcutActionBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without bind expressions are located by ID instead of by tag: item_del goes into slot
     * 3 and fi_drag into slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_del, 3);
        sViewsWithIds.put(R.id.fi_drag, 4);
    }

    private final TextView nameView;
    private final SimpleDraweeView iconView;
    private final LinearLayout rootLayout;
    /**
     * Replaced by 2 in the constructor through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ShortcutEditItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Shortcut shortcut = this.mShortcut;
        String strIcon = null;
        String strName = null;
        // Mask 3 covers bit 1 from setShortcut and bit 2 from invalidateAll, so either one causes
        // both views to be written.
        long j = dirtyFlags & 3;
        if (j != 0) {
            if (shortcut != null) {
                strName = shortcut.getName();
                strIcon = shortcut.getIcon();
            }
        }
        if (j != 0) {
            // A null shortcut binds a null icon URI and a null name.
            this.iconView.setImageURI(strIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, strName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _flag = true;
        // Only id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setShortcut((Shortcut) variable);
        } else {
            _flag = false;
        }
        return _flag;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setShortcut(Shortcut Shortcut) {
        this.mShortcut = Shortcut;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private ShortcutEditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (fi_drag) becomes dragIcon and slot 3 (item_del) becomes deleteIcon, the reverse
        // of their numeric order.
        super(bindingComponent, root, 0,
                (FontIcon) bindings[4],
                (FontIcon) bindings[3]);

        // Slots 0 to 2 hold the root layout, icon and name, found by tag; their tags are cleared
        // once found.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (SimpleDraweeView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
}
