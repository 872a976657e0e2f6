/*
 * Shows a hot-activity card. On each bind it asks a ServicePresenter for the current user's hot
 * activity, and the callback either hides the item or fills the title and date views and sets a
 * click handler. The card passed to bindContent is not read, so the content depends only on the
 * logged-in uid.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

public class ActivityViewHolder extends CardViewHolder {

    @BindView(R.id.tv_activity_title)
    TextView tvTitle;
    @BindView(R.id.tv_activity_date)
    TextView tvDate;

    Context context;
    private ServicePresenter loader;

    public ActivityViewHolder(EnterpriseServiceFragment parent, View itemView) {
        super(itemView);
        this.context = parent.getContext();
        ButterKnife.bind(this, itemView);
        // One presenter per holder, built from the hosting fragment and reused on every bind.
        loader = new ServicePresenter(parent);
    }

    @Override
    public void bindContent(MyCardVO card) {
        loader.loadHotActivity(AccountManager.getInstance().getUid(), hotActivityResponse -> {
            // A null response or a blank title hides the whole item instead of showing empty text.
            if(hotActivityResponse == null || TextUtils.isEmpty(hotActivityResponse.getTitle())){
                hideItem();
            }else {
                showItem();
                tvTitle.setText(hotActivityResponse.getTitle());
                // A start time X and an end time Y are shown as "X - Y".
                tvDate.setText(hotActivityResponse.getStartTime() + " - " + hotActivityResponse.getEndTime());
                // The listener is replaced on each bind, so a click opens the activity from the
                // latest response.
                itemView.setOnClickListener(new HotActivityClickListener(this, hotActivityResponse));
            }
        });
    }
}
