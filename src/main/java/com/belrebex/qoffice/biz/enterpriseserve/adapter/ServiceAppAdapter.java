/*
 * Renders service apps as small icons with trimmed names and badge dots, and handles their taps. A
 * tap may be stopped by an organisation check for listed apps, may show a third-party notice, and
 * then either hands the app to a Listener or opens it. After that the badge is updated and an
 * analytics event is reported for known names.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import com.belrebex.base.analytics.event.EventIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.helper.AuthorizeHelper;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.Arrays;
import java.util.List;

public class ServiceAppAdapter extends BaseRecyclerAdapter<AppInfoVo> {
    /**
     * When set, a tap hands the app to this listener instead of opening it.
     */
    private Listener callback;
    private AppBadgeManager badgeHelper = new AppBadgeManager();

    public ServiceAppAdapter(Context c, int layoutId, List<AppInfoVo> models) {
        super(c, layoutId, models);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, AppInfoVo vo) {
        // The label is cut at the first comma: "Orders,2" shows "Orders". A comma at index 0 fails
        // the count > 0 test and leaves the full name. The full name is still used everywhere
        // else.
        String appName = vo.getName();
        if (!TextUtils.isEmpty(appName)) {
            int count = appName.indexOf(",");
            if (count > 0) {
                appName = vo.getName().substring(0, appName.indexOf(","));
            }
        }
        TextView titleView = (TextView) holder.findView(R.id.name_tv);
        titleView.setText(appName);

        SimpleDraweeView iconView = (SimpleDraweeView) holder.findView(R.id.icon_img);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        // Icons here are a 26 dp square, smaller than in the grid adapter.
        int size = CommonUtils.dipToPxTyped(context, 26);
        params.width = size;
        params.height = size;
        iconView.setLayoutParams(params);
        // A failing image load is swallowed so the rest of the cell still binds.
        try {
            iconView.setImageURI(vo.getIcon());
        } catch (Exception ignored) {

        }

        // 小红点
        TextView tv_dot = (TextView) holder.findView(R.id.app_dot_new);
        // Unlike the grid adapter, no message count is shown; the dot comes from the badge manager
        // alone.
        badgeHelper.showAppBadge(vo.getUniqueId(), vo.isNew(), vo.isHot(), tv_dot);

        holder.findView(R.id.item).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // When isCurrentOrg() is false or hasNoOrgIds() is true, apps listed in
                // service_check_user_apps show the create-or-verify dialog and stop here. The
                // check uses the full name, not the comma-cut title. All other cases fall through.
                if (!OrgTypeManager.getInstance().isCurrentOrg() || OrgTypeManager.getInstance()
                        .hasNoOrgIds()
                        ) {
                    // The list of apps to check is read from resources on every tap.
                    List<String> guestOrgApp = Arrays.asList(context.getResources().getStringArray
                            (R.array.service_check_user_apps));
                    if (CollectionUtils.isNotEmptyCollection(guestOrgApp) && guestOrgApp.contains
                            (vo.getName
                            ())) {
                        AuthorizeHelper.showCreateOrVerifyDialog(context);
                        return;
                    }
                }
                // Third-party apps get a notice dialog whose only button confirms and runs
                // handleAppClick.
                if (vo.needAlertThird()) {
                    CommonDialog commonDialog = new CommonDialog(context);
                    commonDialog.hideCancelButton();
                    commonDialog.setTitleText(context.getString(R.string.click_app_third_warn));
                    commonDialog.setConfirmText(context.getString(R.string.i_know));
                    commonDialog.setConfirmListener(() ->
                            handleAppClick(vo, (TextView) holder.findView(R.id.app_dot_new)));
                    commonDialog.show();
                } else {
                    handleAppClick(vo, (TextView) holder.findView(R.id.app_dot_new));
                }
            }
        });
    }

    /**
     * Either passes the app to the listener or opens its target. In both cases the badge is
     * updated and, for a fixed set of names, an analytics event is reported.
     */
    private void handleAppClick(AppInfoVo vo, TextView tv_dot) {
        if (null != callback) {
            callback.onAppSelected(vo);
        } else {
            AppUtils.openAppByTarget(context, vo);
        }
        badgeHelper.updateAppBadge(vo.getUniqueId(), vo.isNew(), vo.isHot(), tv_dot);
        // Matching uses the full name, so a name that holds a comma matches none of these and
        // reports nothing.
        if (!TextUtils.isEmpty(vo.getName())) {
            if (vo.getName().equals("我的积分")) {
                DotClickReporter.report(EventIds.CLICK_MY_POINTS);
            } else if (vo.getName().equals("我的订单")) {
                DotClickReporter.report(EventIds.CLICK_MY_ORDERS);
            } else if (vo.getName().equals("我的收藏")) {
                DotClickReporter.report(EventIds.CLICK_MY_FAVORITES);
            } else if (vo.getName().equals("学习中心")) {
                DotClickReporter.report(EventIds.CLICK_LEARNING_CENTER);
            } else if (vo.getName().equals("在线咨询")) {
                DotClickReporter.report(EventIds.CLICK_ONLINE_CONSULTATION);
            } else if (vo.getName().equals("问题/反馈")) {
                DotClickReporter.report(EventIds.CLICK_FEEDBACK);
            } else if (vo.getName().equals("使用手册")) {
                DotClickReporter.report(EventIds.CLICK_USER_MANUAL);
            } else if (vo.getName().equals("服务预约")) {
                DotClickReporter.report(EventIds.CLICK_SERVICE_BOOKING);
            }
        }
    }

    /**
     * Receives the tapped app in place of the default open action.
     */
    public interface Listener {
        void onAppSelected(AppInfoVo appVo);
    }

}
