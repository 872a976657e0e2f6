/*
 * Fills a card made of four shortcut slots beneath the scene part bound by the base class.
 * bindCard binds the scene first. If there are shortcuts, it maps indexes 0 to 3 of the list onto
 * slots 1 to 4, passing each slot's background, icon, name and container along with the card name.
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
 * 4个入口 卡片
 *
 */
public class FourViewHolder extends BaseSceneHolder {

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
    @BindView(R.id.sdv_bg3)
    SimpleDraweeView mSdvBg3;
    @BindView(R.id.sdv_icon3)
    SimpleDraweeView mSdvIcon3;
    @BindView(R.id.tv_name3)
    TextView mTvName3;
    @BindView(R.id.ll_shortcut_container3)
    LinearLayout mLlShortcutContainer3;
    @BindView(R.id.sdv_bg4)
    SimpleDraweeView mSdvBg4;
    @BindView(R.id.sdv_icon4)
    SimpleDraweeView mSdvIcon4;
    @BindView(R.id.tv_name4)
    TextView mTvName4;
    @BindView(R.id.ll_shortcut_container4)
    LinearLayout mLlShortcutContainer4;

    /**
     * Takes no page listener, as nothing in this holder calls bindWorkData.
     */
    public FourViewHolder(View itemView, Activity activity) {
        super(itemView);
        // Set after super returns, so the base constructor cannot see it.
        this.activity = activity;
    }

    public void bindCard(HomeCardVo vo) {
        bindScene(vo);

        ArrayList<Shortcut> shortcuts = vo.getShortCuts();
        // An empty shortcut list returns here, leaving all four slots as they were last bound.
        if (CollectionUtils.isEmptyCollection(shortcuts)) {
            return;
        }
        // Shortcuts beyond index 3 are ignored, so with five entries the fifth is not shown.
        bindShortcut(getShortcut(shortcuts, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, vo.getName());
        bindShortcut(getShortcut(shortcuts, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, vo.getName());
        bindShortcut(getShortcut(shortcuts, 2), mSdvBg3, mSdvIcon3, mTvName3, mLlShortcutContainer3, vo.getName());
        bindShortcut(getShortcut(shortcuts, 3), mSdvBg4, mSdvIcon4, mTvName4, mLlShortcutContainer4, vo.getName());
    }
}
