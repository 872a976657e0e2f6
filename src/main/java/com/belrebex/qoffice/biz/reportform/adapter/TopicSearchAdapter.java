/*
 * Renders topic search results as list rows. Each row shows the topic's title and, when one is
 * present, the department name, and both are passed with the current search keyword to a shared
 * coloring helper. The keyword is set separately and is used by rows drawn after it is set.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class TopicSearchAdapter extends BaseListAdapter<TopicData> {
    /**
     * Null until setKeyword is called, and passed to the coloring helper as is.
     */
    private String keyword;

    public TopicSearchAdapter(Context context,
                              List<TopicData> list) {
        super(context, list);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are and only new rows are inflated, so every field
        // below must be set again for the current item.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.topic_search_item, null);
        }
        TopicData item = items.get(position);
        TextView title = (TextView) ViewHolder.get(convertView, butterknife.R.id.title);
        title.setText(item.getTopicTitle());
        AppUtils.setColoredText(title, item.getTopicTitle(), keyword);

        TextView department = (TextView) ViewHolder.get(convertView, R.id.department);
        if (!TextUtils.isEmpty(item.getDeptName())) {
            department.setVisibility(View.VISIBLE);
            department.setText(item.getDeptName());
            AppUtils.setColoredText(department, item.getDeptName(), keyword);
        } else {
            // Hidden rather than left alone, because a recycled row may still show a previous
            // item's department.
            department.setVisibility(View.GONE);
        }
        return convertView;
    }
}
