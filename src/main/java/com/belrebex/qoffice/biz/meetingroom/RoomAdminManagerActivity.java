/*
 * Shows a user list backed by AdminPresenter and MeetingRoomAdminAdapter, and lets the user add or
 * remove entries. onCreate reads the type extra, loads the starting rows (from the presenter for
 * type 1, from the cached team detail for the team types) and attaches the adapter. An add goes
 * from onAddClick to SelectPersonActivity and returns through onActivityResult. A removal goes
 * through a confirm dialog. Both end in a presenter call, whose callbacks (showAdminList,
 * showAddedAdmins, showRemovedAdmins, onTeamModified) update the rows. For the team types,
 * editingTeamDetail must be assigned before modifyTeam is called, because onTeamModified reads it.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.AppTypeEnum;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventModifyTeam;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.ListUserMapper;
import com.belrebex.qoffice.biz.contacts.model.ListUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.adapter.MeetingRoomAdminAdapter;
import com.belrebex.qoffice.biz.meetingroom.presenter.AdminListView;
import com.belrebex.qoffice.biz.meetingroom.presenter.AdminPresenter;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists and edits one of three user sets, chosen by the "type" extra. Type 1 is the meeting-room
 * admins of an org, 2 the members of a team and 3 its secretaries. Admin changes go through
 * presenter calls by uid. Team changes are made on a clone of teamDetail and sent whole through
 * modifyTeam.
 */
public class RoomAdminManagerActivity extends SwipeBackActivity implements MeetingRoomAdminAdapter.AdminActionListener,
        AdminListView{

    /**
     * Returns 0 in the GUANGXI build and 1 otherwise. The value is passed as the selection
     * argument to SelectPersonActivity for types 2 and 3.
     */
    private int getMemberSelectType() {
        if (UrlConfig.appType == AppTypeEnum.GUANGXI.value()) {
            return 0;
        }
        return 1;
    }

    /**
     * Caps the member list at 50 rows in the GUANGXI build and 20 otherwise. onAddClick checks it
     * against the current row count, and only for type 2.
     */
    private int getMaxTeamMemberCount() {
        if (UrlConfig.appType == AppTypeEnum.GUANGXI.value()) {
            return 50;
        }
        return 20;
    }

    /**
     * Made visible and given a click handler only for type 2 in the GUANGXI build; see the end of
     * onCreate.
     */
    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.admin_list)
    RecyclerView adminList;

    @BindView(R.id.ttb_title)
    TitleTopBar mTitleTopBar;

    /**
     * onCreate, onActivityResult, confirmDeleteAdmin and onTeamModified treat any value other than
     * 1 and 3 the same as 2. onAddClick, however, launches nothing for such values.
     */
    private int managerType; //1:会议室管理员 2:团队成员   3:团队秘书

    private AdminPresenter presenter;

    /**
     * Assigned only in the type 1 branch of onCreate, from the orgId extra (-1 if absent). The
     * team types pass this field unchanged to the picker.
     */
    private long targetId;

    private MeetingRoomAdminAdapter adminAdapter;

    /**
     * 编辑团队成员的团队信息
     */
    private TeamMemberDetailVo editingTeamDetail;

    /**
     * Taken from the AppDataManager team schedule cache in onCreate and null for type 1. It holds
     * the last accepted team state and changes only in onTeamModified, after the presenter reports
     * success.
     */
    private TeamMemberDetailVo teamDetail;

    /**
     * Replaced with a new dialog on every call to confirmDeleteAdmin.
     */
    private CommonDialog deleteConfirmDialog;

    /**
     * These extra keys ("orgId", "type", "teamId") must match the keys that onCreate reads.
     */
    public static void startForOrg(Context context, long orgId) {
        Intent intent = new Intent(context, RoomAdminManagerActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void startForTeamMembers(Context context, long teamId) {
        Intent intent = new Intent(context, RoomAdminManagerActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    public static void startForTeamSecretaries(Context context, long teamId) {
        Intent intent = new Intent(context, RoomAdminManagerActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }


    public void confirmDeleteAdmin(final ListUserVo vo) {
        // The callback given to CommonDialog does the removal. For type 1, a one-uid list goes to
        // removeAdmins with the same 9 that addAdmins uses, and the row disappears later in
        // showRemovedAdmins. The other types edit a clone of teamDetail.
        deleteConfirmDialog = new CommonDialog(this, () -> {
            if (managerType == 1) {
                DotClickReporter.report(EventIds.meetingroomAdminlistDeleteClick);
                ArrayList<String> list = new ArrayList<>();
                list.add(vo.getUid());
                presenter.removeAdmins(targetId, list, 9);
            } else {
                if (managerType == 3) {
                    // The edit goes to a clone, so teamDetail keeps its lists until
                    // onTeamModified copies the edited list back. List.remove relies on MemberVo
                    // equality. If nothing matches, the team is sent unchanged.
                    editingTeamDetail = teamDetail.clone();
                    editingTeamDetail.getSecretarys().remove(new MemberVo(vo.getUid(), vo.getName()));
                    presenter.modifyTeam(editingTeamDetail);
                } else {
                    // Same clone-and-send step as the secretary branch, applied to the members
                    // list. This branch also serves any type other than 1 and 3.
                    editingTeamDetail = teamDetail.clone();
                    editingTeamDetail.getMembers().remove(new MemberVo(vo.getUid(), vo.getName()));
                    presenter.modifyTeam(editingTeamDetail);
                }
            }
        });
        deleteConfirmDialog.setTitleText(getString(R.string.meeting_room_del_admin_title));
        // Since the dialog was just created, this check passes on the first call.
        if (!deleteConfirmDialog.isShowing()) {
            deleteConfirmDialog.show();
        }
    }

    @Override
    public void onItemClick(ListUserVo vo) {
        // Appending "" turns the uid into a string for the detail screen, and the phone argument
        // is passed empty.
        PersonDetailActivity.startWithPhone(this, vo.getName(),
                vo.getUid() + "", "", SourceEnum.SOURCE_NULL);
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showMessage(String text) {
        showToast(text);
    }

    @Override
    public void showAddedAdmins(List<AdminInfo> adminInfos) {
        // A null or empty result adds nothing, so the existing rows stay as they are.
        if (!CollectionUtils.isEmptyCollection(adminInfos)) {
            adminAdapter.addUsers(ListUserMapper.adminInfoToListUserVos(adminInfos));
        }
    }

    @Override
    public void onTeamModified() {
        if (managerType == 3) {
            teamDetail.setSecretarys(editingTeamDetail.getSecretarys());

            if (teamDetail == null) {
                return;
            }
            // Rows are rebuilt the same way onCreate builds them: creator first, then the
            // secretaries. For example, creator "7" and secretaries "8" and "9" give rows 7, 8 and
            // 9, and only row 7 hides its delete control. If the creator also appears among the
            // secretaries, both rows match and both hide delete.
            List<MemberVo> members = new ArrayList<>();
            members.add(teamDetail.getCreator());
            members.addAll(teamDetail.getSecretarys());
            List<ListUserVo> listUserVos = ListUserMapper.memberVoToListUserVos(members);
            if (CollectionUtils.isNotEmptyCollection(listUserVos)) {
                for (ListUserVo vo : listUserVos) {
                    if (vo.getUid().equals(teamDetail.getCreator().getUid())) {
                        vo.setShowDelete(false);
                    }
                }
            }
            adminAdapter.setUserList(listUserVos);

            // Posted on the default EventBus so that EventModifyTeam subscribers learn the team
            // changed.
            EventBus.getDefault().post(new EventModifyTeam());
        } else {
            teamDetail.setMembers(editingTeamDetail.getMembers());

            if (teamDetail == null) {
                return;
            }
            List<MemberVo> members = new ArrayList<>();
            // In the GUANGXI build the creator row is left out, and the current user's own row has
            // delete forced on. Elsewhere the creator is listed first and the rows keep the flags
            // the mapper gives them.
            if (UrlConfig.appType != AppTypeEnum.GUANGXI.value()) {
                members.add(teamDetail.getCreator());
            }
            members.addAll(teamDetail.getMembers());
            List<ListUserVo> listUserVos = ListUserMapper.memberVoToListUserVos(members);
            if (UrlConfig.appType == AppTypeEnum.GUANGXI.value()
                    && CollectionUtils.isNotEmptyCollection(listUserVos)) {
                for (ListUserVo vo : listUserVos) {
                    if (AccountManager.getInstance().getUid().equals(vo.getUid())) {
                        vo.setShowDelete(true);
                    }
                }
            }
            adminAdapter.setUserList(listUserVos);

            EventBus.getDefault().post(new EventModifyTeam());
        }
    }

    @Override
    public void showRemovedAdmins(ArrayList<String> removedUids) {
        // Drops the rows whose uids the presenter reports as removed; it is the counterpart of
        // removeAdmins in confirmDeleteAdmin.
        adminAdapter.removeUsersByUid(removedUids);
    }

    @Override
    public void onDeleteClick(ListUserVo vo) {
        confirmDeleteAdmin(vo);
    }

    @Override
    public void onAddClick() {
        DotClickReporter.report(EventIds.meetingroomAdminlistAddClick);
        ArrayList<UserVo> selectedUserVo = new ArrayList<>();

        // The current rows become the picker's pre-selected users. Long.valueOf throws
        // NumberFormatException if a row's uid is not numeric.
        if (adminAdapter != null && CollectionUtils.isNotEmptyCollection(adminAdapter.getUserList())) {
            for (ListUserVo listUserVo : adminAdapter.getUserList()) {
                UserVo userVo = new UserVo();
                userVo.uid = Long.valueOf(listUserVo.getUid());
                userVo.name = listUserVo.getName();
                selectedUserVo.add(userVo);
            }
        }

        // onActivityResult recognises the picker's result by this same code.
        int requestCode = 10001;
        if (managerType == 1) {
            SelectPersonActivity.launchForOrgWithUnable(this, 256, 1,
                    2, targetId, "", 49, null, selectedUserVo,
                    requestCode);
        } else if (managerType == 2) {
            // The count includes the creator row outside GUANGXI. For example, a non-GUANGXI team
            // with creator plus 19 members has 20 rows, so adding is refused before the picker
            // opens.
            if (selectedUserVo.size() >= getMaxTeamMemberCount()) {
                showMessage("已经到达团队人数上限，无法添加");
                return;
            }
            SelectPersonActivity.launchForOrgWithUnable(this, 1, 1,
                    getMemberSelectType(), targetId, "", 49, null,
                    selectedUserVo, requestCode);
        } else if (managerType == 3) {
            SelectPersonActivity.launchForOrgWithUnable(this, 1, 1,
                    getMemberSelectType(), targetId, "", 49, null,
                    selectedUserVo, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. A missing userList becomes an empty list, so type 1 calls
        // addAdmins with no users and the team types send the team unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                ArrayList<UserVo> select = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
                if (select == null) {
                    select = new ArrayList<>();
                }
                if (managerType == 1) {
                    presenter.addAdmins(targetId, 9, select);
                } else {
                    if (managerType == 3) {
                        editingTeamDetail = teamDetail.clone();
                        List<MemberVo> existMembers = editingTeamDetail.getSecretarys();

                        for (UserVo userVo : select) {
                            // The id is turned into a string to match MemberVo uids. contains
                            // relies on MemberVo equality to skip users who are already listed.
                            MemberVo member = new MemberVo(userVo.getUserId() + "", userVo.getName());
                            if (!existMembers.contains(member)) {
                                existMembers.add(member);
                            }
                        }
                        presenter.modifyTeam(editingTeamDetail);
                    } else {
                        editingTeamDetail = teamDetail.clone();
                        List<MemberVo> existMembers = editingTeamDetail.getMembers();

                        for (UserVo userVo : select) {
                            MemberVo member = new MemberVo(userVo.getUserId() + "", userVo.getName());
                            if (!existMembers.contains(member)) {
                                existMembers.add(member);
                            }
                        }
                        presenter.modifyTeam(editingTeamDetail);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_admin_manager);
        ButterKnife.bind(this);
        // A missing type extra falls back to 1, the org admin list.
        managerType = getIntent().getIntExtra("type", 1);

        presenter = new AdminPresenter(this);

        if (managerType == 1) {
            targetId = getIntent().getLongExtra("orgId", -1L);

            /**
             * 非超级管理员跳转到通讯录对应的列表界面
             */
            boolean isSuperAdmin = AccountManager.getInstance().isSuperAdmin(targetId, AccountManager.getInstance
                    ().getUid());
            // A user who is not super admin of the org is sent to ContactAdminActivity instead.
            // The return also skips the adapter setup and setAdapter below.
            if (!isSuperAdmin) {
                ContactAdminActivity.startWithDeptIds(this, targetId, null,
                        2);
                finish();
                return;
            }

            presenter.loadAdmins(targetId);
            // The adapter starts with no rows. showAddedAdmins appends rows, while showAdminList
            // replaces them.
            adminAdapter = new MeetingRoomAdminAdapter(null, this, managerType);
        } else if (managerType == 3) {
            long teamId = getIntent().getLongExtra("teamId", -1l);
            teamDetail = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetail(teamId);
            // If the team is not cached, onCreate returns before setAdapter, and the list stays
            // without an adapter.
            if (teamDetail == null) {
                return;
            }
            List<MemberVo> members = new ArrayList<>();
            members.add(teamDetail.getCreator());
            members.addAll(teamDetail.getSecretarys());
            List<ListUserVo> listUserVos = ListUserMapper.memberVoToListUserVos(members);
            if (CollectionUtils.isNotEmptyCollection(listUserVos)) {
                for (ListUserVo vo : listUserVos) {
                    if (vo.getUid().equals(teamDetail.getCreator().getUid())) {
                        vo.setShowDelete(false);
                    }
                }
            }
            adminAdapter = new MeetingRoomAdminAdapter(listUserVos, this, managerType);

            mTitleTopBar.setTitle(R.string.wb_edit_members_secretary);
        } else {
            long teamId = getIntent().getLongExtra("teamId", -1l);
            teamDetail = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetail(teamId);
            if (teamDetail == null) {
                return;
            }
            List<MemberVo> members = new ArrayList<>();

            if (UrlConfig.appType != AppTypeEnum.GUANGXI.value()) {
                members.add(teamDetail.getCreator());
            }
            members.addAll(teamDetail.getMembers());
            List<ListUserVo> listUserVos = ListUserMapper.memberVoToListUserVos(members);
            if (UrlConfig.appType == AppTypeEnum.GUANGXI.value()
                    && CollectionUtils.isNotEmptyCollection(listUserVos)) {
                for (ListUserVo vo : listUserVos) {
                    if (AccountManager.getInstance().getUid().equals(vo.getUid())) {
                        vo.setShowDelete(true);
                    }
                }
            }
            adminAdapter = new MeetingRoomAdminAdapter(listUserVos, this, managerType);
            mTitleTopBar.setTitle(R.string.wb_edit_members);
            if (UrlConfig.appType == AppTypeEnum.GUANGXI.value()) {
                rightTv.setVisibility(View.VISIBLE);
                // Clicking opens the secretaries screen for the same team; setDebouncedClick
                // ignores taps that arrive in quick succession.
                setDebouncedClick(rightTv, view -> startForTeamSecretaries(this, teamId));
            }
        }
        // Reached only when no branch above returned early.
        adminList.setAdapter(adminAdapter);
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAdminList(List<AdminInfo> adminInfos) {
        // Replaces all rows, unlike showAddedAdmins, which appends.
        adminAdapter.setUserList(ListUserMapper.adminInfoToListUserVos(adminInfos));
    }
}
