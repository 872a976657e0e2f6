/*
 * Shows a looping advert banner with no close button in a RecyclerView row. bindCard reads the
 * unshown adverts for getUnshownAdvs(17L) from the shared AppDataManager. It sets the indicator
 * padding by whether any came back, then builds and attaches a fresh pager adapter on every bind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class BannerNoCloseHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_view)
    RollPagerView bannerView;

    private Activity activity;

    /**
     * The activity is kept for the pager adapter created in bindCard.
     */
    public BannerNoCloseHolder(View itemView, Activity activity) {

        super(itemView);

        ButterKnife.bind(this, itemView);

        this.activity = activity;
    }

    public void bindCard(HomeCardVo card) {
        // get advert data from source
        List<CustomAdvEntity> entities = AppDataManager.getInstance()
                .getAdvertSource()
                .getUnshownAdvs(17L);

        // With no adverts the bottom hint padding is zero. Otherwise it is 15 dp converted to
        // pixels.
        if (CollectionUtils.isEmptyCollection(entities)) {
            bannerView.setHintPadding(0, 0, 0, 0);
        } else {
            bannerView.setHintPadding(0, 0, 0, CommonUtils.dpToPx(15.0f));
        }

        // The same 17 passed to getUnshownAdvs is given to the adapter. Its aspect ratio matches
        // BannerViewHolder's 3.83.
        BannerLoopPagerAdapter adapter = new BannerLoopPagerAdapter(bannerView, activity, 17, null);
        adapter.setAspectRatio(3.83f);
        // Turning the close button off is the only setting this bind adds over
        // BannerViewHolder.bindCard.
        adapter.setShowClose(false);
        bannerView.setAdapter(adapter);
        adapter.setAdvEntities(entities);
    }
}
