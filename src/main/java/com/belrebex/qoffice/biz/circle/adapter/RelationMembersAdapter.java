/*
 * Lists relation users as rows of avatar and name, with a divider under every row but the last.
 * The list passed in is kept as the same reference, so the caller's later changes appear only
 * after the adapter is notified.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.circle.model.RelationUserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class RelationMembersAdapter extends RecyclerView.Adapter<RelationMembersAdapter.ItemHolder> {
    private List<RelationUserVo> items;
    private Context context;

    public RelationMembersAdapter(List<RelationUserVo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bindMember(items.get(position));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_relation_layout, parent, false));
    }

    /**
     * The class is non-static so that bindMember can read the outer getItemCount.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.aiv_header)
        AvatarImageView mAivHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.view_divider)
        View mDivider;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMember(RelationUserVo memberVO) {
            mAivHeader.setAvatarByUser(memberVO.getName(), memberVO.getUid());
            mTvName.setText(memberVO.getName());
            // With 3 items, position 2 hides its divider and positions 0 and 1 show it. Appending
            // an item doesn't rebind the old last row, so its divider stays hidden until that row
            // is bound again.
            if (getAdapterPosition() == getItemCount() - 1) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
