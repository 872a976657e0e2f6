/*
 * Shows a list of members with a check icon on those in a selection list that the caller passes in
 * and the adapter edits in place. Each tap toggles the tapped member in that list, tells the
 * SelectionListener and redraws all rows, and getSelectedMembers hands the list back sorted.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MemberSelectAdapter extends BaseListAdapter<MemberVo> {
    private Context context;
    /**
     * Shared with the caller; membership is tested with contains and remove, so it depends on how
     * MemberVo defines equals.
     */
    private ArrayList<MemberVo> selectedMembers;
    private SelectionListener listener;

    public MemberSelectAdapter(Context context, SelectionListener listener, List<MemberVo> memberVos, ArrayList<MemberVo> selectedMembers) {
        super(context, memberVos);
        this.context = context;
        this.selectedMembers = selectedMembers;
        this.listener = listener;
    }

    /**
     * Sorts in place, so the caller's list object, if it is still the same one, is reordered too.
     */
    public ArrayList<MemberVo> getSelectedMembers() {
        if (!CollectionUtils.isEmptyCollection(selectedMembers)) {
            Collections.sort(selectedMembers);
        }
        return selectedMembers;
    }

    public void setSelectedMembers(ArrayList<MemberVo> selectedMembers) {
        this.selectedMembers = selectedMembers;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MemberVo member = items.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.common_select_item,null);
        }

        View line = ViewHolder.findView(convertView, R.id.line);
        FontIcon selectIcon = (FontIcon) ViewHolder.findView(convertView, R.id.select_iv);
        TextView name = (TextView) ViewHolder.findView(convertView, R.id.name);

        // Hides the divider above the first row only.
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        if (!CollectionUtils.isEmptyCollection(selectedMembers) && selectedMembers.contains(member)) {
            selectIcon.setVisibility(View.VISIBLE);
        } else {
            selectIcon.setVisibility(View.GONE);
        }

        name.setText(TeamScheduleTimeUtils.getDisplayName(member));

        // The listener is set again on each bind because a recycled view may now show a different
        // member.
        convertView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A null or empty list is swapped for a new one, so from then on the caller's
                // original list object no longer receives changes; read the result through
                // getSelectedMembers.
                if (CollectionUtils.isEmptyCollection(selectedMembers)) {
                    selectedMembers = new ArrayList<>();
                }
                if (selectedMembers.contains(member)) {
                    selectedMembers.remove(member);
                } else {
                    selectedMembers.add(member);
                }
                if (listener != null) {
                    listener.onSelectionChanged();
                }
                // Redraws every row so the check icons match the new selection.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    interface SelectionListener {
        void onSelectionChanged();
    }
}
