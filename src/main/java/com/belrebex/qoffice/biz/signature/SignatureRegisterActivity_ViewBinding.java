/*
 * Connects SignatureRegisterActivity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's fields, and gives the four clickable views listeners that all
 * forward to viewClick. The clickable views are kept so unbind can detach their listeners; unbind
 * also clears the activity fields and may run only once per binding. The ids and fields here must
 * match the activity's @BindView and @OnClick declarations.
 */
package com.belrebex.qoffice.biz.signature;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SignatureRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private SignatureRegisterActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View backView;
    private View verifyView;
    private View registerView;
    private View sendMsgView;

    public SignatureRegisterActivity_ViewBinding(SignatureRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field if the id is absent from the layout or the view has
        // another type.
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtIdentityNumber = Utils.findRequiredViewAsType(source, R.id.edt_identity_number, "field 'mEdtIdentityNumber'", EditText.class);
        target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
        target.mEdtCheckCode = Utils.findRequiredViewAsType(source, R.id.edt_check_code, "field 'mEdtCheckCode'", EditText.class);
        // This view is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'mBtnSendMsg' and method 'viewClick'");
        target.mBtnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'mBtnSendMsg'", TextView.class);
        sendMsgView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.mLlRegisterContainer = Utils.findRequiredViewAsType(source, R.id.ll_register_container, "field 'mLlRegisterContainer'", LinearLayout.class);
        target.mLlUnregisterContainer = Utils.findRequiredViewAsType(source, R.id.ll_unregister_container, "field 'mLlUnregisterContainer'", LinearLayout.class);
        // Register, verify and back are click targets only, with no activity field.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'viewClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verify, "method 'viewClick'");
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'viewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignatureRegisterActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtName = null;
        target.mEdtIdentityNumber = null;
        target.mEdtPhoneNumber = null;
        target.mEdtCheckCode = null;
        target.mBtnSendMsg = null;
        target.mLlRegisterContainer = null;
        target.mLlUnregisterContainer = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners.
        sendMsgView.setOnClickListener(null);
        sendMsgView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
