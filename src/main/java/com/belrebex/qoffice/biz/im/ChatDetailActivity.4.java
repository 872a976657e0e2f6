package com.belrebex.qoffice.biz.im;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.RefleshSmileEvent;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatService;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.EncMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.transfer.NamedCount;
import com.belrebex.qoffice.biz.im.transfer.TextAnchor;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;
import support.ui.input.keyboard.KeyboardUtil;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {
    private ChatService chatManager;

    private GroupVo group;
    private OpenAccountVo openAccountVo;

    private boolean isGroup;
    private boolean isGroupAdmin;

    private int chatType;

    String chatId2;
    private MessageVo pendingMessage;
    private String currentUserId;

    private View sendLayout;
    private FontIcon emojiIcon;
    private EditText inputEditText;
    private List<TextAnchor> menuItems = new ArrayList<>();

    private SmilePagerAdapter smileAdapter;
    private int bottomOffset;


    private int keyboardHeight = 0;


    private ChatInputFragment inputFragment;

    private MessageAdapter messageAdapter;

    private boolean isScrolledUp;
    private int newMessageCount;
    private int unreadCount;

    private Timer refreshTimer;

    @BindView(R.id.water)
    ChatBgView mMaskView;

    @BindView(R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;

    @BindView(R.id.chat_smile_layout)
    View mFaceLayout;

    @BindView(R.id.new_message_select)
    TextView mNewBottomTextView;

    @BindView(R.id.unread_select)
    TextView mNewChatTextView;

    @BindView(R.id.to_bottom_select)
    TextView mToBottomTextView;

    private void buildChatMenu(boolean isSystemNo) {

        if (isSystemNo) {
            menuItems.add(new TextAnchor(getString(R.string.chat_picture), R.string.icon_font_tupian_xian, R.color.c_a_green));
            menuItems.add(new TextAnchor(getString(R.string.chat_camera), R.string.icon_font_tianjiazhaopian, R.color.c_a_blue));
            menuItems.add(new TextAnchor(getString(R.string.chat_vedio), R.string.icon_font_shipinhuiyi_fill, R.color.c_a_blue));
            menuItems.add(new TextAnchor(getString(R.string.chat_disk), R.string.icon_font_wenjianjia_fill, R.color.c_a_green));

            return;
        }
        menuItems.add(new TextAnchor(getString(R.string.chat_camera), R.string.icon_font_tianjiazhaopian, R.color.c_a_blue));

        if (chatType == 3 || isGroup || "19999".equals(chatId2)
                || AppDataManager.getInstance().getImDataSource().isLimitedChat(chatId2))
            menuItems.add(new TextAnchor(getString(R.string.chat_picture), R.string.icon_font_tupian_xian, R.color.c_a_green));
        if (!isGroup && !AppDataManager.getInstance().getImDataSource().isLimitedChat(chatId2)) {
            AppBadgeManager accountSource = AppDataManager.getInstance().getAccountSource();

            if (chatType != 3 && !chatId2.startsWith("oa")) {
                menuItems.add(new TextAnchor(getString(R.string.chat_vedio), R.string.icon_font_shipinhuiyi_fill, R.color.c_a_blue));
                if (!chatId2.equals("19999")) {
                    menuItems.add(new TextAnchor(getString(R.string.security_chat), R.string.icon_font_xiaoxi_anquanliaotian_fill, R.color.c_a_green));
                }
                if (!chatId2.equals("19999") && !OrgTypeManager.getInstance().hasOrgIds()) {
                    menuItems.add(new TextAnchor(getString(R.string.chat_bida), R.string.icon_font_huojianxiaoxi_fill, R.color.c_a_red));
                }
                menuItems.add(new TextAnchor(getString(R.string.chat_card), R.string.icon_font_wodemingpian, R.color.c_a_blue));
                if (accountSource.hasApp("1") && !OrgTypeManager.getInstance().hasOrgIds()) {
                    menuItems.add(new TextAnchor(getString(R.string.my_disk1), R.string.icon_font_xinyunpan, R.color.c_a_blue));
                }
                menuItems.add(new TextAnchor(getString(R.string.chat_disk), R.string.icon_font_wenjianjia_fill, R.color.c_a_green));
                menuItems.add(new TextAnchor(getString(R.string.my_position), R.string.icon_font_weizhi, R.color.c_a_green));


                if ("19999".equals(chatId2) || chatType == 2) {
                    menuItems.add(new TextAnchor(getString(R.string.collection), R.string.icon_font_shoucang, R.color.c_a_blue));
                }
                if (!chatId2.equals("19999") && accountSource.hasApp("6")) {
                    menuItems.add(new TextAnchor(getString(R.string.chat_vote), R.string.icon_font_toupiao, R.color.c_a_red));
                }

            }
        }
    }

    private void updateNewMessageButtons() {
        if (mNewBottomTextView == null || mToBottomTextView == null) {
            return;
        }

        if (mNewChatTextView != null && mNewChatTextView.isShown()) {
            mNewBottomTextView.setVisibility(View.GONE);
            mToBottomTextView.setVisibility(View.GONE);
            return;
        }

        if (!isScrolledUp) {
            mNewBottomTextView.setVisibility(View.GONE);
            mToBottomTextView.setVisibility(View.GONE);
            return;
        }

        if (isScrolledUp) {
            if (newMessageCount > 0) {
                mNewBottomTextView.setVisibility(View.VISIBLE);
                mNewBottomTextView.setText(getString(R.string.chat_new_count, String.valueOf(newMessageCount)));
                mToBottomTextView.setVisibility(View.GONE);
            } else {
                mNewBottomTextView.setVisibility(View.GONE);
                mToBottomTextView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void updateSendState() {
        String editContent = inputEditText.getText().toString();
        if (!TextUtils.isEmpty(editContent)) {
            inputFragment.setAddVisible(false);
            sendLayout.setVisibility(View.VISIBLE);
        }
    }


    private void showFacePanel() {
        int visibility = mPanelLy.getVisibility();
        mFaceLayout.setVisibility(View.VISIBLE);
        if (emojiIcon != null)
            emojiIcon.setText(R.string.icon_font_jianpan);
        if (keyboardHeight != KeyboardUtil.getKeyboardHeight(this) || smileAdapter == null) {
            keyboardHeight = KeyboardUtil.getKeyboardHeight(this);
            initSmileBar();
        }
        switchInputPanel(mFaceLayout.getId());
        EventBus.getDefault().post(new RefleshSmileEvent());
    }


    private void toggleMessageFlag(long messageId, int type, boolean addReaction) {
        final long timeStamp = System.currentTimeMillis();
        String uid = AccountManager.getInstance().getUid();
        String userName = AccountManager.getInstance().getUserName();
        updateEmojiReaction(messageId, type, uid, userName, addReaction, timeStamp);
        chatManager.sendMessageReaction(chatManager.getConversationId(), messageId, chatManager.getConversationType(), type, addReaction, new DataCallback2(this) {
            @Override
            protected void onDataSuccess(Object data) {

            }

            @Override
            public void onException(int errorCode, String msg) {
                ChatDetailActivity.this.showToast(msg);
                // undo the optimistic local update
                ChatDetailActivity.this.updateEmojiReaction(messageId, type, AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName(), !addReaction, timeStamp);
            }
        });
    }

    private boolean canCollectMessage(MessageVo messageVo) {
        // only these message types can be collected; types 2 and 35 not while the mask view is shown
        boolean canCollect = messageVo.type == 1 || messageVo.type == 2 || messageVo.type == 3 || messageVo.type == 10 || messageVo.type == 26 || messageVo.type == 35;
        canCollect = canCollect && (messageVo.type != 2 && messageVo.type != 35 || mMaskView.getVisibility() != View.VISIBLE);
        return canCollect;
    }

    private void showMessageMenu(View view) {
        if (view != null && view.getTag() != null && view.getTag() instanceof MessageVo) {
            MessageVo messageVo = (MessageVo) view.getTag();
            if (messageVo instanceof MailMessageVo) {
                MailMessageVo mailMessageVo = (MailMessageVo) messageVo;
                if (mailMessageVo.mMailVo.getIsShare() != 0)
                    return;
            }
            if (messageVo instanceof EncMessageVo) {
                return;
            }
            pendingMessage = messageVo;
            List<NamedCount> menuItems = new ArrayList<>();
            boolean isSystemno = AppDataManager.getInstance().getImDataSource().isSystemChat(chatId2);
            if (isSystemno) {
                if (messageVo.type == 1) {
                    menuItems.add(new NamedCount(getString(R.string.copy), R.string.icon_font_fuzhi1));    //复制
                    menuItems.add(new NamedCount(getString(R.string.select_copy), R.string.icon_font_fuzhi1));    //复制
                }
                long timeDelta = AccountManager.getInstance().getServerTime() - messageVo.sendTime;
                boolean cancelable = timeDelta > 0 && timeDelta < 24 * 60 * 60 * 1000 && messageVo.sendId.equals(currentUserId) && messageVo.status == 0 && !(pendingMessage instanceof RedpacketMessageVo);
                if (cancelable) {
                    menuItems.add(new NamedCount(getString(R.string.chat_back), R.string.icon_font_chehui));   //撤销
                }

                menuItems.add(new NamedCount(getString(R.string.delete), R.string.icon_font_shanchu4));  //删除
                if (messageVo.type == 2) {
                    menuItems.add(new NamedCount(getString(R.string.save_to_album), R.string.icon_font_baocunbendi));    //保存到相册
                    if (AppDataManager.getInstance().getAccountSource().hasApp("1")) {
                        menuItems.add(new NamedCount(getString(R.string.save_to_disk), R.string.icon_font_yunpan2));    //保存到云盘
                    }

                }
            } else {
                if (chatType != 3) {
                    if (chatType == 2 && group != null) {
                        if (group.isDepartmentGroup()) {
                            if (AccountManager.getInstance().getAdminLevel(group.orgId, group.departmentId, currentUserId) != -1) {
                                isGroupAdmin = true;
                            }
                        } else if (!TextUtils.isEmpty(group.createId) && group.createId.equals(currentUserId)) {
                            isGroupAdmin = true;
                        }
                    }


                    long timeDelta = AccountManager.getInstance().getServerTime() - messageVo.sendTime;
                    boolean back = timeDelta > 0 && timeDelta < 24 * 60 * 60 * 1000 && messageVo.sendId.equals(currentUserId) && messageVo.status == 0 && !(pendingMessage instanceof RedpacketMessageVo);
                    if (back) {
                        menuItems.add(new NamedCount(getString(R.string.chat_back), R.string.icon_font_chehui));   //撤销

                    }
                    if (messageVo.type == 1 && messageVo.status == 0 && !AppDataManager.getInstance().getImDataSource().isReadOnlyChat(chatId2) && !isGroup && !inputFragment.isInputDisabled()) {
                        menuItems.add(new NamedCount(getString(R.string.reply), R.string.icon_font_huifu));    //回复
                    }
                    if (!isGroup) {
                        if (messageVo.type == 3 && !messageVo.isBida) {
                            AudioVo audioVo = ((AudioMessageVo) messageVo).audio;
                            if (audioVo != null) {
                                if (!TextUtils.isEmpty(audioVo.text)) {
                                    menuItems.add(new NamedCount(getString(R.string.chat_voice_to_text_close), R.string.icon_font_shouqi_line));
                                } else {
                                    menuItems.add(new NamedCount(getString(R.string.chat_voice_to_text), R.string.icon_font_yuyinzhuanwenzi));
                                }
                            }
                        }
                        if (messageVo.type == 1) {
                            menuItems.add(new NamedCount(getString(R.string.copy), R.string.icon_font_fuzhi1));    //复制
                            menuItems.add(new NamedCount(getString(R.string.select_copy), R.string.icon_font_fuzhi1));    //复制
                        }
                        if (messageVo.status == 0 && isMenuAllowed(messageVo)) {
                            menuItems.add(new NamedCount(getString(R.string.forward), R.string.icon_font_zhuanfa2));      //转发
                        }

                    } else {
                        if (messageVo.type == 3 && !messageVo.isBida) {
                            AudioVo audioVo = ((AudioMessageVo) messageVo).audio;
                            if (audioVo != null) {
                                if (!TextUtils.isEmpty(audioVo.text)) {
                                    menuItems.add(new NamedCount(getString(R.string.chat_voice_to_text_close), R.string.icon_font_shouqi_line));
                                } else {
                                    menuItems.add(new NamedCount(getString(R.string.chat_voice_to_text), R.string.icon_font_yuyinzhuanwenzi));
                                }
                            }
                        }
                    }
                }
                boolean hasDel = true;
                if (chatType == 3 && openAccountVo != null && (openAccountVo.function & 0x40) == 64) {
                    hasDel = false;
                }
                if (hasDel)
                    menuItems.add(new NamedCount(getString(R.string.delete), R.string.icon_font_shanchu4));  //删除

                if (chatType != 3) {
                    if (!isGroup) {
                        if (messageVo.type == 1 || messageVo.type == 2 || messageVo.type == 43 || messageVo.type == 45 || messageVo.type == 46) {
                            menuItems.add(new NamedCount(getString(R.string.to_be_processed), R.string.icon_font_daichuli));
                        }
                        if (messageVo.type == 1) {
                            menuItems.add(new NamedCount(getString(R.string.to_sch), R.string.icon_font_chuangjiantixing));
                            if (!EmojiTextUtils.isEmojiOnly(messageVo.content) && CommonUtils.isFirstAppType() && messageVo instanceof TextMessageVo) {
                                TextVo textVo = ((TextMessageVo) messageVo).textVo;
                                if (textVo != null && textVo.isShow()) {
                                    menuItems.add(new NamedCount(getString(R.string.translate_close), R.string.icon_font_shouqi_line));
                                } else {
                                    menuItems.add(new NamedCount(getString(R.string.translate), R.string.icon_font_yi));
                                }
                            }
                        }
                    }
                    if (messageVo.type == 19) {
                        Object obj = view.getTag(R.id.multi_image_layout);
                        bottomOffset = (Integer) obj;
                    }
                }
                if ((messageVo.type == 2 || messageVo.type == 35) && !isGroup) {
                    menuItems.add(new NamedCount(getString(R.string.save_to_album), R.string.icon_font_baocunbendi));    //保存到相册
                }

                if (chatType != 3 && !isGroup && messageVo.status == 0 && canCollectMessage(messageVo)) {
                    menuItems.add(new NamedCount(getString(R.string.chat_collect), R.string.icon_font_shoucang_line));
                }

                if ((messageVo.type == 2 || messageVo.type == 43) && !isGroup && AppDataManager.getInstance().getAccountSource().hasApp("1") && (mMaskView.getVisibility() == View.GONE || messageVo.type == 2)) {
                    menuItems.add(new NamedCount(getString(R.string.save_to_disk), R.string.icon_font_yunpan2));    //保存到云盘
                }
                if (chatType != 3 && messageVo.type == 30 && messageVo instanceof CustomSmileMessageVo) {
                    CustomSmileMessageVo customSmileMessageVo = (CustomSmileMessageVo) messageVo;
                    if (customSmileMessageVo.customSmileVo != null && !AppDataManager.getInstance().getImSessionSource().containsCustomSmile(customSmileMessageVo.customSmileVo.getIconId())) {
                        menuItems.add(0, new NamedCount(getString(R.string.add_to_customsmile), R.string.icon_font_biaoqing));
                    }
                }
                if (isGroupAdmin && !messageVo.sendId.equals(AccountManager.getInstance().getUid())) {
                    boolean isDBidaChem = chatManager.isRecallRestricted();
                    if (!isDBidaChem && !(pendingMessage instanceof RedpacketMessageVo)) {
                        menuItems.add(new NamedCount(getString(R.string.chat_back), R.string.icon_font_chehui));   //撤销
                    }
                }
                if (!isGroup && chatType != 3) {
                    if (!AppDataManager.getInstance().getImDataSource().isReadOnlyChat(chatId2)) {
                        if (!(pendingMessage instanceof RedpacketMessageVo) && pendingMessage.type != 44) {
                            menuItems.add(new NamedCount(getString(R.string.more_select), R.string.icon_font_duoxuan_line));
                        }
                    } else if (chatId2.equals("19999")) {
                        menuItems.add(new NamedCount(getString(R.string.more_select), R.string.icon_font_duoxuan_line));
                    }
                }
            }

            if (menuItems.size() > 0) {
                showPopupMenu(messageVo, view, menuItems, false, messageVo.isBida, 0);
            }
        }
    }

}
