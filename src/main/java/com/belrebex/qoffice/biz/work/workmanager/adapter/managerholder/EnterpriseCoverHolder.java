/*
 * Row showing one of two configuration texts. Tapping anywhere on the item opens
 * WorkCoverListActivity from the stored activity, passing 1001.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.biz.work.workmanager.WorkCoverListActivity;
import com.belrebex.sdcy.R;

public class EnterpriseCoverHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    private Activity activity;

    public EnterpriseCoverHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The outer field is named explicitly so the listener uses the activity stored on
                // the holder.
                WorkCoverListActivity.start(EnterpriseCoverHolder.this.activity, 1001);
            }
        });
    }

    /**
     * status must not be null, because unboxing a null Boolean throws NullPointerException; true
     * shows has_config and false shows not_config.
     */
    public void setStatus(Boolean status) {
        if (status) {
            mTvStatus.setText(activity.getText(R.string.has_config));
        } else {
            mTvStatus.setText(activity.getText(R.string.not_config));
        }
    }
}
