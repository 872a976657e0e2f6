/*
 * Binds MeetSignQrCodeActivity's six view fields from the layout without attaching any click
 * handlers. unbind clears the same six fields and may run only once.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class MeetSignQrCodeActivity_ViewBinding implements Unbinder {
    private MeetSignQrCodeActivity target;

    public MeetSignQrCodeActivity_ViewBinding(MeetSignQrCodeActivity meetSignQrCodeActivity, View view) {
        this.target = meetSignQrCodeActivity;
        // Each lookup throws if the id is missing or the view has a different type, so an
        // incomplete layout stops the binding at that field.
        meetSignQrCodeActivity.backFi = Utils.findRequiredViewAsType(view, R.id.back, "field 'backFi'", FontIcon.class);
        meetSignQrCodeActivity.titleTv = Utils.findRequiredViewAsType(view, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        meetSignQrCodeActivity.rightTv = Utils.findRequiredViewAsType(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        meetSignQrCodeActivity.des1Tv = Utils.findRequiredViewAsType(view, R.id.des1_tv, "field 'des1Tv'", TextView.class);
        meetSignQrCodeActivity.qrCodeIv = Utils.findRequiredViewAsType(view, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        meetSignQrCodeActivity.downloadLayout = Utils.findRequiredViewAsType(view, R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MeetSignQrCodeActivity meetSignQrCodeActivity = this.target;
        if (meetSignQrCodeActivity != null) {
            // Clearing target first means a second unbind call reaches the IllegalStateException
            // below.
            this.target = null;
            meetSignQrCodeActivity.backFi = null;
            meetSignQrCodeActivity.titleTv = null;
            meetSignQrCodeActivity.rightTv = null;
            meetSignQrCodeActivity.des1Tv = null;
            meetSignQrCodeActivity.qrCodeIv = null;
            meetSignQrCodeActivity.downloadLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
