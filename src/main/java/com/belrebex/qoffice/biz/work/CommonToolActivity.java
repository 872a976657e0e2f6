/*
 * Shows and edits the user's list of frequently used tools, switching between view mode (0) and
 * edit mode (1). refreshUi sets the title bar for the current mode, and showFragment puts a
 * ShowToolFragment or EditToolFragment in the frame, giving it the shortcuts and homeCards lists
 * this activity holds. shortcuts is the working copy and originalShortcuts the last saved state.
 * The back handling compares the two to decide whether to ask before discarding changes. Saving
 * goes through the presenter, and onSaved records the saved state and returns to view mode.
 */
package com.belrebex.qoffice.biz.work;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventCommonToolEdit;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.biz.work.fragment.EditToolFragment;
import com.belrebex.qoffice.biz.work.fragment.ShowToolFragment;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.presenter.ShortcutEditPresenter;
import com.belrebex.qoffice.biz.work.presenter.ShortcutEditView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommonToolActivity extends AppBaseActivity<ShortcutEditPresenter> implements ShortcutEditView {
    @BindView(R.id.back)
    FontIcon back;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.search_fi)
    FontIcon searchFi;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    /**
     * shortcuts is the list given to the fragments and the one that gets saved. originalShortcuts
     * keeps the last saved contents for comparison.
     */
    private List<Shortcut> shortcuts = new ArrayList<>();
    private List<Shortcut> originalShortcuts = new ArrayList<>();
    private List<HomeCardVo> homeCards = new ArrayList<>();

    private BaseFragment currentFragment;
    private int mode; //0显示,1编辑
    /**
     * Remembers the mode taken from the intent, so the back handling knows whether edit mode was
     * entered from view mode or the screen was opened in it.
     */
    private int initialMode;

    /**
     * A new fragment is created and committed only when the current one is missing or of the other
     * type. Otherwise the current fragment just refreshes and no transaction runs.
     */
    private void showFragment() {
        if (mode == 1) {
            if (currentFragment == null || !(currentFragment instanceof EditToolFragment)) {
                currentFragment = new EditToolFragment();
                ((EditToolFragment) currentFragment).setToolData(shortcuts, homeCards);
            } else {
                ((EditToolFragment) currentFragment).refreshAdapters();
                return;
            }
        } else {
            if (currentFragment == null || !(currentFragment instanceof ShowToolFragment)) {
                currentFragment = new ShowToolFragment();
                ((ShowToolFragment) currentFragment).setToolData(shortcuts, homeCards);
            } else {
                ((ShowToolFragment) currentFragment).refreshAdapter();
                return;
            }
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.frame_layout, currentFragment);
        beginTransaction.commit();
    }

    /**
     * Mode 0 shows the more-apps title and the search icon and hides the right button. Any other
     * mode shows the edit title and a complete button. Every mode change passes through here, so
     * the fragment always matches the title bar.
     */
    private void refreshUi() {
        if (mode == 0) {
            title.setText(R.string.work_manager_more_app);
            rightTv.setVisibility(View.GONE);
            searchFi.setVisibility(View.VISIBLE);
        } else {
            title.setText(R.string.work_manager_all_frequence_tool_edit);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(R.string.complete);
            searchFi.setVisibility(View.GONE);
        }

        showFragment();
    }

    @Override
    public void showCards(List<HomeCardVo> homeCards) {
        // The list is cleared and refilled in place, which keeps the same list object that
        // setToolData received.
        this.homeCards.clear();
        if (!CollectionUtils.isEmptyCollection(homeCards)) {
            this.homeCards.addAll(homeCards);
        }

        // Before the first showFragment there is no fragment to refresh, and the fragment created
        // later is given homeCards directly.
        if (null == this.currentFragment) {
            return;
        }

        if (this.currentFragment instanceof EditToolFragment) {
            ((EditToolFragment) this.currentFragment).refreshAdapters();
        } else if (this.currentFragment instanceof ShowToolFragment) {
            ((ShowToolFragment) this.currentFragment).refreshAdapter();
        }
    }

    @Override
    public ShortcutEditPresenter createPresenter() {
        return new ShortcutEditPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commontool;
    }

    @Override
    public void onSaved() {
        EventBus.getDefault().post(new EventUpdateWork());
        showToastMessage(getString(R.string.save_success));

        originalShortcuts.clear();
        originalShortcuts.addAll(shortcuts);
        mode = 0;

        refreshUi();
    }

    @Override
    public void onBackPressed() {
        // This branch covers edit mode entered from view mode. An unchanged list drops straight
        // back to view mode. A changed list asks first and, when confirmed, restores
        // originalShortcuts before leaving edit mode.
        if (this.initialMode == 0 && mode == 1) {
            // List equality compares elements in order using Shortcut.equals, so a reordered list
            // counts as changed.
            if (originalShortcuts.equals(shortcuts)) {
                mode = 0;
                refreshUi();
                return;
            }

            DialogUtils.showMessageWithCallback(this, getString(R.string.work_manager_common_tool_give_up), () -> {
                shortcuts.clear();
                shortcuts.addAll(originalShortcuts);

                mode = 0;
                refreshUi();
            });
        } else {
            // Every other case closes the screen on back, asking first when shortcuts differ from
            // the saved copy. A screen opened in edit mode therefore never falls back to view mode
            // here.
            if (originalShortcuts.equals(shortcuts)) {
                finish();
                return;
            }

            DialogUtils.showMessageWithCallback(this, getString(R.string.work_manager_common_tool_give_up), () -> {
                this.finish();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // The saved shortcuts from the presenter are copied into both lists, so the two start
        // equal.
        List<Shortcut> shortcuts = presenter.getShortcuts();

        // The "mode" intent extra picks the starting mode, and 0 when it is absent.
        mode = getIntent().getIntExtra("mode", 0);
        this.initialMode = mode;

        if (!CollectionUtils.isEmptyCollection(shortcuts)) {
            this.shortcuts.addAll(shortcuts);
            this.originalShortcuts.addAll(shortcuts);
        }

        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        // In view mode this switches to edit mode and reports the click. In edit mode it saves the
        // working list, and onSaved completes the switch back.
        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mode == 0) {
                    mode = 1;
                    refreshUi();
                    DotClickReporter.report(UsageEvents.worktabFrequenttoolMoreEditClick);
                } else {
                    if (CommonToolActivity.this.shortcuts.size() > Integer.MAX_VALUE) {
                        showToastMessage(getString(R.string.work_manager_common_tool_max_item, Integer.MAX_VALUE));
                        return;
                    }
                    presenter.saveShortcuts(CommonToolActivity.this.shortcuts);
                }
            }
        });

        searchFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SearchActivity.startNoTabLayoutKeyed(CommonToolActivity.this, 15, "");
            }
        });

        // Cards are requested before the first refreshUi. showCards copes with either order,
        // because it returns early when no fragment exists yet.
        getPresenter().loadHomeCards();

        refreshUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An edit request posted on the EventBus switches this screen to edit mode whatever mode it is
     * in.
     */
    public void onEventMainThread(EventCommonToolEdit event) {
        mode = 1;
        refreshUi();
    }
}
