/*
 * Extends the common row binding: the superclass binds name, count and tag first, then this class
 * adds the group avatar view.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.sdcy.R;

public class MGroupAdapter$NormalViewHolder_ViewBinding extends
        MGroupAdapter$CommonViewHolder_ViewBinding {

    /**
     * Keeps its own reference because the superclass field is private. Each class checks its own
     * copy for a repeated unbind.
     */
    private MGroupAdapter.NormalViewHolder target;

    public MGroupAdapter$NormalViewHolder_ViewBinding(MGroupAdapter.NormalViewHolder target, View
            source) {
        super(target, source);

        this.target = target;

        target.groupAvatarItemView = Utils.findRequiredViewAsType(source,
                R.id.group_avatar, "field 'groupAvatarItemView'", GroupAvatarItemView.class);
    }

    @Override
    public void unbind() {
        MGroupAdapter.NormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupAvatarItemView = null;

        // Runs after this class's field is cleared; the superclass then clears the shared fields
        // behind its own already-cleared check.
        super.unbind();
    }
}
