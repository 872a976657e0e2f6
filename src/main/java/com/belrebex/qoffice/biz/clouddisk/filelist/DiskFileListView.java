package com.belrebex.qoffice.biz.clouddisk.filelist;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.DiskFileAdapter;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;

import java.util.List;

/**
 * Callbacks from DiskFileListPresenter into the screen, plus the getters the presenter reads back.
 */
public interface DiskFileListView extends BaseView {


  void onError(String errorMessage);

  void onEmpty();

  void onFilesLoaded(List<? extends DiskFileInfoVo> list);

  void onFilesChanged(List<? extends DiskFileInfoVo> list);

  void onFileFailed(DiskFileInfoVo fileInfo);

  void onPathsLoaded(DiskFileInfoVo fileInfo);

  void onFileUpdated(DiskFileInfoVo fileInfo);

  void onItemUpdated(DiskFileInfoVo fileInfo);

  void onEditUrlLoaded(String url, String title);

  void onNewFileUrlLoaded(String url, String title);

  void showLoading();

  /**
   * A delete went through; onBatchDeleted follows with the files, so nothing is needed here.
   */
  default void onDeleteSuccess() {
  }

  void onBatchDeleted(List<DiskFileInfoVo> deletedFiles);

  /**
   * isSafe is the server's safe flag of the directory, and optType is the user's role in it.
   */
  void onDirLoaded(boolean isSafe, int optType, List<? extends DiskFileInfoVo> list);

  void onFileRemoved(DiskFileInfoVo fileInfo);

  void onLoadFailed(int errorCode);

  int getCurrentPage();

  void hideLoading();

  void onSpaceUsageLoaded(long usedSize, long totalSize);

  /**
   * The share type the presenter uses for queries on this screen.
   */
  int getShareType();

  DiskFileAdapter getAdapter();

}
