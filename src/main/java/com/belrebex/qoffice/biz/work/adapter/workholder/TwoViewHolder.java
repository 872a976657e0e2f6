/*
 * Binds a card made of two shortcut slots. bindShortcutCard applies the shared scene binding
 * first. It then fills slot 1 from shortcut index 0 and slot 2 from index 1, passing the card name
 * to each.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

/**
 * 功能描述：两个快捷方式
 */

public class TwoViewHolder extends BaseSceneHolder {

    /**
     * Views for slot 1; slot 2 repeats the same four kinds of view.
     */
    @BindView(R.id.sdv_bg1)
    SimpleDraweeView mSdvBg1;
    @BindView(R.id.sdv_icon1)
    SimpleDraweeView mSdvIcon1;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.ll_shortcut_container1)
    LinearLayout mLlShortcutContainer1;
    @BindView(R.id.sdv_bg2)
    SimpleDraweeView mSdvBg2;
    @BindView(R.id.sdv_icon2)
    SimpleDraweeView mSdvIcon2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.ll_shortcut_container2)
    LinearLayout mLlShortcutContainer2;


    /**
     * Stores the activity in the field inherited from the base holder.
     */
    public TwoViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
    }

    public void bindShortcutCard(HomeCardVo homeCardVo) {
        bindScene(homeCardVo);
        ArrayList<Shortcut> models = homeCardVo.getShortCuts();
        // With no shortcuts the method ends after the scene binding, and both slots stay as they
        // were.
        if (CollectionUtils.isEmptyCollection(models)) {
            return;
        }
        bindShortcut(getShortcut(models, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, homeCardVo.getName());
        bindShortcut(getShortcut(models, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, homeCardVo.getName());
    }
}
