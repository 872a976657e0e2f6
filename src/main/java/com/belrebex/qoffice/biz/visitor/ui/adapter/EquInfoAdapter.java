/*
 * Lists equipment entries in a RecyclerView, one item_equinfo row each, showing the name, the
 * getStrEquSn value and the online state, with an edit link per row. onCreateViewHolder inflates
 * the row and ButterKnife binds its views in the holder. onBindViewHolder then looks up the entry
 * by position and lets the holder fill the views.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareEditActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class EquInfoAdapter extends RecyclerView.Adapter<EquInfoAdapter.ViewHolder> {

    private Context context;
    private List<VisitEquInfo> equInfos;

    public EquInfoAdapter(Context context, List<VisitEquInfo> equInfos) {
        this.context = context;
        this.equInfos = equInfos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        // onBindViewHolder is only reached for positions below this count.
        return equInfos == null ? 0 : equInfos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VisitEquInfo equInfo = equInfos.get(position);
        holder.bindData(equInfo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_equinfo, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_sam)
        TextView mTvSam;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final VisitEquInfo equInfo) {
            mTvName.setText(equInfo.getStrEquName());
            mTvEdit.setOnClickListener(view -> {
                // The tapped entry is handed to HardwareEditActivity through its static
                // editingInfo field. The field is set before start is called, so it already holds
                // this entry when the activity is started.
                HardwareEditActivity.editingInfo = equInfo;
                HardwareEditActivity.start(context);
            });
            mTvSam.setText(equInfo.getStrEquSn());
            // Only status 1 shows 在线 (online); every other value, including 0 or any unknown code,
            // shows 离线 (offline).
            if (equInfo.getNEquStatus() == 1) {
                mTvStatus.setText("在线");
            } else {
                mTvStatus.setText("离线");
            }
        }
    }
}
