/*
 * Lists the files in the app's PDF directory and lets the user open or delete them. onCreate
 * registers with EventBus and loads the list once; a CropperEvent posted while the screen is alive
 * finishes it, and onDestroy unregisters. Files whose name contains "shamo123.pdf" are left out,
 * and an empty result shows the empty layout instead of the list. Tapping a row opens the file in
 * DownloadFileActivity, and a long press asks for confirmation before deleting it and dropping it
 * from the adapter.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.eventbus.CropperEvent;
import com.belrebex.core.widget.xrecyclerview.BaseRecyclerAdapter;
import com.belrebex.core.widget.xrecyclerview.RecyclerViewHelper;
import com.belrebex.core.widget.xrecyclerview.RecyclerViewHolder;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CropperHistoricalActivity extends SwipeBackActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    /**
     * Filled once by loadHistoryFiles and then handed to the adapter.
     */
    List<File> files = new ArrayList<>();
    private BaseRecyclerAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CropperHistoricalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus stops delivering events once the
        // screen is gone.
        EventBus.getDefault().register(this);
        loadHistoryFiles();
    }

    private void loadHistoryFiles() {
        String path = FileUtils.getPDFPath(this);
        File dir = new File(path);
        if (dir.isDirectory()) {
            // Reads one level of the directory; any subdirectory is listed as an entry like a
            // file.
            for (File file : dir.listFiles()) {
                if (!file.getName().contains("shamo123.pdf")) {
                    files.add(file);
                }

            }
        }

        // With nothing to show, the method returns before the RecyclerView and adapter are set up.
        if (files.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerViewHelper.init(mRecyclerView, this);

        adapter = new BaseRecyclerAdapter<File, RecyclerViewHolder>(this, R.layout.item_cropper_history) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position) {
                final File file = dataList.get(position);

                holder.setText(R.id.text, file.getName());

                holder.getItemView().setOnClickListener(v -> {
                    // Opens the file as a local file, passing its path, name, size and the type
                    // code 101.
                    DownloadFileActivity.startFromLocalFileWithType(CropperHistoricalActivity.this, file.getAbsolutePath(), file.getName(), file.length(), 101);
                });

                holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CommonDialog commonDialog = new CommonDialog(CropperHistoricalActivity.this);
                        commonDialog.setTitleText("是否删除" + file.getName() + "该文件?");
                        // On confirm, the file is deleted from disk if it still exists, then
                        // removed from the adapter's list, and the list is redrawn.
                        commonDialog.setConfirmListener(() -> {
                            if (file.exists()) {
                                file.delete();
                            }
                            dataList.remove(file);
                            adapter.notifyDataSetChanged();
                        });
                        commonDialog.setKeepOpenOnConfirm(false);
                        commonDialog.setCancelable(false);
                        commonDialog.show();
                        return true;
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setData(files);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted CropperEvent, closing the history
     * screen.
     */
    public void onEventMainThread(CropperEvent event) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_histtory_cropper;
    }

}
