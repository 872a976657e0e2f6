/*
 * Single-choice list over a raw list whose elements may be Account objects, shown by email
 * address, or strings, shown as they are. One position at a time is marked with a check icon and
 * brand text color, starting at position 0. setSelectedPosition moves the mark and rebinds the
 * list.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;

import java.util.List;

public class SelectAdapter extends BaseListAdapter {

    private Context context;
    private int selectedPosition = 0;

    public SelectAdapter(Context context, List items) {
        super(context, items);
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        // -1 is ignored, so a caller's failed lookup keeps the current selection; any other value
        // is stored as given, without a range check.
        if (position != -1) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View convertView = view;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.common_select_item, null);
        }

        View line = ViewHolder.findView(convertView, R.id.line);
        FontIcon selectIv = (FontIcon) ViewHolder.findView(convertView, R.id.select_iv);
        TextView nameText = (TextView) ViewHolder.findView(convertView, R.id.name);
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // Both the marked and unmarked looks are set explicitly, so a recycled row never keeps a
        // stale check mark.
        if (position == selectedPosition) {
            selectIv.setVisibility(View.VISIBLE);
            nameText.setTextColor(context.getResources().getColor(R.color.c_brand));
        } else {
            selectIv.setVisibility(View.GONE);
            nameText.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
        }
        // Text is set only for Account and String elements; for any other element type, the row
        // keeps whatever text it had.
        if (items.get(position) instanceof Account) {
            nameText.setText(((Account) items.get(position)).getEmail());
        } else if (items.get(position) instanceof String) {
            nameText.setText((String) items.get(position));
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
