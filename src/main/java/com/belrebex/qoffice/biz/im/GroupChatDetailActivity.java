/*
 * Shows and edits the settings of a group conversation, reusing the single-chat detail screen it
 * extends. initData loads the group by chatId from the group source and binds the views.
 * refreshViews then picks either the department-group layout or the ordinary-group layout, asks
 * the chat service for the member list and lays out the avatars when it arrives. Which entries
 * appear (add/delete member, group code, manager, quit or dismiss, robots) depends on whether the
 * current user created the group or holds an org admin role. groupVo, currentUid and members are
 * shared by all steps. EventConversationChange events update them, and each member change ends
 * with layoutMemberAvatars.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.MyCodeActivity;
import com.belrebex.qoffice.biz.im.chat.GroupRobotCache;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.robot.RobotListActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the base screen's hooks for chat type, views, data, notify and top switches, adding
 * members and clicks, and adds group-only views and actions.
 */
public class GroupChatDetailActivity extends SingleChatDetailActivity {

    private TextView groupNameView;
    private TextView changeGroupNameView;
    private TextView memberCountView;
    private TextView quitGroupView;
    private View deleteMemberView;
    private TextView groupTypeView;
    private TextView groupTypeNameView;
    private TextView groupTypeDescView;
    private View groupTypeDivideView;
    private View groupTypeArrowView;
    private View groupTypeLayout;
    private TextView departmentDescView;
    /**
     * Loaded in initData and replaced by refreshJoinViews; most methods use it without a null
     * check, which is why initData finishes the screen when the lookup returns null.
     */
    private GroupVo groupVo;
    /**
     * Set once in initData and compared with groupVo.createId to decide whether the current user
     * is the group creator.
     */
    private String currentUid;
    private CommonDialog quitDialog;

    /**
     * Filled by the getGroupMembers callback and edited by conversation events;
     * layoutMemberAvatars reorders it so the creator sits at index 0.
     */
    private ArrayList<GroupMemberVo> members = new ArrayList<>();
    /**
     * Recomputed only by updateRobotItemVisibility for department or native groups, and otherwise
     * keeps its last value; RobotListActivity receives it on click.
     */
    private boolean isAdmin = false;
    private TextView groupNickView;
    private View robotItemView;

    /**
     * Reads robots from the local GroupRobotCache, not the network, so it is called again once
     * loadGroupRobots completes. An admin here is the creator or a user whose admin role is 1 or
     * 2; for example, role 3 with every robot closed hides the entry.
     */
    private void updateRobotItemVisibility() {
        if (groupVo.isDepartmentGroup() || groupVo.isNative()) {
            // Reads the uid from AccountManager on each call instead of using the currentUid
            // field.
            String currentUid = AccountManager.getInstance().getUid();
            int adminLevel = AppUtils.getAdminRole(groupVo.orgId, currentUid);
            if (currentUid.equals(groupVo.createId) || adminLevel == 1 || adminLevel == 2) {
                isAdmin = true;
            } else {
                isAdmin = false;
            }
            GroupRobotCache robotCache = ServiceLocator.getInstance().getGroupRobotCache();
            // A null or empty robot list hides the entry for everyone, admins included.
            List<GroupRobotVo> robots = robotCache.getRobots(groupVo.orgId, groupVo.cid);
            if(CollectionUtils.isNotEmptyCollection(robots)) {
                // Admins see the entry even when every robot is closed, so they can open one.
                if (isAdmin) {
                    robotItemView.setVisibility(View.VISIBLE);
                } else {
                    // Non-admins only see the entry when at least one robot is enabled
                    boolean flag = false;
                    for (GroupRobotVo robot : robots) {
                        if (robot.isOpen()) {
                            flag = true;
                            break;
                        }
                    }
                    robotItemView.setVisibility(flag ? View.VISIBLE : View.GONE);
                }
            }else{
                robotItemView.setVisibility(View.GONE);
            }
        } else {
            robotItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads groupVo from the group source, replacing the field while the group is still
     * stored. Only a non-creator of a non-department group is affected. If the creator id is
     * empty or belongs to the current user, the views are left as they are.
     */
    private void refreshJoinViews() {
        GroupVo latest = AppDataManager.getInstance().getGroupSource().getGroup(chatId);
        if (latest != null) {
            groupVo = latest;
            if (!TextUtils.isEmpty(groupVo.createId) && !groupVo.createId.equals(currentUid)) {
                if (!groupVo.isDepartmentGroup()) {
                    // joinOnlyAdmin hides both the add-member button and the group code row;
                    // otherwise both are shown.
                    if (groupVo.joinOnlyAdmin) {
                        addMemberView.setVisibility(View.GONE);
                        findViewById(R.id.group_code_layout).setVisibility(View.GONE);
                    } else {
                        addMemberView.setVisibility(View.VISIBLE);
                        findViewById(R.id.group_code_layout).setVisibility(View.VISIBLE);
                    }
                    // Non-creators never see the manager rows here, which overrides any earlier
                    // showManagerEntry call.
                    findViewById(R.id.group_manager_layout).setVisibility(View.GONE);
                    findViewById(R.id.group_manager_divide).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns without changes for a null or department group; refreshViews sets up those layouts
     * itself. A creator gets the dismiss label, the delete-member button, a clickable group-type
     * row and the manager entry. Anyone else gets the quit label and a type row with its arrow and
     * description hidden.
     */
    private void updateQuitOrRemoveView() {
        if (groupVo == null) {
            return;
        }
        if (groupVo.isDepartmentGroup()) {
            return;
        }
        if (!TextUtils.isEmpty(groupVo.createId) &&
                groupVo.createId.equals(currentUid)) {
            quitGroupView.setText(getResources().getString(R.string.remove_group));
            deleteMemberView.setVisibility(View.VISIBLE);
            groupTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The type screen is not opened until the member list has loaded.
                    if (members.size() == 0) {
                        return;
                    }
                    // orgId is passed only for native groups and is 0 for the rest.
                    long orgId = groupVo.isNative() ? groupVo.orgId : 0;
                    CreateGroupTypeActivity.startForGroup(GroupChatDetailActivity.this, groupVo.cid,
                            groupVo.type, orgId);
                }
            });
            showManagerEntry();
        } else {
            groupTypeArrowView.setVisibility(View.GONE);
            groupTypeDescView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) groupTypeView.getLayoutParams();
            // -1 equals RelativeLayout.TRUE, so this turns vertical centering on for the type
            // label now that the description line below it is hidden.
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            groupTypeView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) groupTypeNameView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            groupTypeNameView.setLayoutParams(params);

            deleteMemberView.setVisibility(View.GONE);
            quitGroupView.setText(getResources().getString(R.string.quit_group));
        }
    }

    /**
     * Puts the creator first, refreshes the quit/remove view, clears the avatar row, works out how
     * many avatars fit on one line and their spacing, then adds that many avatar views. Only one
     * row is ever drawn.
     */
    private void layoutMemberAvatars() {
        // The count is taken before reordering; the remove and add below keep the size unchanged,
        // so it stays valid.
        final int memberCount = members.size();
        // Move the group creator to the front of the list
        if (!TextUtils.isEmpty(groupVo.createId)) {
            for (int i = 0; i < memberCount; i++) {
                if (members.get(i).uid.equals(groupVo.createId)) {
                    GroupMemberVo member = members.remove(i);
                    members.add(0, member);
                    break;
                }
            }
        }
        // Must run before the width maths, because that maths reads the delete-member visibility
        // this call sets.
        updateQuitOrRemoveView();
        avatarLayout.removeAllViews();
        memberCountView.setText(getString(R.string.group_members, String.valueOf(memberCount)));
        // internal is both horizontal screen margins together.
        int internal = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
        int width = getResources().getDimensionPixelSize(R.dimen.member_avatar_size);
        int margin = getResources().getDimensionPixelSize(R.dimen.group_avatar_margin);
        int singleRow = 0;

        // Number of avatars fitting in one row, leaving room for the add/delete buttons
        LinearLayout avatarLayout = (LinearLayout) findViewById(R.id.avatar_layout);
        // Slots are width + margin each. Example with a 1080px screen, internal 64, width 120 and
        // margin 20: no add button gives 1016 / 140 = 7; an add button alone gives (1016 - 140) /
        // 140 = 6; add and delete buttons give (1016 - 280) / 140 = 5.
        if (groupVo.isDepartmentGroup() || addMemberView.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatarLayout.getLayoutParams();
            params.rightMargin = 0;
            avatarLayout.setLayoutParams(params);
            singleRow = (getResources().getDisplayMetrics().widthPixels - internal) / (width + margin);
        } else {
            if (deleteMemberView.getVisibility() == View.GONE) {
                singleRow = (getResources().getDisplayMetrics().widthPixels - internal - width
                        - margin) / (width + margin);
            } else {
                singleRow = (getResources().getDisplayMetrics().widthPixels - internal - (width + margin) * 2)
                        / (width + margin);
            }
        }
        // rowCount is the smaller of the member count and the row capacity, so a group larger than
        // one row shows only its first rowCount members.
        int rowCount = memberCount >= singleRow ? singleRow : memberCount;
        // The add button gets a right margin only when the delete button follows it.
        if(addMemberView.getVisibility() == View.VISIBLE && deleteMemberView.getVisibility() == View.VISIBLE){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addMemberView.getLayoutParams();
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.group_avatar_margin);
        }
        // When the row is full, spread the remaining space evenly between the avatars
        int fullRowGap = 0;
        // fullRowGap only replaces margin when positive. With no buttons there are rowCount - 1
        // gaps: (1016 - 7*120) / 6 = 29px in the example above.
        if (rowCount == singleRow) {
            // The gaps share the space left after the avatars and buttons. With the numbers above,
            // add only and 6 avatars give (1016 - 7*120) / 6 = 29. Add and delete with 5 avatars
            // give (1016 - 7*120 - 20) / 5 = 31.
            if (addMemberView.getVisibility() == View.VISIBLE) {
                if (deleteMemberView.getVisibility() == View.VISIBLE) {
                    fullRowGap = (getResources().getDisplayMetrics().widthPixels - internal
                            - (rowCount + 2) * width - margin) / rowCount;
                } else {
                    fullRowGap = (getResources().getDisplayMetrics().widthPixels - internal
                            - (rowCount + 1) * width) / rowCount;
                }
            } else {
                fullRowGap = (getResources().getDisplayMetrics().widthPixels - internal
                        - rowCount * width) / (rowCount - 1);
            }
        }
        if (fullRowGap > 0) {
            margin = fullRowGap;
        }
        for (int i = 0; i < rowCount; i++) {
            // Without an add button the last avatar gets no trailing offset, so nothing pads the
            // end of the row.
            final int offset = (i == rowCount - 1
                    && addMemberView.getVisibility() == View.GONE) ? 0 : margin;
            View avatarView = createAvatarView(members.get(i).uid, members.get(i).name, offset);
            if (groupVo.isDepartmentGroup()) {
                final ImageView tagIcon = (ImageView) avatarView.findViewById(R.id.img_badge);
                AppUtils.setAdminTagForDept(tagIcon, groupVo.orgId, groupVo.departmentId,
                        members.get(i).uid);
                // In a department group with more members than fit, the last slot shows the
                // last_avatar marker instead of a face and hides its name.
                if (rowCount < members.size() && i == rowCount - 1) {
                    avatarView.findViewById(R.id.last_avatar).setVisibility(View.VISIBLE);
                    avatarView.findViewById(R.id.user_name).setVisibility(View.INVISIBLE);
                    avatarView.findViewById(R.id.user_avatar).setVisibility(View.GONE);
                }
            } else if (i == 0) {
                final ImageView tagIcon = (ImageView) avatarView.findViewById(R.id.img_badge);
                tagIcon.setVisibility(View.VISIBLE);
                tagIcon.setImageResource(R.drawable.tag_qz);
            }
            this.avatarLayout.addView(avatarView);
        }
        // Both the member count and the avatar row open the member list through onClick.
        memberCountView.setOnClickListener(this);
        this.avatarLayout.setOnClickListener(this);
    }

    /**
     * Picks the type label and description only from isNative; every other group shows the
     * normal-group texts.
     */
    private void updateGroupTypeView() {
        if (groupVo.isNative()) {
            groupTypeNameView.setText(R.string.group_type_native);
            groupTypeDescView.setText(R.string.group_type_native_desc);
        } else {
            groupTypeNameView.setText(R.string.group_type_normal);
            groupTypeDescView.setText(R.string.group_type_normal_desc);
        }
    }

    /**
     * The creator dismisses the group by chatId, and anyone else quits by the cid string. Both
     * finish the screen on success, and both hide the progress dialog after the base error
     * handling on failure.
     */
    private void quitOrDestroyGroup() {
        showProgressDialog();
        if (!TextUtils.isEmpty(groupVo.createId)
                && groupVo.createId.equals(currentUid)) {
            chatService.dismissGroup(chatId, new DataCallback2<Void>(this) {
                @Override
                protected void onDataSuccess(Void result) {
                    hideProgressDialog();
                    finish();
                }

                @Override
                public void onException(int errorCode, String msg) {
                    super.onException(errorCode, msg);
                    hideProgressDialog();
                }
            });
        } else {
            chatService.quitGroup(String.valueOf(groupVo.cid), new DataCallback2<Void>(this) {
                @Override
                protected void onDataSuccess(Void result) {
                    hideProgressDialog();
                    finish();
                }

                @Override
                public void onException(int errorCode, String msg) {
                    super.onException(errorCode, msg);
                    hideProgressDialog();
                }
            });
        }
    }

    /**
     * Asks for confirmation, then has the IM data source remove the department group. Success
     * shows a toast and finishes the screen; failure shows the server message and the screen stays
     * open.
     */
    private void deleteDepartmentGroup(final long orgId, final long departmentId) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText(getString(R.string.groupremove_title));
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                AppDataManager.getInstance().getImDataSource().removeDepartmentGroup(orgId, departmentId,
                        new DataCallback<Long>() {
                            @Override
                            public void onDataReceived(Long data) {
                                hideProgressDialog();
                                ToastUtils.showTextToast(GroupChatDetailActivity.this,
                                        getString(R.string.delete_depart_group_success));
                                finish();
                            }

                            @Override
                            public void onException(int code, String msg) {
                                ToastUtils.showTextToast(GroupChatDetailActivity.this, msg);
                                hideProgressDialog();
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * A null or empty nick shows the not-set placeholder in gray instead of the nick in dark text.
     */
    private void updateNick(String nick) {
        if (!TextUtils.isEmpty(nick)) {
            groupNickView.setText(nick);
            groupNickView.setTextColor(getResources().getColor(R.color.c_dark));
        } else {
            groupNickView.setText(getString(R.string.not_setting));
            groupNickView.setTextColor(getResources().getColor(R.color.c_gray4));
        }
    }

    /**
     * Used for creators of ordinary groups and for department-group admins. Each click reports a
     * usage event before opening the admin screen.
     */
    private void showManagerEntry() {
        findViewById(R.id.group_manager_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.group_manager_divide).setVisibility(View.VISIBLE);
        findViewById(R.id.group_manager).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(UsageEvents.groupsetGroupmanagement);
                GroupDetailAdminActivity.start(GroupChatDetailActivity.this, groupVo.cid);
            }
        });
    }

    /**
     * The click listener is attached only when the entry is shown.
     */
    private void setRemoveVisible(boolean flag) {
        if (flag) {
            findViewById(R.id.chat_remove).setVisibility(View.VISIBLE);
            findViewById(R.id.chat_remove).setOnClickListener(this);
            findViewById(R.id.chat_remove_divider).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.chat_remove).setVisibility(View.GONE);
            findViewById(R.id.chat_remove_divider).setVisibility(View.GONE);
        }
    }

    /**
     * The conversation id travels under the "cid" extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GroupChatDetailActivity.class);
        intent.putExtra("cid", id);
        context.startActivity(intent);
    }

    @Override
    protected int getChatType() {
        return 2;
    }

    /**
     * Department groups hide the type, normal, quit and member-edit views and show the department
     * name and label, plus the remove and manager entries for admins. Ordinary groups show the
     * name, type, quit or dismiss label and the nick. Both then set the switches, adjust the join
     * entries, fetch members and set the robot entry.
     */
    protected void refreshViews() {
        // The remove entry starts hidden; only the department-admin branch shows it again.
        setRemoveVisible(false);
        if (groupVo.isDepartmentGroup()) {
            groupTypeLayout.setVisibility(View.GONE);
            groupTypeDivideView.setVisibility(View.GONE);
            findViewById(R.id.group_in).setVisibility(View.VISIBLE);
            findViewById(R.id.normal_group_layout).setVisibility(View.GONE);
            findViewById(R.id.qiut_layout).setVisibility(View.GONE);
            addMemberView.setVisibility(View.GONE);
            deleteMemberView.setVisibility(View.GONE);
            TextView departNameView = (TextView) findViewById(R.id.department_name);
            departNameView.setText(groupVo.name);
            TextView view = (TextView) findViewById(R.id.group_icon);
            // Type 4 gets the class label and leaves the description text as it is.
            if (groupVo.type == 4) {
                view.setText(R.string.group_class);
            } else {
                // departmentId 0 selects the company-wide wording, and any other id the department
                // wording.
                if (groupVo.departmentId == 0) {
                    departmentDescView.setText(R.string.company_chat_introduce);
                    view.setText(getString(R.string.group_chat_all));
                } else {
                    departmentDescView.setText(R.string.department_chat_introduce);
                    view.setText(getString(R.string.department));
                }
            }
            // Any admin level other than -1 counts as an admin of this department and unlocks
            // remove and management.
            if (AccountManager.getInstance().getAdminLevel(groupVo.orgId, groupVo.departmentId, currentUid) != -1) {
                setRemoveVisible(true);
                showManagerEntry();
            }
            findViewById(R.id.group_code_layout).setVisibility(View.GONE);
            findViewById(R.id.group_code_devide).setVisibility(View.GONE);
            findViewById(R.id.chat_nick_layout).setVisibility(View.GONE);
        } else {
            groupNameView.setText(groupVo.name);
            updateGroupTypeView();
            updateQuitOrRemoveView();
            findViewById(R.id.group_in).setVisibility(View.GONE);
            String nick = AppDataManager.getInstance().getImDataSource()
                    .getMemberNick(chatId, AccountManager.getInstance().getUid());
            updateNick(nick);
        }
        findViewById(R.id.group_notice).setOnClickListener(this);
        notifySwitch.setCheckedNoEvent(groupVo.isNotification);
        ChatView chatView = AppDataManager.getInstance().getImDataSource().getConversation(String.valueOf(groupVo.cid));

        // A conversation missing from the IM data source leaves the top switch off.
        if (chatView != null && chatView.isTop()) {
            topSwitch.setCheckedNoEvent(true);
        } else {
            topSwitch.setCheckedNoEvent(false);
        }
        // Runs after updateQuitOrRemoveView so that its hiding of the manager and join rows wins
        // for non-creators.
        refreshJoinViews();
        // A null or empty result leaves the current members and avatars untouched.
        chatService.getGroupMembers(chatId, new DataCallback2<List<GroupMemberVo>>(this) {
            @Override
            protected void onDataSuccess(List<GroupMemberVo> data) {
                if (data != null && data.size() != 0) {
                    members.clear();
                    members.addAll(data);
                    layoutMemberAvatars();
                }
            }

        });
        // Uses whatever robots are already cached; initData refreshes this once the network load
        // finishes.
        updateRobotItemVisibility();
    }

    /**
     * Looks up the group views and registers this screen as the click listener for the ids onClick
     * handles.
     */
    @Override
    protected void initViews() {
        super.initViews();
        groupTypeLayout = findViewById(R.id.group_type_layout);
        groupTypeView = (TextView) findViewById(R.id.group_type);
        groupTypeNameView = (TextView) findViewById(R.id.group_type_name);
        groupTypeDescView = (TextView) findViewById(R.id.group_type_desc);
        groupTypeDivideView = findViewById(R.id.group_type_divide);
        groupTypeArrowView = findViewById(R.id.group_type_arrow);
        groupNameView = (TextView) findViewById(R.id.group_name);
        changeGroupNameView = (TextView) findViewById(R.id.change_group_name);
        changeGroupNameView.setOnClickListener(this);
        findViewById(R.id.depart_group_layout).setOnClickListener(this);
        memberCountView = (TextView) findViewById(R.id.group_all_layout);
        quitGroupView = (TextView) findViewById(R.id.quit_group);
        quitGroupView.setOnClickListener(this);
        departmentDescView = (TextView) findViewById(R.id.department_desc_text);
        findViewById(R.id.group_code).setOnClickListener(this);
        findViewById(R.id.chat_nick).setOnClickListener(this);
        groupNickView = (TextView) findViewById(R.id.group_nick);
        deleteMemberView = findViewById(R.id.delete_member);
        deleteMemberView.setOnClickListener(this);
        robotItemView = findViewById(R.id.chat_robot_item);
        robotItemView.setOnClickListener(this);
    }

    /**
     * Order matters: the layout is set and bound before any lookup, a missing group finishes the
     * screen before view code can dereference it, and currentUid is set before refreshViews runs
     * its creator checks.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.chat_group_detail);
        ButterKnife.bind(this);
        groupVo = AppDataManager.getInstance().getGroupSource().getGroup(chatId);
        if (groupVo == null) {
            finish();
            return;
        }
        currentUid = AccountManager.getInstance().getUid();
        initViews();
        refreshViews();
        // Load errors are swallowed, so the robot entry keeps the state computed from the cache.
        if (groupVo.isDepartmentGroup() || groupVo.isNative()) {
            // Asks the server for the group's robots, as a group-type change does.
            disposables.add(AppDataManager.getInstance().getImDataSource().loadGroupRobots(groupVo.orgId, groupVo.cid)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(robots -> updateRobotItemVisibility(), error -> { }));
        }
    }

    /**
     * Success changes nothing locally. On failure the switch is set back to
     * groupVo.isNotification, the value held before the toggle.
     */
    @Override
    protected void setNotify(final boolean flag) {
        chatService.setGroupDisturb(Long.parseLong(chatId), flag, new DataCallback2<Void>(this) {
            @Override
            protected void onDataSuccess(Void result) {
            }

            @Override
            public void onException(int errorCode, String msg) {
                super.onException(errorCode, msg);
                notifySwitch.setChecked(groupVo.isNotification);
            }
        });
    }

    /**
     * No callback is passed, so a failed request leaves the switch as the user set it.
     */
    @Override
    protected void setTop(boolean isSticky) {
        chatService.setConversationTop(groupVo.cid, isSticky, null);
    }

    /**
     * Refuses at 1000 members. Otherwise every current member except the user is passed as already
     * in the group, with uids parsed as longs. Native groups also pass their orgId.
     */
    @Override
    protected void addMember() {
        if (members.size() >= 1000) {
            ToastUtils.showTextToast(this, getString(R.string.add_member_error));
            return;
        }
        ArrayList<UserVo> uidList = new ArrayList<>();
        for (GroupMemberVo member : members) {
            if (member.uid.equals(AccountManager.getInstance().getUid())) {
                continue;
            }
            UserVo uservo = new UserVo();
            uservo.uid = Long.valueOf(member.uid);
            uservo.name = member.name;
            uidList.add(uservo);
        }
        if (groupVo.isNative()) {
            SelectPersonActivity.launchWithCidOrg(this, 3, 2, 369, uidList,
                    chatId, groupVo.orgId);
        } else {
            SelectPersonActivity.launchWithCid(this, 3, 2, 369, uidList,
                    chatId);
        }
    }

    /**
     * 111 is the request code used when the nick screen is opened from onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 111) {
            updateNick(data.getStringExtra("nick"));
        }
    }

    /**
     * The base handler runs first for shared ids; the ids below are the group-only ones.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.avatar_layout:
            case R.id.group_all_layout:
                DotClickReporter.report(CodeTable.groupMembersClick);
                GroupMemberActivity.start(GroupChatDetailActivity.this, groupVo.cid);
                break;
            case R.id.chat_nick:
                ModifyNickActivity.startForResult(this, chatId, 111);
                break;
            case R.id.change_group_name:
            case R.id.depart_group_layout:
                DotClickReporter.report(CodeTable.groupNameClick);
                GroupModifyNameActivity.start(GroupChatDetailActivity.this, groupVo.cid, groupVo.name);
                break;
            case R.id.chat_remove:
                deleteDepartmentGroup(groupVo.orgId, groupVo.departmentId);
                break;
            case R.id.group_notice:
                DotClickReporter.report(UsageEvents.ordinarygroupAnnouncementClick);
                DotClickReporter.report(CodeTable.groupNoticeClick);
                GroupNoticeActivity.start(GroupChatDetailActivity.this, "" + groupVo.cid);
                break;
            case R.id.group_code:
                DotClickReporter.report(UsageEvents.ordinarygroupCodeClick);
                MyCodeActivity.start(GroupChatDetailActivity.this, groupVo.cid);
                break;
            case R.id.delete_member:
                // This screen starts member selection with request code 1000.
                SelectMemberActivity.startSelectForResult(GroupChatDetailActivity.this, chatId, 6, 1000);
                break;
            case R.id.chat_robot_item:
                // isAdmin is whatever the last updateRobotItemVisibility call computed.
                RobotListActivity.start(GroupChatDetailActivity.this, groupVo.orgId, groupVo.cid, isAdmin);
                break;
            case R.id.quit_group:
                // The dialog is built on each open, as its title is read only when it is first
                // shown. Its title is fixed by whether the user is the creator at that moment.
                // Prevents stacking a second show on a dialog that is already open.
                if (quitDialog != null && quitDialog.isShowing()) {
                    break;
                }
                quitDialog = new CommonDialog(GroupChatDetailActivity.this, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        quitOrDestroyGroup();
                    }
                });
                if (!TextUtils.isEmpty(groupVo.createId)
                        && groupVo.createId.equals(currentUid)) {
                    quitDialog.setTitleText(getString(R.string.sure_to_destroy));
                } else {
                    quitDialog.setTitleText(getString(R.string.sure_to_quit));
                }
                quitDialog.show();
                break;
        }
    }

    /**
     * Events flagged isBackMask are ignored. The other flags are checked one by one, so a single
     * event can trigger several updates and relayouts.
     */
    @Override
    public void onEventMainThread(EventConversationChange event) {
        if (event.isBackMask) {
            return;
        }
        // The type texts come from the groupVo already held; it is not reloaded here.
        if (event.isModifyType) {
            updateGroupTypeView();
            if (groupVo != null && (groupVo.isDepartmentGroup() || groupVo.isNative())) {
                disposables.add(AppDataManager.getInstance().getImDataSource().loadGroupRobots(groupVo.orgId, groupVo.cid)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(new io.reactivex.functions.Consumer<ArrayList<GroupRobotVo>>() {
                            @Override
                            public void accept(ArrayList<GroupRobotVo> groupRobotVos) throws Exception {
                                updateRobotItemVisibility();
                            }
                        }, error -> { }));
            } else {
                // Groups that are neither department nor native hide the robot entry without a
                // network request.
                robotItemView.setVisibility(View.GONE);
            }
        }
        if (event.isModifyName) {
            groupNameView.setText(groupVo.name);
        }
        if (event.isModifyCreator) {
            // Reloading groupVo first lets the layout put the new creator at the front and badge
            // them.
            refreshJoinViews();
            layoutMemberAvatars();
        }
        if (event.kickoutMemberIdList != null) {
            // Removes the first member matching each id and ignores ids that are not found; the
            // break stops the for-each right after the removal, before it can throw
            // ConcurrentModificationException.
            for (String id : event.kickoutMemberIdList) {
                for (GroupMemberVo member : members) {
                    if (member.uid.equals(id)) {
                        members.remove(member);
                        break;
                    }
                }
            }
            layoutMemberAvatars();
        }
        if (event.addMemberList != null) {
            // New members are appended at the end; the relayout still moves the creator to the
            // front.
            members.addAll(event.addMemberList);
            layoutMemberAvatars();
        }
        if (event.modifyGroupSetting) {
            // Settings such as join-only-admin live on groupVo, so it is reloaded before the join
            // entries and avatars are redrawn.
            refreshJoinViews();
            layoutMemberAvatars();
        }
    }
}
