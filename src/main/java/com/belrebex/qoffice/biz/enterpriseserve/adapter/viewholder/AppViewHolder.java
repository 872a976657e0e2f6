/*
 * Shows the card's apps in a non-scrolling grid whose column count is chosen once from the stored
 * font-size preference. Each bind builds a new AppGridAdapter over the card's app list, or hides
 * the item when that list is empty.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.AppGridAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.main.adapter.NoScrollGridLayoutManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class AppViewHolder extends CardViewHolder {

    @BindView(R.id.app_list)
    RecyclerView appList;

    private Context context;

    public AppViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        int customSize = PrefsHelper.getInstance().getIntWithDefault("custom_font_size", 1);
        // A preference of 1 (the default) or 2 gives 4 columns, and 3 or more gives 3. The value
        // is read only in the constructor, so existing holders keep their column count after the
        // preference changes.
        int spanCount = customSize >= 3 ? 3 : 4;
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this.context, spanCount);
        appList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void bindContent(MyCardVO card) {
        List<AppInfoVo> appInfos = card.getAppList();
        if(CollectionUtils.isEmptyCollection(appInfos)){
            hideItem();
        }else {
            showItem();
            // A fresh adapter is built on every bind from the current card's list.
            AppGridAdapter appGridAdapter = new AppGridAdapter(context,
                    R.layout.fragment_service_appinfo_item, appInfos);
            appGridAdapter.setNeedLogin(true);
            appList.setAdapter(appGridAdapter);
        }
    }
}
