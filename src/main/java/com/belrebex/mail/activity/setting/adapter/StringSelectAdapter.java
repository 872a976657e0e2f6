/*
 * Single-choice list of strings with one extra row at the end, labelled with the none string,
 * which stands for no selection. The selected value is held as a string and compared with each
 * row's text as rows are bound. The matched flag records whether any row equal to it has been
 * bound since the last setSelected call. The extra row shows as selected while matched is still
 * false.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;

import java.util.List;

/**
 * 选择适配器
 */
public class StringSelectAdapter extends BaseListAdapter<String> {
    private Context context;

    private String selected = "";

    /**
     * Reset by setSelected and set to true only inside getView, so its value depends on which rows
     * have been bound so far.
     */
    private boolean matched = false;

    public StringSelectAdapter(Context context, List items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public String getItem(int position) {
        // The extra last position has no backing string and gives an empty string.
        if (position < items.size()) {
            return items.get(position);
        } else {
            return "";
        }
    }

    public void setSelected(String str) {
        selected = str;
        matched = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: items ["a", "b"] give three rows, with position 2 being the none row.
        return super.getCount() + 1;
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
        // Every row starts in the unselected look, so a recycled row never keeps another row's
        // check mark.
        selectIv.setVisibility(View.GONE);
        nameText.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
        if (items.size() == position) {
            nameText.setText(R.string.none);
            if (!matched) {
                selectIv.setVisibility(View.VISIBLE);
                nameText.setTextColor(context.getResources().getColor(R.color.c_brand));
            }
            return convertView;
        }
        String str = items.get(position);

        nameText.setText(str);
        // With selected "b", binding position 1 marks it and sets matched, so a later bind of the
        // none row leaves that row unmarked.
        if (str.equals(selected)) {
            selectIv.setVisibility(View.VISIBLE);
            nameText.setTextColor(context.getResources().getColor(R.color.c_brand));
            matched = true;
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
