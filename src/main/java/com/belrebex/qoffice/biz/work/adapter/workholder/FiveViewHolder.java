/*
 * Fills a card that pairs one data figure with four fixed shortcut slots. bindCard first lets the
 * base class bind the scene part, then shows only the first WorkData entry through bindWorkData
 * with the page listener. It then maps shortcut indexes 0 to 3 onto slots 1 to 4, labelling each
 * with the card name.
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
 * 常用数据 + 固定4个入口 卡片
 *
 */
public class FiveViewHolder extends BaseSceneHolder {
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.sdv_bg3)
    SimpleDraweeView mSdvBg3;
    @BindView(R.id.sdv_icon3)
    SimpleDraweeView mSdvIcon3;
    @BindView(R.id.tv_name3)
    TextView mTvName3;
    @BindView(R.id.ll_shortcut_container3)
    LinearLayout mLlShortcutContainer3;
    @BindView(R.id.ll_data_container)
    LinearLayout mLlDataContainer;
    @BindView(R.id.sdv_bg1)
    SimpleDraweeView mSdvBg1;
    @BindView(R.id.sdv_icon1)
    SimpleDraweeView mSdvIcon1;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.sdv_bg2)
    SimpleDraweeView mSdvBg2;
    @BindView(R.id.sdv_icon2)
    SimpleDraweeView mSdvIcon2;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.ll_shortcut_container2)
    LinearLayout mLlShortcutContainer2;
    @BindView(R.id.sdv_bg4)
    SimpleDraweeView mSdvBg4;
    @BindView(R.id.sdv_icon4)
    SimpleDraweeView mSdvIcon4;
    @BindView(R.id.tv_name4)
    TextView mTvName4;
    @BindView(R.id.ll_shortcut_container4)
    LinearLayout mLlShortcutContainer4;
    @BindView(R.id.ll_shortcut_container1)
    LinearLayout mLlShortcutContainer1;

    /**
     * Page callback handed to bindWorkData; it is set once in the constructor and not changed
     * here.
     */
    private WorkHomeView listener;

    public FiveViewHolder(View itemView, Activity activity, WorkHomeView listener) {
        super(itemView);
        // The activity is assigned only after super returns, so the base constructor cannot rely
        // on it.
        this.activity = activity;
        this.listener = listener;
    }

    public void bindCard(HomeCardVo vo) {
        bindScene(vo);

        List<WorkData> workDatas = vo.getDatas();
        // With no data entries the data block is left untouched, and entries after the first are
        // not displayed.
        if (!CollectionUtils.isEmptyCollection(workDatas)) {
            bindWorkData(workDatas.get(0), mTvName, mTvNumber, mTvDesc, mLlDataContainer, vo, listener);
        }

        ArrayList<Shortcut> shortcuts = vo.getShortCuts();
        // Without shortcuts the method returns before touching any slot, so the four slots keep
        // whatever they were last bound to.
        if (CollectionUtils.isEmptyCollection(shortcuts)) {
            return;
        }
        // Only indexes 0 to 3 are requested, so with six shortcuts the fifth and sixth are not
        // shown on this card.
        bindShortcut(getShortcut(shortcuts, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, vo.getName());
        bindShortcut(getShortcut(shortcuts, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, vo.getName());
        bindShortcut(getShortcut(shortcuts, 2), mSdvBg3, mSdvIcon3, mTvName3, mLlShortcutContainer3, vo.getName());
        bindShortcut(getShortcut(shortcuts, 3), mSdvBg4, mSdvIcon4, mTvName4, mLlShortcutContainer4, vo.getName());
    }
}
