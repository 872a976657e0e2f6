/*
 * Renders a card's list of Shortcut items as a grid of icon tiles in one container and routes each
 * tap either to the tool editor or to the shortcut itself. bindShortcuts rebuilds the whole grid
 * on every call. Unless editing is set, it also wires each tile's red dot, new badge, click and
 * long-press handlers. handleClick clears badges through the shared badge manager and reports a
 * click event. setEditing only changes what gets wired if it is called before bindShortcuts, while
 * handleClick checks the flag at tap time.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.EditToolActivity;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class BaseShortcutHolder extends RecyclerView.ViewHolder {

    /**
     * Dot of the last target-type-4 tile that was shown because a new work app exists, or null.
     * handleClick hides it once the badge manager reports no new work app.
     */
    private View appDot = null;
    @BindView(R.id.ll_shortcut_container)
    LinearLayout mLlShortcutContainer;

    public Activity activity;
    private boolean editing = false;
    AppBadgeManager shortcutManager;
    long userId;

    RecyclerView.Adapter adapter;

    public BaseShortcutHolder(View itemView, Activity context, RecyclerView.Adapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        shortcutManager = AppDataManager.getInstance().getAppBadgeSource();
        // Captured once here, so every red-dot read and reset by this holder uses this value
        // rather than a fresh lookup.
        userId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
        this.activity = context;
        this.adapter = adapter;
    }

    /**
     * Does nothing while editing. The more_icon tile opens the tool editor for a result with
     * request code 1004. Any other tile opens its shortcut, and if it was flagged new or had a red
     * dot, its badge is updated. A red dot is also reset to a count of 0 and hidden.
     */
    private void handleClick(Shortcut shortcut, boolean status, View dot, TextView dotNew) {
        if (editing) {
            return;
        }
        if ("more_icon".equals(shortcut.getIcon())) {
            EditToolActivity.launchForResult(activity, 1004);
        } else {
            AppUtils.openShortcut(activity, shortcut);
            if (shortcut.getIsNew() == 1 || status) {
                shortcutManager.updateAppBadge(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, dotNew);
                if (status) {
                    shortcutManager.setReddotCount(shortcut.getAppId(), userId, 0, false);
                    dot.setVisibility(View.GONE);
                }
            }
        }

        // The extra is set on a shared event object just before reporting, so the report carries
        // this shortcut's name.
        EventIds.worktabCardClick.setExtra(shortcut.getName());
        DotClickReporter.report(EventIds.worktabCardClick);

        // Applies to the dot remembered by bindShortcuts, whichever tile was tapped.
        if (appDot != null && !shortcutManager.hasNewWorkApp()) {
            appDot.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the container first, and an empty list leaves it empty. A non-null runnable becomes
     * every tile's long-press action and consumes the event, while null removes any long-press
     * listener.
     */
    public void bindShortcuts(final List<Shortcut> shortcuts, final EnterpriseViewHolder.Callback2 runnable) {

        mLlShortcutContainer.removeAllViews();
        if (CollectionUtils.isEmptyCollection(shortcuts)) {
            return;
        }

        // shortcuts are laid out four per row
        LinearLayout viewRow = null;
        for (int i = 0; i < shortcuts.size(); i++) {
            // Column within the current row. For 6 shortcuts, i = 0..3 fill row one at columns
            // 0..3, and i = 4 and 5 open row two at columns 0 and 1.
            int index = i % 4;
            if (index == 0) {
                viewRow = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_work_row, mLlShortcutContainer, false);
                mLlShortcutContainer.addView(viewRow);
            }

            if (viewRow != null) {
                // Each row layout must hold at least four child containers, one per column, and
                // the tile goes into the one at index.
                ViewGroup viewRowItemContainer = (ViewGroup) viewRow.getChildAt(index);
                View shortcutView = LayoutInflater.from(activity).inflate(R.layout.item_work_shortcut_icon, viewRowItemContainer, false);

                Shortcut shortcut = shortcuts.get(i);
                SimpleDraweeView icon = (SimpleDraweeView) shortcutView.findViewById(butterknife.R.id.icon);
                RelativeLayout rlCustom = (RelativeLayout) shortcutView.findViewById(R.id.rl_custom);
                TextView txtName = (TextView) shortcutView.findViewById(R.id.txt_name);
                try {
                    // The more_icon tile shows the custom layout instead of an image, and the
                    // others load their icon string as a URI. Any exception here is swallowed, so
                    // the name is still set.
                    if ("more_icon".equals(shortcut.getIcon())) {
                        rlCustom.setVisibility(View.VISIBLE);
                        icon.setVisibility(View.GONE);
                    } else {
                        icon.setVisibility(View.VISIBLE);
                        rlCustom.setVisibility(View.GONE);
                        icon.setImageURI(Uri.parse(shortcut.getIcon()));
                    }
                } catch (Exception e) {
                }
                txtName.setText(shortcut.getName());
                viewRowItemContainer.addView(shortcutView);

                // While editing, tiles get no dots, badges or listeners at all.
                if (!editing) {
                    // Captured per tile so the click handler knows whether this tile showed a red
                    // dot at bind time.
                    final boolean status = shortcutManager.hasReddot(shortcut.getAppId(), userId);
                    final View dot = shortcutView.findViewById(R.id.app_dot);
                    if (status) {
                        dot.setVisibility(View.VISIBLE);
                    } else {
                        dot.setVisibility(View.GONE);
                    }

                    final TextView newDot = (TextView) shortcutView.findViewById(R.id.app_dot_new);
                    newDot.setVisibility(View.GONE);
                    shortcutManager.showAppBadge(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, newDot);

                    shortcutView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // Target type 4 reports its own click event before the shared
                            // handling.
                            if (shortcut.getTargetType() == 4) {
                                DotClickReporter.report(EventIds.shortcutClickTypeFour);
                            } else {
                                DotClickReporter.report(EventIds.shortcutClickOther);
                            }

                            handleClick(shortcut, status, dot, newDot);
                        }
                    });

                    if (runnable != null) {
                        shortcutView.setOnLongClickListener(view -> {
                            runnable.run();
                            return true;
                        });
                    } else {
                        shortcutView.setOnLongClickListener(null);
                    }

                    // Only target-type-4 tiles touch appDot. When there are several, the last one
                    // bound decides its value.
                    if (shortcut.getTargetType() == 4) {
                        if (shortcutManager.hasNewWorkApp()) {
                            dot.setVisibility(View.VISIBLE);
                            this.appDot = dot;
                        } else {
                            this.appDot = null;
                        }
                    }
                }
            }

        }
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
