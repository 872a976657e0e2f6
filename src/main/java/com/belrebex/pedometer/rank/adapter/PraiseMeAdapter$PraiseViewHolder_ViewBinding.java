/*
 * Binds the four view fields of a PraiseMeAdapter.PraiseViewHolder to children of a row view, and
 * clears them later. The constructor looks up each child by id in the source view and casts it to
 * the field's type. unbind first drops the stored holder, so a second call throws, and then nulls
 * each field so the holder no longer refers to the views.
 */
package com.belrebex.pedometer.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.pedometer.R;

public class PraiseMeAdapter$PraiseViewHolder_ViewBinding implements Unbinder {
    private PraiseMeAdapter.PraiseViewHolder target;

    public PraiseMeAdapter$PraiseViewHolder_ViewBinding(PraiseMeAdapter.PraiseViewHolder target,
                                                        View source) {
        this.target = target;

        // The description string is used only in the error message when the id is missing or the
        // view has the wrong type.
        target.avatarView = Utils.findRequiredViewAsType(source,
                R.id.ai_avatar,
                "field 'avatarView'",
                AvatarImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source,
                R.id.txt_name,
                "field 'txtName'",
                TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source,
                R.id.txt_time,
                "field 'txtTime'",
                TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source,
                R.id.ll_container,
                "field 'llContainer'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        PraiseMeAdapter.PraiseViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are touched, so the null check above catches
        // any later call to unbind.
        this.target = null;

        target.avatarView = null;
        target.txtName = null;
        target.txtTime = null;
        target.llContainer = null;
    }
}
