/*
 * Base for outgoing chat rows: it binds the user's own avatar, a sending spinner, a status icon
 * and a read-receipt label, and handles taps on them. data.status decides which indicator shows: 0
 * shows read receipts, 1 the spinner and 2 the status icon. Tapping the status icon opens a
 * confirm dialog. Confirming marks the message as status 1, refreshes the adapter and asks the
 * chat's ChatView to resend it. Subclasses call initViews from createView, and call
 * super.bindContent before binding their own content.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.persondetail.activity.MySelfDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public abstract class SendMessageHolder extends MessageViewHolder {
    //控件
    protected AvatarImageView avatarView; //用户头像
    protected ProgressBar progressBar; //发送中
    protected ImageView statusView; //消息状态
    protected TextView unreadView; //未读数
    //重新发送确认弹框
    protected CommonDialog resendDialog;

    public SendMessageHolder(Context context){
        super(context);
    }

    protected void initViews(View view) {
        super.bindViews(view);
        progressBar = (ProgressBar) view.findViewById(R.id.send_progress);
        statusView = (ImageView) view.findViewById(R.id.send_status);
        unreadView = (TextView) view.findViewById(R.id.unread_count);
        avatarView = (AvatarImageView) view.findViewById(R.id.send_avatar);
    }

    @Override
    public void doClick(View v){
        super.doClick(v);

        int id = v.getId();
        // The user's own avatar opens the user's own detail page, unless the list is in selection
        // mode.
        if(id == R.id.send_avatar){
            if (!isSelected) {
                MySelfDetailActivity.start(context);
            }
        }else if(id == R.id.send_status){
            final MessageVo message = (MessageVo) v.getTag();
            resendDialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    if (message != null) {
                        ChatView chatView = AppDataManager.getInstance().getImDataSource().getChatView(message.cid);
                        if (null != chatView) {
                            // Status is set to 1 and the list refreshed before resending, so the
                            // row switches to the spinner at once. When there is no ChatView for
                            // the cid, nothing changes.
                            message.status = 1;
                            adapter.notifyDataSetChanged();
                            chatView.resendMessage(message);
                        }

                    }
                }
            });
            resendDialog.setTitleText(context.getString(R.string.if_resend));
            resendDialog.show();
        }
    }

    @Override
    protected void bindContent(int position, MessageVo data){
        if (chatMode == 3) {
            avatarView.setTextAvatar("miliao", R.drawable.masaike);
        } else {
            avatarView.setOnClickListener(this);
            avatarView.setAvatarByUser(data.name, data.sendId);
        }
        statusView.setTag(data);
        statusView.setOnClickListener(this);
        // Hidden first so a recycled row drops its old label; only status 0 may show it again.
        unreadView.setVisibility(View.GONE);
        int state = data.status;
        switch (state) {
            case 0:
                progressBar.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                // Receipts show only when isNeedBack is true, isBida is false and selection mode
                // is off.
                if(data.isNeedBack && !data.isBida && !isSelected){
                    unreadView.setVisibility(View.VISIBLE);
                    boolean isShowNumber = (chatMode == 1 || chatMode == 3);
                    // This case shows a plain label: "未读" when unreadCount is above 0, otherwise
                    // "已读".
                    if(total == 1 || (isShowNumber && viewType <=2)){
                        if(data.unreadCount > 0){
                            unreadView.setText("未读");
                        }else{
                            unreadView.setText("已读");
                        }
                    }else{
                        // Otherwise it shows a count: unreadCount 3 formats R.string.unread_count
                        // with "3", and 0 shows R.string.all_readed. The label also becomes
                        // clickable, with the message as its tag.
                        int unreadCount = data.unreadCount;
                        if(unreadCount>0){
                            unreadView.setText(context.getString(R.string.unread_count,String.valueOf(unreadCount)));
                        }else{
                            unreadView.setText(context.getString(R.string.all_readed));
                        }
                        unreadView.setTag(data);
                        unreadView.setOnClickListener(this);
                    }
                }
                break;
            case 1:
                statusView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                break;

        }
    }

}
