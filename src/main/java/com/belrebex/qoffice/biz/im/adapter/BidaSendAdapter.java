/*
 * Fills each row of the sent Bida list with the content preview and, when the conversation is
 * known, its name, read status and send time. Read status is a rounded label that is red while
 * unreadCount is above zero and green once it reaches zero.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.util.List;

public class BidaSendAdapter extends BaseRecyclerAdapter<MessageVo> {


    public BidaSendAdapter(Context context, List<MessageVo> data) {
        super(context, R.layout.message_bida_send_item, data);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, MessageVo item) {
        String content = AppUtils.getConversationText(item.type, item.content);
        holder.setText2(R.id.tv_message, EmojiTextUtils.toSmileText(context, content, context.getResources().
                getDimensionPixelSize(R.dimen.smily_column_min_width)));
        // Title, read status and time are set only when the conversation is found. Otherwise those
        // views are cleared.
        ChatView chatView = AppDataManager.getInstance().getImDataSource().getConversation(item.cid);
        if (null != chatView) {
            holder.setText2(R.id.tv_title, chatView.getName());
            TextView tvUnreadCount = (TextView) holder.findView(R.id.tv_unread_count);
            if (item.unreadCount > 0) {
                // For conversation type 2 the label counts readers: unreadCount 3 gives "3人未读",
                // and zero gives "全部已读". Other conversation types only show "未读" or "已读".
                tvUnreadCount.setText(chatView.getConversationType() == 2 ? (item.unreadCount + "人未读") : "未读");
                tvUnreadCount.setTextColor(context.getResources().getColor(R.color.c_mark_red));
                // The background is a solid rounded drawable with a 2dp radius, filled with the
                // c_mark_red15 colour to pair with the red text.
                tvUnreadCount.setBackground(DrawableUtils.createSolidRoundedDrawable(CommonUtils.dpToPxDefault(2),
                        context.getResources().getColor(R.color.c_mark_red15)));
            } else {
                tvUnreadCount.setText(chatView.getConversationType() == 2 ? "全部已读" : "已读");
                tvUnreadCount.setTextColor(context.getResources().getColor(R.color.c_mark_green));
                tvUnreadCount.setBackground(DrawableUtils.createSolidRoundedDrawable(CommonUtils.dpToPxDefault(2),
                        context.getResources().getColor(R.color.c_mark_green15)));
            }

            holder.setText2(R.id.send_time, DateTimeUtils.formatShortDateTime(item.sendTime));
        } else {
            // Clearing every view, including the label background, keeps a reused row from showing
            // the title, status or time of an earlier item.
            holder.setText2(R.id.tv_title, "");
            TextView tvUnreadCount = (TextView) holder.findView(R.id.tv_unread_count);
            tvUnreadCount.setText("");
            tvUnreadCount.setBackground(null);
            holder.setText2(R.id.send_time, "");
        }
    }
}
