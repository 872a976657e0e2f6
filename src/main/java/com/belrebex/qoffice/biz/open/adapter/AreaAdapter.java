/*
 * Shows one level of a nested area list and turns a row tap into either a descent or a final pick.
 * The adapter holds only the current level's list. When a tapped area has districts, it hands the
 * listener the current list, the districts and the area name, and the listener can show the new
 * level through setAreas. A leaf area is reported as a "name,code" string.
 */
package com.belrebex.qoffice.biz.open.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.open.model.AreaModel;
import com.belrebex.sdcy.R;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolder> {

    /**
     * The current level; null is allowed and shows an empty list.
     */
    private List<AreaModel> mAreas;

    private Context mContext;

    /**
     * Optional; taps are ignored until one is set.
     */
    private OnAreaSelectListener mListener;

    public AreaAdapter(List<AreaModel> areaModels, Context context) {
        mAreas = areaModels;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mAreas == null ? 0 : mAreas.size();
    }

    @Override
    public void onBindViewHolder(AreaHolder holder, int position) {
        final AreaModel area = mAreas.get(position);
        holder.txtAreaName.setText(area.getName());
        // A new listener is set on every bind and captures this position's area, so a recycled
        // holder reports the area it currently shows.
        holder.container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mListener != null) {
                    // Areas with districts are opened as the next level, leaf areas are picked
                    if (!CollectionUtils.isEmptyCollection(area.getDistricts())) {
                        mListener.onEnterArea(mAreas, area.getDistricts(), area.getName());
                    } else {
                        // Example: name A with code 100 yields "A,100"; receivers split this on
                        // the comma.
                        mListener.onAreaPicked(area.getName() + "," + area.getCode());
                    }
                }
            }
        });
    }

    public void setAreas(List<AreaModel> areaModels) {
        // The whole list is redrawn; no diff is computed.
        mAreas = areaModels;
        notifyDataSetChanged();
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        mListener = listener;
    }

    @Override
    public AreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaHolder(LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false));
    }

    /**
     * onEnterArea receives the list being left, so the receiver can keep it for returning to that
     * level.
     */
    public interface OnAreaSelectListener {
        void onEnterArea(List<AreaModel> parentAreas, List<AreaModel> districts, String areaPath);

        void onAreaPicked(String areaInfo);
    }

    class AreaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_area_name)
        TextView txtAreaName;
        @BindView(R.id.rl_container)
        View container;

        AreaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
