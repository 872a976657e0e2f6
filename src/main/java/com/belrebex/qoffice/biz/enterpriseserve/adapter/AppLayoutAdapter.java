/*
 * Binds AppInfoVo items into grid cells that show a name, a 40dp icon and either a message count
 * or a new/hot badge, and opens the app when the cell is tapped. A tap may first pass an
 * open-status gate, used only when needOpenCheck is set. It may then pass a third-party warning
 * dialog, whose confirm action does the opening. Both routes end in openAppAndRefreshDot, which
 * launches through AppUtils and updates the badge through the adapter's single AppBadgeManager.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import app.avatar.AppUtils;

import com.belrebex.base.core.utils.CommonUtils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.dialog.ThirdPartyWarnDialog;
import com.belrebex.didi.R;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.helper.AuthorizeHelper;
import com.belrebex.qoffice.biz.open.OpenManager;

import java.util.List;

public class AppLayoutAdapter extends CommonAdapter<AppInfoVo> {

    /**
     * One badge manager serves every cell: convert calls showAppBadge while binding, and
     * openAppAndRefreshDot calls updateAppBadge after a launch.
     */
    private AppBadgeManager dotHelper = new AppBadgeManager();
    private boolean needOpenCheck;//点击应用前是否先校验开通状态
    /**
     * The flag is read inside the click listener at tap time, so changing it takes effect on cells
     * that are already bound, without rebinding.
     */
    public void setNeedOpenCheck(boolean needOpenCheck) {
        this.needOpenCheck = needOpenCheck;
    }

    public AppLayoutAdapter(Context context, int layoutId, List<AppInfoVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AppInfoVo appInfo) {
        TextView  nameTv = holder.getView(R.id.name_tv);
        nameTv.setText(appInfo.getName());

        SimpleDraweeView simpleDraweeView = holder.getView(com.belrebex.sdcy.R.id.icon_img);
        // The cast requires the icon's parent to be a RelativeLayout; the icon is resized to 40dp
        // on every bind.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        layoutParams.width = CommonUtils.dipToPx(context, 40);
        layoutParams.height = CommonUtils.dipToPx(context, 40);
        simpleDraweeView.setLayoutParams(layoutParams);
        // An exception while setting the icon is caught here, so binding still goes on to the
        // badge and the click handler.
        try {
            simpleDraweeView.setImageURI(appInfo.getIcon());
        } catch (Exception e) {
        }

        View inner = holder.getView(com.belrebex.sdcy.R.id.view_inner);
        // The displayed name is compared with a localized string resource; the item that matches
        // hides the inner view, and every other item shows it at 40dp.
        if (context.getString(com.belrebex.sdcy.R.string.app_mobile_benefit).equals(appInfo.getName())){
            inner.setVisibility(View.GONE);
        }else {
            inner.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams innerParams = (RelativeLayout.LayoutParams) inner.getLayoutParams();
            innerParams.width = CommonUtils.dipToPx(context, 40);
            innerParams.height = CommonUtils.dipToPx(context, 40);
            inner.setLayoutParams(innerParams);
        }
        TextView newDot = holder.getView(com.belrebex.sdcy.R.id.app_dot_new);
        TextView msgCount = holder.getView(com.belrebex.sdcy.R.id.app_msg_count);
        // A positive count takes priority over the badge: a count of 3 hides newDot and shows "3".
        // A count of 0 or less hides the counter and lets the badge manager set newDot from the
        // unique id and the new/hot flags.
        if (appInfo.getMsgCount() > 0){
            newDot.setVisibility(View.GONE);
            msgCount.setVisibility(View.VISIBLE);
            msgCount.setText(appInfo.getMsgCount() + "");
        } else {
            msgCount.setVisibility(View.GONE);
            dotHelper.showAppBadge(appInfo.getUniqueId(), appInfo.isNew(), appInfo.isHot(), newDot);
        }


        holder.getView(com.belrebex.base.R.id.item).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When the gate applies, an unopened or limited user gets the create-or-verify
                // dialog, and the app is not opened.
                if(needOpenCheck&&(!OpenManager.getInstance().isOpened()||OpenManager.getInstance().isLimited())){
                    AuthorizeHelper.showCreateOrVerifyDialog(context);
                }else{
                    if (appInfo.needAlertThird()){
                        ThirdPartyWarnDialog dialog = new ThirdPartyWarnDialog(context);
                        dialog.init();
                        dialog.setContent(context.getString(com.belrebex.sdcy.R.string.click_app_third_warn));
                        dialog.setConfirmText(context.getString(com.belrebex.base.R.string.i_know));
                        // With the warning, opening is deferred to the dialog's confirm action.
                        dialog.setConfirmAction(() -> openAppFromHolder(appInfo,holder));
                        dialog.show();

                    }else{
                        TextView  dot = holder.getView(com.belrebex.sdcy.R.id.app_dot_new);
                        openAppAndRefreshDot(appInfo,dot);
                    }
                }
            }

            // Looks up the dot when the dialog is confirmed, so the view used is whatever this
            // holder shows at that moment.
            private void openAppFromHolder(AppInfoVo appInfo,ViewHolder holder) {
                TextView  dot = holder.getView(com.belrebex.sdcy.R.id.app_dot_new);
                openAppAndRefreshDot(appInfo,dot);
            }
        });

    }

    /**
     * The badge state for the unique id is updated only after the launch call returns.
     */
    private void openAppAndRefreshDot(AppInfoVo appInfo,TextView  dot) {
        AppUtils.openAppByTarget(context, appInfo);
        dotHelper.updateAppBadge(appInfo.getUniqueId(), appInfo.isNew(), appInfo.isHot(), dot);
    }
}
