/*
 * Lets the user review a speech-to-text transcription of a recording, then send either the text or
 * the original audio. The recording path arrives as an extra, and the transcription runs as an Rx
 * stream that fills the editable field. The field stays disabled until a result or an error
 * arrives. A global layout listener and a Handler switch the back icon and the send bar as the
 * soft keyboard opens and closes. The chosen action goes back to the caller through setResult.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.router.service.ChatApi;
import com.belrebex.sdcy.R;

import app.support.voice.SpeechRecognizer;

import io.reactivex.observers.DisposableObserver;

public class ChatRecordTextActivity extends AppBaseActivity {
    /**
     * Applies keyboard state after a delay: what 0 (keyboard open) sets the expand icon and hides
     * the send bar, and what 1 (closed) sets the close icon and shows it. Messages that arrive
     * after the activity is destroyed are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(isActivityDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    back.setText(R.string.icon_font_dengluzhankai);
                    bottom.setVisibility(View.GONE);
                    break;
                case 1:
                    back.setText(R.string.icon_font_guanbi);
                    bottom.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    @BindView(R.id.record_exittext)
    EditText recordExittext;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.lingxi_text)
    TextView lingxiText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_record;
    }

    /**
     * Result type 1 tells the caller to send the audio; no text is attached.
     */
    private void finishWithAudio() {
        Intent data = new Intent();
        data.putExtra("type", 1);

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Result type 2 carries the trimmed text; blank text shows a toast and keeps the screen open.
     */
    private void finishWithText() {
        String content = recordExittext.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showTextToast(this, "消息不能为空");
            return;
        }

        Intent data = new Intent();
        data.putExtra("type", 2);
        data.putExtra("content", content);

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The path is the recording to transcribe; the outcome reaches the caller's onActivityResult
     * under requestCode.
     */
    public static void start(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, ChatRecordTextActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pending state messages are cancelled on every layout pass, so only the latest one
        // applies. A height gap of at least 100dp counts as an open keyboard, which at density 3
        // is 300 px. Opening hides the bar at once and again after 200 ms; closing shows it only
        // after 200 ms.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handler.removeMessages(0);
                handler.removeMessages(1);
                if (root == null || root.getRootView() == null) {
                    return;
                }

                int heightDiff = root.getRootView().getHeight() - root.getHeight();
                float density = getResources().getDisplayMetrics().density;
                if (heightDiff >= density * 100) {//键盘打开了
                    handler.sendEmptyMessageDelayed(0, 200);
                    back.setText(R.string.icon_font_dengluzhankai);
                    bottom.setVisibility(View.GONE);
                } else {
                    handler.sendEmptyMessageDelayed(1, 200);
                }
            }
        });

        String path = getIntent().getStringExtra("path");
        // The subscription is kept in the inherited disposables collection. Success and error both
        // re-enable the field and report the outcome through the "lingxi" ChatApi when that
        // service is registered.
        disposables.add(SpeechRecognizer.getInstance().transcribe(path).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                recordExittext.setEnabled(true);
                recordExittext.setHint("");
                recordExittext.setText(s);
                // Puts the cursor after the transcribed text.
                recordExittext.setSelection(s.length());

                ChatApi chatApi = Router.getService(ChatApi.class, "lingxi");
                if (chatApi != null) {
                    chatApi.saveToken("510", "transcribe_result:success");
                }
            }

            @Override
            public void onError(Throwable t) {
                recordExittext.setEnabled(true);
                recordExittext.setHint("");
                ErrorHandler.dispatchError(t, ((code, message) -> ToastUtils.showTextToast(ChatRecordTextActivity.this, message)));

                ChatApi chatApi = Router.getService(ChatApi.class, "lingxi");
                if (chatApi != null) {
                    chatApi.saveToken("510", "transcribe_result:fail");
                }
            }

            @Override
            public void onComplete() {
            }
        }));

        // Stays disabled with a progress hint until onNext or onError runs.
        recordExittext.setEnabled(false);
        recordExittext.setHint("文字转换中...");
        // The lingxi label is shown only for the first app type.
        if (!CommonUtils.isFirstAppType()) {
            lingxiText.setVisibility(View.GONE);
        }
    }

    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Back finishes when the send bar is visible, meaning the keyboard is closed, and otherwise
     * only hides the keyboard. Each send choice is reported as a click after the finish attempt.
     */
    @OnClick({R.id.back, R.id.send_audio, R.id.send_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (bottom.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    hideKeyboard(recordExittext);
                }
                break;
            case R.id.send_text:
                finishWithText();
                DotClickReporter.report(CodeTable.RECORD_SEND_TEXT);
                break;
            case R.id.send_audio:
                finishWithAudio();
                DotClickReporter.report(CodeTable.RECORD_SEND_AUDIO);
                break;
        }
    }
}
