/*
 * Shows a cloud-doc card made of a header link that opens the disk index and a horizontal list of
 * recent files. Tapping a file opens its download screen. The inner Adapter reads the holder's
 * recentFiles field directly, so updateData swaps that list and then refreshes the whole adapter.
 * The header's highlighted look depends on a cached boolean flag, which any header tap turns off
 * for good.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.index.NewDiskIndexNewActivity;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.work.WorkHomeView;
import com.belrebex.qoffice.biz.work.model.WorkCloudDoc;
import com.belrebex.sdcy.R;

import java.util.List;

public class CloudDocHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_scan_cloud_doc)
    LinearLayout llScanCloudDoc;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private Activity activity;
    private Adapter adapter;

    /**
     * Shared with Adapter. It stays null until updateData runs, and while null the list shows no
     * items at all.
     */
    private List<RecentFileInfo> recentFiles;
    private WorkHomeView callback;

    public CloudDocHolder(View itemView, Activity activity, WorkHomeView callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.callback = callback;

        // With no stored flag the header starts highlighted. The value is read once here and
        // captured by the click listener.
        final boolean isLight = PrefsHelper.getCache().getBoolean("isCloudDocLight", true);

        // Once the flag is false, the description gets the alternate label and gray color right at
        // construction.
        if (!isLight) {
            tvDesc.setText("查看全部");
            tvDesc.setTextColor(this.activity.getResources().getColor(R.color.c_gray4));
        }

        llScanCloudDoc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NewDiskIndexNewActivity.start(CloudDocHolder.this.activity);
                // The flag is cleared on every tap, but the on-screen change is only scheduled
                // when this holder started highlighted.
                PrefsHelper.getCache().putBoolean("isCloudDocLight", false);
                if (isLight) {
                    // The label changes 1000 ms after the disk index is launched. The null check
                    // covers tvDesc being cleared by unbind before the delay ends.
                    ThreadUtils.postDelayed(() -> {
                        if (tvDesc != null) {
                            tvDesc.setText("查看全部");
                            tvDesc.setTextColor(CloudDocHolder.this.activity.getResources().getColor(R.color.c_gray4));
                        }
                    }, 1000L);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new Adapter();
        rvList.setAdapter(adapter);
    }

    public void updateData(WorkCloudDoc cloudDoc) {
        // The full refresh rebinds every row, including the placeholder.
        recentFiles = cloudDoc.getRecentFileInfoList();
        adapter.notifyDataSetChanged();
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // One extra slot is kept for the placeholder at position 0, so 3 files give 4 items. A
            // null list gives 0, so not even the placeholder shows, while an empty list gives 1.
            return recentFiles == null ? 0 : recentFiles.size() + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CloudDocHolder.Adapter.ViewHolder) {
                CloudDocHolder.Adapter.ViewHolder viewHolder = (CloudDocHolder.Adapter.ViewHolder) holder;
                // File rows sit one position after their list index, so position 1 shows
                // recentFiles.get(0).
                viewHolder.bindFile(recentFiles.get(position - 1));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 2 means a file row. Any other type gets the placeholder view in an anonymous
            // holder that is never bound.
            if (viewType == 2) {
                return new CloudDocHolder.Adapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_cloud_doc_item, parent, false));
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_work_doc_placeholder, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }
        }

        // position 0 is a leading placeholder, the files follow it
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            }
            return 2;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(butterknife.R.id.icon)
            FileIcon icon;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_size)
            TextView tvSize;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindFile(final RecentFileInfo file) {
                FileIconUtils.setFileIcon(icon, file.getName(), "");
                tvName.setText(file.getName());
                tvSize.setText(FileHelper.formatFileSize(file.getFileSize()));

                itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Opens the file with request code 1000, then marks the recent files dirty
                        // on the callback when one was given.
                        DownloadFileActivity.startForResultFromShare(activity, file.getOrgId(), file.getShareType(),
                                file.getShareId(), file, 1000);
                        if(callback != null){
                            callback.markRecentFilesDirty();
                        }
                    }
                });
            }
        }
    }
}
