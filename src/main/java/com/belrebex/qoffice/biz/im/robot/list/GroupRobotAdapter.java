/*
 * Binds the rows of a group-robot list in one of two modes fixed at construction: edit mode, which
 * has a switch on each robot, and view mode, which has an open or closed status label. bindData
 * sets the visibility of the top spacer, the divider, the section spacer and the tip from the
 * row's position. In edit mode it also checks whether the next robot's open state differs from
 * this one. Row clicks and switch toggles go to the ItemActionListener given to the constructor,
 * and a null listener makes them do nothing.
 */
package com.belrebex.qoffice.biz.im.robot.list;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class GroupRobotAdapter extends BaseRecyclerAdapter<GroupRobotVo> {

    /**
     * Only the constructor assigns this, so each adapter binds all of its rows in a single mode.
     */
    private boolean editMode = false;
    private ItemActionListener listener;

    public interface ItemActionListener {
        void onItemClick(GroupRobotVo item);

        void onSwitchChanged(GroupRobotVo item, boolean checked);
    }

    public GroupRobotAdapter(Context context, List<GroupRobotVo> data, boolean editMode, ItemActionListener listener) {
        super(context, R.layout.item_robot_list, data);
        this.editMode = editMode;
        this.listener = listener;
    }

    /**
     * This hook is empty; every row is bound in bindData.
     */
    @Override
    protected void onBindItem(BaseViewHolder holder, GroupRobotVo groupRobotVo) {

    }

    @Override
    public void bindData(BaseViewHolder viewHolder, GroupRobotVo item, int postion) {
        View topView = viewHolder.findView(R.id.header_space);
        View bottomView = viewHolder.findView(R.id.line);
        // Only the first row shows the spacer above it.
        if (postion == 0) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
        AvatarImageView headerView = (AvatarImageView) viewHolder.findView(R.id.header_view);

        //编辑态
        View header2 = viewHolder.findView(R.id.header_space2);
        View openTip = viewHolder.findView(R.id.open_tip);
        SwitchButton switchButton = (SwitchButton) viewHolder.findView(R.id.switch_button);

        //查看态
        View statusLayout = viewHolder.findView(R.id.status_layout);
        TextView statusTv = (TextView) viewHolder.findView(R.id.status_tv);

        if (editMode) {
            // Example: with open states [true, true, false], row 0 keeps its divider. Row 1 hides
            // its divider and shows header_space2 because row 2 differs, which puts a gap between
            // the open and closed groups.
            if (postion < data.size() - 1) {
                GroupRobotVo nextItem = data.get(postion + 1);
                if (item.isOpen() != nextItem.isOpen()) {
                    bottomView.setVisibility(View.GONE);
                    header2.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                    header2.setVisibility(View.GONE);
                }
            }
            // This check runs after the block above, so for the last row it overrides that block.
            // The last row shows the open tip in place of the divider and the section spacer.
            if (postion == data.size() - 1) {
                openTip.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
                header2.setVisibility(View.GONE);
            } else {
                openTip.setVisibility(View.GONE);
            }
            // The state is restored before this item's listener is attached, so setting it cannot
            // report a toggle for this item.
            switchButton.setCheckedNoEvent(item.isOpen());
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (listener != null) {
                        listener.onSwitchChanged(item, b);
                    }
                }
            });

            statusLayout.setVisibility(View.GONE);
        } else {
            header2.setVisibility(View.GONE);
            openTip.setVisibility(View.GONE);
            switchButton.setVisibility(View.GONE);

            statusLayout.setVisibility(View.VISIBLE);
            statusTv.setText(context.getString(item.isOpen() ? R.string.robot_open : R.string.robot_close));

            // The last row gets no divider below it.
            if (postion == data.size() - 1) {
                bottomView.setVisibility(View.GONE);
            } else {
                bottomView.setVisibility(View.VISIBLE);
            }
        }

        TextView titleView = (TextView) viewHolder.findView(R.id.title_tv);
        titleView.setText(item.getName());

        headerView.setAvatarUrl(item.getAvatar());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }
}
