/*
 * Shows the user's groups in a RecyclerView as one flat list built from two sources. The list is a
 * create row, an organization-groups header with its rows, then an other-groups header with its
 * rows, where each section's rows appear only while it is expanded. setGroups rebuilds groupItems
 * from both lists and the two expansion flags. A header click flips its flag, and
 * toggleGroupSection then strips that section's rows or calls setGroups again, while
 * animateExpandArrow rotates the arrow. getItemViewType folds both group-row kinds into view type
 * 1, which onCreateViewHolder inflates as a NormalViewHolder; view type 0 is an empty placeholder.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.main.contacts.model.GroupItem;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class MGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These codes serve as both item types and view types, except group rows, which map to view
     * type 1; 0 marks the placeholder. None of them may therefore be 0 or 1.
     */
    private static final int ADD = 11;

    private static final int ORG_GROUP = 22;

    private static final int ORG_TITLE = 33;

    private static final int OTHER_GROUP = 44;

    private static final int OTHER_TITLE = 55;

    private boolean showMemberCount;

    private List<GroupVo> orgGroups = new ArrayList<>();

    private List<GroupVo> otherGroups = new ArrayList<>();

    private boolean orgExpanded = false;

    private boolean otherExpanded = false;

    /**
     * Shared by both headers: while either arrow rotates, clicks on both headers are ignored, so a
     * section can't be toggled mid-animation.
     */
    private boolean arrowAnimating = false;

    /**
     * Flat list the RecyclerView renders; adapter positions index straight into it.
     */
    private List<GroupItem> groupItems = new ArrayList<>();

    private Context context;

    public MGroupAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both lists are kept so expanding a section later can rebuild from them. The result always
     * holds at least the create row and both headers, and an empty section still gets its header
     * with size 0. Example: 3 organization groups expanded and 2 other groups collapsed give ADD,
     * ORG_TITLE(3), three ORG_GROUP rows, OTHER_TITLE(2), 6 items in all.
     */
    public void setGroups(List<GroupVo> orgGroups, List<GroupVo> otherGroups) {
        this.orgGroups = orgGroups;
        this.otherGroups = otherGroups;
        groupItems.clear();
        groupItems.add(new GroupItem(ADD));
        GroupItem orgTitle = new GroupItem(ORG_TITLE);
        if (CollectionUtils.isEmptyCollection(orgGroups)) {
            orgTitle.size = 0;
            groupItems.add(orgTitle);
        } else {
            orgTitle.size = orgGroups.size();
            groupItems.add(orgTitle);
            if (orgExpanded) {
                for (GroupVo groupVo : orgGroups) {
                    GroupItem groupItem = new GroupItem(ORG_GROUP);
                    groupItem.groupVo = groupVo;
                    groupItems.add(groupItem);
                }
            }
        }

        GroupItem otherTitle = new GroupItem(OTHER_TITLE);
        if (CollectionUtils.isEmptyCollection(otherGroups)) {
            otherTitle.size = 0;
            groupItems.add(otherTitle);
        } else {
            otherTitle.size = otherGroups.size();
            groupItems.add(otherTitle);
            if (otherExpanded) {
                for (GroupVo groupVo : otherGroups) {
                    GroupItem groupItem = new GroupItem(OTHER_GROUP);
                    groupItem.groupVo = groupVo;
                    groupItems.add(groupItem);
                }
            }
        }
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row appears; this can only
        // happen before the first setGroups call.
        int size = groupItems == null ? 0 : groupItems.size();
        return size > 0 ? size : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (groupItems == null || groupItems.size() == 0) {
            return 0;
        } else {
            int type = groupItems.get(position).type;
            // Both group-row kinds share one layout and holder; the header and create codes pass
            // through unchanged.
            return type == ORG_GROUP || type == OTHER_GROUP ? 1 : type;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The placeholder has nothing to bind and no entry in groupItems.
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        final GroupItem item = groupItems.get(position);

        if (item.type == ADD) {
            // Listeners are set on every bind because holders are recycled. The debouncing
            // listener drops a click that arrives right after another.
            holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(CodeTable.groupCreateClick);
                    DotClickReporter.report(UsageEvents.contactsGroupNewClick);
                    SelectPersonActivity.launchSelectMe(context, 8,
                            1000, 369);
                }
            });
            return;
        } else if (item.type == ORG_TITLE) {
            final OrgTitleViewHolder orgTitleViewHolder = (OrgTitleViewHolder) holder;
            orgTitleViewHolder.tvOrgSize.setText(String.valueOf(item.size));
            holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Ignores the click while an arrow animation runs, keeping the flag, the rows
                    // and the arrow angle in step.
                    if (arrowAnimating) {
                        return;
                    }
                    DotClickReporter.report(CodeTable.orgGroupTitleClick);
                    // The flag must flip before toggleGroupSection, because expanding rebuilds
                    // through setGroups, which reads it.
                    orgExpanded = !orgExpanded;
                    toggleGroupSection(orgGroups, orgExpanded, ORG_TITLE, ORG_GROUP);
                    animateExpandArrow(orgTitleViewHolder.btn1, orgExpanded);
                }
            });
            return;
        } else if (item.type == OTHER_TITLE) {
            final OtherTitleViewHolder otherTitleViewHolder = (OtherTitleViewHolder) holder;
            otherTitleViewHolder.tvSize.setText(String.valueOf(item.size));
            holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (arrowAnimating) {
                        return;
                    }
                    DotClickReporter.report(CodeTable.otherGroupTitleClick);
                    otherExpanded = !otherExpanded;
                    toggleGroupSection(otherGroups, otherExpanded, OTHER_TITLE,
                            OTHER_GROUP);
                    animateExpandArrow(otherTitleViewHolder.btn2, otherExpanded);
                }
            });
            return;
        }
        // Only organization and other group rows reach here, and setGroups sets groupVo on every
        // one of them.
        final GroupVo groupVo = item.groupVo;
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            // Reset to dark first: a recycled holder may still carry the VIP colour from a
            // department group bound earlier.
            normalViewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.c_dark));
            normalViewHolder.groupAvatarItemView.setAvatar(groupVo);
            int type = groupVo.type;
            // Types 1 and 3 stay dark; any other type turns VIP-coloured only when it is a
            // department group.
            if (type == 1 || type == 3) {
                normalViewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.c_dark));
            } else {
                if (groupVo.isDepartmentGroup()) {
                    normalViewHolder.name.setTextColor(ContextCompat
                            .getColor(context, R.color.c_vip));
                }
            }
        }

        // Every row reaching here was created as a NormalViewHolder, a subclass of
        // CommonViewHolder, so this cast holds.
        CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        int type2 = groupVo.type;
        // Visibility is set in every branch so a recycled row never keeps a previous row's tag.
        // Type 2 shows the all-members label when departmentId is 0 and the department label
        // otherwise, type 4 shows the class label and type 5 the inside label.
        if (type2 == 2) {
            commonViewHolder.departmentIcon.setVisibility(View.VISIBLE);
            if (groupVo.departmentId == 0) {
                commonViewHolder.departmentIcon.setText(context.getString(R.string.group_chat_all));
            } else {
                commonViewHolder.departmentIcon.setText(context.getString(R.string.department));
            }
        } else if (type2 == 4) {
            commonViewHolder.departmentIcon.setVisibility(View.VISIBLE);
            commonViewHolder.departmentIcon.setText(context.getString(R.string.group_class));
        } else if (type2 == 5) {
            commonViewHolder.departmentIcon.setVisibility(View.VISIBLE);
            commonViewHolder.departmentIcon.setText(context.getString(R.string.inside));
        } else {
            commonViewHolder.departmentIcon.setVisibility(View.GONE);
        }

        String groupName = groupVo.name;
        // Groups reporting isSecurit get the security prefix string in front of their name.
        if (groupVo.isSecurit()) {
            groupName = context.getResources().getString(R.string.security_pre) + groupVo.name;
        }
        commonViewHolder.name.setText(groupName);
        // The count text is hidden while showMemberCount is false.
        if (showMemberCount) {
            commonViewHolder.count.setText(String.valueOf(groupVo.memberCount));
        } else {
            commonViewHolder.count.setVisibility(View.GONE);
        }

        commonViewHolder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both group kinds open the chat by the group's cid; item is captured final, so
                // the click uses this bind's row.
                if (item.type == ORG_GROUP) {
                    DotClickReporter.report(UsageEvents.grouplistChatList);
                    ChatDetailActivity.start(context, String.valueOf(groupVo.cid), 2);
                } else if (item.type == OTHER_GROUP) {
                    DotClickReporter.report(UsageEvents.grouplistChatList);
                    ChatDetailActivity.start(context, String.valueOf(groupVo.cid), 2);
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // viewType 1 (both group-row kinds) takes the default branch.
        switch (viewType) {
            case 0:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .mygroup_empty, parent, false));
                break;
            case ADD:
                viewHolder = new AddViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .item_group_title_add, parent, false));
                break;
            case ORG_TITLE:
                viewHolder = new OrgTitleViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .item_org_group_title, parent, false));
                break;
            case OTHER_TITLE:
                viewHolder = new OtherTitleViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .item_other_group_title, parent, false));
                break;
            default:
                viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout
                        .my_group_item, parent, false));
        }

        return viewHolder;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.create_item)
        LinearLayout createItem;

        AddViewHolder(View view) {
            super(view);
            // Butterknife picks the binding class that matches the holder, which fills createItem.
            ButterKnife.bind(this, view);

        }
    }

    class OrgTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_1)
        FontIcon btn1;
        @BindView(R.id.org_group_item)
        LinearLayout orgGroupItem;
        @BindView(R.id.tv_org_size)
        TextView tvOrgSize;

        OrgTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class OtherTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_2)
        FontIcon btn2;
        @BindView(R.id.other_group_item)
        LinearLayout otherGroupItem;
        @BindView(R.id.tv_size)
        TextView tvSize;

        OtherTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NormalViewHolder extends CommonViewHolder {

        @BindView(R.id.group_avatar)
        GroupAvatarItemView groupAvatarItemView;

        /**
         * Binding comes from CommonViewHolder's constructor. ButterKnife.bind uses the runtime
         * class, so it picks the NormalViewHolder binding, which binds the avatar and, through its
         * superclass, the common fields.
         */
        NormalViewHolder(View view) {
            super(view);

        }
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_item_name)
        TextView name;
        @BindView(R.id.group_item_count)
        TextView count;
        @BindView(R.id.group_item_icon)
        TextView departmentIcon;

        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Collapsing removes the section's group rows; expanding rebuilds the whole list.
    private void toggleGroupSection(List<GroupVo> groups, boolean expand, int headerType,
            int itemType) {
        // Collapsing removes every row of itemType from groupItems, while the header and its size
        // stay. The other section is left as it is.
        if (!expand) {
            List<GroupItem> removeList = new ArrayList<>();
            for (GroupItem item : groupItems) {
                if (item.type == itemType) {
                    removeList.add(item);
                }
            }
            groupItems.removeAll(removeList);
            notifyDataSetChanged();
        } else {
            // Expanding rebuilds the whole list from the stored groups. Since setGroups reads both
            // flags, the other section keeps its current state.
            setGroups(orgGroups, otherGroups);
        }
    }

    private void animateExpandArrow(View arrowView, boolean expand) {
        // Set before the animation starts and cleared only in onAnimationEnd, so header clicks
        // stay blocked for the full 200 ms.
        arrowAnimating = true;
        ObjectAnimator rotationAnimator;
        if (expand) {
            // The rotation always starts from a fixed angle: expanding turns the arrow 0 to 90
            // degrees, collapsing 90 to 0.
            rotationAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 0f, 90f);
        } else {
            rotationAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 90f, 0f);
        }
        rotationAnimator.setDuration(200);
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                arrowAnimating = false;
                super.onAnimationEnd(animation);
            }
        });
        rotationAnimator.start();
    }
}
