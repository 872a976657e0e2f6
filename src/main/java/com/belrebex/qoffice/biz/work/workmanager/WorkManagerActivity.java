/*
 * Builds and shows the work manager list: a notice switch row, a custom-advert flag row, then rows
 * for common, organisation and scene cards. loadData zips the tab-edit request with the
 * custom-advert check, and buildItems turns both into typed ManagerListData rows kept in items and
 * handed to the adapter. The adapter calls back through setNoticeSwitch, which saves the choice on
 * the server and in preferences, or reverts the row on failure. An update event that asks for it
 * reloads the list without the loading dialog, and RESULT_OK on request 1001 refreshes only the
 * advert flag rows.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventCustomize;
import com.belrebex.core.eventbus.EventUpdateWorkManager;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.WorkTabEditATO;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.homepage.WorkCardRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.workmanager.listadapter.WorkManagerAdapter;
import com.belrebex.qoffice.biz.work.workmanager.model.ManagerListData;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkManagerActivity extends AppBaseActivity implements NoticeSwitchListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private WorkManagerAdapter adapter;
    /**
     * Rows currently shown; replaced on each successful load and indexed by position when single
     * rows are updated.
     */
    private List<ManagerListData> items;
    /**
     * Filled with organisation card names on each build and emptied on destroy; being static, it
     * is shared by every instance.
     */
    public static Set<String> selectedCardNames = new HashSet<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, WorkManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setNoticeSwitch(final boolean processSysMsg) {
        showLoading();
        disposables.add(
                WorkCardRepository.getInstance()
                        .setAnnounceOpen(WorkCache.buildHomeRequest(), processSysMsg)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(o -> {
                            hideLoading();
                            // On success the choice is saved under notice_switch so the next
                            // buildItems shows it, and an EventUpdateWorkManager built with false
                            // is posted.
                            PrefsHelper.getInstance().putBoolean2("notice_switch", processSysMsg);
                            EventBus.getDefault().post(new EventUpdateWorkManager(false));
                        }, throwable -> {
                            hideLoading();
                            ErrorHandler.dispatchError(throwable, (integer, msg) -> showMessage(msg));
                            // Roll the switch item back to its previous state
                            int size = items.size();
                            // Only the first row of type 1 is reset, to the opposite of the
                            // requested state; if items holds no such row, nothing changes.
                            for (int i = 0; i < size; i++) {
                                ManagerListData listData = items.get(i);
                                if (listData.getType() == 1) {
                                    listData.setData(!processSysMsg);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        })
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Only the flag is fetched again rather than the whole list; every row of type
                    // 11 gets the new value and is redrawn.
                    subscribeObservable(HomepageRepository.getInstance().hasCustomAdvert(), new RxPresenter.Callback2<Boolean>() {
                        @Override
                        public void onSuccess(Boolean open) {
                            int size = items.size();
                            for (int i = 0; i < size; i++) {
                                ManagerListData listData = items.get(i);
                                if (listData.getType() == 11) {
                                    listData.setData(open);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    });
                    // Posted at once, without waiting for the advert check to finish.
                    EventBus.getDefault().post(new EventCustomize());
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it, update events would never reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initBackButton();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkManagerAdapter(new ArrayList<ManagerListData>(), this, this);
        mRvList.setAdapter(adapter);
        loadData(true);
        DotClickReporter.report(EventIds.WORK_MANAGER_PAGE);
    }

    /**
     * Runs on the main thread for each posted EventUpdateWorkManager; only events asking for an
     * update trigger a reload, and that reload shows no loading dialog.
     */
    public void onEventMainThread(EventUpdateWorkManager event) {
        if (event.isUpdateManager()) {
            loadData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the static set here keeps stale card names from outliving the screen.
        selectedCardNames.clear();
    }

    private void loadData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        Observable<WorkTabEditATO> editObservable =
                WorkCardRepository.getInstance().loadWorkTabEdit(WorkCache.buildHomeRequest());
        Observable<Boolean> customObservable = HomepageRepository.getInstance().hasCustomAdvert();
        // zip pairs one value from each source, so the list is built only when both the tab edit
        // data and the advert flag have arrived; an error from either source ends the zipped
        // stream with that error.
        Observable<Pair<WorkTabEditATO, Boolean>> observable = Observable.zip(editObservable,
                customObservable, new BiFunction<WorkTabEditATO, Boolean, Pair<WorkTabEditATO, Boolean>>() {
                    @Override
                    public Pair<WorkTabEditATO, Boolean> apply(WorkTabEditATO workTabEditATO, Boolean customed) throws Exception {
                        return new Pair<>(workTabEditATO, customed);
                    }
                });
        subscribeObservableWithOptions(observable, new RxPresenter.Callback2<Pair<WorkTabEditATO, Boolean>>() {
            @Override
            public void onSuccess(Pair<WorkTabEditATO, Boolean> workTabEditATOBooleanPair) {
                items = buildItems(workTabEditATOBooleanPair.first, workTabEditATOBooleanPair.second);
                adapter.setItems(items);
            }

            @Override
            public void onError2(Throwable error) {
                // A failed load shows the message and closes the screen rather than leaving an
                // empty list.
                ErrorHandler.dispatchError(error, (state, message) -> showMessage(message));
                finish();
            }
        }, true);
    }

    /**
     * 构建列表数据
     */
    private List<ManagerListData> buildItems(WorkTabEditATO tabEditATO, boolean customed) {
        // Rows are appended in a fixed order, so the notice switch row is always at index 0 and
        // the advert flag row at index 1.
        List<ManagerListData> items = new ArrayList<>();
        // 消息通知
        boolean notice = PrefsHelper.getInstance().getBooleanWithDefault("notice_switch", true);
        // The switch defaults to on when no choice has been stored yet.
        items.add(new ManagerListData(notice, 1));


        items.add(new ManagerListData(customed, 11));

        // 常用功能
        List<CardATO> commonUtils = tabEditATO.getCommonUtils();
        // Common cards add one type 2 row each plus a closing type 5 row; when the list is empty,
        // this section adds nothing.
        if (!CollectionUtils.isEmpty(commonUtils)) {
            for (CardATO commonUtil : commonUtils) {
                HomeCardVo homeCardVo = WorkMapper.INSTANCE.aceToVo(commonUtil);
                items.add(new ManagerListData(homeCardVo, 2));
            }
            items.add(new ManagerListData(5));
        }

        // 企业应用
        List<CardATO> orgCards = tabEditATO.getOrgCards();
        // Cleared before refilling so names from an earlier load do not linger after cards are
        // removed.
        selectedCardNames.clear();
        // An empty organisation list gives a single type 9 row; otherwise a type 6 row, card rows
        // with type 7 rows only between neighbours, and a type 5 row. Three cards give the types
        // 6, 3, 7, 3, 7, 3, 5.
        if (CollectionUtils.isEmpty(orgCards)) {
            items.add(new ManagerListData(9));
        } else {
            items.add(new ManagerListData(6));
            for (int i = 0; i < orgCards.size(); i++) {
                CardATO card = orgCards.get(i);
                HomeCardVo homeCardVo = WorkMapper.INSTANCE.aceToVo(card);
                items.add(new ManagerListData(homeCardVo, 3));
                if (i + 1 < orgCards.size()) {
                    items.add(new ManagerListData(7));
                }
                selectedCardNames.add(homeCardVo.getName());
            }
            items.add(new ManagerListData(5));
        }

        // 场景应用
        List<CardATO> sceneCards = tabEditATO.getSceneCards();
        // Scene cards follow the same pattern with types 10, 8, 4 and 7, but no closing type 5 row
        // is added.
        if (CollectionUtils.isEmpty(sceneCards)) {
            items.add(new ManagerListData(10));
        } else {
            items.add(new ManagerListData(8));
            for (int i = 0; i < sceneCards.size(); i++) {
                CardATO card = sceneCards.get(i);
                HomeCardVo homeCardVo = WorkMapper.INSTANCE.aceToVo(card);
                items.add(new ManagerListData(homeCardVo, 4));

                if (i + 1 < sceneCards.size()) {
                    items.add(new ManagerListData(7));
                }
            }
        }
        return items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_manager;
    }
}
