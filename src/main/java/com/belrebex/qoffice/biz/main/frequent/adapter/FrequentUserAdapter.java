/*
 * Binds frequent-contact rows, each showing avatar, name and title, and forwards taps and long
 * presses to the owning screen. The constructor casts the context to FrequentItemListener, so it
 * only works with a context that implements that interface. getItemCount also shows or hides the
 * empty view as a side effect, so that view tracks the list each time the count is read.
 */
package com.belrebex.qoffice.biz.main.frequent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 常用联系人列表 adapter
 */
public class FrequentUserAdapter extends BaseRecyclerAdapter<FrequentUserVo> {
    private Context context;
    private FrequentItemListener itemListener;
    private View emptyView;

    public FrequentUserAdapter(Context context, List<FrequentUserVo> data, View emptyView) {
        super(context, R.layout.simple_list_item_4, data);
        this.context = context;
        itemListener = (FrequentItemListener) context;
        this.emptyView = emptyView;
    }

    @Override
    public int getItemCount() {
        // When data is null the count is 0 and emptyView keeps whatever visibility it had.
        int ret;
        if (data != null) {
            if (data.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            ret = data.size();

        } else {
            ret = 0;
        }
        return ret;
    }


    @Override
    protected void onBindItem(BaseViewHolder holder, FrequentUserVo item) {

    }

    @Override
    public void bindData(BaseViewHolder holder, final FrequentUserVo item, int position) {
        TextView nameTv = (TextView) holder.findView(R.id.tv_title);
        TextView titleTv = (TextView) holder.findView(R.id.tv_sub_title);
        holder.findView(R.id.item_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(item);
                }
            }
        });

        holder.findView(R.id.item_layout).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemLongClick(item);
                }
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });

        AvatarImageView userIv = (AvatarImageView) holder.findView(R.id.img_avatar);

        // The divider is hidden on the last row and the header space is shown only on the first; a
        // three-item list shows dividers on rows 0 and 1 and header space on row 0.
        if (position == getItemCount() - 1) {
            holder.findView(R.id.line).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.line).setVisibility(View.VISIBLE);
        }

        holder.findView(R.id.header_space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // The placeholder name is written into the item itself, so later clicks pass it on as the
        // name.
        if (TextUtils.isEmpty(item.name)) {
            item.name = context.getString(R.string.contacts_unknown_user);
        }
        nameTv.setText(item.name);
        titleTv.setText(item.title);
        userIv.setAvatarByUser(item.name, item.uid);
    }

    /**
     * No notify is sent here, so the row stays on screen until the adapter is redrawn.
     */
    public void removeUser(FrequentUserVo user) {
        data.remove(user);
    }

    public interface FrequentItemListener {
        void onItemLongClick(FrequentUserVo item);

        void onItemClick(FrequentUserVo item);
    }
}
