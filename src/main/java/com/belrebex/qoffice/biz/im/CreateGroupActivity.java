/*
 * Lets the current user review a chosen member list, name a group and create it. Members arrive
 * through start's intent. onCreate moves the user to the front of the list, then updateGroupType
 * derives groupType and orgId, and updateMemberViews redraws the avatars and type text from those
 * fields. Members are added or removed, and the type is picked, in other screens whose results
 * return to onActivityResult under request codes 1, 2 and 3. Submit sends members, name, groupType
 * and orgId to the IM data source and opens the new chat on success.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CreateGroupActivity extends SwipeBackActivity {

    @BindView(R.id.group_name)
    NoneEmojiEditText groupName;
    @BindView(R.id.group_all_layout)
    TextView         groupAllLayout;
    @BindView(R.id.avatar_layout)
    LinearLayout     avatarLayout;
    @BindView(R.id.add_new_member)
    FontIcon         addNewMember;
    @BindView(R.id.delete_member)
    FontIcon         deleteMember;
    @BindView(R.id.group_type_name)
    TextView         groupTypeName;
    @BindView(R.id.group_desc)
    TextView         groupDesc;

    /**
     * Working list shared by every handler and changed in place by onActivityResult. Both update
     * methods read it, so each membership change must be followed by updateGroupType and then
     * updateMemberViews.
     */
    private ArrayList<UserVo> members;
    private String         groupNameText;
    /**
     * updateGroupType only produces 0 (normal) or 5 (internal to orgId), and updateMemberViews
     * treats any non-zero value as internal. Request 3 copies whatever type the type screen
     * returns.
     */
    private int            groupType;
    private long            orgId;


    /**
     * The name may be empty, in which case onCreate builds a default. The mail object is only read
     * back after creation succeeds, to open the chat with it.
     */
    public static final void start(Context context, ArrayList<UserVo> members,String name, MailShareVO mailShareVO) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        IntentWrapper.putExtra(intent, "data", members);
        intent.putExtra("name",name);
        intent.putExtra("mail",mailShareVO);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the avatar row from scratch and refreshes the member count and type texts. It reads
     * groupType and orgId, so updateGroupType must run first.
     */
    private void updateMemberViews() {
        int count = members.size();
        avatarLayout.removeAllViews();
        groupAllLayout.setText(getString(R.string.group_members, String.valueOf(count)));
        int totalMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
        int avatarWidth = getResources().getDimensionPixelSize(R.dimen.member_avatar_size);
        int avatarRight = getResources().getDimensionPixelSize(R.dimen.group_avatar_margin);

        // room for avatars, leaving two slots for the add and delete buttons
        int totalAvatarCount = (getResources().getDisplayMetrics().widthPixels - totalMargin - (avatarWidth + avatarRight) * 2) / (avatarWidth + avatarRight);
        // Example: a 1080px screen with 2×32px margins and 100px avatars plus 20px gaps gives
        // (1080-64-240)/120 = 6 slots, so at most six avatars are drawn and any further members
        // are only counted.
        count = count > totalAvatarCount ? totalAvatarCount : count;
        // 设置最后一个添加成员的margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addNewMember.getLayoutParams();
        // The add button's margin is set before avatarRight may be widened below, so it always
        // keeps the base gap.
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.group_avatar_margin);
        if (count == totalAvatarCount) {
            // When the row is full, spare width is spread over the gaps. With the numbers above it
            // is (1080-64-800-20)/6 = 32px per avatar instead of 20.
            avatarRight = (getResources().getDisplayMetrics().widthPixels - totalMargin - (count + 2) * avatarWidth - avatarRight) / count;
        }
        for (int i = 0; i < count; i++) {
            View avatarView = createAvatarView(String.valueOf(members.get(i).uid), members.get(i).name, avatarRight);
            avatarLayout.addView(avatarView);
        }

        if (groupType == 0) {
            groupTypeName.setText(getString(R.string.group_type_normal));
            // Collects the distinct organisations, among those the current user belongs to, of
            // every other member. More than one means the members come from several companies, and
            // the explanatory text says so.
            Set<Long> set = new HashSet<>();
            for (UserVo mem : members) {
                if (mem.uid != Long.valueOf(AccountManager.getInstance().getUid())
                        && AccountManager.getInstance().isInOrgIds(mem.orgId)) {
                    set.add(mem.orgId);
                }
            }

            if (set.size() > 1) {
                groupDesc.setText("群成员均来自不同企业，已为你选择普通群");
            } else {
                groupDesc.setText("");
            }
        } else {
            String orgName = AccountManager.getInstance().getOrgName(orgId);
            groupTypeName.setText(getString(R.string.group_type_native) + "(" + orgName + ")");
            // orgName comes from the user's own organisations, keyed by orgId, which is either
            // derived by updateGroupType or returned from the type screen.
            groupDesc.setText("群成员均来自\"" + orgName + "\"，已为你选择更安全的内部群。内部群仅内部人员可入群，离职人员自动退群");
        }

    }

    /**
     * 更新群类型
     */
    private void updateGroupType() {
        // Cleared first, so every outcome except a single shared organisation leaves orgId at 0.
        orgId = 0;
        boolean mark = false;
        Set<Long> set = new HashSet<>();
        for (UserVo member : members) {
            if (member.uid == Long.valueOf(AccountManager.getInstance().getUid())) {
                continue;
            }
            // Any other member without a positive orgId stops the scan and forces a normal group,
            // whatever the other members are.
            if (member.orgId <= 0) {
                mark = true;
                break;
            }

            // Organisations the current user is not part of are ignored, so they neither qualify
            // nor block an internal group.
            if (AccountManager.getInstance().isInOrgIds(member.orgId)) {
                set.add(member.orgId);
            }
        }

        if (mark) {
            groupType = 0;
        } else {
            if (members.size() == 0) {
                groupType = 0;
            } else if (set.size() > 1 || set.size() == 0) {
                groupType = 0;
            } else {
                groupType = 5;
                // The set holds exactly one id here, so the loop just extracts it.
                for (Long o : set) {
                    orgId = o;
                }
            }
        }
    }

    /**
     * Inflates one avatar cell with the given right margin, centred horizontally, showing the
     * user's avatar and name.
     */
    protected View createAvatarView(String uid, String userName, int marginRight) {
        View avatarView = View.inflate(this, R.layout.avatar_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = marginRight;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        avatarView.setLayoutParams(layoutParams);
        AvatarImageView avatarImageView = avatarView.findViewById(R.id.user_avatar);
        avatarImageView.setAvatarByUser(userName, uid);
        TextView textView = avatarView.findViewById(R.id.user_name);
        textView.setText(userName);
        return avatarView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // Result of the add-member screen. The returned users are appended, and the
                    // type is recalculated because new members can break a single shared
                    // organisation.
                    List<UserVo> list = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (list != null) {
                        members.addAll(list);
                        updateGroupType();
                        updateMemberViews();
                    }
                }
                break;

                case 2: {
                    List<PinyinMemberAble> list = (List<PinyinMemberAble>) IntentWrapper.getExtra(data, "selectList");
                    if (list != null) {
                        // Removal is ignored if it would leave one member or fewer. Example: 3
                        // members with 2 selected gives 1, so nothing changes.
                        if ((members.size() - list.size()) <= 1) {
                            return;
                        }
                        for (PinyinMemberAble object : list) {
                            // remove depends on how the returned items compare by equals with the
                            // UserVo entries in members.
                            members.remove(object);
                        }
                        updateGroupType();
                        updateMemberViews();
                    }
                }
                break;
                case 3: {
                    // The type screen's choice is applied directly without calling
                    // updateGroupType, so it holds until the next add or remove recalculates it.
                    groupType = data.getIntExtra("type", 0);
                    orgId = data.getLongExtra("orgId", 0);
                    updateMemberViews();
                }
                break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty or missing member list closes the screen before any view is touched.
        members = (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "data");
        if (members == null || members.size() == 0) {
            finish();
            return;
        }
        groupNameText = getIntent().getStringExtra("name");

        if (TextUtils.isEmpty(groupNameText)) {
            // The default name is used both as the field hint and as the fallback name when
            // submitting with an empty field.
            groupNameText = getString(R.string.default_group, AccountManager.getInstance().getUserName());
        }

        groupName.setHint(groupNameText);

        // move the current user to the front of the list
        UserVo remove = null;
        for (UserVo group : members) {
            if (group.uid == Long.valueOf(AccountManager.getInstance().getUid())) {
                remove = group;
                // Removing inside the for-each is only safe because of the break right after it.
                // Continuing the loop would throw ConcurrentModificationException.
                members.remove(group);
                break;
            }
        }

        if (remove != null) {
            members.add(0, remove);
        }

        try {
            // Caps the typed group name at 20 characters. Any failure installing the filter is
            // swallowed.
            groupName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } catch (Throwable e) {
        }


        // The type must be derived before the views, which read groupType and orgId.
        updateGroupType();
        updateMemberViews();
    }


    @OnClick({R.id.submit, R.id.group_all_layout, R.id.avatar_layout, R.id.add_new_member, R.id.back, R.id.delete_member, R.id.group_type_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Surrounding whitespace is trimmed, and a blank entry falls back to the default
                // name from onCreate.
                String name = groupName.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    name = groupNameText;
                }
                showProgressDialog();
                List<IUserVo> userVos = new ArrayList<>();
                for (UserVo userVo : members) {
                    userVos.add(userVo);
                }
                // groupType and orgId are sent as they stand, including a type picked manually via
                // request 3. The progress dialog is hidden on both error and success.
                AppDataManager.getInstance().getImDataSource().createGroup(userVos, name, groupType , orgId, new DataCallback2<String>(CreateGroupActivity.this) {

                    @Override
                    public void onException(final int errorCode, String message) {
                        super.onException(errorCode, message);
                        hideProgressDialog();
                    }


                    @Override
                    protected void onDataSuccess(final String groupId) {
                        hideProgressDialog();
                        // Opens the new group's chat with the mail object passed to start, then
                        // closes this screen.
                        ChatDetailActivity.openChatWithMail(CreateGroupActivity.this, groupId, 2, (MailShareVO) getIntent().getParcelableExtra("mail"));
                        finish();
                    }
                });
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.add_new_member:
                // The picker receives the current members, and its result comes back through case
                // 1 of onActivityResult.
                SelectPersonActivity.launchForResult(CreateGroupActivity.this, 19, 2, 369, members, 1);
                break;
            case R.id.group_all_layout:
            case R.id.avatar_layout:
            case R.id.delete_member:
                // The current user is left out of the removable list, so they cannot remove
                // themselves from the group.
                List<PinyinMemberAble> list = new ArrayList<>();
                for (UserVo userVo : members) {
                    if (AccountManager.getInstance().getUid().equals(userVo.getUid())) {
                        continue;
                    }
                    list.add(userVo);
                }
                CommonSearchActivity.start(this, list, null, 2);
                break;

            case R.id.group_type_layout:
                // Passes the current type and orgId so the type screen can show them. Its choice
                // returns through case 3.
                CreateGroupTypeActivity.startWithUsers(this, members, groupType, orgId, 3);
                break;
        }
    }
}
