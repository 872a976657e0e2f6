/*
 * Shows the customer-manager card. Each bind loads customer info through the presenter and either
 * hides the card or fills in the avatar and name. The loaded record is kept in a field, and a tap
 * on the assistant area uses it to report the click and open a dialog with the mobile number.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import app.avatar.AppUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.sdcy.R;


public class ManagerPhoneViewHolder extends CardViewHolder {


    @BindView(R.id.image_avatar)
    AvatarImageView imageAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Activity activity;
    /**
     * Null until a load returns a record with a mobile number; taps before then do nothing.
     */
    private CustomerInfoVO customer;
    private ServicePresenter dataManager;

    public ManagerPhoneViewHolder(EnterpriseServiceFragment fragment, View itemView) {
        super(itemView);
        this.activity = fragment.getHostActivity();
        ButterKnife.bind(this, itemView);
        dataManager = new ServicePresenter(fragment);
    }

    @Override
    public void bindContent(MyCardVO card) {
        // The passed card is not read; visibility depends solely on whether the loaded record has
        // a mobile number.
        dataManager.loadCustomerInfo(customerInfoVO -> {
            if (customerInfoVO == null || TextUtils.isEmpty(customerInfoVO.getMobile())) {
                hideItem();
            } else {
                showItem();
                customer = customerInfoVO;
                imageAvatar.setAvatarUrl(customerInfoVO.getPersonalImg());
                imageAvatar.setRadius(0);
                // A missing name keeps the previous title text.
                if (!TextUtils.isEmpty(customerInfoVO.getName())) {
                    tvTitle.setText(customerInfoVO.getName());
                }
            }
        });
    }

    @OnClick(R.id.assistant_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.assistant_layout:
                if (customer == null) {
                    return;
                }
                // The click is reported before the dialog opens, and only once a customer has been
                // loaded.
                DotClickReporter.report(UsageEvents.serviceCustomerserviceClick);
                String defaultTitle = activity.getString(R.string.my_manager_phone);
                // Falls back to the string-resource title when the customer has no name.
                String title = !TextUtils.isEmpty(customer.getName()) ? customer.getName() : defaultTitle;
                AppUtils.showSingleItemDialog(activity, title, customer.getMobile());
                break;
            default:
        }
    }
}
