package com.belrebex.core.common.jsbridge;

import android.content.DialogInterface;

/**
 * Dismiss listener for the permission prompt; dismissing takes no action.
 */
class SchemaController$1$1 implements DialogInterface.OnDismissListener {
    final SchemaController$1 this$1;

    SchemaController$1$1(SchemaController$1 outerCallback) {
        this.this$1 = outerCallback;
    }

    public void onDismiss(DialogInterface dialogInterface) {
    }
}
