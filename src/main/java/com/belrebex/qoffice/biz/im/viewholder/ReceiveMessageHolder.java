/*
 * Base for incoming chat rows: it binds the sender's avatar, display name and privileged-sender
 * tag, and turns avatar taps into the matching detail screen. Subclasses inflate their layout,
 * call initViews, then call super.bindContent before binding their own content. Behaviour branches
 * on the inherited chatMode and total values. chatMode 3 shows a mosaic text avatar with no avatar
 * click handling, and only total 2 shows a name line. The avatar carries the MessageVo as its tag,
 * and doClick reads it back.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.robot.RobotDetailActivity;
import com.belrebex.qoffice.biz.openaccount.OpenAccountDetailActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public abstract class ReceiveMessageHolder extends MessageViewHolder {
    protected TextView specialTagView; //特权人标记
    protected TextView nameView;    //用户名字
    protected AvatarImageView avatarView; //用户头像

    public ReceiveMessageHolder(Context context) {
        super(context);
    }

    /**
     * Calls the base bindViews first so the shared message views exist, then finds the
     * receive-side avatar, name and tag views. Any layout used with this class must contain these
     * ids.
     */
    protected void initViews(View view) {
        super.bindViews(view);
        avatarView = (AvatarImageView) view.findViewById(R.id.receive_avatar);
        nameView = (TextView) view.findViewById(R.id.chat_receive_name);
        specialTagView = (TextView) view.findViewById(R.id.especially);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        int id = v.getId();
        if (id == R.id.receive_avatar) {
            // No navigation happens while the list is in selection mode.
            if (!isSelected) {
                DotClickReporter.report(CodeTable.receiveAvatarClick);
                MessageVo vo = (MessageVo) v.getTag();
                // A tap does nothing when chatMode is 1 or 3, when the tag is missing, or when the
                // sender is the current user.
                boolean isPublic = (chatMode == 1 || chatMode == 3);
                if (vo != null && !isPublic && !AppDataManager.getInstance().getImDataSource().isSelf(vo.sendId)) {
                    // Robot senders open the robot screen and stop here. Other senders need a
                    // ChatView for the message cid, otherwise the tap is ignored.
                    if (total == 2 && !TextUtils.isEmpty(vo.sendId)) {
                        if (AppDataManager.getInstance().getImDataSource().isRobot(vo.sendId)) {
                            RobotDetailActivity.start(context, vo.sendId);
                            return;
                        }
                        ChatView chatView = AppDataManager.getInstance().getImDataSource().getChatView(vo.cid);
                        if (null != chatView) {
                            // The group may be null, in which case orgId 0 is passed on.
                            GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(Long.valueOf(chatView.getCid()));
                            DotClickReporter.report(UsageEvents.chatpartnerContactdetailsClick);
                            try {
                                if (AppDataManager.getInstance().getImDataSource().isRobot(vo.sendId)) {
                                    RobotDetailActivity.start(context, vo.sendId);
                                } else {
                                    // Used only as a check: a non-numeric sendId such as "abc"
                                    // throws NumberFormatException, the empty catch swallows it,
                                    // and no screen opens.
                                    Long.valueOf(vo.sendId);
                                    PersonDetailActivity.start(context, null == group ? 0 : group.orgId, vo.sendId, vo.name, "", SourceEnum.SOURCE_TRIB, chatView.getName());
                                }
                            } catch (Exception e) {
                            }

                        }
                    } else if (total == 1) {//单聊
                        DotClickReporter.report(UsageEvents.chatpartnerContactdetailsClick);
                        // Skipped when the current conversation's cid is "10003"; a null
                        // conversation does not block the tap.
                        if (!TextUtils.isEmpty(vo.sendId) && (conversation == null ||
                                !"10003".equals(conversation.getCid()))) {
                            try {
                                if (AppDataManager.getInstance().getImDataSource().isRobot(vo.sendId)) {
                                    RobotDetailActivity.start(context, vo.sendId);
                                } else {
                                    Long.valueOf(vo.sendId);
                                    PersonDetailActivity.startWithPhone(context, vo.name, vo.sendId, "", SourceEnum.SOURCE_TRIB);
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if (total == 3) {
                        // Opens the account page by the message cid, not by the sender id.
                        OpenAccountDetailActivity.start(context, vo.cid);
                    }
                }
            }
        }
    }

    @Override
    protected void bindContent(int position, MessageVo data) {
        if (chatMode == 3) {
            nameView.setVisibility(View.GONE);
        } else {
            avatarView.setOnClickListener(this);
            avatarView.setOnLongClickListener(this.itemLongClickListener);
        }
        // Avatar choice order: total 3 wins over the chatMode 3 mosaic, and every other case uses
        // the sender's name and id.
        if (total == 3) {
            avatarView.setTextAndUrl(data.name, cid);
        } else if (chatMode == 3) {
            avatarView.setTextAvatar("miliao", R.drawable.masaike);
        } else {
            avatarView.setAvatarByUser(data.name, data.sendId);
        }
        avatarView.setTag(data);
        if (total == 2) {
            String name = data.name;
            // Example: name "A" with nickname "B" shows "A(B)"; in a group whose onlyShowNick is
            // set it shows just "B"; with no nickname it shows just "A".
            String nickName = AppDataManager.getInstance().getImDataSource().getMemberNick(data.cid, data.sendId);
            boolean onlyShowNickName = false;
            // A non-numeric cid makes Long.valueOf throw, and the catch keeps the combined
            // "name(nickname)" form.
            try {
                GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(Long.valueOf(data.cid));
                if (null != group && group.onlyShowNick && !TextUtils.isEmpty(nickName)) {
                    onlyShowNickName = true;
                    name = nickName;
                }
            } catch (Throwable e) {
            }

            if (!onlyShowNickName) {
                if (!TextUtils.isEmpty(nickName)) {
                    name += "(" + nickName + ")";
                }
            }

            nameView.setText(name);
            // The tag stays hidden in chatMode 3, even for privileged senders.
            if (chatMode != 3 && AppDataManager.getInstance().getEspeciallyPageSource().isEspecially(data.getSendId())) {
                specialTagView.setVisibility(View.VISIBLE);
            } else {
                specialTagView.setVisibility(View.GONE);
            }
        } else {
            nameView.setVisibility(View.GONE);
        }
    }

}
