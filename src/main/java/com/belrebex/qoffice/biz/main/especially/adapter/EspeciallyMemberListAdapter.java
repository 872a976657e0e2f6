/*
 * Shows a list of members in a RecyclerView, one inflated row per member with an avatar and a
 * name. Taps and long presses on a row go to a listener that the caller supplies. The list is held
 * by reference and is replaced or shrunk through setMembers and removeMember, each of which
 * redraws the whole list. The empty-state view passed in is shown or hidden each time the item
 * count is read.
 */
package com.belrebex.qoffice.biz.main.especially.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class EspeciallyMemberListAdapter extends RecyclerView.Adapter<EspeciallyMemberListAdapter.ViewHolder> {
    private List<MemberVo> members;
    private View emptyView;
    private Context context;
    private OnMemberActionListener listener;

    public EspeciallyMemberListAdapter(Context context, List<MemberVo> members, View emptyView, OnMemberActionListener listener) {
        this.context = context;
        this.members = members;
        this.listener = listener;
        this.emptyView = emptyView;
    }

    @Override
    public int getItemCount() {
        // getItemCount toggles the empty view as a side effect, so emptyView must not be null;
        // when the list counts as empty, 0 items are reported.
        if (CollectionUtils.isEmptyCollection(members)) {
            emptyView.setVisibility(View.VISIBLE);
            return 0;
        } else {
            emptyView.setVisibility(View.GONE);
            return members.size();
        }
    }

    public List<MemberVo> getMembers() {
        // When the list counts as empty, callers get a new empty list rather than the stored one,
        // so adding to that result does not reach the adapter.
        return CollectionUtils.isEmptyCollection(members)? new ArrayList<>() : members;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberVo member = members.get(position);
        // A null entry is skipped, and no views are changed for it.
        if (member == null) {
            return;
        }

        holder.avatar.setAvatarByUser(member.getName(), member.getUid());
        holder.tvTitle.setText(member.getName());

        // Handlers are set only when a listener was supplied; with a null listener this adapter
        // sets no click handlers on rows.
        if (listener != null) {
            holder.item.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    listener.onMemberClick(member);
                }
            });

            holder.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onMemberLongClick(member);
                    // Returning true consumes the long press, so no plain click fires after it.
                    return true;
                }
            });
        }
    }

    @Override
    public EspeciallyMemberListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.simple_list_item_4, parent, false));
    }

    public void removeMember(MemberVo vo) {
        // Removes the first element equal to vo, as the List contract says, then redraws all rows.
        // The list must be mutable, since it is the same list that was passed in.
        members.remove(vo);
        notifyDataSetChanged();
    }

    public void setMembers(List<MemberVo> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item_layout)
        View item;

        ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields by view id from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMemberActionListener {
        void onMemberClick(MemberVo member);

        void onMemberLongClick(MemberVo member);
    }
}
