/*
 * Binds each message in the at-me list to a row. A row shows the sender avatar and name, a content
 * preview with emoji rendered, the source group, the short send time and, for text messages, an
 * unread dot. The group name is looked up through the app-wide data manager by the message's cid,
 * so a cid missing from that source still gets the bare "来自群组" label.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.util.List;

public class AtMeAdapter extends BaseRecyclerAdapter<MessageVo> {

    public AtMeAdapter(Context context, List<MessageVo> data) {
        super(context, R.layout.message_atme_item, data);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, MessageVo item) {
        AvatarImageView avatar = (AvatarImageView) holder.findView(R.id.img_single_avatar);
        avatar.setAvatarByUser(item.name, item.sendId);
        holder.setText2(R.id.tv_title, item.name);
        // The raw content is first turned into preview text according to the message type. That
        // text is then converted to emoji text sized by the smily_column_min_width dimension.
        String content = AppUtils.getConversationText(item.type, item.content);
        holder.setText2(R.id.tv_message, EmojiTextUtils.toSmileText(context, content, context.getResources().
                getDimensionPixelSize(R.dimen.smily_column_min_width)));
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(item.cid);
        if (groupVo != null) {
            holder.setText2(R.id.tv_from_group, "来自群组“" + groupVo.name + "”");
        } else {
            holder.setText2(R.id.tv_from_group, "来自群组");
        }
        // Only text messages carry the at-read flag, so for any other message class the dot keeps
        // whatever visibility it already had.
        if (item instanceof TextMessageVo) {
            TextMessageVo vo = (TextMessageVo) item;
            if (vo.textVo.isAtReadMe()) {
                holder.findView(R.id.not_read_dot).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.not_read_dot).setVisibility(View.VISIBLE);
            }
        }
        holder.setText2(R.id.send_time, DateTimeUtils.formatShortDateTime(item.sendTime));
    }
}
