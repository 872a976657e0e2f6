/*
 * Fills a personal card: user details through the inherited bindUserInfo, plus a grid of app
 * shortcuts. The grid appears only when the special-region and first-app-type checks do not both
 * pass.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.ServiceAppAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.NoScrollGridLayoutManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class PersonalViewHolder extends UserInfoViewHolder {

    @BindView(R.id.app_list)
    RecyclerView appList;

    public PersonalViewHolder(EnterpriseServiceFragment context, View itemView) {
        super(context, itemView);
        // larger font sizes get fewer columns
        int fontScale = PrefsHelper.getInstance().getIntWithDefault("custom_font_size", 1);
        // appList is used straight after super, so the view bindings must already be in place;
        // default preference 1 gives 4 columns, 3 or more gives 3.
        appList.setLayoutManager(new NoScrollGridLayoutManager(this.context, fontScale < 3 ? 4 : 3));
    }

    @Override
    public void bindContent(MyCardVO item) {
        bindUserInfo();
        // The reverse of the condition the mobile cards use to show themselves: when both checks
        // hold, this grid is hidden.
        if (!AccountManager.getInstance().isSpecialRegion() || !CommonUtils.isFirstAppType()) {
            List<AppInfoVo> appInfoList = item.getAppList();
            if (CollectionUtils.isEmptyCollection(appInfoList)) {
                appList.setVisibility(View.GONE);
            } else {
                appList.setVisibility(View.VISIBLE);
                // Uses ServiceAppAdapter with the personal item layout, built anew on each bind.
                ServiceAppAdapter appAdapter = new ServiceAppAdapter(context, R.layout.fragment_service_personal_item, appInfoList);
                appList.setAdapter(appAdapter);
            }
        } else {
            appList.setVisibility(View.GONE);
        }
    }
}
