package com.belrebex.base.core.widget.dialog;

import android.content.Context;

/**
 * A one-button notice shown before an app of a third party opens; the app opens on confirm.
 */
public class ThirdPartyWarnDialog extends CommonDialog {

    public ThirdPartyWarnDialog(Context context) {
        super(context);
    }

    /** Leaves the confirm button alone: the notice can only be acknowledged. */
    public void init() {
        hideCancelButton();
    }

    public void setContent(String content) {
        setTitleText(content);
    }

    public void setConfirmAction(ConfirmCallback action) {
        setConfirmListener(action);
    }
}
