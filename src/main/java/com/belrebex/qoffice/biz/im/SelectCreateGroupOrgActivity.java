/*
 * Screen that lists organizations and applies the chosen one either to a user selection or to an
 * existing group. When users are passed in (startWithUsers), a click splits the members by
 * organization and hands the check to RemovalCheckTask on a background thread. Without users
 * (startForOrgs), it asks the IM data source for the members outside the organization, using
 * GroupMembersObserver. Either path may go through showRemoveConfirm, and the result carries the
 * org id under "orgId". RxJava subscriptions go into the inherited disposables.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.OrganizationAdapter;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择企业
 */
public class SelectCreateGroupOrgActivity extends SwipeBackActivity implements
        AdapterView.OnItemClickListener {

    @BindView(R.id.select_list)
    ListView selectList;
    private List<OrganizationVo> orgs;
    private OrganizationAdapter orgAdapter;
    private long groupId;
    /**
     * Null when the screen is started through startForOrgs. Otherwise the removal check clears it
     * and refills it with the kept members before finishing.
     */
    List<UserVo> selectedUsers;
    /**
     * Copy of the users passed in, kept separately so that clearing and refilling selectedUsers
     * does not lose the full member list used for the split.
     */
    List<UserVo> memberUsers = new ArrayList<>();

    public static void startForOrgs(Activity context, List<OrganizationVo> datas, long groupId, int requestCode) {
        Intent i = new Intent(context, SelectCreateGroupOrgActivity.class);
        IntentWrapper.putExtra(i, "data", datas);
        i.putExtra("groupId", groupId);

        context.startActivityForResult(i, requestCode);
    }

    public static void startWithUsers(Activity context, List<OrganizationVo> datas, List<UserVo> users, int requestCode) {
        Intent i = new Intent(context, SelectCreateGroupOrgActivity.class);
        IntentWrapper.putExtra(i, "data", datas);
        IntentWrapper.putExtra(i, "user", users);

        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        orgs = (List<OrganizationVo>) IntentWrapper.getExtra(getIntent(), "data");
        selectedUsers = (List<UserVo>) IntentWrapper.getExtra(getIntent(), "user");
        // Defaults to 0 when started with users; only the group-upgrade path reads groupId.
        groupId = getIntent().getLongExtra("groupId", 0);
        if (selectedUsers != null) {
            memberUsers.addAll(selectedUsers);
        }
        orgAdapter = new OrganizationAdapter(this, orgs);
        selectList.setAdapter(orgAdapter);
        selectList.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_create_org;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position < 0 || position >= orgs.size()) {
            return;
        }

        OrganizationVo org = orgs.get(position);
        if (selectedUsers != null) {
            List<Long> usersToRemove = new ArrayList<>();
            Set<Long> users = new HashSet<>();
            // Provisional split: members of the chosen org, plus the current user, go into the
            // kept-id set, and the rest become candidates that RemovalCheckTask re-checks in the
            // database. For example, with A (org 1), B (org 2) and picking org 1, A is kept and B
            // is a candidate.
            for (UserVo u : memberUsers) {
                // the current user is always kept
                if (u.uid == Long.valueOf(AccountManager.getInstance().getUid()).longValue())
                    users.add(u.uid);
                else if (u.orgId != org.id) {
                    usersToRemove.add(u.uid);
                } else {
                    users.add(u.uid);
                }
            }
            SelectCreateGroupOrgActivity activity = this;
            long orgId = org.id;
            showProgressDialog();
            // The progress dialog stays up until RemovalCheckRunnable hides it on the UI thread.
            AsyncTask.execute(new RemovalCheckTask(activity, usersToRemove, orgId, users));
        } else {
            showProgressDialog();
            GroupMembersObserver observer = new GroupMembersObserver(this, org.id);
            // The observer runs on the main thread; it hides the dialog and then either asks for
            // confirmation or upgrades directly.
            AppDataManager.getInstance().getImDataSource().getMembersOutsideOrg(groupId, org.id).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(observer);
            disposables.add((io.reactivex.disposables.Disposable) observer);
        }
    }

    /**
     * Collects the user ids (an empty list for null or empty input) and asks the data source to
     * change the group to type code 5 for this org. Success finishes with the org id; failure
     * shows the error message as a toast.
     */
    final void upgradeToOrgGroup(final long orgId, List<GroupUser> users) {
        ArrayList<String> userIds = new ArrayList<>();
        if (users != null && users.size() > 0) {
            for (GroupUser u : users) {
                userIds.add(u.getUserId());
            }
        }

        showProgressDialog();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {

            @Override
            public void onComplete() {
                hideProgressDialog();
                finishWithOrgId(orgId);
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ErrorHandler.dispatchError(e, (code, msg) -> showToast(msg));
            }

        };
        AppDataManager.getInstance().getImDataSource().changeGroupType(groupId, 5, orgId, userIds).compose(RxSchedulers.applyIoCompletable()).subscribeWith(observer);
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Returns RESULT_OK with the chosen organization id under "orgId" and closes the screen.
     */
    final void finishWithOrgId(long orgId) {
        Intent intent = new Intent();
        intent.putExtra("orgId", orgId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a non-cancelable dialog whose text includes the count of users to remove and whose
     * custom view lists their avatars and names. Tapping the view opens SelectAllMemberActivity
     * with the full list, and the confirm button runs confirmCallback.
     */
    final void showRemoveConfirm(final List<UserVo> users, CommonDialog.ConfirmCallback confirmCallback) {
        int count = users.size();
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleAndDesc("\u5347\u7ea7\u4e3a\u5185\u90e8\u7fa4",
                "\u5347\u7ea7\u4e3a\u5185\u90e8\u7fa4\uff0c\u5c06\u79fb\u9664\u7fa4\u5185\u4e0d\u5c5e\u4e8e\u6240\u9009\u4f01\u4e1a\u7684"
                + count + "\u4eba");

        final View view = View.inflate(this, R.layout.remove_person, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAllMemberActivity.start(SelectCreateGroupOrgActivity.this, users);
            }
        });
        LinearLayout group = (LinearLayout) view.findViewById(R.id.layout);

        for (int i = 0; i < count; i++) {
            UserVo vo = users.get(i);
            View item = View.inflate(this, R.layout.remove_avatar_item, null);
            AvatarImageView avatarView = (AvatarImageView) item.findViewById(R.id.user_avatar);
            TextView textView = (TextView) item.findViewById(R.id.user_name);
            avatarView.setAvatarByUser(vo.getName(), vo.getUid());
            textView.setText(vo.getName());
            group.addView(item);
            // The break comes after the item is added, so at most seven avatars appear: with 10
            // users, items are added for i = 0 to 6 and the loop stops at i = 6.
            if (i >= 6) {
                break;
            }
        }

        dialog.setCustomViewWithMargin(view, 0);
        dialog.setCancelable(false);
        dialog.setConfirmText("\u786e\u5b9a\u79fb\u9664");
        dialog.setConfirmListener(confirmCallback);
        dialog.show();
    }
}
