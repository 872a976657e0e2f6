/*
 * Shows topics as RecyclerView rows grouped by report date, with a date header shown only where
 * the date changes from the row above. Description, department and image are each hidden when
 * their value is empty, and a tap opens the topic's address in a web view. Grouping reads the
 * shared topics list at the previous position, so the list order decides where headers appear.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.sdcy.R;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.FormHolder> {

    private List<TopicData> topics;
    private Context context;

    public TopicAdapter(Context context, List<TopicData> topics) {
        this.topics = topics;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public void onBindViewHolder(FormHolder holder, int position) {
        // The position is passed along so bind can compare this topic's date with the one above
        // it.
        holder.bind(position, topics.get(position));
    }

    @Override
    public FormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FormHolder(LayoutInflater.from(context).inflate(R.layout.topic_item, parent, false));
    }

    class FormHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topic_layout)
        View root;
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.department)
        TextView department;

        @BindView(R.id.content)
        TextView desc;

        @BindView(R.id.image)
        SimpleDraweeView image;

        @BindView(R.id.timestamp)
        TextView time;

        public FormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, TopicData topic) {

            title.setText(topic.getTopicTitle());

            if(!TextUtils.isEmpty(topic.getDesc())){
                // Visibility is set in both branches because rows are recycled; a row that last
                // hid its description must show it again.
                desc.setVisibility(View.VISIBLE);
                desc.setText(topic.getDesc());
            }else{
                desc.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(topic.getDeptName())){
                department.setVisibility(View.VISIBLE);
                department.setText(topic.getDeptName());
            }else{
                department.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(topic.getImgUrl())){
                image.setVisibility(View.VISIBLE);
                image.setImageURI(topic.getImgUrl());
            }else{
                image.setVisibility(View.GONE);
            }

            // The date is shown only on the first item of each date group
            if(position == 0){
                // The first row always shows its date, since there is no row above it to compare
                // with.
                time.setText(DateUtils.formatDate(topic.getReportDate()));
                time.setVisibility(View.VISIBLE);
            }else{
                // For dates A, A, B the header shows at row 0, is hidden at row 1 and shows again
                // at row 2.
                if(topic.getReportDate() == topics.get(position - 1).getReportDate()){
                    time.setVisibility(View.GONE);
                }else{
                    time.setText(DateUtils.formatDate(topic.getReportDate()));
                    time.setVisibility(View.VISIBLE);
                }
            }


            // A new listener is set on every bind, so a recycled row opens the topic it now shows.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = topic.getAddressUrl();
                    // Topics with an empty address ignore the tap.
                    if(!TextUtils.isEmpty(url)){
                        CommonWebViewActivity.start(context, url);
                    }
                }
            });
        }
    }
}
