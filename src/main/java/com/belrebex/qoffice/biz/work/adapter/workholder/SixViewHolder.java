/*
 * Fills a scene card with a fixed set of six shortcut slots. bindData first lets the base class
 * bind the scene. It then passes each slot's background, icon, name and container views, with the
 * shortcut at the matching list position and the card name, to the inherited bindShortcut.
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
 * Scene card showing up to six shortcuts.
 */
public class SixViewHolder extends BaseSceneHolder {
    /**
     * Slots come as four views each, numbered 1 to 6; slot n is filled from list index n - 1 in
     * bindData.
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

    @BindView(R.id.sdv_bg5)
    SimpleDraweeView mSdvBg5;

    @BindView(R.id.sdv_icon5)
    SimpleDraweeView mSdvIcon5;

    @BindView(R.id.tv_name5)
    TextView mTvName5;

    @BindView(R.id.ll_shortcut_container5)
    LinearLayout mLlShortcutContainer5;

    @BindView(R.id.sdv_bg6)
    SimpleDraweeView mSdvBg6;

    @BindView(R.id.sdv_icon6)
    SimpleDraweeView mSdvIcon6;

    @BindView(R.id.tv_name6)
    TextView mTvName6;

    @BindView(R.id.ll_shortcut_container6)
    LinearLayout mLlShortcutContainer6;

    /**
     * Stores activity in the field declared by the base class, after super has received the view.
     */
    public SixViewHolder(View view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    public void bindData(HomeCardVo homeCardVo) {
        bindScene(homeCardVo);
        ArrayList<Shortcut> shortcuts = homeCardVo.getShortCuts();
        // A null or empty list stops after the scene is bound, so this call leaves the six slots
        // as they were.
        if (CollectionUtils.isEmptyCollection(shortcuts)) {
            return;
        }
        // Indexes past the list end are passed to getShortcut as well; for example, a list of four
        // still asks for 4 and 5, so that helper decides what the last two slots show.
        bindShortcut(getShortcut(shortcuts, 0), mSdvBg1, mSdvIcon1, mTvName1, mLlShortcutContainer1, homeCardVo.getName());
        bindShortcut(getShortcut(shortcuts, 1), mSdvBg2, mSdvIcon2, mTvName2, mLlShortcutContainer2, homeCardVo.getName());
        bindShortcut(getShortcut(shortcuts, 2), mSdvBg3, mSdvIcon3, mTvName3, mLlShortcutContainer3, homeCardVo.getName());
        bindShortcut(getShortcut(shortcuts, 3), mSdvBg4, mSdvIcon4, mTvName4, mLlShortcutContainer4, homeCardVo.getName());
        bindShortcut(getShortcut(shortcuts, 4), mSdvBg5, mSdvIcon5, mTvName5, mLlShortcutContainer5, homeCardVo.getName());
        bindShortcut(getShortcut(shortcuts, 5), mSdvBg6, mSdvIcon6, mTvName6, mLlShortcutContainer6, homeCardVo.getName());
    }
}
