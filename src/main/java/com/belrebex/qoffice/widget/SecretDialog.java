/*
 * A bottom-anchored, full-width dialog that offers two choices, reported to OnConfirmListener as 0
 * or 1, plus close targets. Clicks are wired through ButterKnife once onCreate has set the content
 * view. Every button dismisses the dialog before anything else happens.
 */
package com.belrebex.qoffice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.sdcy.R;

public class SecretDialog extends Dialog{

    public interface OnConfirmListener{
        void onConfirm(int secret);
    }

    /**
     * May stay null, in which case the option buttons only dismiss.
     */
    OnConfirmListener listener;

    public SecretDialog(Activity context) {
        super(context, R.style.dialog_bottom_full);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.close, R.id.dialog_bg})
    void close(){
        dismiss();
    }

    @OnClick(R.id.security1)
    void confirm(){
        // Dismisses first. The two analytics events are reported only when a listener is set, and
        // then the listener receives 0.
        dismiss();

        if(listener != null) {
            DotClickReporter.report(CodeTable.SECURITY1_CLICK);
            DotClickReporter.report(UsageEvents.SECURITY1_CLICK);
            listener.onConfirm(0);
        }
    }

    @OnClick(R.id.security2)
    void confirm1(){
        // Same flow as confirm, with the second pair of events and the value 1.
        dismiss();
        if(listener != null) {
            DotClickReporter.report(CodeTable.SECURITY2_CLICK);
            DotClickReporter.report(UsageEvents.SECURITY2_CLICK);
            listener.onConfirm(1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_secret);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.share_animation);
        setCanceledOnTouchOutside(true);
        // The back key does not cancel the dialog; it closes through the close and dialog_bg
        // views.
        setCancelable(false);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
    }
}
