/*
 * Shows one work-scene row whose only content is the card's name.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

public class WorkSceneHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    public WorkSceneHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCard(HomeCardVo card) {
        // Each call replaces any earlier text with the name, and a null card throws when getName
        // is called.
        mTvName.setText(card.getName());
    }
}
