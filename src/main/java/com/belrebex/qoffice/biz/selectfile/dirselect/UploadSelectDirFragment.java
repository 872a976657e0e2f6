/*
 * Shows one level of files for upload selection and hands a tapped file to the host
 * DiskUploadSelectActivity. In onCreate the path comes from the currentPath argument or, failing
 * that, from the type argument. onCreateView then lists that path synchronously into a list shared
 * with the adapter. When type is 3 there is no path, and loadSystemFiles fills the same list on an
 * IO thread from FileHelper.listCandidateDirs, then sorts and refreshes on the main thread. Taps
 * come back through onClick, which filters out oversized files before calling the listener.
 */
package com.belrebex.qoffice.biz.selectfile.dirselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selectfile.adapter.UploadSelectDirRecycleAdapter;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class UploadSelectDirFragment extends BaseEventFragment implements View.OnClickListener {
    private Context context;
    private OnFileSelectListener listener;

    private String currentPath;
    private int type;
    private UploadSelectDirRecycleAdapter adapter;
    private ArrayList<File> files;
    private LinearLayout emptyView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DirItemDecoration itemDecoration;
    private Paint paint;

    /**
     * Runs only for type 3. From each batch of paths it keeps only those that exist and are
     * regular files. The subscription is added to disposables from the base class.
     */
    private void loadSystemFiles() {

        if (type == 3) {

            disposables.add(
                    FileHelper.listCandidateDirs()
                            .compose(RxSchedulers.<String[]>applyIoMainObservable())
                            .subscribeWith(new DisposableObserver<String[]>() {
                                @Override
                                public void onNext(String[] localPaths) {
                                    for (String path : localPaths) {
                                        File file = new File(path);
                                        if (file.exists() && file.isFile()) {
                                            files.add(file);
                                        }
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    if(files!=null){
                                        // newest files first
                                        Collections.sort(files, new Comparator<File>() {
                                            @Override
                                            public int compare(File o1, File o2) {
                                                // Compares the timestamps through a long difference.
                                                // For example, o1 at 2000 and o2 at 1000 give 1000,
                                                // so the method returns -1 and o1 sorts ahead.
                                                long time = o1.lastModified()-o2.lastModified();
                                                if(time > 0)
                                                    return -1;
                                                else if (time == 0)
                                                    return 0;
                                                else return 1;
                                            }
                                        });
                                    }
                                    // Only a full refresh fires the onChanged observer set up in
                                    // onCreateView, and that observer is what shows or hides the
                                    // empty view.
                                    refreshList();
                                }
                            }));
        }
    }


    /**
     * The path is stored with putSerializable but read back with getString, which works because
     * the value is a String. A null path makes onCreate fall back to the type.
     */
    public static UploadSelectDirFragment newInstance(String currentPath,int type){
        UploadSelectDirFragment fragment = new UploadSelectDirFragment();
        Bundle args = new Bundle();
        args.putSerializable("currentPath",currentPath);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Refreshes a single row. This fires onItemRangeChanged, not onChanged, so the empty view is
     * left as it is.
     */
    public void refreshItem(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The tag holds the Integer position set in onBindViewHolder, and it is parsed back
            // through its string form.
            int position = Integer.valueOf("" + v.getTag());
            File file = adapter.getFile(position);
            if (file == null)
                return;
            // Files longer than 524288000 bytes get a toast and never reach the listener.
            if (file.length() > 524288000L) {
                showToast(R.string.disk_select_file_size_too_big);
                return;
            }
            listener.onFileSelected(this, file, position);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getHostActivity();
        // The host must be a DiskUploadSelectActivity, or this cast throws. The host also serves
        // as the listener for onFileSelected.
        listener = (DiskUploadSelectActivity) getHostActivity();

        if (getArguments() != null) {
            // When currentPath is given, type is never read and stays 0, so loadSystemFiles does
            // nothing for this fragment.
            if(getArguments().getString("currentPath") != null){
                currentPath = getArguments().getString("currentPath");
            } else {
                type = getArguments().getInt("type");
                // Type 1 lists external storage. Type 3 leaves the path null, so onCreateView
                // skips the synchronous listing. Any other value lists /system.
                if(type == 1)
                    currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                else if(type == 3)
                    currentPath  = null;
                else
                    currentPath = "/system";
            }
           
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_disk_select_dir, container, false);
        // listFiles2 may return null, in which case a fresh empty list takes its place. The
        // adapter receives this same instance, and loadSystemFiles appends to it later.
        if (!TextUtils.isEmpty(currentPath)) {
            files = FileHelper.listFiles2(currentPath, false);
        }
        if (files == null) {
            files = new ArrayList<File>();
        }

        paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(getResources().getColor(R.color.c_gray2));

        emptyView = (LinearLayout) view.findViewById(R.id.no_file);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        adapter = new UploadSelectDirRecycleAdapter(context, files, this);
        // The empty view changes only on notifyDataSetChanged. Until the first refreshList, it
        // keeps whatever visibility the layout gives it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (CollectionUtils.isEmptyCollection(files)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);

        itemDecoration = new DirItemDecoration();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        loadSystemFiles();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * getItemOffsets gives each row one pixel of extra bottom space. onDrawOver then draws a
     * full-width line with the shared paint at each visible child's top plus its bottom margin.
     */
    class DirItemDecoration extends RecyclerView.ItemDecoration {
        final int divider = 1;

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                float top = child.getTop() + params.bottomMargin;
                float bottom = top;
                c.drawLine(0, top, parent.getWidth(), bottom, paint);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = divider;
        }


    }

    public interface OnFileSelectListener {
        void onFileSelected(UploadSelectDirFragment fragment, File file, int position);
    }

}
