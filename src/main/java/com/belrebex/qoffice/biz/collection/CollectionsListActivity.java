/*
 * Lists saved collection items, first from the local cache and then page by page from the remote
 * source as the user scrolls. onCreate builds the adapter over the shared collections list and
 * calls loadAll. onCollectionsLoaded appends the cached items and requests page 0, and each
 * load-more asks for the page after the last item's collect time. Items are removed after the
 * presenter's delete callback or when a result with request code 10001 carries a "delete" id. An
 * EventAddCollection from EventBus inserts a new item at the top unless one with the same unique
 * id is already listed.
 */
package com.belrebex.qoffice.biz.collection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.core.eventbus.EventAddCollection;
import com.belrebex.qoffice.biz.collection.adapter.CollectionsAdapter;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.sdcy.R;

import app.support.voice.VoiceManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectionsListActivity extends SwipeBackActivity implements CollectionView{

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;

    private CollectionsAdapter adapter;
    /**
     * The adapter gets this same list instance, so changes here are what it shows once notified.
     */
    private List<CollectionVo> collections = new ArrayList<>();
    private CollectionPresenter presenter;
    /**
     * Removed before each add so the recycler view never holds it twice; removed outright when a
     * page comes back empty.
     */
    private ColorDividerDecoration itemDecoration;

    public static void start (Context context){
        Intent intent = new Intent(context, CollectionsListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The filter extras are read in onCreate and passed to the adapter; the caller receives the
     * result for requestCode.
     */
    public static void startWithFilter(Activity activity, String content, int searchType, String name , int requestCode){
        Intent intent = new Intent(activity,CollectionsListActivity.class);
        intent.putExtra("cid", content);
        intent.putExtra("type",searchType);
        intent.putExtra("name",name);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Page 0 arrives with clean set, so the cached rows added by onCollectionsLoaded are cleared
     * and replaced by the first remote page.
     */
    @Override
    public void onCollectionListLoaded(CollectionListVo collectionListVo, boolean clean) {
        if(clean){
            collections.clear();
        }
        if(!CollectionUtils.isEmptyCollection(collectionListVo.list)){
            collections.addAll(collectionListVo.list);
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
        }else{
            recyclerView.removeItemDecoration(itemDecoration);
        }

        // isEnd goes to the recycler's loading flag and its negation to the footer, so the footer
        // spinner is off once the last page has arrived.
        recyclerView.setLoading(collectionListVo.isEnd);
        adapter.setFooterLoading(!collectionListVo.isEnd);
    }

    @Override
    public void onCollectionsLoaded(List<CollectionVo> collectionVos) {
        if(!CollectionUtils.isEmptyCollection(collectionVos)){
            collections.addAll(collectionVos);
        }
        // The cache read has finished, so the footer is turned off before the first remote page is
        // requested.
        adapter.setFooterLoading(false);
        presenter.loadPage(0);
    }

    @Override
    public void onCollectionDeleted(CollectionVo vo) {
        // indexOf depends on CollectionVo equality and is read before the removal, so
        // notifyItemRemoved gets the row's old index.
        int position = collections.indexOf(vo);
        collections.remove(vo);
        adapter.notifyItemRemoved(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 10001 is handled; the detail screen always attaches
        // data when it sets RESULT_OK.
        if(resultCode == RESULT_OK && requestCode == 10001){
            String id = data.getStringExtra("delete");
            if(!TextUtils.isEmpty(id)){
                int position = -1;
                // The loop keeps the last match; with unique ids there is at most one.
                for(int i = 0; i < collections.size(); i++){
                    if(id.equals(collections.get(i).getUniqueId())){
                        position = i;
                    }
                }
                if(position > -1){
                    collections.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        hideSoftInput();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CollectionPresenter(this);
        String cid = getIntent().getStringExtra("cid");
        int type = getIntent().getIntExtra("type",0);
        String name = getIntent().getStringExtra("name");
        titleTv.setText(R.string.collection);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionsAdapter(this, collections, presenter,cid,type,name);
        recyclerView.setAdapter(adapter);
        itemDecoration = new ColorDividerDecoration(this,LinearLayout.VERTICAL,CommonUtils.dipToPx(this,10f),getResources().getColor(R.color.c_gray2));

        // Loads more only when rows exist, using the last row's collect time as the page cursor
        // for loadPage.
        recyclerView.setLoadMoreListener(() -> {
            if (collections.size() > 0){
                long time = collections.get(collections.size() - 1).getCollectTime();
                presenter.loadPage(time);
            }
        });

        // Registered before loadAll and unregistered in onDestroy, so events are received only
        // while the screen exists.
        EventBus.getDefault().register(this);

        presenter.loadAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this method on the main thread because of its onEventMainThread name. The
     * match is by unique id, so an item already listed is not added twice.
     */
    public void onEventMainThread(EventAddCollection event) {
        boolean contain = false;
        for (CollectionVo vo:collections) {
            if(vo.getUniqueId().equals(event.collectionVo.getUniqueId())){
                contain = true;
            }
        }
        if(!contain){
            collections.add(0,event.collectionVo);
            if (adapter != null)
                adapter.notifyItemInserted(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback started from a list row when the screen leaves the foreground.
        VoiceManager.getInstance().stopPlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_list;
    }
}
