/*
 * Lets the current account obtain and check a mobile certificate. Send-message asks the server to
 * send a check code to the account phone and starts a 60-second resend countdown; register sends
 * the entered name, identity number, phone and code, requests the certificate on the device with
 * the returned handle, then reports the device certificate back through submitCert; verify sends
 * the stored certificate for checking. Register and back end the screen through finishWithResult,
 * which returns RESULT_OK with a boolean extra telling the caller whether registration succeeded.
 * Each request's subscription is added to disposables.
 */
package com.belrebex.qoffice.biz.signature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.brivotia.mobile.android.cert.InfosecCert;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.signaturestruct.MobileCertDownInfo;
import com.belrebex.protocol.signaturestruct.SigUserAuthInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.signature.mobilecert.MobileCertManager;
import com.belrebex.sdcy.R;

public class SignatureRegisterActivity extends AppBaseActivity {

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_identity_number)
    EditText mEdtIdentityNumber;
    @BindView(R.id.edt_phone_number)
    EditText mEdtPhoneNumber;
    @BindView(R.id.edt_check_code)
    EditText mEdtCheckCode;
    @BindView(R.id.btn_send_msg)
    TextView mBtnSendMsg;
    @BindView(R.id.ll_register_container)
    LinearLayout mLlRegisterContainer;
    @BindView(R.id.ll_unregister_container)
    LinearLayout mLlUnregisterContainer;

    // Countdown timer for resend message button
    private int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The caller gets the outcome in onActivityResult under the given request code, in the extra
     * verifymobilecert.
     */
    public static void startForResult(Activity mActivity, int request) {
        Intent intent = new Intent(mActivity, SignatureRegisterActivity.class);
        mActivity.startActivityForResult(intent, request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature_register;
    }

    @OnClick({R.id.btn_verify, R.id.back, R.id.btn_register, R.id.btn_send_msg})
    void viewClick(View view) {
        switch (view.getId()) {
            // Only reports the outcome by toast; the screen stays open.
            case R.id.btn_verify:
                showLoading();
                String verifyUid = AccountManager.getInstance().getUid();
                // Reads the certificate already stored on the device for this uid.
                String verifyBase64Cert = new InfosecCert().getBase64Cert(verifyUid);
                disposables.add(MobileCertManager.getInstance().verifyMobileCert2(AccountManager.getInstance().getCurrentOrgId(), verifyUid, verifyBase64Cert)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(unused -> {
                            hideLoading();
                            showToastMessage("校验证书成功");
                        }, throwable -> {
                            hideLoading();
                            showToastMessage("校验证书失败");
                        }));
                break;
            case R.id.back:
                finishWithResult(false);
                break;
            case R.id.btn_register:
                String name = mEdtName.getText().toString().trim();
                String identityNumber = mEdtIdentityNumber.getText().toString().trim();
                String checkCode = mEdtCheckCode.getText().toString().trim();
                String phoneNumber = mEdtPhoneNumber.getText().toString().trim();
                // The phone number is not checked here and may be sent empty.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(identityNumber) || TextUtils.isEmpty(checkCode)) {
                    ToastUtils.showTextToast(this, "验证信息不能为空");
                    return;
                }

                long orgId = AccountManager.getInstance().getCurrentOrgId();
                String uid = AccountManager.getInstance().getUid();

                SigUserAuthInfo info = new SigUserAuthInfo();
                // Bank id is always sent as an empty string.
                info.setBankId("");

                info.setCreditId(identityNumber);
                info.setMobile(phoneNumber);
                info.setUserName(name);

                showLoading();
                disposables.add(MobileCertManager.getInstance().applyMobileCertDownload(orgId, uid, checkCode, info)
                        .compose(RxSchedulers.applyIoIoObservable())
                        .subscribe(v -> {
                            // The first element of the result carries the access mark, project
                            // code and PIN needed to request the certificate.
                            MobileCertDownInfo certHandle = v.first;
                            InfosecCert infosecCert = new InfosecCert();
                            boolean requestResult = infosecCert.requestCert(certHandle.
                                    getAccessMark(), certHandle.getProjectCode(), uid, name, phoneNumber, certHandle.getPin());
                            if (requestResult) {
                                // Loading stays visible until submitCert's request completes.
                                submitCert();
                            } else {
                                hideLoading();
                                ToastUtils.showTextToast(this, "证书下载失败，请重试");
                            }
                        }, throwable -> {
                            hideLoading();
                            // Server errors show their own message; anything else gets a generic
                            // retry text.
                            if (throwable instanceof AceException) {
                                ToastUtils.showTextToast(this, ((AceException)throwable).getMessage());
                            } else {
                                ToastUtils.showTextToast(this, "认证失败，请重试");
                            }
                        }));
                break;
            case R.id.btn_send_msg:
                showLoading();
                long companyId = AccountManager.getInstance().getCurrentOrgId();
                String uidNew = AccountManager.getInstance().getUid();
                // The code goes to the phone on the account, not to the number typed in the form.
                String mobile = AccountManager.getInstance().getPhone();
                disposables.add(MobileCertManager.getInstance().fetchCheckCode(companyId, uidNew, mobile)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(unused -> {
                            countdownSeconds = 60;
                            mBtnSendMsg.setEnabled(false);
                            mBtnSendMsg.setText("重新获取验证码(" + countdownSeconds + ")");

                            // The first tick, one second later, shows 59.
                            ThreadUtils.postDelayed(countdownRunnable, 1000);
                            hideLoading();
                            ToastUtils.showTextToast(this, "验证码已发送");
                        }, throwable -> {
                            hideLoading();
                            ToastUtils.showTextToast(this, "获取验证码失败，请退出后重试");
                        }));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    /**
     * Second step of registration: sends the certificate just stored on the device for this uid to
     * finishMobileCertDownload; only its success closes the screen with true, and failure leaves
     * the form open for another try.
     */
    private void submitCert() {
        String uid = AccountManager.getInstance().getUid();
        String base64Cert = new InfosecCert().getBase64Cert(uid);
        disposables.add(MobileCertManager.getInstance().finishMobileCertDownload(AccountManager.getInstance().getCurrentOrgId(), uid, base64Cert)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(unused -> {
                    hideLoading();
                    ToastUtils.showTextToast(this, "认证成功");
                    finishWithResult(true);
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showTextToast(this, "认证失败，请重试");
                }));
    }

    /**
     * Posts to the UI thread so it can be called from background subscribers; success and cancel
     * both use RESULT_OK, and only the extra carries the outcome.
     */
    private void finishWithResult(boolean isSuccess) {
        runOnUiThread(() -> {
            hideLoading();
            Intent i = new Intent();
            i.putExtra("verifymobilecert", isSuccess);
            setResult(Activity.RESULT_OK, i);
            finish();
        });
    }

    /**
     * Ticks once a second, decrementing countdownSeconds; at 0 it restores the label and
     * re-enables the button, otherwise it reposts itself. Once the activity is destroyed it stops
     * without touching views.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (isActivityDestroyed()) {
                return;
            }
            countdownSeconds--;
            if (countdownSeconds == 0) {
                mBtnSendMsg.setText("获取验证码");
                mBtnSendMsg.setEnabled(true);
            } else {
                mBtnSendMsg.setText("重新获取验证码(" + countdownSeconds + ")");
                ThreadUtils.postDelayed(countdownRunnable, 1000);
            }
        }
    };
}
