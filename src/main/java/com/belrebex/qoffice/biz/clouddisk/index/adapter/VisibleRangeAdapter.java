/*
 * Lists departments and users in a RecyclerView. buildItems flattens the two lists into items and
 * puts a heading entry before each non-empty list; totalCount counts only the real entries. In
 * view mode with rangeType 0, an add row sits at position 0 and item lookups shift by one. In edit
 * mode, rows map straight to items, and department and user rows show check boxes that fill
 * selectedItems and report each change to SelectionCallback. setEditMode switches modes and
 * empties the selection.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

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

public class VisibleRangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds heading and entry objects together; each one's type field picks its row kind.
     */
    private List<VisibleRangeItemVo> items = new ArrayList<>();
    private int rangeType = 1;
    private boolean editMode = false;
    private SelectionCallback listener;

    /**
     * Membership is tested with contains and add, so selection depends on how VisibleRangeItemVo
     * defines equals and hashCode.
     */
    public Set<VisibleRangeItemVo> selectedItems = new HashSet<>();

    /**
     * Excludes headings: 2 departments and 3 users give totalCount 5, while items holds 7 entries.
     */
    private int totalCount = 0;

    public VisibleRangeAdapter(Context context, ArrayList<VisibleRangeItemVo> deptList, ArrayList<VisibleRangeItemVo> userList, int rangeType, SelectionCallback listener) {
        this.context = context;
        items.clear();
        buildItems(deptList, userList);
        this.rangeType = rangeType;
        AccountManager.getInstance().getUid();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _viewHolder, int position) {
        if (_viewHolder instanceof AddViewHolder) {
            ((AddViewHolder) _viewHolder).bindView();
        } else if (_viewHolder instanceof TitleViewHolder) {
            // Example: with rangeType 0 in view mode, position 1 reads items[0], the first
            // heading, because position 0 is the add row.
            VisibleRangeItemVo vo = items.get(rangeType != 1 && !editMode?position-1:position);
            ((TitleViewHolder) _viewHolder).titleTv.setText(vo.name);
        } else {
            final VisibleRangeItemVo item = items.get(rangeType != 1 && !editMode?position-1:position);
            final UserViewHolder holder = (UserViewHolder) _viewHolder;
            // Type 1 rows show the department icon, and INVISIBLE hides the avatar while keeping
            // its space; other rows show the user's avatar.
            if (item.type == 1) {
                holder.deptIcon.setVisibility(View.VISIBLE);
                holder.avatar.setVisibility(View.INVISIBLE);
            } else {
                holder.deptIcon.setVisibility(View.GONE);
                holder.avatar.setVisibility(View.VISIBLE);
                holder.avatar.setAvatarByUser(item.name, String.valueOf(item.uid));
            }
            holder.nametv.setText(item.name);
            if (!editMode) {
                holder.checkBox.setVisibility(View.GONE);
                // Rows are recycled, so a click listener left from an edit-mode bind is removed
                // here.
                _viewHolder.itemView.setOnClickListener(null);
            } else {
                holder.changeRoleBtn.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                // Detaching first stops setChecked from firing a recycled row's old listener,
                // which would add or remove a different item.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(selectedItems.contains(item));
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b) {
                            selectedItems.add(item);
                        } else {
                            selectedItems.remove(item);
                        }
                        if(listener!=null) {
                            listener.onSelectionChanged(selectedItems);
                        }
                    }
                });
                holder.checkBox.setEnabled(true);

                _viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the row toggles the check box, which goes through the listener
                        // above, so both kinds of tap update the selection the same way.
                        holder.checkBox.setChecked(!selectedItems.contains(item));
                    }
                });
            }
        }
    }
    

    @Override
    public int getItemViewType(int position) {
        // This -1 view type has no explicit branch in onCreateViewHolder and falls through to the
        // add row.
        if (!editMode && rangeType == 0 && position == 0) {
            return -1;
        }
        if(rangeType != 1 && !editMode) {
            // The one-row offset here must match the one used in onBindViewHolder, or view types
            // and bound data disagree.
            return items.get(position - 1).type;
        }
        return items.get(position).type;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives a heading, types 1 and 2 share the user row layout, and any other value,
        // including -1, gives the add row.
        if (viewType == 0) {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visible_range_title, parent, false));
        } else if (viewType == 2 || viewType == 1) {
            return new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.attributes_user_item, parent, false));
        } else {
            return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.list_add_tag_header, parent, false));
        }
    }

    public int getTotalCount() {
        return totalCount;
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
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.add_icon)
        View addIcon;

        AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {
            addIcon.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
            titleTv.setText(R.string.add);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null) {
                        listener.onAddClicked();
                    }
                }
            });
        }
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
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.tv_system)
        View sysAdminTv;
        @BindView(R.id.dept_icon)
        View deptIcon;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * The adapter is not notified here, so rows and counts change only after the caller refreshes
     * it.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selectedItems.clear();
    }

    @Override
    public int getItemCount() {
        // In edit mode there is no add row, so the count is just the number of items, or 0 when
        // empty.
        if (editMode) {
            if (CollectionUtils.isEmptyCollection(items)) {
                return 0;
            }
            return items.size();
        }

        if (CollectionUtils.isEmptyCollection(items)) {
            // With rangeType 0 in view mode, the add row is counted even when there are no items;
            // for example, 7 items give 8 rows.
            return rangeType == 0? 1:0;
        } else {
            return rangeType == 0?items.size() + 1:items.size();
        }
    }

    /**
     * Rebuilds items and totalCount from scratch without notifying the adapter; a null or empty
     * list adds neither a heading nor entries.
     */
    public void buildItems(ArrayList<VisibleRangeItemVo> deptList, ArrayList<VisibleRangeItemVo> userList) {
        items.clear();
        totalCount = 0;
        if (CollectionUtils.isNotEmptyCollection(deptList)) {
            // Heading entries are built from a label alone, with no department or user data.
            items.add(new VisibleRangeItemVo("部门"));
            items.addAll(deptList);
            totalCount += deptList.size();
        }

        if (CollectionUtils.isNotEmptyCollection(userList)) {
            items.add(new VisibleRangeItemVo("人员"));
            items.addAll(userList);
            totalCount += userList.size();
        }
    }

    /**
     * onSelectionChanged receives the adapter's own selectedItems set, which changes as the user
     * keeps selecting.
     */
    public interface SelectionCallback {
        void onSelectionChanged(Set<VisibleRangeItemVo> selectedItems);

        void onAddClicked();
    }
}
