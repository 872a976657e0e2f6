/*
 * Binds rows of the mention list with the same layout as the at-me list: sender avatar and name,
 * an emoji-rendered content preview, the source group looked up by cid, and the short send time.
 * Unlike the at-me list, it never touches the unread dot.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.util.List;

public class MentionAdapter extends BaseRecyclerAdapter<MessageVo> {

    public MentionAdapter(Context context, List<MessageVo> data) {
        super(context, R.layout.message_atme_item, data);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, MessageVo item) {
        AvatarImageView avatar = (AvatarImageView) holder.findView(R.id.img_single_avatar);
        avatar.setAvatarByUser(item.name, item.sendId);
        holder.setText2(R.id.tv_title, item.name);
        String content = AppUtils.getConversationText(item.type, item.content);
        holder.setText2(R.id.tv_message, EmojiTextUtils.toSmileText(context, content, context.getResources().
                getDimensionPixelSize(R.dimen.smily_column_min_width)));
        // A cid not found in the group source still gets the bare group label, with no name.
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(item.cid);
        if (groupVo != null) {
            holder.setText2(R.id.tv_from_group, "来自群组“" + groupVo.name + "”");
        } else {
            holder.setText2(R.id.tv_from_group, "来自群组");
        }
        holder.setText2(R.id.send_time, DateTimeUtils.formatShortDateTime(item.sendTime));
    }
}
