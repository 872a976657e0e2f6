/*
 * List adapter of picture groups, each row showing a group name above a non-scrolling grid of that
 * group's pictures. Each bind builds a new PictureGridAdapter for the group. It also sets a click
 * listener that turns the tapped cell into an index in the flat pictures list and opens
 * ShowImageActivity at that index. The flat list must hold the pictures of all groups in group
 * order for the index to point at the tapped picture.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.transfer.PictureGroup;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class PictureGroupAdapter extends BaseListAdapter<PictureGroup> {

    private LayoutInflater inflater;
    private ArrayList<PictureVo> pictures;
    /**
     * Read by the click listener at tap time, so setOriginal affects later taps without a redraw.
     */
    private boolean original;

    public PictureGroupAdapter(Context context, List<PictureGroup> items, ArrayList<PictureVo> pictures) {
        super(context, items);
        this.pictures = pictures;
        inflater = LayoutInflater.from(context);
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }


    @Override
    public int getCount() {
        // A null or empty group list both give zero rows.
        if (items != null && items.size() != 0) {
            return items.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder2 groupViewHolder2;
        PictureGroup group = items.get(position);
        View newView = convertView;
        // A new grid adapter on each bind, so a recycled row always shows the current group's
        // pictures.
        final PictureGridAdapter gridAdapter = new PictureGridAdapter(context, group.getPictures());

        if (convertView == null) {
            groupViewHolder2 = new GroupViewHolder2();
            newView = inflater.inflate(R.layout.item_picture_manager, null);
            groupViewHolder2.timeText = (TextView) newView.findViewById(R.id.tv_pic_time);
            groupViewHolder2.gridView = (NoScrollGridView) newView.findViewById(R.id.gv_pic_manager);
            newView.setTag(groupViewHolder2);
        } else {
            groupViewHolder2 = (GroupViewHolder2) newView.getTag();
        }
        groupViewHolder2.timeText.setText(group.getName());
        groupViewHolder2.gridView.setAdapter(gridAdapter);
        groupViewHolder2.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // index in the flat picture list = pictures of all earlier groups + position in this group
                int index = 0;
                // Example: with groups of 3 and 5 pictures, tapping the second cell (position1 =
                // 1) of the second group gives 3 + 1 = 4.
                for (int i = 0; i < position; i++) {
                    List<PictureVo> list = items.get(i).getPictures();
                    index += list.size();
                }

                index += position1;
                ShowImageActivity.launchSecurePictures(context, pictures, index, original, true);
            }
        });
        return newView;
    }

    class GroupViewHolder2 {
        TextView timeText;
        GridView gridView;
    }
}
