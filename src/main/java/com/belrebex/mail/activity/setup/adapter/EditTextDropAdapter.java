/*
 * Lists strings for a drop-down, marking the one equal to the selected item with a visible icon
 * and brand text colour while the others get the main text colour. Replacing the list or the
 * selection redraws through notifyDataSetChanged. Each row's holder is stored in the view's tag,
 * so recycled rows skip the view lookups.
 */
package com.belrebex.mail.activity.setup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;

import java.util.ArrayList;

public class EditTextDropAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> items;
    private String selectedItem;

    public EditTextDropAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getItem(int position) {
        // A null list returns null here, matching the zero that getCount reports.
        if (null == items) {
            return null;
        }
        return items.get(position);
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedItem(String item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and bound once; a recycled row brings its holder back from the
        // tag.
        if (null == view) {
            view = View.inflate(context, R.layout.drop_list_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.textTv.setText(items.get(position));
        // Calls equals on the list element, so elements must be non-null, and a null selection
        // marks no row.
        if (items.get(position).equals(selectedItem)) {
            viewHolder.selectIv.setVisibility(View.VISIBLE);
            viewHolder.textTv.setTextColor(context.getResources().getColor(R.color.c_brand));
        } else {
            viewHolder.selectIv.setVisibility(View.GONE);
            viewHolder.textTv.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R2.id.address_tv)
        TextView textTv;
        @BindView(R2.id.select_iv)
        FontIcon selectIv;

        ViewHolder(View view) {
            // Fills textTv and selectIv from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
