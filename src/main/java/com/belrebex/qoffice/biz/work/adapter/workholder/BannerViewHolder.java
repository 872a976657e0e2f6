/*
 * Shows a looping advert banner in a RecyclerView row, using the adverts from getUnshownAdvs(4L).
 * Each bindCard sets the hint padding by whether adverts exist and creates a new pager adapter.
 * This is the same flow as BannerNoCloseHolder, except that the close button is left at the
 * adapter's default.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.annotation.SuppressLint;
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

public class BannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_view)
    RollPagerView bannerView;

    private Activity activity;

    /**
     * The activity is stored for the pager adapter that bindCard builds.
     */
    public BannerViewHolder(View itemView, Activity activity) {

        super(itemView);

        int dp10 = CommonUtils.dpToPxDefault(10);
        this.activity = activity;

        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("CheckResult")
    public void bindCard(HomeCardVo card) {
        // get advert data from source
        List<CustomAdvEntity> entities = AppDataManager.getInstance()
                .getAdvertSource()
                .getUnshownAdvs(4L);

        // An empty advert list gets zero bottom hint padding. A non-empty one gets 15 dp converted
        // to pixels.
        if (CollectionUtils.isEmptyCollection(entities)) {
            bannerView.setHintPadding(0, 0, 0, 0);
        } else {
            bannerView.setHintPadding(0, 0, 0, CommonUtils.dpToPx(15.0f));
        }

        // The number 4 matches the one passed to getUnshownAdvs above.
        BannerLoopPagerAdapter adapter = new BannerLoopPagerAdapter(bannerView, activity, 4, null);
        adapter.setAspectRatio(3.83f);
        // Unlike BannerNoCloseHolder, setShowClose is never called here.
        bannerView.setAdapter(adapter);
        adapter.setAdvEntities(entities);
    }
}
