/*
 * Shown after a share completes, offering two buttons: stay in this app, or go back to the source
 * named by shareName. Each button dismisses the dialog and then calls the matching
 * ShareSuccessListener method. The views are built in onCreate, and the dialog is then made
 * non-cancelable, so closing it requires pressing one of the two buttons.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrebex.sdcy.R;

public class ShareSuccessDialog extends Dialog implements View.OnClickListener {
    private ShareSuccessListener listener;
    private TextView backView;
    private TextView stayView;
    private String shareName;

    public ShareSuccessDialog(Context context, ShareSuccessListener l, String shareName) {
        super(context, R.style.AppBaseTheme_Dialog);
        this.listener = l;
        this.shareName = shareName;
    }

    protected void initViews() {
        setContentView(R.layout.dialog_share_success);
        stayView = (TextView) findViewById(R.id.dialog_stay);
        stayView.setOnClickListener(this);
        // The stay label fills the share_stay string resource with the app name; the back label
        // below fills share_back with shareName.
        stayView.setText(getContext().getString(R.string.share_stay, getContext().getString(com.belrebex.sdcy.R.string.app_name)));
        backView = (TextView) findViewById(R.id.dialog_back);
        backView.setOnClickListener(this);
        backView.setText(getContext().getString(R.string.share_back, shareName));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_stay:
                dismiss();
                if (listener != null) {
                    listener.onStay();
                }
                break;
            case R.id.dialog_back:
                dismiss();
                if (listener != null) {
                    listener.onBack();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initViews();
        // Back presses and outside touches cannot dismiss the dialog, so one of the two buttons
        // must be used.
        setCancelable(false);
    }

    public interface ShareSuccessListener {
        void onStay();

        void onBack();
    }
}
