/*
 * Extends the user info card with a task row that shows up to two apps from the card's list, each
 * opening its app when tapped. User info is bound first through bindUserInfo. The task row is then
 * filled only when the account is in the special region and the app type is the first one;
 * otherwise it is hidden.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class FriendlyUserViewHolder extends UserInfoViewHolder {

    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_tag)
    TextView tvTaskTag;
    @BindView(R.id.linear_task)
    LinearLayout linearTask;
    @BindView(R.id.linear_task_tag)
    LinearLayout linearTaskTag;


    public FriendlyUserViewHolder(EnterpriseServiceFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    public void bindContent(MyCardVO card) {
        bindUserInfo();
        // Both checks must hold for the task row to be filled.
        if(AccountManager.getInstance().isSpecialRegion() && CommonUtils.isFirstAppType())  {
            List<AppInfoVo> appList = card.getAppList();
            if (CollectionUtils.isEmptyCollection(appList)) {
                linearTask.setVisibility(View.GONE);
           } else {
                linearTask.setVisibility(View.VISIBLE);
                // The first app sets the row's name and click; a second app, if present, fills the
                // tag, and apps after index 1 are not shown.
                tvTaskName.setText(appList.get(0).getName());
                linearTask.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                          // context is inherited from the superclass chain, as this class declares
                          // none.
                          AppUtils.openAppByTarget(context, appList.get(0));
                    }
                });
                if (appList.size() > 1) {
                    linearTaskTag.setVisibility(View.VISIBLE);
                    tvTaskTag.setText(appList.get(1).getName());
                    linearTaskTag.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            AppUtils.openAppByTarget(context, appList.get(1));
                        }
                    });
                } else {
                    linearTaskTag.setVisibility(View.GONE);
                }
            }
        } else  {
            linearTask.setVisibility(View.GONE);
        }

    }
}
