/*
 * Shows the cover list fetched from the homepage repository in a vertical list whose rows can be
 * reordered by long-press dragging, then saves the new order. Loading fills coverList once on
 * create, and the adapter reads and swaps entries in that same list as rows are dragged, so the
 * list mirrors the screen. Pressing complete turns list positions into sort values and sends the
 * mapped list to the advert repository. On success it returns RESULT_OK to the caller and closes.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.qoffice.biz.advert.AdvertManageRepository;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.workmanager.model.CoverMapper;
import com.belrebex.qoffice.biz.work.workmanager.model.WorkCover;
import com.belrebex.sdcy.R;

import java.util.Collections;
import java.util.List;

public class WorkCoverSortActivity extends AppBaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Shared by the loader, the adapter and complete(); null until the first load succeeds.
     */
    private List<WorkCover> coverList;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Opened for a result so the caller learns through RESULT_OK that a new order was saved.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WorkCoverSortActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.btn_complete)
    void complete(View view) {
        // Sort values are rewritten from the current on-screen order: three covers dragged into
        // the order C, A, B get 0, 1 and 2 in that order.
        for (int i = 0; i < coverList.size(); i++) {
            WorkCover workCover = coverList.get(i);
            workCover.setSort(i);
        }

        // Only onSuccess is overridden here, so the toast, setResult and finish happen only after
        // the repository call completes without error.
        subscribeCompletable(AdvertManageRepository.getInstance().sortAdverts(CoverMapper.getInstance().vosToAces(coverList)), new RxPresenter.Callback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ToastUtils.showTextToast(WorkCoverSortActivity.this, "排序已生效");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        loadCovers();
    }

    private void loadCovers() {
        subscribeObservable(HomepageRepository.getInstance().getCoverList(), new RxPresenter.Callback2<List<WorkCover>>() {
            @Override
            public void onSuccess(List<WorkCover> covers) {
                // The list is stored even when empty, but the adapter and drag helper are attached
                // only when there is at least one cover.
                coverList = covers;
                if (CollectionUtils.isNotEmptyCollection(covers)) {
                    Adapter adapter = new Adapter();
                    mRvList.setLayoutManager(new LinearLayoutManager(WorkCoverSortActivity.this));
                    mRvList.setAdapter(adapter);
                    // Long-press dragging is switched on here, so holding any row starts a drag.
                    DragItemCallback dragItemCallback = new DragItemCallback(adapter) {
                        @Override
                        public boolean isLongPressDragEnabled() {
                            return true;
                        }
                    };
                    itemTouchHelper = new ItemTouchHelper(dragItemCallback);
                    itemTouchHelper.attachToRecyclerView(mRvList);
                }
            }
        });
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> implements ItemTouchAdapter {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            WorkCover vo = coverList.get(position);
            holder.bind(vo);
        }

        @Override
        public int getItemCount() {
            // Zero before the first load keeps the adapter from reading a null coverList.
            return coverList == null ? 0 : coverList.size();
        }

        @Override
        public boolean onItemMove(int from, int to) {
            // Swapping the backing list before notifyItemMoved keeps coverList in the order the
            // user sees, which complete() later turns into sort values.
            Collections.swap(coverList, from, to);
            notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but attachToRoot false, because
            // RecyclerView attaches the row itself.
            return new ViewHolder(LayoutInflater.from(WorkCoverSortActivity.this).inflate(R.layout.item_work_cover_sort, parent, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.sdv_banner)
            SimpleDraweeView sdvBanner;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.fi_drag)
            FontIcon fiDrag;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(WorkCover vo) {
                CommonUtils.setImagePath(sdvBanner, vo.getImgUrl());
                tvTitle.setText(vo.getTitle());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_cover_sort;
    }
}
