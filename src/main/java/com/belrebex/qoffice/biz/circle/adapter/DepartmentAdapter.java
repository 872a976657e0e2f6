/*
 * Shows a list of departments to choose from, with a check mark on the one whose id matches the
 * selected id. A null entry stands for the "not shown" choice, which is selected when the id is
 * -1. Tapping a row puts the choice into an Intent, sets it as the Activity's OK result and
 * finishes the Activity. Each holder reads its BranchVo from the row's view tag, so the click
 * listener set up at creation follows whatever bind last set.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BranchVo> branches;
    /**
     * Compared with each row's departmentId; -1 marks the null "not shown" row as chosen.
     */
    private     long               selectedDepartmentId;
    private Activity activity;

    public DepartmentAdapter(Activity activity, List<BranchVo> branches, long selectedDepartmentId) {
        this.activity = activity;
        this.branches = branches;
        this.selectedDepartmentId = selectedDepartmentId;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return CollectionUtils.isEmptyCollection(branches) ? 0 : branches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DepartmentViewHolder) {
            ((DepartmentViewHolder)holder).bind(branches.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepartmentViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.select_dept_item, parent, false));
    }

    private class DepartmentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private FontIcon selectIcon;
        private View lineView;

        DepartmentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            selectIcon = itemView.findViewById(R.id.select_iv);
            lineView = itemView.findViewById(R.id.line);

            // The department comes from the tag set in bind, so one listener per holder serves
            // every row it is reused for; the debouncing listener drops rapid repeat taps.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    BranchVo branchVo = (BranchVo)v.getTag();

                    Intent intent = new Intent();
                    if(branchVo == null) {
                        // The null row returns only the id -1 and no name extra.
                        intent.putExtra("departmentId", -1);
                    } else {
                        intent.putExtra("departmentId", branchVo.departmentId);
                        intent.putExtra("departmentName", branchVo.name);
                    }

                    // The result is set before finish so it reaches the calling Activity.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
        }

        void bind(BranchVo branch) {
            itemView.setTag(branch);
            // The null row shows a fixed string instead of a name and returns early, so the
            // department logic below is skipped.
            if(branch == null) {
                nameView.setText(R.string.circle_not_show_department);
                if(selectedDepartmentId == -1) {
                    selectIcon.setVisibility(View.VISIBLE);
                } else {
                    selectIcon.setVisibility(View.GONE);
                }
                // The divider under that row is shown only when departments follow it.
                if(branches.size() <= 1) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
                return;
            }
            nameView.setText(branch.name);
            if(selectedDepartmentId == branch.departmentId) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
            // The last row hides its divider: with 5 entries, position 4 has none and positions 0
            // to 3 show one.
            if(getAdapterPosition() >= branches.size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }


}
