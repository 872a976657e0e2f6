/*
 * Lists organizations as single-line text rows, each showing the organization name with a divider
 * below every row except the last.
 */
package com.belrebex.qoffice.biz.im.adapter;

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

    public OrganizationAdapter(Context context, List<OrganizationVo> items) {
        super(context, items);
    }

    @Override
    public OrganizationVo getItem(int i) {
        // A null or empty list gives null instead of throwing; a non-empty list still throws from
        // List.get for an out-of-range index.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.simple_text_item, parent, false);
        }
        OrganizationVo org = items.get(position);
        TextView titleView = ViewHolder.findView(convertView, butterknife.R.id.title);
        titleView.setText(org.name);
        View line = ViewHolder.findView(convertView, R.id.line);
        // INVISIBLE hides the last divider but keeps its space; both branches set visibility
        // because rows are reused and a former last row would otherwise keep its divider hidden.
        if (position == getCount() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
