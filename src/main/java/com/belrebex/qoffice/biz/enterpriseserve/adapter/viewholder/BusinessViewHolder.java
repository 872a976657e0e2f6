/*
 * Renders one card of the enterprise service list with two optional sections: up to four data
 * tiles and a block of app shortcuts. bindContent fills each tile's name at once and blanks its
 * value. It then asks the ServicePresenter for values by data id and writes them in its callback.
 * The first three apps go into fixed slots, and any apps after those are laid out four per page in
 * a ViewPager. A dot indicator is built by setupHint only when there are two or more pages, and
 * the page listener set in the constructor shares the hintView field with it so the dots follow
 * swipes.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import com.belrebex.component.AppContext;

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
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.rollviewpager.hintview.ShapeHintView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.protocol.homepage.DataVo;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.ViewListPagerAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessViewHolder extends CardViewHolder {
    @BindView(R.id.sdv_icon0)
    SimpleDraweeView sdvIcon0;
    @BindView(R.id.tv_app_name0)
    TextView tvAppName0;
    @BindView(R.id.linear_business0)
    LinearLayout linearBusiness0;
    @BindView(R.id.sdv_icon1)
    SimpleDraweeView sdvIcon1;
    @BindView(R.id.tv_app_name1)
    TextView tvAppName1;
    @BindView(R.id.linear_business1)
    LinearLayout linearBusiness1;
    @BindView(R.id.sdv_icon2)
    SimpleDraweeView sdvIcon2;
    @BindView(R.id.tv_app_name2)
    TextView tvAppName2;
    @BindView(R.id.linear_business2)
    LinearLayout linearBusiness2;
    @BindView(R.id.linear_business)
    LinearLayout linearBusiness;
    @BindView(R.id.tv_data0)
    GeekTextView tvData0;
    @BindView(R.id.tv_name0)
    TextView tvName0;
    @BindView(R.id.linear_data0)
    LinearLayout linearData0;
    @BindView(R.id.tv_data1)
    GeekTextView tvData1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.linear_data1)
    LinearLayout linearData1;
    @BindView(R.id.tv_data2)
    GeekTextView tvData2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.linear_data2)
    LinearLayout linearData2;
    @BindView(R.id.tv_data3)
    GeekTextView tvData3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.linear_data3)
    LinearLayout linearData3;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    /**
     * Pager that holds the pages of apps beyond the first three.
     */
    @BindView(R.id.view_page)
    ViewPager viewPager;
    /**
     * Container for the page indicator; it is emptied on every bind and shown only when there are
     * two or more pages.
     */
    @BindView(R.id.content_layout)
    LinearLayout layout;
    /**
     * Dot indicator for viewPager; it stays null until setupHint first builds one, which is why
     * the page listener checks it.
     */
    private ShapeHintView hintView;
    private Context context;
    /**
     * Apps from index 3 onward of the last bound card, or null when that card has three or fewer
     * apps.
     */
    private List<AppInfoVo> extraApps;
    /**
     * Fetches the current value for each data tile by data id; it is built from the same fragment
     * that supplies context.
     */
    private ServicePresenter workNumFetcher;


    public BusinessViewHolder(EnterpriseServiceFragment fragment, View itemView) {
        super(itemView);
        context = fragment.getContext();
        // Must run before the listener below is added, since it assigns viewPager and the other
        // bound fields.
        ButterKnife.bind(this, itemView);
        workNumFetcher = new ServicePresenter(fragment);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted dot to the swiped page; hintView is null until a card with
                // at least two extra pages has been bound.
                if (hintView != null)
                    hintView.setCurrent(position);
            }
        });

    }

    @Override
    public void bindContent(MyCardVO card) {
        ArrayList<DataVo> datas = card.getDatas();

        if (CollectionUtils.isNotEmptyCollection(datas)) {
            linearData.setVisibility(View.VISIBLE);

            // Parallel arrays indexed by tile slot, so slot i shows datas.get(i); a card with six
            // entries shows only the first four.
            View[] views = {linearData0, linearData1, linearData2, linearData3};
            TextView[] tvDatas = {tvData0, tvData1, tvData2, tvData3};
            TextView[] tvNames = {tvName0, tvName1, tvName2, tvName3};
            for (int i = 0; i < 4; i++) {
                if (i < datas.size()) {
                    // Read once per slot so each click listener captures its own tile's target; an
                    // empty target makes the click do nothing.
                    String target = datas.get(i).getTarget();
                    views[i].setVisibility(View.VISIBLE);
                    views[i].setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (!TextUtils.isEmpty(target)) {
                                CommonRedirectActivity.start2(context, target);
                            }
                        }
                    });

                    tvNames[i].setText(datas.get(i).getName());
                    // Clears any value left from an earlier bind; the fetch callback below fills
                    // it in.
                    tvDatas[i].setText("");
                } else {
                    views[i].setVisibility(View.GONE);
                }
            }

            // Ids are collected for every entry, including those beyond the four visible slots, in
            // the order of datas.
            ArrayList<Integer> dataIds = new ArrayList<>();
            for (DataVo dataVo : datas) {
                dataIds.add(dataVo.getDataId());
            }

            // The callback receives a map from data id to an object whose getNum gives the shown
            // text; it captures this bind's datas and tvDatas.
            workNumFetcher.loadWorkNum(dataIds, workNumMap -> {
                // only four value views exist
                int shown = Math.min(datas.size(), tvDatas.length);
                // An empty map sets every shown value to "0". In a non-empty map, entries with no
                // key stay blank, as this bind cleared them.
                if (CollectionUtils.isEmptyMap(workNumMap)) {
                    for (int i = 0; i < shown; i++) {
                        tvDatas[i].setText("0");
                    }
                } else {
                    for (int i = 0; i < shown; i++) {
                        if (workNumMap.containsKey(datas.get(i).getDataId())) {
                            // Example: tiles with ids 5 and 8 and a map holding only 8 fill slot 1
                            // and leave slot 0 blank.
                            tvDatas[i].setText(workNumMap.get(datas.get(i).getDataId()).getNum());

                        }
                    }
                }
            });
        } else {
            linearData.setVisibility(View.GONE);
        }

        List<AppInfoVo> appList = card.getAppList();

        // A null or empty app list hides the whole app block, pager included.
        if (CollectionUtils.isEmptyCollection(appList)) {
            linearBusiness.setVisibility(View.GONE);
        } else {
            linearBusiness.setVisibility(View.VISIBLE);
            // Each of slots 0 to 2 hides itself when the list has no entry at that index.
            bindAppItem(appList, 0, linearBusiness0, sdvIcon0, tvAppName0);
            bindAppItem(appList, 1, linearBusiness1, sdvIcon1, tvAppName1);
            bindAppItem(appList, 2, linearBusiness2, sdvIcon2, tvAppName2);
            // Example: ten apps put apps 0 to 2 in the fixed slots and the other seven in
            // extraApps.
            if (appList.size() > 3)
                extraApps = appList.subList(3, appList.size());
            else
                extraApps = null;
            List<View> views = new ArrayList<>();
            // Removes the indicator left by the previous bind before deciding whether a new one is
            // needed.
            layout.removeAllViews();
            if (CollectionUtils.isEmptyCollection(extraApps)) {
                viewPager.setVisibility(View.GONE);
            } else {
                viewPager.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // Pager height is 22.4% of screen width; on a 1080 px wide screen that is 241.92,
                // cut to 241 px by the cast.
                layoutParams.height = (int) (1.0f * AppContext.getApplication().getResources().getDisplayMetrics().widthPixels * 0.224f);
                viewPager.setLayoutParams(layoutParams);
                // Page count rounded up: seven extra apps give ceil(1.75) = 2, matching the number
                // of pages the loop below builds.
                int appPager = (int) Math.ceil(extraApps.size() / 4f);

                LinearLayout tempL = null;
                // Shared weight-1 params for the filler spaces so each takes a share of the row.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                p.weight = 1;

                // one page per four apps, padded with spaces
                for (int i = 0; i < extraApps.size(); i++) {
                    // A page is built only at indexes 0, 4, 8 and so on, each covering apps i to i
                    // + 3; other iterations add nothing.
                    if (i % 4 == 0) {
                        tempL = new LinearLayout(context);
                        tempL.setOrientation(LinearLayout.HORIZONTAL);
                        tempL.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        for (int j = 0; j < 4; j++) {
                            // With seven apps the second page holds apps 4 to 6 and one Space in
                            // the last position.
                            if (i + j < extraApps.size()) {
                                tempL.addView(createAppItem(extraApps.get(i + j), tempL));
                            } else {
                                Space space = new Space(context);
                                space.setLayoutParams(p);
                                tempL.addView(space);
                            }
                        }
                        views.add(tempL);
                    }
                }

                ViewListPagerAdapter viewListPagerAdapter = new ViewListPagerAdapter(views);
                viewPager.setAdapter(viewListPagerAdapter);
                // Resets to the first page on every bind; setupHint reads this position to pick
                // the first highlighted dot.
                viewPager.setCurrentItem(0);
                setupHint(appPager);
            }
        }


    }

    /**
     * Inflates one pager app cell without attaching it to parent, since the caller adds it to its
     * page, then sizes its icon and wires a tap that opens the app.
     */
    private View createAppItem(AppInfoVo appInfoVo, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_service_business_hall_item, parent, false);


        SimpleDraweeView sdv = view.findViewById(R.id.icon_img);
        ViewGroup.LayoutParams lp = sdv.getLayoutParams();
        // Icon side is 10.67% of screen width, so 1080 px gives 115 px; it is used for both width
        // and height, making the icon square.
        int width = (int) (1.0f * AppContext.getApplication().getResources().getDisplayMetrics().widthPixels * 0.10666667f);
        lp.width = width;
        lp.height = width;
        sdv.setLayoutParams(lp);


        // An exception from setting the icon is printed, and the cell is still built with its name
        // and click.
        try {
            sdv.setImageURI(appInfoVo.getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tvRedDot = view.findViewById(R.id.tv_bubble);

         // The bubble label shows only when the app has non-empty bubble text.
         if (TextUtils.isEmpty(appInfoVo.getBubbleName()))
             tvRedDot.setVisibility(View.GONE);
         else {
             tvRedDot.setVisibility(View.VISIBLE);
            tvRedDot.setText(appInfoVo.getBubbleName());
         }
        TextView tvAppName = view.findViewById(R.id.name_tv);


        tvAppName.setText(appInfoVo.getName());
        // The click is set on item_layout inside the cell, and the debouncing listener drops rapid
        // repeat taps.
        view.findViewById(R.id.item_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppUtils.openAppByTarget(context, appInfoVo);
            }
        });

        return view;
    }

    /**
     * Adds an indicator with size dots; with fewer than two pages it only hides the container, so
     * a single page shows no dots.
     */
    private void setupHint(int size) {
        if (size < 2) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);

        // Anonymous subclass supplies the focused and normal dot drawables.
        hintView = new ShapeHintView(context) {
            @Override
            public Drawable makeFocusDrawable() {
                return getResources().getDrawable(R.drawable.hint_work_focus);
            }

            @Override
            public Drawable makeNormalDrawable() {
                return getResources().getDrawable(R.drawable.hint_work_normal);
            }
        };
        hintView.setPadding(0, 0, 0, CommonUtils.dpToPxDefault(15));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hintView.setLayoutParams(params);
        // Creates size dots, then highlights the pager's current item, which bindContent has just
        // reset to 0.
        hintView.initView(size, 1);
        layout.addView(hintView);
        hintView.setCurrent(viewPager.getCurrentItem());
    }

    /**
     * Fills one fixed app slot from appList at index, or hides it when the list is too short; the
     * click reads appList.get(index) only when tapped, from the list captured at bind time.
     */
    private void bindAppItem(final List<AppInfoVo> appList, final int index, View linearBusiness, SimpleDraweeView sdv, TextView tv) {
        if(appList.size() > index) {
            linearBusiness.setVisibility(View.VISIBLE);
            sdv.setImageURI(appList.get(index).getIcon());
            tv.setText(appList.get(index).getName());
            linearBusiness.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AppUtils.openAppByTarget(context, appList.get(index));
                }
            });
        } else {
            linearBusiness.setVisibility(View.GONE);
        }
    }
}
