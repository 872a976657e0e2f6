/*
 * Picks a group's type, either 0 or type 5 bound to one organization, in two modes told apart by
 * whether the "data" user list is present. With no list it changes an existing group, given by
 * groupId, through changeGroupType and finishes on success. With a list it only works out type and
 * orgId and hands them back through complete(). Type 5 needs one org: a single candidate org leads
 * to a member split and a removal dialog, run by GroupUsersObserver or MemberSplitTask and its
 * callbacks, which write users, type and orgId back here. Several orgs open
 * SelectCreateGroupOrgActivity under request code 1.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CreateGroupTypeActivity extends SwipeBackActivity {
    /**
     * Candidate orgs, filled once in onCreate. Later branches check its size, and exactly one
     * entry lets type 5 be applied without asking which org.
     */
    List<OrganizationVo> orgs = new ArrayList();
    @BindView(R.id.normal_group_duigou)
    FontIcon normalGroupDuigou;
    @BindView(R.id.native_group_duigou)
    FontIcon nativeGroupDuigou;
    @BindView(R.id.org_name)
    TextView orgName;


    /**
     * Members of a group being created; null means an existing group is being changed.
     * MemberSplitCallback and RemoveConfirmListener replace its contents with the kept members.
     */
    ArrayList<UserVo> users;
    /**
     * Current type as passed in, 0 by default; set to 0 or 5 before complete() reports it.
     */
    int type;
    /**
     * Org for type 5. A value of 0 or less means none is chosen yet, which is why the type 5
     * branch goes looking for one.
     */
    long orgId;
    private long groupId;

    /**
     * Upgrades the existing group to type 5 under orgId. The users are the members
     * GroupUsersObserver found outside that org, and only their string ids are sent.
     */
    void upgradeToOrgGroup(long orgId, List<GroupUser> users) {
        ArrayList<String> ids = new ArrayList<>();
        // Null or empty input sends an empty id list, as when the server reports no members
        // outside the org.
        if (users != null && users.size() > 0) {
            for (GroupUser vo : users) {
                ids.add(vo.getUserId());
            }
        }
        showProgressDialog();
        final Completable completable = AppDataManager.getInstance().getImDataSource().changeGroupType(this.groupId, 5, orgId, ids);
        // Both outcomes hide the progress dialog first. Only success closes the screen; an error
        // is shown as a toast and the screen stays open, so the user can try again.
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideProgressDialog();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ErrorHandler.dispatchError(e, (code, msg) -> {
                    CreateGroupTypeActivity.this.showToast(msg);
                });
            }
        };
        completable.compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        // Tracked with the activity's other subscriptions, so the pending call is tied to this
        // screen.
        disposables.add(observer);
    }


    @OnClick({R.id.normal_group, R.id.native_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal_group:
                // Already type 0: close without sending anything.
                if (type == 0) {
                    finish();
                    return;
                }
                // Existing group: change it on the server to type 0, with org 0 and no member ids,
                // then finish on success.
                if (users == null) {
                    showProgressDialog();
                    final Completable completable = AppDataManager.getInstance().getImDataSource().changeGroupType(this.groupId, 0, 0, new ArrayList<>());
                    DisposableCompletableObserver observer = new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            hideProgressDialog();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorHandler.dispatchError(e, (code, msg) -> {
                                CreateGroupTypeActivity.this.showToast(msg);
                            });
                        }
                    };
                    completable.compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
                    disposables.add(observer);
                } else {
                    // Group being created: just report type 0 back.
                    type = 0;
                    complete();
                }
                break;
            case R.id.native_group:
                // Already type 5: nothing to change.
                if (type == 5) {
                    finish();
                    return;
                }
                // An org is already known, so type 5 is reported with it straight away.
                if (orgId > 0) {
                    type = 5;
                    complete();
                } else {
                    if (users != null) {
                        // Group being created, with one candidate org. The current user and
                        // members whose orgId matches are kept, and the rest go to
                        // MemberSplitTask, which checks them against the contacts store off the
                        // main thread. Example: oid 7, self in org 3, B in org 7, D in org 9 gives
                        // ids {self, B} and outsideIds [D].
                        if (orgs.size() == 1) {
                            long oid = orgs.get(0).id;
                            List<Long> outsideIds = new ArrayList<>();
                            Set<Long> ids = new HashSet<>();
                            for (UserVo vo : users) {
                                // The account uid is a string, so it is parsed before it is
                                // compared with the numeric uid. The current user is kept whatever
                                // their org.
                                if (vo.uid == Long.valueOf(AccountManager.getInstance().getUid()).longValue()) {
                                    ids.add(vo.uid);
                                    continue;
                                }
                                if (vo.orgId != oid) {
                                    outsideIds.add(vo.uid);
                                } else {
                                    ids.add(vo.uid);
                                }
                            }
                            showProgressDialog();
                            AsyncTask.execute(new MemberSplitTask(this, outsideIds, oid, ids));
                        } else {
                            // Several orgs: the picker returns its choice to onActivityResult
                            // under request code 1.
                            SelectCreateGroupOrgActivity.startWithUsers(CreateGroupTypeActivity.this, orgs, users, 1);
                        }
                    } else {
                        // Existing group with one org: ask the server for the members outside it.
                        // GroupUsersObserver then either shows the removal dialog or upgrades the
                        // group directly.
                        if (orgs.size() == 1) {
                            long oid = orgs.get(0).id;
                            showProgressDialog();
                            Observable<List<GroupUser>> users = AppDataManager.getInstance().getImDataSource().getMembersOutsideOrg(this.groupId, oid);
                            GroupUsersObserver observer = new GroupUsersObserver(this, oid);
                            users.compose(RxSchedulers.applyIoMainObservable()).subscribe(observer);
                            disposables.add(observer);
                        } else {
                            SelectCreateGroupOrgActivity.startForOrgs(CreateGroupTypeActivity.this, orgs, this.groupId, 1);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows a confirm dialog listing the members to be removed. The description carries the full
     * count, while the avatar strip is capped. Tapping the strip opens SelectAllMemberActivity
     * with the whole list. The dialog is made non-cancelable, and the given listener is its
     * confirm action.
     */
    final void showRemoveDialog(List<UserVo> users, CommonDialog.ConfirmCallback listener) {
        int size = users.size();
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleAndDesc("升级为内部群", "升级为内部群，将移除群内不属于所选企业的" + size + "人");
        View v = View.inflate(this, R.layout.remove_person, null);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAllMemberActivity.start(CreateGroupTypeActivity.this, users);
            }
        });
        LinearLayout layout = v.findViewById(R.id.layout);
        for (int i = 0; i < size; i++) {
            UserVo vo = users.get(i);
            View view = View.inflate(this, R.layout.remove_avatar_item, null);
            AvatarImageView avatar = view.findViewById(R.id.user_avatar);
            TextView textView = view.findViewById(R.id.user_name);
            avatar.setAvatarByUser(vo.getName(), vo.getUid());
            textView.setText(vo.getName());
            layout.addView(view);
            // The break runs after the view is added, so at most seven avatars appear: with 10
            // users, indexes 0 to 6 are shown.
            if (i >= 6) {
                break;
            }
        }

        dialog.setCustomViewWithMargin(v, 0);
        dialog.setCancelable(false);
        dialog.setConfirmText("确定移除");
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    /**
     * Opens the screen for an existing group without asking for a result. No user list is passed,
     * which selects the mode that changes the group on the server.
     */
    public static final void startForGroup(Activity activity, long groupId, int type, long orgId) {
        Intent intent = new Intent(activity, CreateGroupTypeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen for a group being created. The chosen type and orgId come back through
     * complete() under requestCode.
     */
    public static final void startWithUsers(Activity activity, ArrayList<UserVo> users, int type, long orgId, int requestCode) {
        Intent intent = new Intent(activity, CreateGroupTypeActivity.class);
        IntentWrapper.putExtra(intent, "data", users);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands type and orgId to the caller with RESULT_OK, then closes the screen.
     */
    final void complete() {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the org picker (request code 1) is handled. Its orgId, 0 if
        // absent, becomes the type 5 org and is passed straight on.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 1) {
                    type = 5;
                    orgId = data.getLongExtra("orgId", 0);
                    complete();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Present only when started through startWithUsers; whether it is null decides the mode
        // used by each click branch.
        users = (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "data");
        type = getIntent().getIntExtra("type", 0);
        orgId = getIntent().getLongExtra("orgId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        // Candidate orgs come from the other members' orgs that the current account also belongs
        // to. The TreeSet keeps them sorted and drops duplicates: members in orgs 9, 4 and 4, with
        // the account in 4 and 9, give 4 then 9.
        if (users != null) {
            TreeSet<Long> oids = new TreeSet<>();
            for (UserVo vo : users) {
                if (AccountManager.getInstance().getUid().equals(String.valueOf(vo.uid))) {
                    continue;
                }
                if (!AccountManager.getInstance().isInOrgIds(vo.orgId)) {
                    continue;
                }

                oids.add(vo.orgId);
            }
            // No shared org leaves nothing to upgrade to, so the screen closes.
            if (oids.size() == 0) {
                finish();
                return;

            } else {
                for (long id : oids) {
                    OrganizationVo vo = AccountManager.getInstance().findOrganization(id);
                    // Ids without a known organization are skipped, so orgs can still end up
                    // empty.
                    if (vo != null) {
                        orgs.add(vo);
                    }
                } 
            }
        } else {
            orgs.addAll(AccountManager.getInstance().getOrganizations());
        }

        // Nothing to choose from: close before touching the views.
        if (orgs.size() == 0) {
            finish();
            return;
        }

        updateTypeCheck(type);
        // A preset org shows its name. Otherwise a name appears only when a single candidate org
        // leaves no choice.
        if (orgId > 0) {
            String name = AccountManager.getInstance().getOrgName(orgId);
            orgName.setText(name);
        } else {
            if (orgs.size() == 1) {
                orgName.setText(orgs.get(0).name);
            }
        }
    }


    // type 5 marks the internal group, any other value the normal group
    private void updateTypeCheck(int type) {
        // INVISIBLE rather than GONE keeps the space of both marks, so the rows do not shift.
        if (type == 5) {
            normalGroupDuigou.setVisibility(View.INVISIBLE);
            nativeGroupDuigou.setVisibility(View.VISIBLE);
        } else {
            normalGroupDuigou.setVisibility(View.VISIBLE);
            nativeGroupDuigou.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_group_type;
    }
}
