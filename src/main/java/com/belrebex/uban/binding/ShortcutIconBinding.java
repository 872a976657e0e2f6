/*
 * Shows a shortcut's icon alone. setShortcut stores the value, sets bit 1 and requests a rebind;
 * executeBindings then loads the icon URL into the single image view inside a ConstraintLayout
 * root.
 */
package com.belrebex.uban.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.work.model.Shortcut;

public class ShortcutIconBinding extends ShortcutBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final SimpleDraweeView mboundView1;
    /**
     * Bit 1 means the shortcut changed and bit 2 means rebind everything. The constructor's
     * invalidateAll sets this to 2 before first use.
     */
    private long mDirtyFlags = -1L;

    public ShortcutIconBinding(DataBindingComponent bindingComponent, View root) {
        // Two tagged slots: 0 is the root layout and 1 is the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        // For example, after setShortcut dirtyFlags is 1, and 1 & 3 = 1 triggers the image update.
        // After invalidateAll, 2 & 3 = 2 does the same.
        long j = dirtyFlags & 3;
        if (j != 0) {
            if (shortcut != null) {
                strIcon = shortcut.getIcon();
            }
        }
        if (j != 0) {
            // If the shortcut or its icon is null, the image is set from a null URI.
            this.mboundView1.setImageURI(strIcon);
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

    /**
     * Stores first, then sets the bit and requests a rebind, so the pending rebind reads the new
     * value.
     */
    public void setShortcut(Shortcut Shortcut) {
        this.mShortcut = Shortcut;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private ShortcutIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
}
