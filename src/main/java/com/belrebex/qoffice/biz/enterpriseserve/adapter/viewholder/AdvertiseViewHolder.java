/*
 * Sets up a rotating banner card once, in the constructor. It links the banner to its scrolling
 * parent, attaches a BannerLoopPagerAdapter and loads unshown adverts from the app's advert
 * source. When the adapter reports that it has nothing to show, an event is posted on the default
 * EventBus for other code to react to. bindContent does no work, so the banner keeps what it
 * received at construction.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.qoffice.biz.enterpriseserve.BannerEmptyEvent;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

public class AdvertiseViewHolder extends CardViewHolder {

    @BindView(R.id.banner_view)
    RollPagerView bannerView;

    private Context context;

    public AdvertiseViewHolder(Context context, View itemView, ViewGroup parentView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        bannerView.setNestedParent(parentView);
        BannerLoopPagerAdapter adapter = new BannerLoopPagerAdapter(bannerView, this.context,
                7, new BannerLoopPagerAdapter.AdvClickListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onEmpty() {
                // Subscribers of BannerEmptyEvent handle the empty case; this holder does not hide
                // itself.
                EventBus.getDefault().post(new BannerEmptyEvent());
            }
        });
        // Set before the adapter is attached to the banner view.
        adapter.setAspectRatio(3.83f);
        bannerView.setAdapter(adapter);
        // Uses the same constant 7 that is passed to the adapter above.
        adapter.setAdvEntities(AppDataManager.getInstance().getAdvertSource()
                .getUnshownAdvs(7L));
    }

    @Override
    public void bindContent(MyCardVO card) {

    }
}
