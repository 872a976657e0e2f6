/*
 * Feeds a looping banner pager from a list of ad entities and builds one item view per entity,
 * with an image, a click handler and an optional close button. getCount also drives the pager's
 * visibility. Clicks and closes report a dot event built from the image URL's mid and eid
 * parameters. Closing an entity removes it, marks it shown for this page type and refreshes the
 * pager. For entities whose source is 5 and that have a bid id, page selection and clicks post
 * that bid id to tracking endpoints.
 */
package com.belrebex.qoffice.biz.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.PostClient;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.rollviewpager.OnPageSelectedListener;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.component.widget.rollviewpager.adapter.LoopPagerAdapter;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.HashMap;
import java.util.List;

public class BannerLoopPagerAdapter extends LoopPagerAdapter implements OnPageSelectedListener {
    /**
     * Held by reference, so removeAdv also shrinks the caller's list; null until setAdvEntities is
     * called.
     */
    private List<CustomAdvEntity> advEntities = null;
    private Context context;
    /**
     * Read only in createItemView, so a new value affects only item views built afterwards.
     */
    private float aspectRatio = 0f;
    private RollPagerView pager;
    private LayoutInflater inflater;
    private AdvClickListener listener;
    private boolean showClose = true;
    /**
     * Passed to the advert source when an entity is closed.
     */
    private int pageType;

    public BannerLoopPagerAdapter(RollPagerView pager, Context context, int pageType, AdvClickListener listener) {
        super(pager);
        this.pager = pager;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.pageType = pageType;
    }

    /**
     * Does nothing when the list is null or already empty. onEmpty fires before refresh, so the
     * listener hears of the empty state before the pager rebuilds; getCount then hides the pager.
     */
    public void removeAdv(CustomAdvEntity item) {
        if (CollectionUtils.isNotEmptyCollection(advEntities)) {
            advEntities.remove(item);
            AppDataManager.getInstance().getAdvertSource().markShown(item, pageType);
            if (advEntities == null || advEntities.size() == 0) {
                if (listener != null) {
                    listener.onEmpty();
                }
            }
            refresh();
        }
    }


    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setAdvEntities(List<CustomAdvEntity> advEntities) {
        this.advEntities = advEntities;
        refresh();
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    @Override
    public void onPageSelected(int i) {
        if (advEntities != null) {
            // Maps the loop index onto the list: for example, i = 7 with 3 entities selects entity
            // 1.
            int position = i % advEntities.size();
            if (position >= 0 && advEntities.size() > position) {
                CustomAdvEntity advEntity = advEntities.get(position);
                // Impressions are posted only for source 5 entities that carry a bid id.
                if (advEntity.getSource() == 5) {
                    if (!TextUtils.isEmpty(advEntity.getBidId())) {
                        HashMap<String, String> parameters = new HashMap<String, String>();
                        parameters.put("bidId", advEntity.getBidId());
                        String log = "@@@@ onSelected this:" + this + " position:" + position + " url:" + advEntity.getImgUrl();
                        PostClient.getInstance().postJson("http://adtrack.example/Internet-advert-api/cy/imptrackers", parameters);
                    }
                }
            }
        }
    }



    /**
     * Besides counting, this sets the pager's visibility on every call. An empty list returns 0
     * and hides the pager, and a single entity also hides the page indicator.
     */
    @Override
    public int getCount() {
        if (CollectionUtils.isEmptyCollection(advEntities)) { //advEntities为空的情况下 隐藏RollPagerView
            pager.setVisibility(View.GONE);
            return 0;
        } else {
            pager.setVisibility(View.VISIBLE);
        }

        if (advEntities.size() == 1) {
            pager.setHintViewVisibility(View.GONE);
        } else {
            pager.setHintViewVisibility(View.VISIBLE);
        }
        return advEntities.size();
    }

    @Override
    public View createItemView(ViewGroup container, int position) {
        final CustomAdvEntity adv = advEntities.get(position);
        RelativeLayout inflate = (RelativeLayout) inflater.inflate(R.layout.banner_item, null);
        final ViewHolder holder = new ViewHolder(inflate);
        // The aspect ratio and image are set only when the entity has an image URL; center-crop
        // scaling is applied either way.
        if (!TextUtils.isEmpty(adv.getImgUrl())) {
            if (aspectRatio != 0) {
                holder.img.setAspectRatio(aspectRatio);
            } else {
                holder.img.setAspectRatio(0);
            }
            holder.img.setImageURI(adv.getImgUrl());
        }
        holder.img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        if (showClose)
            holder.close.setVisibility(View.VISIBLE);
        else
            holder.close.setVisibility(View.GONE);

        holder.img.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String action = adv.getAction();
                // Parsing failures are swallowed, so a bad URL does not stop the listener callback
                // or the redirect below.
                try {
                    Uri uri = Uri.parse(adv.getImgUrl());
                    String mid = uri.getQueryParameter("mid");
                    String eid = uri.getQueryParameter("eid");

                    if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(eid)) {
                        DotEvent dotEvent = new DotEvent("", mid, eid);
                        // Extra 1 marks a click; the close handler reports the same event with
                        // extra 2.
                        dotEvent.setExtra("1");
                        DotClickReporter.report(dotEvent);
                    }
                } catch (Exception e) {

                }

                if (listener != null) {
                    listener.onClick();
                }

                // The listener is told before navigating to the entity's action, and the click
                // tracker post follows for source 5 entities that have a bid id.
                CommonRedirectActivity.start2(context, action);
                if (adv.getSource() == 5) {
                    if (!TextUtils.isEmpty(adv.getBidId())) {
                        HashMap<String, String> parameters = new HashMap<String, String>();
                        parameters.put("bidId", adv.getBidId());
                        PostClient.getInstance().postJson("http://adtrack.example/Internet-advert-api/cy/clicktrackers", parameters);
                    }
                }
            }
        });

        holder.close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Removal comes first, so the list and pager are updated even if the report below
                // fails; adv stays captured for the report.
                removeAdv(adv);
                try {
                    Uri uri = Uri.parse(adv.getImgUrl());
                    String mid = uri.getQueryParameter("mid");
                    String eid = uri.getQueryParameter("eid");

                    if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(eid)) {
                        DotEvent dotEvent = new DotEvent("", mid, eid);
                        dotEvent.setExtra("2");
                        DotClickReporter.report(dotEvent);
                    }
                } catch (Exception e) {

                }

            }
        });

        return inflate;
    }

    /**
     * Its fields are filled by the generated binding when it is constructed with an inflated
     * banner item.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.close)
        View close;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * onEmpty is called only from removeAdv, when a close empties the list.
     */
    public interface AdvClickListener {
        void onClick();

        void onEmpty();
    }
}
