/*
 * Binds InvoiceQrCodeActivity's image view from the source view by id and type and clears it on
 * unbind, which throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.invoice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class InvoiceQrCodeActivity_ViewBinding implements Unbinder {
    private InvoiceQrCodeActivity target;

    public InvoiceQrCodeActivity_ViewBinding(InvoiceQrCodeActivity target, View source) {
        this.target = target;

        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        InvoiceQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCode = null;
    }
}
