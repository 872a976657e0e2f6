/*
 * Shows the detail screen for one person and picks its content fragment and header layout from
 * whatever the launching intent carries: a router uid and name, a uid or phone with an org and
 * source, a cloud contact, or a mail address. onCreate runs parseIntent, which sends the user to
 * their own detail screen when the target is themselves. Otherwise it inflates the layout, binds
 * the views and runs loadData. loadData tries, in order, the cloud contact, colleagues found in
 * the local contacts (grouped by org), the friends list, and then the tribe, simple-user, mail and
 * plain fallbacks. The fields uid, phone, name, orgId, orgUserMap and currentUsers are shared by
 * these steps and merged through fillFields, and the header reads them only when updateHeader or
 * selectOrgId pushes them. The EventBus is registered only after parseIntent succeeds, and its
 * events either close the screen or rerun loadData.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventCloudContactDelete;
import com.belrebex.core.eventbus.EventPerson;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.core.widget.GuideView;
import com.belrebex.protocol.contacts.RelationUser;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.especially.EspeciallyDataSource;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.persondetail.fragment.CloudContactFragment;
import com.belrebex.qoffice.biz.persondetail.fragment.NewSinFragment;
import com.belrebex.qoffice.biz.persondetail.fragment.NotColleagueIsFriendsFragment;
import com.belrebex.qoffice.biz.persondetail.fragment.NotColleagueNotFriendsFragment;
import com.belrebex.qoffice.biz.persondetail.fragment.PersonalMailFragment;
import com.belrebex.qoffice.biz.persondetail.view.PersonDetailHeader;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.RunOnceHelper;

import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Detail screen for one contact, and also the click listener for its own top bar and tip view.
 */
public class PersonDetailActivity extends SwipeBackActivity {

    private FragmentManager fragmentManager;
    /**
     * Set by loadData to the result of loadUserInfo, so it is true only when a colleague record
     * was found and onOrgMapLoaded has already chosen the fragment.
     */
    public boolean hasMatch = false;
    /**
     * The users of the selected org, taken from orgUserMap by selectOrgId, and null when that map
     * has no entry for the org.
     */
    private List<UserVo> currentUsers;
    /**
     * The last fragment given to switchFragment, and the one that onActivityResult forwards
     * results to.
     */
    private Fragment currentFragment;
    private PersonDetailHeader header;
    private CommonDialog confirmDialog;
    private View apTipView;
    private EspeciallyDataSource especiallyManager;

    /**
     * Kept so that onActivityResult can push the users of a newly chosen org into the fragment
     * that is already shown.
     */
    private NewSinFragment newSinFragment;

    private LinearLayout topLayout;
    private FontIcon backButton;
    private View moreButton;

    private String uid;
    private String phone;
    private String name;
    private String mailAddress;
    private String mailName;
    /**
     * A value of 0 means no org has been chosen yet. fillFields replaces it only while it is 0 or
     * less, whereas selectOrgId and the tribe branch of loadData overwrite it directly.
     */
    private long orgId = 0;
    private View editButton;

    // 只有一个简单用户信息的情况
    public boolean isSimpleUser = false;
    /**
     * parseIntent replaces this default on every path. On the non-router path it becomes null when
     * the intent has no FROM_TYPE extra, as with startWithCloudContact and startFromMail.
     */
    private SourceEnum source = SourceEnum.SOURCE_MOBILE;
    private GuideView guideView;

    private FriendEntity friendEntity = null;

    // 本地通讯录信息
    private CloudContactVo cloudContact;
    /**
     * Set to true only by loadData when a cloud contact was passed in. It removes the especially,
     * send-card and frequent items from the menu and adds the delete item.
     */
    private boolean isCloudContact = false;
    /**
     * parseIntent overwrites this with the TRIBE_NAME extra, so it is null when start was called
     * with a null tribe name.
     */
    private String tribeName = "";

    private String virtualCode;
    private String virtualCellPhone;
    private String personalCellPhone;
    /**
     * Maps org id to that person's user rows in the org, in the order returned by the grouping
     * call. An empty map makes onOrgMapLoaded close the screen.
     */
    private Map<Long, List<UserVo>> orgUserMap;

    /**
     * Key 0 holds an org-level entry whose value is the org name, used when a row has no
     * department name or the person has no department rows.
     */
    private Map<Long, String> departNames = new HashMap<>(); // 可管理的部门名

    /**
     * Only the uid lookup in loadUserInfo sets this. While it is true the menu offers no
     * frequent-contact option.
     */
    private boolean hasColleagueFlag = false; //是否是通讯录中的人

    /**
     * Cleared when the relation lookup or the tribe branch shows the friends fragment, which also
     * hides the frequent-contact option.
     */
    private boolean showContactOption = true;

    /**
     * Shows the edit button only when the current user may manage at least one department this
     * person belongs to. This is checked only when uid is set, the account has org ids, and
     * the org is unknown or allows modifyInfo.
     */
    private void refreshDepartNames() {
        long selectOrgId = orgId;
        OrganizationVo orgVo = AccountManager.getInstance().getOrganization(selectOrgId);
        if (!TextUtils.isEmpty(uid) && !OrgTypeManager.getInstance().hasNoOrgIds()
                && (orgVo == null || orgVo.modifyInfo)) {
            departNames = new HashMap<>();
            // -1 means the admin level has not been queried yet. Once a query returns 0 or 5,
            // later rows reuse that value without querying. For example, department A returns 3
            // and is added, department B is queried again and returns 5, and every later
            // department is then added without another query.
            int opFlag = -1;
            List<UserVo> list = ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDepartName(selectOrgId, Long.valueOf(uid));
            if (CollectionUtils.isNotEmptyCollection(list)) {
                for (UserVo userVo : list) {
                    if (opFlag != 0 && 5 != opFlag) {
                        opFlag = AccountManager.getInstance().getAdminLevel(selectOrgId, userVo.departmentId, AccountManager.getInstance().getUserId());
                    }
                    if (5 == opFlag || opFlag == 0
                            || 1 == opFlag || 3 == opFlag) {
                        // A row with a blank department name is stored under key 0 with the org
                        // name, so several such rows collapse into one entry.
                        if (TextUtil.isNullText(userVo.departName)) {
                            departNames.put(0L, AccountManager.getInstance().getOrgName(selectOrgId));
                        } else {
                            departNames.put(userVo.departmentId, userVo.departName);
                        }
                    }
                }
            } else {
                // With no department rows, the admin level is checked at department 0, the org
                // level, and only the org-level entry can be added.
                opFlag = AccountManager.getInstance().getAdminLevel(selectOrgId, 0L, AccountManager.getInstance()
                        .getUserId());
                if (5 == opFlag || opFlag == 0
                        || 1 == opFlag || 3 == opFlag) {
                    departNames.put(0L, AccountManager.getInstance().getOrgName(selectOrgId));
                }
            }
            // Any qualifying department makes the edit button visible, and an empty map hides it.
            if (departNames != null && !departNames.isEmpty()) {
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
            }
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the guide bubble over the short-call row once, tracked under the
     * "EXTRA_VIRTUAL_TIP_FIRST" key. It is skipped when the row is missing or gone, which is why
     * updateHeader calls it only after the header has applied its type.
     */
    private void showCallShortTip() {
        final View callShortItem = findViewById(R.id.call_short_item);
        if (callShortItem == null || callShortItem.getVisibility() == View.GONE) {
            return;
        }

        new RunOnceHelper(PersonDetailActivity.this).runOnceLegacy("EXTRA_VIRTUAL_TIP_FIRST", new RunOnceHelper.ShowCallback() {
            @Override
            public void onRun() {
                showGuide(callShortItem);
            }
        });
    }

    /**
     * The tip stays hidden when no phone is known. Otherwise it is shown only when
     * checkUserHasLogin reports false, and the view change is posted to topLayout so it runs on
     * the UI queue after the callback.
     */
    private void showApTip(long userId, final String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            findViewById(R.id.ap_tip).setVisibility(View.GONE);
            return;
        }
        AppDataManager.getInstance().getContactsDataSource().checkUserHasLogin(userId, new DataCallback2<Boolean>(this) {
            @Override
            public void onDataSuccess(Boolean hasSend) {
                if (!hasSend) {
                    topLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.ap_tip).setVisibility(View.VISIBLE);
                            // Tapping the tip reaches the ap_tip case of onClick, which sends the
                            // install SMS.
                            findViewById(R.id.ap_tip).setOnClickListener(PersonDetailActivity.this);
                        }
                    });
                }
            }
        });

    }

    /**
     * 是否是自己
     *
     * @return 是返回true,不是返回false
     */
    private boolean isSelf(String uid, String mobile, String mail) {
        // Only the first non-blank of uid, mobile and mail is checked. A uid is compared with the
        // account user id, a mobile with the account phone, and a mail asks the "mail" router
        // service, which counts as not self when that service is not registered.
        boolean isMe = false;
        if (!TextUtil.isNullText(uid)) {
            AccountManager am = AccountManager.getInstance();
            isMe = (am.getUserId().equals(String.valueOf(uid)));
        } else {
            if (!TextUtil.isNullText(mobile)) {
                AccountManager am = AccountManager.getInstance();
                isMe = (am.getPhone().equals(mobile));
            } else {
                if (!TextUtil.isNullText(mail)) {
                    MailApi mailApi = Router.getService(MailApi.class, "mail");
                    if (mailApi != null) {
                        isMe = (mailApi.haveAccount(mail));
                    }
                }
            }
        }

        return isMe;
    }

    // 删除通讯录联系人
    private void deleteCloudContact() {
        // Deletes just this contact's id. The loading dialog is dismissed on error, whereas
        // success posts the delete event, shows a toast and finishes the screen.
        showLoadingDialog();
        List<Long> ids = new ArrayList<>();
        ids.add(cloudContact.contactId);

        // subscribeWith returns the observer itself, so it can be added to disposables and be
        // disposed along with the activity.
        disposables.add(AppDataManager.getInstance().getCloudContactsSource().deleteContacts(ids).subscribeWith(new DisposableObserver<Object>() {

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ErrorHandler.dispatchError(e, (code, error) -> {
                    ToastUtils.showTextToast(PersonDetailActivity.this, error);

                });

            }

            @Override
            public void onNext(Object e) {
                EventBus.getDefault().post(new EventCloudContactDelete(cloudContact));
                showToastMessage(getString(R.string.delete_success));
                finish();

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 解析Intent参数
     */
    private boolean parseIntent() {
        // Assigned here, before any switchFragment call, because every fragment swap goes through
        // this manager.
        fragmentManager = getSupportFragmentManager();
        Intent i = getIntent();
        // Router launches use lowercase "name" and "uid" keys and always set the source to
        // SOURCE_NULL. Phone, org, mail and cloud contact extras are not read on this path.
        if (i.getBooleanExtra("isRouter", false)) {
            name = i.getStringExtra("name");
            uid = i.getStringExtra("uid");
            source = SourceEnum.SOURCE_NULL;
        } else {
            isSimpleUser = getIntent().getBooleanExtra("issimpleuser", false);
            uid = getIntent().getStringExtra("UID");
            phone = getIntent().getStringExtra("PHONEEXTRA");
            name = getIntent().getStringExtra("NAME");
            orgId = getIntent().getLongExtra("orgId", 0);
            // 根据不同的来源分别处理
            source = (SourceEnum) getIntent().getSerializableExtra("FROM_TYPE");

            mailAddress = getIntent().getStringExtra("MAMAIL_MAIL");
            // The mail address and mail name both pass through stripQuotes before use. A mail name
            // is then cut at its first '@' only when that '@' is not the first character, so
            // "li@host" becomes "li" while "@li" is kept unchanged.
            mailAddress = PersonDetailActions.stripQuotes(mailAddress);
            mailName = getIntent().getStringExtra("MAIL_NAME");
            mailName = PersonDetailActions.stripQuotes(mailName);
            if (!TextUtil.isNullText(mailName) && mailName.indexOf("@") > 0) {
                mailName = mailName.substring(0, mailName.indexOf("@"));
            }
            tribeName = getIntent().getStringExtra("TRIBE_NAME");

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                Serializable serializable = bundle.getSerializable("cloudcontact");

                if (serializable != null) {
                    cloudContact = (CloudContactVo) serializable;

                    if (cloudContact != null) {
                        List<String> phones = cloudContact.phonesary;
                        // The name is taken from the cloud contact only when it has phones, and
                        // the phone becomes the first entry exactly 11 characters long. With
                        // entries of length 5 and 11, the second one is chosen; with no
                        // 11-character entry, the phone extra is kept.
                        if (phones != null && phones.size() > 0) {
                            name = cloudContact.username;

                            for (int a = 0; a < cloudContact.phonesary.size(); a++) {
                                if (cloudContact.phonesary.get(a).length() == 11) {
                                    phone = cloudContact.phonesary.get(a);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Returning false stops onCreate before it registers the EventBus, inflates the layout or
        // loads data, so the finished activity never touches its views.
        if (isSelf(uid, phone, mailAddress)) {
            MySelfDetailActivity.start(PersonDetailActivity.this);
            finish();
            return false;
        }

        return true;
    }

    /**
     * Does nothing until an org is chosen. A relation that has a uid replaces phone and name
     * before switching to the friends fragment with header 7, so the header shows the related
     * values. Errors are ignored and the current fragment is left in place.
     */
    private void loadRelation() {
        if (orgId == 0) {
            return;
        }
        disposables.add(AppDataManager.getInstance().getContactsDataSource().getRelation(orgId, String.valueOf(uid))
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<RelationUser>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RelationUser relationUser) {
                        if (relationUser != null
                                && !TextUtils.isEmpty(relationUser.getUid())) {
                            phone = relationUser.getMobile();
                            name = relationUser.getName();
                            moreButton.setVisibility(View.VISIBLE);
                            switchFragment(NotColleagueIsFriendsFragment.newInstance(uid, phone));
                            updateHeader(7);
                            showContactOption = false;
                        }
                    }
                }));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        header = findViewById(R.id.header_layout);
        apTipView = findViewById(R.id.ap_tip);
        // Hidden until showApTip or selectOrgId decides, based on the selected user's login state.
        apTipView.setVisibility(View.GONE);

        topLayout = findViewById(R.id.rl_top);
        backButton = findViewById(R.id.back);
        moreButton = findViewById(R.id.img_more);
        editButton = findViewById(R.id.edit_btn);
        // All four views share this activity as listener, and onClick tells them apart by view id.
        editButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        apTipView.setOnClickListener(this);
    }

    /**
     * Looks up colleagues by the first non-blank of uid, phone and mail. A true result means
     * onOrgMapLoaded has already stored the org map and switched fragments, except on the mail
     * path, which returns true whenever a user is found even if its grouped map is null.
     */
    private boolean loadUserInfo(String uid, String phone, String mail) {
        List<UserVo> userList = new ArrayList<>();
        if (!TextUtil.isNullText(uid)) {
            // 只要存在于本地服务器用户列表中, 则视为同事而深度获取用户信息
            hasColleagueFlag = AppDataManager.getInstance().getContactsDataSource().collectUsersByUid(userList, Long.valueOf(uid));
            if (!CollectionUtils.isEmptyCollection(userList) && userList.get(0) != null) {
                LinkedHashMap<Long, List<UserVo>> orgUserMap = AppDataManager.getInstance().getContactsDataSource().groupUsersByOrg
                        (userList);
                onOrgMapLoaded(hasColleagueFlag, orgUserMap);
                return true;
            }
        } else if (!TextUtil.isNullText(phone)) {
            AppDataManager.getInstance().getContactsDataSource().collectUsersByPhone(userList,phone);
            if (!CollectionUtils.isEmptyCollection(userList) && userList.get(0) != null) {
                LinkedHashMap<Long, List<UserVo>> orgUserMap = AppDataManager.getInstance().getContactsDataSource().groupUsersByOrg
                        (userList);
                // The phone path does not update hasColleagueFlag, so it passes on whatever value
                // the field already holds.
                onOrgMapLoaded(hasColleagueFlag, orgUserMap);
                return true;
            }
        } else if (!TextUtil.isNullText(mail)) {
            UserVo vo = ServiceLocator.getInstance().getContactsDbManager().findFirstUserByEmail(mail);
            if (vo != null) {
                LinkedHashMap<Long, List<UserVo>> map = AppDataManager.getInstance().getContactsDataSource().getUsersGroupedByOrg
                        (vo.uid);
                if (map != null) {
                    onOrgMapLoaded(false, map);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Checks friends by uid first and by phone only when uid is blank. On a match, fillFields
     * takes the friend's name, mobile and uid, clears the mail address and virtual fields, and
     * keeps orgId unless it is still unset.
     */
    private boolean loadFriendInfo(String uid, String phone) {
        if (!TextUtil.isNullText(uid) ) {
            friendEntity = AppDataManager.getInstance().getFriendsSource().getFriendEntity(uid);
            if (friendEntity != null) {
                fillFields(orgId, friendEntity.getName(), friendEntity.getMobile(), "", "", friendEntity.getUid(), "",
                        "", "");
                return true;
            }
        } else if (!TextUtil.isNullText(phone)) {
            friendEntity = AppDataManager.getInstance().getFriendsSource().getFriendEntityByMobile(phone);
            if (friendEntity != null) {
                fillFields(orgId, friendEntity.getName(), friendEntity.getMobile(), "", "", friendEntity.getUid(), "",
                        "", "");
                return true;
            }
        }
        return false;
    }


    /**
     * 是否允许发送名片
     *
     * @return 允许返回true ，否则返回false
     */
    private boolean canSendCard() {
        // Sending a card needs a non-cloud person with at least one user row in the currently
        // selected org.
        if (isCloudContact) {
            return false;
        }
        if (orgUserMap != null && orgUserMap.size() > 0) {
            if (CollectionUtils.isNotEmptyCollection(orgUserMap.get(orgId))) {
                return true;
            }
        }
        return false;
    }

    private void saveToContacts() {
        // The report is sent before branching, so every save attempt counts even when nothing is
        // inserted.
        DotClickReporter.report(UsageEvents.SAVE_NUMBER);
        //保存云通讯录
        if (isCloudContact) {
            PersonDetailActions.insertCloudContact(this, cloudContact);
        } else {
            //保存用户
            if (orgUserMap != null && orgUserMap.size() > 0) {
                // When the map has orgs but none of them matches orgId, userVos stays null and
                // nothing is saved and no toast is shown.
                List<UserVo> userVos = null;
                if (CollectionUtils.isNotEmptyCollection(orgUserMap.get(orgId))) {
                    userVos = orgUserMap.get(orgId);
                }
                if (CollectionUtils.isNotEmptyCollection(userVos)) {
                    // The rows are inserted when isShowPhone is true. Otherwise a toast
                    // reports that the phone is hidden.
                    if (AccountManager.getInstance().isShowPhone(orgId, uid)) {
                        //状态未隐藏
                        PersonDetailActions.insertContacts(this, userVos);
                    } else {
                        showToastRes(R.string.save_hide_phone_error);
                    }
                }
            } else {
                // Without org data, a single contact is built from the current name, phone and
                // mail address fields.
                PersonDetailActions.insertContact(this, name, phone, mailAddress);
            }
        }
    }




    /**
     * 加载数据
     */
    private void loadData() {
        // A cloud contact overrides the 11-character phone chosen in parseIntent with its first
        // phone, and fillFields sets uid to "0" and clears the mail address. For phones of length
        // 5 and 11, the length-5 one ends up shown.
        if (cloudContact != null) {
            isCloudContact = true;
            if (CollectionUtils.isNotEmptyCollection(cloudContact.phonesary)) {
                phone = cloudContact.phonesary.get(0);
            }
            fillFields(orgId, cloudContact.username, phone, "", "", "0", "", "", "");
            switchFragment(CloudContactFragment.newInstance(cloudContact));
            updateHeader(5);
        } else {
            //先尝试加载用户信息
            hasMatch = loadUserInfo(uid, phone, mailAddress);
            if (hasMatch) {
                // The fragment was already switched inside onOrgMapLoaded, so only the header type
                // is applied here.
                updateHeader(2);
            } else {
                //尝试获取好友信息
                boolean hasFriend = loadFriendInfo(uid, phone);

                if (hasFriend) {
                    switchFragment(NotColleagueIsFriendsFragment.newInstance(uid, phone));
                    updateHeader(1);
                } else {
                    // The more button is hidden on every non-friend fallback, and only the
                    // tribe-user case turns it back on.
                    moreButton.setVisibility(View.GONE);
                    //如果来自群
                    if (source == SourceEnum.SOURCE_TRIB) {
                        // Tribe members found with departments are shown like friends with header
                        // 7, and their first row's mobile becomes the phone.
                        List<UserVo> tribeUsers = ServiceLocator.getInstance().getContactsDbStore().getUsersWithDepts(Long.valueOf(uid));
                        if (CollectionUtils.isNotEmptyCollection(tribeUsers)) {
                            moreButton.setVisibility(View.VISIBLE);
                            showContactOption = false;
                            phone = tribeUsers.get(0).mobile;
                            switchFragment(NotColleagueIsFriendsFragment.newInstance(uid, phone));
                            updateHeader(7);
                        } else {
                            List<OrganizationVo> organizationVoList = AppDataManager.getInstance().getContactsDataSource().getOrgList();
                            if (CollectionUtils.isNotEmptyCollection(organizationVoList)) {
                                // The first org with industryType equal to 1 replaces orgId, and
                                // loadRelation then runs against that org. If none matches, orgId
                                // keeps its earlier value.
                                for (OrganizationVo organizationVo : organizationVoList) {
                                    if (organizationVo.industryType == 1) {
                                        orgId = organizationVo.id;
                                        break;
                                    }
                                }
                            }

                            UserVo userVo = ServiceLocator.getInstance().getContactsDbManager().findUserInOrg(orgId, Long.valueOf(uid));
                            if (userVo != null) {
                                // The relation lookup is started before the fallback fragment
                                // below is shown. Its callback may later switch to the friends
                                // fragment with header 7 when it delivers a relation that has a
                                // uid.
                                loadRelation();
                            }
                            switchFragment(NotColleagueNotFriendsFragment.newInstance(uid, phone));
                            updateHeader(3);
                        }
                    } else if (isSimpleUser) {
                        switchFragment(NotColleagueNotFriendsFragment.newInstance(uid, phone));
                        updateHeader(6);
                    } else if (!TextUtils.isEmpty(mailAddress)) {
                        switchFragment(PersonalMailFragment.newInstance(mailAddress));
                        updateHeader(4);
                    } else {
                        switchFragment(NotColleagueNotFriendsFragment.newInstance(uid, phone));
                        updateHeader(6);
                    }
                }
            }
        }
    }

    /**
     * 发送名片
     */
    private void sendCard() {
        DotClickReporter.report(UsageEvents.SEND_CARD);
        // Uses the currently selected orgId, which canSendCard has confirmed holds this person's
        // rows.
        SendRolodexActivity.start(this, orgId, uid);
    }

    /**
     * 更新header
     */
    private void updateHeader(int type) {
        // The header reads the fields as they are now, so callers must run fillFields or their own
        // assignments before calling this method. The type values used are 1 for friends, 2 for
        // colleagues, 3, 6 and 4 for the fallbacks, 5 for cloud contacts and 7 for relation or
        // tribe users.
        header.setUserInfo(this, orgId, uid, phone, name, virtualCode, virtualCellPhone, personalCellPhone);
        header.setViewByType(type);

        showCallShortTip();
    }

    /**
     * Merges new values into the fields with uneven rules. orgId is set only when unset and the
     * new value is positive, so with this.orgId 0 and an argument of 12 the field becomes 12, but
     * with this.orgId 5 it stays 5. Name, mail name and uid change only when the new value is
     * non-blank. Phone, mail address and the three virtual fields are always overwritten, even
     * with "" or null.
     */
    private void fillFields(long orgId, String name, String phone, String mailAddress, String mailName, String uid, String virtualCode, String virtualCellPhone, String personalCellPhone) {
        if (this.orgId <= 0 && orgId > 0) {
            this.orgId = orgId;
        }
        if (!TextUtil.isNullText(name)) {
            this.name = name;
        }
        this.phone = phone;
        this.mailAddress = mailAddress;

        if (!TextUtil.isNullText(mailName)) {
            this.mailName = mailName;
        }

        if (!TextUtil.isNullText(uid)) {
            this.uid = uid;
        }
        this.virtualCellPhone = virtualCellPhone;
        this.virtualCode = virtualCode;
        this.personalCellPhone = personalCellPhone;
    }


    private void showGuide(View view) {
        // The guide image is 220 by 70 dp, placed above the target with a rectangular highlight of
        // radius 10. Tapping it hides it through the guideView field.
        ImageView iv = new ImageView(this);
        iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.person_detail_bddh));
        iv.setLayoutParams(new RelativeLayout.LayoutParams(CommonUtils.dipToPxTyped(this, 220), CommonUtils.dipToPxTyped(this, 70)));

        guideView = GuideView.Builder.newInstance(this)
                .setTargetView(view)
                .setCustomGuideView(iv)
                .setDirection(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .setRadius(10)
                .setOnClickCallback(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideView.hide();
                    }
                }).build();
        guideView.show();
    }

    private void showMoreMenu(View anchor) {
        // The item list depends on the contact type, so positions shift. The click handler
        // therefore matches items by their text rather than by index. "Save number" is always
        // present, and frequent-contact items appear only for non-cloud people who are not
        // colleagues and still allow the contact option.
        List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        if (!isCloudContact) {
            if (especiallyManager.isEspecially(uid)) {
                items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.cancel_especially)));
            } else {
                items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.set_especially)));
            }
        }
        if (canSendCard()) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.send_card)));
        }
        items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.save_number)));
        if (!isCloudContact && !hasColleagueFlag && showContactOption) {
            boolean cached = AppDataManager.getInstance().getFrequentUsersSource().isFrequentUser(uid);
            if (cached) {
                items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.frequent_remove_contacts)));
            } else {
                items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.frequent_set_contacts)));
            }
        }
        if (isCloudContact) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.delete)));
        }

        TopRightPopupMenu menu = new TopRightPopupMenu(this, items);
        menu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The menu is dismissed first, so actions that open screens or dialogs are not
                // covered by it.
                menu.dismiss();
                // Each item view's tag holds its index in items, and that index is used to look up
                // the text compared below.
                int position = (int) view.getTag();
                String content = items.get(position).content;
                if (content.equals(getString(R.string.cancel_especially))) {
                    header.removeSpecialContact(uid);
                } else if (content.equals(getString(R.string.set_especially))) {
                    DotClickReporter.report(CodeTable.MENU_SET_ESPECIALLY);
                    DotClickReporter.report(UsageEvents.SET_ESPECIALLY);
                    header.addSpecialContact(uid, name);
                } else if (content.equals(getString(R.string.send_card))) {
                    DotClickReporter.report(CodeTable.MENU_SEND_CARD);
                    sendCard();
                } else if (content.equals(getString(R.string.save_number))) {
                    DotClickReporter.report(CodeTable.MENU_SAVE_NUMBER);
                    saveToContacts();
                } else if (content.equals(getString(R.string.frequent_remove_contacts))) {
                    DotClickReporter.report(CodeTable.MENU_REMOVE_FREQUENT);
                    // The boolean tells toggleFrequent whether the person is currently frequent:
                    // true for the remove item and false for the set item.
                    PersonDetailActions.toggleFrequent(view.getContext(), true, uid, name);
                } else if (content.equals(getString(R.string.frequent_set_contacts))) {
                    DotClickReporter.report(UsageEvents.SET_FREQUENT);
                    PersonDetailActions.toggleFrequent(view.getContext(), false, uid, name);
                } else if (content.equals(getString(R.string.delete))) {
                    deleteCloudContact();
                }
            }
        });
        menu.showAlignedEnd(anchor, this);
    }

    /**
     * Writes the uppercase extras that the non-router path of parseIntent reads. TRIBE_NAME is
     * added only when it is non-null, so parseIntent otherwise reads null for it.
     */
    public static void start(Context context, long orgId, String uid, String name, String phone, SourceEnum source,
                             String tribeName) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("UID", uid);
        intent.putExtra("PHONEEXTRA", phone);
        intent.putExtra("NAME", name);
        intent.putExtra("FROM_TYPE", source);
        if (tribeName != null) {
            intent.putExtra("TRIBE_NAME", tribeName);
        }

        context.startActivity(intent);
    }

    /**
     * A friend takes priority and opens through the normal start path without the simple-user
     * flag. Only a SimpleUser sets issimpleuser, and with both arguments null nothing is started.
     */
    public static void startWithUser(Context context, FriendVo vo, SimpleUser user, SourceEnum source) {
        if (vo != null) {
            startWithPhone(context, vo.getName(), vo.getUid(), vo.getMobile(), source);
        } else if (user != null) {
            Intent intent = new Intent(context, PersonDetailActivity.class);
            intent.putExtra("issimpleuser", true);
            intent.putExtra("UID", user.getUid());
            intent.putExtra("PHONEEXTRA", user.getMobile());
            intent.putExtra("NAME", user.getName());
            intent.putExtra("FROM_TYPE", source);
            context.startActivity(intent);
        }
    }

    public static void startWithName(Context context, String name, String uid) {
        // Opens in the current org with an empty phone and SOURCE_NULL as the source.
        start(context, AccountManager.getInstance().getCurrentOrgId(), uid, name, "", SourceEnum.SOURCE_NULL, null);
    }

    public static void startWithPhone(Context context, String name, String uid, String phoneNumber, SourceEnum source) {
        start(context, AccountManager.getInstance().getCurrentOrgId(), uid, name, phoneNumber, source, null);
    }

    public static void startWithCloudContact(Context context, CloudContactVo contactVo) {
        // Only the cloud contact bundle is set, so parseIntent reads null for uid, phone and
        // source, and orgId defaults to 0.
        Intent intent = new Intent(context, PersonDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cloudcontact", contactVo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startFromMail(Context context, String mail, String name) {
        DotClickReporter.report(UsageEvents.OPEN_FROM_MAIL);
        // Only the mail extras are set, so isSelf falls through to the mail check and loadUserInfo
        // looks the person up by email.
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra("MAMAIL_MAIL", mail);
        intent.putExtra("MAIL_NAME", name);
        context.startActivity(intent);
    }

    public SourceEnum getSource() {
        return source;
    }

    public String getTribeName() {
        return tribeName;
    }

    /**
     * An empty map closes the screen. Otherwise orgId is kept only when it is positive and present
     * as a key; for example, orgId 0, or orgId 7 with keys {3, 9}, is replaced by the first user's
     * org. The fragment's last argument is true only when exactly one org is present.
     */
    public void onOrgMapLoaded(boolean inPersonDetail, LinkedHashMap<Long, List<UserVo>> orgUserMap) {
        this.orgUserMap = orgUserMap;
        if (CollectionUtils.isEmptyMap(orgUserMap)) {
            finish();
        } else {
            if (this.orgId <= 0 || (CollectionUtils.isNotEmptyMap(orgUserMap) && orgUserMap.get(orgId) == null)) {
                this.orgId = PersonDetailActions.firstUser(orgUserMap).orgId;
            }
            selectOrgId(orgId);
            newSinFragment = NewSinFragment.newInstance(orgId, new ArrayList<>(currentUsers), inPersonDetail, orgUserMap.size
                    () == 1);
            switchFragment(newSinFragment);
        }
    }

    public void switchFragment(Fragment fragment) {
        currentFragment = fragment;
        if (fragment instanceof PersonalMailFragment) {
            // The mail fragment shows the mail name as the name. The empty uid leaves uid
            // untouched, while the virtual fields are cleared.
            fillFields(orgId, mailName, phone, mailAddress, mailName, "", "", "", "");
        }
        boolean isColleague = false;
        if (fragment instanceof NotColleagueIsFriendsFragment) {
            isColleague = true;
        }

        if (fragment instanceof NotColleagueNotFriendsFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.vhl_content, fragment);
            // commitAllowingStateLoss lets this run from async callbacks after the activity state
            // has been saved, without throwing.
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.vhl_content, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The org picker opens only when the person belongs to more than one org. Its result is
     * handled by the request-code check in onActivityResult.
     */
    public void selectOrg() {
        if (CollectionUtils.isNotEmptyMap(orgUserMap)) {
            if (orgUserMap.size() > 1) {
                PersonSelectOrgActivity.startForResult(this, orgId, new ArrayList<>(orgUserMap.keySet()));
            }
        }
    }

    /**
     * Sets the org and its users, then fills the fields and header from the first user. fillFields
     * leaves orgId as just set, because it is already positive unless the new id is 0 or less.
     */
    public void selectOrgId(long orgId) {
        this.orgId = orgId;
        currentUsers = null;
        if (orgUserMap != null && orgUserMap.size() > 0) {
            currentUsers = orgUserMap.get(orgId);
        }
        if (!CollectionUtils.isEmptyCollection(currentUsers) && currentUsers.get(0) != null) {
            // A user who has not logged in gets the install tip when they have a phone. A
            // logged-in user's tip is hidden.
            if (!currentUsers.get(0).isLogin) {
                showApTip(currentUsers.get(0).uid, currentUsers.get(0).mobile);
            } else {
                findViewById(R.id.ap_tip).setVisibility(View.GONE);
            }
            fillFields(currentUsers.get(0).orgId, currentUsers.get(0).name, currentUsers.get(0).mobile, currentUsers.get(
                    0).email, "", "" + currentUsers.get(0).uid, currentUsers.get(0).virtualCode, currentUsers.get(0)
                    .virtualCellPhone, currentUsers.get(0).personalCellPhone);
            header.setUserInfo(this, orgId, uid, phone, name, virtualCode, virtualCellPhone, personalCellPhone);
        }

        OrganizationVo vo = AccountManager.getInstance().getOrganization(orgId);
        // Edit visibility is decided only when the org is known locally. For an unknown org the
        // button keeps its previous state.
        if (vo != null) {
            if (vo.orgType == 3) {//小班级不允许上级编辑
                editButton.setVisibility(View.GONE);
            } else {
                // Menu permission 3 in the user's org and department shows the edit button directly.
                // Otherwise per-department permissions decide.
                boolean opFlag = AccountManager.getInstance().hasMenuPermissionInDept(3L, currentUsers.get(0).orgId,
                        currentUsers.get(0).departmentId);
                if (opFlag) {
                    editButton.setVisibility(View.VISIBLE);
                } else {
                    refreshDepartNames();
                }
            }
        }
    }

    /**
     * Collects every virtual code of the person's users in the given org, including blank ones,
     * and every non-blank personal cell phone. Each of the two explanatory dialogs is shown at
     * most once under its own RunOnceHelper key, and both can appear in one call.
     */
    public void showVirtualTips(final long orgId) {

        Set<String> virtualCodes = new HashSet<>();
        Set<String> virtualPhones = new HashSet<>();

        if (CollectionUtils.isNotEmptyMap(orgUserMap)) {
            List<UserVo> us = orgUserMap.get(orgId);
            if (CollectionUtils.isNotEmptyCollection(us)) {
                for (UserVo u : us) {
                    virtualCodes.add(u.virtualCode);

                    if (!TextUtils.isEmpty(u.personalCellPhone)) {
                        virtualPhones.add(u.personalCellPhone);
                    }
                }
            }
        }

        // Whether the code set is valid is left entirely to hasValidVirtualCode, which receives
        // the raw set.
        boolean hasVirtualTelphone = AppDataManager.getInstance().getContactsDataSource().hasValidVirtualCode(virtualCodes);

        if (hasVirtualTelphone) {

            new RunOnceHelper(PersonDetailActivity.this).runOnceLegacy("EXTRA_PRESON_First",
                    new RunOnceHelper.ShowCallback() {
                        @Override
                        public void onRun() {
                            confirmDialog = new CommonDialog(PersonDetailActivity.this, new CommonDialog
                                    .ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.hideCancelButton();
                            confirmDialog.setConfirmText(getString(R.string.i_know));
                            confirmDialog.setTitleAndDesc("", getString(R.string.virtual_tip));
                            confirmDialog.show();
                        }
                    });

        }

        if (virtualPhones.size() > 0) {

            new RunOnceHelper(PersonDetailActivity.this).runOnceLegacy("EXTRA_VIRTUAL_FIRST",
                    new RunOnceHelper.ShowCallback() {
                        @Override
                        public void onRun() {
                            confirmDialog = new CommonDialog(PersonDetailActivity.this, new CommonDialog
                                    .ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.hideCancelButton();
                            confirmDialog.setConfirmText(getString(R.string.i_know));
                            confirmDialog.setTitleAndDesc("", getString(R.string.virtual_phone_tip));
                            confirmDialog.show();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shown fragment receives every result first. The org switch below then applies only
        // to request code 1002.
        if (currentFragment != null) {
            dispatchActivityResult(currentFragment, requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1002 && data != null) {
            // A missing select_org_id extra reads as 0. It is applied only when it differs from
            // the current org, after which the kept NewSinFragment gets the new org's users.
            long selectOrgId = data.getLongExtra("select_org_id", 0);
            if (orgId != selectOrgId) {
                selectOrgId(selectOrgId);
                if (newSinFragment != null) {
                    newSinFragment.setData(orgId, new ArrayList<>(currentUsers));
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.edit_btn:
                // Edits the person in the currently selected org.
                EditUserActivity.start(this, orgId, uid);
                break;

            case R.id.img_more:
                DotClickReporter.report(CodeTable.CLICK_MORE);
                showMoreMenu(v);
                break;

            case R.id.ap_tip:
                // The install SMS uses the org of the first user in the map, which may differ from
                // the selected orgId, and the current phone field.
                if (orgUserMap != null && PersonDetailActions.firstUser(orgUserMap) != null) {
                    long orgId = PersonDetailActions.firstUser(orgUserMap).orgId;
                    showLoadingDialog();
                    AppDataManager.getInstance().getContactsDataSource().sendInstallSms(orgId, phone, new DataCallback2<Void>(this) {
                        @Override
                        public void onDataSuccess(Void object) {
                            dismissLoadingDialog();
                            ToastUtils.showTextToast(PersonDetailActivity.this, getString(R.string.send_sms_success));
                        }

                        @Override
                        public void onException(int errCode, final String errMsg) {
                            dismissLoadingDialog();
                            super.onException(errCode, errMsg);
                        }
                    });

                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push animation theme is applied before super.onCreate so it takes effect when the
        // window is created.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        // Fetched before parseIntent so it is always set, since showMoreMenu reads it to label the
        // especially item.
        especiallyManager = AppDataManager.getInstance().getEspeciallyPageSource();
        if (parseIntent()) {
            EventBus.getDefault().register(this);
            setContentView(R.layout.activity_persondetail);
            initViews();
            loadData();
            header.refreshRedRounds();
        }
        // Reported on every open, including when parseIntent redirects to the user's own screen.
        DotClickReporter.report(CodeTable.OPEN_PERSON_DETAIL);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A delete closes the screen only when there is no org map or just one org, so with several
     * orgs it stays open unchanged. Any other change reruns loadData, which picks the fragment and
     * header again from the current fields.
     */
    public void onEventMainThread(EventUserInfoChange event) {

        if (event.isDel) {
            if (orgUserMap == null || orgUserMap.size() == 1) {
                finish();
            }
        } else {
            loadData();
        }

    }

    /**
     * Header is null when parseIntent redirected, so the call-button refresh is skipped in that
     * case.
     */
    public void onEventMainThread(EventPerson eventPerson) {
        if (header != null) {
            header.updateCallButton();
        }

    }

}
