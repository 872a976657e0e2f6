/*
 * Abstract card holder with three text fields whose click handling on five views is left to
 * subclasses through onViewClicked.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.sdcy.R;

public abstract class FriendZoneViewHolder extends CardViewHolder {

    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.caidou_count)
    TextView caidouCount;
    @BindView(R.id.tv_activity)
    TextView tvActivity;

    /**
     * Tapping any listed id calls the subclass's onViewClicked with the tapped view.
     */
    @OnClick({R.id.personal_layout, R.id.iv_activity, R.id.iv_salary, R.id.iv_caidou,R.id.activity_layout})
    public abstract void onViewClicked(View view);

    protected FriendZoneViewHolder(View itemView) {
        super(itemView);
    }
}
