/*
 * Shows an organisation's structure as a RecyclerView list that mixes department rows, user rows
 * and fixed-height gap rows, chosen per item by its runtime class. getItemViewType maps each item
 * to a number, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in.
 * onBindViewHolder also wires taps to the Listener. The list passed in is kept by reference, so
 * the adapter sees whatever the caller later does to it.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class AdminOrgStructAdapter extends RecyclerView.Adapter {
    /**
     * Elements may be BranchVo, UserVo or any other object; anything else is shown as a gap row.
     */
    private List<OrgViewItem> items;
    private Context context;
    private LayoutInflater inflater;
    private Listener listener;

    public interface Listener {
        void onUserClick(UserVo userVo);

        void onUserEditClick(long uid);

        void onDepartmentClick(BranchVo branchVo);
    }

    /**
     * The listener is also cast to Context for inflating views, so it must be a Context or this
     * cast throws ClassCastException.
     */
    public AdminOrgStructAdapter(Listener listener, List list) {
        this.items = list;
        this.listener = listener;
        context = (Context) listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Decides whether a row shows its divider: true only when the next row has the same view type.
     * With [branch, branch, user], position 0 gives true, position 1 gives false (0 vs 1), and
     * position 2 is last so false.
     */
    private boolean isSameTypeAsNext(int position) {
        if (position == getItemCount() - 1) {
            return false;
        }
        // Also returns false for positions past the end, so getItemViewType is never asked for an
        // index beyond the list.
        if ((position + 1) >= getItemCount()) {
            return false;
        }
        return getItemViewType(position) == getItemViewType(position + 1);
    }

    @Override
    public int getItemCount() {
        // size() is read only when CollectionUtils.isNotEmptyCollection accepts the list;
        // otherwise the adapter reports 0 rows.
        return CollectionUtils.isNotEmptyCollection(items) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is a department, 1 a user, 2 a gap row. These numbers must match the cases in
        // onCreateViewHolder.
        Object object = items.get(position);
        if (object instanceof BranchVo)
            return 0;
        if (object instanceof UserVo)
            return 1;
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Object object = items.get(position);
        // The user branch tests the item's class, while the department branch tests the holder's
        // class. Gap rows match neither and are left unbound.
        if (object instanceof UserVo) {
            final UserViewHolder userViewHolder = (UserViewHolder) holder;
            final UserVo userVo = (UserVo) object;
            userViewHolder.name.setText(userVo.name);
            userViewHolder.avatar.setAvatar(userVo.orgId, userVo.name, String.valueOf(userVo.uid));

            // The divider appears only when the next row is also a user.
            userViewHolder.line.setVisibility(isSameTypeAsNext(position) ? View.VISIBLE : View.GONE);
            userViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUserClick(userVo);
                    }
                }
            });
            // The edit button passes only the uid, whereas a tap on the row passes the whole
            // UserVo.
            userViewHolder.editTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUserEditClick(userVo.uid);
                    }
                }
            });
        } else if (holder instanceof DepartmentViewHolder) {
            final BranchVo branchVo = (BranchVo) object;
            DepartmentViewHolder departmentViewHolder = (DepartmentViewHolder) holder;
            departmentViewHolder.name.setText(branchVo.name);
            departmentViewHolder.count.setText(String.valueOf(branchVo.userCounts));

            if (isSameTypeAsNext(position)) {
                departmentViewHolder.line.setVisibility(View.VISIBLE);
            } else {
                departmentViewHolder.line.setVisibility(View.GONE);
            }
            departmentViewHolder.rootItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDepartmentClick(branchVo);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View departmentView = inflater.inflate(R.layout.admin_department_item, parent, false);
                return new DepartmentViewHolder(departmentView);
            case 1:
                View userView = inflater.inflate(R.layout.admin_user_item, parent, false);
                return new UserViewHolder(userView);
        }
        // Any view type other than 0 or 1 gets an empty Space of 8dp height spanning the parent's
        // width.
        Space space = new Space(context);
        space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dipToPx(context, 8.0F)));
        return new SpacerHolder(space);
    }

    class SpacerHolder extends RecyclerView.ViewHolder {
        Space spacer;

        SpacerHolder(Space view) {
            super(view);
            spacer = view;
        }

    }

    /**
     * ButterKnife.bind fills these annotated fields from the item view; the fields are null until
     * the constructor has run.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(R.id.tv_title)
        TextView name;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        UserViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned here is discarded, so these fields are never cleared by this
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike UserViewHolder, this one is an inner class, so each instance keeps a reference to its
     * adapter.
     */
    class DepartmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_user_count)
        TextView count;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.root_item)
        View rootItem;

        DepartmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
