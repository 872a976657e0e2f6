/*
 * Keeps group-space files on the server and in the local GroupSpaceDao in step. The rename,
 * delete, move and create-directory methods first run the server call through
 * GroupSpaceFileManager, then apply the same change to the DAO, so a local row changes only after
 * the server step completes. Uploads go from local paths or a vo to DiskUploadVo lists, through
 * server preparation, and then into saveAndUpload. That step writes the entities and registers a
 * GroupSpaceUploadTask in DiskTaskManager, keyed by the upload URL, for each file that has one. A
 * file without an upload URL may instead post a file message to the group's open chat;
 * removeUploadTask later detaches a task by the same URL key.
 */
package com.belrebex.qoffice.biz.im.file.data;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.upload.GroupSpaceUploadTask;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.file.model.mapper.GroupSpaceMapper;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * 群文件DataManager
 */
public class GroupSpaceFileManager2 implements GroupSpaceFileApi {

    /**
     * Splits the ids of list into directory ids (first of the pair) and file ids (second) by
     * isDir, keeping input order; unlike deleteFiles it ignores status, so moveFiles sends every
     * item it is given.
     */
    private Pair<ArrayList<Long>, ArrayList<Long>> partitionIds(List<? extends BaseFileInfo> list) {
        ArrayList<Long> dirIds = new ArrayList<>();
        ArrayList<Long> fileIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(fileIds)) {
            for (BaseFileInfo fileInfo : list) {
                if (fileInfo.isDir) {
                    dirIds.add(fileInfo.id);
                } else {
                    fileIds.add(fileInfo.id);
                }
            }
        }

        return new Pair<ArrayList<Long>, ArrayList<Long>>(dirIds, fileIds);
    }

    /**
     * 生成db对象，并生成上传任务
     */
    private Observable<List<GroupSpaceFileVo>> saveAndUpload(final long groupId, final long dirId, final List<DiskUploadVo> uploadVos, final boolean sendMsg) {
        // One entity is built per DiskUploadVo with the caller's groupId, dirId and sendMsg, so an
        // empty uploadVos flows through the chain as an empty list.
        return Observable.<List<GroupSpaceFileEntity>>create(emitter -> {
            List<GroupSpaceFileEntity> entities = new ArrayList<>();
            for (DiskUploadVo uploadVo : uploadVos) {
                GroupSpaceFileEntity entity = GroupSpaceMapper.INSTANCE.diskUploadVoToDb(groupId, dirId, uploadVo);
                entity.sendMsg = sendMsg;
                entities.add(entity);
            }
            emitter.onNext(entities);
            emitter.onComplete();
        })
                .map(entities -> {
                    // The DAO save runs before any task is registered or message sent, so
                    // listeners and the chat message see rows that have already been passed to
                    // saveFiles.
                    ServiceLocator.getInstance().getGroupSpaceDao().saveFiles(entities);
                    List<GroupSpaceFileVo> vos = GroupSpaceMapper.INSTANCE.entityToVo(entities);
                    for (GroupSpaceFileVo vo : vos) {
                        // A non-empty uploadUrl means the file still has to be sent, so a task is
                        // built from its localPath and currentSize; an empty URL skips the upload
                        // entirely.
                        if (!TextUtils.isEmpty(vo.uploadUrl)) {
                            GroupSpaceUploadTask task = new GroupSpaceUploadTask(vo, vo.getUploadUrl(), vo.localPath, vo.currentSize);
                            // The upload URL is the key for the task; removeUploadTask detaches it
                            // with removeListener on the same URL.
                            DiskTaskManager.getInstance().registerListener(vo.uploadUrl, task);
                        } else {
                            // 无需上传的文件直接发消息
                            if(vo.sendMsg){
                                sendFileMessage(vo);
                            }
                        }

                    }
                    return vos;
                });
    }

    /**
     * Prepares a single local file: createUploadObservable builds a DiskUploadVo from the path,
     * then prepareUpload is called with 0 as its third argument; nothing is saved locally or
     * registered here, unlike uploadFiles.
     */
    public Observable<DiskUploadVo> requestDiskUpload(final long groupId, final String uid, final String filepath) {
        return CloudDiskUtils.createUploadObservable(filepath)
                .flatMap(uploadVo -> GroupSpaceFileManager.getInstance().prepareUpload(groupId, uid, 0, uploadVo));
    }

    @Override
    public Completable removeUploadTask(final GroupSpaceFileVo fileVo, boolean delete) {
        // The Completable is lazy: the listener is detached only when something subscribes.
        Completable c = Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                // Detaching the upload listener always runs first; the DAO delete below is chained
                // only when delete is true.
                DiskTaskManager.getInstance().removeListener(fileVo.uploadUrl);
                e.onComplete();
            }
        });

        // With delete set, only the local row for fileVo.id in its dir is removed, with null
        // passed for directory ids; no server delete is made here.
        if (delete) {
            ArrayList<Long> list = new ArrayList<>();
            list.add(fileVo.id);
            c = c.andThen(ServiceLocator.getInstance().getGroupSpaceDao().deleteFiles(fileVo.groupId, fileVo.dirId, null, list));
        }
        return c;
    }

    public Observable<Long> copyGroupFileToGroup(long groupId, String groupToken, long dirId, long fileId, long srcGroupId, String srcGroupToken) {
        // Pure delegation: the copy from srcGroupId to groupId is done entirely by
        // GroupSpaceFileManager, and nothing is written to the DAO here.
        return GroupSpaceFileManager.getInstance().uploadOtherFile(groupId, groupToken, dirId, fileId, srcGroupId, srcGroupToken);
    }

    @Override
    public Observable<List<GroupSpaceFileVo>> uploadFiles(final long groupId, String name, final long dirId, String[] filepaths, final boolean sendMsg) {
        // Three steps in order: read the paths into DiskUploadVos, have the server prepare them in
        // dirId, then save and register tasks; an error in any step ends the chain before the
        // later ones run.
        return CloudDiskUtils.createUploadListObservable(filepaths)
                .flatMap((uploadlist) -> GroupSpaceFileManager.getInstance().prepareUploadList(groupId, name, dirId, uploadlist))
                .flatMap((uploadList) -> saveAndUpload(groupId, dirId, uploadList, sendMsg));
    }

    @Override
    public Completable renameFile(final long groupId, String name, final long itemId, final String newName, boolean isDir) {
        Completable ob = isDir ? GroupSpaceFileManager.getInstance().renameDir(groupId, name, itemId, newName) : GroupSpaceFileManager.getInstance().renameFile(groupId, name, itemId, newName);
        // The local rename runs only after the server rename completes; on error the DAO is left
        // untouched.
        return ob.doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                ServiceLocator.getInstance().getGroupSpaceDao().renameFile(groupId, itemId, newName, isDir);
            }
        });
    }

    @Override
    public Observable<GroupSpaceFileVo> addFile(long groupId, String name, final long dirId, final GroupSpaceFileVo file, boolean resume) {
        if (resume) {
            // With resume set, nothing is prepared or saved here: a task is registered under
            // file.uploadUrl as it stands, and the same vo is emitted.
            return Observable.create(new ObservableOnSubscribe<GroupSpaceFileVo>() {
                @Override
                public void subscribe(ObservableEmitter<GroupSpaceFileVo> e) throws Exception {
                    GroupSpaceUploadTask task = new GroupSpaceUploadTask(file, file.getUploadUrl(), file.localPath, file.currentSize);
                    DiskTaskManager.getInstance().registerListener(file.uploadUrl, task);
                    e.onNext(file);
                    e.onComplete();
                }
            });
        } else {
            // The new DiskUploadVo copies only size, hash, MIME type, name and local path from
            // file; its server id and upload URL come back from prepareUploadList.
            ArrayList<DiskUploadVo> uploadVos = new ArrayList<>();
            DiskUploadVo uploadVo = new DiskUploadVo();
            uploadVo.fileSize = file.fileSize;
            uploadVo.hashval = file.hashval;
            uploadVo.mimeType = file.mimeType;
            uploadVo.name = file.name;
            uploadVo.localPath = file.localPath;
            uploadVos.add(uploadVo);
            return Observable.just(uploadVos)
                    .flatMap((fileList) -> GroupSpaceFileManager.getInstance().prepareUploadList(groupId, name, dirId, fileList))
                    .map((uploadList) -> {
                        // The existing local row for file.id gets the new server id and upload URL
                        // before saveAndUpload writes the prepared entity.
                        updateListedFiles(groupId, file, uploadList);
                        return uploadList;
                    })
                    .flatMap((uploadList) -> saveAndUpload(groupId, dirId, uploadList, file.sendMsg))
                    .map((list) -> list.get(0));
        }
    }

    /**
     * Gives the stored row of file the server's file id and upload URL from the prepared list.
     */
    static void updateListedFiles(long groupId, GroupSpaceFileVo file, List<DiskUploadVo> uploadList) {
        // Only the first prepared entry is used, so uploadList must hold at least one item.
        DiskUploadVo uploaded = uploadList.get(0);
        ServiceLocator.getInstance().getGroupSpaceDao().replaceUploadedFile(groupId, file.id, uploaded.fileId, uploaded.uploadUrl);
    }

    @Override
    public Completable deleteFiles(final long groupId, final String name, final long dirId, final List<? extends BaseFileInfo> list) {
        final ArrayList<Long> dirIds = new ArrayList<>();
        final ArrayList<Long> fileIds = new ArrayList<>();
        // Only items whose status equals FINISHED are sent to the server and the DAO; any other
        // status is skipped silently. Example: a finished dir, a finished file and an uploading
        // file give dirIds [dir] and fileIds [file].
        for (BaseFileInfo fileInfo : list) {
            if (fileInfo.status == DiskFileState.FINISHED.value()) {
                if (fileInfo.isDir) {
                    dirIds.add(fileInfo.id);
                } else {
                    fileIds.add(fileInfo.id);
                }
            }
        }

        Completable c = GroupSpaceFileManager.getInstance().deleteData(groupId, name, dirId, dirIds, fileIds);
        // Local rows are deleted only after the server delete completes.
        c = c.andThen(ServiceLocator.getInstance().getGroupSpaceDao().deleteFiles(groupId, dirId, dirIds, fileIds));
        return c;
    }

    @Override
    public Observable<String> getDownloadUrl(long cloudId, String name, long fileId) {
        return GroupSpaceFileManager.getInstance().getDownloadUrl(cloudId, name, fileId);
    }

    @Override
    public Completable finishUpload(long cloudId, long fileId, boolean finish) {
        return GroupSpaceFileManager.getInstance().finishUpload(cloudId, fileId, finish);
    }

    @Override
    public Observable<GroupSpaceFileVo> createDir(long groupId, String name, long dirId, String dirName) {
        // The entity returned by the server is saved locally before it is mapped to the vo handed
        // back to the caller.
        return GroupSpaceFileManager.getInstance().createDir(groupId, name, dirId, dirName)
                .doOnNext(entity -> ServiceLocator.getInstance().getGroupSpaceDao().saveFile(entity))
                .map(entity -> GroupSpaceMapper.INSTANCE.entityToVo(entity));
    }

    @Override
    public void sendFileMessage(GroupSpaceFileVo fileVo) {
        long groupId = fileVo.groupId;
        // The chat view is looked up by the group id as a string; if that chat is not open, no
        // message is sent and nothing is reported.
        ChatView chatView = AppDataManager.getInstance().getImDataSource().getChatView(String.valueOf(groupId));
        if (chatView != null) {
            DiskVo diskVo = new DiskVo();
            diskVo.setFileId(String.valueOf(fileVo.id));
            diskVo.setType(2);
            diskVo.setMd5(fileVo.hashval);
            diskVo.setFileName(fileVo.name);
            diskVo.setFileSize(fileVo.fileSize);
            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            forwardMessageVo.setContent(fileVo.name);
            forwardMessageVo.setDisk(diskVo);
            forwardMessageVo.setType(43);
            chatView.forwardToConversation(groupId, forwardMessageVo, false);
        }
    }

    @Override
    public Observable<List<GroupSpaceFileVo>> listFilesByType(long cloudId, String name, long dirId, int type) {
        // The server list is synced into the DAO for dirId; the emitted value is then replaced by
        // a DAO query filtered by type, so callers receive the stored rows rather than the server
        // list.
        return GroupSpaceFileManager.getInstance().listFiles(cloudId, name, dirId)
                .doOnNext(list -> ServiceLocator.getInstance().getGroupSpaceDao().syncDirFiles(cloudId, dirId, list))
                .map(list->GroupSpaceMapper.INSTANCE.entityToVo(list))
                .flatMap(f -> ServiceLocator.getInstance().getGroupSpaceDao().queryFileList(cloudId, dirId, type));
    }

    @Override
    public Completable moveFiles(final long cloudId, final String name, final long dirId, final long dirfoler, List<? extends BaseFileInfo> list) {
        // The server call gets the ids split into directories and files, while the DAO call gets
        // them merged, directories first.
        Pair<ArrayList<Long>, ArrayList<Long>> pair = partitionIds(list);
        final ArrayList<Long> ids = new ArrayList<>();
        ids.addAll(pair.first);
        ids.addAll(pair.second);
        Completable c = GroupSpaceFileManager.getInstance().moveFiles(cloudId, name, dirId, dirfoler, pair.first, pair.second);
        // The local move runs only after the server move completes.
        c = c.andThen(ServiceLocator.getInstance().getGroupSpaceDao().moveFiles(cloudId, dirId, dirfoler, ids));
        return c;
    }

}
