/*
 * Lists a fixed array of type strings, one per row, and shows the selection icon only on rows
 * whose text equals the type given when the adapter was built.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.sdcy.R;

public class SelectTypeAdapter extends BaseAdapter {
    private Context context;
    private String[] items;
    /**
     * Compared with equals against each item in getView, so it must be non-null; it never changes
     * after construction.
     */
    private String selectedType;

    public SelectTypeAdapter(Context context, String[] items, String selectedType) {
        this.context = context;
        this.items = items;
        this.selectedType = selectedType;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list rather than an error.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_select_type, null);
        }
        TextView textView = (TextView) ViewHolder.findView(convertView, R.id.type);
        textView.setText(items[position]);
        View icon = ViewHolder.findView(convertView, R.id.select);
        // Exact, case-sensitive match: every row equal to the selected string gets the icon, and
        // all other rows hide it so a recycled row loses a stale mark.
        if (selectedType.equals(items[position])) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
