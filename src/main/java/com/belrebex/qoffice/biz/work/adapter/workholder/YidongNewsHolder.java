/*
 * Shows a news carousel built from a JSON string cached in preferences under yidong_news. bindNews
 * parses that string, and parseNews keeps the toplist entries that pass enable(). A ViewPager then
 * shows one image per entry, while labels show the title and a current/total counter. With more
 * than one entry, autoScrollTask moves the pager on every 5000 ms until the activity is destroyed.
 * The page listener writes the selected position back to currentPage, so automatic and manual
 * paging share one counter.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.adapter.BasePagerAdapter;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.work.model.YidongNews;
import com.belrebex.qoffice.biz.work.model.YidongNewsModel;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class YidongNewsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private Activity activity;

    /**
     * The pager position last selected or reached by auto-scroll; it is not reduced to the entry
     * count, so each reader applies the modulo itself.
     */
    private int currentPage = 0;

    private Runnable autoScrollTask = () -> {
        // Each tick moves one page on and posts itself again. Once the pager is gone or the
        // activity is destroyed, the chain stops by removing any pending post.
        if (mViewPager != null && !isActivityDestroyed()) {
            mViewPager.setCurrentItem(++currentPage);
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    };

    public YidongNewsHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    private void startAutoScroll() {
        // Any pending run is removed before posting, so a rebind or a tick does not leave two runs
        // queued.
        ThreadUtils.removeCallbacks(autoScrollTask);
        ThreadUtils.postDelayed(autoScrollTask, 5000L);
    }

    private List<YidongNewsModel> parseNews(YidongNews yidongNews) {
        List<YidongNewsModel> models = new ArrayList<>();

        // Only lists named toplist contribute. Each of their nodes becomes one model whose title,
        // id and image URL come from properties with those names. Other properties are ignored,
        // and a repeated name overwrites the earlier value.
        for (YidongNews.NodeBeanX.ListBean listBean : yidongNews.getNode().getList()) {
            if ("toplist".equals(listBean.getName())) {
                for (YidongNews.NodeBeanX.ListBean.NodeBean node : listBean.getNode()) {
                    YidongNewsModel yidongNewsModel = new YidongNewsModel();
                    for (YidongNews.NodeBeanX.ListBean.NodeBean.PropertyBeanX propertyBean : node.getProperty()) {
                        if ("newstitle".equals(propertyBean.getName())) {
                            yidongNewsModel.setTitle(propertyBean.getValue());
                        } else if ("newsid".equals(propertyBean.getName())) {
                            yidongNewsModel.setId(propertyBean.getValue());
                        } else if ("imageurl".equals(propertyBean.getName())) {
                            yidongNewsModel.setImageUrl(propertyBean.getValue());
                        }
                    }
                    if (yidongNewsModel.enable()) {
                        models.add(yidongNewsModel);
                    }
                }
            }
        }
        // The labels for the first entry are set here because the page listener, added later,
        // fires only on page changes.
        if (models.size() > 0) {
            mTvCurrent.setText("1");
            mTvTitle.setText(models.get(0).getTitle());
        }
        return models;
    }

    private void stopAutoScroll() {
        ThreadUtils.removeCallbacks(autoScrollTask);
    }

    public void bindNews() {
        String yidongNews = PrefsHelper.getInstance().getString("yidong_news");

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // With no cached news the row collapses to height 0, and its listener and timer are
        // dropped, so a recycled row stops scrolling.
        if (TextUtils.isEmpty(yidongNews)) {
            layoutParams.height = 0;
            itemView.setLayoutParams(layoutParams);
            mViewPager.clearOnPageChangeListeners();
            stopAutoScroll();
            return;
        }

        // Height goes back to 200 dp on every bind, because a recycled holder may have been
        // collapsed earlier.
        layoutParams.height = CommonUtils.dpToPxDefault(200);
        itemView.setLayoutParams(layoutParams);

        YidongNews news = JsonUtils.fromJson(yidongNews, YidongNews.class);

        if (news == null) {
            return;
        }

        List<YidongNewsModel> models = parseNews(news);

        if (models.size() == 0) {
            return;
        }

        // Images are requested at screen width by 200 dp, matching the row, so decoding is resized
        // to that size.
        int width = CommonUtils.getScreenWidth(activity);
        int height = CommonUtils.dpToPxDefault(200);
        BasePagerAdapter pagerAdapter = new BasePagerAdapter<YidongNewsModel>(models) {
            @Override
            public View createView(ViewGroup container, int position) {
                // Positions beyond the entry count wrap around: with 3 entries, position 4 shows
                // entry 4 % 3 = 1.
                YidongNewsModel model = models.get(position % models.size());
                View item = LayoutInflater.from(activity).inflate(R.layout.item_yidong_news_item, null);
                SimpleDraweeView sdvPic = item.findViewById(R.id.sdv_pic);
                ImageRequest imageRequest =
                        ImageRequestBuilder.newBuilderWithSource(Uri.parse(model.getImageUrl())).setResizeOptions(new ResizeOptions(width, height)).build();
                PipelineDraweeController controller = (PipelineDraweeController)
                        Fresco.newDraweeControllerBuilder().setOldController(sdvPic.getController()).setImageRequest(imageRequest).build();
                sdvPic.setController(controller);

                // DebouncingOnClickListener drops rapid repeat clicks. A click opens a web page
                // for this entry, with its id passed as the newsid parameter.
                item.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        CommonWebViewActivity.start(activity, "http://api.news.example/news629/1/index.html?newsid=" + model.getId());
                    }
                });
                return item;
            }
        };

        mViewPager.setAdapter(pagerAdapter);
        mTvTotal.setText("/" + models.size());

        // Old listeners are cleared, so a rebind does not keep a listener that still holds an
        // earlier entry list.
        mViewPager.clearOnPageChangeListeners();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentPage in step lets the next auto-scroll continue from a page the
                // user swiped to. With a real count of 3 and position 4, entry 1's title shows and
                // the counter reads 2, next to the total /3.
                currentPage = position;
                mTvTitle.setText(models.get(position % pagerAdapter.getRealCount()).getTitle());
                mTvCurrent.setText((position % pagerAdapter.getRealCount() + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A single entry does not scroll.
        if (models.size() > 1) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    public boolean isActivityDestroyed() {
        // Activity.isDestroyed exists from API 17 on; older versions fall back to isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed();
        }
        return activity.isFinishing();
    }
}
