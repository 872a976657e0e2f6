/*
 * Wires the confirm and cancel buttons of QrcodeLoginActivity's layout to its confrimLogin and
 * cancelLogin methods, and unbind removes those listeners and drops all references.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class QrcodeLoginActivity_ViewBinding implements Unbinder {
    private QrcodeLoginActivity target;

    private View confirmButton;
    private View cancelButton;

    public QrcodeLoginActivity_ViewBinding(final QrcodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no btnConfirm; the string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'confrimLogin'");
        confirmButton = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a double tap does not confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confrimLogin();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancelLogin'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws; target doubles as the bound-or-not flag.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        confirmButton.setOnClickListener(null);
        confirmButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
