/*
 * Lets the user compose a text or voice message and returns it to the caller through the activity
 * result. start opens the screen for a result with the chat cid and type. Text goes out through
 * next_step and voice through the AudioView record listener; both pass through sendResult, which
 * also saves the strong-remind switch when type is not 2. For type 2 the text watcher keeps the
 * mentions list in step with the edit text: typing "@" opens the member picker, onActivityResult
 * inserts the chosen names and records their offsets, and deleting a mention's trailing space
 * removes the whole mention.
 */
package com.belrebex.qoffice.biz.im;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.inputbar.AudioView;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import app.avatar.RunOnceHelper;
import app.support.voice.VoiceManager;

import java.util.ArrayList;
import java.util.List;

public class BidaMsgInputActivity extends AppBaseActivity {

    @BindView(butterknife.R.id.text)
    TextView text;
    @BindView(R.id.close)
    FontIcon close;
    @BindView(R.id.chat_text_et)
    EditText chatTextEt;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.check_text)
    FontIcon checkText;
    @BindView(R.id.check_voice)
    FontIcon checkVoice;
    @BindView(R.id.next_step)
    CustomizedButton nextStep;
    @BindView(R.id.check_icon)
    View checkIcon;
    @BindView(R.id.msg_remind)
    SwitchButton msgRemind;
    @BindView(R.id.msg_text)
    TextView msgText;

    private int inputMode;//0文本输入 1 语音输入
    private String cid;
    private String chatName;
    private int type;
    private ArrayList<MediaInfo> mentions = new ArrayList<>();

    public static void start(Activity activity, String cid, int type, int requestCode) {
        Intent intent = new Intent(activity, BidaMsgInputActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
        // Slides in from the bottom; back and close pair this with bottom_anim_dialog_out.
        activity.overridePendingTransition(R.anim.bottom_anim_dialog_in, 0);
    }

    private void setInputMode(int mode) {
        // inputMode changes before the permission result arrives, so the early return in
        // onViewClicked already sees voice mode while the request is pending.
        inputMode = mode;
        if (mode == 1) {
            // The flag is set for the length of the permission request and cleared in both
            // callbacks.
            setInterceptFlag(true);
            CommonUtils.requestPermissions(this, getString(com.umeng.umzid.R.string.app_name) + "想访问您的麦克风", "以便您在聊天和其他应用内使用发送语音"
                , new DataCallback() {
                    @Override
                    public void onDataReceived(Object o) {
                        setInterceptFlag(false);
                        // Slides checkIcon 26dp to the right over 500 ms, and fillAfter keeps it
                        // there. Text mode slides it back from 26dp to 0.
                        Animation animation = new TranslateAnimation(0, CommonUtils.dipToPx(BidaMsgInputActivity.this, 26), 0, 0);
                        animation.setDuration(500);
                        animation.setFillAfter(true);
                        hideSoftInput();
                        checkIcon.startAnimation(animation);
                        nextStep.setVisibility(View.GONE);
                        audioView.setVisibility(View.VISIBLE);
                        chatTextEt.setVisibility(View.GONE);
                        checkText.setTextColor(getResources().getColor(R.color.c_gray4));
                        checkVoice.setTextColor(getResources().getColor(R.color.c_gray5));
                    }

                    @Override
                    public void onException(int i, String s) {
                        setInterceptFlag(false);
                        // Without microphone permission the screen closes instead of staying in
                        // voice mode.
                        finish();
                    }
                }, Manifest.permission.RECORD_AUDIO);
        } else {
            Animation animation = new TranslateAnimation(CommonUtils.dipToPx(this,26),0,0,0);
            animation.setDuration(500);
            animation.setFillAfter(true);
            checkIcon.startAnimation(animation);
            nextStep.setVisibility(View.VISIBLE);
            audioView.setVisibility(View.GONE);
            chatTextEt.setVisibility(View.VISIBLE);
            checkText.setTextColor(getResources().getColor(R.color.c_gray5));
            checkVoice.setTextColor(getResources().getColor(R.color.c_gray4));
        }

    }

    private void close() {
        finish();
    }

    /**
     * type becomes bidaType. It is 1 from the record listener, which passes a file path, length
     * and levels, and 2 from next_step, which passes the trimmed text. name goes out under both
     * audioPath and text, and the chat's cid, chatName and type are passed back with it.
     */
    protected void sendResult(int type, String name, int length, int[] voice, ArrayList<MediaInfo> atList) {
        noop();
        hideSoftInput();
        Intent intent = new Intent();
        intent.putExtra("bidaType", type);
        intent.putExtra("audioPath", name);
        intent.putExtra("audioLength", length);
        if (voice != null) {
            intent.putExtra("voice", voice);
        }
        intent.putExtra("text", name);
        // atList is attached only when it is non-empty, so callers get no atList extra at all
        // rather than an empty one.
        if (atList != null && atList.size() > 0) {
            intent.putExtra("atList", atList);
        }
        intent.putExtra("cid", cid);
        intent.putExtra("chatName", chatName);
        intent.putExtra("type", this.type);
        setResult(RESULT_OK, intent);
        boolean remind = msgRemind.isChecked();
        // Strong remind follows the switch wherever it is shown, so leaving it off clears a saved
        // setting.
        if (this.type != 2) {
            AppDataManager.getInstance().getImDataSource().setStrongRemind(cid, remind);
        }
        finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 111 is the request code used when typing "@" starts SelectMemberActivity.
            if (requestCode == 111) {
                String chat = chatTextEt.getText().toString();
                boolean all = data.getBooleanExtra("isAll", false);
                // Drops the last character, which is the "@" that opened the picker, before the
                // names are appended.
                StringBuilder sb = new StringBuilder(chat.substring(0, chat.length() - 1));
                ArrayList<MediaInfo> atList = new ArrayList<>();
                ArrayList<GroupMemberVo> temp = data.getParcelableArrayListExtra("data");
                if (temp != null) {
                    for (GroupMemberVo vo : temp) {
                        MediaInfo mediaInfo = new MediaInfo();
                        mediaInfo.thumbPath = vo.uid;
                        mediaInfo.path = "@" + vo.name + " ";
                        boolean exist = false;
                        for (MediaInfo old : mentions) {
                            // Members already in mentions, matched by uid, are skipped so that
                            // picking them again does not insert them twice.
                            if (old.thumbPath.equals(mediaInfo.thumbPath)) {
                                exist = true;
                            }
                        }
                        if (!exist) {
                            atList.add(mediaInfo);
                        }
                    }
                }

                // Choosing all members appends only the all-members tag in place of the individual
                // names.
                if (all) {
                    sb.append("@").append(getString(R.string.all_member2)).append(" ");
                } else {
                    for (MediaInfo mediaInfo : atList) {
                        // Records offsets while the text is appended. With "hi @" the builder
                        // starts as "hi " (length 3). Picking Bob sets width to 3, appends "@Bob "
                        // plus a space to reach length 9, and sets height to 8, the index of that
                        // last space.
                        mediaInfo.width = sb.length();
                        sb.append(mediaInfo.path).append(" ");
                        mediaInfo.height = sb.length() - 1;
                    }
                }

                mentions.addAll(atList);
                chatTextEt.setText(sb.toString());
                chatTextEt.setSelection(sb.length());
            }
        }
    }

    private void showGiveUpDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                close();
            }
        });

        commonDialog.setTitleText(getString(R.string.dialog_cancle_bida));
        commonDialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dialog_cancel_width));
        commonDialog.setConfirmText(getString(R.string.dialog_give_up));
        commonDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes at once only when nothing is recording and the trimmed text is empty;
        // otherwise it asks before discarding.
        if (!audioView.isRecording() && TextUtils.isEmpty(chatTextEt.getText().toString().trim())) {
            close();
            overridePendingTransition(R.anim.bottom_anim_dialog_out, 0);
        } else {
            showGiveUpDialog();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_input_bida_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cid = getIntent().getStringExtra("cid");
        type = getIntent().getIntExtra("type", 0);
        chatName = getIntent().getStringExtra("chatName");
        chatTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String msg = s.toString();
                // Caps the text at 1000 characters and restores the cursor, clamped to the new
                // length. The setText call runs this watcher again on the shortened text, so this
                // pass returns.
                if (msg.length() > 1000) {
                    int cursor = Selection.getSelectionEnd(chatTextEt.getText());
                    chatTextEt.setText(msg.substring(0, 1000));
                    Editable editable = chatTextEt.getText();
                    Selection.setSelection(editable, cursor > editable.length() ? editable.length() : cursor);
                    return;
                }

                if (TextUtils.isEmpty(s)) {
                    nextStep.setEnabled(false);
                } else {
                    nextStep.setEnabled(true);
                }

                if (type == 2) {
                    // typing "@" opens the member picker
                    if (msg.endsWith("@") && before == 0) {
                        // before == 0 means characters were inserted rather than deleted, so
                        // deleting back to a trailing "@" does not reopen the picker.
                        SelectMemberActivity.startSelectForResult(BidaMsgInputActivity.this, cid, 13, 111);
                    }

                    // Once the all-members tag is present, both mention pruning and the clear on
                    // empty text are skipped.
                    if (msg.contains("@" + getString(R.string.all_member2))) {
                        return;
                    }

                    if (mentions.size() > 0) {
                        MediaInfo lastAt = mentions.get(mentions.size() - 1);
                        int begin = lastAt.width;
                        int end = lastAt.height;
                        String oldChat = null;
                        // deleting the space after the last mention removes the whole mention
                        if (before == 1 && start == end) {
                            // With the last mention at width 3 and height 8, deleting the final
                            // space of "hi @Bob  " gives before 1 and start 8. The current text
                            // "hi @Bob " is cut to its first 3 characters plus everything from
                            // index 8, which is "hi ".
                            oldChat = chatTextEt.getText().toString();
                            oldChat = oldChat.substring(0, begin) + oldChat.substring(end, oldChat.length());
                        }
                        List<MediaInfo> temp = null;

                        // Any mention whose "@name " text no longer appears in the input is
                        // dropped.
                        for (MediaInfo old : mentions) {
                            if (!msg.contains(old.path)) {
                                if (temp == null)
                                    temp = new ArrayList<>();
                                temp.add(old);
                            }
                        }

                        if (temp != null) {
                            mentions.removeAll(temp);
                        }

                        if (oldChat != null) {
                            // setText runs this watcher again with the shortened text, and that
                            // pass removes the mention whose text is now gone.
                            chatTextEt.setText(oldChat);
                            chatTextEt.setSelection(oldChat.length());
                        }
                    }
                }

                // Emptying the field forgets all mentions.
                if (s.length() == 0) {
                    mentions.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        audioView.setRecordCompleteListener((file, duration, voiceLevel) -> {
            // A recording with a duration below 1 is rejected with a toast, and nothing is
            // returned.
            if (duration < 1) {
                ToastUtils.showResToast(this, R.string.record_too_short);
            } else {
                sendResult(1, file, duration, voiceLevel, null);
            }
        });

        // Type 2 hides the strong-remind switch, and sendResult does not save it in that case.
        if (type == 2) {
            msgRemind.setVisibility(View.GONE);
            msgText.setVisibility(View.GONE);
        } else {
            if (AppDataManager.getInstance().getImDataSource().isStrongRemind(cid)) {
                msgRemind.setChecked(true);
            }

            msgRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle hands the notice to RunOnceHelper under the key
                    // chating_remind_strong, which decides whether it is shown; the switch value
                    // itself is saved only in sendResult.
                    new RunOnceHelper(BidaMsgInputActivity.this).runOnce(
                        "chating_remind_strong",
                        new RunOnceHelper.ShowCallback() {
                            @Override
                            public void onRun() {
                                DialogUtils.showTitledNotice(BidaMsgInputActivity.this,
                                        getString(R.string.set_strong_remind), getString(R.string.set_strong_remind_desc2), getString(R.string.i_know2));
                            }
                        });
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops voice playback once the screen is no longer visible.
        VoiceManager.getInstance().stopPlayer();
    }

    @OnClick({R.id.close, R.id.check_text, R.id.check_voice, R.id.next_step, R.id.dialog_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_text:
                if (inputMode == 0) return;
                setInputMode(0);
                showKeyboard(BidaMsgInputActivity.this, chatTextEt);
                break;
            case R.id.check_voice:
                if (inputMode == 1) return;
                setInputMode(1);

                break;
            case R.id.close:
            case R.id.dialog_bg:
                // Same check as back, except the text is not trimmed, so whitespace alone leads to
                // the give-up dialog here.
                if (!audioView.isRecording() && TextUtils.isEmpty(chatTextEt.getText().toString())) {
                    close();
                    overridePendingTransition(R.anim.bottom_anim_dialog_out, 0);
                } else {
                    showGiveUpDialog();
                }
                break;
            case R.id.next_step:
                // Whitespace-only text sends nothing; otherwise the trimmed text is returned as
                // type 2 with the current mentions.
                String name = chatTextEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) return;
                sendResult(2, name, 0, null, mentions);
                break;
        }
    }

    private void noop() {
    }
}
