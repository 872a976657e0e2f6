/*
 * Searches cloud-disk files by keyword, lists the matches, opens a preview when a row is tapped,
 * and deletes a file when the preview reports it deleted. A search starts from the Enter key or
 * the search button. search() picks one of two repository queries depending on whether a shareType
 * extra was supplied. Each reply goes through showSearchResult, which drops it unless its key
 * equals the latest keyword. results is the list handed to DiskSearchAdapter, so each change to it
 * is followed by notifyDataSetChanged. Every subscription is added to the inherited disposables.
 */
package com.belrebex.qoffice.biz.clouddisk.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.service.locator.ServiceLocator;
import app.avatar.ErrorMessages;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DiskSearchActivity extends MBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    FontIcon imgDelete;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_result_view)
    View noResultView;
    @BindView(R.id.tv_no_result)
    TextView noResultTV;

    /**
     * Used for both search queries; deleteFile builds its own CloudDiskRepositoryImpl instead of
     * using this one.
     */
    CloudDiskService cloudDiskApi = new CloudDiskRepositoryImpl();

    private DiskSearchAdapter adapter;
    /**
     * Passed to DiskSearchAdapter in initViews. The code here only changes it in place (clear,
     * addAll, remove) and then calls notifyDataSetChanged, and item clicks index into it by
     * adapter position.
     */
    private List<DiskFileInfoVo> results = new ArrayList<>();
    /**
     * These three are filled from intent extras in onCreate. shareType stays -1 when the activity
     * was opened through start(), and that makes search() use the organisation-wide query.
     */
    private long shareId;
    private int shareType;
    private long orgId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_disk_search;
    }

    /**
     * Sets only orgId, so onCreate falls back to shareId 0 and shareType -1.
     */
    public static void start(Context context, long orgId) {
        Intent starter = new Intent(context, DiskSearchActivity.class);
        starter.putExtra("orgId", orgId);
        context.startActivity(starter);
    }

    /**
     * Any shareType other than -1 sends search() to searchFiles, scoped by these ids.
     */
    public static void startWithShare(Context context, long shareId, int shareType, long orgId) {
        Intent starter = new Intent(context, DiskSearchActivity.class);
        starter.putExtra("shareId", shareId);
        starter.putExtra("shareType", shareType);
        starter.putExtra("orgId", orgId);
        context.startActivity(starter);
    }

    /**
     * Handles the reply from PreviewActivity, which the item click handler launches with request
     * code 500. On RESULT_OK with a del_fileid extra, the first result with that id is deleted on
     * the server. -1 is the default used when no id was sent, and an id that is no longer in
     * results is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 500) {
            if (data != null) {
                long fileId = data.getLongExtra("del_fileid", -1L);
                if (fileId != -1) {
                    for (DiskFileInfoVo fileInfo : results) {
                        if (fileInfo.getId() == fileId) {
                            deleteFile(fileInfo);
                            break;
                        }
                    }

                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareId = getIntent().getLongExtra("shareId", 0);
        shareType = getIntent().getIntExtra("shareType", -1);
        orgId = getIntent().getLongExtra("orgId", 0);
        // Adjust-pan keeps the layout size fixed and pans the window so the focused search field
        // stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
    }

    /**
     * Key of the latest search() call that sent a request; showSearchResult compares against it.
     * It is null until the first non-empty search.
     */
    String keyword;

    /**
     * Bound by DiskSearchActivity_ViewBinding to the search button, back button and clear icon.
     * Clearing the text only hides the clear icon through searchTextWatcher; it neither reruns the
     * search nor empties the list.
     */
    @OnClick({R.id.search, R.id.back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                search(etSearch.getText().toString());
                break;
            case R.id.img_delete:
                if (etSearch != null) {
                    etSearch.setText("");
                }
                break;
            case R.id.back:
                hideSoftInput();
                finish();
                break;
        }
    }

    /**
     * Deletes the file on the server, and on success removes that same object from results and
     * refreshes the list. On failure the list stays as it is and the message from ErrorMessages is
     * shown as a toast.
     */
    private void deleteFile(DiskFileInfoVo fileInfo) {
        if (null != fileInfo) {
            disposables.add(new CloudDiskRepositoryImpl().deleteFile(fileInfo)
                    .compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    results.remove(fileInfo);
                    adapter.notifyDataSetChanged();
                    showToastRes(R.string.disk_del_success);

                }

                @Override
                public void onError(Throwable e) {
                    ErrorMessages.handleDiskError(e, (code, message) -> {
                        showToastText(message);
                    });
                }
            }));
        }
    }

    /**
     * Set on the recycler view so that touching the list hides the keyboard. Returning false
     * leaves the touch unconsumed, so scrolling and item clicks still work.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideSoftInput();
            return false;
        }
    };

    /**
     * Called once from onCreate after the extras are read. It focuses the field, opens the
     * keyboard, wires the text and key listeners, and creates the adapter over results.
     */
    private void initViews() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        showKeyboard(this, etSearch);

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        etSearch.addTextChangedListener(searchTextWatcher);
        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_UP makes one Enter press start one search instead of one for
                // each of the down and up events. Returning false leaves the key to the field's
                // default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    hideSoftInput();
                    String sss = etSearch.getText().toString();
                    search(sss);
                }
                return false;
            }
        });


        adapter = new DiskSearchAdapter(this, results);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnTouchListener(touchListener);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // Keeps the lookup inside results in case the clicked position no longer matches
                // the list, for example after a deletion shrinks it.
                if (position >= 0 && position < results.size()) {
                    DiskFileInfoVo diskFileInfoVo = results.get(position);
                    // Looks up a locally stored copy of the file by org, share type, share id and
                    // file id. When one exists, its localPath is copied onto the result before the
                    // preview opens.
                    CloudDiskFileEntity cloudDiskFileEntity = ServiceLocator.getInstance().getCloudDiskRepository().queryFile(diskFileInfoVo.orgId, diskFileInfoVo.shareType, diskFileInfoVo.shareId, diskFileInfoVo.id);
                    if (null != cloudDiskFileEntity) {
                        diskFileInfoVo.localPath = cloudDiskFileEntity.localPath;
                    }
                    // Request code 500 is the value onActivityResult checks for a deletion reply.
                    PreviewActivity.startForResult(DiskSearchActivity.this, diskFileInfoVo.orgId, diskFileInfoVo.shareId, diskFileInfoVo.shareType, diskFileInfoVo, 500);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
                return false;
            }
        });


    }

    /**
     * Only toggles the clear icon, showing it while the field holds text and hiding it when the
     * field is empty; typing never starts a search.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                imgDelete.setVisibility(View.VISIBLE);
            } else {
                imgDelete.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Example: searching "a" and then quickly "ab" sets keyword to "ab". If the reply for "a"
     * arrives last, "a" fails the equality check and is dropped, so the "ab" list stays on screen.
     */
    private void showSearchResult(String key, List<DiskFileInfoVo> fileInfos) {
        // ignore results that belong to an older search
        if (keyword.equals(key)) {
            results.clear();
            if (fileInfos.size() > 0) {
                results.addAll(fileInfos);
                recyclerView.setVisibility(View.VISIBLE);
                noResultView.setVisibility(View.GONE);
            } else {
                // An empty reply for a non-empty key shows the no-result view. When called from
                // search(), key is never empty, because search() returns early on empty input.
                if (!TextUtils.isEmpty(key)) {
                    recyclerView.setVisibility(View.GONE);
                    noResultView.setVisibility(View.VISIBLE);
                    int burdenColor = getResources().getColor(R.color.c_brand);
                    SpannableString msp = new SpannableString(getString(R.string.no_result_hint, key));
                    // Colours key.length() characters starting at offset 4 of the formatted hint;
                    // for the key "report" that is characters 4 through 9.
                    msp.setSpan(new ForegroundColorSpan(burdenColor), 4, 4 + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    noResultTV.setText(msp);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noResultView.setVisibility(View.GONE);
                }
            }
            // The adapter gets the key so each row can highlight it in the file name.
            adapter.setKeyword(key);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty input clears the list without sending a request and leaves keyword unchanged.
     * Otherwise a loading dialog is shown and is dismissed when a list or an error arrives.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            recyclerView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            results.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        showLoadingDialog();
        keyword = key;
        // Because shareType -1 means no share was supplied, the else branch runs searchByKeyword
        // over the organisation; otherwise searchFiles is scoped to the share, with 0L passed as
        // the fourth argument.
        if (shareType != -1) {
            disposables.add(cloudDiskApi.searchFiles(orgId, shareId, shareType, 0L, key).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<List<DiskFileInfoVo>>() {
                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    ErrorMessages.handleDiskError(e, (code, message) -> {
                        ToastUtils.showTextToast(DiskSearchActivity.this, message);
                    });
                }

                @Override
                public void onNext(List<DiskFileInfoVo> diskFileVos) {
                    dismissLoadingDialog();
                    // Passes the key captured by this call rather than the current field text, so
                    // showSearchResult can tell stale replies apart.
                    showSearchResult(key, diskFileVos);
                }

                @Override
                public void onComplete() {

                }
            }));
        } else {
            disposables.add(cloudDiskApi.searchByKeyword(key, orgId).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<List<DiskFileInfoVo>>() {
                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    ErrorMessages.handleDiskError(e, (code, message) -> {
                        ToastUtils.showTextToast(DiskSearchActivity.this, message);
                    });
                }

                @Override
                public void onNext(List<DiskFileInfoVo> diskFileVos) {
                    dismissLoadingDialog();
                    showSearchResult(key, diskFileVos);
                }

                @Override
                public void onComplete() {

                }
            }));
        }
    }


}
