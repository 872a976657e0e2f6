/*
 * Shows users as admin or member rows in a RecyclerView. Each row's delete button, admin badge and
 * add header depend on that user's showDelete flag, the adapter's type and the app type. Clicks go
 * to an AdminActionListener: row clicks for anyone but the signed-in user, delete clicks, and the
 * add header that appears on row zero. The list is kept by reference and changed in place by
 * addUsers and removeUsersByUid, and every change is followed by a full refresh.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.AppTypeEnum;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.ListUserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomAdminAdapter extends RecyclerView.Adapter<MeetingRoomAdminAdapter.ViewHolder> {

    private AdminActionListener listener;

    private List<ListUserVo> userList;

    /**
     * Selects the mode read by onBindViewHolder. Type 1 shows the enterprise admin badge and the
     * add-admin header text, and 3 uses the same header text. Type 2 matters for delete visibility
     * with the GUANGXI app type, and any other value gets the add-members text.
     */
    private int type;

    public MeetingRoomAdminAdapter(List<ListUserVo> userList, AdminActionListener listener, int type) {
        this.listener = listener;
        this.userList = userList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (CollectionUtils.isEmptyCollection(userList)) {
            return 0;
        }
        return userList.size();
    }

    /**
     * Appends to the current list, creating one if none was set. Because the list from the
     * constructor or setUserList is kept by reference, the caller's own list grows as well.
     */
    public void addUsers(List<ListUserVo> userList) {
        if (this.userList == null) {
            this.userList = new ArrayList<>();
        }
        this.userList.addAll(userList);
        notifyDataSetChanged();
    }

    public List<ListUserVo> getUserList() {
        return userList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ListUserVo user = userList.get(position);
        // Compares the session uid with the row's uid. The current user is labelled with the "me"
        // string and gets a null row listener, which also clears any listener left on a recycled
        // holder.
        boolean self = AccountManager.getInstance().getUid().equals(user.getUid());
        if (self) {
            holder.nameTv.setText(R.string.me);
            holder.itemLayout.setOnClickListener(null);
        } else {
            holder.nameTv.setText(user.getName());
            holder.itemLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(user);
                    }
                }
            });
        }
        holder.imgAvatar.setAvatarByUser(user.getName(), user.getUid());

        // When showDelete is false, the delete button is hidden and the admin badge is shown only
        // for type 1. When it is true, the badge is hidden and delete shows for everyone but the
        // current user. The exception is the GUANGXI app type with type 2, where delete shows even
        // on the current user's row.
        if (!user.isShowDelete()) {
            holder.deleteBtn.setVisibility(View.GONE);
            if (type == 1) {
                holder.imgBadge.setVisibility(View.VISIBLE);
                holder.imgBadge.setImageResource(R.drawable.tag_enterprise_admin);
            }
        } else {
            holder.imgBadge.setVisibility(View.GONE);
            if (UrlConfig.appType == AppTypeEnum.GUANGXI.value() && type == 2) {
                holder.deleteBtn.setVisibility(View.VISIBLE);
                holder.deleteBtn.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (listener != null) {
                            listener.onDeleteClick(user);
                        }
                    }
                });
            } else if (self) {
                holder.deleteBtn.setVisibility(View.GONE);
            } else {
                holder.deleteBtn.setVisibility(View.VISIBLE);
                holder.deleteBtn.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (listener != null) {
                            listener.onDeleteClick(user);
                        }
                    }
                });
            }
        }

        // Only the first row carries the add header, so it sits above the list and scrolls with
        // it; its text is chosen by type.
        if (position == 0) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    listener.onAddClick();
                }
            });

            if (type == 1) {
                holder.mTvDesc.setText(R.string.meeting_room_add_admin);
            } else if (type == 3) {
                holder.mTvDesc.setText(R.string.meeting_room_add_admin);
            } else {
                holder.mTvDesc.setText(R.string.team_schedule_add_members);
            }
        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }
        // Hides the divider under the last row: with 3 users, position 2 hides it while positions
        // 0 and 1 show it.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_room_admin, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Returns with no refresh when either list is null or empty. Matches are collected first and
     * removed after the loop, because removing from userList while iterating it would throw
     * ConcurrentModificationException. A uid repeated in uidList only adds the same user to temp
     * twice, which removeAll tolerates.
     */
    public void removeUsersByUid(ArrayList<String> uidList) {
        if (CollectionUtils.isEmptyCollection(userList) || CollectionUtils.isEmptyCollection(uidList)) {
            return;
        }

        List<ListUserVo> temp = new ArrayList<>();
        for (ListUserVo vo : userList) {
            for (String uid : uidList) {
                if (vo.getUid().equals(uid)) {
                    temp.add(vo);
                }
            }
        }

        userList.removeAll(temp);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying and redraws every row; null yields zero rows.
     */
    public void setUserList(List<ListUserVo> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, bound by ButterKnife from the item_meeting_room_admin layout when the
     * holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        AvatarImageView imgAvatar;
        @BindView(R.id.tv_title)
        TextView nameTv;
        @BindView(R.id.delete_btn)
        View deleteBtn;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.img_badge)
        ImageView imgBadge;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.header_layout)
        View headerLayout;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the user whose row or delete button was clicked, or an add request from the header
     * on the first row.
     */
    public interface AdminActionListener {
        void onItemClick(ListUserVo user);

        void onDeleteClick(ListUserVo user);

        void onAddClick();
    }
}
