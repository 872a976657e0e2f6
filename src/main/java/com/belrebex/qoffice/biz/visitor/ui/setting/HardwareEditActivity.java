/*
 * Edits or deletes one existing visitor hardware device. The device comes from the static
 * editingInfo, which the caller sets before start. onCreate fills the name and code from it, and
 * both delete and save use its id. Saving validates the trimmed name and code and sends them with
 * that id, while deleting sends the id alone. Both finish on success and toast the mapped error on
 * failure, keeping the screen open.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

public class HardwareEditActivity extends SwipeBackActivity {

    @BindView(R.id.edt_name)
    EditText mEdtName;

    @BindView(R.id.edt_scan)
    EditText mEdtScan;

    private VisitRepository repository;

    /**
     * Static hand-off from the caller. It is cleared in onDestroy once the screen finishes, so
     * the next opening does not reuse this device.
     */
    public static VisitEquInfo editingInfo;

    /**
     * Leaves both fields empty when no device was handed over.
     */
    private void fillForm() {
        if (editingInfo != null) {
            mEdtName.setText(editingInfo.getStrEquName());
            mEdtScan.setText(editingInfo.getStrEquSn());
        }
    }

    /**
     * Carries no extras, so the device to edit must already be in editingInfo.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HardwareEditActivity.class);
        context.startActivity(intent);
    }

    private void delete() {
        // Sends only the device id. On completion the screen finishes, and on error the message
        // from ErrorMessages.handleVisitError is toasted.
        disposables.add(repository.delVisitEquInfo(editingInfo.getNEquId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> {
                    dismissLoadingDialog();
                    finish();
                }, e -> {
                    dismissLoadingDialog();
                    ErrorMessages.handleVisitError(e,
                            (c, m) -> ToastUtils.showTextToast(this, m));
                }));
    }

    private void save() {
        String name = mEdtName.getText().toString().trim();
        String scan = mEdtScan.getText().toString().trim();
        // Only an empty name or code is rejected here. The scan placeholder text checked by the
        // add screen is not compared.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(scan)) {
            ToastUtils.showTextToast(this, "硬件名称和设备编码不能为空");
            return;
        }
        showProgressDialog();
        // Sends the existing id with the trimmed name and code, e.g. " Gate " becomes "Gate".
        // Success finishes the screen.
        disposables.add(repository.editVisitEquInfo(editingInfo.getNEquId(), name, scan)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> {
                    dismissLoadingDialog();
                    finish();
                }, e -> {
                    dismissLoadingDialog();
                    ErrorMessages.handleVisitError(e,
                            (c, m) -> ToastUtils.showTextToast(this, m));
                }));
    }

    private void scan() {
        // Uses the same request code 1001 that onActivityResult filters on.
        QrcodeActivity.openCameraForResult(this, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is used, and the scanned text replaces the
        // code field's contents.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String scanResult = data.getStringExtra("data");
            mEdtScan.setText(scanResult);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        repository = new VisitRepository();
        // Called after the repository and back handling are set up. It reads editingInfo on every
        // creation.
        fillForm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared when the screen closes, so the static field does not outlive it; a screen
        // recreated on a turn still edits the device.
        if (isFinishing()) {
            editingInfo = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hardware_edit;
    }

    /**
     * One handler serves all four ids, and the bindings attach it to each view.
     */
    @OnClick({R.id.fi_scan, R.id.btn_delete, R.id.btn_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fi_scan:
                scan();
                break;
            case R.id.btn_delete:
                delete();
                break;
            case R.id.btn_confirm:
                save();
                break;
            case R.id.tv_cancel:
                // Cancel closes without any request. Because the screen is finishing, onDestroy
                // then clears editingInfo.
                finish();
                break;
            default:
                break;
        }
    }
}
