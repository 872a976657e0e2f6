/*
 * Shows the enterprise's cover list and lets the user add, edit, delete and reorder covers.
 * loadCovers fetches the list from HomepageRepository. It then either shows the empty state or has
 * showCovers rebuild the container with one inflated item per cover. Add, edit and sort open other
 * screens for a result, and onActivityResult reloads the list when any of them returns RESULT_OK.
 * Leaving by the back key or the back view always returns RESULT_OK to the caller.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.biz.work.workmanager.model.WorkCover;
import com.belrebex.sdcy.R;

import java.util.List;

public class WorkCoverListActivity extends AppBaseActivity {

    /**
     * Used for both adding and editing, so one reload check in onActivityResult covers both.
     */
    private static final int REQUEST_CODE_FOR_ADD = 1001;

    private static final int REQUEST_CODE_FOR_SORT = 1002;

    @BindView(R.id.btn_sort)
    TextView btnSort;

    @BindView(R.id.ttb_title)
    TitleTopBar ttbTitle;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.sv_root)
    ScrollView svRoot;

    @BindView(R.id.sv_empty)
    ScrollView svEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_cover_list;
    }

    private void showCovers(List<WorkCover> covers) {
        // Cleared first so each load replaces the items rather than appending to them.
        llContainer.removeAllViews();
        // Item width is the screen width less 30dp. For example, a 1080px screen at density 3
        // gives 1080 - 90 = 990px, and each item's height is then set from that width with the
        // ratio 2.64.
        int width = CommonUtils.getScreenWidth(this) - CommonUtils.dpToPxDefault(30);
        for (final WorkCover cover : covers) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_work_cover_list, llContainer, false);
            View rootView = itemView.findViewById(R.id.rl_root);
            CommonUtils.setViewHeightByRatio(rootView, width, 2.64F);
            SimpleDraweeView sdvBanner = itemView.findViewById(R.id.sdv_banner);
            CommonUtils.setImagePath(sdvBanner, cover.getImgUrl());
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setText(cover.getTitle());
            View llDesc = itemView.findViewById(R.id.ll_desc);
            // A start time of 0, or one already past, hides the scheduled-time line; only a future
            // start time shows it with the formatted date.
            if (cover.getStartTime() == 0 || cover.getStartTime() <= System.currentTimeMillis()) {
                llDesc.setVisibility(View.GONE);
            } else {
                llDesc.setVisibility(View.VISIBLE);
                TextView tvTimeDesc = itemView.findViewById(R.id.tv_time_desc);
                String startDate = DateUtils.formatDateTime(cover.getStartTime());
                tvTimeDesc.setText(getString(R.string.work_cover_time_desc, startDate));
            }
            // Each listener captures its own cover through the final loop variable.
            itemView.findViewById(R.id.fi_edit).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AddOrEditCoverActivity.launchForEdit(WorkCoverListActivity.this, cover, REQUEST_CODE_FOR_ADD);
                }
            });
            itemView.findViewById(R.id.fi_delete).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Deletion runs only after the user confirms in the dialog, and its completion
                    // goes to CoverListReloadCallback.
                    DialogUtils.showMessageWithCallback(WorkCoverListActivity.this,
                            getString(R.string.confirm_delete_cover), () -> subscribeCompletable(
                                    HomepageRepository.getInstance().deleteCover(cover.getId()),
                                    new CoverListReloadCallback(WorkCoverListActivity.this)));
                }
            });
            llContainer.addView(itemView);
        }
    }

    final void loadCovers() {
        subscribeObservable(HomepageRepository.getInstance().getCoverList(), new RxPresenter.Callback2<List<WorkCover>>() {
            @Override
            public void onSuccess(List<WorkCover> covers) {
                // An empty result switches to the empty state. Otherwise the sort button, title
                // and list are shown and the empty view is hidden.
                if (CollectionUtils.isEmptyCollection(covers)) {
                    showEmptyState();
                } else {
                    btnSort.setVisibility(View.VISIBLE);
                    ttbTitle.setTitle(getString(R.string.enterprise_cover));
                    svRoot.setVisibility(View.VISIBLE);
                    svEmpty.setVisibility(View.GONE);
                    showCovers(covers);
                }
            }
        });
    }

    /**
     * Hides the sort button and clears the title as well, since there is nothing to sort.
     */
    private void showEmptyState() {
        btnSort.setVisibility(View.GONE);
        ttbTitle.setTitle("");
        svRoot.setVisibility(View.GONE);
        svEmpty.setVisibility(View.VISIBLE);
    }

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, WorkCoverListActivity.class), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edits also return under REQUEST_CODE_FOR_ADD, so a finished edit reloads the list too; a
        // screen closed without RESULT_OK leaves the list as it is.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_FOR_ADD || requestCode == REQUEST_CODE_FOR_SORT)) {
            loadCovers();
        }

    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK, so the caller can refresh whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load; after this, reloads come only from onActivityResult.
        loadCovers();
    }

    @OnClick({R.id.ll_add, R.id.btn_sort, R.id.ll_empty_add, R.id.back})
    public void onViewClicked(View view) {
        // Both add views, the one in the list and the one in the empty state, open the same add
        // screen.
        switch (view.getId()) {
            case R.id.ll_add:
            case R.id.ll_empty_add:
                AddOrEditCoverActivity.launchForResult(this, REQUEST_CODE_FOR_ADD);
                break;
            case R.id.btn_sort:
                WorkCoverSortActivity.start(this, REQUEST_CODE_FOR_SORT);
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
        }

    }
}
