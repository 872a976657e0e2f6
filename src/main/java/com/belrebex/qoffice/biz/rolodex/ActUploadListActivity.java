/*
 * Shows card photos being uploaded for recognition and lets the user review, delete or submit
 * them. Paths from the starting intent become BCradInfo records in cardList, each with a random
 * uuid. A single path goes straight to the edit screen; several are uploaded one at a time by
 * recognizeFrom, and each result is stored in voMap under the card's uuid. After uploads and
 * deletions, refresh counts the cards with status upload_succeed to update the progress text and,
 * once all have succeeded, reveal the save-all footer. The activity posts EventRolodex events that
 * its own onEventMainThread also receives, so some list and map changes arrive through that
 * handler.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import app.core.service.locator.ServiceLocator;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.adapter.UploadCardAdapter;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.data.RolodexService;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * cardList and voMap are passed to UploadCardAdapter at creation. Each change to them is followed
 * by notifyDataSetChanged or refresh so that the list redraws.
 */
public class ActUploadListActivity extends SwipeBackActivity {
    private View finishedLayout;
    private ListView listView;
    private TextView processText;
    private UploadCardAdapter adapter;
    List<BCradInfo> cardList = new ArrayList<>();
    /**
     * Recognition results keyed by card uuid. A card with no entry has no upload outcome yet.
     */
    Map<String, RolodexInfoVo> voMap = new HashMap<>();
    /**
     * Set on the user's first touch scroll and never cleared. From then on, recognizeFrom no
     * longer auto-scrolls to the card being uploaded.
     */
    private boolean scrolled;

    private RolodexService repository;
    /**
     * Read from the intent in onCreate; orgId falls back to the current org and cardType to 0.
     */
    private long orgId;
    private int cardType;

    /**
     * Asks the repository to run manual recognition on every listed card. On success, each
     * matching voMap entry gets isIdentify and type set to 1 and the screen closes. On failure an
     * error toast is shown and the screen stays open. An empty list sends nothing.
     */
    private void saveAll(){
        if(CollectionUtils.isEmptyCollection(cardList)){
            return;
        }
        // The ids are fixed before the call, so onComplete marks exactly the cards that were sent
        // for recognition, even if cardList changes in the meantime.
        final List<String> cardIds = new ArrayList<>();
        for (BCradInfo bCradInfo : cardList) {
            cardIds.add(bCradInfo.getUuId());
        }
        io.reactivex.Completable completable = repository
                .requestArtificialRecognition(cardIds)
                .compose(RxSchedulers.applyIoCompletable());
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                for(String cardId : cardIds) {
                    // Ids with no voMap entry are skipped, because there is no result object to
                    // mark.
                    if(voMap.containsKey(cardId)) {
                        voMap.get(cardId).setIsIdentify(1);
                        voMap.get(cardId).setType(1);
                    }
                }
                adapter.notifyDataSetChanged();
                ToastUtils.showActivityToast(ActUploadListActivity.this,R.layout.toast_cloud);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(ActUploadListActivity.this, msg));
            }
        };
        completable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * EventBus calls this on the main thread for every EventRolodex, including those this activity
     * posts itself. Each field is handled independently, so one event can both append a result and
     * replace a card, as the events from recognizeFrom do.
     */
    public void onEventMainThread(EventRolodex event){
        if(event.appendRolodex!=null){
            voMap.put(event.appendRolodex.getCardId(),event.appendRolodex);
        }
        if(event.editCardInfo!=null){
            for (int i = 0;i<cardList.size();i++){
                // Replaces the card with the matching uuid by the event's object, keeping its
                // position.
                if(event.editCardInfo.getUuId().equals(cardList.get(i).getUuId())){
                    cardList.set(i,event.editCardInfo);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        if(!TextUtils.isEmpty(event.deleteCardId)){
            // Scans from the end and removes only the first match. If deleteCard has already
            // removed the card, nothing changes, but the screen still closes when the list is
            // empty.
            for (int i = cardList.size()-1;i>=0;i--){
                if(event.deleteCardId.equals(cardList.get(i).getUuId())){
                    cardList.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            if(CollectionUtils.isEmptyCollection(cardList)){
                finish();
            }
        }

        if(event.editRolodex!=null){
            voMap.put(event.editRolodex.getCardId(), RolodexInfoHelper.toVo(event.editRolodex));
            adapter.notifyDataSetChanged();
        }

        // Marks a card as sent to cloud recognition the same way saveAll does; ids not in voMap
        // are ignored.
        if(!TextUtils.isEmpty(event.cloudCardId) && voMap.containsKey(event.cloudCardId)) {
            voMap.get(event.cloudCardId).setIsIdentify(1);
            voMap.get(event.cloudCardId).setType(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cards whose status is upload_succeed or identified_failed are deleted through the remote
     * repository under a loading dialog. Any other status is deleted only locally. The status must
     * be non-null for the equals calls.
     */
    private void deleteCard(final BCradInfo bCradInfo,final boolean isShowToast){
        if(bCradInfo.getStatus().equals(UploadState.upload_succeed.toString()) || bCradInfo.getStatus().equals(UploadState.identified_failed.toString())){
            Observable<Object> observable = repository.deleteCardInfo(bCradInfo)
                    .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                            showLoadingDialog();
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            hideProgressDialog();
                        }
                    });
            io.reactivex.observers.DisposableObserver<Object> observer = new io.reactivex.observers.DisposableObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    if(isShowToast) {
                        ToastUtils.showResToast(ActUploadListActivity.this, R.string.delete_success);
                    }
                    // The removal inside the for-each is followed at once by break, so the
                    // iterator never advances after the change.
                    for (BCradInfo info : cardList) {
                        if (info.getUuId().equals(bCradInfo.getUuId())) {
                            cardList.remove(info);
                            break;
                        }
                    }

                    // This activity also receives the delete event, but by then the card is
                    // already gone from cardList.
                    EventRolodex event = new EventRolodex();
                    event.deleteCardId = bCradInfo.getUuId();
                    EventBus.getDefault().post(event);

                    refresh();
                    if(CollectionUtils.isEmptyCollection(cardList)){
                        finish();
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // With isShowToast false, as in discardAll, a failed remote delete is silent
                    // and the card stays in the list.
                    if(isShowToast) {
                        ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(ActUploadListActivity.this, msg));
                    }
                }
            };
            observable.subscribeWith(observer);
            disposables.add(observer);
        }else{
            // In this branch the card leaves cardList only through this activity's own
            // onEventMainThread handling deleteCardId, which may also finish the screen. Posting
            // on the main thread runs that handler before post returns.
            EventRolodex event = new EventRolodex();
            event.deleteCardId = bCradInfo.getUuId();
            EventBus.getDefault().post(event);
            ServiceLocator.getInstance().getRolodexRepository().deleteCard(bCradInfo);
            ToastUtils.showResToast(this,R.string.delete_success);
            refresh();
        }
    }

    /**
     * Deletes every card without success toasts. The loop counts down because local deletions
     * shrink cardList at once through the event handler. Example: with three local cards, deleting
     * index 2, then 1, then 0 always addresses an element that still exists, while counting up
     * would skip cards.
     */
    private void discardAll(){
        for (int i = cardList.size()-1;i>=0;i--) {
            deleteCard(cardList.get(i),false);
        }
    }

    /**
     * Null or empty path arrays add nothing.
     */
    private void addPaths(String[] paths, long groupId) {
        if(paths != null && paths.length>0) {
            addCards(paths, groupId,true);
        }
    }

    private void showItemMenu(final BCradInfo bCradInfo){
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(R.string.rolodex_delete_title);
        commonDialog.setDescText(getString(R.string.rolodex_delete_content));
        commonDialog.setConfirmListener(() -> deleteCard(bCradInfo,true));
        commonDialog.show();
    }

    /**
     * Only the first entry of the rolodex_delete array leads to deletion, and only after the
     * confirmation from showItemMenu. Any click closes this list.
     */
    private void showLongClickMenu(final BCradInfo bCradInfo){
        final ListDialog listDialog = new ListDialog(this, getResources().getStringArray(R.array.rolodex_delete));
        listDialog.setItemClickListener((parent, view, position, id) -> {
            if(position == 0) {
                showItemMenu(bCradInfo);
            }
            listDialog.dismiss();
        });
        listDialog.show();
    }

    public static void start(Context context){
        Intent intent = new Intent(context,ActUploadListActivity.class);
        context.startActivity(intent);
    }

    /**
     * onCreate reads these extras back under the same keys. paths travels as a String array;
     * groupId, orgId and cardType travel as primitives.
     */
    public static void startWithPaths(Context context,String[] paths,long groupId,long orgId,int cardType){
        Intent intent = new Intent(context,ActUploadListActivity.class);
        intent.putExtra("paths",paths);
        intent.putExtra("groupId",groupId);
        intent.putExtra("orgId",orgId);
        intent.putExtra("cardType",cardType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any card is added, so the events posted by uploads reach this
        // activity's handler.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_act_upload_list);
        finishedLayout = findViewById(R.id.card_finished_layout);
        finishedLayout.setVisibility(View.GONE);
        processText = (TextView) findViewById(R.id.tv_process);
        processText.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.upload_list);
        adapter = new UploadCardAdapter(this, cardList, voMap);
        listView.setAdapter(adapter);

        final String[] paths = (String[]) getIntent().getSerializableExtra("paths");
        final long groupId = getIntent().getLongExtra("groupId", -1);
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        cardType = getIntent().getIntExtra("cardType", 0);
        repository = AppDataManager.getInstance().getRolodexSource();

        initBackButton();
        ((TextView)(findViewById(R.id.tvTitle))).setText(R.string.card_list);

        if(paths != null){
            addPaths(paths,groupId);
            // a single card goes straight to the edit screen
            if(paths.length==1){
                return;
            }
        }

        // Shows zero out of the cards added, e.g. 0/3 for three paths. Later refresh calls
        // overwrite it with the real count.
        processText.setText(getString(R.string.rolodex_recognize_processing)+"0/"+cardList.size());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A card opens the editor once it has a voMap entry or its upload has failed. Cards
            // still waiting ignore clicks.
            if(voMap.containsKey(cardList.get(position).getUuId()) || cardList.get(position).getStatus().equals(UploadState.upload_failed.toString())) {
                ActCardEditActivity.startWithRolodex(this, voMap.get(cardList.get(position).getUuId()));
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && !scrolled) {
                    scrolled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            BCradInfo bCradInfo = cardList.get(position);
            showLongClickMenu(bCradInfo);
            return true;
        });

        // Save-all stays disabled until refresh sees that every card has succeeded. Its click only
        // shows a toast and closes the screen.
        findViewById(R.id.btn_save_all).setEnabled(false);
        findViewById(R.id.btn_save_all).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showToastRes(R.string.rolodex_save_success);
                finish();
            }
        });

    }

    // Uploads the cards one after another, starting at index
    private void recognizeFrom(final int index,final boolean isNeedSave){
        // Stops once index reaches the end of cardList. Each upload's success or failure calls
        // back in with nextIndex, so only one upload runs at a time.
        if(index<cardList.size()){
            final BCradInfo bCradInfo = cardList.get(index);
            if(!scrolled){
                // Auto-scrolls only while the user has not scrolled, and only when the card sits
                // at or past the last visible row. smoothScrollToPosition is called only on KitKat
                // and later.
                if(listView.getLastVisiblePosition()<=index) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        listView.smoothScrollToPosition(index);
                    }
                }
            }
            Observable<String> observable = repository.uploadCard(bCradInfo,orgId,cardType,isNeedSave);
            io.reactivex.observers.DisposableObserver<String> observer = new io.reactivex.observers.DisposableObserver<String>() {
                @Override
                public void onNext(String place) {
                    // The result JSON is parsed into a new RolodexInfoVo keyed by the card uuid,
                    // with the card photo as the head image.
                    RolodexInfoVo rolodexInfo = new RolodexInfoVo();
                    rolodexInfo.setCardId(bCradInfo.getUuId());
                    rolodexInfo.setInfoFromJson(place);
                    rolodexInfo.setHeadImagePath(bCradInfo.getPicPath());

                    voMap.put(bCradInfo.getUuId(), rolodexInfo);

                    // In this activity's own handler, the event appends the result and replaces
                    // the card. It also carries newRolodex from RolodexInfoHelper.toDbInfo, which
                    // that handler does not read.
                    EventRolodex eventRolodex = new EventRolodex();
                    eventRolodex.appendRolodex = rolodexInfo;
                    eventRolodex.editCardInfo = bCradInfo;
                    eventRolodex.newRolodex = RolodexInfoHelper.toDbInfo(rolodexInfo);
                    EventBus.getDefault().post(eventRolodex);
                    refresh();
                    recognizeFrom(nextIndex(bCradInfo, index), isNeedSave);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the card still gets a voMap entry, without parsed data, so it
                    // stays clickable; it is marked upload_failed. The chain then moves on rather
                    // than stopping.
                    RolodexInfoVo rolodexInfo = new RolodexInfoVo();
                    rolodexInfo.setCardId(bCradInfo.getUuId());
                    rolodexInfo.setHeadImagePath(bCradInfo.getPicPath());
                    voMap.put(bCradInfo.getUuId(), rolodexInfo);
                    bCradInfo.setStatus(UploadState.upload_failed.toString());
                    refresh();
                    recognizeFrom(nextIndex(bCradInfo, index), isNeedSave);
                }
            };
            observable.subscribeWith(observer);
            disposables.add(observer);
        }
    }

    // Index after the card's current position; if the card was removed, its old index.
    private int nextIndex(BCradInfo bCradInfo, int index){
        // Example: cards A, B, C, with B uploading at index 1. If B is still present, indexOf
        // gives 1 and the next index is 2 (C). If B was deleted, the list is A, C; indexOf gives
        // -1, and index 1 now holds C.
        int current = cardList.indexOf(bCradInfo);
        return current >= 0 ? current + 1 : index;
    }

    /**
     * Each path becomes a new card: random uuid, current user, current time formatted by
     * DateUtils, empty ecid and account, unread, the given group, status waiting. If cardList then
     * holds exactly one card, it goes to the edit screen and this screen closes. Otherwise
     * uploading starts from index 0.
     */
    private void addCards(String[] paths,long groupId,boolean isNeedSave){
        for (int i = 0; i < paths.length; ++i) {
            String path = paths[i];
            BCradInfo bCradInfo = new BCradInfo();
            String uuid = UUID.randomUUID().toString();
            bCradInfo.setUserId(AccountManager.getInstance().getUserId());
            bCradInfo.setUuId(uuid);
            bCradInfo.setPicPath(path);
            bCradInfo.setDate(DateUtils.formatDate(new Date().getTime()));
            bCradInfo.setEcid("");
            bCradInfo.setAccount("");
            bCradInfo.setHasReaded(false);
            bCradInfo.setGroupId(groupId);
            bCradInfo.setStatus(UploadState.waiting.toString());
            cardList.add(bCradInfo);
        }
        if(cardList.size()==1){
            ActCardEditActivity.startWithCard(this, cardList.get(0));
            finish();
        }else {
            recognizeFrom(0, isNeedSave);
            refresh();
        }
    }

    /**
     * Counts cards with status upload_succeed against the list size. Example: 2 of 3 shows the
     * processing text with 2/3; 3 of 3 hides it, enables save-all and shows the finished layout.
     * An empty list also takes the finished branch, since 0 is not less than 0.
     */
    private void refresh(){
        // Returns early once isActivityFinished() is true, so no views are touched.
        if(isActivityFinished()){
            return;
        }
        int finished = 0;
        if(cardList.size()>0){
            for (BCradInfo bCradInfo : cardList) {
                if(bCradInfo.getStatus().equals(UploadState.upload_succeed.toString())){
                    finished++;
                }
            }
        }
        if(finished<cardList.size()){
            finishedLayout.setVisibility(View.GONE);
            processText.setVisibility(View.VISIBLE);
            processText.setText(getString(R.string.rolodex_recognize_processing)+finished+"/"+cardList.size());
        }else{
            processText.setVisibility(View.GONE);
            (findViewById(R.id.btn_save_all)).setEnabled(true);
            finishedLayout.setVisibility(View.VISIBLE);
            // The footer is added only once; later refreshes in the finished state find it already
            // present. Clicking it runs saveAll.
            if(listView.getFooterViewsCount()==0) {
                View footerItem = LayoutInflater.from(this).inflate(R.layout.item_upload_crad_footer,null,false);
                listView.addFooterView(footerItem);
                listView.setFooterDividersEnabled(true);
                footerItem.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        saveAll();
                    }
                });
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    private void showDialog(){
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(R.string.edit_menu_title);
        commonDialog.setDescText(getString(R.string.rolodex_quit_list_content));
        // Confirming discards all cards. The screen closes through the delete paths once cardList
        // is empty.
        commonDialog.setConfirmListener(() -> discardAll());
        commonDialog.setCancelText(getString(R.string.rolodex_quit_edit_cancel));
        commonDialog.setConfirmText(getString(R.string.rolodex_quit_edit_confirm));
        commonDialog.show();
    }
}
