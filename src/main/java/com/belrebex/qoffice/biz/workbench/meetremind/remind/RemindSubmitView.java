package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BaseView;

/**
 * View for the sign-in QR code screen; onQrCodeRefreshed fires only after the server call
 * completes.
 */
public interface RemindSubmitView extends BaseView {

    void onQrCodeRefreshed();
}
