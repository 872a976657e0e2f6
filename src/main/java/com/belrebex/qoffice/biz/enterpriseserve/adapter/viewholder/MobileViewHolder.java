/*
 * Shows a mobile account card: three balance figures fetched through ServicePresenter and a paged
 * strip of app shortcuts, four per page, with a dot indicator when there is more than one page.
 * bindContent first checks app type and region and hides the card when either fails. Otherwise it
 * starts the balance request, rebuilds every page from the card's app list and hands the pages to
 * a ViewListPagerAdapter. updateBalance turns the raw strings into display text and falls back to
 * -- for anything missing or unparsable. The page-change listener and addHintView share the
 * hintView field, which stays null until a card with two or more pages is bound.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.Space;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.rollviewpager.hintview.ShapeHintView;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.ViewListPagerAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.CtResourceVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MobileViewHolder extends CardViewHolder {

    @BindView(R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.content_layout)
    LinearLayout layout;
    @BindView(R.id.call_tv)
    GeekTextView callTv;
    @BindView(R.id.flow_tv)
    GeekTextView flowTv;
    @BindView(R.id.bill_tv)
    GeekTextView billTv;
    /**
     * App list of the last bound card.
     */
    private List<AppInfoVo> appInfos;
    private Context context;
    private ServicePresenter dataLoader;
    /**
     * Page indicator; null until addHintView builds one, which is why the page listener checks it.
     */
    private ShapeHintView hintView;

    public MobileViewHolder(EnterpriseServiceFragment context, View itemView) {
        super(itemView);
        this.context = context.getContext();
        ButterKnife.bind(this, itemView);
        dataLoader = new ServicePresenter(context);
        // Registered once per holder, so it keeps serving whichever adapter later binds install.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                if (hintView != null)
                    hintView.setCurrent(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    /**
     * Builds one shortcut view for a page row; inflating with the row as parent but unattached
     * lets the caller add it with addView.
     */
    private View createAppItem(final AppInfoVo appInfo, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.fragment_service_business_hall_item, parent, false);
        SimpleDraweeView icon = view.findViewById(R.id.icon_img);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // Square icon sized from screen width: on a 1080-pixel-wide display, 1080 × 0.10666667
        // gives about 115 pixels a side.
        params.width = params.height = (int) (AppContext.getApplication().getResources().getDisplayMetrics().widthPixels * 0.10666667F);
        icon.setLayoutParams(params);
        // A failing icon load is only logged, so the shortcut still appears with its name and
        // click handler.
        try {
            icon.setImageURI(appInfo.getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView text = view.findViewById(R.id.name_tv);
        text.setText(appInfo.getName());
        view.findViewById(R.id.item_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The usage event is reported before the app is opened.
                DotClickReporter.report(UsageEvents.serviceYidongtingClick);
                AppUtils.openAppByTarget(context, appInfo);
            }
        });
        return view;
    }


    /**
     * Called with the page count; with fewer than 2 pages no indicator is created.
     */
    private void addHintView(int appCount) {
        if (appCount < 2)
            return;
        hintView = new ShapeHintView(context) {
            @Override
            public Drawable makeFocusDrawable() {
                return getResources().getDrawable(
                        R.drawable.hint_work_focus);
            }

            @Override
            public Drawable makeNormalDrawable() {
                return getResources().getDrawable(
                        R.drawable.hint_work_normal);
            }

        };
        hintView.setPadding(0, 0, 0, CommonUtils.dpToPxDefault(15));
        ViewGroup.LayoutParams hintParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((RelativeLayout.LayoutParams) hintParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hintView.setLayoutParams(hintParams);
        hintView.initView(appCount, 1);
        // Added to content_layout, which bindContent empties at the start of the next bind.
        layout.addView(hintView);
        // Syncs the highlighted dot with the pager, which bindContent has just reset to page 0.
        hintView.setCurrent(viewPager.getCurrentItem());
    }

    private boolean isEmptyValue(String value) {
        // Null, empty and the literal text "string" all count as no value.
        if ("string".equals(value) || TextUtils.isEmpty(value))
            return true;
        return false;
    }

    @Override
    public void bindContent(MyCardVO item) {
        // Both conditions must hold for the card to show; otherwise it is hidden and nothing is
        // requested.
        if (!CommonUtils.isFirstAppType() || !AccountManager.getInstance().isSpecialRegion()) {
            hideItem();
            return;
        }
        showItem();
        // The request starts before the pages are built; its callback fills the three figures
        // whenever it returns.
        dataLoader.loadCtResource(ctResourceVO -> {
            updateBalance(ctResourceVO);
        });
        appInfos = item.getAppList();
        List<View> views = new ArrayList<>();
        // Removes the previous bind's indicator from content_layout.
        layout.removeAllViews();
        if (CollectionUtils.isEmptyCollection(appInfos)) {
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            // Pager height is a fixed share of screen width: 1080 pixels × 0.224 truncates to 241.
            params.height = (int) (AppContext.getApplication().getResources().getDisplayMetrics().widthPixels * 0.224F);
            viewPager.setLayoutParams(params);
            // Rounds up: 6 apps give ceil(1.5) = 2 pages, 8 give 2, 9 give 3.
            int pageCount = (int) Math.ceil(appInfos.size() / 4f);
            // Weight 1 gives each filler space an equal share of the row.
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // four apps per page, empty slots are padded with spaces
            for (int i = 0; i < appInfos.size(); i += 4) {
                // This local shadows the layout field, so inside the loop layout means the current
                // page row, not content_layout.
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The first slot always holds an app, because i is below the list size.
                layout.addView(createAppItem(appInfos.get(i), layout));
                // For 6 apps the second page has i = 4: apps 4 and 5 take the first two slots and
                // the last two get spaces.
                if (i + 1 < appInfos.size()) {
                    layout.addView(createAppItem(appInfos.get(i + 1), layout));
                } else {
                    Space view = new Space(context);
                    view.setLayoutParams(viewParams);
                    layout.addView(view);
                }
                if (i + 2 < appInfos.size()) {
                    layout.addView(createAppItem(appInfos.get(i + 2), layout));
                } else {
                    Space view = new Space(context);
                    view.setLayoutParams(viewParams);
                    layout.addView(view);
                }
                if (i + 3 < appInfos.size()) {
                    layout.addView(createAppItem(appInfos.get(i + 3), layout));
                } else {
                    Space view = new Space(context);
                    view.setLayoutParams(viewParams);
                    layout.addView(view);
                }
                views.add(layout);
            }
            // A new adapter each bind replaces the old pages outright.
            viewPager.setAdapter(new ViewListPagerAdapter(views));
            viewPager.setCurrentItem(0);
            addHintView(pageCount);
        }
    }

    public void updateBalance(CtResourceVO ctResourceVO) {

        // Money is divided by 100: "1234" becomes 12.34; unparsable text shows --.
        if (isEmptyValue(ctResourceVO.getRemainMoney())) {
            billTv.setText("--");
        } else {
            try {
                float m = Float.parseFloat(ctResourceVO.getRemainMoney());
                m = m / 100;
                billTv.setText(m + "");
            } catch (Exception e) {
                billTv.setText("--");
            }
        }
        if (isEmptyValue(ctResourceVO.getRemainFlow())) {
            flowTv.setText("--");
        } else {
            try {
                float f = Float.parseFloat(ctResourceVO.getRemainFlow());
                // Divided twice by 1024 and shown with two decimals: "5242880" gives 5.00.
                f = f / 1024 / 1024;
                flowTv.setText(String.format("%.2f", f) + "");
            } catch (Exception e) {
                flowTv.setText("--");
            }
        }
        if (isEmptyValue(ctResourceVO.getRemainTel())) {
            callTv.setText("--");
        } else {
            try {
                // Must parse as a whole number; "12.5" fails and shows --.
                int remainTel = Integer.parseInt(ctResourceVO.getRemainTel());
                callTv.setText(remainTel + "");
            } catch (Exception e) {
                callTv.setText("--");
            }
        }
    }
}
