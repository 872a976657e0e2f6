/*
 * Fills VisitorPicActivity's image, tips and two button fields from a root view. Both buttons get
 * click listeners that call btnOnClick, which tells them apart by id. unbind() clears the fields
 * and removes the listeners through privately kept copies of the two button views.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class VisitorPicActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(), which uses it to reject a second call.
     */
    private VisitorPicActivity target;

    /**
     * Kept so unbind() can detach their listeners after the activity's fields are cleared.
     */
    private View btnRejectView;
    private View btnPassView;

    public VisitorPicActivity_ViewBinding(final VisitorPicActivity target, View source) {
        this.target = target;

        View view;
        target.mSdvHeader = Utils.findRequiredViewAsType(source, R.id.sdv_header, "field 'mSdvHeader'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'mBtnReject' and method 'btnOnClick'");
        // The button is found as a plain view for its listener and then cast to CustomizedButton
        // for the field. The cast fails if the layout declares another type.
        target.mBtnReject = Utils.castView(view, R.id.btn_reject, "field 'mBtnReject'", CustomizedButton.class);
        btnRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pass, "field 'mBtnPass' and method 'btnOnClick'");
        target.mBtnPass = Utils.castView(view, R.id.btn_pass, "field 'mBtnPass'", CustomizedButton.class);
        btnPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOnClick(v);
            }
        });
        // The tips text has no listener, so only its field is set.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        VisitorPicActivity target = this.target;
        // A repeated unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSdvHeader = null;
        target.mBtnReject = null;
        target.mBtnPass = null;
        target.mTvTips = null;

        // Listeners come off through the private copies, because the activity's fields are already
        // null.
        btnRejectView.setOnClickListener(null);
        btnRejectView = null;
        btnPassView.setOnClickListener(null);
        btnPassView = null;
    }
}
