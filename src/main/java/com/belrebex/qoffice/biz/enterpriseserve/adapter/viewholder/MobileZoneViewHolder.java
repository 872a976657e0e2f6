/*
 * Shows a mobile account card whose balances come from ServicePresenter and whose app shortcuts
 * sit in a non-scrolling grid. bindContent hides the card unless both the app type and region
 * checks pass. Otherwise it starts the balance request and fills the grid, and the callback later
 * passes the result to updateBalance. updateBalance turns raw strings into display text and shows
 * -- for any value that is missing or fails to parse.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.GeekTextView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.AppGridAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.CtResourceVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.NoScrollGridLayoutManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class MobileZoneViewHolder extends CardViewHolder {
    @BindView(R.id.call_tv)
    GeekTextView callTv;
    @BindView(R.id.flow_tv)
    GeekTextView flowTv;
    @BindView(R.id.bill_tv)
    GeekTextView billTv;
    @BindView(R.id.app_list)
    RecyclerView appList;

    private ServicePresenter dataLoader;
    private Context context;

    public MobileZoneViewHolder(EnterpriseServiceFragment context, View itemView) {
        super(itemView);
        this.context = context.getContext();
        ButterKnife.bind(this, itemView);

        // larger font sizes get fewer columns
        int fontScale = PrefsHelper.getInstance().getIntWithDefault("custom_font_size", 1);
        // Default preference 1 gives 4 columns; 3 or above gives 3.
        appList.setLayoutManager(new NoScrollGridLayoutManager(this.context, fontScale < 3 ? 4 : 3));

        dataLoader = new ServicePresenter(context);
    }


    private boolean isEmptyValue(String value) {
        // Null, empty and the literal text "string" all count as absent.
        if ("string".equals(value) || TextUtils.isEmpty(value))
            return true;
        return false;
    }

    @Override
    public void bindContent(MyCardVO item) {
        // The card shows only when both checks pass; otherwise nothing is requested.
        if (!CommonUtils.isFirstAppType() || !AccountManager.getInstance().isSpecialRegion()) {
            hideItem();
            return;
        }
        showItem();
        // Requested before the grid is filled; the callback may run after this method has
        // returned.
        dataLoader.loadCtResource(ctResourceVO -> {
            updateBalance(ctResourceVO);
        });
        List<AppInfoVo> appInfoList = item.getAppList();
        if (CollectionUtils.isEmptyCollection(appInfoList)) {
            // An empty app list hides the grid.
            appList.setVisibility(View.GONE);
        } else {
            appList.setVisibility(View.VISIBLE);
            // A fresh adapter per bind, built from the card's list.
            AppGridAdapter appAdapter = new AppGridAdapter(context, R.layout.fragment_service_appinfo_item, appInfoList);
            appAdapter.setNeedLogin(false);
            appList.setAdapter(appAdapter);
        }
    }

    public void updateBalance(CtResourceVO ctResourceVO) {
        if (isEmptyValue(ctResourceVO.getRemainMoney())) {
            billTv.setText("--");
        } else {
            try {
                float m = Float.parseFloat(ctResourceVO.getRemainMoney());
                // Divided by 100: "1234" shows as 12.34.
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
                // Divided twice by 1024 with two decimals: "1572864" shows as 1.50.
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
                // Whole numbers only; "12.5" shows --.
                int remainTel = Integer.parseInt(ctResourceVO.getRemainTel());
                callTv.setText(remainTel + "");
            } catch (Exception e) {
                callTv.setText("--");
            }
        }
    }
}
