/*
 * Lets the user view and change the visitor configuration: receptionists, address and purpose
 * counts, the approval switch, the verify mode and hardware access. onResume loads the
 * configuration, cached copy first and then the server copy, into visitConf and a UserVo copy of
 * the receptionists, and refreshMenuItems draws every row from that state. Row taps open pickers,
 * other settings screens or a verify-mode dialog. Changes are sent through VisitRepository, and
 * local state is updated only when the server call succeeds, apart from the switch and the verify
 * label, which change first and are restored on error.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.visit.VisitStatusHelper;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VisitorSettingActivity extends SwipeBackActivity {
    @BindView(R.id.reception_item)
    ItemMenuView receptionItem;
    @BindView(R.id.address_item)
    ItemMenuView addressItem;
    @BindView(R.id.purpose_item)
    ItemMenuView purposeItem;
    @BindView(R.id.need_approved_item)
    ItemMenuView needApprovedItem;
    @BindView(R.id.id_card_item)
    ItemMenuView idCardItem;
    @BindView(R.id.hardware_access)
    ItemMenuView hardwareAccess;

    /**
     * Latest configuration from onResume; it must be set before refreshMenuItems or the
     * verify-mode and hardware clicks run, since they dereference it.
     */
    private VisitConf visitConf;
    private VisitRepository confManager;
    /**
     * UserVo copy of the receptionists; rebuilt from each configuration in onResume and replaced
     * by picker results in onActivityResult.
     */
    private ArrayList<UserVo> receptionists = new ArrayList<>();
    private long userId;


    /**
     * Three entries show the member-count text for 3; an empty or null list shows the select
     * prompt instead.
     */
    private void updateReceptionItem() {
        if (CollectionUtils.isNotEmptyCollection(receptionists)) {
            receptionItem.showRightText(getString(R.string.visitor_member_count, receptionists.size()), true);
        } else {
            receptionItem.showRightText(getString(R.string.visitor_setting_select_tip), true);
        }
    }

    /**
     * Address and purpose fall back to empty text when their lists are empty, but the hardware row
     * is written only when equipment exists, so an earlier count stays on screen if that list
     * becomes empty.
     */
    private void refreshMenuItems() {

        updateReceptionItem();

        if (CollectionUtils.isNotEmptyCollection(visitConf.getAddressList())) {
            addressItem.showRightText(getString(R.string.visitor_count, visitConf.getAddressList().size()), true);
        } else {
            addressItem.showRightText("", true);
        }

        if (CollectionUtils.isNotEmptyCollection(visitConf.getPurposeList())) {
            purposeItem.showRightText(getString(R.string.visitor_count, visitConf.getPurposeList().size()), true);
        } else {
            purposeItem.showRightText("", true);
        }

        needApprovedItem.getSwitchBtn().setChecked(visitConf.getNeedApprove());
        // The switch listener is set again on each refresh; it sends the new state to the server
        // and keeps a progress dialog up until the call completes or fails.
        needApprovedItem.setSwitchButtonClickListener(checked -> {
            DotClickReporter.report(EventIds.VISITOR_SETTING_APPROVE);
            showProgressDialog();
            confManager.setVisitNeedApprove(checked).compose(RxSchedulers.applyIoCompletable())
                    .subscribeWith(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onComplete() {
                            hideProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // roll the switch back when the server rejects the change
                            needApprovedItem.getSwitchBtn().setChecked(!checked);
                            hideProgressDialog();
                            ErrorMessages.handleVisitError(e, (code, des) -> showToast(des));
                        }
                    });

        });

        // The same helper labels the mode chosen in the verify dialog, so both paths show matching
        // text.
        int verifyType = visitConf.getVisitVerifyMode();
        idCardItem.showRightText(VisitStatusHelper.getVerifyTypeLabel(verifyType), true);

        List equinfoList = visitConf.getEquinfoList();
        if (!CollectionUtils.isEmptyCollection(equinfoList)) {
            hardwareAccess.showRightText(getString(R.string.visitor_equinfo_count, equinfoList.size()), true);
        }

    }

    /**
     * Converts the receptionists field, not the list argument, into uid and name pairs;
     * onActivityResult assigns the field to the picked list first, so both hold the same entries
     * there. Only after the server accepts does it store list, redraw the row and update the
     * cached receptionist list.
     */
    private void saveReceptionists(final ArrayList<UserVo> list) {
        showProgressDialog();
        ArrayList<VisitUserIdName> receptionistNames = new ArrayList<>();

        if (CollectionUtils.isNotEmptyCollection(receptionists)) {
            for (UserVo userVo : receptionists) {
                VisitUserIdName receptionist = new VisitUserIdName();
                // Uids are sent as strings and onResume parses them back with Long.valueOf, so
                // they must stay numeric.
                receptionist.setUid(String.valueOf(userVo.uid));
                receptionist.setName(userVo.name);
                receptionistNames.add(receptionist);
            }
        }

        confManager.setReceptionists(receptionistNames)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        receptionists = list;
                        updateReceptionItem();
                        confManager.setCachedReceptionistList(receptionistNames);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorMessages.handleVisitError(e, (code, des) -> showToast(des));
                    }
                });
    }

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, VisitorSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 1001, the code both receptionist pickers are
        // launched with, are handled; the selection arrives under the "userList" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                receptionists = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                saveReceptionists(receptionists);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_setting);
        ButterKnife.bind(this);
        initBack();


        // userId receives the org id, which the reception pickers use together with the org name.
        userId = AccountManager.getInstance().getCurrentOrgId();
        confManager = new VisitRepository();
        DotClickReporter.report(EventIds.VISITOR_SETTING);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including returns from the screens this activity opens; the
        // subscriber runs once per emitted configuration, so rows are drawn from the cache and
        // then redrawn from the server copy.
        super.onResume();
        // cached configuration first, then the one from the server
        disposables.add(Observable.concat(confManager.getCachedVisitConf(), confManager.getVisitConf())
                .compose(RxSchedulers.applyIoMainObservable()).subscribe(conf -> {
                    visitConf = conf;
                    // A fresh list for each emission makes the server copy replace the cached
                    // receptionists rather than add to them.
                    receptionists = new ArrayList<>();
                    if (conf != null && CollectionUtils.isNotEmptyCollection(conf.getReceptionistList())) {
                        for (VisitUserIdName item : conf.getReceptionistList()) {
                            UserVo userVo = new UserVo();
                            userVo.setUid(Long.valueOf(item.getUid()));
                            userVo.setName(item.getName());
                            receptionists.add(userVo);
                        }
                    }
                    refreshMenuItems();
                }, e -> ErrorMessages.handleVisitError(e, (code, des) -> showToast(des))));
    }

    /**
     * Handles the five rows bound with click listeners; the approval row reacts only through its
     * switch.
     */
    @OnClick({R.id.reception_item, R.id.address_item, R.id.purpose_item, R.id.id_card_item, R.id.hardware_access})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reception_item:
                DotClickReporter.report(EventIds.VISITOR_SETTING_RECEPTION);
                // With no receptionists the person picker opens with nothing preselected;
                // otherwise the receiver picker gets the current list. Both return through
                // onActivityResult with code 1001.
                if (CollectionUtils.isEmptyCollection(receptionists)) {
                    SelectPersonActivity.launchForOrg(this, 1, 100, 0, userId, AccountManager.getInstance().getOrgName(userId), 1, null, 1001);
                } else {
                    SelectReceiverActivity.launchForOrg(this, 1, 100, 0, userId, AccountManager.getInstance().getOrgName(userId), 1, receptionists, 1001);
                }
                break;
            case R.id.address_item:
                DotClickReporter.report(EventIds.VISITOR_SETTING_ADDRESS);
                VisitorAddressActivity.start(this);
                break;
            case R.id.purpose_item:
                DotClickReporter.report(EventIds.VISITOR_SETTING_PURPOSE);
                VisitorPurposeActivity.start(this);
                break;
            case R.id.id_card_item:
                DotClickReporter.report(EventIds.VISITOR_SETTING_VERIFY_MODE);
                ListDialog dialog = new ListDialog(this, getString(R.string.select_verify_mode), getResources().getStringArray(R.array.verify_mode));
                dialog.setItemClickListener((parent, view1, position, id) -> {
                    dialog.dismiss();

                    // list position -> verify mode
                    int type;
                    // Position 0 gives type 0, position 2 gives type 1, and position 1 or any
                    // later position gives type 2; tapping the second entry therefore sends mode
                    // 2.
                    if (position == 0) {
                        type = 0;
                    } else if (position == 2) {
                        type = 1;
                    } else {
                        type = 2;
                    }

                    // The label changes before the server replies; the error path restores it from
                    // visitConf, which is only updated on success.
                    idCardItem.showRightText(VisitStatusHelper.getVerifyTypeLabel(type), true);

                    disposables.add(confManager.setVerifyMode(type).compose(RxSchedulers.applyIoCompletable())
                            .subscribe(() -> {
                                visitConf.setVisitVerifyMode(type);
                                // Only mode 2 marks the identity card as required; the updated
                                // conf is then written to preferences.
                                if (type != 2) {
                                    visitConf.setNeedIdentifyCard(false);
                                } else {
                                    visitConf.setNeedIdentifyCard(true);
                                }
                                PrefsHelper.getInstance().putObject("SP_VISIT_CONF", visitConf);
                            }, e -> {
                                idCardItem.showRightText(VisitStatusHelper.getVerifyTypeLabel(visitConf.getVisitVerifyMode()), true);
                                ErrorMessages.handleVisitError(e, (code, des) -> ToastUtils.showTextToast(this, des));
                            }));
                });
                dialog.show();
                break;

            case R.id.hardware_access:
                DotClickReporter.report(EventIds.VISITOR_SETTING_HARDWARE);
                // An empty equipment list opens the access screen with argument 1, otherwise the
                // hardware list screen.
                if (CollectionUtils.isEmptyCollection(visitConf.getEquinfoList())) {
                    HardwareAccessActivity.start(this, 1);
                } else {
                    HardwareListActivity.start(this);
                }
                break;
        }
    }
}
