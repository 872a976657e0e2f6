/*
 * Turns the inherited confirm/cancel dialog into a confirm-only dialog. Clicks from any view other
 * than dialog_confirm are dropped, and the cancel button is hidden once the base setup has run.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.sdcy.R;

public class ConfirmOnlyDialog extends CommonDialog {

    public ConfirmOnlyDialog(Context context, ConfirmCallback confirmCallback) {
        super(context, confirmCallback);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm id reaches the base handler, so no other view can trigger it.
        if (v.getId() == R.id.dialog_confirm) {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelButton.setVisibility(View.GONE);
    }
}
