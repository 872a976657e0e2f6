/*
 * Row with a single settings button: a tap opens the scene settings screen and reports a usage
 * event. Unlike the header and sort holders, this listener is set by hand in the constructor
 * rather than by the binding class.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.qoffice.biz.work.WorkSceneSettingActivity;
import com.belrebex.sdcy.R;

public class SceneSettingHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;

    public SceneSettingHolder(final View itemView, final Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Has to follow ButterKnife.bind, which is what fills mLlSetting. The activity is captured
        // by the listener, so the holder needs no field for it.
        mLlSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                WorkSceneSettingActivity.start(activity, 1002);
                // The event is reported after the launch call, once for each click the debouncer
                // lets through.
                DotClickReporter.report(UsageEvents.worktabSetWorkSceneClick);
            }
        });
    }
}
