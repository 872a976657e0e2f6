/*
 * Shows a titled card whose body is a four-column grid of shortcuts the user can reorder by
 * dragging. bindData takes the card's shortcut list, makes sure it ends in a "more_icon" or add
 * entry, and stores it in the shared shortcuts field. The adapter, the drag callback and the
 * order-saving hook all read that field, and saveSnapshot then copies it and redraws. Each cell
 * binds its icon, name and badges; a click opens the shortcut, clears badges and reports
 * analytics, while the trailing entry opens the tool editor instead.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.EditToolActivity;
import com.belrebex.qoffice.biz.work.adapter.ItemActionListener;
import com.belrebex.qoffice.biz.work.fragment.ToolDragCallback;
import com.belrebex.qoffice.biz.work.WorkHomeView;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortcutViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Shared by the outer holder, the adapter and the drag callback. bindData and restoreSnapshot
     * replace it, and the adapter moves and removes items in it in place.
     */
    private List<Shortcut> shortcuts;
    private ShortcutAdapter adapter;
    private Activity activity;
    /**
     * Holds the value of getCurrentOrgId, read once at construction and passed with app ids to the
     * red dot lookups and resets.
     */
    private long userId;
    private AppBadgeManager badgeStore;

    public ShortcutViewHolder(View view, Activity activity, WorkHomeView workHomeView) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;

        adapter = new ShortcutAdapter();
        // Four columns: for example, eight shortcuts plus the appended add entry make nine cells,
        // which fill rows of 4, 4 and 1.
        mRvList.setLayoutManager(new GridLayoutManager(this.activity, 4));
        mRvList.setAdapter(adapter);
        userId = AccountManager.getInstance().getCurrentOrgId();
        badgeStore = AppDataManager.getInstance().getAppBadgeSource();

        // The callback receives adapter; when it reports onSelect, the current shortcuts list and
        // adapter are handed to workHomeView for saving, and nothing happens if workHomeView is
        // null.
        ToolDragCallback dragCallback = new ToolDragCallback(adapter, new ItemActionListener() {
            @Override
            public void onSelect() {
                if (workHomeView != null) {
                    workHomeView.saveShortcutOrder(shortcuts, adapter);
                }
            }

            @Override
            public void onCancel() {

            }
        }) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // the trailing "more" item can't be dragged or dropped onto
                if (viewHolder.getAdapterPosition() == shortcuts.size() - 1 || target.getAdapterPosition() == shortcuts.size() - 1) {
                    return false;
                }
                return super.onMove(recyclerView, viewHolder, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(mRvList);
    }

    public void bindData(HomeCardVo homeCardVo) {
        shortcuts = homeCardVo.getShortCuts();
        // A null list becomes empty so the next branch still appends the add entry; a card with no
        // shortcuts thus shows one cell.
        if (shortcuts == null) {
            shortcuts = new ArrayList<>();
        }
        if (shortcuts.size() > 0) {
            // Only the last element is checked, so a list already ending in a "more_icon" entry
            // gets no extra add entry.
            if (!"more_icon".equals(shortcuts.get(shortcuts.size() - 1).getIcon())) {
                shortcuts.add(WorkCache.createAddShortcut());
            }
        } else {
            shortcuts.add(WorkCache.createAddShortcut());
        }
        mTvTitle.setText(homeCardVo.getName());
        // Copies the finished list as the restore point and redraws the whole grid; it comes after
        // the append so the snapshot includes the trailing entry.
        adapter.saveSnapshot();
    }

    public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ViewHolder> implements ItemTouchAdapter {

        /**
         * Null until saveSnapshot first runs, so restoreSnapshot needs bindData to have been
         * called before it.
         */
        private List<Shortcut> snapshot;

        public void saveSnapshot() {
            snapshot = new ArrayList<>(shortcuts);
            notifyDataSetChanged();
        }

        /**
         * Swaps in a copy rather than snapshot itself, so later drags leave the restore point
         * intact and it can be restored again.
         */
        public void restoreSnapshot() {
            shortcuts = new ArrayList<>(snapshot);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_shortcut_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Shortcut shortcut = shortcuts.get(position);
            holder.bindShortcut(shortcut);
        }

        @Override
        public int getItemCount() {
            // Zero before the first bindData, while shortcuts is still null.
            return shortcuts == null ? 0 : shortcuts.size();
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

            @BindView(R.id.rl_custom)
            View mRlCustom;

            @BindView(R.id.sdv_sign)
            SimpleDraweeView mSdvSign;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Receives the dot views and the isReddot value captured at bind time, so badge
             * handling reflects the state seen when the cell was last bound.
             */
            private void onShortcutClicked(Shortcut shortcut, boolean isReddot, View appDot, TextView appDotNew) {
                // The trailing entry only opens the tool editor with request code 1004; no badge
                // update or card-click report follows.
                if ("more_icon".equals(shortcut.getIcon())) {
                    EditToolActivity.launchForResult(activity, 1004);
                    return;
                }
                AppUtils.openShortcut(activity, shortcut);
                // Badges are touched only for new items or ones with a red dot; the red dot count
                // for this app and userId is set to 0 and the dot is hidden at once, without
                // waiting for a rebind.
                if (shortcut.getIsNew() == 1 || isReddot) {
                    badgeStore.updateAppBadge(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, appDotNew);
                    if (isReddot) {
                        badgeStore.setReddotCount(shortcut.getAppId(), userId, 0, false);
                        appDot.setVisibility(View.GONE);
                    }
                }
                UsageEvents.worktabCardClick.setExtra(shortcut.getName());
                DotClickReporter.report(UsageEvents.worktabCardClick);
                // For app id "4", the first click records the sign tips preference, and if the
                // sign image was showing it is swapped back to the normal icon.
                if ("4".equals(shortcut.getAppId())) {
                    if(!PrefsHelper.getInstance().getBooleanWithDefault("isShowSignTips",false))
                        PrefsHelper.getInstance().putBoolean2("isShowSignTips",true);
                    if(mSdvSign.getVisibility()==View.VISIBLE){
                        mSdvSign.setVisibility(View.GONE);
                        mIcon.setVisibility(View.VISIBLE);
                        CommonUtils.setImagePath(mIcon,shortcut.getIcon());
                    }
                }
            }

            public void bindShortcut(Shortcut shortcut) {
                try {
                    // App id "4" is checked before the "more_icon" test, so such an item always
                    // takes this branch: the sign tips image until the preference is set, and its
                    // own icon after that.
                    if ("4".equals(shortcut.getAppId())){
                       if(!PrefsHelper.getInstance().getBooleanWithDefault("isShowSignTips",false)){
                           mRlCustom.setVisibility(View.GONE);
                           mIcon.setVisibility(View.GONE);
                           mSdvSign.setVisibility(View.VISIBLE);
                           CommonUtils.setResourceImage(mSdvSign,R.drawable.sign_tips);
                       }else{
                           mRlCustom.setVisibility(View.GONE);
                           mSdvSign.setVisibility(View.GONE);
                           mIcon.setVisibility(View.VISIBLE);
                           mIcon.setImageURI(Uri.parse(shortcut.getIcon()));
                       }
                    }else if ("more_icon".equals(shortcut.getIcon())) {
                        mIcon.setVisibility(View.GONE);
                        mSdvSign.setVisibility(View.GONE);
                        mRlCustom.setVisibility(View.VISIBLE);
                    } else {
                        mRlCustom.setVisibility(View.GONE);
                        mSdvSign.setVisibility(View.GONE);
                        mIcon.setVisibility(View.VISIBLE);
                        mIcon.setImageURI(shortcut.getIcon());
                    }
                } catch (Exception e) {
                    // icon binding errors are ignored
                }
                // Runs outside the try, so the name and badges are still set when icon loading
                // throws.
                mTxtName.setText(shortcut.getName());
                // Captured once per bind and read by the click listener below, so a click acts on
                // the dot state from the latest bind.
                final boolean isReddot = badgeStore.hasReddot(shortcut.getAppId(), userId);
                if (isReddot) {
                    mAppDot.setVisibility(View.VISIBLE);
                } else {
                    mAppDot.setVisibility(View.GONE);
                }
                // Reset first so a recycled cell keeps no badge from its previous item;
                // showAppBadge then decides what this item shows.
                mAppDotNew.setVisibility(View.GONE);
                badgeStore.showAppBadge(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, mAppDotNew);
                // Each bind sets a new listener, replacing the one from the cell's previous item;
                // the debouncing listener drops taps that follow each other too closely.
                itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // A click reports worktabShortcutClick here and, for any entry but
                        // "more_icon", also worktabCardClick inside onShortcutClicked.
                        DotClickReporter.report(EventIds.worktabShortcutClick);
                        onShortcutClicked(shortcut, isReddot, mAppDot, mAppDotNew);

                        if ("4".equals(shortcut.getAppId())) {
                            // onShortcutClicked has just set the preference for a "4" item, so
                            // this check holds unless its icon is "more_icon", and the normal icon
                            // is shown.
                            if(PrefsHelper.getInstance().getBooleanWithDefault("isShowSignTips",false)) {
                                mRlCustom.setVisibility(View.GONE);
                                mSdvSign.setVisibility(View.GONE);
                                mIcon.setVisibility(View.VISIBLE);
                                CommonUtils.setImagePath(mIcon,shortcut.getIcon());
                                PrefsHelper.getInstance().putBoolean2("isShowSignTips",true);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // The list is changed before the notify call so that onBindViewHolder reads the new
            // order when the moved cells are rebound.
            CollectionUtils.moveItem(shortcuts, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            // Removes from the shared list directly; snapshot keeps the item, so restoreSnapshot
            // can bring it back.
            shortcuts.remove(position);
            notifyItemRemoved(position);
        }
    }
}
