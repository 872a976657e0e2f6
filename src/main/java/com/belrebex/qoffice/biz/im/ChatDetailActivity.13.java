package com.belrebex.qoffice.biz.im;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.component.VolleyManager;
import com.belrebex.core.eventbus.EventAddSmile;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventModifySmile;
import com.belrebex.core.eventbus.EventNewReplyMessage;
import com.belrebex.core.eventbus.EventReceiveEmojiMessage;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.eventbus.EventRevokeText;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.protocol.emailshare.EmailExtra;
import com.belrebex.protocol.emailshare.EmailInfo;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.List;

public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {

    private ListView listView;
    public List<CustomSmileEntity> customSmiles;

    private ChatView chatManager;
    private MessageAdapter messageAdapter;
    private SmilePagerAdapter smilePagerAdapter;
    private boolean isGroup;
    private boolean isAtBottom;
    private long lastMsgId;
    private boolean isFooterVisible;
    private int newMessageCount;
    private GroupVo group;
    String chatId2;
    private int chatType;
    private boolean autoFeedback;
    private FontIcon fontIcon;
    private EditText inputEditText;
    private String currentUserId;
    private MailShareVO mailShare;
    private MessageVo replyMessage;
    boolean isDestroyed;

    @BindView(R.id.chat_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.smileBar)
    SmileBar mSmileBar;
    @BindView(R.id.chat_smile_viewpage)
    ViewPager mFaceViewPage;
    @BindView(R.id.chv_smile)
    CommonHintView mHintSmile;
    @BindView(R.id.mail_layout)
    View mailLayout;
    @BindView(R.id.sub_title)
    TextView memberStatus;

    @BindView(R.id.reply_layout)
    View mReplyLayout;

    private List<MessageVo> messages = new ArrayList<MessageVo>();
    List<Integer> selectedPositions = new ArrayList<>();
    private int currentSmileGroup = -1;
    private int listTopOffset = 0;

    public interface MessageActionListener {
        void onMessageClick(MessageVo messageVo);

        void onMessageAction(MessageVo messageVo);

        void onReactionChanged(long masterId, int itemType, int position, boolean bAdd);

        void onMessageLongPress(View anchor, MessageVo messageVo);
    }

    public interface MessageCallback {
        void onMessageChosen(MessageVo messageVo);
    }

    @Override
    public void showLoading() {
        setLoadingState(false);
    }

    @OnClick(R.id.chat_smile_ic)
    public void onViewClicked() {
        SmileManagerActivity.start(this);
    }

    @OnClick(R.id.close_icon)
    void replyClose() {
        mReplyLayout.setVisibility(View.GONE);
        replyMessage = null;
    }

    @OnClick(R.id.reply_btn)
    public void sendMail() {
        // Each image upload appends its returned URL to extras as it arrives, so the attachment
        // order follows upload completion, not the order of images.
        final ArrayList<DiskVo> images = mailShare.images;
        final EmailInfo emailInfo = new EmailInfo();
        emailInfo.setBody(mailShare.body);
        emailInfo.setEmailKey(mailShare.emailKey);
        emailInfo.setFromAddress(mailShare.fromAddress);
        emailInfo.setFromName(mailShare.fromName);
        emailInfo.setSubject(mailShare.subject);
        final List<Observable<String>> observableList = new ArrayList<>();
        final List<EmailExtra> extras = new ArrayList<>();
        emailInfo.setExtras(extras);
        // With no images the share goes out at once below; otherwise it waits for every upload to
        // finish.
        if (images != null && images.size() > 0) {
            for (final DiskVo image : images) {
                Observable<String> observable = AppDataManager.getInstance().getFileManager().upload(image.getFilePath(), false)
                        .doOnNext(s -> {
                            EmailExtra extra = new EmailExtra();
                            extra.setName(image.getFileName());
                            extra.setUrl(s);
                            extras.add(extra);
                        }).compose(RxSchedulers.ioTransformer());
                observableList.add(observable);
            }
        }
        mailLayout.setVisibility(View.GONE);
        // The mail panel is hidden before any upload starts, so it stays hidden even if an upload
        // fails.
        showProgressDialog(getString(R.string.share_process));

        if (observableList.size() > 0) {
            DisposableObserver<String> observer = new DisposableObserver<String>() {
                @Override
                public void onComplete() {
                    shareEmail(emailInfo);
                }

                @Override
                public void onNext(String s) {

                }

                @Override
                public void onError(Throwable e) {
                    // A single failed upload ends the whole share: onComplete never runs and the
                    // mail is not sent.
                    hideProgressDialog();
                    ErrorHandler.dispatchError(e, (code, message) -> ToastUtils.showTextToast(ChatDetailActivity.this, message));
                }
            };
            // upload all images concurrently, then share once every upload has finished
            Observable.fromIterable(observableList).flatMap(Functions.identity(), observableList.size()).compose(RxSchedulers.uiTransformer()).subscribe(observer);
            // Kept in subscriptions so the pending uploads are tracked along with the activity's
            // other work.
            subscriptions.add(observer);
        } else {
            shareEmail(emailInfo);
        }


    }


    @Override
    public void showTrafficError(int pinCode, String error) {
        // Pin codes 701 and 702 get a confirm dialog with fixed text; any other code shows the
        // error text passed in.
        if (pinCode == 701) {
            DialogUtils.showConfirmWithText(this, "流量已领取!", "我知道了", null);
        } else if (pinCode == 702) {
            DialogUtils.showConfirmWithText(this, "流量在该时间点会过期!", "我知道了", null);
        } else {
            ToastUtils.showTextToast(this,error);
        }

    }

    public class SmilePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            int group = smilePagerAdapter.getGroupPageCount(i);
            if (currentSmileGroup != group) {
                currentSmileGroup = group;
                mHintSmile.initView(currentSmileGroup, 1);
            }
            // The dot index is the page's offset inside its group, e.g. group starting at page 5,
            // page 7 selected, dot 2.
            mHintSmile.setCurrent(i - smilePagerAdapter.getGroupStartOfPage(i));
            int realposition = smilePagerAdapter.getGroupIndexOfPage(i);
            if (realposition != mSmileBar.getmCurPosition()) {
                mSmileBar.setCurSelectedItem(realposition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Places the item so its bottom edge sits listTopOffset below the refresh header, e.g. offset
     * 0, item height 120 and header 80 give a top of -40.
     */
    public void scrollToPosition(int position) {
        if (listView != null && listView.getAdapter() != null) {
            int height = AppUtils.measureListItemHeight(listView, position);
            int offset = listTopOffset - height;
            listView.setSelectionFromTop(position, offset + mPullRefreshListView.getHeaderHeight());
        }
    }

    /**
     * A null status or status 0 shows only the user name, and hides the line when the name is
     * empty; any other status shows "name(desc)", or desc alone.
     */
    public void setMemberStatus(UserStatusVO statusVO, String userName) {

        try {
            if (statusVO == null || statusVO.getStatus() == 0) {
                if (!TextUtils.isEmpty(userName)) {
                    memberStatus.setVisibility(View.VISIBLE);
                    memberStatus.setText(userName);
                } else {
                    memberStatus.setVisibility(View.GONE);
                }
            } else {
                memberStatus.setVisibility(View.VISIBLE);
                String statusInfo = statusVO.getDesc();
                if (!TextUtils.isEmpty(userName)) {
                    statusInfo = userName + "(" + statusVO.getDesc() + ")";
                }
                memberStatus.setText(statusInfo);
            }
        } catch (Throwable e) {
        }
    }

    public void onEventMainThread(EventReceiveMessage event) {

        // Events for other conversations are ignored.
        if (TextUtils.isEmpty(event.cid) || !event.cid.equals(chatId2)) {
            return;
        }

        // Only items past the current list size count as new; those in the open topic are
        // forwarded to the topic screen.
        if (ChatTopicActivity.currentMessageId > 0
                && event.list != null
                && event.list.size() > messages.size()) {
            List<MessageVo> newReplies = new ArrayList<>();
            for (int i = messages.size(); i < event.list.size(); i++) {
                if (ChatTopicActivity.currentMessageId == event.list.get(i).getTopicId()) {
                    newReplies.add(event.list.get(i));
                }
            }

            if (CollectionUtils.isNotEmptyCollection(newReplies)) {
                EventBus.getDefault().post(new EventNewReplyMessage(newReplies));
            }
        }

        if (event.list != null && !event.isAdd) {
            // Must run before messages are replaced, since it reads the old size, e.g. 20 held and
            // 23 received adds 3.
            newMessageCount += event.list.size() - messages.size();
            updateNewMessageButtons();

            messages.clear();
            messages.addAll(event.list);
        }

        if (isAtBottom && newMessageCount > 0) {
            isFooterVisible = true;
        }

        // Older-history loads keep the old list for one second, then swap it in and scroll to
        // addOldCounts + 1 so the previously first message stays in view.
        if (event.isAdd) {
            if (event.list != null) {
                VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActivityFinished()) {
                            messages.clear();
                            messages.addAll(event.list);
                            messageAdapter.notifyDataSetChanged();
                            scrollToPosition(event.addOldCounts + 1);
                            isFooterVisible = false;
                        }
                    }

                }, 1000);
            }
        } else {
            if (event.isFlat) {
                messageAdapter.notifyDataSetChanged();
            } else if (event.isInit) {
                onMessagesInit();
                messageAdapter.notifyDataSetChanged();
                // Jumps to the newest message only when no lastMsgId was given.
                if (lastMsgId == 0) {
                    listView.setSelection(listView.getCount() - 1);
                }
            } else if (event.isEnd) {
                messageAdapter.notifyDataSetChanged();
                scrollToBottom2();
            } else {
                messageAdapter.notifyDataSetChanged();
                // Live messages scroll the list only when the user was already at the bottom.
                if (isAtBottom) {
                    scrollToBottom2();
                }
            }
        }

        // The footer flag is always cleared one second after any received event.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFooterVisible = false;
            }
        }, 1000);

        if (event.errorCode != 0) {
            // Only group chats react to error code 610: confirming marks the chat read, cancelling
            // hides the phone view.
            if (isGroup && event.errorCode == 610) {
                CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {

                    @Override
                    public void onConfirm() {
                        markChatRead();
                    }
                });
                dialog.setCancelListener(new CommonDialog.CancelListener() {

                    @Override
                    public void onCancel() {
                        hidePhoneView();
                    }
                });
                dialog.setContent("", getString(R.string.send_no_member));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }

        if (event.animationType > 0) {
            playBirthdayAnimation();
        }
    }

    public void onEvent(EventRevokeText eventRevokeText) {
        String revokeText = inputEditText.getText().toString() + eventRevokeText.text;
        inputEditText.setText(revokeText);
        inputEditText.setSelection(revokeText.length());
        inputEditText.requestFocus();
        scrollToBottom2();
        showSoftInput(this, inputEditText);
    }

    public void onEventMainThread(EventConversationChange change) {
        // Events arriving after the screen is torn down are dropped.
        if (isDestroyed) {
            return;
        }

        if (TextUtils.isEmpty(change.cid) || !change.cid.equals(chatId2)) {
            return;
        }

        // Quit, auto-feedback and nickname changes return early; a mask change falls through to
        // the checks below.
        if (change.isQuit) {
            handleBack();
            return;
        } else if (change.isAutoFeedback) {
            if (group != null) {
                autoFeedback = group.aotoFeedback;
            }
            return;
        } else if (change.isOnluShowNick) {
            messageAdapter.notifyDataSetChanged();
            return;
        } else if (change.isBackMask) {
            // Chat type 2 takes the mask from the group; chat type 1 takes it from the stored
            // conversation's mask type.
            if (chatManager.getChatType() == 2) {
                if (group != null && group.backMask) {
                    setMaskVisible(true);
                } else {

                    setMaskVisible(false);
                }
            }

            if (chatManager.getChatType() == 1) {
                if (AppDataManager.getInstance().getConversationManager().getConversation(chatId2).getMaskType() > 0) {

                    setMaskVisible(true);
                } else {
                    setMaskVisible(false);
                }
            }
        }

        if (change.isModifyNotice && group != null) {
            updateNoticeBar();
        }

        if (change.kickoutMemberIdList != null) {
            // 踢人的情况
            if (change.kickoutMemberIdList.contains(currentUserId)) {
                showSessionClosed(true);
                return;
            } else {
                // A group left with one member hides the phone view.
                if (isGroup && group != null && group.memberCount == 1) {
                    hidePhoneView();
                }
                updateTitle(chatManager.getName());
            }
        }

        if (change.isDetroy) {
            showSessionClosed(true);
        }

        // Chat types 1 and 3 also leave the screen when the chat is destroyed; others stay on the
        // closed session.
        if (change.isDetroy && (chatType == 1 || chatType == 3)) {
            handleBack();
            return;
        }

        if (change.backgrougChange) {
            applyChatBackground();
        }

        if (change.isModifyName) {
            updateTitle(chatManager.getName());
        }

        if (change.isModifyGag) {
            checkGagStatus();
        }
    }

    public void onEventMainThread(MessageVo event) {
        chatManager.updateMessage(event);
    }

    public void onEventMainThread(final EventAddSmile event) {
        // A duplicate icon id returns here, skipping the removals, the front list and the pager
        // refresh.
        loadCustomSmiles();
        if (event.entity != null) {
            for (CustomSmileEntity entity : customSmiles) {
                if (entity.getIconId() == event.entity.getIconId()) {
                    return;
                }
            }
            customSmiles.add(event.entity);
        }

        if (event.iconIds != null) {
            for (Long id : event.iconIds) {
                for (CustomSmileEntity entity : customSmiles) {
                    if (entity.getIconId() == id) {
                        // Breaking right after remove keeps the loop from advancing over a list
                        // that just changed.
                        customSmiles.remove(entity);
                        break;
                    }
                }
            }
        }

        if (event.frontList != null) {
            for (CustomSmileEntity entity : event.frontList) {
                for (CustomSmileEntity entity2 : customSmiles) {
                    if (entity.getIconId() == entity2.getIconId()) {
                        customSmiles.remove(entity2);
                        break;
                    }
                }
            }
            // Older copies are removed first so each icon appears once, and the front list keeps
            // its own order.
            customSmiles.addAll(0, event.frontList);
        }

        // Until the smile pager exists only the list is updated.
        if (smilePagerAdapter == null) {
            return;
        }
        mHintSmile.initView(smilePagerAdapter.getIconPageCount(R.drawable.smile_bar_custom), 1);
        mFaceViewPage.setAdapter(smilePagerAdapter);
        smilePagerAdapter.reloadSmiles();
        smilePagerAdapter.notifyDataSetChanged();

        if (event.frontList != null) {
            int index = smilePagerAdapter.getGroupStartPage(1);
            mFaceViewPage.setCurrentItem(index);
        } else {
            // Shows the page before group 2 starts, the last page of group 1, e.g. group 2 at page
            // 6 selects page 5.
            int index = smilePagerAdapter.getGroupStartPage(2);
            mFaceViewPage.setCurrentItem(index - 1);
        }
    }

    public void onEventMainThread(EventModifySmile event) {
        if (smilePagerAdapter == null) {
            return;
        }
        refreshSmileBar();
        int position = mSmileBar.getmCurPosition();
        // An out-of-range bar position falls back to 1, so selectedPositions needs at least two
        // entries here.
        if (position >= selectedPositions.size()) {
            position = 1;
        }
        mSmileBar.setCurSelectedItem(position);
        mHintSmile.initView(smilePagerAdapter.getIconPageCount(selectedPositions.get(position)), 1);
        smilePagerAdapter.reloadSmiles();
        mFaceViewPage.setAdapter(smilePagerAdapter);
        int index = smilePagerAdapter.getIconStartPage(selectedPositions.get(position));
        mFaceViewPage.setCurrentItem(index);
        smilePagerAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(EventReceiveEmojiMessage event) {
        // Reactions arriving before the message adapter exists are dropped.
        if (messageAdapter == null || event == null) {
            return;
        }

        updateEmojiReaction(event.masterId, event.type, event.fromUid, event.userName, event.bAdd, event.sendTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_detail;
    }
}
