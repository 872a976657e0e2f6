/*
 * A custom RelativeLayout that forms the header of a person's detail page. It inflates its own
 * layout and binds the avatar, name, status, tags and action rows. setUserInfo stores the shown
 * user's identity in shared fields and fills every part of the header from them. setViewByType
 * enables or greys out the action rows for a view type. onViewClicked and the call-button
 * listeners then read the same fields to start chats, calls, SMS, the image viewer or the archives
 * page. setUserInfo must run before any click, because it sets the activity those handlers use.
 * setViewByType should run after it, because case 6 and the userId checks read the stored values.
 */
package com.belrebex.qoffice.biz.persondetail.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.qoffice.widget.SecretDialog;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class PersonDetailHeader extends RelativeLayout {

    @BindView(R.id.img_avatar)
    AvatarImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TipBar tvStatus;
    @BindView(R.id.flag_layout)
    ImageView flagLayout;

    @BindView(R.id.call_icon)
    FontIcon callIcon;
    @BindView(R.id.call_tv)
    TextView callTv;
    @BindView(R.id.call_layout)
    View callLayout;
    @BindView(R.id.security_chat_icon)
    FontIcon securityChatIcon;
    @BindView(R.id.security_chat_tv)
    TextView securityChatTv;
    @BindView(R.id.security_chat_layout)
    View securityChatLayout;
    @BindView(R.id.bida_icon)
    FontIcon bidaIcon;
    @BindView(R.id.bida_tv)
    TextView bidaTv;
    @BindView(R.id.bida_layout)
    View bidaLayout;
    @BindView(R.id.archives_layout)
    View archivesLayout;
    @BindView(R.id.call_short_item)
    View callShortItem;
    @BindView(R.id.tv_especially)
    FontIcon tvEspecially;
    @BindView(R.id.bida_red_round)
    TextView bidaRedRound;
    @BindView(R.id.security_chat_round)
    TextView securityChatRound;
    @BindView(R.id.short_number_tag)
    View shortNumberTag;

    @BindView(R.id.call_btn)
    CustomizedButton callPhoneBtn;

    @BindView(R.id.chat_btn)
    CustomizedButton chatBtn;

    @BindView(R.id.phone_layout)
    View phoneLayout;

    /**
     * Written only by setViewByType. Values 1 to 7 pick which action rows are enabled, and any
     * other value is still stored but changes no views. recordContact and setCallIconView also
     * read it.
     */
    private int viewType;

    /**
     * All five are filled by setUserInfo and shared by the click handlers. userId is kept as text
     * and parsed with Long.valueOf where a number is needed, so those paths require it to hold a
     * valid long.
     */
    String phone, shortNumber, userId, userName, sourceTag;
    long enterpriseId;

    private Activity activity;

    private Context context;
    /**
     * Stays true until the first avatar-load callback, whether that load succeeded or not. Only
     * the first successful load can pass true to PersonDetailActions.loadAvatar.
     */
    private boolean firstAvatarLoad = true;

    public PersonDetailHeader(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PersonDetailHeader(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        // Inflating with this as root attaches the layout as children and returns this view, so
        // ButterKnife can bind every annotated field and click handler from it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_persondetail_header, this));
    }

    /**
     * Looks up the shown user's admin role in the current enterprise. Role 1 and role 2 each show
     * their own tag drawable, and any other value hides the tag. An empty userId returns early, so
     * the tag keeps whatever visibility it had.
     */
    private void getRoles() {
        if (TextUtils.isEmpty(userId)) return;
        int role = AppUtils.getAdminRole(enterpriseId, userId);

        if (role == 1) {
            flagLayout.setVisibility(VISIBLE);
            flagLayout.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tag_enterprise_admin_long));
        } else if (role == 2) {
            flagLayout.setVisibility(VISIBLE);
            flagLayout.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tag_dep_admin_long));
        } else {
            flagLayout.setVisibility(GONE);
        }
    }

    private void recordContact() {
        // Only view types 1 and 2 add the user to the frequent-users source. Chat, short-number
        // calls and the SMS listener all call this first.
        if (viewType == 1 || viewType == 2) {
            AppDataManager.getInstance().getFrequentUsersSource().addFrequentUser(userId, userName);
        }
    }

    //重置电话Icon
    private void resetCallIcon() {
        // Passes false, so the call row follows the organisation and view-type rule instead of
        // being forced on.
        setCallIconView(false);
    }

    //是否可打电话
    private void setCallIconView(boolean isCompany) {
        // The row counts as shown when isCompany is true, or when the organisation check passes
        // and viewType is not 3 to 6. A shown row is still greyed and not clickable if phone,
        // shortNumber and userId are all empty. Example: viewType 1, org ids present, phone empty,
        // userId "42": show is true and phoneHide becomes false, so the row is clickable.
        boolean show = false;
        if (!isCompany) {
            if (!OrgTypeManager.getInstance().hasNoOrgIds()) {
                if (viewType != 3 && viewType != 4 && viewType != 5 && viewType != 6)
                    show = true;
            }
        } else {
            show = true;
        }
        if (show) {
            boolean phoneHide = true;

            if (!TextUtils.isEmpty(phone)) phoneHide = false;
            if (!TextUtils.isEmpty(shortNumber)) phoneHide = false;
            if (!TextUtils.isEmpty(userId)) phoneHide = false;

            if (phoneHide) {
                callIcon.setTextColor(getResources().getColor(R.color.c_gray3));
                callTv.setTextColor(getResources().getColor(R.color.c_gray3));
                callLayout.setClickable(false);
            } else {
                callIcon.setTextColor(getResources().getColor(R.color.c_gray5));
                callTv.setTextColor(getResources().getColor(R.color.c_gray4));
                callLayout.setClickable(true);
            }
        } else {
            callIcon.setTextColor(getResources().getColor(R.color.c_gray3));
            callTv.setTextColor(getResources().getColor(R.color.c_gray3));
            callLayout.setClickable(false);
        }
    }

    private void setChatIconView(boolean isCompany) {
        // With no userId the chat button is disabled even when the caller asked to enable it.
        if (TextUtils.isEmpty(userId) && isCompany) isCompany = false;
        if (isCompany) {
            chatBtn.setEnabled(true);
        } else {
            chatBtn.setEnabled(false);
        }
    }

    /**
     * Same userId rule as the chat button, but shown through text colours and clickability instead
     * of setEnabled.
     */
    private void setSecurityChatIconView(boolean isCompany) {
        if (TextUtils.isEmpty(userId) && isCompany) isCompany = false;
        if (isCompany) {
            securityChatIcon.setTextColor(getResources().getColor(R.color.c_gray5));
            securityChatTv.setTextColor(getResources().getColor(R.color.c_gray4));
            securityChatLayout.setClickable(true);
        } else {
            securityChatIcon.setTextColor(getResources().getColor(R.color.c_gray3));
            securityChatTv.setTextColor(getResources().getColor(R.color.c_gray3));
            securityChatLayout.setClickable(false);
        }
    }

    private void setEscape(boolean isEscape) {
        if (isEscape) tvEspecially.setVisibility(VISIBLE);
        else tvEspecially.setVisibility(GONE);
    }

    /**
     * Always makes the row visible. Only isCompany decides whether it is clickable and has the
     * press background. userId is not checked here, so the click handler checks it before acting.
     */
    private void setBidaIconView(boolean isCompany) {
        Drawable drawable = getResources().getDrawable(R.drawable.white_item_click);
        bidaLayout.setClickable(isCompany);
        bidaLayout.setBackgroundDrawable(isCompany ? drawable : null);
        bidaLayout.setVisibility(VISIBLE);
        bidaIcon.setTextColor(
                getResources().getColor(isCompany ? R.color.c_gray5 : R.color.c_gray3));
        bidaTv.setTextColor(
                getResources().getColor(isCompany ? R.color.c_gray4 : R.color.c_gray3));
    }

    /**
     * Builds a one-member list holding the shown user and shows the loading dialog. It then asks
     * the IM data source to create a group named own name, "&", other name, with the given type.
     * On success it opens the chat with the returned id. Error code 631 shows a confirm dialog,
     * and confirming opens a plain chat with the user, prefilled with a reminder text built from
     * shareBaseUrl. Every other error goes to DataCallback2's default handling. This requires
     * activity to be an AppBaseActivity and userId to parse as a long.
     */
    private void startSecretChat(int type) {
        ArrayList<IUserVo> userList = new ArrayList<>();
        UserVo userVo = new UserVo();
        userVo.setUid(Long.valueOf(userId));
        userVo.setName(userName);
        userList.add(userVo);
        ((AppBaseActivity) activity).showLoadingDialog();
        String cname =
                AccountManager.getInstance().getUserName() + "&" + userName; // 本人和对方
        AppDataManager.getInstance()
                .getImDataSource()
                .createGroup(
                        userList,
                        cname,
                        type,
                        0L,
                        new DataCallback2<String>(activity) {

                            // Each path dismisses the loading dialog first, so it never stays on
                            // screen after a failed create.
                            @Override
                            public void onException(int code, String errorMsg) {
                                ((AppBaseActivity) activity).dismissLoadingDialog();
                                if (code == 631) {
                                    DialogUtils.showTitledConfirmWithText(
                                            activity,
                                            getContext().getString(R.string.schedule_remind),
                                            getContext().getString(R.string.version_old),
                                            getContext().getString(R.string.confirm),
                                            new CommonDialog.ConfirmCallback() {

                                                @Override
                                                public void onConfirm() {
                                                    ChatDetailActivity.openChatWithText(
                                                            mContext,
                                                            String.valueOf(userId),
                                                            userName,
                                                            1,
                                                            getContext()
                                                                    .getString(
                                                                            R.string
                                                                                    .version_old_remind,
                                                                            UrlConfig
                                                                                    .shareBaseUrl));
                                                }
                                            });
                                } else {
                                    super.onException(code, errorMsg);
                                }
                            }

                            @Override
                            public void onDataSuccess(String id) {
                                ((AppBaseActivity) activity).dismissLoadingDialog();
                                ChatDetailActivity.openChat(activity, id, 2, false);
                            }
                        });
    }

    /**
     * A red dot stays visible until its cache flag is true. Both flags default to false, so on
     * first run both dots show. onViewClicked sets the flags, and the null checks cover views that
     * were not bound.
     */
    public void refreshRedRounds() {
        boolean firstClick = PrefsHelper.getCache().getBoolean("firstClick_bida", false);
        if (bidaRedRound != null) bidaRedRound.setVisibility(firstClick ? GONE : VISIBLE);

        boolean miliaoClick = PrefsHelper.getCache().getBoolean("firstClickMiliao", false);
        if (securityChatRound != null) securityChatRound.setVisibility(miliaoClick ? GONE : VISIBLE);
    }

    /**
     * viewType is stored before the helpers run, so setCallIconView and later recordContact see
     * the new type. Types 1, 2 and 7 enable chat, security chat and the row with the bida ids;
     * type 3 enables only chat; types 4 and 5 enable none. In type 6 the call row is forced on
     * when phone is non-empty. With an empty phone it falls back to the organisation rule, which
     * excludes type 6, so the row is greyed.
     */
    public void setViewByType(int type) {
        viewType = type;
        switch (type) {
            case 1:
                resetCallIcon();
                setChatIconView(true);
                setSecurityChatIconView(true);
                setBidaIconView(true);
                break;
            case 2:
                resetCallIcon();
                setChatIconView(true);
                setSecurityChatIconView(true);
                setBidaIconView(true);
                break;
            case 3:
                resetCallIcon();
                setChatIconView(true);
                setSecurityChatIconView(false);
                setBidaIconView(false);
                break;
            case 4:
                resetCallIcon();
                setChatIconView(false);
                setSecurityChatIconView(false);
                setBidaIconView(false);
                break;
            case 5:
                resetCallIcon();
                setChatIconView(false);
                setSecurityChatIconView(false);
                setBidaIconView(false);
                break;
            case 6:
                setCallIconView(!TextUtils.isEmpty(phone));
                setChatIconView(false);
                setSecurityChatIconView(false);
                setBidaIconView(false);
                break;
            // Type 7 forces the call row on regardless of organisation. The chat rows still need a
            // non-empty userId.
            case 7:
                setCallIconView(true);
                setChatIconView(true);
                setSecurityChatIconView(true);
                setBidaIconView(true);
                break;
            default:
                break;
        }
    }

    /**
     * Adds the user with a remark to the special list. On success it shows the special icon, shows
     * a toast and posts EventFrequentRefresh on the default EventBus so subscribers can reload.
     * Error code 999 gets its own message, and every other error shows the message from
     * ErrorHandler.
     */
    public void addSpecialContact(String userId, String remark) {
        AppDataManager.getInstance()
                .getEspeciallyPageSource()
                .addEspeciallyMembers(java.util.Collections.singletonList(new MemberVo(userId, remark)))
                .subscribe(
                        new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                tvEspecially.setVisibility(VISIBLE);
                                ToastUtils.showResToast(context, R.string.especially_add_success);
                                EventBus.getDefault().post(new EventFrequentRefresh());
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorHandler.dispatchError(
                                        e,
                                        (code, message) -> {
                                            if (code == 999) {
                                                ToastUtils.showResToast(context, R.string.especially_add_error_max);
                                            } else {
                                                ToastUtils.showTextToast(context, message);
                                            }
                                        });
                            }
                        });
    }

    /**
     * Mirrors addSpecialContact. Success hides the special icon and posts the same refresh event,
     * and every error just shows its message.
     */
    public void removeSpecialContact(String userId) {
        AppDataManager.getInstance()
                .getEspeciallyPageSource()
                .removeEspecially(userId)
                .subscribe(
                        new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                ToastUtils.showResToast(context, R.string.especially_cancel_success);
                                tvEspecially.setVisibility(GONE);
                                EventBus.getDefault().post(new EventFrequentRefresh());
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorHandler.dispatchError(
                                        e,
                                        (code, message) ->
                                                ToastUtils.showTextToast(context, message));
                            }
                        });
    }

    /**
     * One handler for all seven clickable ids. Each case reports its analytics events and then
     * uses the fields set by setUserInfo.
     */
    @OnClick({
        R.id.security_chat_layout,
        R.id.bida_layout,
        R.id.img_avatar,
        R.id.call_layout,
        R.id.chat_btn,
        R.id.call_short_item,
        R.id.archives_layout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.security_chat_layout:
                //点击小红点消失
                DotClickReporter.report(CodeTable.securityChatClick);
                // The cached flag keeps the dot hidden on later refreshRedRounds calls.
                PrefsHelper.getCache().putBoolean("firstClickMiliao", true);
                securityChatRound.setVisibility(GONE);
                // An existing group found under userId as its name is opened directly. Otherwise
                // SecretDialog lets the user pick a type: choice 0 maps to type 1 and any other
                // choice to type 3.
                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupByName(userId);
                if (groupVo != null) {
                    ChatDetailActivity.start(
                            activity, String.valueOf(groupVo.cid), 2);
                } else {
                    final SecretDialog mpd = new SecretDialog(activity);
                    mpd.setListener(
                            which -> startSecretChat(which == 0 ? 1 : 3));
                    mpd.show();
                    DotClickReporter.report(UsageEvents.contactsPersonDetailSecureChatClick);
                }
                break;
            case R.id.bida_layout:
                DotClickReporter.report(CodeTable.bidaClick);
                // Returns after the click report but before the cache flag is set, so with no
                // userId the red dot stays.
                if (TextUtil.isNullText(userId)) return;
                PrefsHelper.getCache().putBoolean("firstClick_bida", true);
                bidaRedRound.setVisibility(GONE);
                DotClickReporter.report(UsageEvents.contactsDetailpageIntimemessageClick);
                ChatDetailActivity.openBidaChat(activity, userId, userName);
                break;
            case R.id.chat_btn:
                DotClickReporter.report(CodeTable.chatClick);
                recordContact();
                PersonDetailActions.openChat(activity, userId, userName);
                break;
            case R.id.call_layout:
                DotClickReporter.report(CodeTable.callClick);
                DotClickReporter.report(UsageEvents.contactdetailsCallClick);
                // Stops only when phone is null text and userId is blank, so either value alone is
                // enough to continue. If the router has no PhoneCallApi under "businesscall", the
                // click does nothing further.
                if ((TextUtil.isNullText(phone) && TextUtil.isBlank(userId))) return;
                PhoneCallApi phoneCallService = Router.getService(PhoneCallApi.class, "businesscall");
                if (phoneCallService != null)
                    phoneCallService.startPhoneSelectActivity(context, phone, userName, userId, shortNumber, sourceTag);
                break;
            case R.id.img_avatar:
                // Acts only after the avatar image has loaded. "&fileType=0" is removed from its
                // URL, and the result goes to the secure image viewer as a single picture with
                // fixed 600 by 800 size, opened at index 0.
                if (imgAvatar != null && imgAvatar.isImageLoaded()) {
                    String path = imgAvatar.getmUrl().replace("&fileType=0", "");
                    ArrayList<PictureVo> urls = new ArrayList<>();
                    PictureVo vo = new PictureVo();
                    vo.setPath(path);
                    vo.setUrl(path);
                    vo.setWidth(600);
                    vo.setHeight(800);
                    urls.add(vo);
                    ShowImageActivity.launchSecurePictures(context, urls, 0, false, false);
                }
                break;
            case R.id.call_short_item:
                DotClickReporter.report(CodeTable.shortNumberCallClick);
                recordContact();
                // Frequent contacts are recorded first, then CallOptionDialogs handles the
                // short-number call with the user's name, id and source tag.
                CallOptionDialogs.callWithWirelessCheck(activity, userName, "" + userId, sourceTag, shortNumber);
                DotClickReporter.report(UsageEvents.personDetailCornetClick);
                break;
            case R.id.archives_layout:
                // The page address is employeeDetailUrl with userId appended, and it opens with
                // the cookie for enterpriseId.
                CommonWebViewActivity.startWithOrgCookie(context, UrlConfig.employeeDetailUrl + userId, enterpriseId);
                DotClickReporter.report(UsageEvents.contactsPersonDetailInfolistArchivesClick);
                break;
            default:
                break;
        }
    }

    /**
     * Default listener for callPhoneBtn. It records the contact and passes phone, name and userId
     * to PersonDetailActions.sendSms, with an empty string as its second argument.
     */
    private OnClickListener callPhoneClickListener =
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(CodeTable.phoneCallClick);
                    DotClickReporter.report(UsageEvents.contactsPersonDetailPhoneClick);
                    recordContact();
                    PersonDetailActions.sendSms(
                            activity,
                            "",
                            phone,
                            userName,
                            String.valueOf(userId));
                }
            };

    /**
     * An empty userId leaves the row unchanged. Otherwise the row is hidden when the user has no
     * departments, or when the current account has no admin info or no roles. It is shown for
     * roles 0 or 5. With role 12 it is shown if any of the user's departments passes isAllInBranch
     * against the admin's department ids. Example: roles [12], user departments [7, 9]; 7 fails, 9
     * passes, so the row is shown.
     */
    public void refreshArchivesVisibility() {
        if (archivesLayout == null) {
            return;
        }

        if (!TextUtils.isEmpty(userId)) {
            List<Long> depIds =
                    ServiceLocator.getInstance().getContactsDbManager().findDeptIdsOfUser(enterpriseId, Long.valueOf(userId));

            // isNotEmptyCollection negated covers both a null and an empty list.
            if (!CollectionUtils.isNotEmptyCollection(depIds)) {
                archivesLayout.setVisibility(GONE);
                return;
            }

            AdminInfo adminInfo = AccountManager.getInstance().getAdminInfo(enterpriseId, AccountManager.getInstance().getUid());

            if (adminInfo == null || !CollectionUtils.isNotEmptyCollection(adminInfo.getRoles())) {
                archivesLayout.setVisibility(GONE);
                return;
            }

            if (adminInfo.getRoles().contains(0) || adminInfo.getRoles().contains(5)) {
                archivesLayout.setVisibility(VISIBLE);
                return;
            }

            if (adminInfo.getRoles().contains(12)) {
                boolean pass = false;
                // pass is overwritten on each pass and the loop breaks on the first true, so after
                // the loop it is true exactly when some department passed.
                for (Long depId : depIds) {
                    pass = AppDataManager.getInstance().getContactsDataSource().isAllInBranch(enterpriseId, depId, adminInfo.getDeptIds());
                    if (pass) break;
                }
                if (pass) {
                    archivesLayout.setVisibility(VISIBLE);
                    return;
                }
            }
            archivesLayout.setVisibility(GONE);
        }
    }

    /**
     * The default listener is set first, so a toast listener from an earlier call is replaced. The
     * button is disabled only when phone is null-text. Otherwise it stays enabled, and when
     * isShowPhone returns false a click shows the toast instead of calling.
     */
    public void updateCallButton() {
        // Recomputes the call row from the current viewType and contact fields before the button
        // itself is updated.
        resetCallIcon();
        callPhoneBtn.setOnClickListener(callPhoneClickListener);
        if (TextUtil.isNullText(phone)) {
            callPhoneBtn.setEnabled(false);
        } else {
            callPhoneBtn.setEnabled(true);
            if (!AccountManager.getInstance().isShowPhone(enterpriseId, userId)) {
                callPhoneBtn.setEnabled(true);
                callPhoneBtn.setOnClickListener(
                        new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToastUtils.showTextToast(context, "请先点击下方的“显示号码”");
                            }
                        });
            } else {
                callPhoneBtn.setEnabled(true);
            }
        }
    }

    /**
     * Stores all identity fields first, because the avatar listener, getRoles, updateCallButton
     * and refreshArchivesVisibility read them. The phoneArea parameter is not read in the shown
     * code.
     */
    public void setUserInfo(
            Activity activity,
            long enterpriseId,
            String userId,
            String phone,
            String userName,
            String sourceTag,
            String shortNumber, String phoneArea) {
        this.activity = activity;
        this.enterpriseId = enterpriseId;
        this.userId = userId;
        this.phone = phone;
        this.userName = userName;
        this.sourceTag = sourceTag;
        this.shortNumber = shortNumber;
        // A null-text name leaves the previous name text in place.
        if (!TextUtil.isNullText(userName)) tvName.setText(userName);
        // Set before the avatar load starts, so the first result reaches it. Only a successful
        // load calls loadAvatar, and that path parses userId as a long. Either result clears
        // firstAvatarLoad.
        imgAvatar.setOnImgLoadListener(
                new AvatarImageView.OnImgLoadListener() {
                    @Override
                    public void onImageLoaded(boolean success) {
                        if (success) {
                            PersonDetailActions.loadAvatar(
                                    getContext(),
                                    imgAvatar,
                                    firstAvatarLoad,
                                    enterpriseId,
                                    userName,
                                    Long.valueOf(userId));
                        }
                        firstAvatarLoad = false;
                    }
                });
        // A null-text userId, or one that parses to zero or less, gets a name-based avatar with a
        // null id. Example: "0" goes to setAvatar. A positive id loads by userId with its flag
        // argument false.
        if (TextUtil.isNullText(userId)) {
            imgAvatar.setAvatar(enterpriseId, userName, null);
        } else if (Long.valueOf(userId) <= 0) {
            imgAvatar.setAvatar(enterpriseId, userName, null);
        } else {
            imgAvatar.loadAvatarWithFlag(enterpriseId, userName, userId, false);
        }

        // Each status value shows the TipBar with its description, and an error hides it.
        // Completion leaves the last state as it is.
        AppDataManager.getInstance()
                .getUserStatusSource()
                .getUserStatus(enterpriseId, userId)
                .subscribeWith(
                        new DisposableObserver<UserStatusVO>() {
                            @Override
                            public void onNext(UserStatusVO userStatusVO) {
                                tvStatus.setVisibility(VISIBLE);
                                tvStatus.setText(AppUtils.getUserStatusDesc(userStatusVO));
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                tvStatus.setVisibility(GONE);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

        // The special icon starts from the source's current special flag for this user.
        // addSpecialContact and removeSpecialContact later toggle it.
        setEscape(AppDataManager.getInstance().getEspeciallyPageSource().isEspecially(userId));

        getRoles();
        updateCallButton();
        // The short-number call row appears only when a short number was given.
        if(TextUtils.isEmpty(shortNumber)) {
            callShortItem.setVisibility(GONE);
        } else {
            callShortItem.setVisibility(VISIBLE);
        }
        refreshArchivesVisibility();
        // The short-number tag needs a non-empty shortNumber and CommonUtils.isJiangxiApp()
        // returning false. Otherwise it is hidden.
        if(!TextUtils.isEmpty(shortNumber) && !CommonUtils.isJiangxiApp()) {
            shortNumberTag.setVisibility(VISIBLE);
        } else {
            shortNumberTag.setVisibility(GONE);
        }
    }
}
