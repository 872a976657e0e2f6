/*
 * Collects a visit registration form (a main visitor, up to ten extra visitor rows, plate numbers,
 * company, purpose, destination, host and attendees), validates it and submits it through
 * VisitRepository.addVisit. Visit configuration comes from two places. A copy read from
 * preferences in onCreate feeds the address and purpose pickers. loadVisitConf's cached result
 * sets addressList, purposeList and needIdentifyCard, and that last value decides whether ID-card
 * fields are shown and checked. Pickers are started for result with request codes 10000 to 10004,
 * and onActivityResult writes each result back into the form or into admitUsers. onClickConfirm
 * reads every field at submit time and stops at the first failed check with a toast.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitUser;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class VisitorRegisterActivity extends SwipeBackActivity {
    @BindView(R.id.name_et)
    EditText mNameEt;

    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    @BindView(R.id.et_identity)
    EditText mEtIdentity;

    @BindView(R.id.ll_delete_visitor)
    RelativeLayout mLlDeleteVisitor;

    @BindView(R.id.ll_visitor_container)
    LinearLayout mLlVisitorContainer;

    @BindView(R.id.img_head_user)
    AvatarImageView mImgHeadUser;

    @BindView(R.id.start_end_time_layout)
    StartAndEndTimeLayout startAndEndTimeLayout;

    /**
     * Visit window in epoch milliseconds. initTimeRange sets the defaults, the picker callback
     * replaces both only after they pass validation, and onClickConfirm sends them as they stand.
     */
    private long startTime;
    private long endTime;

    /**
     * Hosts admitting the visit. The list starts as the signed-in account in onCreate and is
     * replaced by a fresh one-element list when a host is picked with request 10002.
     */
    private ArrayList<VisitUserIdName> admitUsers = new ArrayList<>(1);
    private ArrayList<VisitAddress> addressList;
    private ArrayList<VisitPurpose> purposeList;
    /**
     * False until loadVisitConf delivers. While false, rows added by addVisitorItem hide their
     * ID-card section and validateVisitor skips the ID check.
     */
    private boolean needIdentifyCard;
    /**
     * Built on the first purpose tap and reused after that.
     */
    private ListDialog intentDialog;
    private VisitRepository visitorService;
    /**
     * Configuration read from preferences in onCreate. The address and purpose pickers read this
     * field, and loadVisitConf never reassigns it.
     */
    private VisitConf visitConf;

    @BindView(R.id.rl_attend_member)
    SelectMemberView attendMemberItem;

    @BindView(R.id.ll_car_container)
    LinearLayout mLlCarContainer;

    @BindView(R.id.id_card_layout)
    LinearLayout mIdCardLayout;

    @BindView(R.id.et_car_num)
    EditText mEtCarNum;

    @BindView(R.id.et_visitor_company)
    EditText mEtCompany;

    @BindView(R.id.tv_visit_address)
    TextView mTvVisitAddress;

    @BindView(R.id.tv_visit_intent)
    TextView mTvVisitIntent;

    /**
     * Current organization; its id and name scope the host and attendee pickers.
     */
    private OrganizationVo organization;

    /**
     * Appends one extra visitor row, up to ten rows. The view is inflated first, but when the
     * container already holds ten children the row is dropped and a toast is shown. Each row's
     * phone picker stores that row's name and phone fields in currentNameEt and currentPhoneEt
     * before starting the picker with request 10001, so the result fills the row that was tapped.
     * Each row's delete button removes only that row.
     */
    private void addVisitorItem() {
        final View view = LayoutInflater.from(this).inflate(R.layout.visitor_item, null);
        if (mLlVisitorContainer.getChildCount() > 9) {
            showToastRes(R.string.visitor_max_hint);
            return;
        }

        mLlVisitorContainer.addView(view);

        View id_card_layout = view.findViewById(R.id.id_card_layout);
        View select_phone_layout = view.findViewById(R.id.select_phone_layout);

        // The row's ID-card section follows needIdentifyCard as it stands at the moment the row is
        // added.
        if (!needIdentifyCard) {
            id_card_layout.setVisibility(View.GONE);
        }
        select_phone_layout.setOnClickListener(v -> {
            currentNameEt = view.findViewById(R.id.name_et);
            currentPhoneEt = view.findViewById(R.id.phone_et);
            SelectPersonActivity.launchPlain(this, 2, 1, 1, 4, 10001);
        });

        view.findViewById(R.id.ll_delete_visitor).setOnClickListener(v -> mLlVisitorContainer.removeView(view));
    }

    /**
     * Binding must follow setContentView, and initTimeRange must follow binding because it
     * configures startAndEndTimeLayout. The main visitor row gets no delete button. admitUsers
     * starts with the signed-in user, shown by the avatar. visitorService is created before
     * loadVisitConf uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visitConf = PrefsHelper.getInstance().getJson("SP_VISIT_CONF", VisitConf.class);
        setContentView(R.layout.activity_visitor_register);
        ButterKnife.bind(this);
        initTimeRange();
        mLlDeleteVisitor.setVisibility(View.GONE);
        VisitUserIdName visitUserIdName = new VisitUserIdName();
        visitUserIdName.setName(AccountManager.getInstance().getUserName());
        visitUserIdName.setUid(AccountManager.getInstance().getUid());
        admitUsers.add(visitUserIdName);
        mImgHeadUser.setAvatarByUser(AccountManager.getInstance().getUserName(), AccountManager.getInstance().getUid());
        visitorService = new VisitRepository();
        loadVisitConf();
        organization = AccountManager.getInstance().getCurrentOrganization();
        DotClickReporter.report(EventIds.VISITOR_REGISTER_ENTER);
    }

    /**
     * Sets the default window to DateUtils.getDefaultStartTime() plus two hours (2 × 60 × 60 ×
     * 1000 = 7,200,000 ms) and validates each change from the picker. A start earlier than now, or
     * an end not strictly after the start, shows a toast and returns false, and startTime and
     * endTime keep their previous values. For example, 10:00 to 10:00 is rejected, while 10:00 to
     * 10:30 is stored.
     */
    private void initTimeRange() {
        startTime = DateUtils.getDefaultStartTime();
        endTime = startTime + 2* 60 * 60 * 1000L;
        startAndEndTimeLayout.setData(this, startTime, endTime, (startTimeNew, endTimeNew) -> {
            if (startTimeNew < System.currentTimeMillis()) {
                showToastRes(R.string.visitor_start_time_error);
                return false;
            }
            if (endTimeNew <= startTimeNew) {
                showToastRes(R.string.visitor_end_time_error);
                return false;
            }
            startTime = startTimeNew;
            endTime = endTimeNew;
            return true;
        });
    }

    /**
     * Subscribes to the cached configuration on an IO thread, delivers results on the main thread
     * and tracks the subscription in disposables. The lambda parameter shadows the visitConf
     * field, so only addressList, purposeList and needIdentifyCard change here. When ID cards are
     * not required, the main visitor's ID section is hidden.
     */
    private void loadVisitConf() {
        disposables.add(visitorService.getCachedVisitConf().compose(RxSchedulers.applyIoMainObservable()).subscribe(visitConf -> {
            addressList = visitConf.getAddressList();
            purposeList = visitConf.getPurposeList();
            needIdentifyCard = visitConf.getNeedIdentifyCard();
            visitConf.getNeedApprove();
            if (!needIdentifyCard) {
                mIdCardLayout.setVisibility(View.GONE);
            }
        }));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VisitorRegisterActivity.class));
    }

    /**
     * Opens a person picker scoped to the current organization; the chosen person replaces the
     * host through request 10002.
     */
    @OnClick(R.id.rl_head_user)
    public void onSelectHead() {
        SelectPersonActivity.launchForOrg(this, 1, 1, 0,
                organization.id, organization.name, 1, null, 10002);

    }


    /**
     * Adds an extra plate row with its own delete button. Once nine extra rows exist a toast shows
     * instead, so at most ten plates can be entered, counting the fixed field.
     */
    @OnClick(R.id.img_add_car)
    public void addCar() {
        if (this.mLlCarContainer.getChildCount() >= 9) {
            showToastRes(R.string.visitor_max_car_hint);
            return;
        }
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.visitor_car_item, null);
        this.mLlCarContainer.addView(layout);
        View delete = layout.findViewById(R.id.img_del_car);
        delete.setOnClickListener(v -> mLlCarContainer.removeView(layout));
    }

    /**
     * Builds a VisitDetail from the form and submits it. Checks run in this order: main visitor,
     * each extra visitor, each plate, company, purpose, destination, hosts. The first failure
     * shows its toast and returns before any request is made. Associate users, plate numbers and
     * notify users are set only when their lists are non-empty.
     */
    @OnClick(R.id.bt_submit)
    public void onClickConfirm() {
        VisitDetail visitDetail = new VisitDetail();
        VisitUser visitUser = new VisitUser();
        if (!validateVisitor(visitUser, mNameEt, mPhoneEt, mEtIdentity)) {
            return;
        }
        visitDetail.setUser(visitUser);

        // Every extra row counts toward visitNumber, so two extra rows give 1 + 2 = 3 visitors.
        int childCount = mLlVisitorContainer.getChildCount();
        if (childCount > 0) {
            ArrayList<VisitUser> visitUsers = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View view = mLlVisitorContainer.getChildAt(i);
                EditText mNameEt1 = view.findViewById(R.id.name_et);
                EditText mPhoneEt1 = view.findViewById(R.id.phone_et);
                EditText mEtIdentity1 = view.findViewById(R.id.et_identity);
                VisitUser user = new VisitUser();
                if (!validateVisitor(user, mNameEt1, mPhoneEt1, mEtIdentity1)) {
                    return;
                }
                visitUsers.add(user);
            }
            visitDetail.setAssociateUsers(visitUsers);
        }
        visitDetail.setVisitNumber(childCount + 1);
        visitDetail.setStartTime(startTime);
        visitDetail.setEndTime(endTime);

        // An entered plate must be exactly 7 characters after trimming. An empty field is skipped,
        // while 6 or 8 characters abort the submit.
        String carNum = mEtCarNum.getText().toString().trim();
        ArrayList<String> plateNumbers = new ArrayList<>();
        if (!TextUtils.isEmpty(carNum)) {
            if (carNum.length() != 7) {
                showToastRes(R.string.visitor_car_num_error);
                return;
            }
            plateNumbers.add(carNum);
        }

        // childCount is reused here for the car rows; visitNumber was already set from the visitor
        // count.
        childCount = mLlCarContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = mLlCarContainer.getChildAt(i);
                EditText mEtCarNum1 = view.findViewById(R.id.et_car_num);
                String carNum1 = mEtCarNum1.getText().toString().trim();
                if (!TextUtils.isEmpty(carNum1)) {
                    if (carNum1.length() != 7) {
                        showToastRes(R.string.visitor_car_num_error);
                        return;
                    }
                    plateNumbers.add(carNum1);
                }
            }
        }
        if (CollectionUtils.isNotEmptyCollection(plateNumbers)) {
            visitDetail.setPlateNumbers(plateNumbers);
        }

        String company = mEtCompany.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            showToastRes(R.string.visitor_company_empty);
            return;
        }
        // The company text is stored as visitAddress, while the picked destination below is stored
        // as destAddress.
        visitDetail.setVisitAddress(company);

        String intent = mTvVisitIntent.getText().toString().trim();
        if (TextUtils.isEmpty(intent)) {
            showToastRes(R.string.visitor_intent_empty);
            return;
        }
        visitDetail.setVisitPurpose(intent);

        String address = mTvVisitAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToastRes(R.string.visitor_address_empty);
            return;
        }
        visitDetail.setDestAddress(address);

        if (CollectionUtils.isEmptyCollection(admitUsers)) {
            showToastRes(R.string.visitor_admit_users_empty);
            return;
        }

        visitDetail.setAdmitUsers(admitUsers);

        // Chosen attendees become notify users, with their numeric user ids converted to strings.
        ArrayList<UserVo> selectMember = attendMemberItem.getSelectMember();
        if (CollectionUtils.isNotEmptyCollection(selectMember)) {
            ArrayList<VisitUserIdName> value = new ArrayList<>();
            for (UserVo vo : selectMember) {
                VisitUserIdName u = new VisitUserIdName();
                u.setUid(String.valueOf(vo.getUserId()));
                u.setName(vo.getName());
                value.add(u);
            }
            visitDetail.setNotifyUsers(value);
        }
        VisitUserIdName creator = new VisitUserIdName();
        creator.setUid(AccountManager.getInstance().getUid());
        creator.setName(AccountManager.getInstance().getUserName());
        visitDetail.setCreatorUser(creator);

        // The loading dialog stays up until the request succeeds or fails, and it is dismissed in
        // both cases.
        showLoadingDialog();
        disposables.add(visitorService.addVisit(visitDetail).compose(RxSchedulers.applyIoMainObservable()).subscribe(res -> {
            dismissLoadingDialog();
            finish();
            // The result's first value is the visit id, and its second picks the follow-up. False
            // shows a success toast and opens the visit detail. True opens an approval web page
            // with the id in its query, sent with the current organization's cookie. The form is
            // finished before either screen starts.
            if (!res.second) {
                showToastRes(R.string.visitor_success);
                VisitorDetailActivity.startWithType(VisitorRegisterActivity.this, res.first, "", -1);
            } else {
                CommonWebViewActivity.startWithOrgCookie(VisitorRegisterActivity.this,
                        "https://api.office.example/approve/1//index.html#/create/%E8%AE%BF%E5%AE%A2%E7%AE%A1%E7%90%86?did=" + String.valueOf(res.first), AccountManager.getInstance().getCurrentOrgId());
            }
        }, e -> {
            dismissLoadingDialog();
            //此处已对错误进行统一处理
            ErrorMessages.handleVisitError(e, (code, msg) -> showToastMessage(msg));
        }));
    }

    /**
     * 校验访客信息并完成赋值
     *
     * @param visitUser   访客
     * @param mNameEt1    访客名称
     * @param mPhoneEt1   访客手机号
     * @param mEtIdentity 访客身份证号
     * @return 是否通过校验
     */
    private boolean validateVisitor(VisitUser visitUser, EditText mNameEt1, EditText mPhoneEt1, EditText mEtIdentity) {
        // Name and phone are only checked for emptiness. They are written into visitUser before
        // the ID check, so a failed ID check leaves a partly filled visitUser, which the caller
        // then discards by returning.
        String name = mNameEt1.getText().toString().trim();
        String phone_no = mPhoneEt1.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.visitor_name_empty);
            return false;
        }
        if (TextUtils.isEmpty(phone_no)) {
            showToastRes(R.string.visitor_phone_empty);
            return false;
        }
        visitUser.setName(name);
        visitUser.setMobile(phone_no);
        // The ID number is read only when the configuration requires it. An empty number and a
        // badly formed one get separate toasts.
        if (needIdentifyCard) {
            String identify = mEtIdentity.getText().toString().trim();
            if (TextUtils.isEmpty(identify)) {
                showToastRes(R.string.visitor_id_empty);
                return false;
            }

            if (!isIdCardValid(identify)) {
                showToastRes(R.string.visitor_id_error);
                return false;
            }
            visitUser.setIdentifyCard(identify);
        }
        return true;
    }

    /**
     * Fields of the extra visitor row whose phone picker was tapped last. addVisitorItem sets
     * them, and the 10001 result fills them.
     */
    EditText currentNameEt;
    EditText currentPhoneEt;

    /**
     * Only RESULT_OK results are handled, each routed by the request code its picker was started
     * with, so cancelled pickers leave the form unchanged. Codes 10000 and 10001 copy the first
     * picked person's name and mobile into the main row or into the last tapped extra row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10000:
                    List<UserVo> userVos = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (CollectionUtils.isNotEmptyCollection(userVos)) {
                        mNameEt.setText(userVos.get(0).name);
                        mPhoneEt.setText(userVos.get(0).mobile);
                    }
                    break;
                case 10001:
                    List<UserVo> userVos1 = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (CollectionUtils.isNotEmptyCollection(userVos1)) {
                        UserVo vo = userVos1.get(0);
                        currentNameEt.setText(vo.name);
                        currentPhoneEt.setText(vo.mobile);
                    }
                    break;
                // A picked host replaces admitUsers entirely with a one-element list and updates
                // the avatar. A null or empty result keeps the previous host.
                case 10002:
                    List<UserVo> userVos2 = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (userVos2 != null && userVos2.size() > 0) {
                        admitUsers = new ArrayList<>(1);
                        VisitUserIdName visitUserIdName = new VisitUserIdName();
                        visitUserIdName.setName(userVos2.get(0).getName());
                        visitUserIdName.setUid(String.valueOf(userVos2.get(0).getUserId()));
                        admitUsers.add(visitUserIdName);
                        mImgHeadUser.setAvatarByUser(visitUserIdName.getName(), visitUserIdName.getUid());
                    }
                    break;
                // The attendee list is handed to the view exactly as returned, even when it is
                // null or empty.
                case 10003:
                    ArrayList<UserVo> userVos3 = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                    attendMemberItem.setSelectMember(userVos3);
                    break;
                // The destination arrives from AddressListDialog as a plain string; an empty one
                // leaves the current text.
                case 10004:
                    String address = data.getStringExtra("address");
                    if (!TextUtils.isEmpty(address)) {
                        mTvVisitAddress.setText(address);
                    }
                    break;
            }
        }
    }

    /**
     * Dispatches shared clicks by view id. Back closes the form, history opens the records screen,
     * the main phone picker uses request 10000 and add-visitor appends a row. The address and
     * purpose choices open pickers fed by the preference copy of the configuration.
     */
    @OnClick({R.id.back, R.id.tv_history,
            R.id.select_phone_layout, R.id.ll_add_visitor, R.id.ll_visit_address, R.id.ll_visit_intent})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_history:
                DotClickReporter.report(EventIds.VISITOR_REGISTER_HISTORY);
                VisitRecordsActivity.start(this);
                break;
            case R.id.select_phone_layout:
                DotClickReporter.report(EventIds.VISITOR_REGISTER_SELECT_PHONE);
                SelectPersonActivity.launchPlain(this, 2, 1, 1, 4, 10000);
                break;
            case R.id.ll_add_visitor:
                DotClickReporter.report(EventIds.VISITOR_REGISTER_ADD_VISITOR);
                addVisitorItem();
                break;
            case R.id.ll_visit_address:
                // The address dialog opens even when no addresses are configured, in which case it
                // gets an empty list.
                ArrayList<String> strings = new ArrayList<>();
                if (visitConf != null && CollectionUtils.isNotEmptyCollection(visitConf.getAddressList())) {
                    for (VisitAddress types : visitConf.getAddressList()) {
                        strings.add(types.getAddress());
                    }
                }
                AddressListDialog.startForResult(this, 10004, strings);
                break;
            case R.id.ll_visit_intent:
                // Without configured purposes the tap does nothing. The dialog is built once, so
                // it keeps the purposes list captured on the first tap, and the item handler reads
                // from that same list.
                if (visitConf != null && CollectionUtils.isNotEmptyCollection(visitConf.getPurposeList())) {
                    ArrayList<String> purposes = new ArrayList<>();
                    for (VisitPurpose purpose : visitConf.getPurposeList()) {
                        purposes.add(purpose.getPurpose());
                    }
                    if (intentDialog == null) {
                        intentDialog = new ListDialog(this, purposes);
                        intentDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                                mTvVisitIntent.setText(purposes.get(position));
                                intentDialog.dismiss();
                            }
                        });
                    }
                    intentDialog.show();
                }
                break;
        }
    }

    /**
     * While no attendees are chosen this opens a plain person picker; otherwise it opens a
     * receiver picker seeded with the current selection. Both return through request 10003.
     */
    @OnClick(R.id.rl_attend_member)
    public void onSelectAttenders() {
        if (CollectionUtils.isEmptyCollection(attendMemberItem.getSelectMember())) {
            SelectPersonActivity.launchForOrg(this, 1, 500, 0, organization.id,
                    organization.name, 1, null, 10003);
        } else {
            SelectReceiverActivity.launchForOrg(this, 1, 500, 0, organization.id, organization.name, 1, attendMemberItem.getSelectMember(), 10003);
        }
    }

    /**
     * Accepts a digit 1 to 9, then 13 to 16 digits, then one letter or digit, matched against the
     * whole string, so lengths 15 to 18 pass. For example, 123456789012345678 matches, while a
     * 14-character number or one starting with 0 does not.
     */
    public boolean isIdCardValid(String idCard) {
        String regex = "[1-9]\\d{13,16}[a-zA-Z0-9]{1}";
        return Pattern.matches(regex, idCard);
    }
}
