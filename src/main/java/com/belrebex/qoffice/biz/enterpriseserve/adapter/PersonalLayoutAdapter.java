/*
 * Binds AppInfoVo items into small personal-area entries with a trimmed name, a 26dp icon and a
 * new/hot badge, and launches the app on tap. Unopened or limited users are blocked only for app
 * names listed in a string-array resource; every other tap goes on to the optional third-party
 * warning and then to openAppAndRefreshDot. That method hands the item to the listener if one is
 * set, otherwise launches it through AppUtils. It then updates the badge and reports a click event
 * for four fixed names.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import app.avatar.AppUtils;

import com.belrebex.base.core.utils.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.dialog.ThirdPartyWarnDialog;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.didi.R;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.helper.AuthorizeHelper;
import com.belrebex.qoffice.biz.open.OpenManager;

import java.util.Arrays;
import java.util.List;

public class PersonalLayoutAdapter extends CommonAdapter<AppInfoVo> {

    private AppBadgeManager dotHelper = new AppBadgeManager();
    /**
     * When non-null, it replaces the default launch in openAppAndRefreshDot; the badge update and
     * event report still run.
     */
    private PersonalLayoutAdapter.AppInfoListener listener;
    public PersonalLayoutAdapter(Context context, int layoutId, List<AppInfoVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AppInfoVo appInfo) {
        String name = appInfo.getName();
        //名称含逗号时只显示逗号前的部分
        if(!TextUtils.isEmpty(name)&&name.indexOf(",")>0){
            name = name.substring(0,name.indexOf(","));
        }
        TextView nameTv = holder.getView(R.id.name_tv);
        nameTv.setText(name);

        SimpleDraweeView simpleDraweeView = holder.getView(com.belrebex.sdcy.R.id.icon_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        // Entries here use a 26dp icon, and unlike AppLayoutAdapter they have no message counter.
        layoutParams.width = CommonUtils.dipToPx(context, 26);
        layoutParams.height = CommonUtils.dipToPx(context, 26);
        simpleDraweeView.setLayoutParams(layoutParams);
        try {
            simpleDraweeView.setImageURI(appInfo.getIcon());
        } catch (Exception e) {
        }

        TextView dot = holder.getView(com.belrebex.sdcy.R.id.app_dot_new);
        // There is no message count here, so the badge manager alone decides the dot.
        dotHelper.showAppBadge(appInfo.getUniqueId(), appInfo.isNew(), appInfo.isHot(), dot);

        holder.getView(com.belrebex.base.R.id.item).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // Unopened or limited users reach the list check below; opened, unlimited users
                // skip it.
                if(!OpenManager.getInstance().isOpened()||OpenManager.getInstance().isLimited()){
                    // The array resource is read on each tap and matched by exact name, so names
                    // not in it open normally even for unopened users.
                    List<String> splitList = Arrays.asList(context.getResources().getStringArray(com.belrebex.sdcy.R.array.service_check_user_apps));
                    if (CollectionUtils.isNotEmpty(splitList)){
                        if (splitList.contains(appInfo.getName())){
                            AuthorizeHelper.showCreateOrVerifyDialog(context);
                            // Returning skips both the third-party warning and the launch.
                            return;
                        }
                    }
                }

                if (appInfo.needAlertThird()){
                    ThirdPartyWarnDialog dialog = new ThirdPartyWarnDialog(context);
                    dialog.init();
                    dialog.setContent(context.getString(com.belrebex.sdcy.R.string.click_app_third_warn));
                    dialog.setConfirmText(context.getString(com.belrebex.base.R.string.i_know));
                    // The app opens only through the confirm action; until then nothing is
                    // launched.
                    dialog.setConfirmAction(() -> openAppFromHolder(appInfo,holder));
                    dialog.show();

                }else{
                    // The dot is fetched from the holder at tap time, so it is the view currently
                    // in this entry.
                    TextView  dot = holder.getView(com.belrebex.sdcy.R.id.app_dot_new);
                    openAppAndRefreshDot(appInfo,dot);
                }
            }

            private void openAppFromHolder(AppInfoVo appInfo,ViewHolder holder) {
                TextView  dot = holder.getView(com.belrebex.sdcy.R.id.app_dot_new);
                openAppAndRefreshDot(appInfo,dot);
            }
        });
    }

    private void openAppAndRefreshDot(AppInfoVo appInfo,TextView  dot) {
        // The unbraced else covers only the AppUtils launch; the badge update and the report below
        // run in both branches.
        if(listener!=null){
            listener.onAppSelected(appInfo);
        }else
            AppUtils.openAppByTarget(context, appInfo);
        dotHelper.updateAppBadge(appInfo.getUniqueId(), appInfo.isNew(), appInfo.isHot(), dot);
        // Exact matches against four fixed display names each report their own event id; any other
        // name reports nothing.
        if(!TextUtils.isEmpty(appInfo.getName())){
            if(appInfo.getName().equals("我的积分")){
                DotClickReporter.report(EventIds.CLICK_MY_POINTS);
            }else if(appInfo.getName().equals("我的订单")){
                DotClickReporter.report(EventIds.CLICK_MY_ORDERS);
            }else if(appInfo.getName().equals("我的收藏")){
                DotClickReporter.report(EventIds.CLICK_MY_FAVORITES);
            }else if(appInfo.getName().equals("学习中心")){
                DotClickReporter.report(EventIds.CLICK_LEARNING_CENTER);
            }
        }

    }


    /**
     * A listener callback that takes over opening an entry; openAppAndRefreshDot passes it the
     * AppInfoVo.
     */
    public interface AppInfoListener{
        void onAppSelected(AppInfoVo appInfoVo);
    }
}
