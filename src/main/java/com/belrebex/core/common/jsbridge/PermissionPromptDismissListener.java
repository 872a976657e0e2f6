/*
 * Dismiss listener for the prompt that CallLogPermissionCallback shows on failure; it keeps that
 * callback but takes no action when the prompt closes.
 */
package com.belrebex.core.common.jsbridge;

import android.content.DialogInterface;

class PermissionPromptDismissListener implements DialogInterface.OnDismissListener {
    final CallLogPermissionCallback permissionCallback;

    PermissionPromptDismissListener(CallLogPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public void onDismiss(DialogInterface dialogInterface) {
    }
}
