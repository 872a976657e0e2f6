/*
 * Supplies the cells of a dial-pad grid from a string-array resource, one label per position. The
 * array is read once in the constructor, so count, items and labels all come from that fixed
 * array. getView reuses a recycled cell through the holder kept in its tag and sets each label's
 * text size by position.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;

/**
 * Description：拨号
 */
public class DialAdapter extends BaseAdapter {

    private String[] dialNumbers;
    private Context  context;

    public DialAdapter(Context context) {
        this.context = context;
        loadDialNumbers();
    }

    private void loadDialNumbers() {
        dialNumbers = context.getResources().getStringArray(R.array.dial_numbers);
    }

    @Override
    public String getItem(int position) {
        return dialNumbers[position];
    }

    @Override
    public int getCount() {
        return dialNumbers.length;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, since the array never changes after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dial, parent, false);
            holder = new DialHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DialHolder) convertView.getTag();
        }
        holder.txtNumber.setText(dialNumbers[position]);
        // Positions 9 and 11 get smaller text sizes, 18 and 20, than the 28 used for every other
        // cell; the size is set on each call because a recycled cell may carry another size.
        if (position == 9) {
            holder.txtNumber.setTextSize(18);
        } else if (position == 11) {
            holder.txtNumber.setTextSize(20);
        } else {
            holder.txtNumber.setTextSize(28);
        }
        return convertView;
    }


    class DialHolder {

        @BindView(R2.id.txt_number)
        FontIcon txtNumber;

        DialHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
