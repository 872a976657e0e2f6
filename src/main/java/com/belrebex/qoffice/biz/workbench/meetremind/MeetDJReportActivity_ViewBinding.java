/*
 * Connects MeetDJReportActivity's annotated fields and its click handler to the layout. The
 * constructor first lets BaseUploadAttachmentActivity_ViewBinding bind the inherited views, then
 * finds each view by ID, checks its type and stores it in the activity field. Four of them, the
 * submit text and the three member rows, also get a debouncing click listener that forwards to
 * target.onClick, and they are kept here so unbind can remove those listeners. unbind clears the
 * fields and listeners and then hands over to the base binding.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.sdcy.R;

public class MeetDJReportActivity_ViewBinding extends BaseUploadAttachmentActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
     */
    private MeetDJReportActivity target;

    /**
     * Kept only so unbind can remove the listeners; the activity's field for the same view is
     * nulled separately.
     */
    private View viewRightTv;
    private View viewJoinLayout;
    private View viewLeaveLayout;
    private View viewAbsentLayout;

    public MeetDJReportActivity_ViewBinding(final MeetDJReportActivity target, View source) {
        // The base binding runs first, so the inherited views are bound before this class binds
        // its own.
        super(target, source);

        this.target = target;

        View view;
        // The description string goes into the error ButterKnife throws when the layout lacks this
        // ID, naming both the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightView' and method 'onClick'");
        target.rightView = Utils.castView(view, R.id.right_tv, "field 'rightView'", TextView.class);
        viewRightTv = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap on submit or on a row reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share one onClick, which switches on the view ID.
                target.onClick(p0);
            }
        });
        // Views without click handling are found and type-checked in one call, with nothing kept
        // here for unbind.
        target.reportTypeTv = Utils.findRequiredViewAsType(source, R.id.report_type_tv, "field 'reportTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.join_layout, "field 'joinLayout' and method 'onClick'");
        target.joinLayout = Utils.castView(view, R.id.join_layout, "field 'joinLayout'", SelectMemberView.class);
        viewJoinLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leave_layout, "field 'leaveLayout' and method 'onClick'");
        target.leaveLayout = Utils.castView(view, R.id.leave_layout, "field 'leaveLayout'", SelectMemberView.class);
        viewLeaveLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.absent_layout, "field 'absentLayout' and method 'onClick'");
        target.absentLayout = Utils.castView(view, R.id.absent_layout, "field 'absentLayout'", SelectMemberView.class);
        viewAbsentLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", com.belrebex.base.core.widget.SmileEditText.class);
        target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
        target.tvInputResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_result_title, "field 'tvInputResultTitle'", TextView.class);
        target.inputResultLayout = Utils.findRequiredViewAsType(source, R.id.input_result_layout, "field 'inputResultLayout'", LinearLayout.class);
        target.contentResultEt = Utils.findRequiredViewAsType(source, R.id.content_result_et, "field 'contentResultEt'", com.belrebex.base.core.widget.SmileEditText.class);
        target.textLimitResultTv = Utils.findRequiredViewAsType(source, R.id.text_limit_result_tv, "field 'textLimitResultTv'", TextView.class);
        target.addAttachTv = Utils.findRequiredViewAsType(source, R.id.add_attach_tv, "field 'addAttachTv'", TextView.class);
        target.attachFileLayout = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is used so the fields can still be cleared after this.target is nulled; a
        // second unbind call finds null and throws.
        MeetDJReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rightView = null;
        target.reportTypeTv = null;
        target.joinLayout = null;
        target.leaveLayout = null;
        target.absentLayout = null;
        target.tvInputTitle = null;
        target.inputLayout = null;
        target.contentEt = null;
        target.textLimitTv = null;
        target.tvInputResultTitle = null;
        target.inputResultLayout = null;
        target.contentResultEt = null;
        target.textLimitResultTv = null;
        target.addAttachTv = null;
        target.attachFileLayout = null;

        // Removing the listeners stops these views from holding the activity through their click
        // handlers.
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewJoinLayout.setOnClickListener(null);
        viewJoinLayout = null;
        viewLeaveLayout.setOnClickListener(null);
        viewLeaveLayout = null;
        viewAbsentLayout.setOnClickListener(null);
        viewAbsentLayout = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
