/*
 * Shows whether the signed-in user already has a face enrolled and offers buttons that start face
 * enrollment, liveness, verification and comparison flows. The enrolled state arrives as the
 * "haveFace" extra written by start() and read once in onCreate. onCreate then fetches a FaceApi
 * implementation from the router under the key "etasface". Every face action runs only if that
 * service is non-null and reports itself supported; otherwise it shows a not-supported toast. Each
 * action passes the current org id, 0, the account cache key and the service's own token.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.ResultCallback;
import com.belrebex.router.model.FaceResultData;
import com.belrebex.router.service.FaceApi;
import com.belrebex.sdcy.R;

public class FaceSettingActivity extends SwipeBackActivity {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.btn_register)
    View btnRegister;
    @BindView(R.id.btn_register2)
    View btnRegister2;
    @BindView(R.id.test_layout)
    View testLayout;

    private FaceApi faceService;
    private boolean hasFace;

    /**
     * Toggles between two states: enrolled shows the "have face" tip and the second tip and hides
     * the register button; not enrolled does the reverse. It is called only from onCreate, so the
     * screen does not refresh after an enrollment made here.
     */
    private void updateFaceState(boolean hasFace) {
        if (hasFace) {
            tvTip.setText(R.string.etas_have_face);
            tvTip2.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.GONE);
        } else {
            tvTip.setText(R.string.etas_no_face);
            tvTip2.setVisibility(View.GONE);
            btnRegister.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null service makes this a silent no-op. The anonymous callback overrides nothing, so any
     * result handling is whatever ResultCallback itself provides.
     */
    private void startFaceCheck() {
        if (null != faceService) {
            if (faceService.isSupported()) {
                faceService.compareFace(this, AccountManager.getInstance().getCurrentOrgId(), 0, AccountManager.getInstance().getCacheKey(), faceService.getToken(), new ResultCallback<FaceResultData>() {
                });
            } else {
                showToastRes(R.string.etas_error_not_support_face);
            }
        }
    }


    /**
     * Same guards as the other actions, but it calls recognizeFace. It is reached only through
     * onViewClicked after the camera permission is granted.
     */
    private void startFaceRegister() {
        if (null != faceService) {
            if (faceService.isSupported()) {
                faceService.recognizeFace(this, AccountManager.getInstance().getCurrentOrgId(), 0, AccountManager.getInstance().getCacheKey(), faceService.getToken(), new ResultCallback<FaceResultData>() {
                });
            } else {
                showToastRes(R.string.etas_error_not_support_face);
            }
        }
    }

    /**
     * The extra key "haveFace" must match the key read in onCreate.
     */
    public static void start(Context context, boolean hasFace) {
        Intent intent = new Intent(context, FaceSettingActivity.class);
        intent.putExtra("haveFace", hasFace);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initBackButton();

        Intent intent = getIntent();
        // A missing extra defaults to false, so the screen opens in the not-enrolled state with
        // the register button visible.
        hasFace = intent.getBooleanExtra("haveFace", false);
        updateFaceState(hasFace);

        // The lookup runs after updateFaceState because the UI depends only on the extra. If the
        // lookup returns null, all four face actions do nothing.
        faceService = Router.getService(FaceApi.class, "etasface");

    }

    /**
     * Bound to btn_1 and runs liveCheck behind the same null and support checks.
     */
    @OnClick(R.id.btn_1)
    public void onFaceAuthentication() {

        if (null != faceService) {
            if (faceService.isSupported()) {
                faceService.liveCheck(this, AccountManager.getInstance().getCurrentOrgId(), 0, AccountManager.getInstance().getCacheKey(), faceService.getToken(), new ResultCallback<FaceResultData>() {
                });
            } else {
                showToastRes(R.string.etas_error_not_support_face);
            }
        }
    }

    /**
     * Bound to btn_2. Despite the handler name, it calls verifyFace.
     */
    @OnClick(R.id.btn_2)
    public void onFaceDeregister() {

        if (null != faceService) {
            if (faceService.isSupported()) {
                faceService.verifyFace(this, AccountManager.getInstance().getCurrentOrgId(), 0, AccountManager.getInstance().getCacheKey(), faceService.getToken(), new ResultCallback<FaceResultData>() {
                });
            } else {
                showToastRes(R.string.etas_error_not_support_face);
            }
        }
    }

    @OnClick(R.id.btn_3)
    public void onFaceCheck() {
        startFaceCheck();
    }


    /**
     * Asks for the camera permission with a rationale message built from the app name. Enrollment
     * starts only on grant; the exception callback is empty, so a denial leaves the screen
     * unchanged.
     */
    @OnClick(R.id.btn_register)
    public void onViewClicked() {
        String title = getString(R.string.app_name);
        CommonUtils.requestPermissions(this, title + "想获取您的相机权限", "用于人脸识别",
                new DataCallback() {
                    @Override
                    public void onDataReceived(Object o) {
                        startFaceRegister();
                    }

                    @Override
                    public void onException(int errno, String errmsg) {

                    }
                }, Manifest.permission.CAMERA);
    }

}
