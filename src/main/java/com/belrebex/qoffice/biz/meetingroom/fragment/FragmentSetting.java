/*
 * Meeting-room settings screen for the current organisation, showing counts of exempt approvers
 * and staff and linking to device and admin management. MeetInviteMemberPresenter loads both lists
 * when the view is created and calls back into showExemptApprovers and showStaff. When the jump
 * flag is true, the same callback also opens a person picker. The picker's result comes back in
 * onActivityResult under request code 1111 or 1112. If the selection differs from the cached list,
 * it is sent to the presenter, which reports back through onExemptApproversSaved or onStaffSaved.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.ManagerDevicesActivity;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.meetingroom.presenter.MeetInviteMemberPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.UserSelectView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室设置
 */
public class FragmentSetting extends BaseEventFragment implements UserSelectView {

    @BindView(R.id.meet_setting_layout)
    ItemMenuView meetSettingLayout;
    @BindView(R.id.meet_staff_layout)
    ItemMenuView meetStaffLayout;
    @BindView(R.id.exempt_approver_layout)
    ItemMenuView exemptApproverLayout;
    @BindView(R.id.admin_layout)
    ItemMenuView adminLayout;
    /**
     * Created in onCreate and detached in onDestroy, so it lives across view re-creation.
     */
    private MeetInviteMemberPresenter presenter5;
    /**
     * The last lists delivered by the presenter are kept so that picker results can be compared
     * with them and unchanged selections skipped.
     */
    private List<UserVo> staffList;
    private List<UserVo> exemptApprovers;
    private long orgId;

    /**
     * A count of zero shows empty text instead of "0"; for example, 3 shows "3".
     */
    private void showExemptApproverCount(int num) {
        String value = num == 0 ? "" : String.valueOf(num);
        exemptApproverLayout.showRightText(value, true);
    }

    private void showStaffCount(int num) {
        String value = num == 0 ? "" : String.valueOf(num);
        meetStaffLayout.showRightText(value, true);
    }

    @Override
    public void showExemptApprovers(ArrayList<UserVo> userVos, boolean jump) {
        exemptApprovers = userVos;
        if(jump){
            // With no current approvers, SelectPersonActivity opens with a null preselection;
            // otherwise SelectReceiverActivity opens with the current list. Both use request code
            // 1111, which onActivityResult routes to the exempt-approver branch.
            if(CollectionUtils.isEmptyCollection(userVos)){
                SelectPersonActivity.launchFromFragment(this, 1, 500, 0, orgId, AccountManager.getInstance().getOrgName(orgId), 1,  null, 1111);
            }else{
                SelectReceiverActivity.launchForOrg(this, 1, 500, 0, orgId, AccountManager.getInstance().getOrgName(orgId), 1, userVos, 1111);
            }
        }
        showExemptApproverCount(userVos.size());
    }

    @Override
    public void onExemptApproversSaved(int num) {
        // The count shown comes from the presenter after saving, not from the cached list.
        showToast(R.string.edit_successful);
        showExemptApproverCount(num);
    }

    @Override
    public void onStaffSaved(int num) {
        showToast(R.string.edit_successful);
        showStaffCount(num);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A canceled picker leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1111) {
                ArrayList<UserVo> userList = (ArrayList<UserVo>) IntentWrapper.getExtra(intent, "userList");
                // equalIgnoringOrder treats the same people in a different order as unchanged, so
                // no save request is made.
                if (CollectionUtils.equalIgnoringOrder(exemptApprovers, userList)) {
                    return;
                }
                // Exempt approvers are sent as uid strings; a null or empty selection sends an
                // empty list.
                ArrayList<String> array = new ArrayList<>();
                if (!CollectionUtils.isEmptyCollection(userList)) {
                    for (UserVo uservo : userList) {
                        array.add(String.valueOf(uservo.uid));
                    }
                }
                presenter5.setExemptApprovers(orgId, array);
            } else if (requestCode == 1112) {
                List<UserVo> addUserList = (List<UserVo>) IntentWrapper.getExtra(intent, "userList");
                if (CollectionUtils.equalIgnoringOrder(staffList, addUserList)) {
                    return;
                }
                // Staff are sent as the UserVo list itself, unlike the uid strings used for exempt
                // approvers.
                presenter5.setStaff(orgId, addUserList);
            }

        }
    }

    @OnClick(R.id.back)
    public void onBack() {
        getHostActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgId = AccountManager.getInstance().getCurrentOrgId();
        // The presenter gets this fragment as its UserSelectView, so its results arrive through
        // the show and saved callbacks.
        presenter5 = new MeetInviteMemberPresenter(getHostActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        // Passing false loads only the counts and does not open a picker.
        presenter5.loadExemptApprovers(orgId, false);
        presenter5.loadStaff(orgId, false);
        DotClickReporter.report(CodeTable.ROOM_SETTING_VIEW);
        return view;
    }

    @Override
    public void onDestroy() {
        // Detaching before super ends the presenter's link to this fragment.
        presenter5.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.meet_staff_layout, R.id.meet_setting_layout,R.id.admin_layout,R.id.exempt_approver_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.meet_staff_layout:
                DotClickReporter.report(CodeTable.MEET_STAFF_CLICK);
                // Passing true makes showStaff open the picker once the current staff list
                // arrives.
                presenter5.loadStaff(orgId, true);
                break;
            case R.id.meet_setting_layout:
                DotClickReporter.report(CodeTable.MEET_SETTING_CLICK);
                ManagerDevicesActivity.start(getContext(),orgId);
                break;
            case R.id.admin_layout:
                DotClickReporter.report(CodeTable.ROOM_ADMIN_CLICK);
                //管理员管理
                RoomAdminManagerActivity.startForOrg(getHostActivity(),orgId);
                break;
            case R.id.exempt_approver_layout:
                DotClickReporter.report(CodeTable.EXEMPT_APPROVER_CLICK);
                presenter5.loadExemptApprovers(orgId, true);
                break;
        }
    }


    @Override
    public void showStaff(ArrayList<UserVo> userVos, boolean jump) {
        staffList = userVos;
        // The staff picker passes 100 where the exempt-approver picker passes 500, and it uses
        // request code 1112, which onActivityResult routes to the staff branch.
        if (jump) {
            if(CollectionUtils.isEmptyCollection(userVos)){
                SelectPersonActivity.launchFromFragment(this, 1, 100, 0, orgId, AccountManager.getInstance().getOrgName(orgId), 1,  null, 1112);
            }else{
                SelectReceiverActivity.launchForOrg(this, 1, 100, 0, orgId, AccountManager.getInstance().getOrgName(orgId), 1, userVos, 1112);
            }
        }
        showStaffCount(userVos.size());
    }


}
