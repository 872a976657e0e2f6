/*
 * Collects a text opinion plus optional pictures and submits them as feedback. picPaths is the
 * state shared by the picture grid, the picker result and the upload step. The picker result
 * replaces it, a delete tap shrinks it, and submit uploads each path. Submit is enabled only when
 * the trimmed text is non-empty. Picture URLs from the uploads are attached to a FeedbackVo sent
 * through FeedbackManager, and the screen finishes on success. Backing out with text entered asks
 * for confirmation first.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.feedback.FeedbackExtraVo;
import com.belrebex.protocol.feedback.FeedbackVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.setting.adapter.GridSpacingDecoration;
import com.belrebex.qoffice.biz.setting.adapter.PicAdapter;
import com.belrebex.qoffice.biz.setting.feedback.FeedbackManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends SwipeBackActivity implements View.OnClickListener {

    @BindView(R.id.submit)
    TextView btnSubmit;
    @BindView(R.id.etFeedbackOpinion)
    EditText etOpinion;
    @BindView(R.id.back)
    View btnBack;
    @BindView(R.id.suggest_container)
    RelativeLayout suggestContainer;
    @BindView(R.id.suggest_recycleview)
    RecyclerView mPicRecycleView;

    /**
     * Recreated on each initPicGrid call, so the adapter always holds the current picPaths.
     */
    private PicAdapter picAdapter = null;
    private GridSpacingDecoration gridDecoration = null;
    /**
     * Null until pictures are picked. It is replaced wholesale rather than edited in place.
     */
    private String[] picPaths = null;

    /**
     * Each cell is (screen width − 30) >> 2 pixels wide, matching the 4-column grid; a 1080 px
     * screen gives 1050 / 4 = 262 px. The method runs again after every picker result.
     */
    private void initPicGrid() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        picAdapter = new PicAdapter(picPaths, (dm.widthPixels - 30) >> 2, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pic_add_view:
                        DotClickReporter.report(EventIds.FEEDBACK_ADD_PICTURE);
                        // Copies the current paths so the picker opens with them already selected.
                        ArrayList<String> selectPicPaths = new ArrayList<>();
                        if (null != picPaths) {
                            for (String path : picPaths) {
                                selectPicPaths.add(path);
                            }
                        }
                        // The 100 passed here is the value onActivityResult checks for requestCode
                        // before reading the picked paths.
                        MultiPictureSelectorActivity.launchWithSelected(FeedbackActivity.this, 0, 100, 8, true, selectPicPaths);
                        break;
                    case R.id.pic_delete:
                        // The tag carries the tapped picture's path. Every entry equal to it is
                        // dropped, and position ends as the last matching index, or 0 if none
                        // matched.
                        String paths = (String) v.getTag();

                        if (picPaths != null && picPaths.length > 0) {

                            ArrayList<String> arrayList = new ArrayList<>();
                            int position = 0;
                            for (int i = 0; i < picPaths.length; i++) {
                                if (!paths.equals(picPaths[i])) {
                                    arrayList.add(picPaths[i]);
                                } else {
                                    position = i;
                                }
                            }
                            picPaths = new String[arrayList.size()];
                            for (int i = 0; i < picPaths.length; i++) {
                                picPaths[i] = arrayList.get(i);
                            }
                            picAdapter.setPics(picPaths);
                            picAdapter.notifyItemRemoved(position);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        mPicRecycleView.setAdapter(picAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mPicRecycleView.setLayoutManager(layoutManager);
        // Removing the old decoration before adding a new one keeps repeated calls from stacking
        // spacing.
        mPicRecycleView.removeItemDecoration(gridDecoration);
        gridDecoration = new GridSpacingDecoration();
        mPicRecycleView.addItemDecoration(gridDecoration);
    }

    /**
     * Clickability doubles as the stored state, so repeat calls with the same value return early.
     * Disabled means 0.4 alpha and not clickable.
     */
    private void setSubmitEnabled(boolean enable) {
        if (btnSubmit.isClickable() == enable) {
            return;
        }
        if (enable) {
            btnSubmit.setAlpha(1.0f);
            btnSubmit.setClickable(true);
        } else {
            btnSubmit.setAlpha(0.4f);
            btnSubmit.setClickable(false);
        }

    }

    private TextWatcher opinionWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means whitespace-only text keeps submit disabled.
            if (TextUtils.isEmpty(etOpinion.getText().toString().trim())) {
                setSubmitEnabled(false);
            } else {
                setSubmitEnabled(true);
            }
        }
    };


    /**
     * Created lazily on the first back press with text, then reused.
     */
    private CommonDialog exitDialog;

    public static void start(Context app) {
        app.startActivity(new Intent(app, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_setting);
        ButterKnife.bind(this);
        initBackButton();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the watcher, this check does not trim, so whitespace-only text still
                // shows the discard dialog.
                if (TextUtils.isEmpty(etOpinion.getText())) {
                    finish();
                    return;
                }
                if (exitDialog == null) {
                    exitDialog = new CommonDialog(FeedbackActivity.this, new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    exitDialog.setTitleText(getString(R.string.dialog_cancel_title));
                    exitDialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dialog_cancel_width));
                    exitDialog.setConfirmText(getString(R.string.dialog_give_up));
                }
                exitDialog.show();
            }
        });
        btnSubmit.setOnClickListener(this);
        suggestContainer.setOnClickListener(this);
        // Submit starts disabled before the watcher is attached, because the text box is empty on
        // open.
        setSubmitEnabled(false);
        etOpinion.addTextChangedListener(opinionWatcher);
        CommonUtils.showKeyboard(this, etOpinion);
        initPicGrid();

        DotClickReporter.report(EventIds.FEEDBACK_ENTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 is handled; it replaces picPaths with the
        // "bitmapUrls" array. A cancelled pick leaves the current pictures unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                picPaths = data.getStringArrayExtra("bitmapUrls");
                initPicGrid();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                DotClickReporter.report(EventIds.FEEDBACK_SUBMIT);
                uploadPicturesAndSubmit();

                break;

            // Tapping anywhere in the container focuses the text box and opens the keyboard.
            case R.id.suggest_container:
                etOpinion.requestFocus();
                CommonUtils.showKeyboard(this, etOpinion);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
    }

    /**
     * Counts finished uploads, successes and failures alike. It is reset at the start of each
     * submit.
     */
    volatile int uploadedCount = 0;

    /**
     * With no pictures, feedback is sent at once with an empty list. Otherwise all uploads start
     * together. Each success bumps the count and keeps a non-empty URL, and the callback that
     * brings the count to picPaths.length sends the feedback. Example: three pictures where one
     * returns an empty URL send two URLs. A failure also bumps the count, hides the loading dialog
     * and toasts. Feedback is sent only if that final callback is a success. URLs are kept in
     * completion order.
     */
    private void uploadPicturesAndSubmit() {
        final ArrayList<String> picUrls = new ArrayList<>();
        uploadedCount = 0;
        showLoadingMessage(getString(R.string.uploading));
        if (null == picPaths || picPaths.length == 0) {
            sendFeedback(picUrls);
            return;
        }
        for (String filePath : picPaths) {
            AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(filePath, false, new DataCallback<String>() {
                @Override
                public void onDataReceived(String url) {
                    ++uploadedCount;
                    if (!TextUtil.isNullText(url)) {
                        picUrls.add(url);
                    }
                    if (uploadedCount >= picPaths.length) {
                        sendFeedback(picUrls);
                    }
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    ++uploadedCount;
                    dismissLoadingDialog();
                    ToastUtils.showTextToast(FeedbackActivity.this, errorMsg);
                }
            });
        }
    }

    /**
     * The payload holds the untrimmed text, the uploaded image URLs in the extra object, type 1,
     * device model, OS release, user id and a fixed app version string. Adding the subscription to
     * disposables ties it to the activity's disposable set. Success dismisses the loading dialog,
     * toasts and finishes; an error goes through ErrorHandler, and its message is toasted.
     */
    private void sendFeedback(final ArrayList<String> picUrls) {
        FeedbackVo vo = new FeedbackVo();
        vo.setAppVer("2.1.0");
        vo.setContent(etOpinion.getText().toString());
        FeedbackExtraVo extra = new FeedbackExtraVo();
        extra.setImgs(picUrls);
        vo.setExtra(extra);
        vo.setType(1);
        vo.setModel(Build.MODEL);
        vo.setUid(AccountManager.getInstance().getUid());
        vo.setOs(Build.VERSION.RELEASE);
        disposables.add(FeedbackManager.getInstance().submitFeedback(vo).compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> {
                    dismissLoadingDialog();
                    showToastMessage(getString(R.string.feedback_success));
                    finish();
                }, throwable -> {
                    dismissLoadingDialog();
                    ErrorHandler.dispatchError(throwable, (errno, errmsg) -> ToastUtils.showTextToast(FeedbackActivity.this, errmsg));
                }));
    }

}
