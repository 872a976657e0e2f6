/*
 * Shows a visitor's header image and lets an administrator pass or reject the face check for one
 * visit record. launch() packs the image URL, the admin flag and the record id into the intent. A
 * verdict is sent through the repository, and the screen closes when the request completes.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

public class VisitorPicActivity extends SwipeBackActivity {
    @BindView(R.id.sdv_header)
    SimpleDraweeView mSdvHeader;
    @BindView(R.id.btn_reject)
    CustomizedButton mBtnReject;
    @BindView(R.id.btn_pass)
    CustomizedButton mBtnPass;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    private VisitRepository visitService;

    /**
     * Both buttons come here; the chosen button decides the verdict passed to submitResult.
     */
    @OnClick({R.id.btn_pass, R.id.btn_reject})
    void btnOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pass:
                submitResult(true);
                break;
            case R.id.btn_reject:
                submitResult(false);
                break;
        }
    }

    private void submitResult(boolean isPass) {
        // Falls back to 0 when the extra is absent.
        long detailId = getIntent().getLongExtra("detailId", 0L);
        // Kept in the inherited disposables container. Success finishes the screen, while an error
        // only shows a toast and leaves it open for another try.
        disposables.add(visitService.checkFace(detailId, isPass)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(this::finish, e -> ErrorMessages.handleVisitError(e,(code, message)-> ToastUtils.showTextToast(this, message))));
    }

    private void initViews() {
        mSdvHeader.setImageURI(getIntent().getStringExtra("headerUrl"));
        // Non-administrators see only the image, because the tips and both buttons are hidden, so
        // submitResult is reachable only for administrators.
        if (!getIntent().getBooleanExtra("isAdmin", false)) {
            mTvTips.setVisibility(View.GONE);
            mBtnPass.setVisibility(View.GONE);
            mBtnReject.setVisibility(View.GONE);

        }
    }


    public static void launch(Context context, String headerUrl, boolean isAdmin, long detailId) {
        Intent intent = new Intent(context, VisitorPicActivity.class);
        intent.putExtra("headerUrl", headerUrl);
        intent.putExtra("isAdmin", isAdmin);
        intent.putExtra("detailId", detailId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // Must be assigned before a button can be clicked.
        visitService = new VisitRepository();
        initViews();
    }
}
