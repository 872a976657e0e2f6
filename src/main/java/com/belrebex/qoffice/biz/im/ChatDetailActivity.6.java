package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.BaseDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.core.widget.ZanIconfont;
import com.belrebex.qoffice.biz.contacts.cache.RemindDetailView;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.im.adapter.PopupMenuAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.transfer.NamedCount;
import com.belrebex.qoffice.biz.im.view.QuickAddEmojiView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.selector.MultiSelectorActivity;
import com.belrebex.qoffice.biz.selector.SinglePictureActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import app.avatar.AppUtils;
import framework.general.app.data.ServiceLocator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

/**
 * Chat screen for single, group and account chats; it handles message popup menus, call options,
 * the notice bar, the new-message indicator and the recent-picture shortcut.
 */
public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter>
        implements RedPacketView {

    private ChatView chatManager;
    private int chatType;

    private String chatId;
    String chatId2;
    private String chatName;
    UserVo myUser;
    private boolean isGroup;
    private ZanIconfont mReminderView;

    private Set<MessageVo> selectedMessages = new HashSet<>();

    private SmilePagerAdapter smilePagerAdapter;
    private ChatInputFragment inputFragment;
    private EditText inputEditText;

    private GroupVo group;

    private OpenAccountVo openAccountVo;

    private boolean isAutoScroll = true;
    private Timer refreshTimer;
    private MessageVo replyMessage;
    private int unreadCount;

    private boolean isScrolledUp;


    private boolean voiceMode;
    private boolean gagged;


    /**
     * Always opens a type 1 chat and passes "msg" and "isAccept" extras. CLEAR_TOP brings back an
     * existing instance above which other screens are dropped.
     */
    public static void startChatWithMessage(Context context, String cid, String name, String msg) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", 1);
        intent.putExtra("chatname", name);
        intent.putExtra("isAccept", true);
        intent.putExtra("msg", msg);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The type is passed through unchecked. createMeetInvite handles only 1 and 2.
     */
    public static void start(Context context, String cid, int type) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private int firstVisibleIndex;

    /**
     * A message that can be collected always gets a menu. Listed types get one unless they are 5,
     * 37 or 43 while the mask view is visible; those fall through to default and return false.
     */
    private boolean isMenuAllowed(MessageVo messageVo) {
        if (canCollectMessage(messageVo)) {
            return true;
        }
        switch (messageVo.type) {
            case 4:
            case 5:
            case 37:
            case 43:
            case 6:
            case 7:
            case 40:
            case 11:
            case 12:
            case 16:
            case 8:
            case 19:
            case 22:
            case 29:
            case 24:
            case 17:
            case 27:
            case 30:
            case 31:
            case 42:
            case 41:
            case 44:
            case 45:
            case 46:
                // these types get no menu while the mask view is shown
                if (!((messageVo.type == 5
                        || messageVo.type == 37
                        || messageVo.type == 43
                        ) && mMaskView.getVisibility() == View.VISIBLE)) {
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * The popup width and column count follow the item count. Under 5 items it wraps content with
     * one column per item, 5 to 9 items use five columns, and 10 or more use six (12 items give
     * two rows of six). A null list takes the full-width, five-column branch.
     */
    private void showPopupMenu(final MessageVo messageInfo, View parentView,
                               List<NamedCount> menuList, boolean showBottomMenu,
                               boolean isForwardDetail, final int source) {
        View contentView = getLayoutInflater().inflate(R.layout.popup_menu, null);
        final RecyclerView menuRv = contentView.findViewById(R.id.menu_list);
        final PopupWindow popupWindow;
        if (menuList != null && menuList.size() < 5) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Outside touches dismiss the popup only when a background drawable is set, so the
        // transparent one is needed.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popupWindow.setContentView(contentView);

        if (menuList != null && menuList.size() >= 10) {
            menuRv.setLayoutManager(new GridLayoutManager(this, 6));
        } else if (menuList != null && menuList.size() < 5) {
            menuRv.setLayoutManager(new GridLayoutManager(this, menuList.size()));
        } else {
            menuRv.setLayoutManager(new GridLayoutManager(this, 5));
        }
        menuRv.setAdapter(new PopupMenuAdapter(this, menuList,
                new PopupMenuAdapter.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(String itemId) {
                        // The action runs before dismiss, with the same message and source the
                        // popup was opened for.
                        ChatDetailActivity.this.handleMenuAction(itemId, messageInfo, source);
                        popupWindow.dismiss();
                    }
                }));

        QuickAddEmojiView quickAddEmojiView = contentView.findViewById(R.id.quick_add_emoji_view);

        // 判断是否是普通讨论组
        if (!isForwardDetail && isNormalGroupChat()) {
            // The quick emoji row appears only in a normal group chat outside forward detail, for
            // a type 1 message with status 0, when source is not 2.
            if (messageInfo.getType() != 1 ||
                    messageInfo.status != 0
                    || source == 2) {
                quickAddEmojiView.setVisibility(View.GONE);
            } else {
                quickAddEmojiView.setVisibility(View.VISIBLE);
                quickAddEmojiView.setMoreAction(new QuickAddEmojiView.ActionListener() {
                    @Override
                    public void onExpandChanged(boolean hide) {
                        DotClickReporter.report(CodeTable.CLICK_QUICK_EMOJI_MORE);
                        menuRv.setVisibility(hide ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onEmojiSelected(int index) {
                        EmojiMessageEntity emojiMessageEntity = ServiceLocator.getInstance().getEmojiMessageManager()
                                .getEmojiMessage(chatManager.getCid(), messageInfo.messageId, index);
                        // True when there is no entry or it is not marked added, so the toggle
                        // adds the emoji; otherwise it removes it.
                        boolean isEmply = emojiMessageEntity == null || !emojiMessageEntity.getBAdd();
                        toggleMessageFlag(messageInfo.messageId, index, isEmply);
                        popupWindow.dismiss();
                    }
                });
                // With the bottom menu, the emoji row opens expanded and the item grid starts
                // hidden.
                if (showBottomMenu) {
                    quickAddEmojiView.expand();
                }
                menuRv.setVisibility(showBottomMenu ? View.GONE : View.VISIBLE);
            }
        } else {
            quickAddEmojiView.setVisibility(View.GONE);
        }

        // The content must be measured before getMeasuredHeight is read below; otherwise the
        // height is 0.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int menuHeight;
        if (showBottomMenu) {
            // The bottom menu uses a fixed 200dp height instead of the measured one, because the
            // expanded emoji row changes the size.
            menuHeight = CommonUtils.dpToPx(200.0F);
        } else {
            menuHeight = popupWindow.getContentView().getMeasuredHeight();
        }
        int parentHeight = parentView.getMeasuredHeight();

        int[] location = new int[2];
        parentView.getLocationInWindow(location);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // This is the y the menu would take if placed right above the bubble. A bubble at y=300
        // with a 180px menu gives 120.
        int diff = location[1] - menuHeight;
        // Own messages anchor the popup to the right and others' to the left; the placement rules
        // are otherwise the same.
        if (messageInfo.getSendId().equals(AccountManager.getInstance().getUid())) {
            // A negative diff means the menu would go above the window top. If placing it below
            // would reach the input bar, it is pinned so its bottom meets the bar's top; otherwise
            // it drops down under the bubble.
            if (diff < 0){
                float inputY = findViewById(R.id.input_fragmemt).getY();
                if (location[1] + menuHeight > inputY || location[1] + parentHeight + menuHeight > inputY) {
                    popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.RIGHT, 0,
                            (int)(inputY - menuHeight));
                }else {
                    popupWindow.showAsDropDown(parentView);
                }
            }else {
                popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.RIGHT, 0,
                        diff);
            }
        }else {
            if (diff < 0) {
                float inputY = findViewById(R.id.input_fragmemt).getY();
                if (location[1] + menuHeight > inputY || location[1] + parentHeight + menuHeight > inputY) {
                    popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.LEFT, 0,
                            (int)(inputY - menuHeight));
                }else {
                    popupWindow.showAsDropDown(parentView);
                }
            } else {
                popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.LEFT, 0, diff);
            }
        }
    }

    /**
     * When myUser is set, it calls that user's mobile straight away or does nothing if the mobile
     * is empty; no dialog is shown.
     */
    private void showCallDialog() {
        if (myUser != null) {
            if (!TextUtils.isEmpty(myUser.mobile)) {
                AppUtils.callPhoneWithPermission(this, myUser.mobile, myUser.name, String.valueOf(myUser.uid));
            }
            return;
        }
        long chatId = parseChatId();
        // A zero id ends the call flow with no message.
        if (chatId == 0) return;
        UserVo userVo = ServiceLocator.getInstance().getContactsManager().getUserByUid(chatId);
        boolean noFriend = false;
        boolean needSelfPhone = false;
        // Lookup order is contacts, then the friends cache, then the user cache. A friend with a
        // mobile is called directly. A user found only in the cache gets just the current-device
        // option.
        if (userVo == null) {//非好友,然后查询好友缓存内，然后查询userVo
            FriendVo friendVo = AppDataManager.getInstance().getFriendsSource().getFriend(String.valueOf(chatId));
            if (friendVo != null) {
                userVo = new UserVo();
                userVo.setFromFriend(friendVo);
                noFriend = true;
            }
            if (userVo == null) {
                userVo = ServiceLocator.getInstance().getUserCacheManager().getUser(chatId);
                needSelfPhone = true;
            }
        }
        if (userVo != null) {
            if (noFriend && !TextUtils.isEmpty(userVo.mobile)) {
                AppUtils.callPhoneWithPermission(this, userVo.mobile, userVo.name, String.valueOf(userVo.uid));
            } else {
                final List<BaseDialog.Builder.MenuItem> options = new ArrayList<>();
                if (needSelfPhone && !TextUtils.isEmpty(userVo.mobile)) {
                    options.add(new BaseDialog.Builder.MenuItem(getString(R.string.current_device_to_call), ""));
                } else if (!TextUtils.isEmpty(userVo.mobile) && AccountManager.getInstance().needsPhoneCheck(AccountManager.getInstance().getCurrentOrgId(), String.valueOf(chatId))) {
                    if (!TextUtils.isEmpty(userVo.virtualCellPhone)) {
                        if(CommonUtils.isJiangxiApp()){
                            options.add(new BaseDialog.Builder.MenuItem(getString(R.string.call_org_short_num),""));
                        }else {
                            options.add(new BaseDialog.Builder.MenuItem(getString(R.string.call_org_short_num), R.drawable.tag_dh));
                        }
                        options.add(new BaseDialog.Builder.MenuItem(getString(R.string.binesscall), ""));
                        options.add(new BaseDialog.Builder.MenuItem(getString(R.string.current_device_to_call), ""));
                    } else {
                        options.add(new BaseDialog.Builder.MenuItem(getString(R.string.binesscall), ""));
                        options.add(new BaseDialog.Builder.MenuItem(getString(R.string.current_device_to_call), ""));
                    }
                } else {
                    options.add(new BaseDialog.Builder.MenuItem(getString(R.string.binesscall), ""));
                }
                final UserVo target = userVo;
                // Each choice is matched by its label text, so labels added here must stay equal
                // to the string resources compared in onClick.
                new BaseDialog.Builder(this).create(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String finalAction = options.get(which).text;
                        if (finalAction.equals(getString(R.string.call_org_short_num))) {
                            AppUtils.callPhoneWithPermission(ChatDetailActivity.this,
                                    target.virtualCellPhone, target.name, String.valueOf(target.uid));
                            RemindDetailView.getInstance().onShortNumCalled(target.virtualCellPhone).f(RxSchedulers.applyIoCompletable()).q();
                        } else if (finalAction.equals(getString(R.string.current_device_to_call))) {
                            DotClickReporter.report(CodeTable.CLICK_CALL_LOCAL_PHONE);
                            AppUtils.callPhoneWithPermission(ChatDetailActivity.this,
                                    target.mobile, target.name, String.valueOf(target.uid));
                        } else if (finalAction.equals(getString(R.string.binesscall))) {
                            DotClickReporter.report(CodeTable.CLICK_CALL_BUSINESS);
                            PhoneCallApi phoneCallApi = Router.getService(PhoneCallApi.class, "businesscall");
                            if (phoneCallApi != null) {
                                // A business call is refused while the floating call service is
                                // running. The dialog is closed and a toast is shown.
                                if(phoneCallApi.isFloatServiceRunning(ChatDetailActivity.this)){
                                    showToast(getString(R.string.in_meeting_tips));
                                    dialog.dismiss();
                                    return;
                                }
                                phoneCallApi.startSinglePhoneCallActivity(ChatDetailActivity.this, String.valueOf(target.uid), target.name, target.mobile);
                            }
                        }
                    }
                }).show();
            }
        } else {
            // Shown only when none of the three sources knows the id.
            ToastUtils.showResToast(ChatDetailActivity.this, R.string.chat_not_friend);
        }
    }

    /**
     * The indicator is made visible first. If an at-me message lies just above the first visible
     * row, it stays shown with its current text and tag.
     */
    private void updateNewChatIndicator() {
        if (mNewChatTextView != null) {
            mNewChatTextView.setVisibility(View.VISIBLE);
            if (firstVisibleIndex >= 0 && findAtMeMessage(firstVisibleIndex - 1)) {
                return;
            }
            // The count text clears the tag and hides the new-message and to-bottom indicators, so
            // only one indicator is visible at a time.
            if (unreadCount > 0) {
                mNewChatTextView.setTag(null);
                mNewChatTextView.setText(getString(R.string.chat_new_count, String.valueOf(unreadCount)));
                mNewBottomTextView.setVisibility(View.GONE);
                mToBottomTextView.setVisibility(View.GONE);
            } else {
                mNewChatTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The icon shows the mode to switch to: the keyboard icon while in voice mode, and the voice
     * icon otherwise.
     */
    private void updateVoiceIcon() {
        titleSubView.setText(R.string.icon_font_huihua_yuyin);
        titleSubView.setTextColor(getResources().getColor(R.color.s_text_sub_main_color));
        if (voiceMode) {
            titleSubView.setText(R.string.icon_font_huihua_jianpan);
        } else {
            titleSubView.setText(R.string.icon_font_huihua_yuyin);
        }
    }

    /**
     * Requires group to be set. The notice text comes from group.notice, and an empty notice hides
     * the whole bar.
     */
    private void updateNoticeBar() {
        if (!TextUtils.isEmpty(group.notice)) {
            mNoticeTitleContent.setVisibility(View.VISIBLE);
            mNoticeTitleIcon.setVisibility(View.VISIBLE);
            mNoticeTitleName.setVisibility(View.GONE);
            mNoticeCloce.setVisibility(View.GONE);
            mNoticeContent.setVisibility(View.GONE);
            mNoticeLayout.setVisibility(View.VISIBLE);
            mNoticeIcon.setText(R.string.icon_font_youjianxiayifeng);
            mNoticeTitleContent.setText(group.notice);
            mNoticeLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    GroupNoticeActivity.start(ChatDetailActivity.this, chatId2);
                }
            });
        } else {
            mNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or missing gag list leaves gagged and the view unchanged. The stored value is a
     * JSON list of longs.
     */
    private void checkGagStatus() {
        String gagListJson = PrefsHelper.getInstance().getString("group_gag_list");
        if (!TextUtils.isEmpty(gagListJson)) {
            List<?> cids = (List<?>) JsonUtils.fromJsonType(gagListJson, new TypeToken<List<Long>>() {
            }.getType());
            if (cids.contains(group.cid)) {
                gagged = true;
                refreshChatView();
            } else {
                gagged = false;
                notifyFragmentVisible();
            }
        }
    }

    /**
     * Reads only the newest image by DATE_TAKEN. The cursor is closed in finally even if reading a
     * column throws.
     */
    private void checkRecentPicture() {
        final long now = System.currentTimeMillis();
        String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
        };

        String lastSavePath = PrefsHelper.getInstance().getString("picLastSave");
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " desc");
        int dateTakenIndex;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                    long dateTaken = cursor.getLong(dateTakenIndex);
                    int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    chatId = cursor.getString(dataIndex);
                    // offer a shortcut for a picture taken in the last ten minutes and not offered yet
                    if (now - dateTaken <= 600000L && !lastSavePath.equals(chatId)) {
                        ll_pic_shortcut.setVisibility(View.VISIBLE);
                        im_pic_shortcut.setImageURI(Uri.parse("file://" + chatId));
                        startPictureDismissTimer();
                        // Stores the offered path so the same picture is not offered twice.
                        PrefsHelper.getInstance().putString("picLastSave", chatId);
                        im_pic_shortcut.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                // 10002 is the request code for the result of this picture launch.
                                SinglePictureActivity.launch(ChatDetailActivity.this, chatId, 10002);
                            }
                        });
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Open account chats, chat "19999" and system chats keep their input bar unchanged, so this
     * returns before touching it.
     */
    private void updateSendButton() {
        if (AppDataManager.getInstance().getImDataSource().isOpenAccountChat(chatId2)
                || chatId2.equals("19999")
                || AppDataManager.getInstance().getImDataSource().isSystemChat(chatId2)) {
            return;
        }
        if(mReminderView != null) {
            if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                mReminderView.setVisibility(View.VISIBLE);
                if (!isGroup) {
                    addTipView.setVisibility(View.VISIBLE);
                }
            } else {
                updateRichTextBar();
            }
        }
        // In single chats the extra bar is always hidden, whatever the input text.
        if (!isGroup) {
            if(inputFragment.getExtraBar() != null) {
                inputFragment.getExtraBar().setVisibility(View.GONE);
            }
        }
    }

    /**
     * It finishes when opened from outside, for chat "10108", or when auto scroll is off;
     * otherwise it returns to the main screen.
     */
    private void handleBack() {
        if (getIntent().getBooleanExtra("fromOutside", false)
                || "10108".equals(chatId2)
                || !isAutoScroll) {
            finish();
        } else {
            backToMain();
        }
    }

    /**
     * Chat type 1 invites the peer by chatId2. Type 2 loads group members first and launches after
     * they arrive. Other types do nothing. 114 is the request code.
     */
    private void createMeetInvite() {
        final MeetInviteVo invite = new MeetInviteVo();
        final List<MeetInviteMemberVo> members = new ArrayList<>();
        // The members list is filled after it is attached to the invite, so the callback's
        // additions reach the invite passed to launch.
        invite.setMembers(members);

        if (chatType == 1) {
            MeetInviteMemberVo member = new MeetInviteMemberVo();
            member.setName(chatName);
            member.setUid(chatId2);
            members.add(member);
            CreateOrEditMeetActivity.launchWithInvite(this, invite, 114);
        } else if (chatType == 2) {
            showProgress();
            AppDataManager.getInstance().getImDataSource().getGroupMembers(chatId2, new DataCallback2<List<GroupMemberVo>>(this) {
                @Override
                public void onDataSuccess(List<GroupMemberVo> list) {
                    // An empty or missing member list returns before hideProgress and launches
                    // nothing.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    ChatDetailActivity.this.hideProgress();
                    for (GroupMemberVo memberVo : list) {
                        if (memberVo.uid.equals(AccountManager.getInstance().getUid())) {//过滤掉自己
                            continue;
                        }
                        MeetInviteMemberVo member = new MeetInviteMemberVo();
                        member.setName(memberVo.name);
                        member.setUid(memberVo.uid);
                        members.add(member);
                    }
                    CreateOrEditMeetActivity.launchWithInvite(ChatDetailActivity.this, invite, 114);
                }
            });
        }
    }

    // opens the picture selector for up to nine pictures
    private void openPictureSelector() {
        // Chat "19999" sets the selector flag. 10001 is the request code for the selected
        // pictures.
        MultiSelectorActivity.startForResult(this, 0, 9, chatId2.equals("19999"), 10001);
        DotClickReporter.report(UsageEvents.CLICK_SELECT_PICTURE);
    }

    @BindView(R.id.im_chat_detail_pic_shortcut)
    SimpleDraweeView im_pic_shortcut;
    @BindView(R.id.title_content)
    TextView mNoticeTitleContent;
    @BindView(R.id.notice_icon)
    TextView mNoticeIcon;
    @BindView(R.id.notice_title_icon)
    TextView mNoticeTitleIcon;
    @BindView(R.id.notice_title_name)
    View mNoticeTitleName;
    @BindView(R.id.notice_content)
    TextView mNoticeContent;
    @BindView(R.id.notice_close)
    TextView mNoticeCloce;
    @BindView(R.id.notice_layout)
    View mNoticeLayout;
    @BindView(R.id.new_message_select)
    TextView mNewBottomTextView;
    @BindView(R.id.unread_select)
    TextView mNewChatTextView;
    @BindView(R.id.to_bottom_select)
    TextView mToBottomTextView;
    @BindView(R.id.water)
    ChatBgView mMaskView;
    @BindView(R.id.ll_chat_detail_pic_shortcut)
    LinearLayout ll_pic_shortcut;

    private TextView titleSubView;
    private View addTipView;
}
