/*
 * Card showing a single task. The first app of the card's app list is shown by name, and tapping
 * the row opens that app through AppUtils.openAppByTarget. A card with no apps collapses its row.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class TaskViewHolder extends CardViewHolder {
    private Context context;
    @BindView(R.id.linear_task)
    View linearTask;
    @BindView(R.id.tv_task)
    TextView tvTask;

    public TaskViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindContent(MyCardVO myCardVO) {
        // Captured by the click listener below. Each bind replaces the listener, so a tap opens
        // the app from the most recent bind.
        final List<AppInfoVo> appList = myCardVO.getAppList();
        if (CollectionUtils.isEmpty(appList)) {
            hideItem();
            return;
        }
        showItem();
        // Only index 0 is used: with three apps, the second and third are neither shown nor
        // reachable here.
        this.tvTask.setText(appList.get(0).getName());
        this.linearTask.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppUtils.openAppByTarget(TaskViewHolder.this.context, appList.get(0));
            }
        });
    }
}
