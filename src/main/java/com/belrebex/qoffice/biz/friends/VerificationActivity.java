/*
 * Lets the user write and send a friend request to another user, then hands the target uid back to
 * the screen that opened it. start or startFromFragment put the uid, mobile, source and group name
 * into the intent, and onCreate reads them back under the same keys. onCreate also fills the
 * message field with a greeting built from the current user's name, and adds a clear-button
 * watcher to each of the four text fields. Tapping send reads all four fields and passes them to
 * FriendFacade. On success the screen returns RESULT_OK carrying the uid and closes.
 */
package com.belrebex.qoffice.biz.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class VerificationActivity extends MBaseActivity {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.img_delete)
    View imgDelete;
    @BindView(R.id.msg_et)
    EditText msgEt;
    @BindView(R.id.name_delete)
    View nameDelete;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.org_tag_delete)
    View orgTagDelete;
    @BindView(R.id.org_tag_et)
    EditText orgTagEt;
    @BindView(R.id.remark_delete)
    View remarkDelete;
    @BindView(R.id.remark_et)
    EditText remarkEt;

    /**
     * Holds the message text; sendRequest replaces it with msgEt's current text on every send.
     */
    private String content;
    private String targetUid;
    private String mobile;
    /**
     * Taken from the Serializable "sourceEnum" extra; SOURCE_TRIB switches the greeting to the
     * group form.
     */
    private SourceEnum sourceEnum;
    private FriendFacade friendRepo;

    private String myName;
    private String tribName;


    /**
     * Sends msgEt's text or a default; the uid is final so the success callback can put it into
     * the result intent.
     */
    private void sendRequest(final String uid, String mobile, SourceEnum sourceEnum, String tribName,
                             String realName,
                             String remark,
                             String orgTag) throws Exception {

        content = msgEt.getText().toString();
        // An empty message field, including one cleared with its delete button, falls back to the
        // friend_verification_normal string, so the request always carries some text.
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.friend_verification_normal);
        }

        // The loading indicator is hidden in both the success and the exception callback, so it
        // ends on either outcome.
        showLoading();
        friendRepo.sendFriendRequestWithProfile(uid, mobile, sourceEnum, tribName, content,
                realName, remark, orgTag,
                new DataCallback2<Void>(this) {
                    @Override
                    public void onDataSuccess(Void aVoid) {
                        hideLoading();
                        showToastRes(R.string.add_friend_req_send);
                        // The caller receives this in onActivityResult under request code 10000
                        // and can read the target back from "uid".
                        Intent data = new Intent();
                        data.putExtra("uid", uid);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onException(int errorCode, String errorMessage) {
                        // On failure the screen stays open with its input intact, so the user can
                        // tap send again.
                        super.onException(errorCode, errorMessage);
                        hideLoading();
                    }
                });
    }

    /**
     * The extra keys here must match the ones onCreate reads; the result comes back to this
     * activity under request code 10000.
     */
    public static void start(Activity activity, String uid, String mobile, SourceEnum sourceEnum, String tribName) {
        Intent intent = new Intent(activity, VerificationActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("mobile", mobile);
        intent.putExtra("sourceEnum", sourceEnum);
        intent.putExtra("tribName", tribName);
        activity.startActivityForResult(intent, 10000);
    }

    /**
     * Launching through the fragment sends the result to the fragment's own onActivityResult
     * rather than only to its host activity.
     */
    public static void startFromFragment(Fragment fragment, String uid, String mobile, SourceEnum sourceEnum, String tribName) {
        Intent intent = new Intent(fragment.getActivity(), VerificationActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("mobile", mobile);
        intent.putExtra("sourceEnum", sourceEnum);
        intent.putExtra("tribName", tribName);
        fragment.startActivityForResult(intent, 10000);
    }

    @Override
    @OnClick({R.id.back, R.id.msg_et, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_tv:
                try {
                    // The name, remark and org tag are read at the moment of the tap and passed as
                    // realName, remark and orgTag.
                    sendRequest(targetUid, mobile, sourceEnum, tribName, nameEt.getText().toString(),
                            remarkEt.getText().toString(), orgTagEt.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the clear button while the edit text has content and clears it on click.
     */
    private class ClearButtonWatcher implements TextWatcher {

        private View clearButton;
        private EditText editText;

        public ClearButtonWatcher(View clearButton, EditText editText) {
            this.clearButton = clearButton;
            this.editText = editText;
            // Clearing the text fires afterTextChanged with an empty Editable, which then hides
            // this same button.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClearButtonWatcher.this.editText.setText("");
                }
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Evaluated after every edit, so the button tracks the field's current content.
            if (TextUtils.isEmpty(s.toString())) {
                this.clearButton.setVisibility(View.GONE);
            } else {
                this.clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_verification);
        ButterKnife.bind(this);
        targetUid = getIntent().getStringExtra("uid");
        mobile = getIntent().getStringExtra("mobile");

        sourceEnum = (SourceEnum) getIntent().getSerializableExtra("sourceEnum");
        tribName = getIntent().getStringExtra("tribName");
        content = getIntent().getStringExtra("content");

        myName = AccountManager.getInstance().getUserName();

        // For SOURCE_TRIB the string is formatted with tribName and myName; any other source,
        // including a missing extra, uses only myName.
        String hello = sourceEnum == SourceEnum.SOURCE_TRIB ? getString(R.string.friend_verification_my_name_for_group, tribName, myName)
                : getString(R.string.friend_verification_my_name, myName);

        // The watcher is attached before setText so the greeting fires afterTextChanged and shows
        // imgDelete; the other three fields get no initial callback, so their buttons keep the
        // layout's visibility until first edited.
        msgEt.addTextChangedListener(new ClearButtonWatcher(imgDelete, msgEt));
        msgEt.setText(hello);

        // Puts the cursor after the greeting so typing appends to it.
        msgEt.setSelection(msgEt.getText().toString().length());
        nameEt.addTextChangedListener(new ClearButtonWatcher(nameDelete, nameEt));
        orgTagEt.addTextChangedListener(new ClearButtonWatcher(orgTagDelete, orgTagEt));
        remarkEt.addTextChangedListener(new ClearButtonWatcher(remarkDelete, remarkEt));
        // Sending uses friendRepo, which is only set here at the end of onCreate.
        friendRepo = AppDataManager.getInstance().getFriendsSource();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
