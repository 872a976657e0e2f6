/*
 * Drives an editable list of work groups. Each ManagerTypeVo row's type picks its view: a header
 * (1), a shortcut group (2 or 6), one of two dividers (3, 4), or, for any other value, an
 * add-custom-group row. Deleting a group or adding one through the name dialog edits the shared
 * groups list in place. refreshCustomGroup then adds a header at index 0 when a type 6 group
 * exists, or drops it when none does, and redraws everything. Group actions are passed on to
 * AddWorkActivity, SelectDepAndUserActivity and the two listener interfaces.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.work.AddWorkActivity;
import com.belrebex.qoffice.biz.work.SelectDepAndUserActivity;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.ManagerTypeVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.WorkShortcutGroupView;
import com.belrebex.sdcy.R;

import common.base.util.function.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ManagerTypeVo rows whose getType picks the row layout and whose getData holds the payload.
 * It also checks group names typed in edit dialogs, through validate.
 */
public class ManagerWorkAdapter extends RecyclerView.Adapter implements Validator<String> {

    /**
     * Shared with the caller and changed in place by deletes and inserts. Index 0 may hold the
     * type 1 header.
     */
    private List<ManagerTypeVo> groups;

    private Activity activity;

    /**
     * May be null; every use checks for null first.
     */
    private OnItemDeleteListener itemDeleteListener;

    /**
     * May be null; checked before each call.
     */
    private OnAddClickListener addClickListener;

    public ManagerWorkAdapter(Activity activity, List<ManagerTypeVo> items, OnItemDeleteListener itemDeleteListener, OnAddClickListener addClickListener) {
        this.activity = activity;
        this.groups = items;
        this.itemDeleteListener = itemDeleteListener;
        this.addClickListener = addClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns zero without reading size when isEmptyCollection reports the list empty.
        return CollectionUtils.isEmptyCollection(groups) ? 0 : groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw row type is the view type, so onCreateViewHolder must handle every value that
        // appears in groups.
        return groups.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder mHeaderHolder = (HeaderHolder) holder;
            // Header rows keep their title String in getData.
            mHeaderHolder.bindTitle((String) groups.get(position).getData());
        } else if (holder instanceof ShortcutViewHolder) {
            ShortcutViewHolder mShortcutViewHolder = (ShortcutViewHolder) holder;
            // The whole row is passed so the holder can tag its view with it for the click
            // handlers.
            mShortcutViewHolder.bind(groups.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 3 and 4 get plain anonymous holders with nothing bound. Any unlisted type falls
        // through to the add-custom row.
        if (viewType == 1) {
            return new HeaderHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_admin_header, parent, false));
        } else if (viewType == 2 || viewType == 6) {
            return new ShortcutViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_shortcut_groupt, parent, false));
        } else if (viewType == 3) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_admin_divider_1, parent, false)) {
            };
        } else if (viewType == 4) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_admin_divider_2, parent, false)) {
            };
        }
        return new AddCustomHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_admin_add, parent, false));
    }

    @Override
    public boolean validate(String el) {
        // The character rule is checked first, so an illegal name shows only that toast;
        // duplicates are checked only for names that pass it.
        if (!CommonUtils.isLettersChineseDigits(el)) {
            ToastUtils.showTextToast(activity, AppContext.getApplication().getString(R.string.name_legal_rule));
            return false;
        }
        if (hasGroupName(el)) {
            ToastUtils.showTextToast(activity, AppContext.getApplication().getString(R.string.work_manager_name_repeat));
            return false;
        }
        return true;
    }

    /**
     * Row for type 1, showing the title string held in the row.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTitle(String title) {
            mTvName.setText(title);
        }
    }

    class ShortcutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_shortcut_group_view)
        WorkShortcutGroupView workShortcutGroupView;

        /**
         * Card type 23, the type showAddGroupDialog gives new groups, attaches the group view's
         * recycler view. Every other card type detaches it before setHomeCard.
         */
        private void bind(ManagerTypeVo<HomeCardVo> data) {
            // The click handlers are set once in the constructor, but holders are reused. They
            // read this tag to find the row that is bound now.
            itemView.setTag(data);
            HomeCardVo item = data.getData();
            if (item.getType() == 23) {
                workShortcutGroupView.attachRecyclerView();
            } else {
                workShortcutGroupView.detachRecyclerView();
            }
            workShortcutGroupView.setHomeCard(item);
        }

        private ShortcutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Removes the tagged row with List.remove, which matches by equals. refreshCustomGroup
            // then fixes the header and notifies the whole list.
            workShortcutGroupView.setOnDeleteClickListener(v -> {
                ManagerTypeVo mg = (ManagerTypeVo) itemView.getTag();
                groups.remove(mg);
                refreshCustomGroup();
            });

            workShortcutGroupView.setOnAddClickListener(v -> {
                ManagerTypeVo mg = (ManagerTypeVo) itemView.getTag();
                // Opens AddWorkActivity with request code 1001, then reports this holder's current
                // adapter position.
                AddWorkActivity.startForResult(activity, (HomeCardVo) mg.getData(), 1001);
                if (addClickListener != null) {
                    addClickListener.onAddClick(getAdapterPosition());
                }
            });
            // Name edits inside the group view are checked by this adapter's validate.
            workShortcutGroupView.setEditNameRule(ManagerWorkAdapter.this);

            workShortcutGroupView.setOnVisibleClickListener(view -> {
                // The clicked view's tag must hold a Shortcut. 1003 is the request code for the
                // visibility screen.
                Shortcut shortcut = (Shortcut) view.getTag();
                SelectDepAndUserActivity.startForResult(activity, shortcut, 1003);
                DotClickReporter.report(UsageEvents.worktabEditFullyvisibleClick);
            });

            workShortcutGroupView.setOnItemDeleteListener(v -> {
                if (itemDeleteListener != null) {
                    itemDeleteListener.onItemDelete();
                }
            });
        }
    }


    class AddCustomHolder extends RecyclerView.ViewHolder {

        public AddCustomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_add_custom_group)
        void addCustomGroup(View v) {
            // first_add_custom defaults to true. The first tap stores false and shows a confirm
            // notice whose button opens the dialog; later taps open the dialog directly.
            if (PrefsHelper.getCache().getBoolean("first_add_custom", true)) {
                PrefsHelper.getCache().putBoolean("first_add_custom", false);
                DialogUtils.showConfirmDialog(activity, "提示", "添加的应用分组将会在员工的\"常用工具\"下方展示", "我知道了", false, () -> showAddGroupDialog(getAdapterPosition()));
            } else {
                showAddGroupDialog(getAdapterPosition());
            }
        }
    }

    // groups of type 2 and 6 carry a HomeCardVo
    private boolean hasGroupName(String name) {
        for (ManagerTypeVo t : groups) {
            // Only types 2 and 6 are cast to HomeCardVo; other rows' data is never read. The name
            // match uses exact equals.
            if ((t.getType() == 2 || t.getType() == 6)) {
                HomeCardVo card = (HomeCardVo) t.getData();
                if (name.equals(card.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    // adds or removes the leading header depending on whether any type 6 group exists
    private void refreshCustomGroup() {
        boolean hasCustom = false;
        for (ManagerTypeVo t : groups) {
            if (t.getType() == 6) {
                hasCustom = true;
                break;
            }
        }

        // Looks only at index 0. Deleting the last type 6 group leaves hasCustom false, so a
        // header at index 0 is removed; the first type 6 group gets one inserted.
        int type = groups.get(0).getType();
        if (hasCustom) {
            if (type != 1) {
                groups.add(0, new ManagerTypeVo(1, "自定义分组"));
            }
        } else {
            if (type == 1) {
                groups.remove(0);
            }
        }
        // A full refresh also covers the row the caller removed or inserted before this call.
        notifyDataSetChanged();
    }


    private void showAddGroupDialog(int position) {

        // Passes a length limit of 10 and this adapter as the Validator. The lambda receives the
        // entered name.
        DialogUtils.showEditTextDialog(activity, activity.getString(R.string.work_manager_input_group_title), "", activity.getString(R.string.work_manager_input_group_title_hint), activity.getString(R.string.work_manager_input_group_title), 10, this, input -> {
            boolean hasCustom = false;
            HomeCardVo homeCardVo = new HomeCardVo();
            // Type 23 makes ShortcutViewHolder.bind attach the recycler view for this group.
            homeCardVo.setType(23);
            homeCardVo.setName(input);
            homeCardVo.setShortCuts(new ArrayList<>());

            ManagerTypeVo managerTypeVo = new ManagerTypeVo(6, homeCardVo);
            // insert the new group before the first type 4 item, with a divider if groups of type 6 precede it
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getType() == 6) {
                    hasCustom = true;
                }

                if (groups.get(i).getType() != 4) {
                    continue;
                }

                // For [header, 6, 4], i = 2 finds the 4 with hasCustom true, giving [header, 6, 3,
                // new, 4]. For [2, 4], the result is [2, new, 4], and refreshCustomGroup then puts
                // a header at 0.
                if (hasCustom) {
                    groups.add(i, new ManagerTypeVo(3));
                    groups.add(i + 1, managerTypeVo);
                } else {
                    groups.add(i, managerTypeVo);
                }
                refreshCustomGroup();
                break;
            }

            // The launch and the callback run whether or not a type 4 row was found; without one,
            // the loop inserts nothing.
            AddWorkActivity.startForResult(activity, (HomeCardVo) managerTypeVo.getData(), 1001);
            if (addClickListener != null) {
                // position was read when the dialog opened, before the insert shifted the rows.
                addClickListener.onAddClick(position);
            }

        }, "", "仅支持包含数字，字母，中文", false);
    }

    /**
     * Told the adapter position of the row whose add action fired.
     */
    public interface OnAddClickListener {
        void onAddClick(int position);
    }

    /**
     * Fired when a group view reports that one of its shortcuts was deleted.
     */
    public interface OnItemDeleteListener {

        void onItemDelete();
    }

}
