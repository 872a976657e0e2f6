/*
 * Registers a new visitor hardware device with the server. On creation it fetches the device
 * types, keeps them alongside a parallel array of their names, and preselects the first type. The
 * type picker dialog later changes the selected type id by indexing into both. The user types a
 * name and either types or scans a device code. Saving validates both and sends the name, code and
 * type id through VisitRepository, and the "from" extra decides whether the hardware list opens
 * before this screen finishes.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.List;

public class HardwareAccessActivity extends SwipeBackActivity {

    @BindView(R.id.edt_name)
    EditText mEdtName;

    @BindView(R.id.edt_scan)
    EditText mEdtScan;

    @BindView(R.id.tv_type)
    TextView mTvType;

    private VisitRepository repository;

    /**
     * Set only when onCreate receives a non-empty type list. equTypeNames holds the same entries'
     * names at the same indices, so one dialog position picks from both.
     */
    private List<VisitEquTypeInfo> equTypes;
    private String[] equTypeNames;
    /**
     * Stays 0 until the type list arrives. It then takes the first type's id, and later whatever
     * id the picker selects.
     */
    private int equTypeId;

    /**
     * save reads the from value back. A value of 1 opens the hardware list after a successful
     * save, and any other value (the default is 2) only finishes. HardwareListActivity passes 2
     * because it reloads itself in onResume when this screen closes.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, HardwareAccessActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private void save() {
        String name = mEdtName.getText().toString().trim();
        String scan = mEdtScan.getText().toString().trim();
        // Besides empty fields, a code equal to the visitor_click_scan string counts as missing.
        // Text matching that resource is rejected with the same toast as an empty field.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(scan) || this.getString(R.string.visitor_click_scan).equals(scan)) {
            ToastUtils.showTextToast(this, "硬件名称和设备识别码不能为空");
            return;
        }
        showProgressDialog();
        // Both values were trimmed above, so " A1 " is sent as "A1". The progress dialog shown
        // just before is dismissed in both callbacks.
        disposables.add(repository.addVisitEquInfo(name, scan, equTypeId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(_void -> {
                    dismissLoadingDialog();
                    ToastUtils.showResToast(this, R.string.bind_success);
                    // 2 is the fallback when the extra is absent, so the list opens only when a
                    // caller explicitly passed 1.
                    if (getIntent().getIntExtra("from", 2) == 1) {
                        HardwareListActivity.start(this);
                    }
                    finish();
                }, e -> {
                    dismissLoadingDialog();
                    // The error is mapped by ErrorMessages.handleVisitError, and only its message
                    // is toasted. The screen stays open with the typed values so the user can
                    // retry.
                    ErrorMessages.handleVisitError(e,
                            (c, m) -> ToastUtils.showTextToast(this, m));
                }));
    }

    private void scan() {
        // Request code 1001 is the value onActivityResult checks before taking the scanned text.
        QrcodeActivity.openCameraForResult(this, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is used. The scanned text is read from the
        // "data" extra and replaces whatever was typed in the code field.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String scanResult = data.getStringExtra("data");
            mEdtScan.setText(scanResult);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new VisitRepository();
        initBack();
        // Both an empty list and a failed fetch finish the screen, so the form is never left open
        // without a type to choose.
        disposables.add(repository.getVisitEquTypeInfoList()
                .compose(RxSchedulers.applyNetworkMainObservable())
                .subscribe(list -> {
                    if (!CollectionUtils.isEmptyCollection(list)) {
                        equTypes = list;
                        equTypeNames = new String[list.size()];
                        int index = 0;
                        // Names are filled in list order. For example, types [A, B] give names
                        // ["A", "B"], and dialog position 1 then selects B's id.
                        for (VisitEquTypeInfo type : list) {
                            equTypeNames[index] = type.getStrEquType();
                            index++;
                        }
                        // The first entry becomes the default, so saving without opening the
                        // picker sends list.get(0)'s type id.
                        mTvType.setText(list.get(0).getStrEquType());
                        equTypeId = list.get(0).getNEquType();
                    } else {
                        ToastUtils.showTextToast(this, "获取到的设备类型为空，请重试");
                        finish();
                    }
                }, e -> ErrorMessages.handleVisitError(e,
                        (c, m) -> {
                            ToastUtils.showTextToast(this, m);
                            finish();
                        })));
        // Reports this screen's tracking code on every creation, independent of whether the type
        // fetch succeeds.
        DotClickReporter.report(CodeTable.VISITOR_HARDWARE_ACCESS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hardware_access;
    }

    /**
     * One handler serves all four clickable ids and branches on the clicked view's id. The binding
     * class attaches it to each of those views.
     */
    @OnClick({R.id.fi_scan, R.id.btn_save, R.id.ll_help, R.id.ll_equip_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fi_scan:
                scan();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.ll_help:
                //跳转到帮助文档
                String url = "https://statics.docs.example/cdn/htmls/help/visitor.html";
                CommonWebViewActivity.start(this, url);
                break;
            case R.id.ll_equip_type:
                // Built from the names loaded in onCreate. A choice updates both the stored type
                // id and the label, then closes the dialog.
                ListDialog dialog = new ListDialog(this, equTypeNames);
                dialog.setItemClickListener((parent, view1, position, id) -> {
                    equTypeId = equTypes.get(position).getNEquType();
                    mTvType.setText(equTypeNames[position]);
                    dialog.dismiss();
                });
                dialog.show();
                break;
            default:
                break;
        }
    }
}
