/*
 * Binds scene cards, work-data figures and shortcut icons in the work home list, and routes taps
 * to pages, toasts or analytics reports. bindScene decides whether to show a red dot from two
 * persisted flags, and onSceneClick clears a flag once its dot has been tapped. bindWorkData and
 * bindShortcut fill views passed in by the caller rather than this holder's own fields. All click
 * handlers navigate or toast through the activity field.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import com.belrebex.base.analytics.event.EventIds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.WorkHomeView;
import com.belrebex.qoffice.biz.work.WorkSceneSettingActivity;
import com.belrebex.qoffice.biz.work.homepage.SalesSceneRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

/**
 * 场景卡片
 *
 */
public class BaseSceneHolder extends RecyclerView.ViewHolder {
    /**
     * Used by every navigation, toast and screen-width call in this class.
     */
    Activity activity;
    @BindView(R.id.sdv_scene)
    SimpleDraweeView mSdvScene;
    @BindView(R.id.tv_scene_name)
    TextView mTvSceneName;
    @BindView(R.id.rl_scene_container)
    RelativeLayout mRlSceneContainer;
    @BindView(R.id.app_dot)
    View mAppDot;

    /**
     * Binds only the scene views. Work-data and shortcut views come in as arguments.
     */
    public BaseSceneHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Opens the card's URL. For card 6 or card 8, it clears the matching persisted flag only if
     * the dot was showing at bind time. Later binds read the same keys, so the dot stays hidden.
     */
    private void onSceneClick(HomeCardVo card, boolean isSalesDot, boolean isMarketingDot) {
        CommonRedirectActivity.start2(activity, card.getInToUrl());
        if (card.getCardId() == 6 && isSalesDot) {
            PrefsHelper.getCache().putBoolean("is_show_scene_1_red_dot", false);
            mAppDot.setVisibility(View.GONE);
        }
        if (card.getCardId() == 8 && isMarketingDot) {
            PrefsHelper.getCache().putBoolean("is_show_scene_2_red_dot", false);
            mAppDot.setVisibility(View.GONE);
        }
        // The card name serves as both arguments of the report, which is skipped when the name is
        // empty.
        if (!TextUtils.isEmpty(card.getName()))
            DotClickReporter.report(new DotEvent(card.getName(), card.getName()));
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing number, name or date shows as blank
     * text rather than leftover text from a recycled row.
     */
    @SuppressLint("SetTextI18n")
    public void bindWorkData(WorkData workData, TextView workDataTitleTv, TextView workDataNumberTv, TextView workDateTv, LinearLayout workContainerLayout, HomeCardVo card, WorkHomeView listener) {
        if (!TextUtils.isEmpty(workData.getWorkNum())) {
            workDataNumberTv.setText(workData.getWorkNum());
        } else {
            workDataNumberTv.setText("");
        }
        if (!TextUtils.isEmpty(workData.getName())) {
            workDataTitleTv.setText(workData.getName());
        } else {
            workDataTitleTv.setText("");
        }
        if (!TextUtils.isEmpty(workData.getCardData())) {
            workDateTv.setText(workData.getCardData());
        } else {
            workDateTv.setText("");
        }

        // A non-empty message is shown as a toast instead of opening the target. For example, a
        // card with a message never navigates.
        workContainerLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!TextUtils.isEmpty(workData.getMessage())) {
                    ToastUtils.showTextToast(activity, workData.getMessage());
                } else {
                    CommonRedirectActivity.start2(activity, workData.getTarget());
                }
            }
        });

        // The flag is cleared before the request, so later rebinds of the same card do not ask
        // again. The result is tied to this row's adapter position.
        if (card.isNeedReqServer() && null != listener) {
            card.setNeedReqServer(false);
            listener.requestWorkNum(getAdapterPosition(), card);
        }

    }


    @SuppressLint("AnimatorKeep")
    public void bindScene(HomeCardVo card) {
        CommonUtils.setImagePath(mSdvScene, card.getIcon());
        mTvSceneName.setText(card.getName());
        // Worked example: on a 1080 px screen where dpToPxDefault gives 66 for 22 and 135 for 45,
        // width is 1014, itemWidth is 338, and the name's max width is 203 px.
        int width = CommonUtils.getScreenWidth(activity) - CommonUtils.dpToPxDefault(22);
        int itemWidth = width / 3;
        int maxChar = itemWidth - CommonUtils.dpToPxDefault(45);
        mTvSceneName.setMaxWidth(maxChar);

        //长按卡片能够进入编辑状态
        mRlSceneContainer.setOnLongClickListener(view -> {
            WorkSceneSettingActivity.start(activity, 1002);
            return true;
        });

        // Both flags default to true, so a dot shows until the first tap on that card clears its
        // key.
        boolean isSalesDot = PrefsHelper.getCache().getBoolean("is_show_scene_1_red_dot", true);
        boolean isMarketingDot = PrefsHelper.getCache().getBoolean("is_show_scene_2_red_dot", true);

        // Card 6 pairs with the first flag and card 8 with the second. For example, card 8 whose
        // key was already set to false shows no dot.
        if ((card.getCardId() == 6L && isSalesDot)
                || (card.getCardId() == 8L && isMarketingDot)) {
            mAppDot.setVisibility(View.VISIBLE);
        } else {
            mAppDot.setVisibility(View.GONE);
        }
        mRlSceneContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // For xsTag 1, a URL for the current organization is loaded on an IO thread and
                // opened on the main thread. If the load fails, the normal onSceneClick path runs
                // instead. The success path does not touch the red-dot flags or the name report.
                if (card.getXsTag() == 1) {
                    SalesSceneRepository.getInstance().loadSalesSceneUrl(AccountManager.getInstance().getCurrentOrgId())
                            .compose(RxSchedulers.applyIoMainObservable())
                            .subscribe(sceneUrlResult -> {
                                CommonRedirectActivity.start2(activity, sceneUrlResult.getValue());
                            }, throwable -> {
                                onSceneClick(card, isSalesDot, isMarketingDot);
                            });
                } else {
                    onSceneClick(card, isSalesDot, isMarketingDot);
                }
                // Reported on every tap, right away, without waiting for the asynchronous URL
                // load.
                DotClickReporter.report(EventIds.CLICK_SCENE);
            }
        });
    }

    /**
     * A null shortcut returns before any view is touched, so the views keep whatever an earlier
     * bind set.
     */
    public void bindShortcut(Shortcut shortcut, SimpleDraweeView iconSdv, SimpleDraweeView iconFrontSdv, TextView shortcutName, View shortcutContainer, String id) {
        if (shortcut == null) {
            return;
        }
        // Type 4 shows only the plain icon, with no name. Every other type shows the front icon
        // together with its name.
        if (shortcut.getType() == 4) {
            iconSdv.setVisibility(View.VISIBLE);
            iconFrontSdv.setVisibility(View.GONE);
            shortcutName.setVisibility(View.GONE);
            CommonUtils.setImagePath(iconSdv, shortcut.getIcon());
        } else {
            iconSdv.setVisibility(View.GONE);
            iconFrontSdv.setVisibility(View.VISIBLE);
            shortcutName.setVisibility(View.VISIBLE);
            CommonUtils.setImagePath(iconFrontSdv, shortcut.getIcon());
            shortcutName.setText(shortcut.getName());
        }
        shortcutContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The caller's id labels the event, and shortcuts without a name are not reported.
                if (!TextUtils.isEmpty(shortcut.getName())) {
                    DotClickReporter.report(new DotEvent(id, shortcut.getName()));
                }
                // With a message, only a toast appears. The shortcut is not opened and
                // CLICK_SHORTCUT is not reported.
                if (!TextUtils.isEmpty(shortcut.getMessage())) {
                    ToastUtils.showTextToast(activity, shortcut.getMessage());
                } else {
                    AppUtils.openShortcut(activity, shortcut);
                    DotClickReporter.report(EventIds.CLICK_SHORTCUT);
                }
            }
        });
        shortcutContainer.setOnLongClickListener(view -> {
            WorkSceneSettingActivity.start(activity, 1002);
            return true;
        });
    }

    /**
     * Returns null for an index outside the list, such as index 3 in a three-item list, which
     * bindShortcut then skips.
     */
    public Shortcut getShortcut(List<Shortcut> shortcutList, int index) {
        if (index >= 0 && index < shortcutList.size()) {
            return shortcutList.get(index);
        }
        return null;
    }
}
