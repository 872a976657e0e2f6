/*
 * Shows organizations as a multi-select list in which tapping a row toggles it in or out of a map
 * keyed by organization id. Each bind reads that map to show or hide the check icon and to pick
 * the brand or normal text color. Every toggle calls notifyDataSetChanged, so all rows are rebound
 * from the map. Callers read the result through getSelectedMap, which returns the same map the
 * adapter changes.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.router.model.IOrganizationVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationSelectAdapter extends BaseListAdapter<IOrganizationVo> {

    private Context context;

    /**
     * Keyed by id, so selection follows the organization rather than its position, and items that
     * share an id share one selection state.
     */
    private Map<Long, IOrganizationVo> selectedMap = new HashMap<>();

    public OrganizationSelectAdapter(Context context, List<IOrganizationVo> items) {
        super(context, items);
        this.context = context;
    }

    public Map<Long, IOrganizationVo> getSelectedMap() {
        return selectedMap;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final IOrganizationVo item = items.get(position);

        View convertView = view;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.common_select_item, null);
        }

        View line = ViewHolder.findView(convertView, R.id.line);
        FontIcon selectIv = (FontIcon) ViewHolder.findView(convertView, R.id.select_iv);
        TextView nameText = (TextView) ViewHolder.findView(convertView, R.id.name);
        // Unlike OrganizationAdapter, the divider is hidden on the first row, not the last.
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        if (selectedMap.get(item.getId()) != null) {
            selectIv.setVisibility(View.VISIBLE);
            nameText.setTextColor(context.getResources().getColor(R.color.c_brand));
        } else {
            selectIv.setVisibility(View.GONE);
            nameText.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
        }

        nameText.setText(items.get(position).getName());

        // A new listener is attached on every bind, so a recycled view always toggles the item now
        // at its position; the debouncing base class ignores a second tap that arrives before the
        // first is handled.
        convertView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (selectedMap.get(item.getId()) != null) {
                    selectedMap.remove(Long.valueOf(item.getId()));
                } else {
                    // Example: tapping an unselected item with id 7 stores it under key 7, and
                    // tapping again removes key 7, so each tap flips the state.
                    selectedMap.put(item.getId(), item);
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
