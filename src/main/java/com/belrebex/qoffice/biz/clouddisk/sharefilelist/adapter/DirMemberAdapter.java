/*
 * Shows the departments and members of a visible range in a RecyclerView, optionally preceded by a
 * header row that carries the creator and an add entry, and lets rows be checked in select mode.
 * setRangeItems flattens the input into one list of title, department and member items, pulling
 * the creator out. getItemCount, getItemViewType and onBindViewHolder then shift positions by one
 * whenever the header slot is shown. Checked items accumulate in selectedItems, and each change is
 * reported through MemberActionListener. Neither setRangeItems nor setSelectMode notifies the
 * adapter, so callers refresh it themselves.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DirMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selection is keyed by the items themselves, so membership depends on VisibleRangeItemVo's
     * equals and hashCode; it is emptied whenever select mode is set.
     */
    public Set<VisibleRangeItemVo> selectedItems = new HashSet<>();
    private MemberActionListener listener;
    /**
     * In mode 0 the header row is present outside select mode and carries the add entry; in mode 1
     * the header row appears only when a creator item exists.
     */
    private int mode = 1;

    /**
     * Flat display list without the header slot: title rows, each followed by its department or
     * member items, never containing the creator.
     */
    private List<VisibleRangeItemVo> items = new ArrayList<>();
    /**
     * Member with userType 1 taken from the member list; it is shown only in the header row.
     */
    private VisibleRangeItemVo creatorItem;

    private String currentUid;
    private boolean selectMode = false;
    /**
     * Departments plus non-creator members from the last setRangeItems call; title rows and the
     * creator are not counted.
     */
    private int userCount = 0;

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Switching mode in either direction starts with an empty selection, and the listener is
        // not told that the set was cleared.
        selectedItems.clear();
    }

    /**
     * Example: 2 departments and 4 members, one of which has userType 1, give items [部门, d1, d2,
     * 人员, m1, m2, m3], creatorItem set to that member, and userCount 5. If several members have
     * userType 1, the last one wins; if none does, creatorItem keeps its previous value. A title
     * row is added only when its group is non-empty.
     */
    public void setRangeItems(ArrayList<VisibleRangeItemVo> deptItems, ArrayList<VisibleRangeItemVo> memberItems) {
        items.clear();
        int total = 0;
        if (CollectionUtils.isNotEmptyCollection(deptItems)) {
            items.add(new VisibleRangeItemVo("部门"));
            items.addAll(deptItems);
            total = deptItems.size();
        }
        // This local list shadows the field. Members are gathered here first so the 人员 title can
        // be inserted at index 0 only when at least one non-creator member remains.
        List<VisibleRangeItemVo> items = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(memberItems)) {
            for (VisibleRangeItemVo item : memberItems) {
                if (item.userType == 1) {
                    creatorItem = item;
                } else {
                    items.add(item);
                }
            }
            if (CollectionUtils.isNotEmptyCollection(items)) {
                total += items.size();
                items.add(0, new VisibleRangeItemVo("人员"));
                this.items.addAll(items);
            }
        }
        this.userCount = total;
    }

    @Override
    public int getItemCount() {
        // The header slot is left out when mode is 1 with no creator, or in select mode;
        // getItemViewType and onBindViewHolder use the same test. Otherwise one position is added:
        // for example, mode 0 with 7 items gives 8 positions, and with no items still 1.
        if (CollectionUtils.isEmptyCollection(items)) {
            return (mode == 1 && creatorItem == null) || selectMode ? 0 : 1;
        }
        return (mode == 1 && creatorItem == null) || selectMode ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if ((mode == 1 && creatorItem == null) || selectMode) {
            return items.get(position).type;
        }
        // Position 0 is the header slot and returns -1, which onCreateViewHolder maps to the
        // header layout because it is neither 0, 1 nor 2; later positions read items one place
        // back.
        if (position == 0) {
            return -1;
        } else {
            return items.get(position - 1).type;
        }
    }

    public int getUserCount() {
        return userCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).bindCreator(creatorItem);
        } else if (holder instanceof TitleViewHolder) {
            // Same offset rule as getItemViewType: with the header slot shown, position 3 reads
            // items[2].
            VisibleRangeItemVo item = items.get((mode == 1 && creatorItem == null) || selectMode ? position : position - 1);
            ((TitleViewHolder) holder).titleTv.setText(item.name);
        } else {
            final VisibleRangeItemVo item = items.get((mode == 1 && creatorItem == null) || selectMode ? position : position - 1);
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            // Rows of type 1 show the department icon and make the avatar INVISIBLE so it keeps
            // its space; other rows draw an avatar from the item's name and uid.
            if (item.type == 1) {
                userViewHolder.deptIcon.setVisibility(View.VISIBLE);
                userViewHolder.avatar.setVisibility(View.INVISIBLE);
            } else {
                userViewHolder.deptIcon.setVisibility(View.GONE);
                userViewHolder.avatar.setVisibility(View.VISIBLE);
                userViewHolder.avatar.setAvatarByUser(item.name, String.valueOf(item.uid));
            }

            userViewHolder.nametv.setText(item.name);
            final UserViewHolder mHolder = userViewHolder;
            // Holders are recycled, so normal mode removes any row click listener left by an
            // earlier select-mode bind.
            if (!selectMode) {
                //普通模式
                userViewHolder.checkBox.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            } else {
                //选择模式
                userViewHolder.changeRoleBtn.setVisibility(View.GONE);
                userViewHolder.checkBox.setVisibility(View.VISIBLE);
                // The old listener is detached before setChecked, so restoring the state on a
                // recycled holder does not add the previous row's item to selectedItems or remove
                // it.
                userViewHolder.checkBox.setOnCheckedChangeListener(null);
                userViewHolder.checkBox.setChecked(selectedItems.contains(item));
                userViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedItems.add(item);
                        } else {
                            selectedItems.remove(item);
                        }
                        if (listener != null) listener.onSelectionChanged(selectedItems);
                    }
                });
                userViewHolder.checkBox.setEnabled(true);
                // Tapping anywhere on the row flips the box, which runs the listener above, so
                // every selection change goes through one path.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHolder.checkBox.setChecked(!selectedItems.contains(item));
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types: 0 gives a title row, 1 and 2 a member row, and anything else (the -1 header
        // slot) the header layout.
        if (viewType == 0) {
            View headerView0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visible_range_title, parent, false);
            return new TitleViewHolder(headerView0);
        } else if (viewType == 2 || viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.attributes_user_item, parent, false);
            return new UserViewHolder(view);
        } else {
            View headerView = LayoutInflater.from(context).inflate(R.layout.list_add_header, parent, false);
            return new AddViewHolder(headerView);
        }
    }

    private Context context;

    public DirMemberAdapter(Context context, int mode, MemberActionListener listener) {
        this.context = context;
        items.clear();
        this.mode = mode;
        // The uid is read once here and the change-role button compares the creator with it, so
        // later account changes are not seen by this adapter.
        currentUid = AccountManager.getInstance().getUid();
        this.listener = listener;
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(R.id.name_tv)
        TextView nametv;
        @BindView(R.id.role_tv)
        View roleTv;
        @BindView(R.id.change_role)
        View changeRoleBtn;
        @BindView(R.id.tv_system)
        View sysAdminTv;
        @BindView(R.id.dept_icon)
        View deptIcon;
        @BindView(R.id.check_box)
        CheckBox checkBox;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.add_icon)
        View addIcon;
        @BindView(R.id.add_layout)
        View addLayout;


        @BindView(R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(R.id.name_tv)
        TextView nametv;
        @BindView(R.id.role_tv)
        View roleTv;
        @BindView(R.id.change_role)
        View changeRoleBtn;
        @BindView(R.id.tv_system)
        View sysAdminTv;
        @BindView(R.id.dept_icon)
        View deptIcon;
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.create_user_item)
        View createUserItem;

        AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hidden under the same condition that drops the header slot from getItemCount. In mode 0
         * the add layout is shown and forwards clicks to onAddClick. The creator block appears
         * only for a non-null item, and the change-role button only when the creator's uid equals
         * currentUid.
         */
        public void bindCreator(final VisibleRangeItemVo item) {
            if ((mode == 1 && item == null) || selectMode) {
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
            if (mode == 0) {
                addLayout.setVisibility(View.VISIBLE);
                addLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onAddClick();
                    }
                });
            } else {
                addLayout.setVisibility(View.GONE);
            }

            if (item != null) {
                createUserItem.setVisibility(View.VISIBLE);
                avatar.setAvatarByUser(item.name, item.uid);
                nametv.setText(item.name);
                roleTv.setVisibility(View.VISIBLE);
                if (item.uid.equals(currentUid)) {
                    changeRoleBtn.setVisibility(View.VISIBLE);
                    changeRoleBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) listener.onChangeRoleClick();
                        }
                    });
                } else {
                    changeRoleBtn.setVisibility(View.GONE);
                }
            } else {
                createUserItem.setVisibility(View.GONE);
            }
        }

    }

    /**
     * onSelectionChanged receives the adapter's live selectedItems set itself. onAddClick comes
     * from the header's add layout in mode 0, and onChangeRoleClick from the creator block when it
     * belongs to the current user.
     */
    public interface MemberActionListener {
        void onSelectionChanged(Set<VisibleRangeItemVo> selection);

        void onAddClick();

        void onChangeRoleClick();
    }
}
