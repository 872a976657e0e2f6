/*
 * Holds a rolling banner row. The constructor binds bannerView itself through ButterKnife.
 * setupBanner builds a new looping adapter, attaches it, and then feeds it the entries
 * getUnshownAdvs returns for the same value 14 used to build the adapter.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class GridAppBannerHolder extends RecyclerView.ViewHolder {
    private Activity activity;

    @BindView(R.id.banner_view)
    RollPagerView bannerView;

    public GridAppBannerHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        // This call is needed because the holder extends RecyclerView.ViewHolder directly; without
        // it bannerView stays null and setupBanner fails.
        ButterKnife.bind(this, itemView);

    }

    public void setupBanner() {
        BannerLoopPagerAdapter adapter = new BannerLoopPagerAdapter(bannerView, activity, 14, null);
        adapter.setAspectRatio(1.875f);
        adapter.setShowClose(false);
        bannerView.setAdapter(adapter);
        adapter.setAdvEntities(AppDataManager.getInstance().getAdvertSource().getUnshownAdvs(14L));
    }

}
