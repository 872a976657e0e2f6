package com.belrebex.qoffice.biz.im;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.bonus.BonusDialog;
import com.belrebex.qoffice.biz.bonus.GetBonusActivity;
import com.belrebex.qoffice.biz.bonus.model.BonusDetailVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.MessageListAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileService;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.OpenAccountDetailActivity;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenBelongDialog;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import foundation.gateway.api.access.ServiceLocator;
import app.avatar.ErrorMessages;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Chat screen for one conversation. It also acts as the RedPacketView, showing red packet and
 * traffic gift results that RedPacketPresenter reports back.
 */
public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {
    private ChatView chatManager;
    private List<MessageVo> messages = new ArrayList<>();
    private boolean isGroup;
    private GroupVo group;
    private String chatName;
    /**
     * For groups this id is parsed with Long.valueOf, so there it must hold a numeric group id.
     */
    String chatId2;
    private ListView listView;
    @BindView(R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;
    private EditText inputEditText;
    private MessageListAdapter chatAdapter;

    @BindView(R.id.title_content)
    TextView mNoticeTitleContent;
    @BindView(R.id.notice_title_icon)
    TextView mNoticeTitleIcon;
    @BindView(R.id.notice_title_name)
    View mNoticeTitleName;
    @BindView(R.id.notice_icon)
    TextView mNoticeIcon;
    @BindView(R.id.notice_close)
    TextView mNoticeCloce;
    @BindView(R.id.notice_content)
    TextView mNoticeContent;
    @BindView(R.id.notice_layout)
    View mNoticeLayout;
    @BindView(R.id.mail_layout)
    View mailLayout;
    private OpenAccountVo openAccountVo;
    @BindView(R.id.unread_select)
    TextView mNewChatTextView;
    private int unreadCount;
    private int newMessageCount;

    private boolean hasInputFocus = false;

    UserVo contactUser;

    List<Integer> indexList = new ArrayList<>();

    @Override
    public void openRedPacket(RedPacketCheckInfo redPacketCheckInfo, RedPacketVo redPacketVo, LatLng location) {
        // Status 1 or 6 goes straight to the packet's detail page instead of offering to open it.
        // Type 3 gets its own dialog. Only the plain open dialog receives the location.
        if (redPacketCheckInfo.getCheckStatus() == 1 || redPacketCheckInfo.getCheckStatus() == 6) {
            PacketDetailActivity.start(this, redPacketVo.getPacketId(), redPacketVo.getType());
        } else if (redPacketVo.getType() == 3) {
            new OpenBelongDialog(this, redPacketCheckInfo, redPacketVo).show();
        } else {
            OpenPacketDialog openPacketDialog = new OpenPacketDialog(this, redPacketCheckInfo, redPacketVo);
            openPacketDialog.setLocation(location);
            openPacketDialog.show();
        }
    }

    void scrollToBottom() {
        newMessageCount = 0;
        // cancel any touch in progress so the list can jump to the end
        listView.dispatchTouchEvent(MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        listView.setSelection(listView.getCount() - 1);
    }


    private ArrayList<MediaInfo> mentions = new ArrayList<>();
    private boolean isMentionAll;

    GiveDetail giveDetail;

    @Override
    public void showGiveDetail(final GiveDetail detail) {
        giveDetail = detail;
        if (detail.getIsReceive()) {
            GetBonusActivity.start(this, new BonusDetailVo(chatId2, chatManager.getName(), detail.getOrgId(),
                    detail.getTrafficCount(), detail.getTitle(), detail.getActivationDate()));
            return;
        }
        if (detail.getIsExpired()) {
            DialogUtils.showConfirmWithText(this, "流量已过期!", "我知道了", null);
        } else {
            final BonusDialog bonusDialog = new BonusDialog(this);
            bonusDialog.setClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(final View v) {

                    // The dialog is dismissed before the choice is handled, so a debounced second
                    // tap cannot act on it again.
                    bonusDialog.dismiss();
                    final Calendar today = Calendar.getInstance(Locale.getDefault());
                    //设置now当前时间
                    today.setTimeInMillis(AccountManager.getInstance().getServerTime());
                    switch (v.getId()) {
                        case R.id.button_now:
                            //设置激活时间
                            giveDetail.setActivationDate(AccountManager.getInstance().getServerTime());
                            getPresenter().activateGiveDetail(detail.getTrafficGiveDetailId(), 1);
                            break;
                        case R.id.button_nexmonth:
                            // Calendar is lenient, so MONTH past December rolls into the next
                            // year. For example, December plus 1 gives January, and November plus
                            // 2 also gives January.
                            today.set(Calendar.MONTH, today.get(Calendar.MONTH) + 1);
                            giveDetail.setActivationDate(today.getTimeInMillis());
                            getPresenter().activateGiveDetail(detail.getTrafficGiveDetailId(), 2);
                            break;
                        case R.id.button_after_nexmonth:
                            today.set(Calendar.MONTH, today.get(Calendar.MONTH) + 2);
                            giveDetail.setActivationDate(today.getTimeInMillis());
                            getPresenter().activateGiveDetail(detail.getTrafficGiveDetailId(), 3);
                            break;
                        default:
                            break;
                    }
                }
            });

            bonusDialog.setData(detail, chatManager.getAvatar(), chatManager.getName());
            bonusDialog.show();
        }


    }

    void sendInputText() {
        // The text is trimmed, so whitespace-only input is never sent. Mentions and the
        // mention-all flag are reset whether or not anything was sent.
        String text = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            sendMessage(text);
        }
        mentions.clear();
        isMentionAll = false;
        // The send button is refreshed only when the input lacks focus.
        if (!hasInputFocus) {
            updateSendButton();
        }

    }

    /**
     * A loading indicator shows until the save completes or fails. Error text comes from
     * handleDiskError's message.
     */
    public void saveFileToDisk(long orgId, int shareType, long shareId, long serverFileId, String shareLink, String fileName) {
        showLoading();
        CompositeDisposable disposables = this.disposables;
        Completable completable = new CloudDiskFileService().saveFile(orgId, shareType, shareId, serverFileId, shareLink, fileName)
                .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                showToastRes(R.string.disk_save_success);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorMessages.handleDiskError(e, (code, message) -> {
                    showToastText(message);
                });
            }
        };
        completable.subscribe(observer);
        // Adding the observer to the shared container means disposing that container cancels the
        // save and suppresses both callbacks.
        disposables.add(observer);
    }

    @Override
    public void openBonusDetail() {
        if (giveDetail != null) {
            GetBonusActivity.start(this, new BonusDetailVo(chatId2, chatManager.getName(), giveDetail.getOrgId(),
                    giveDetail.getTrafficCount(), giveDetail.getTitle(), giveDetail.getActivationDate()));
        }
    }

    /**
     * The source file is identified entirely by vo. parentId, orgId and shareToken follow it as
     * separate arguments, so keep the argument order when changing the call.
     */
    public void saveSharedDiskFile(long orgId, String shareToken, long parentId, DiskFileInfoVo vo) {
        showLoading();
        CompositeDisposable disposables = this.disposables;
        Completable completable = new CloudDiskFileService()
                .saveDiskFile(vo.orgId, vo.shareType, vo.shareId, vo.id, parentId, orgId, shareToken)
                .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                showToastRes(R.string.disk_save_success);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorMessages.handleDiskError(e, (code, message) -> {
                    showToastText(message);
                });
            }
        };
        completable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are dropped silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showTextToast(this, msg);
        }
    }

    @OnClick(R.id.mail_cancel_share)
    public void cancleShareMail() {
        mailLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.to_new_chat)
    void clickMsgBottom() {
        DotClickReporter.onEvent(CodeTable.MSG_BOTTOM_CLICK);
        scrollToBottom();
    }

    @OnClick(R.id.notice_close)
    void clickNoticeClose() {
        mNoticeLayout.setVisibility(View.GONE);
        DotClickReporter.onEvent(UsageEvents.departmentgroupAnnouncementbannerClose);
        // The dismissal flag is keyed by the MD5 of group id plus notice text. When the notice
        // text changes, the key changes too, and the banner can show again.
        GroupVo group = AppDataManager.getInstance().getPersonSource().getGroup(Long.valueOf(chatId2));
        String key = Md5Utils.stringMd5(group.cid + group.notice);
        PrefsHelper.getInstance().putBoolean2(key, true);
    }

    @OnClick(R.id.notice_content)
    void clickNoticeTitle() {
        // The expanded or collapsed state is read from the content view's visibility. The
        // collapsed title uses INVISIBLE when expanded, so it keeps its space.
        if (mNoticeContent.getVisibility() == View.GONE) {
            mNoticeTitleContent.setVisibility(View.INVISIBLE);
            mNoticeTitleIcon.setVisibility(View.VISIBLE);
            mNoticeTitleName.setVisibility(View.VISIBLE);
            mNoticeCloce.setVisibility(View.VISIBLE);
            mNoticeContent.setVisibility(View.VISIBLE);
            mNoticeContent.setText(group.notice);
            // Links are applied after setText because setting new text replaces earlier spans.
            TextLinkHelper.getInstance().linkifyText(this, mNoticeContent);
            mNoticeIcon.setText(R.string.icon_font_youjianshangyifeng);
        } else {
            mNoticeTitleContent.setVisibility(View.VISIBLE);
            mNoticeTitleIcon.setVisibility(View.VISIBLE);
            mNoticeTitleName.setVisibility(View.GONE);
            mNoticeCloce.setVisibility(View.GONE);
            mNoticeContent.setVisibility(View.GONE);
            mNoticeIcon.setText(R.string.icon_font_youjianxiayifeng);
        }
    }

    @OnClick(R.id.chat_image_btn)
    void clickPhone() {
        DotClickReporter.onEvent(CodeTable.CALL_CLICK);
        // Groups open the member list and one-to-one chats (type 1) show the call dialog. Other
        // types pick members for a result with request code 102, which the result handler must
        // match.
        if (isGroup) {
            GroupMemberActivity.start(this, Long.valueOf(chatId2));
        } else {
            DotClickReporter.onEvent(UsageEvents.conversationcallbuttonClick);
            if (chatManager.getConversationType() == 1) {
                showCallDialog();

            } else {
                SelectMemberActivity.startSelectForResult(this, chatId2, 2, 102);
            }
        }
    }

    @OnClick(R.id.chat_right_layout)
    void clickRight() {
        DotClickReporter.onEvent(CodeTable.RIGHT_MENU_CLICK);
        if (isGroup) {
            endSecureChat();
            DotClickReporter.onEvent(UsageEvents.chatareaSecurechatEndClick);
        } else {
            // System conversations are checked before conversation type. Types other than 1, 2 and
            // 3 do nothing.
            if (AppDataManager.getInstance().getImDataSource().isSystemConversation(chatId2)) {
                SystemDetailActivity.launch(this, chatId2);
            } else {
                if (chatManager.getConversationType() == 1) {
                    SingleChatDetailActivity.start(this, chatId2, chatName);
                } else if (chatManager.getConversationType() == 2) {
                    GroupChatDetailActivity.start(this, chatId2);
                } else if (chatManager.getConversationType() == 3) {
                    OpenAccountDetailActivity.start(this, chatId2);
                }
            }
        }
    }

    @OnClick(R.id.top_menu_security_layout)
    void clickSecurity() {
        DotClickReporter.onEvent(CodeTable.SECURITY_CLICK);
        DotClickReporter.onEvent(UsageEvents.chatpageSecretchatClick);
        startSecureChat();
    }

    @OnClick(R.id.to_new_chat_bottom)
    void clickToBottom() {
        DotClickReporter.onEvent(CodeTable.TO_BOTTOM_CLICK);
        scrollToBottom();
    }

    @OnClick(R.id.chat_user_unactive)
    void clickUnActive() {
        // This only acts when queryUserState returns nonzero.
        if (ServiceLocator.getInstance().getUserService().queryUserState(contactUser.uid) != 0L) {
            showDefaultLoading();
            AppDataManager.getInstance().getContactsDataSource().renameBranch(contactUser.orgId, contactUser.mobile,
                    new DataCallback2<Void>(this) {
                        @Override
                        public void onDataSuccess(Void dataInfo) {
                            // The success toast is skipped if the activity is already finishing.
                            if (!ChatDetailActivity.this.isFinishing()) {
                                ChatDetailActivity.this.dismissLoading();
                                ChatDetailActivity.this.showToast(ChatDetailActivity.this.getString(R.string.send_sms_success));
                            }
                        }

                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            ChatDetailActivity.this.dismissLoading();
                            super.onException(errorCode, errorMsg);
                        }
                    });
        }
    }

    @OnClick(R.id.unread_select)
    void clickUnread() {
        DotClickReporter.onEvent(CodeTable.UNREAD_CLICK);
        int index;
        // A tag on the unread view holds an explicit target index. Without one, the first unread
        // message is found by counting back from the end. For example, 50 messages with 5 unread
        // gives index 45.
        if (mNewChatTextView.getTag() != null) {
            index = (int) mNewChatTextView.getTag();
        } else {
            index = messages.size() - unreadCount;
            // The banner is hidden and the count cleared even if the computed index is out of
            // range.
            mNewChatTextView.setVisibility(View.GONE);
            unreadCount = 0;
        }
        if (index >= 0 && index < messages.size()) {
            // ListView positions include header views, so the header count is added to the message
            // index.
            listView.setSelection(listView.getHeaderViewsCount() + index);
            blinkMessage(index);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back released while the panel is showing closes the panel and keyboard and consumes the
        // event, so the activity is not finished.
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mPanelLy != null
                && mPanelLy.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
            updateSendButton();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.top_money)
    public void goRank() {
        DotClickReporter.onEvent(UsageEvents.stepranktabClick);
        com.sankuai.waimai.router.c.b builder = new com.sankuai.waimai.router.c.b(this, "/pedometer/main");
        builder.y("pageIndex", "1.0");
        builder.y("fromUid", "");
        builder.q();
    }
}
