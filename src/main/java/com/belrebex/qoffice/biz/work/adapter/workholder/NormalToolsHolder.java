/*
 * Renders one shortcut card on the work tab: a title above a four-column grid of app shortcuts,
 * cut to the first four while the card is not expanded. bindCard picks the visible slice and hands
 * it to the inner adapter. Each cell of that adapter shows an icon, a name, a red dot and a
 * new/hot badge, all drawn from a shared badge manager. Tapping a cell opens the shortcut, clears
 * its badges and reports usage. Long-pressing opens a one-entry menu that toggles the shortcut in
 * the work home view's favorites list. Expand toggles are stored in the work cache and redrawn
 * through the outer list adapter.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.WorkHomeView;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.RunOnceHelper;

import java.util.ArrayList;
import java.util.List;

public class NormalToolsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_expand)
    LinearLayout mLlExpand;
    @BindView(R.id.fi_expand)
    FontIcon mFiExpand;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;
    @BindView(R.id.tiv_mask)
    TipsView mTvMask;

    /**
     * The badge manager, user id, favorites view and context are set once in the constructor and
     * read by every cell of the inner adapter.
     */
    private AppBadgeManager appDotManager;
    private long userId;
    private WorkHomeView favoriteManager;
    private Context context;
    /**
     * The outer list adapter, used here only to redraw this card after the expand toggle.
     */
    private RecyclerView.Adapter listAdapter;
    private ShortcutAdapter shortcutAdapter;

    public NormalToolsHolder(View itemView, Activity activity, WorkHomeView manager, RecyclerView.Adapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity;
        shortcutAdapter = new ShortcutAdapter();
        // Four columns match the four-item cut used by bindCard, so a collapsed card shows a
        // single row.
        mRvList.setLayoutManager(new GridLayoutManager(context, 4));
        mRvList.setAdapter(shortcutAdapter);
        // Captured once per holder; every cell's red-dot check and reset passes this value.
        userId = AccountManager.getInstance().getCurrentOrgId();
        appDotManager = AppDataManager.getInstance().getAppBadgeSource();
        favoriteManager = manager;
        listAdapter = adapter;
    }

    public void bindCard(HomeCardVo card) {
        itemView.setTag(R.id.navi_index, card.getNaviIndex());
        mTvTitle.setText(card.getName());
        // Copied into a new list so the subList trim below never alters the card's own shortcut
        // list.
        List<Shortcut> userShortcuts = new ArrayList<>(card.getShortCuts());
        if (!CollectionUtils.isEmptyCollection(userShortcuts)) {
            // Five or more shortcuts show the expand bar. With nine shortcuts, a collapsed card
            // hands only indexes 0 to 3 to the adapter; an expanded card hands over all nine.
            if (userShortcuts.size() > 4) {
                mLlExpand.setVisibility(View.VISIBLE);
                if (!card.getIsExpand()) {
                    userShortcuts = userShortcuts.subList(0, 4);
                    mFiExpand.setText(R.string.icon_font_shouyezhankai);
                    mTvExpand.setText(R.string.work_expand);
                } else {
                    mFiExpand.setText(R.string.icon_font_shouyeshouqi);
                    mTvExpand.setText(R.string.work_shrink);
                }
            } else {
                mLlExpand.setVisibility(View.GONE);
            }
            shortcutAdapter.setShortcuts(userShortcuts);
        } else {
            // An empty list clears any cells left over from a card previously bound to this
            // recycled holder.
            shortcutAdapter.setShortcuts(new ArrayList<>());
            mLlExpand.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so it always captures the card currently bound
        // to this holder.
        mLlExpand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                card.setIsExpand(!card.getIsExpand());
                // The flipped state is saved per card id before the outer adapter redraws this
                // position, which runs bindCard again with the new flag.
                WorkCache.setWorkExpanded(card.getIsExpand(), card.getCardId());
                listAdapter.notifyItemChanged(getAdapterPosition());
            }
        });

        // Only the card at navigation index 0 reaches runOnce, which gates showing the tips mask
        // under the given key; a shortcut tap or long press hides the mask again.
        if (card.getNaviIndex() == 0) {
            RunOnceHelper runOnceHelper = new RunOnceHelper(context);
            runOnceHelper.runOnce("first_show_industry_tips", () -> {
                mTvMask.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Inner grid adapter; as an inner class it reads the outer holder's context, badge manager,
     * user id, favorites view and tips mask.
     */
    public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ViewHolder> {

        private List<Shortcut> shortcuts;

        @Override
        public int getItemCount() {
            return shortcuts == null ? 0 : shortcuts.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindShortcut(shortcuts.get(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_work_shortcut_icon, parent, false);
            return new ViewHolder(view);
        }

        public void setShortcuts(List<Shortcut> shortcuts) {
            // The list is kept by reference as given, and the whole grid redraws on each call.
            this.shortcuts = shortcuts;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(butterknife.R.id.icon)
            SimpleDraweeView mIcon;

            @BindView(R.id.app_dot)
            ImageView mAppDot;

            @BindView(R.id.app_dot_new)
            TextView mAppDotNew;

            @BindView(R.id.txt_name)
            TextView mTxtName;

            @BindView(R.id.sdv_sign)
            SimpleDraweeView mSdvSign;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Hides the tips mask and opens the shortcut, then clears badges. The new/hot badge is
             * updated when the item is new or had a red dot. The red-dot count for this app and
             * user is reset to zero, and the dot hidden, only when a dot was shown.
             */
            private void onShortcutClick(Shortcut shortcut, boolean hasDot, View appDot, TextView appDotNew) {
                //立即点击隐藏tips
                if (mTvMask.getVisibility() == View.VISIBLE) {
                    mTvMask.setVisibility(View.GONE);
                }

                AppUtils.openShortcut(context, shortcut);
                if (shortcut.getIsNew() == 1 || hasDot) {
                    appDotManager.updateAppBadge(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, appDotNew);
                    if (hasDot) {
                        appDotManager.setReddotCount(shortcut.getAppId(), userId, 0, false);
                        appDot.setVisibility(View.GONE);
                    }
                }
                UsageEvents.worktabCardClick.setExtra(shortcut.getName());
                DotClickReporter.report(UsageEvents.worktabCardClick);
            }

            public void bindShortcut(Shortcut shortcut) {
                try {
                    // For app id "4", a sign-tips image replaces the icon until the isShowSignTips
                    // preference is set; the first tap on that cell sets it.
                    if ("4".equals(shortcut.getAppId())) {
                        boolean isShowSignTips = PrefsHelper.getInstance().getBooleanWithDefault("isShowSignTips", false);
                        if (!isShowSignTips) {
                            mIcon.setVisibility(View.GONE);
                            mSdvSign.setVisibility(View.VISIBLE);
                            CommonUtils.setResourceImage(mSdvSign, R.drawable.sign_tips);
                        } else {
                            mSdvSign.setVisibility(View.GONE);
                            mIcon.setVisibility(View.VISIBLE);
                            mIcon.setImageURI(Uri.parse(shortcut.getIcon()));
                        }
                    } else {
                        mSdvSign.setVisibility(View.GONE);
                        mIcon.setVisibility(View.VISIBLE);
                        mIcon.setImageURI(Uri.parse(shortcut.getIcon()));
                    }
                } catch (Exception e) {
                    Log.w("NormalToolsHolder", "bind shortcut icon failed", e);
                    mIcon.setImageURI((Uri) null);
                }
                mTxtName.setText(shortcut.getName());

                // hasDot is read once per bind and captured by the click listener, so the tap
                // handler acts on the dot state shown at bind time.
                boolean hasDot = appDotManager.hasReddot(shortcut.getAppId(), userId);
                if (hasDot) {
                    mAppDot.setVisibility(View.VISIBLE);
                } else {
                    mAppDot.setVisibility(View.GONE);
                }
                // The new badge is hidden first so a recycled cell never keeps the previous
                // shortcut's badge; showAppBadge then decides whether to show it.
                mAppDotNew.setVisibility(View.GONE);

                appDotManager.showAppBadge(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, mAppDotNew);

                itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DotClickReporter.report(EventIds.workShortcutClick);
                        onShortcutClick(shortcut, hasDot, mAppDot, mAppDotNew);

                        // After a tap on app "4", the preference is set so later binds show the
                        // normal icon, and a visible tips image is swapped for the icon at once.
                        if ("4".equals(shortcut.getAppId())) {
                            boolean isShowSignTips = PrefsHelper.getInstance().getBooleanWithDefault("isShowSignTips", false);
                            if (!isShowSignTips) {
                                PrefsHelper.getInstance().putBoolean2("isShowSignTips", true);
                            }
                            if (mSdvSign.getVisibility() == View.VISIBLE) {
                                mSdvSign.setVisibility(View.GONE);
                                mIcon.setVisibility(View.VISIBLE);
                                CommonUtils.setImagePath(mIcon, shortcut.getIcon());
                            }
                        }

                    }
                });
                itemView.setOnLongClickListener(v -> {
                    if (mTvMask.getVisibility() == View.VISIBLE) {
                        mTvMask.setVisibility(View.GONE);
                    }

                    // Membership is checked against the favorites view's current list, which
                    // decides the menu's single entry.
                    boolean isFavorite = favoriteManager.getShortcuts().contains(shortcut);
                    String[] str;
                    if (isFavorite) {
                        str = new String[]{"取消常用"};
                    } else {
                        str = new String[]{"设为常用"};
                    }
                    ListDialog listDialog = new ListDialog(context, str);
                    listDialog.setItemClickListener((parent, view, position, id) -> {
                        // The menu has one entry, so any item click toggles; isFavorite tells the
                        // favorites view which way to switch.
                        favoriteManager.toggleShortcut(isFavorite, shortcut);
                        listDialog.dismiss();
                    });
                    listDialog.show();
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                });
            }
        }
    }

}
