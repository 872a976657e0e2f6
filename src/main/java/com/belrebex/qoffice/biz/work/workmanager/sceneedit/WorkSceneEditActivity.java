/*
 * Lets the user choose and order the scene cards the work page shows. onCreate loads the
 * organisation's cards in the background, showScenes splits them into the selected and unselected
 * lists, and refresh rebuilds the adapter's rows from both after each change. The listener
 * callbacks move one card between the lists by card id, and onEditFinished saves the selected list
 * in its current order with the loaded showType, then finishes with RESULT_OK.
 */
package com.belrebex.qoffice.biz.work.workmanager.sceneedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.protocol.homepage.SceneEditATO;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.WorkCardRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation's work scenes: those that the work page shows, then the others. A scene moves
 * between the two lists with its button; save stores the shown scenes in their order.
 */
public class WorkSceneEditActivity extends AppBaseActivity implements SceneEditListener {

    private final List<HomeCardVo> selected = new ArrayList<>();
    private final List<HomeCardVo> unselected = new ArrayList<>();
    /**
     * showType is taken from the loaded data and sent back as is on save; it keeps its default 0
     * until showScenes runs.
     */
    private int showType;
    private SceneEditAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WorkSceneEditActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_scene_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SceneEditAdapter(new ArrayList<>(), this, this);
        list.setAdapter(adapter);
        findViewById(R.id.right_tv).setOnClickListener(v -> onEditFinished());
        showLoadingDialog();
        // The loading dialog stays up until showScenes or the error branch dismisses it.
        disposables.add(WorkCardRepository.getInstance().loadOrgSceneEditCards(WorkCache.buildHomeRequest())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(this::showScenes, error -> ErrorHandler.dispatchError(error, (code, msg) -> {
                    dismissLoadingDialog();
                    showMessage(msg);
                })));
    }

    private void showScenes(SceneEditATO scenes) {
        dismissLoadingDialog();
        showType = scenes.getShowType();
        selected.clear();
        unselected.clear();
        if (scenes.getOrgCards() != null) {
            selected.addAll(WorkMapper.INSTANCE.cardsToVos(scenes.getOrgCards()));
        }
        if (scenes.getDefaultCards() != null) {
            for (HomeCardVo card : WorkMapper.INSTANCE.cardsToVos(scenes.getDefaultCards())) {
                // Default cards whose id is already among the org cards are skipped, so each such
                // id lands in one list only. Example: org ids 3, 5 and default ids 1, 3, 7 give
                // selected [3, 5] and unselected [1, 7].
                if (indexOf(selected, card) < 0) {
                    unselected.add(card);
                }
            }
        }
        refresh();
    }

    /**
     * Linear search by card id; returns the first matching position or -1.
     */
    private static int indexOf(List<HomeCardVo> cards, HomeCardVo card) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCardId() == card.getCardId()) {
                return i;
            }
        }
        return -1;
    }

    private void refresh() {
        List<SceneEditItem> items = new ArrayList<>();
        // Rows are rebuilt whole each time in a fixed order: two single-int items and two list
        // items, with the selected list before the unselected one.
        items.add(new SceneEditItem(1));
        items.add(new SceneEditItem<>(selected, 3));
        items.add(new SceneEditItem(2));
        items.add(new SceneEditItem<>(unselected, 4));
        adapter.setItems(items);
    }

    @Override
    public void onCardRemoved(HomeCardVo card) {
        int index = indexOf(selected, card);
        if (index >= 0) {
            // A removed card goes to the end of unselected; an id not found in selected changes
            // nothing and skips the refresh.
            unselected.add(selected.remove(index));
            refresh();
        }
    }

    @Override
    public void onCardAdded(HomeCardVo card) {
        int index = indexOf(unselected, card);
        if (index >= 0) {
            // An added card goes to the end of selected, which is its place in the order that save
            // sends.
            selected.add(unselected.remove(index));
            refresh();
        }
    }

    @Override
    public void onEditFinished() {
        // On success the result is RESULT_OK and the screen closes; on error it stays open with
        // the message and both lists as they were.
        showLoadingDialog();
        disposables.add(WorkCardRepository.getInstance()
                .saveOrgSceneAndType(WorkCache.buildHomeRequest(), WorkMapper.INSTANCE.vosToCards(selected), showType)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> {
                    dismissLoadingDialog();
                    setResult(RESULT_OK);
                    finish();
                }, error -> ErrorHandler.dispatchError(error, (code, msg) -> {
                    dismissLoadingDialog();
                    showMessage(msg);
                })));
    }
}
