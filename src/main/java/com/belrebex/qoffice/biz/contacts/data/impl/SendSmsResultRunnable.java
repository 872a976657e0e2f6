/*
 * Reports an install-SMS send result to the caller's callback. On failure it chooses the error
 * message from the organisation type and the error code.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

class SendSmsResultRunnable implements Runnable {
    final SendSmsCallback parent;
    final int errorCode;

    SendSmsResultRunnable(SendSmsCallback parent, int i) {
        this.parent = parent;
        this.errorCode = i;
    }

    @Override
    public void run() {
        // Error code 0 means success and is reported with null data.
        if (this.errorCode == 0) {
            if (this.parent.callback != null) {
                this.parent.callback.onDataReceived(null);
            }
            return;
        }
        String msg = AppContext.getApplication().getString(R.string.send_sms_fail);
        // The organisation-type check comes first, so a non-org type gets the not-org message even
        // when the code is 550. Only for org type does 550 select the not-enough message. Any
        // other code keeps the general failure text.
        if (OrgTypeManager.getInstance().getOrgType(this.parent.orgId) != OrgTypeManager.TYPE_ORG) {
            msg = AppContext.getApplication().getString(R.string.send_sms_not_org);
        } else if (550 == this.errorCode) {
            msg = AppContext.getApplication().getString(R.string.send_sms_no_enough_fail);
        }
        if (this.parent.callback != null) {
            this.parent.callback.onException(this.errorCode, msg);
        }
    }
}
