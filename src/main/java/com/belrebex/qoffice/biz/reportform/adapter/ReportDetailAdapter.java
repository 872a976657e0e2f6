/*
 * Adds chart rows to CommentBaseAdapter's list, each showing a title, a ReportChart and text
 * labels for the chart's names. The base adapter decides which positions are chart items and calls
 * createItemViewHolder and bindOtherViewHolder for them. Each bind passes the chart its data and
 * registers a listener. When the chart reports its name positions, that listener places a small
 * label per name inside the row's container, aligned vertically with the chart.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.comment.adapter.CommentBaseAdapter;
import com.belrebex.qoffice.biz.reportform.model.ChartName;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.biz.reportform.widget.ReportChart;
import com.belrebex.qoffice.taskcomment.CommentListener;
import com.belrebex.sdcy.R;

import java.util.List;

public class ReportDetailAdapter extends CommentBaseAdapter<ChartValue> {

    public ReportDetailAdapter(List<CommentInfo> comments, List<ChartValue> items, Context context, CommentListener listener) {
        super(comments, items, context, listener);
    }

    @Override
    public void bindOtherViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders of other types are left for the base adapter, so this method binds only chart
        // rows.
        if(holder instanceof DetailHolder){

            ChartValue report = getItem(position);
            ((DetailHolder) holder).bind(report);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return new DetailHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_chart_list, parent, false));
    }


    class DetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rc_chart)
        ReportChart mRcChart;
        @BindView(R.id.rl_container)
        RelativeLayout mRlContainer;

        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ChartValue chartValue) {

            // A missing item leaves the row as it was last bound.
            if(chartValue == null){
                return;
            }

            String title = chartValue.getTitle();
            mTvTitle.setText(title);
            mRcChart.setFormData(chartValue.getFormData());

            // Removes every child past the third, which drops labels added by an earlier bind of
            // this recycled row so labels don't pile up; the first three children are kept.
            if(mRlContainer.getChildCount() > 3){
                mRlContainer.removeViews(3, mRlContainer.getChildCount() - 3);
            }

            // Add a label for each chart name once the chart has laid them out
            mRcChart.setChartNameListener((list, chartTitle) -> {
                // No names means no labels are added.
                if (CollectionUtils.isEmptyCollection(list)) {
                    return;
                }
                // Callbacks for a different title are ignored, so a late callback from a previous
                // bind cannot add labels to a row now showing another chart; a null title never
                // gets labels.
                if(title == null || !title.equals(chartTitle)){
                    return;
                }
                for (ChartName chartName : list) {
                    TextView view = new TextView(getContext());
                    view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                    view.setText(chartName.getName());
                    view.setTextSize(12);
                    view.setTextColor(getContext().getResources().getColor(R.color.c_gray4));
                    view.setMaxLines(2);

                    // Measures the name at a width of dpToPxDefault(44), the same width as the
                    // label, to see whether it wraps at the 12 size.
                    StaticLayout staticLayout = new StaticLayout(chartName.getName(), view.getPaint(), CommonUtils.dpToPxDefault(44), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
                    // A name that wraps to two or more lines is shrunk to size 9; maxLines caps it
                    // at two lines.
                    if(staticLayout.getLineCount() > 1){
                        view.setTextSize(9);
                    }

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dpToPxDefault(44),
                            CommonUtils.dpToPxDefault(24));
                    // getTop is truncated to int and then offset by dpToPxDefault(50); for a top
                    // of 120.7 and an offset of 100 px, topMargin is 220.
                    params.topMargin = (int) chartName.getTop() + CommonUtils.dpToPxDefault(50);
                    params.leftMargin = CommonUtils.dpToPxDefault(20);
                    mRlContainer.addView(view, params);
                }
            }, title);


        }
    }

}
