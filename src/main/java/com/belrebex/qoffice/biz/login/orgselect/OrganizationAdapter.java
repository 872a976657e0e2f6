/*
 * Simple list adapter that shows each OrganizationVo's name, with a divider under every row except
 * the last.
 */
package com.belrebex.qoffice.biz.login.orgselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class OrganizationAdapter extends BaseListAdapter<OrganizationVo> {
    private Context context;

    public OrganizationAdapter(Context context, List<OrganizationVo> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public OrganizationVo getItem(int position) {

        // Returns null for an empty list instead of throwing; with items present, an out-of-range
        // position still throws.
        if (items == null || items.size() == 0) {
            return null;
        } else {
            return items.get(position);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.login_select_org_item, parent, false);
        }
        // Reads items directly rather than through getItem, so there is no null return path here.
        OrganizationVo org = items.get(position);
        View line = ViewHolder.findView(view, R.id.line);
        TextView tvName = (TextView) ViewHolder.findView(view, R.id.name);
        // The last row hides its divider, e.g. with 3 items only position 2 has no line; INVISIBLE
        // keeps the row height the same.
        if (position == getCount() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        tvName.setText(org.name);
        return view;
    }
}
