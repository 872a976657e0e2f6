/*
 * A full-screen dialog for the web login session with four actions: toggling web notification,
 * opening the file assistant chat, logging the web session out after confirmation, and closing.
 * The notification state lives in the login source. The dialog reads it when created and on each
 * toggle, and updateNotifyState only repaints the text colour and icon to match.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class WebLoginoutDialog extends Dialog {

    @BindView(R.id.notify_layout)
    TextView  mNotifyView;
    @BindView(R.id.image)
    ImageView mImageView;

    public WebLoginoutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * On shows gray5 text with the xx_sys_dn icon; off shows brand-coloured text with the
     * xx_sys_dn_close icon.
     */
    private void updateNotifyState(boolean ison){
        if (ison) {
            mNotifyView.setTextColor(getContext().getResources().getColor(R.color.c_gray5));
            mImageView.setImageResource(R.drawable.xx_sys_dn);
        } else {
            mNotifyView.setTextColor(getContext().getResources().getColor(R.color.c_brand));
            mImageView.setImageResource(R.drawable.xx_sys_dn_close);
        }
    }

    public static void show(Context context) {
        WebLoginoutDialog dialog = new WebLoginoutDialog(context, R.style.AppTheme);
        // The no-title feature must be requested before show, because show runs onCreate and its
        // setContentView, after which window features can no longer be requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.webloginoutAnimation);
        dialog.show();
    }

    @OnClick(R.id.back)
    void back() {
        dismiss();
    }

    @OnClick(R.id.loginout)
    void logout() {
        // Asks for confirmation first. Only the confirm path calls logoutWeb, and this dialog is
        // dismissed only when that call succeeds.
        CommonDialog dialog = new CommonDialog(getContext());

        dialog.setTitleAndDesc(getContext().getString(R.string.edit_menu_title), getContext().getString(R.string.weblogin_out));
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {

            @Override
            public void onConfirm() {
                AppDataManager.getInstance().getLoginSource().logoutWeb(new DataCallback2<Void>(WebLoginoutDialog.this.getContext()) {
                    @Override
                    protected void onDataSuccess(Void result) {
                        WebLoginoutDialog.this.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_webloginout);
        ButterKnife.bind(this);
        // Views are bound before this first repaint, which would otherwise reach null fields.
        boolean ison = AppDataManager.getInstance().getLoginSource().isWebNotifyOn();
        updateNotifyState(ison);
    }

    @OnClick(R.id.notify_layout)
    void setNotify() {
        // The request is the inverse of the state read now; for example, on becomes a request for
        // off, and the UI shows off only after success.
        boolean ison = AppDataManager.getInstance().getLoginSource().isWebNotifyOn();
        AppDataManager.getInstance().getLoginSource().setWebNotify(!ison, new DataCallback2<Void>(getContext()) {
            @Override
            protected void onDataSuccess(Void result) {
                // The reply may arrive after the dialog has closed; in that case the repaint, and
                // on failure the default error handling, are skipped.
                if (WebLoginoutDialog.this.isShowing()){
                    updateNotifyState(!ison);
                }
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                if (WebLoginoutDialog.this.isShowing()){
                    super.onException(errorCode,errorMsg);
                }
            }
        });
    }

    @OnClick(R.id.file_layout)
    void transfile() {
        // Opens chat 19999 titled with the web file assistant string, then closes this dialog.
        ChatDetailActivity.openChatOrSingleBox(getContext(), "19999", getContext().getResources().getString(R.string.web_file_assistant), 1);
        dismiss();
    }
}
