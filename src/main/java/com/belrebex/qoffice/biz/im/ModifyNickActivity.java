/*
 * Lets the user edit their own nickname inside one chat. startForResult passes the chat id, and
 * onCreate closes at once without it. Otherwise it fills the field with the current nick from the
 * IM data source and shows the clear button while the field has text. Saving sends the new nick to
 * the data source, and only on success returns it to the caller under "nick" with RESULT_OK.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

public class ModifyNickActivity extends SwipeBackActivity {


    /**
     * The caller receives the result in onActivityResult with this requestCode; any close before a
     * successful save sets no RESULT_OK.
     */
    public static void startForResult(Activity activity, String cid, int requestCode) {
        Intent intent = new Intent(activity, ModifyNickActivity.class);
        intent.putExtra("cid", cid);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.group_name_text)
    EditText mEditText;
    @BindView(R.id.save)
    View mSaveView;
    @BindView(R.id.group_name_clear)
    View mClearView;
    private String chatId;

    @Override
    public int getLayoutId() {
        return R.layout.chat_nick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        chatId = getIntent().getStringExtra("cid");
        // Without a chat id there is nothing to load or save, so the screen closes before the text
        // listener or prefill touch the views.
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    mClearView.setVisibility(View.VISIBLE);
                } else {
                    mClearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This is the current user's nick in this chat. When it is empty the field stays blank;
        // otherwise the cursor is placed after its last character.
        String nick = AppDataManager.getInstance().getImDataSource().getMemberNick(chatId, AccountManager.getInstance().getUserId());
        if (!TextUtils.isEmpty(nick)) {
            mEditText.setText(nick);
            mEditText.setSelection(nick.length());
        }
    }

    @OnClick(R.id.save)
    void save() {
        final String nick = mEditText.getText().toString();
        // chatId must parse as a long, or Long.valueOf throws. The text is sent as typed, so an
        // empty field sends an empty nick.
        AppDataManager.getInstance().getImDataSource().modifyGroupNick(Long.valueOf(chatId), nick, new DataCallback2<Void>(this) {
            @Override
            protected void onDataSuccess(Void obj) {
                Intent intent = new Intent();
                intent.putExtra("nick", nick);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @OnClick(R.id.group_name_clear)
    void clear() {
        mEditText.setText("");
    }

}
