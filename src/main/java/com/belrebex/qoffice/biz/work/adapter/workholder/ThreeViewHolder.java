/*
 * Binds a card that shows one data item and two shortcut slots. bindCard first applies the shared
 * scene binding. It then fills the data views from the card's first WorkData and fills slots 1 and
 * 2 from shortcut indexes 0 and 1. The card listener passed at construction is handed on to the
 * data binding.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.work.WorkHomeView;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：数据 + 两个快捷方式
 */

public class ThreeViewHolder extends BaseSceneHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.ll_data_container)
    LinearLayout mLlDataContainer;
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

    private WorkHomeView cardListener;

    /**
     * activity is a field of the base holder; the listener is kept for bindCard.
     */
    public ThreeViewHolder(View itemView, Activity activity, WorkHomeView cardListener) {
        super(itemView);
        this.activity = activity;
        this.cardListener = cardListener;
    }

    public void bindCard(HomeCardVo homeCardVo) {
        bindScene(homeCardVo);
        List<WorkData> models = homeCardVo.getDatas();
        // Only the first data item is shown; when the list counts as empty, this method leaves the
        // data views as it found them.
        if (!CollectionUtils.isEmptyCollection(models)) {
            WorkData model1 = models.get(0);
            bindWorkData(model1, mTvName, mTvNumber, mTvDesc, mLlDataContainer, homeCardVo, cardListener);
        }

        ArrayList<Shortcut> models1 = homeCardVo.getShortCuts();
        // With no shortcuts the method stops here, and neither shortcut slot is touched.
        if (CollectionUtils.isEmptyCollection(models1)) {
            return;
        }
        // Slot 1 takes index 0 and slot 2 takes index 1, each with the card name.
        bindShortcut(getShortcut(models1, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, homeCardVo.getName());
        bindShortcut(getShortcut(models1, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, homeCardVo.getName());
    }
}
