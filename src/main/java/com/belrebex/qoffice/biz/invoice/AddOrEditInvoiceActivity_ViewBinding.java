/*
 * Binds AddOrEditInvoiceActivity's annotated fields and click handlers to views inside the given
 * source view, and detaches them again in unbind. The constructor looks up each required view by
 * id and type and stores it directly in the activity's package-visible fields. It also routes the
 * save and back buttons through DebouncingOnClickListener to save() and onBack(). The two button
 * views are kept so unbind can remove their listeners, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;

public class AddOrEditInvoiceActivity_ViewBinding implements Unbinder {
    private AddOrEditInvoiceActivity target;

    private View saveView;
    private View backView;

    public AddOrEditInvoiceActivity_ViewBinding(final AddOrEditInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // The title id comes from butterknife.R, matching the @BindView on mTvTitle, while the
        // other ids come from com.belrebex.sdcy.R.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtTaxNum = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.et_tax_num, "field 'mEtTaxNum'", EditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.et_address, "field 'mEtAddress'", EditText.class);
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
        target.mEtBankName = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
        target.mEtBankAccount = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mTipBar = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.tb_bar, "field 'mTipBar'", TipBar.class);
        // findRequiredView fails when the layout lacks the id; the description string names the
        // bound method in that failure.
        view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.btn_save, "method 'save'");
        saveView = view;
        // The debouncing listener ignores a click that follows another too closely, so rapid taps
        // do not call save twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddOrEditInvoiceActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtName = null;
        target.mEtTaxNum = null;
        target.mEtAddress = null;
        target.mEtPhoneNum = null;
        target.mEtBankName = null;
        target.mEtBankAccount = null;
        target.mEtRemark = null;
        target.mTipBar = null;

        // Removing the listeners drops their captured reference to the activity.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
