/*
 * Add tile in the manager list. Tapping its container opens AddWorkActivity with a new, empty
 * HomeCardVo rather than an existing card.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.work.AddWorkActivity;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

public class AddCustomHolder extends BaseViewHolder {
    @BindView(R.id.ll_add_container)
    View mLlAddContainer;

    public AddCustomHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap does not start the activity twice.
        mLlAddContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AddWorkActivity.start(context, new HomeCardVo());
            }
        });
    }
}
