/*
 * Lists filter words, writing each string into the tv_filter_word view of a row inflated from the
 * given layout.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.sdcy.R;

import java.util.List;

public class FilterWordAdapter extends BaseRecyclerAdapter<String>{

    public FilterWordAdapter(Context context, int layoutResId,List<String> data) {
        super(context, layoutResId,data);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, String item) {
        TextView word = holder.findView(R.id.tv_filter_word);
        word.setText(item);
    }

    /**
     * Uses the given list object itself as the data, not a copy, then redraws every row.
     */
    public void setWords(List<String> data){
        this.data = data;
        notifyDataSetChanged();
    }

}
