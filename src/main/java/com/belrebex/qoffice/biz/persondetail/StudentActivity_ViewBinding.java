/*
 * Connects StudentActivity's annotated view fields to views in the layout by id, and routes avatar
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and removing the click listener; a second call throws.
 */
package com.belrebex.qoffice.biz.persondetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class StudentActivity_ViewBinding implements Unbinder {
    private StudentActivity activity;
    private View avatarView;

    public StudentActivity_ViewBinding(final StudentActivity activity, View view) {
        this.activity = activity;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        View view2 = Utils.findRequiredView(view, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
        activity.imgAvatar = Utils.castView(view2, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
        // Kept so unbind can detach the click listener.
        avatarView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();

            }
        });
        activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.parentItemLayout = Utils.findRequiredViewAsType(view, R.id.parent_item_layout, "field 'parentItemLayout'", LinearLayout.class);
        activity.schoolItemLayout = Utils.findRequiredViewAsType(view, R.id.school_item_layout, "field 'schoolItemLayout'", LinearLayout.class);
        activity.studentItemLayout = Utils.findRequiredViewAsType(view, R.id.student_item_layout, "field 'studentItemLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudentActivity target = activity;
        // Clearing activity first makes any repeated unbind hit this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.imgAvatar = null;
        target.tvName = null;
        target.parentItemLayout = null;
        target.schoolItemLayout = null;
        target.studentItemLayout = null;

        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
