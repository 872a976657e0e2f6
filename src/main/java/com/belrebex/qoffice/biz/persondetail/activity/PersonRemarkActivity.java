/*
 * Lets the user edit the remark for one person in an organization and hands the saved text back as
 * an activity result. startForResult packs uid, orgid and remark into the intent; initViews reads
 * them, prefills the editor, keeps save disabled until the text changes and shows how many
 * characters remain near a 240 limit. clickSave trims the text and calls saveRemark. The first
 * emitted result returns RESULT_OK with the trimmed remark under "remark" and finishes; an error
 * shows its message as a toast.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

public class PersonRemarkActivity extends SwipeBackActivity {

    /**
     * Read from the "orgid" extra, defaulting to 0 when absent.
     */
    private long orgId;
    private String uid;
    private String remark;

    @BindView(R.id.content)
    EditText mInputEt;

    @BindView(R.id.textnumbertips)
    TextView mTextLengthTips;

    @BindView(R.id.save)
    TextView mSaveTv;

    public static void startForResult(Fragment fragment, int requestCode, long orgId, String uid, String remark) {
        Intent intent = new Intent(fragment.getActivity(), PersonRemarkActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("orgid", orgId);
        intent.putExtra("remark", remark);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
        initBackButton();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        orgId = getIntent().getLongExtra("orgid", 0);
        uid = getIntent().getStringExtra("uid");
        remark = getIntent().getStringExtra("remark");
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit enables save, even one that restores the original text.
                mSaveTv.setEnabled(true);
                // show remaining characters once close to the 240 limit
                if (s != null && s.length() >= 230) {
                    mTextLengthTips.setText((240 - s.length()) + "");
                } else {
                    mTextLengthTips.setText("");
                }
            }
        });

        // A missing remark becomes empty so that setText and setSelection below get a non-null
        // value.
        if (remark == null) {
            remark = "";
        }
        mInputEt.setText(remark);
        // setText above fires afterTextChanged, which enables save, so disabling must come after
        // it.
        mSaveTv.setEnabled(false);
        mInputEt.setSelection(remark.length());
        showKeyboard(this, mInputEt);
    }

    @OnClick(R.id.save)
    void clickSave() {
        // This local shadows the field; the trimmed text is what is sent and what is returned to
        // the caller.
        String remark = mInputEt.getText().toString().trim();
        // The subscription goes into the activity's disposables collection.
        disposables.add(AppDataManager.getInstance().getPersonDetailSource().saveRemark(orgId, uid, remark).subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object t) {
                Intent intent = new Intent();
                intent.putExtra("remark", remark);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.dispatchError(e, (code, message) -> ToastUtils.showTextToast(PersonRemarkActivity.this, message));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
