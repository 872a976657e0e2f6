/*
 * A hub screen where each entry reports analytics and then opens another screen, shares an invite
 * link or sends SMS invites. onCreate reads the entry type from the "type" extra, with a default
 * of 2, and uses it to decide the title and whether other_layout shows. onCreate also builds the
 * invite link and filters the account's organizations for the member-adding entry. onClick picks
 * the analytics events by entry type before acting. SMS invites return through onActivityResult
 * under the request code they were launched with.
 */
package com.belrebex.qoffice.biz.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.thirdparty.QqShareHelper;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ViewVisibilityUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import com.belrebex.qoffice.biz.contacts.InvitingPeopleActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeDoalogActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.especially.EspeciallyListActivity;
import com.belrebex.qoffice.biz.main.frequent.FrequentListActivity;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.tag.list.TagListActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.service.ShareLauncher;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 */

public class AddFriendsActivity extends SwipeBackActivity {

    @BindView(R.id.qq_invite)
    ItemMenuView qqInvite;
    @BindView(R.id.weixin_invite)
    ItemMenuView weixinInvite;
    @BindView(R.id.ll_invite_other)
    LinearLayout llInviteOther;
    @BindView(R.id.mingpian_red_dot)
    ImageView redDot;
    @BindView(butterknife.R.id.title)
    TextView titleTv;

    /**
     * onCreate overwrites this from the "type" extra. Any value other than 2 makes onClick report
     * the extra ADD_MENU events.
     */
    private int entryType = 2;

    /**
     * Built in onCreate, this is the link shared by both the qq_invite and weixin_invite entries.
     */
    private String inviteUrl;
    private String userName;
    /**
     * Kept as a field so the item click handler can dismiss the dialog it belongs to.
     */
    ListDialog orgDialog;

    /**
     * Works on the organizations filtered in onCreate. With none it does nothing, with exactly one
     * it goes straight to handleOrgJoinState, and with two or more it opens a picker whose item
     * position indexes that same list.
     */
    private void showOrgPicker() {
        if (CollectionUtils.isNotEmpty(organizations)) {
            if (organizations.size() == 1) {
                handleOrgJoinState(organizations.get(0));
            } else {
                orgDialog = new ListDialog(this, getString(R.string.select_org), organizations);
                orgDialog.setItemClickListener((parent, view, position, id) -> {
                    OrganizationVo vo = organizations.get(position);
                    handleOrgJoinState(vo);
                    orgDialog.dismiss();
                });
                orgDialog.show();
            }
        }
    }

    /**
     * Fetches this organization's invite status and branches on it: 1 shows a phone-call dialog, 2
     * opens InvitingPeopleActivity, 3 opens AddUserActivity, and other values do nothing. The
     * subscription joins disposables. Errors and completion trigger nothing, so a failed lookup
     * opens no screen.
     */
    private void handleOrgJoinState(final OrganizationVo organization) {
        disposables.add(AppDataManager.getInstance().getContactsDataSource().getInviteStatus(organization.id)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Integer status) {
                        switch (status) {
                            case 1:
                                AppUtils.callPhoneDialog(AddFriendsActivity.this, getString(R.string.inviting_people_to_join_org_title));
                                break;
                            case 2:
                                InvitingPeopleActivity.start(AddFriendsActivity.this, organization.id, 0L, organization.name);
                                break;
                            case 3:
                                AddUserActivity.start(AddFriendsActivity.this, organization.id, 0L, organization.name);
                                break;
                            default:
                                break;
                        }
                    }
                }));

    }

    /**
     * Callers pass 2 for the friends-only layout; see onCreate for what other values change.
     */
    public static void start(Activity activity, int entryType) {
        Intent intent = new Intent(activity, AddFriendsActivity.class);
        intent.putExtra("type", entryType);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one the sms_invite entry passes to
        // SelectPersonActivity.launchPlain. Users chosen there arrive under "userList" and go to
        // sendSmsToUsers with a text built from userName and shareBaseUrl. Only a list that
        // CollectionUtils reports as non-empty is passed on.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                List users = (List) IntentWrapper.getExtra(data, "userList");
                if (CollectionUtils.isNotEmpty(users))
                    AppUtils.sendSmsToUsers(this, users, getString(R.string.sms_invite_content, userName, UrlConfig.shareBaseUrl));
            }
        }
    }

    @Override
    @OnClick({R.id.add_people, R.id.number_layout, R.id.create_team, R.id.sms_invite,
            R.id.weixin_invite, R.id.qq_invite, R.id.add_book_layout, R.id.add_frequent,
            R.id.add_especially, R.id.qrcode_card, R.id.back, R.id.add_tag, R.id.scanning_layout})
    public void onClick(View view) {
        // Most branches report a CodeTable event, then the matching ADD_MENU event when entryType
        // is not 2, then act. scanning_layout, add_book_layout and number_layout instead choose
        // between a FRIENDS and an ADD_MENU event by entry type, and number_layout reports no
        // CodeTable event. add_tag reports only its CodeTable event, and back reports nothing.
        switch (view.getId()) {
            case R.id.qrcode_card:
                //二维码名片
                DotClickReporter.report(CodeTable.ADD_FRIENDS_QRCODE_CARD);
                ShowCodeDoalogActivity.start(this);
                // The hidden state is saved under "red_dot_add_friend", the same key onCreate
                // restores from on later visits.
                ViewVisibilityUtils.hideAndSaveState(redDot, "red_dot_add_friend");
                if (entryType != 2) {
                    DotClickReporter.report(UsageEvents.ADD_MENU_QRCODE_CARD);
                }
                break;
            case R.id.scanning_layout:
                //扫描二维码
                DotClickReporter.report(CodeTable.ADD_FRIENDS_SCAN);
                if (entryType == 2) {
                    DotClickReporter.report(UsageEvents.FRIENDS_SCAN);
                } else {
                    DotClickReporter.report(UsageEvents.ADD_MENU_SCAN);
                }
                QrcodeActivity.openCameraWithPermission(this);
                break;
            case R.id.add_book_layout:
                DotClickReporter.report(CodeTable.ADD_FRIENDS_CONTACTS);
                if (entryType == 2) {
                    DotClickReporter.report(UsageEvents.FRIENDS_ADD_CONTACTS);
                } else {
                    DotClickReporter.report(UsageEvents.ADD_MENU_CONTACTS);
                }
                AddContactsFriendActivity.start(this);
                break;
            case R.id.number_layout:
                if (entryType == 2) {
                    DotClickReporter.report(UsageEvents.FRIENDS_SEARCH_NUMBER);
                } else {
                    DotClickReporter.report(UsageEvents.ADD_MENU_SEARCH_NUMBER);
                }
                FriendsSearchActivity.launch(this, 1);
                break;

            case R.id.back:
                finish();
                break;

            case R.id.sms_invite:

                DotClickReporter.report(CodeTable.ADD_FRIENDS_SMS_INVITE);
                if (entryType != 2) {
                    DotClickReporter.report(UsageEvents.ADD_MENU_SMS_INVITE);
                }
                // The last argument, 1000, is the request code that onActivityResult checks for;
                // the other numbers are passed as they stand.
                SelectPersonActivity.launchPlain(this, 520, 50, 0, 0x45, 1000);
                break;

case R.id.create_team:
    DotClickReporter.report(CodeTable.ADD_FRIENDS_CREATE_TEAM);
    if (entryType != 2) {
        DotClickReporter.report(UsageEvents.ADD_MENU_CREATE_TEAM);
    }
    CreateTeamActivity.start(this);
    break;

case R.id.add_people:
    DotClickReporter.report(CodeTable.ADD_FRIENDS_PEOPLE);
    if (entryType != 2) {
        DotClickReporter.report(UsageEvents.ADD_MENU_PEOPLE);
    }

    // If onCreate found no qualifying organization, this does nothing.
    showOrgPicker();
    break;

case R.id.add_frequent:
    DotClickReporter.report(CodeTable.ADD_FRIENDS_FREQUENT);
    if (entryType != 2) {
        DotClickReporter.report(UsageEvents.ADD_MENU_FREQUENT);
    }
    FrequentListActivity.start(this);
    break;
case R.id.add_especially:
    DotClickReporter.report(CodeTable.ADD_FRIENDS_ESPECIALLY);
    if (entryType != 2) {
        DotClickReporter.report(UsageEvents.ADD_MENU_ESPECIALLY);
    }
    EspeciallyListActivity.start(this);
    break;
case R.id.add_tag:
    DotClickReporter.report(CodeTable.ADD_FRIENDS_TAG);
    TagListActivity.start(this);
    break;
case R.id.qq_invite:
    DotClickReporter.report(CodeTable.ADD_FRIENDS_QQ_INVITE);
    if (entryType != 2) {
        DotClickReporter.report(UsageEvents.ADD_MENU_QQ_INVITE);
    }
    // Shares inviteUrl with a title and text formatted from userName, with the fourth argument
    // left empty.
    QqShareHelper.getInstance().shareWebPage(this,
            getString(R.string.other_invite_title, userName),
            getString(R.string.other_invite_content, userName),
            "", inviteUrl
    );
    break;
case R.id.weixin_invite:
    DotClickReporter.report(CodeTable.ADD_FRIENDS_WEIXIN_INVITE);
    if (entryType != 2) {
        DotClickReporter.report(UsageEvents.ADD_MENU_WEIXIN_INVITE);
    }
    // Uses the same title, text and link as the qq_invite branch, passed with a true flag.
    ImageShareUtil.getInstance().share(
            this,
            true,
            getString(R.string.other_invite_title, userName),
            getString(R.string.other_invite_content, userName),
            "", inviteUrl);
    break;
        }
    }

    /**
     * Assigned in onCreate, before any click can reach showOrgPicker.
     */
    private List<OrganizationVo> organizations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        // hide the share entries when no share service is registered
        if (com.sankuai.waimai.router.Router.getService(ShareLauncher.class, "share") == null){
            weixinInvite.setVisibility(View.GONE);
            qqInvite.setVisibility(View.GONE);
        }
        // The uid goes in as it is, while the name is URL-encoded with the platform default
        // charset. For example, uid 42 and name "a b&c" give sharePageUrl +
        // "?uid=42&userName=a+b%26c".
        inviteUrl = UrlConfig.sharePageUrl + "?uid=" +
                AccountManager.getInstance().getUid() +
                "&userName=" + URLEncoder.encode(AccountManager.getInstance().getUserName());
        userName = AccountManager.getInstance().getUserName();
        // A missing extra keeps the default of 2.
        entryType = getIntent().getIntExtra("type", 2);
        // Type 2 hides other_layout and uses the add_friends title; any other value shows that
        // section under the add title.
        if (entryType == 2) {

            findViewById(R.id.other_layout).setVisibility(View.GONE);
            titleTv.setText(R.string.add_friends);
        } else {
            findViewById(R.id.other_layout).setVisibility(View.VISIBLE);
            titleTv.setText(R.string.add);
        }
        // Re-applies the red-dot state saved when qrcode_card was last tapped.
        ViewVisibilityUtils.restoreVisibility(redDot, "red_dot_add_friend");
        // When OrgTypeManager reports no org ids, the QR card entry is hidden whatever the entry
        // type.
        if (OrgTypeManager.getInstance().hasNoOrgIds()) {
            findViewById(R.id.qrcode_card).setVisibility(View.GONE);
        }
        // Only organizations with modifyInfo set and industryType 0 are kept. That list decides
        // whether add_item is visible and is what showOrgPicker offers. If the account returns no
        // organizations, it stays empty and add_item is hidden.
        organizations = new ArrayList();
        List<OrganizationVo> organizations1 = AccountManager.getInstance().getOrganizations();
        if (CollectionUtils.isNotEmpty(organizations1)) {
            for (OrganizationVo organizationVo : organizations1) {
                if (organizationVo.modifyInfo && organizationVo.industryType == 0) {
                    organizations.add(organizationVo);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(organizations)){
            findViewById(R.id.add_item).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.add_item).setVisibility(View.GONE);
        }
        // Reported on each creation of the screen, whatever the entry type.
        DotClickReporter.report(CodeTable.ADD_FRIENDS_SHOW);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friends;
    }


}
