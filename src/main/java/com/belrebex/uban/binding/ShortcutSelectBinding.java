/*
 * Binds a shortcut and its selection state to a tile. setShortcut sets bit 1 and setSelected sets
 * bit 2, each requesting a rebind; invalidateAll sets bit 4. executeBindings updates the icon and
 * name for bits 1 or 4, and the check drawable and overlay visibility for bits 2 or 4. So changing
 * only the selection leaves the text and image untouched.
 */
package com.belrebex.uban.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

public class ShortcutSelectBinding extends ShortcutSelectBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Overwritten with 4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;


    public ShortcutSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: five found by tag, plus rl_status found by ID in slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_status, 5);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Shortcut shortcut = this.mShortcut;
        boolean isSelect = this.selected;
        String shortcutName = null;
        String shortcutIcon = null;
        Drawable drawableSelectRoundYe = null;
        // Mask 5 is bit 1 or bit 4: a new shortcut or a full invalidate.
        if ((dirtyFlags & 5) != 0) {
            if (shortcut != null) {
                shortcutName = shortcut.getName();
                shortcutIcon = shortcut.getIcon();
            }
        }
        // Mask 6 is bit 2 or bit 4: a new selection or a full invalidate.
        long j = dirtyFlags & 6;
        int intIsSelect = 0;
        if (j != 0) {
            if (j != 0) {
                if (isSelect) {
                    dirtyFlags |= 16;
                    intIsSelect = 64;
                } else {
                    dirtyFlags |= 8;
                    intIsSelect = 32;
                }
                dirtyFlags |= intIsSelect;
            }
            // intIsSelect is reused here as a visibility value: a selected tile shows the overlay,
            // and an unselected one removes it from layout.
            intIsSelect = isSelect ? View.VISIBLE : View.GONE;
            if (isSelect) {
                // Selected tiles get contacts_select as the check image, and unselected tiles get
                // work_unselect.
                drawableSelectRoundYe = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.checkView.getContext(), R.drawable.contacts_select);
            } else {
                drawableSelectRoundYe = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.checkView.getContext(), R.drawable.work_unselect);
            }
        }
        if ((dirtyFlags & 5) != 0) {
            this.iconView.setImageURI(shortcutIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, shortcutName);
        }
        // Example: after setSelected(true), dirtyFlags is 2. Then 2 & 5 = 0 skips the text and
        // icon, while 2 & 6 = 2 sets the selected image and makes the overlay VISIBLE.
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkView, drawableSelectRoundYe);
            this.overlayView.setVisibility(intIsSelect);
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
        } else if (1 == variableId) {
            // Unboxing throws NullPointerException if null is passed for id 1.
            setSelected((Boolean) variable);
        } else {
            _flag = false;
        }
        return _flag;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 4 falls inside both masks 5 and 6, so every view is rewritten on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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

    /**
     * Slots: 0 root, 1 overlay, 2 icon, 3 name, 4 check image, 5 status layout.
     */
    private ShortcutSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (SimpleDraweeView) bindings[2],
                (ImageView) bindings[4],
                (TextView) bindings[3],
                (RelativeLayout) bindings[5],
                (View) bindings[1]);

        // Tags are cleared only on views found by tag; statusLayout was found by ID.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.checkView.setTag(null);
        this.nameView.setTag(null);
        this.overlayView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

}
