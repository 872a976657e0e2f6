/*
 * Placeholder row with fixed title, description and button text. Tapping the add container opens
 * AddWorkActivity with an empty HomeCardVo.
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

import com.belrebex.qoffice.biz.work.AddWorkActivity;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

public class CustomEmptyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.ll_add_container)
    LinearLayout mLlAddContainer;

    public CustomEmptyHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The texts are fixed string resources, so they are set once in the constructor and need
        // no per-position binding.
        mTvTitle.setText(R.string.add_shortcut_custom);
        mTvDesc.setText(R.string.custom_empty_desc);
        mTvAdd.setText(R.string.add_shortcut_group);

        mLlAddContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AddWorkActivity.start(context, new HomeCardVo());
            }
        });
    }
}
