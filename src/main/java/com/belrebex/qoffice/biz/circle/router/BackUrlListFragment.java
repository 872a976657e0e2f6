/*
 * Shows a pull-to-refresh, load-more list of cover likes or cover comments, chosen by an int type
 * in the fragment arguments, and lets the user clear the list after confirming. The type is read
 * in onCreate. It then drives the title, the empty-state text, the dialog text and the
 * BackUrlCommentPresenter built for it. The presenter pushes pages back through showComments,
 * onLoadFinished and onDeleteSuccess, and an adapter observer keeps the clear button enabled only
 * while the adapter reports items.
 */
package com.belrebex.qoffice.biz.circle.router;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.circle.adapter.DataBindingAdapter;
import com.belrebex.qoffice.biz.circle.model.BackUrlCommentVo;
import com.belrebex.qoffice.biz.circle.presenter.BackUrlCommentPresenter;
import com.belrebex.qoffice.biz.circle.presenter.BackUrlCommentView;
import com.belrebex.qoffice.common.CommonActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class BackUrlListFragment
        extends BaseFragment<BackUrlCommentPresenter>
        implements BackUrlCommentView {

    private DataBindingAdapter<BackUrlCommentVo> adapter;
    /**
     * A value of 1 selects the likes title and empty text, and any other value selects the comment
     * ones, whereas the dialog text tests for 2. The field stays 1 when the fragment has no
     * arguments.
     */
    private int type = 1;
    private SwipeRefreshLayout refreshLayout;

    public BackUrlListFragment() {
        super(R.layout.fragment_circle_status_list);
    }

    /**
     * The clicked view is not used; the parameter exists so this method can serve as the click
     * listener reference. Confirming asks the presenter to delete the entries of the current type.
     */
    private void confirmClearCover(View view) {
        CommonDialog dialog = new CommonDialog(getBaseActivity());
        dialog.setDescText(type == 2 ? "确定清空封面评论？" : "确定清空封面点赞？");
        dialog.setConfirmListener(() -> {
            getPresenter().deleteBackUrlComment(type);
        });

        dialog.show();
    }

    public static void start(Context context, int type) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        CommonActivity.startFragment(context, BackUrlListFragment.class, extras);
    }

    @Override
    public BackUrlCommentPresenter createPresenter() {
        // The presenter gets whatever value type holds when it is created, so it sees the argument
        // only if it is created after onCreate has run.
        return new BackUrlCommentPresenter(type);
    }

    @Override
    public void onDeleteSuccess() {
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void onLoadFinished(boolean hasMore) {
        // Stops both spinners and calls notifyDataSetChanged. That reaches onChanged in the
        // observer, which re-checks the clear button.
        adapter.setLoadingMore(false);
        refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showComments(boolean refresh, List<BackUrlCommentVo> items) {
        adapter.setLoadingMore(false);
        refreshLayout.setRefreshing(false);
        // A refresh replaces the list, while a later page is appended to it.
        if (refresh) {
            adapter.setItems(items);
        } else {
            adapter.appendItems(items);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            // When the key is missing, getInt returns 0 rather than keeping the default of 1.
            this.type = args.getInt("type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleTopBar titleTopBar = view.findViewById(R.id.title_top_bar);
        titleTopBar.setTitle(type == 1 ? R.string.circle_back_url_like_title : R.string.circle_back_url_comment_title);

        View rightView = view.findViewById(R.id.right_tv);

        rightView.setOnClickListener(this::confirmClearCover);

        DataBindingAdapter.ViewTypeInfo viewTypeInfo = new DataBindingAdapter.ViewTypeInfo(
                R.drawable.empty_box, type == 1 ? "暂无点赞哟～" : "暂无评论哟～");

        // The adapter calls presenter.loadMore whenever it needs the next page.
        adapter = new DataBindingAdapter<>(viewTypeInfo, presenter::loadMore);

        refreshLayout = view.findViewById(R.id.swipeRefresh);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh resets the no-more-data flag, so paging can resume once the first
            // page reloads.
            adapter.setLoadingMore(true);
            adapter.setNoMoreData(false);
            getPresenter().refresh();
        });

        recyclerView.setAdapter(adapter);

        getPresenter().refresh();

        // The observer is registered after the first refresh call, so the button state is first
        // set on the first adapter change, not at creation.
        adapter.registerAdapterDataObserver(new AdapterChangeObserver() {
            @Override
            void onDataChanged() {
                rightView.setEnabled(adapter.getItemCount() > 0);
            }
        });
    }

    /**
     * Funnels every AdapterDataObserver callback into one onDataChanged, so subclasses react the
     * same way to inserts, removals, moves and full changes.
     */
    private abstract static class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        abstract void onDataChanged();

    }
}
