/*
 * Shows an in-app notice for a chat message. It inflates dialog_bida into this LinearLayout, binds
 * its views, and fills avatar, title, preview text and time from a MessageVo. cType picks a
 * one-to-one layout, with the user's avatar and name as title, or a group layout, with the group's
 * avatar and name from AppDataManager and the sender's name before the preview. Reply or a tap on
 * the layout calls the listener's onConfirm, and Ignore or a quick upward swipe calls onClose;
 * with no listener set, both do nothing.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class BidaView extends LinearLayout {

    @BindView(R.id.avatar)
    AvatarImageView mAvatar;
    @BindView(R.id.group_avatar)
    GroupAvatarItemView mGroupAvatar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_icon)
    TextView mTitleIcon;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.cancel_tv)
    TextView mCancelView;
    @BindView(R.id.confirm_tv)
    TextView mConformView;

    /**
     * Optional; set through setOnConfirmListener and checked for null before each call.
     */
    BidaDialog.BidaActionListener listener;

    public BidaView(Context context, MessageVo vo, int cType) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dialog_bida, this);

        // Must run after inflation so the bound ids already exist in this view's hierarchy.
        ButterKnife.bind(this);

        String bName;
        // cType 1 shows the sender's avatar and name; any other value is handled as a group.
        if (cType == 1) {
            mAvatar.setVisibility(VISIBLE);
            mAvatar.setAvatarByUser(vo.getName(), vo.sendId);
            mTitle.setText(vo.getName());
            bName = "";
        } else {
            mGroupAvatar.setVisibility(VISIBLE);
            GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(vo.cid);
            // If the group is not found, the group avatar is shown but never given an image and
            // the title is not set.
            if (groupVo != null) {
                mGroupAvatar.setAvatar(groupVo);
                mTitle.setText(groupVo.name);
            }
            // In a group the preview starts with the sender, as in "name: " followed by the
            // message text.
            bName = vo.getName() + ": ";
        }
        mTime.setText(DateTimeUtils.formatRecentDateTime(vo.sendTime));

        // 1 为文本消息，3 为语音消息
        String title = bName;
        if (vo.getType() == 1) {
            title = bName + vo.content;
        } else if (vo.getType() == 3) {
            title = bName + "[语音消息]";
        }
        mContent.setText(title);
        mConformView.setText(R.string.reply);
        mCancelView.setText(R.string.mail_dialog_ignore);
        mTitleIcon.setText(R.string.icon_font_bidaxiaoxi_mian);
        mTitleText.setText(R.string.chat_bida);
    }

    @OnClick(R.id.cancel_tv)
    void close() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @OnClick({R.id.confirm_tv, R.id.bida_layout})
    void confirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Position and time of the last touch-down, compared on release to detect a quick upward
     * swipe.
     */
    private int downY;
    private long lastDownTime;

    // 快速上滑关闭
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        ev.getX();
        int y = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // The swipe threshold is 20dp converted to pixels for this display.
                int w = CommonUtils.dipToPx(getContext(), 20.0f);
                long time = System.currentTimeMillis() - lastDownTime;
                // A release counts as a swipe only within 500 ms of the press and more than the
                // threshold above it; for example, down at y=300 and up at y=200 after 200 ms is
                // 100 px up, which closes where 20dp is 40 px.
                if (time > 0 && time < 500) {
                    if ((downY - y) > w) {
                        close();

                        // Consuming the release keeps the superclass from also handling it as a
                        // click.
                        return true;
                    }
                }
                break;
            default:
                break;
        }

        // Presses, moves and releases that are not a quick upward swipe get the default handling.
        return super.onTouchEvent(ev);
    }

    /**
     * The listener receives both onConfirm and onClose.
     */
    public void setOnConfirmListener(BidaDialog.BidaActionListener listener) {
        this.listener = listener;
    }
}
