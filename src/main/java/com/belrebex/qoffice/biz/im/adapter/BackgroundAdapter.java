/*
 * Grid adapter over a fixed set of seven background drawables. Each drawable is drawn as a square
 * image, with a check mark on the chosen one. The square side is computed once from the screen
 * width, and setSelectedIndex moves the check mark by redrawing every row.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.sdcy.R;

public class BackgroundAdapter extends BaseAdapter {

    private int[] drawableIds;
    private int itemSize;
    private Context context;
    /**
     * Starts at 0, so the first background is checked until setSelectedIndex is called; a value
     * outside 0..6 leaves every item unchecked.
     */
    private int selectedIndex;

    public BackgroundAdapter(Context context) {
        drawableIds = new int[]{R.drawable.hhbj_0,
                R.drawable.hhbj_1,
                R.drawable.hhbj_2,
                R.drawable.hhbj_3,
                R.drawable.hhbj_4,
                R.drawable.hhbj_6,
                R.drawable.hhbj_7,
          };
        this.context = context;
        // Example: a 1080 px wide screen with 20 px padding and 30 px list padding gives (1080 -
        // 40 - 60) / 3 = 326 px, since the division drops the remainder.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int padding = context.getResources().getDimensionPixelSize(R.dimen.picture_select_padding);
        int listPadding = context.getResources().getDimensionPixelSize(R.dimen.list_padding);
        // three items per row
        itemSize = (widthPixels - padding * 2 - listPadding * 2) / 3;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return drawableIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the drawable id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_backgroud_item, null);
        }

        ImageView checkBox = (ImageView) ViewHolder.findView(convertView, R.id.image_checkbox);
        // Both branches set the image because convertView may be a recycled row that showed the
        // other state.
        if (position == selectedIndex) {
            checkBox.setImageResource(R.drawable.contacts_select);
        } else {
            checkBox.setImageResource(R.drawable.contacts_unselect);
        }

        ImageView imageView =(ImageView) ViewHolder.findView(convertView, R.id.image_item);
        // Fresh params on each bind keep every image square at itemSize, whatever size the
        // recycled row had.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(drawableIds[position]);

        return convertView;
    }
}
