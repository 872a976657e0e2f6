/*
 * Butter Knife view binding for CreateGroupTypeActivity. The constructor fills the three view
 * fields and routes clicks on the two type rows to onViewClicked, and unbind() undoes all of it.
 * The two row views are kept only so that their listeners can be removed later.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CreateGroupTypeActivity_ViewBinding implements Unbinder {
    private CreateGroupTypeActivity target;
    private View normalGroupView;
    private View nativeGroupView;

    public CreateGroupTypeActivity_ViewBinding(final CreateGroupTypeActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls fail with an error naming the field or method when the view id is
        // missing, so the layout must contain all five ids.
        target.normalGroupDuigou = Utils.findRequiredViewAsType(source, R.id.normal_group_duigou, "field 'normalGroupDuigou'", FontIcon.class);
        target.nativeGroupDuigou = Utils.findRequiredViewAsType(source, R.id.native_group_duigou, "field 'nativeGroupDuigou'", FontIcon.class);
        target.orgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'orgName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.normal_group, "method 'onViewClicked'");
        this.normalGroupView = view;
        // DebouncingOnClickListener drops a click that follows closely on another, so a double tap
        // does not start two server calls or finish the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.native_group, "method 'onViewClicked'");
        this.nativeGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CreateGroupTypeActivity target = this.target;
        if (target == null) {
            // unbind may run only once; a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.normalGroupDuigou = null;
        target.nativeGroupDuigou = null;
        target.orgName = null;
        this.normalGroupView.setOnClickListener(null);
        this.normalGroupView = null;
        this.nativeGroupView.setOnClickListener(null);
        this.nativeGroupView = null;
    }
}
