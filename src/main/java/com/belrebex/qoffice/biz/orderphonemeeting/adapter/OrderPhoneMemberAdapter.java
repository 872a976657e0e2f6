/*
 * Shows a list of OrderMemberVo entries as avatar tiles followed by an add tile, capped at 20
 * positions in all. updateMembers replaces the adapter's own member list, puts the current user
 * first and refreshes every row; getItemCount and getItemViewType then decide how many member
 * tiles appear and whether the add tile fits. Taps on avatars and on the add tile go to the two
 * listeners given to the constructor.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.businesscall.R;
import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPhoneMemberAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter; updateMembers copies entries into it instead of keeping the caller's
     * list.
     */
    private List<OrderMemberVo> members = new ArrayList<>();

    private Context context;

    private View.OnClickListener avatarClickListener;
    private View.OnClickListener addClickListener;

    public OrderPhoneMemberAdapter(Context context, View.OnClickListener addClickListener, View.OnClickListener avatarClickListener) {
        this.context = context;
        this.addClickListener = addClickListener;
        this.avatarClickListener = avatarClickListener;
    }

    @Override
    public int getItemCount() {
        // No members gives only the add tile; e.g. 19 members give 20 rows with the add tile last,
        // while 20 or more give 20 member rows and no add tile, so members past the twentieth are
        // not shown.
        if (CollectionUtils.isEmptyCollection(members)) {
            return 1;
        } else if (members.size() < 20) {
            return members.size() + 1;
        } else {
            return 20;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (CollectionUtils.isEmptyCollection(members)) {
            return 2;
        }
        // Positions past the last member, i.e. the single extra row from getItemCount, are the add
        // tile.
        if (position < members.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    public void updateMembers(List<OrderMemberVo> newMembers) {
        members.clear();
        if (!CollectionUtils.isEmptyCollection(newMembers)) {
            members.addAll(newMembers);
        }
        OrderMemberVo memberVo = new OrderMemberVo();
        memberVo.setUid(UserSession.getInstance().getUserId());
        memberVo.setMobile(UserSession.getInstance().getPhone());
        memberVo.setName(UserSession.getInstance().getMyName());

        // Whether the current user is already present depends on OrderMemberVo.equals; a match is
        // moved to the front, e.g. [A, me, B] becomes [me, A, B], and otherwise the entry built
        // from the session is inserted at position 0.
        if (members.contains(memberVo)) {
            int index = members.indexOf(memberVo);
            OrderMemberVo memberVo1 = members.get(index);
            members.remove(memberVo1);
            members.add(0, memberVo1);
        } else {
            members.add(0, memberVo);
        }

        // After any call the list holds at least the current user, so the empty-list branches
        // above apply only before the first update.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberViewHolder) {
            ((MemberViewHolder) holder).bind(members.get(position));
        } else if (holder instanceof AddViewHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_members, null));
            case 2:
                return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_option, null));
        }
        return null;
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(2799)
        AvatarImageView avatarView;
        @BindView(3494)
        TextView stateTv;
        @BindView(3251)
        TextView nameTv;
        @BindView(2942)
        ImageView deleteIv;

        private MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            stateTv.setVisibility(View.GONE);
            deleteIv.setVisibility(View.GONE);

            // The click is passed on with the avatar view itself, whose tag bind sets to the
            // member, so the listener can tell which member was tapped.
            avatarView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (avatarClickListener != null) {
                        avatarClickListener.onClick(v);
                    }
                }
            });
        }

        private void bind(OrderMemberVo memberVo) {
            // Tags are set before the null check, so a null member also clears the previous member
            // from a recycled tile.
            deleteIv.setTag(memberVo);
            avatarView.setTag(memberVo);
            if (memberVo == null) {
                return;
            }
            avatarView.setAvatarByUser(memberVo.getDisplayName(), memberVo.getUid());
            // The current user's tile shows the host label instead of a display name.
            if(UserSession.getInstance().getUserId().equals(memberVo.getUid())){
                nameTv.setText(R.string.order_phone_hoster);
            }else{
                nameTv.setText(memberVo.getDisplayName());
            }
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(3273)
        FontIcon optionFi;
        @BindView(3251)
        TextView nameTv;

        private AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            optionFi.setText(R.string.icon_font_richengtianjia);
            optionFi.setTextColor(context.getResources().getColor(R.color.c_a_red));
            nameTv.setVisibility(View.GONE);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onClick(v);
                    }
                }
            });
        }
    }
}
