/*
 * Fills a dashboard card with up to four numeric data tiles and a grid of app shortcuts from a
 * MyCardVO. bindContent sets each tile's name and click target at once. It then asks
 * ServicePresenter for counts by data id and writes them into the matching GeekTextViews when the
 * callback arrives. Views, data and results are matched by index, so tile i always shows entry i
 * of the card's data list.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.protocol.homepage.DataVo;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.AppGridAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.main.adapter.NoScrollGridLayoutManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ManagerViewHolder extends CardViewHolder {
    @BindView(R.id.linear_data)
    LinearLayout linearData;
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
    @BindView(R.id.app_list)
    RecyclerView appList;

    /**
     * Presenter built from the owning fragment; it supplies the per-id counts requested in
     * bindContent.
     */
    private ServicePresenter dataLoader;
    private Context context;

    public ManagerViewHolder(EnterpriseServiceFragment context, View itemView) {
        super(itemView);
        // Android Context of the fragment, used for redirects and the grid adapter; the fragment
        // itself goes to the presenter.
        this.context = context.getContext();
        ButterKnife.bind(this, itemView);

        // larger font sizes get fewer columns
        int fontScale = PrefsHelper.getInstance().getIntWithDefault("custom_font_size", 1);
        // With the default preference value 1 the grid gets 4 columns; a stored value of 3 or more
        // gives 3.
        appList.setLayoutManager(new NoScrollGridLayoutManager(this.context, fontScale < 3 ? 4 : 3));

        dataLoader = new ServicePresenter(context);
    }


    @Override
    public void bindContent(MyCardVO item) {
        // Every tile is rewritten on each bind, and tiles without data are hidden, so nothing from
        // an earlier card stays visible.
        showItem();
        ArrayList<DataVo> datas = item.getDatas();
        if(CollectionUtils.isNotEmptyCollection(datas)){
            linearData.setVisibility(View.VISIBLE);
            // Slot i of each array belongs to the same tile, which lets one loop fill all four.
            View[] layouts = {linearData0,linearData1,linearData2,linearData3};
            TextView[] texts = {tvData0,tvData1,tvData2,tvData3};
            TextView[] names = {tvName0,tvName1,tvName2,tvName3};
            for(int i =0;i<4;i++){
                if(i<datas.size()){
                    // Read once per slot so the listener captures this entry's target; an empty or
                    // null target makes the tap do nothing.
                    String target = datas.get(i).getTarget();
                    layouts[i].setVisibility(View.VISIBLE);
                    layouts[i].setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if(!TextUtils.isEmpty(target)){
                                CommonRedirectActivity.start2(context,target);
                            }
                        }
                    });
                    names[i].setText(datas.get(i).getName());
                }else{
                    // With 2 entries, slots 0 and 1 are shown and slots 2 and 3 hidden.
                    layouts[i].setVisibility(View.GONE);
                }
            }
            // Ids come from every entry, including any past the fourth, though only the first four
            // have a tile.
            ArrayList<Integer> dataIds = new ArrayList<>();
            for(DataVo data:datas){
                dataIds.add(data.getDataId());
            }
            dataLoader.loadWorkNum(dataIds, results -> {
                // An empty result shows 0 in each visible tile, bounded by both the list size and
                // the four text views.
                if (CollectionUtils.isEmptyMap(results)) {
                    for (int i = 0; i < datas.size() && i < texts.length; i++) {
                        texts[i].setText("0");
                    }
                } else {
                    for (int i = 0; i < datas.size() && i < texts.length; i++) {
                        // Only tiles whose id came back are updated; the rest keep the text they
                        // already held.
                        if (results.containsKey(datas.get(i).getDataId())) {
                            texts[i].setText(results.get(datas.get(i).getDataId()).getNum());
                        }
                    }
                }
            });
        }else{
            // No data at all hides the whole tile row.
            linearData.setVisibility(View.GONE);
        }
        List<AppInfoVo> appInfoList = item.getAppList();
        if (CollectionUtils.isEmptyCollection(appInfoList)) {
            appList.setVisibility(View.GONE);
        } else {
            appList.setVisibility(View.VISIBLE);
            AppGridAdapter appAdapter = new AppGridAdapter(context, R.layout.fragment_service_appinfo_item, appInfoList);
            // A fresh adapter is built on every bind from the card's app list.
            appAdapter.setNeedLogin(false);
            appList.setAdapter(appAdapter);
        }
    }
}
