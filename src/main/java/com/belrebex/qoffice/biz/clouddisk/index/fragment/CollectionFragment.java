/*
 * Shows the signed-in user's cloud-disk collection list for one organisation, lets them open,
 * share or un-collect each entry, and keeps the list current by reloading it. onCreate resolves
 * orgId and creates the service. onCreateView wires the adapter to the shared collectionList.
 * loadCollections runs on every resume and whenever the fragment is un-hidden. Server results
 * replace collectionList in place and the adapter is notified, so the list instance held by the
 * adapter stays the same object for the fragment's lifetime. Row taps and the per-row menu route
 * to other activities or to removeCollection, which edits the same list after a successful server
 * call.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.download.PreviewActivity;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.index.YunFileDetailActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.ui.CollectionListAdapter;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;
import com.annimon.stream.function.BiConsumer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment implements CollectionListAdapter.OnCollectionActionListener {

    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView rvList;

    /**
     * Created in onCreate, so any load or remove call made before onCreate would hit null.
     */
    private CloudDiskService collectionService;

    private CollectionListAdapter adapter;
    /**
     * The adapter holds this exact list, so it is only ever cleared, filled or trimmed in place;
     * assigning a new list would leave the adapter showing stale rows.
     */
    private List<CloudDiskCollectionInfo> collectionList = new ArrayList<>();
    private ListDialog menuDialog;
    /**
     * Taken from the current account in onCreate unless a non-zero "orgId" argument overrides it;
     * used only for loading the list, while per-row actions use each entry's own org id.
     */
    private long orgId;

    /**
     * Needs rvList to be bound already, which is why it runs only after super.onCreateView has
     * returned the inflated view.
     */
    private void setupList() {
        adapter = new CollectionListAdapter(getHostActivity(), collectionList, this);
        rvList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvList.setAdapter(adapter);
    }

    /**
     * Passing 0 keeps the current account's org, because onCreate ignores a zero argument.
     */
    public static CollectionFragment newInstance(long orgId) {
        CollectionFragment f = new CollectionFragment();

        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yunpan_home;
    }

    /**
     * setFileCollect with false cancels the collection on the server (its implementation sends
     * cancelCollect); the local row is removed only on success, so a failed request leaves the
     * list as it was.
     */
    public void removeCollection(CloudDiskCollectionInfo info) {
        // The request is added to disposables so it can be cancelled with the fragment rather than
        // calling back into a dead view.
        disposables.add(collectionService.setFileCollect(false, info.getOrgId(), info.getShareType(), info.getShareId(), info.getFileId(), info.getDirId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        showToast("取消收藏成功");
                        // List removal matches by equals, so the tapped item object is removed.
                        // The empty view is not re-evaluated here; it is only updated by the next
                        // loadCollections.
                        if (CollectionUtils.isNotEmptyCollection(collectionList)) {
                            collectionList.remove(info);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Only the message string that handleDiskError passes back is shown; the
                        // integer code is ignored.
                        ErrorMessages.handleDiskError(e, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer integer, String s) {
                                showToast(s);
                            }
                        });
                    }
                }));
    }

    public void loadCollections() {
        // Requests page 1 with 100 per page and no further pages, so at most the first 100
        // collections returned by the service appear.
        disposables.add(collectionService.getCollections(orgId, 1, 100)
                .compose(RxSchedulers.<ArrayList<CloudDiskCollectionInfo>>applyIoMainObservable())
                .subscribe(new Consumer<ArrayList<CloudDiskCollectionInfo>>() {
                    @Override
                    public void accept(ArrayList<CloudDiskCollectionInfo> typeInfo) throws Exception {
                        // Clearing before the null/empty check means a null or empty response
                        // empties the screen instead of keeping old rows.
                        collectionList.clear();
                        if (CollectionUtils.isNotEmptyCollection(typeInfo)) {
                            collectionList.addAll(typeInfo);
                        }
                        // The empty view is driven by the list after it is refilled, so an empty
                        // or null result shows it and any item hides it.
                        if (CollectionUtils.isNotEmptyCollection(collectionList)) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ErrorMessages.handleDiskError(e, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer integer, String s) {
                                showToast(s);
                            }
                        });
                    }
                }));
    }

    @Override
    public void onMoreClick(final CloudDiskCollectionInfo info) {
        // Menu for entries with a positive dirId: three items. For example dirId 7 gives open-dir,
        // share-url and remove.
        String[] items = new String[]{getString(R.string.disk_file_open_dir),
                getString(R.string.disk_file_share_url),
                getString(R.string.disk_rm_collection)};
        // A dirId of 0 or below gets a fourth entry, file detail, placed first. For example dirId
        // 0 gives detail, open-dir, share-url and remove.
        if (info.getDirId() <= 0) {
            items = new String[]{getString(R.string.disk_menu_file_detail),
                    getString(R.string.disk_file_open_dir),
                    getString(R.string.disk_file_share_url),
                    getString(R.string.disk_rm_collection)};

        }

        // The anonymous listener can only capture an effectively final variable, and items may
        // have been reassigned above.
        final String[] finalItems = items;
        menuDialog = new ListDialog(getHostActivity(), items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Actions are chosen by label text, not position, because the same position means
                // different actions in the three-item and four-item menus.
                String label = finalItems[position];
                if (getString(R.string.disk_file_open_dir).equals(label)) {
                    FileListActivity.start(getHostActivity(), info.getOrgId(), info.getDirId(), info.getShareId(), info.getShareType(), true);
                } else if (getString(R.string.disk_menu_file_detail).equals(label)) {
                    YunFileDetailActivity.start(getHostActivity(), info.getOrgId(), info.getShareType(), info.getShareId(), info.getFileId());
                } else if (getString(R.string.disk_rm_collection).equals(label)) {
                    removeCollection(info);
                } else if (getString(R.string.disk_file_share_url).equals(label)) {
                    DiskFileInfoVo fileInfo = new DiskFileInfoVo();
                    long fileId = info.getFileId();
                    // A positive fileId shares that file. Otherwise the entry is shared as a
                    // directory using dirId, with the dir flag set. For example fileId 0 and dirId
                    // 12 shares directory 12.
                    if (fileId > 0) {
                        fileInfo.setId(fileId);
                        fileInfo.setDir(false);
                    } else {
                        fileInfo.setId(info.getDirId());
                        fileInfo.setDir(true);
                    }
                    fileInfo.setOrgId(info.getOrgId());
                    fileInfo.setShareId(info.getShareId());
                    fileInfo.setShareType(info.getShareType());
                    fileInfo.setName(info.getName());
                    fileInfo.setFileSize(info.getUseSize());
                    // The path is rebuilt from share type, share name and the entry's stored
                    // paths, so the shared item carries its full location.
                    fileInfo.setPaths(CloudDiskUtils.buildFullPath(info.getShareType(), info.getShareName(), info.getPaths()));
                    fileInfo.setHashval(info.getHashval());
                    fileInfo.shareFileUrl = true;
                    SelectChatActivity.startWithFileInfo(getHostActivity(), fileInfo);

                }
                // Runs after every choice, including one that matches no label.
                menuDialog.dismiss();
            }
        });
        menuDialog.show();
    }

    @Override
    public void onItemClick(CloudDiskCollectionInfo info) {
        // Only a fileId of exactly 0 is opened as a folder listing. Any other value, negatives
        // included, is built into a DiskFileInfoVo and sent to preview.
        if (info.getFileId() == 0) {
            FileListActivity.startFromContext(getContext(), info.getName(), info.getOrgId(), info.getDirId(), info.getShareId(), info.getShareType());
        } else {
            DiskFileInfoVo fileInfo = new DiskFileInfoVo();
            fileInfo.name = info.getName();
            fileInfo.orgId = info.getOrgId();
            fileInfo.dirId = info.getDirId();
            fileInfo.id = info.getFileId();

            fileInfo.shareId = info.getShareId();
            fileInfo.shareType = info.getShareType();
            fileInfo.fileSize = info.getUseSize();
            fileInfo.shareFileUrl = true;
            PreviewActivity.start(getContext(), info.getOrgId(), info.getShareId(), info.getShareType(), fileInfo);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account org is the default; a missing argument or a stored 0 keeps it.
        orgId = AccountManager.getInstance().getCurrentOrgId();
        if (getArguments() != null) {
            long _orgId = getArguments().getLong("orgId", 0);
            if (_orgId != 0) {
                orgId = _orgId;
            }
        }

        collectionService = new CloudDiskRepositoryImpl();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView so the bound RecyclerView exists when the adapter is
        // attached.
        setupList();
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When fragments are swapped with show/hide, onResume does not fire again, so becoming
        // visible triggers its own reload.
        if (!hidden) {
            loadCollections();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on every resume, so returning from preview or folder screens picks up
        // changes; a fragment that is both resumed and un-hidden loads twice.
        loadCollections();
    }

}
