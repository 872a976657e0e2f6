/*
 * Binds a list of organizations to rows that show each organization's name, with a divider line on
 * every row except the last. The adapter keeps the list it is given and reports zero rows for a
 * null list.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.router.model.IOrganizationVo;

import java.util.List;

public class OrganizationAdapter extends BaseAdapter {
    private List<IOrganizationVo> organizations;
    private Context context;

    public OrganizationAdapter(Context context, List<IOrganizationVo> organizations) {
        this.organizations = organizations;
        this.context = context;
    }


    @Override
    public int getCount() {
        return organizations == null ? 0 : organizations.size();
    }

    @Override
    public IOrganizationVo getItem(int position) {
        // Positions past the end of the list give null instead of indexing out of range.
        if (position >= organizations.size()) {
            return null;
        }
        return organizations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View convertView = view;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bind_org_item, null);
        }

        View line = ViewHolder.findView(convertView, R.id.line);
        TextView nameText = (TextView) ViewHolder.findView(convertView, R.id.name);
        // The divider is set on each bind, hidden only on the last row, since recycled views keep
        // their previous visibility.
        if (position == getCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        nameText.setText(organizations.get(position).getName());

        return convertView;
    }
}
