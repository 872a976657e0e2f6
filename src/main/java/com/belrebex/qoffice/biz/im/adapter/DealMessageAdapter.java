/*
 * Lists handled messages and can switch into a selection mode in which each row's icon shows
 * whether its message is selected. Selection is kept as mid values rather than positions, so it
 * does not depend on row order. Every change to it reports the live list to the listener, then the
 * affected rows are redrawn. The source label comes from the item's own group name, with no
 * lookup.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.im.model.DealMessageVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;

public class DealMessageAdapter extends BaseRecyclerAdapter<DealMessageVo> {
    protected boolean selectMode = false;
    protected List<Long> selectedIds = new ArrayList<>();
    protected SelectionListener selectionListener;

    public DealMessageAdapter(Context context, List<DealMessageVo> data) {
        super(context, R.layout.message_deal_item, data);
        setSingleClick(true);
    }

    /**
     * Flips one message in or out of the selection. Boxing item.mid makes remove act on the value,
     * not on an index. Only the row at pos is redrawn, so pos must be the item's current adapter
     * position.
     */
    public void toggleSelection(int pos, DealMessageVo item) {
        if (selectedIds.contains(item.mid))
            selectedIds.remove(Long.valueOf(item.mid));
        else
            selectedIds.add(item.mid);
        if (null != selectionListener)
            selectionListener.onSelectionChanged(selectedIds);
        notifyItemChanged(pos);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, DealMessageVo item) {
        AvatarImageView avatar = (AvatarImageView) holder.findView(R.id.img_single_avatar);
        avatar.setAvatarByUser(item.name, item.uid);
        holder.setText2(R.id.tv_title, item.name);
        String content = AppUtils.getConversationText(item.type, item.content);
        holder.setText2(R.id.tv_message, EmojiTextUtils.toSmileText(context, content, context.getResources().
                getDimensionPixelSize(R.dimen.smily_column_min_width)));
        // A null or empty group name is shown as a private chat.
        if (TextUtils.isEmpty(item.groupName)) {
            holder.setText2(R.id.tv_from_group, "来自私聊");
        } else {
            holder.setText2(R.id.tv_from_group, "来自群组“" + item.groupName + "”");
        }
        holder.setText2(R.id.send_time, DateTimeUtils.formatShortDateTime(item.time));
        FontIcon fiSelect = (FontIcon) holder.findView(R.id.fi_select);
        // This runs on every bind, so changes to selectMode or selectedIds only appear after a
        // notify call, which each selection method makes.
        if (selectMode) {
            fiSelect.setVisibility(View.VISIBLE);
            if (selectedIds.contains(item.mid)) {
                fiSelect.setText(R.string.icon_font_duigou11);
                fiSelect.setTextColor(context.getResources().getColor(R.color.c_brand));
            } else {
                fiSelect.setText(R.string.icon_font_weixuanzhong);
                fiSelect.setTextColor(context.getResources().getColor(R.color.c_gray4));
            }
        } else {
            fiSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the selection from scratch: false empties it, and true adds every loaded item's mid
     * in data order. Two items sharing a mid therefore add it twice.
     */
    public void selectAll(boolean select) {
        selectedIds.clear();
        if (select) {
            for (DealMessageVo item : data) {
                selectedIds.add(item.mid);
            }
        }
        if (null != selectionListener)
            selectionListener.onSelectionChanged(selectedIds);
        notifyDataSetChanged();
    }

    /**
     * Leaving select mode drops the selection and tells the listener, while entering keeps any ids
     * already chosen. All rows are redrawn either way so the icons show or hide.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            selectedIds.clear();
            if (null != selectionListener)
                selectionListener.onSelectionChanged(selectedIds);
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        void onSelectionChanged(List<Long> selectedIds);
    }
}
