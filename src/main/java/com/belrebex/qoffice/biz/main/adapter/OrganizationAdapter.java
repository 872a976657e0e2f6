/*
 * Binds a list of OrganizationVo items to select_org_item rows for picking an organization. The
 * caller marks one row as chosen through setSelectedId, which redraws the list. getView then shows
 * the check icon and brand-coloured name on the row whose id matches. Each row's more icon opens
 * ContactsNavigator's problem dialog for that organization, except on rows with industryType 1.
 */
package com.belrebex.qoffice.biz.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.main.contacts.ContactsNavigator;
import com.belrebex.sdcy.R;

import java.util.List;

public class OrganizationAdapter  extends BaseListAdapter<OrganizationVo> {

    /**
     * Compared against each OrganizationVo.id in getView; stays 0 until setSelectedId is called.
     */
    private long selectedId = 0;
    private Context context;

    public OrganizationAdapter(Context context, List<OrganizationVo> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public OrganizationVo getItem(int position) {
        // Returns null for a null or empty list; otherwise position must be in range, since
        // List.get throws for an out-of-range index.
        if (items == null || items.size() == 0) {
            return null;
        }

        return items.get(position);
    }

    /**
     * Stores the id and calls notifyDataSetChanged so every visible row re-checks its highlight.
     */
    public void setSelectedId(long id){
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every visibility and colour below is set in both branches to clear
        // state left by the previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_org_item, parent, false);
        }

        final OrganizationVo org = items.get(position);

        View divider = ViewHolder.findView(convertView, R.id.line);
        FontIcon selectIv = (FontIcon) ViewHolder.findView(convertView, R.id.select_iv);
        TextView nameTv = (TextView) ViewHolder.findView(convertView, R.id.name);
        TextView moreIcon = (TextView) ViewHolder.findView(convertView, R.id.more_icon);
        TextView schoolMaskTv = (TextView) ViewHolder.findView(convertView, R.id.tv_school_mask);

        // The listener is replaced on every bind so it captures this row's org, not a recycled
        // row's.
        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(UsageEvents.worktabSelectEnterpriseWronginfoofenterpriseClick);
                ContactsNavigator.showOrgProblemDialog(context, org.id, org.name);
            }
        });

        // INVISIBLE hides the divider on the last row but keeps its space.
        if (position == getCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        if (org.id == selectedId){
            selectIv.setVisibility(View.VISIBLE);
            nameTv.setTextColor(context.getResources().getColor(R.color.c_brand));
        }else {
            selectIv.setVisibility(View.INVISIBLE);
            nameTv.setTextColor(context.getResources().getColor(R.color.c_dark));
        }

        nameTv.setText(org.name);

        // Rows with industryType 1 show the school mask and hide the more icon, so they offer no
        // problem dialog.
        if (org.industryType == 1){
            schoolMaskTv.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.GONE);
        } else {
            schoolMaskTv.setVisibility(View.GONE);
            moreIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
