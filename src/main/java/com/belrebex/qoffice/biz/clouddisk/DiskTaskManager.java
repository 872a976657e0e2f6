/*
 * Process-wide registry of disk transfers, created lazily as a lock-free singleton. Downloads
 * register their OkHttp Call under the URL so cancelCall and the downloader's progress checks
 * share it. Upload tasks are kept in a map by uploadUrl alongside an UploadQueue, and the map
 * keeps the same URL from being queued twice. Listeners are held the same way against a second
 * queue. The load methods call the repository or DAO only when the matching queue is empty. The
 * maps are plain HashMaps with no locking.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.text.TextUtils;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.upload.DiskFileUploadTask;
import com.belrebex.qoffice.biz.clouddisk.upload.DiskTaskGroup;
import com.belrebex.qoffice.biz.clouddisk.upload.GroupSpaceUploadTask;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadCallback;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadQueue;

import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

public class DiskTaskManager {

  private static final AtomicReference<DiskTaskManager> instance = new AtomicReference<>();
  // url 与网络请求绑定
  private HashMap<String, Call> callMap;
  /**
   * Upload tasks by uploadUrl; each entry is also in uploadQueue, and removal clears both.
   */
  private HashMap<String, DiskFileUploadTask> uploadTaskMap;
  /**
   * GroupSpaceUploadTask listeners by URL; each one is also added to downloadQueue.
   */
  private HashMap<String, GroupSpaceUploadTask> listenerMap;
  /**
   * Both queues are created as DiskTaskGroup, which makes the casts in the addUploadTasks methods
   * hold.
   */
  private UploadQueue uploadQueue;
  private UploadQueue downloadQueue;

  private DiskTaskManager() {
    callMap = new HashMap<>();
    uploadTaskMap = new HashMap<>();
    listenerMap = new HashMap<>();
    uploadQueue = new DiskTaskGroup();
    downloadQueue = new DiskTaskGroup();
  }

  /**
   * If two threads race, compareAndSet lets one instance win, and the loser loops and returns the
   * winner's instance.
   */
  public static DiskTaskManager getInstance() {
    for (; ; ) {
      DiskTaskManager current = instance.get();
      if (current != null) {
        return current;
      }
      current = new DiskTaskManager();
      if (instance.compareAndSet(null, current)) {
        return current;
      }
    }
  }

  /**
   * Registering again under the same URL replaces the map entry but adds the new listener to the
   * queue as well.
   */
  public void registerListener(String url, GroupSpaceUploadTask listener) {
    listenerMap.put(url, listener);
    downloadQueue.add(listener);
  }

  /**
   * Removing the entry also makes the downloader skip progress emission before it notices the
   * cancel.
   */
  public void cancelCall(String url) {
    Call call = callMap.get(url);
    if (call != null) {
      call.cancel();
    }
    callMap.remove(url);
  }

  public void removeListener(String url) {
    // Nothing is removed when the queue is empty, even if the map still holds the URL.
    if (!downloadQueue.isEmpty() && listenerMap.get(url) != null) {
      downloadQueue.remove(listenerMap.get(url));
      listenerMap.remove(url);
    }
  }

  public void removeUploadTask(DiskFileInfoVo fileInfo, boolean sync) {
    // Tasks are found by the file's uploadUrl, so a file whose uploadUrl has changed is not
    // matched.
    if (!uploadQueue.isEmpty() && uploadTaskMap.get(fileInfo.uploadUrl) != null) {
      uploadQueue.remove(uploadTaskMap.get(fileInfo.uploadUrl));
      uploadTaskMap.remove(fileInfo.uploadUrl);
    }
    // With sync set, the file record is also deleted through the repository on the IO scheduler,
    // and both success and failure are ignored.
    if (sync)
      ServiceLocator.getInstance().getCloudDiskRepository().deleteFile(fileInfo)
              .compose(RxSchedulers.applyIoCompletable())
              .subscribe(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {

                }
              });
  }

  public void loadUploadList() {
    // The repository's stopAllTransfers is called only when no upload task is queued in memory,
    // and its result is ignored.
    if (uploadQueue == null || uploadQueue.isEmpty()) {
      ServiceLocator.getInstance().getCloudDiskRepository().stopAllTransfers()
              .compose(RxSchedulers.applyIoCompletable())
              .subscribe(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }
              });
    }
  }

  public void loadDownloadList() {
    // The same rule applies to the download queue, which triggers pauseUploads on the group space
    // DAO.
    if (downloadQueue == null || downloadQueue.isEmpty()) {
      ServiceLocator.getInstance().getGroupSpaceDao()
              .pauseUploads()
              .compose(RxSchedulers.applyIoCompletable())
              .subscribe(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }
              });
    }
  }

  public Call getCall(String url) {
    return callMap.get(url);
  }

  public GroupSpaceUploadTask getListener(String uid) {
    return listenerMap.get(uid);
  }

  /**
   * Returns null for an unknown uploadUrl.
   */
  public DiskFileUploadTask getUploadTask(String uploadUrl) {
    if (uploadTaskMap.get(uploadUrl) != null) {
      return uploadTaskMap.get(uploadUrl);
    }
    return null;
  }

  public void putCall(String url, Call call) {
    callMap.put(url, call);
  }

  public void removeCall(String url) {
    callMap.remove(url);
  }

  /**
   * Items with an empty uploadUrl or one already mapped are skipped. The shared queue is returned,
   * not just the new tasks.
   */
  public DiskTaskGroup addUploadTasks(List<DiskFileInfoVo> uploadList) {
    for (DiskFileInfoVo vo : uploadList) {
      // The map check is what prevents the same upload from entering the queue twice.
      if (!TextUtils.isEmpty(vo.uploadUrl) && uploadTaskMap.get(vo.uploadUrl) == null) {
        DiskFileUploadTask uploadTask = new DiskFileUploadTask(vo);
        uploadTaskMap.put(vo.uploadUrl, uploadTask);
        uploadQueue.add(uploadTask);
      }
    }
    // Returns the whole shared upload queue, so it can include tasks added earlier.
    return (DiskTaskGroup) uploadQueue;
  }

  public DiskTaskGroup addUploadTasksWithCallback(List<DiskFileInfoVo> uploadList, int remoteId, UploadCallback uploadCallback) {
    for (DiskFileInfoVo vo : uploadList) {
      if (!TextUtils.isEmpty(vo.uploadUrl) && uploadTaskMap.get(vo.uploadUrl) == null) {
        DiskFileUploadTask uploadTask = new DiskFileUploadTask(vo, remoteId, uploadCallback);
        uploadTaskMap.put(vo.uploadUrl, uploadTask);
        uploadQueue.add(uploadTask);
      }
    }
    return (DiskTaskGroup) uploadQueue;

  }

  public DiskFileUploadTask addUploadTask(DiskFileInfoVo uploadTask) {
    DiskFileUploadTask diskUploadTask = null;
    // Returns null when the item is skipped, so callers cannot tell a duplicate from an empty
    // uploadUrl.
    if (!TextUtils.isEmpty(uploadTask.uploadUrl) && uploadTaskMap.get(uploadTask.uploadUrl) == null) {
      diskUploadTask = new DiskFileUploadTask(uploadTask);
      uploadTaskMap.put(uploadTask.uploadUrl, diskUploadTask);
      uploadQueue.add(diskUploadTask);
    }
    return diskUploadTask;
  }

  /**
   * Builds a DiskFileInfoVo from the arguments and queues the info that refreshFileInfo returns
   * for it. Nothing is queued until that refresh emits.
   */
  public void createAndUpload(long orgId, int shareType, long shareId, long dirId, String dirPath, String localPath, boolean isCloudDisk) {
    DiskFileInfoVo vo = new DiskFileInfoVo();
    vo.orgId = orgId;
    vo.shareType = shareType;
    vo.shareId = shareId;
    vo.localPath = localPath;
    // The name field carries dirPath as passed in.
    vo.name = dirPath;
    vo.dirId = dirId;

    // The refreshed info is queued on the main thread. A failed refresh queues nothing and shows
    // its error.
    new CloudDiskRepositoryImpl().refreshFileInfo(vo)
            .compose(RxSchedulers.applyIoMainObservable())
            .subscribeWith(new DisposableObserver<DiskFileInfoVo>() {
              @Override
              public void onNext(DiskFileInfoVo fileInfoVo) {
                List<DiskFileInfoVo> uploadTasks = new ArrayList<>();
                uploadTasks.add(fileInfoVo);
                addUploadTasks(uploadTasks);
              }

              @Override
              public void onComplete() {
              }

              @Override
              public void onError(Throwable e) {
                ErrorMessages.handleDiskError(e, (integer, s) -> ToastUtils.showTextToast(AppContext.getApplication(), s));
              }
            });
  }

}
