/*
 * Renders app entries as a grid of named icons with a count or badge dot, and handles taps on
 * them. A tap may be gated on organisation state by needLogin, and may first show a notice dialog
 * for third-party apps. It then opens the app, refreshes its badge and reports an analytics event
 * for known names. The same AppBadgeManager instance draws badges on bind and updates them after a
 * tap.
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
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.helper.AuthorizeHelper;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class AppGridAdapter extends BaseRecyclerAdapter<AppInfoVo> {
    /**
     * When false, every tap goes through. When true, a tap goes through only while isCurrentOrg()
     * is true and hasNoOrgIds() is false; otherwise the create-or-verify dialog shows.
     */
    private boolean needLogin;
    /**
     * One badge manager per adapter, shared by onBindItem to show badges and by handleAppClick to
     * update them.
     */
    private AppBadgeManager badgeHelper = new AppBadgeManager();

    public AppGridAdapter(Context c, int layoutId, List<AppInfoVo> models) {
        super(c, layoutId, models);
    }

    @Override
    protected void onBindItem(final BaseViewHolder holder, final AppInfoVo vo) {
        TextView titleView = (TextView) holder.findView(R.id.name_tv);
        titleView.setText(vo.getName());

        SimpleDraweeView iconView = (SimpleDraweeView) holder.findView(R.id.icon_img);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        // Icons are forced to a 44 dp square whatever the layout file says.
        int size = CommonUtils.dipToPxTyped(context, 44);
        params.width = size;
        params.height = size;
        iconView.setLayoutParams(params);
        // A failing image load is swallowed, so one bad icon URL still leaves the rest of the cell
        // bound.
        try {
            iconView.setImageURI(vo.getIcon());
        } catch (Exception ignored) {

        }

        View view = holder.findView(R.id.view_inner);
        // The cell whose name equals the app_mobile_benefit string hides view_inner. Every other
        // cell shows it sized to the same 44 dp square as the icon. Both branches set visibility
        // so that recycled cells do not keep the other state.
        if (context.getString(R.string.app_mobile_benefit).equals(vo.getName())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams viewParam = (RelativeLayout.LayoutParams) view.getLayoutParams();
            int viewSize = CommonUtils.dipToPxTyped(context, 44);
            viewParam.width = viewSize;
            viewParam.height = viewSize;
            view.setLayoutParams(viewParam);
        }

        // 小红点
        TextView tv_dot = (TextView) holder.findView(R.id.app_dot_new);
        TextView tv_msg_count = (TextView) holder.findView(R.id.app_msg_count);
        // A positive message count takes precedence: the number shows and the dot hides. At zero
        // or below, the count hides and the badge manager decides the dot from the new and hot
        // flags.
        if (vo.getMsgCount() > 0) {
            tv_dot.setVisibility(View.GONE);
            tv_msg_count.setVisibility(View.VISIBLE);
            // The count is turned into a String, because setText with a bare int would treat it as
            // a string resource id.
            tv_msg_count.setText(vo.getMsgCount() + "");
        } else {
            tv_msg_count.setVisibility(View.GONE);
            badgeHelper.showAppBadge(vo.getUniqueId(), vo.isNew(), vo.isHot(), tv_dot);
        }

        holder.findView(R.id.item).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // needLogin is read at tap time, so a later setNeedLogin call also applies to
                // cells that are already bound.
                if (!needLogin || (OrgTypeManager.getInstance().isCurrentOrg()
                        && !OrgTypeManager.getInstance().hasNoOrgIds())
                        ) {
                    // For third-party apps a notice dialog with only a confirm button shows first.
                    // handleAppClick runs only from that confirm.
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
                } else {
                    AuthorizeHelper.showCreateOrVerifyDialog(context);
                }
            }
        });
    }

    /**
     * Opens the app's target, updates its badge on the given dot, and then reports an analytics
     * event when the name matches one of a fixed set. Any other name opens and updates the badge
     * but reports nothing.
     */
    private void handleAppClick(AppInfoVo vo, TextView tv_dot) {
        AppUtils.openAppByTarget(context, vo);
        badgeHelper.updateAppBadge(vo.getUniqueId(), vo.isNew(), vo.isHot(), tv_dot);
        // A null or empty name skips reporting entirely.
        if (!TextUtils.isEmpty(vo.getName())) {
            if (vo.getName().equals("专属优惠")) {
                DotClickReporter.report(EventIds.CLICK_EXCLUSIVE_OFFER);
            } else if (vo.getName().equals("充话费")) {
                DotClickReporter.report(EventIds.CLICK_PHONE_RECHARGE);
            } else if (vo.getName().equals("飞悦套餐")) {
                DotClickReporter.report(EventIds.CLICK_PACKAGE_PLAN);
            } else if (vo.getName().equals("话费券")) {
                DotClickReporter.report(EventIds.CLICK_PHONE_BILL_COUPON);
            } else if (vo.getName().equals("精彩移动")) {
                DotClickReporter.report(EventIds.CLICK_HIGHLIGHTS);
            } else if (vo.getName().equals("国际漫游")) {
                DotClickReporter.report(EventIds.CLICK_INTERNATIONAL_ROAMING);
            } else if (vo.getName().equals("我的权益")) {
                DotClickReporter.report(EventIds.CLICK_MY_BENEFITS);
            } else if (vo.getName().equals("流量加油包")) {
                DotClickReporter.report(EventIds.CLICK_DATA_TOP_UP);
            } else if (vo.getName().equals("集团e云")) {
                DotClickReporter.report(EventIds.CLICK_GROUP_CLOUD);
            } else if (vo.getName().equals("翻牌乐")) {
                DotClickReporter.report(EventIds.CLICK_FLIP_CARD);
            } else if (vo.getName().equals("集团业务")) {
                DotClickReporter.report(EventIds.CLICK_GROUP_BUSINESS);
            }
        }
    }

    /**
     * Has no effect on the binding itself; only the click check reads this flag.
     */
    public void setNeedLogin(boolean needLogin){
        this.needLogin = needLogin;
    }
}
