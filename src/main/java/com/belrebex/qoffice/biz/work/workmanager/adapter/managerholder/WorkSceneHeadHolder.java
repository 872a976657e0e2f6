/*
 * Backs the header row of the work-scene section, whose edit area reports an analytics event and
 * then opens the scene editing screen.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import com.belrebex.base.analytics.event.EventIds;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.qoffice.biz.work.workmanager.sceneedit.WorkSceneEditActivity;
import com.belrebex.sdcy.R;

public class WorkSceneHeadHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;

    public WorkSceneHeadHolder(final Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Debounced, so a burst of taps does not open several editors.
        mLlEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The event is reported before the screen starts, so each accepted tap is counted
                // even if the launch itself throws.
                DotClickReporter.report(EventIds.WORK_SCENE_EDIT);
                WorkSceneEditActivity.start(context);
            }
        });
    }
}
