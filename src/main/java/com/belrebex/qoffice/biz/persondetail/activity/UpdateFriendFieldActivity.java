/*
 * Edits one text field of a friend, either the note name or the organization tag, chosen by the
 * type extra. start launches the screen from a fragment for a result with request code 1001.
 * onCreate seeds the editor with the old value and a length cap, and afterTextChanged keeps the
 * clear icon and save button matched to the text. The save click sends the value through the
 * friends source on an IO scheduler. On success the screen returns RESULT_OK with the new value
 * and type; on error it stays open and shows the message.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class UpdateFriendFieldActivity extends SwipeBackActivity implements TextWatcher {

    @BindView(R.id.title_bar)
    TitleTopBar         titleBar;
    @BindView(R.id.et_name)
    NoneEmojiEditText   etName;
    @BindView(R.id.icon_del)
    ImageView           iconDel;
    @BindView(R.id.save_btn)
    TextView            saveBtn;

    private String userId;
    private String      oldValue;
    /**
     * 0 selects the note name and any other value the org tag; this drives the title, the length
     * cap and which call save makes.
     */
    private int         fieldType;

    public static void start(Fragment fragment, String userId, String oldValue, int fieldType){
        Intent intent = new Intent(fragment.getContext(), UpdateFriendFieldActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("oldValue", oldValue);
        intent.putExtra("type", fieldType);
        fragment.startActivityForResult(intent, 1001);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty text hides the clear icon and disables save, so a blank value can't be submitted from
     * the button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || TextUtils.isEmpty(s.toString())) {
            iconDel.setVisibility(View.GONE);
            saveBtn.setEnabled(false);
        } else {
            iconDel.setVisibility(View.VISIBLE);
            saveBtn.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_field);
        ButterKnife.bind(this);

        initBackButton();

        userId = getIntent().getStringExtra("userId");
        oldValue = getIntent().getStringExtra("oldValue");
        fieldType = getIntent().getIntExtra("type", 0);
        String title = fieldType == 0 ? getString(R.string.friend_name) : getString(R.string.friend_org_tag);
        titleBar.setTitle(title);
        etName.addTextChangedListener(this);
        // The watcher is added before setText, so seeding the old value runs afterTextChanged and
        // enables save; the explicit disable after it leaves save off until the user edits.
        etName.setText(oldValue);
        saveBtn.setEnabled(false);
        // With an old value the cursor moves to its end; without one the clear icon is hidden, as
        // the watcher would do for empty text.
        if (TextUtils.isEmpty(oldValue)) {
            iconDel.setVisibility(View.GONE);
        } else {
            etName.setSelection(etName.length());
        }
        // Note names are capped at 16 characters and org tags at 20. The filters are set after
        // setText and apply only to later edits, so a longer old value stays as loaded.
        if (fieldType == 0) {
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        } else {
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    @OnClick(R.id.icon_del)
    public void onDelClicked() {
        etName.setText("");
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        showLoadingDialog();
        // Captured as final before the async call, so the result intent reports exactly the value
        // that was sent.
        final String value = etName.getText().toString();
        Completable source;
        if (fieldType == 0) {
            source = AppDataManager.getInstance().getFriendsSource().modifyFriendNoteName(userId, value);
        } else {
            source = AppDataManager.getInstance().getFriendsSource().updateFriendOrgTag(userId, value);
        }

        // Both the success and error paths call hideProgressDialog, so the loading dialog shown
        // above is dismissed either way.
        disposables.add(source
                .compose(RxSchedulers.applyIoCompletable()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgressDialog();
                        showToastRes(R.string.save_success);
                        Intent intent = new Intent();
                        intent.putExtra("value", value);
                        // The result carries the type as well as the value, so the caller can tell
                        // which field changed.
                        intent.putExtra("type", fieldType);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideProgressDialog();
                        ErrorHandler.dispatchError(throwable, (code, msg) -> showToastText(msg));
                    }
                }));
    }
}
