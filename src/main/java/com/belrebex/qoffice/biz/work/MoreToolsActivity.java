/*
 * Shows every tool card alongside the user's current shortcuts and lets them add more.
 * CardPresenter loads cards into showCards, which takes the shortcut list from
 * HomepageRepository's cache and builds the adapter on the first call. An EventOnLongClick posted
 * on EventBus switches from mode 0 (search icon shown) to mode 1 (complete button shown). Complete
 * saves the list, and clearCards returns to mode 0 and posts EventUpdateTools. The EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventOnLongClick;
import com.belrebex.core.eventbus.EventUpdateTools;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.biz.work.adapter.MoreToolsAdapter;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.presenter.CardPresenter;
import com.belrebex.qoffice.biz.work.ui.WorkHomeCardListView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 更多
 */
public class MoreToolsActivity extends SwipeBackActivity<CardPresenter>
        implements WorkHomeCardListView {
    @BindView(R.id.ttb_title)
    TitleTopBar mTitleTopBar;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.search_fi)
    FontIcon mFiSearch;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    private MoreToolsAdapter adapter;
    /**
     * Both lists are null until the first showCards and are nulled again in onDestroy. The add
     * listener and save read the shortcuts field at call time.
     */
    private List<HomeCardVo> cards = null;

    private List<Shortcut> shortcuts = null;
    /**
     * Shortcuts added in this edit session; cleared in clearCards.
     */
    private List<Shortcut> addedShortcuts = new ArrayList<>();

    private int mode = 0;

    @Override
    public CardPresenter createPresenter() {
        return new CardPresenter();
    }

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, MoreToolsActivity.class);
        activity.startActivity(intent);
    }

    private void initViews() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        getPresenter().loadCards();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cards = null;
        shortcuts = null;
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventOnLongClick event) {
        // The mode check makes repeated events do nothing while already editing.
        if (mode == 0) {
            mFiSearch.setVisibility(View.GONE);
            mTvComplete.setVisibility(View.VISIBLE);
            mode = 1;
            adapter.setMode(mode);
            mTitleTopBar.clearTitle();
        }
    }

    @OnClick(R.id.search_fi)
    void search(View v) {
        SearchActivity.startNoTabLayoutKeyed(this, 15, "");
    }

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_complete)
    void save(View v) {
        // Passes the full shortcut list, including ones added here, not just addedShortcuts.
        getPresenter().saveShortcuts(shortcuts);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // Only the first row is redrawn; listeners elsewhere are told through
                // EventUpdateWork.
                adapter.notifyItemChanged(0);
                EventBus.getDefault().post(new EventUpdateWork());
            }
        }
    }

    @Override
    public void showCards(List<HomeCardVo> cards) {
        shortcuts = HomepageRepository.getInstance().getCachedShortcuts();
        this.cards = cards;
        // The adapter is built once with the add listener; later loads only pass the new cards
        // through setCards.
        if (adapter == null) {
            adapter = new MoreToolsAdapter(this, shortcuts, cards, (v) -> {
                Shortcut shortcut = (Shortcut) v.getTag();
                // a fixed entry at the end of the list stays last
                if (shortcuts.size() > 0
                        && WorkCache.isFixedAppShortcut(shortcuts.get(shortcuts.size() - 1))) {
                    // Example: [A, B, F] with F fixed becomes [A, B, C, F] when C is added. An
                    // empty list, or one not ending in a fixed entry, takes C at the end.
                    shortcuts.add(shortcuts.size() - 1, shortcut);
                } else {
                    shortcuts.add(shortcut);
                }
                addedShortcuts.add(shortcut);
                adapter.notifyDataSetChanged();
            });
            mRvList.setAdapter(adapter);
        } else {
            adapter.setCards(cards);
        }
    }

    @Override
    public void clearCards() {
        addedShortcuts.clear();
        mFiSearch.setVisibility(View.VISIBLE);
        mTvComplete.setVisibility(View.GONE);
        mode = 0;
        adapter.setMode(mode);
        mTitleTopBar.setTitle(R.string.more);
        EventBus.getDefault().post(new EventUpdateTools());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_tools;
    }
}
