/*
 * Runs the visitor entry screen, whose layout depends on whether the user is an administrator, a
 * receptionist, both or neither. launch() takes the admin flag from the current account's roles
 * and fetches the visit config for the receptionist flag, then starts the activity with both as
 * extras. onCreate reads the extras back, and initViews uses them to pick which sections show, or
 * sends the user to registration. Codes typed into the field are checked in through the
 * repository, and a successful check opens the visit's detail screen.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorSettingActivity;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.List;

public class VisitorInputCodeActivity extends SwipeBackActivity {

    @BindView(R.id.input_code_layout)
    View inputCodeLayout;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.reservation_item)
    View reservationItem;
    @BindView(R.id.histor_item)
    View historItem;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    @BindView(R.id.scan_icon)
    View scanIcon;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.ib_submit)
    CustomizedButton ibSubmit;
    @BindView(R.id.root_layout)
    View rootLayout;

    /**
     * Created in onCreate and used only by submitCode, so it is null until onCreate has run.
     */
    private VisitRepository visitService;
    /**
     * Read from the "isReception" extra in onCreate. Together with isAdmin it selects one of the
     * four branches in initViews.
     */
    boolean isReception = false;//是否是前台角色
    boolean isAdmin = false;//是否是管理员


    /**
     * The top and bottom layouts share the settings action. Each navigation branch reports its
     * click event before it starts the next screen.
     */
    @OnClick({R.id.top_layout, R.id.reservation_item, R.id.histor_item, R.id.bottom_layout,
            R.id.scan_icon, R.id.ib_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_layout:
            case R.id.bottom_layout:
                DotClickReporter.reportEvent(EventIds.VISITOR_SETTING_CLICK);
                VisitorSettingActivity.start(this);
                break;
            case R.id.reservation_item:
                DotClickReporter.reportEvent(EventIds.VISITOR_RESERVATION_CLICK);
                VisitorRegisterActivity.start(this);
                break;
            case R.id.histor_item:
                DotClickReporter.reportEvent(EventIds.VISITOR_HISTORY_CLICK);
                VisitRecordsActivity.start(this);
                break;
            case R.id.scan_icon:
                QrcodeActivity.openCameraForResult(this, 132);
                break;
            case R.id.ib_submit:
                // The submit button is enabled only while the field has text (see the watcher in
                // initViews), so a click here normally sends at least one character.
                submitCode(codeEt.getText().toString());
                break;
            default:
                break;
        }
    }

    private void submitCode(String code) {

        // Lower-case input is sent as upper case, so "ab12cd" is checked as "AB12CD".
        code = code.toUpperCase();
        visitService.checkInVisitVerificationCode(code)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(visitFullInfo -> {
                    // Clearing the field makes the watcher disable the submit button again before
                    // the detail screen opens with the record's id and verification code.
                    codeEt.setText("");
                    VisitorDetailActivity.startWithType(this, visitFullInfo.getDid(), visitFullInfo.getVerificationCode(), -1);
                }, e -> ErrorMessages.handleVisitError(e,(code1, message)-> showToastMessage(message)));
    }

    private void initViews() {
        // With neither role, this screen closes and registration opens instead. finish() does not
        // return early, so the watcher below is still attached.
        if (!isReception && !isAdmin) {
            finish();
            VisitorRegisterActivity.start(this);
        } else if (isReception && isAdmin) {
            inputCodeLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else if (isReception && !isAdmin) {
            inputCodeLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else if (!isReception && isAdmin) {
            inputCodeLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character enables the button, whitespace included, so " " enables it and an
                // emptied field disables it.
                if (s != null && s.length() > 0) {
                    ibSubmit.setEnabled(true);
                } else {
                    ibSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The activity opens only from the config callback, so a failed config request shows a toast
     * and opens nothing.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VisitorInputCodeActivity.class);
        AdminInfo info = AccountManager.getInstance().getAdminInfo(
                AccountManager.getInstance().getCurrentOrgId(),
                AccountManager.getInstance().getUid());
        // A null info or an empty role list leaves the extra unset, and onCreate then reads
        // isAdmin as false.
        if (info != null) {
            List<Integer> roles = info.getRoles();
            // role 0 or 5 counts as administrator
            if (CollectionUtils.isNotEmptyCollection(roles) && (roles.contains(0) || roles.contains(5))) {
                intent.putExtra("isAdmin",true);
            }
        }

        // This repository is local to launch() and separate from the instance field that onCreate
        // creates.
        VisitRepository visitService = new VisitRepository();
        visitService.getVisitConf()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(conf -> {
                    intent.putExtra("isReception",conf.getIsReceptionist());
                    context.startActivity(intent);
                }, e -> ErrorMessages.handleVisitError(e,(code1, message) -> ToastUtils.showTextToast(context, message)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_input_code);
        ButterKnife.bind(this);
        // Missing extras default to false, so an intent built without launch() ends in the
        // neither-role branch and redirects to registration.
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        isReception = getIntent().getBooleanExtra("isReception", false);
        // The button starts disabled because the field starts empty and the watcher reacts only to
        // changes.
        ibSubmit.setEnabled(false);
        visitService = new VisitRepository();
        initBackButton();
        // Must come after ButterKnife.bind, because initViews touches the bound views.
        initViews();

        // Reported even when initViews has already called finish() for a user with no role.
        DotClickReporter.reportEvent(EventIds.VISITOR_INPUT_CODE_SHOW);
    }
}
