/*
 * Lets the user choose home-page tool shortcuts in one of two modes, set by the "type" extra. Mode
 * 1 is the default and is what launchForResult opens: it loads every card through
 * CardSortPresenter, takes its starting selection from HomepageRepository's cache, saves with
 * saveShortcuts and, in clearCards, returns RESULT_OK. Mode 2 is opened by launchWithCommonTools
 * with a HomeCardVo: it hides the selection strip's container, starts from that card's shortcuts,
 * saves with syncShortcuts and posts EventUpdateWorkManager. Both modes share selectedShortcuts.
 * Taps in the tools list toggle it, and refreshSelection pushes it to the count label, the tools
 * list and the strip.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventUpdateWorkManager;
import com.belrebex.qoffice.biz.work.adapter.EditToolsAdapter;
import com.belrebex.qoffice.biz.work.adapter.LimitedShortcutAdapter;
import com.belrebex.qoffice.biz.work.fragment.SearchToolFragment;
import com.belrebex.qoffice.biz.work.fragment.SortToolFragment;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.presenter.CardSortPresenter;
import com.belrebex.qoffice.biz.work.ui.WorkHomeCardView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditToolActivity extends SwipeBackActivity<CardSortPresenter> implements WorkHomeCardView {

    @BindView(R.id.select_recycler)
    RecyclerView selectRecyclerView;
    @BindView(R.id.recycler2_view)
    RecyclerView recycler2View;
    @BindView(R.id.select_tips)
    TextView vTips;

    private LimitedShortcutAdapter selectAdapter;
    private EditToolsAdapter toolsAdapter;

    private List<HomeCardVo> cardList = new ArrayList<>();
    private ArrayList<Shortcut> selectedShortcuts = new ArrayList<>();

    /**
     * Holds 1 or 2 and is read once in initViews from the intent; save, showCards and clearCards
     * all branch on it.
     */
    private int type = 1;

    @Override
    public CardSortPresenter createPresenter() {
        return new CardSortPresenter();
    }

    private void initViews() {
        type = getIntent().getIntExtra("type", 1);
        selectAdapter = new LimitedShortcutAdapter();
        selectRecyclerView.setAdapter(selectAdapter);
        // Returning false lets touches keep reaching the strip's items. A finger lift (ACTION_UP)
        // anywhere on the strip opens the sort sheet with the live selection list.
        selectRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    SortToolFragment.show(EditToolActivity.this, selectedShortcuts);
                }
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        // Tapping a tool toggles it using equals: a shortcut already present is removed, and any
        // other is appended at the end.
        toolsAdapter = new EditToolsAdapter(this, 1, selectedShortcuts, cardList, (v) -> {
            Shortcut shortcut = (Shortcut) v.getTag();
            if (selectedShortcuts.contains(shortcut)) {
                selectedShortcuts.remove(shortcut);
            } else {
                selectedShortcuts.add(shortcut);
            }
            refreshSelection();
        });

        recycler2View.setAdapter(toolsAdapter);
        recycler2View.setLayoutManager(new LinearLayoutManager(this));

        // Search receives a flat list of every shortcut from all loaded cards, skipping cards
        // whose list is null. The list is built at click time, so it reflects whatever cards have
        // loaded by then.
        findViewById(R.id.search_tv).setOnClickListener(view -> SearchToolFragment.show(this, Stream.of(cardList).filter(
                it -> it.getShortCuts() != null)
                .flatMap(it -> Stream.of(it.getShortCuts())).toList(), selectedShortcuts));

        if (type == 1) {
            getPresenter().loadCards();
            findViewById(R.id.select_sort).setOnClickListener(view -> {
                SortToolFragment.show(EditToolActivity.this, selectedShortcuts);
            });
        } else {
            ((View) selectRecyclerView.getParent().getParent()).setVisibility(View.GONE);
            HomeCardVo cardVo = (HomeCardVo) getIntent().getSerializableExtra("commonTools");
            if (cardVo.getShortCuts() == null) {
                cardVo.setShortCuts(new ArrayList<Shortcut>());
            }
            selectedShortcuts.addAll(cardVo.getShortCuts());
            getPresenter().loadShortcutCards();
        }
    }

    public static void launchForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, EditToolActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void launchWithCommonTools(Context activity, HomeCardVo cardVo) {
        Intent intent = new Intent(activity, EditToolActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("commonTools", cardVo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @OnClick(R.id.right_tv)
    public void save() {
        if (type == 1) {
            presenter.saveShortcuts(selectedShortcuts);
        } else {
            presenter.syncShortcuts(selectedShortcuts);
        }
    }

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * In mode 1 the selection is reset from the repository cache each time cards arrive, which
     * discards any earlier toggles; mode 2 keeps its seeded selection. cardList is refilled in
     * place, so the object handed to EditToolsAdapter stays the one in use.
     */
    @Override
    public void showCards(List<HomeCardVo> cards) {
        if (type == 1) {
            selectedShortcuts.clear();
            selectedShortcuts.addAll(HomepageRepository.getInstance().getCachedShortcuts());
        }
        cardList.clear();
        cardList.addAll(cards);
        refreshSelection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_tool;
    }

    /**
     * Replaces the contents without redrawing; call refreshSelection afterwards so the label, list
     * and strip match.
     */
    public void replaceSelected(List<Shortcut> shortcuts) {
        selectedShortcuts.clear();
        selectedShortcuts.addAll(shortcuts);
    }

    public void refreshSelection() {
        // vTips is null before binding and after unbind, so the label update is skipped at those
        // times.
        if (vTips != null) {
            vTips.setText("已添加(" + selectedShortcuts.size() + ")");
        }
        toolsAdapter.notifyDataSetChanged();

        // Picks the strip's fill method by count. With maxCount 8, seven or more selected go
        // through updateItems; six or fewer go through setItems.
        if (selectedShortcuts.size() >= selectAdapter.maxCount - 1) {
            selectAdapter.updateItems(selectedShortcuts, false);
            selectAdapter.notifyDataSetChanged();
        } else {
            selectAdapter.setItems(selectedShortcuts);
        }
    }

    /**
     * Serves as the save-success callback. Mode 1 reports RESULT_OK to the launchForResult caller.
     * Mode 2 was started without a result, so it notifies listeners through EventUpdateWorkManager
     * instead.
     */
    @Override
    public void clearCards() {
        ToastUtils.showResToast(this, R.string.save_success);
        if (type == 1) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            EventBus.getDefault().post(new EventUpdateWorkManager());
            finish();
        }
    }
}
