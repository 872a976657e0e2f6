/*
 * Shows the placeholder row for an empty work-scene list, with fixed title, description and
 * add-label texts, plus a container whose click starts the scene editing screen.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.biz.work.workmanager.sceneedit.WorkSceneEditActivity;
import com.belrebex.sdcy.R;

public class SceneEmptyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.ll_add_container)
    LinearLayout mLlAddContainer;

    public SceneEmptyHolder(final Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Texts are set once in the constructor from string resources, and no bind method changes
        // them afterwards.
        mTvTitle.setText(R.string.work_scene);
        mTvDesc.setText(R.string.scene_empty_desc);
        mTvAdd.setText(R.string.add_work_scene);
        // The debouncing listener guards against rapid repeat taps opening the editor more than
        // once. The context captured by the constructor is the one passed to start.
        mLlAddContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                WorkSceneEditActivity.start(context);
            }
        });
    }
}
