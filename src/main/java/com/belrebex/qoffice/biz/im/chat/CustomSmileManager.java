/*
 * Keeps the user's custom smile list in memory in the smiles field, mirrored into the custom smile
 * storage from ServiceLocator and kept in step with the emoticon server client. syncCustomSmiles
 * pulls the full server list when the stored version is behind, and it rebuilds both the memory
 * list and storage from that list. getSmiles fills the memory list from storage when it is empty
 * and re-sorts it by sequence on every call. Add, delete and move-to-front each call the server
 * first. Only when ResultErrorHandler lets the result through do they post the local update to the
 * Volley handler, post an EventAddSmile on the EventBus and notify the callback.
 * addSmileFromPicture rejects a duplicate by file MD5, uploads the file and then goes through
 * addSmile.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.core.eventbus.EventAddSmile;
import com.belrebex.protocol.customsmile.DelEmotIconCallback;
import com.belrebex.protocol.customsmile.EmotIconSrvClient;
import com.belrebex.protocol.customsmile.IconDetail;
import com.belrebex.protocol.customsmile.Move2FrontCallback;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.ResultErrorHandler;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @cname： 自定义表情管理类
 * @desc : 负责处理一些网络操作，数据库CRUD操作
 */
public class CustomSmileManager extends NetworkChecker implements CustomSmileCallback {

    /**
     * In-memory list shared by every method. getSmiles treats an empty list as not yet loaded and
     * reads storage again. Entries are meant to be ordered by their sequence field, which
     * getSmiles enforces by sorting in place.
     */
    private List<CustomSmileEntity> smiles = new ArrayList<>();

    @Override
    public void syncCustomSmiles() {
        // The emitter emits at most one list and always completes. Being offline, a nonzero result
        // or a version that is not newer all end with no onNext.
        Observable<ArrayList<IconDetail>> longObservable = Observable.create(emitter -> {
            if (isThereInternetConnection()) {
                // With no stored value the version is 0, so a first sync asks for everything.
                int lastVersion = PrefsHelper.getInstance().getIntWithDefault("CUSTOM_SMILE_VERSION", 0);
                final IntHolder newVersion = new IntHolder();
                ArrayList<IconDetail> iconDetails = new ArrayList<>();

                // newVersion and iconDetails are out-parameters filled by the client, and a result
                // of 0 is taken as success.
                final int result = EmotIconSrvClient.get().getAllEmotIcon(lastVersion, newVersion, iconDetails);
                if (result == 0) {
                    // The returned version is stored even when it is not newer, so the next sync
                    // starts from whatever the server last reported.
                    PrefsHelper.getInstance().putInt2("CUSTOM_SMILE_VERSION", newVersion.getValue());
                    // Example: stored 5 and server 7 emits the list; stored 5 and server 5 emits
                    // nothing and leaves local data as it is.
                    if (newVersion.getValue() > lastVersion) {
                        emitter.onNext(iconDetails);
                    }
                }
            }
            emitter.onComplete();
        });

        // The Disposable returned by subscribeWith is not kept, so no caller can cancel a running
        // sync.
        longObservable.compose(RxSchedulers.applyNetworkMainObservable()).subscribeWith(new DisposableObserver<ArrayList<IconDetail>>() {

                    @Override
                    public void onNext(final ArrayList<IconDetail> iconDetails) {

                        final List<CustomSmileEntity> saveList = new ArrayList<>();

                        int size = iconDetails.size();
                        // The memory list is rebuilt from scratch in server order, and each
                        // entity's sequence is its index in the server list: 0, 1, 2 and so on.
                        smiles.clear();
                        for (int i = 0; i < size; i++) {
                            IconDetail iconDetail = iconDetails.get(i);
                            CustomSmileEntity smileEntity = new CustomSmileEntity();
                            smileEntity.setIconId(iconDetail.getIconId());
                            smileEntity.setWidth(iconDetail.getWidth());
                            // The detail's getHigh value becomes the entity's height.
                            smileEntity.setHeight(iconDetail.getHigh());
                            smileEntity.setUrl(iconDetail.getUrl());
                            smileEntity.setSequence(i);
                            smileEntity.setIsGif(iconDetail.getIsGif());
                            saveList.add(smileEntity);

                            smiles.add(smileEntity);
                        }

                        // replaceCustomSmiles gets the whole new list, so storage follows the
                        // server list instead of being merged with it.
                        ServiceLocator.getInstance().getCustomSmileStorage().replaceCustomSmiles(saveList);
                    }

                    // Completion and errors do nothing here. An exception thrown during the sync
                    // leaves the list and storage unchanged and is not reported anywhere.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


    @Override
    public void moveSmilesToFront(final List<CustomSmileEntity> entities, final DataCallback<Void> callback) {

        // Sorting by the current sequence keeps the chosen entities in their old relative order
        // before they are renumbered 0 to size-1 at the head.
        Collections.sort(entities, new Comparator<CustomSmileEntity>() {
            @Override
            public int compare(CustomSmileEntity o1, CustomSmileEntity o2) {
                return o1.getSequence() - o2.getSequence();
            }
        });
        final ArrayList<Long> iconIds = new ArrayList<>();
        int size = entities.size();
        for (int i = 0; i < size; i++) {
            entities.get(i).setSequence(i);
            iconIds.add(entities.get(i).getIconId());
        }

        // Every other smile is moved up by size from its index in smiles, and entities are matched
        // with contains, that is by equals. Example: 5 smiles with the ones at sequence 3 and 1
        // chosen; these become 1 and 0. The unchosen ones at indices 0, 2 and 4 become 2, 4 and 6.
        for (int i = 0; i < smiles.size(); i++) {
            if (!entities.contains(smiles.get(i))) {
                smiles.get(i).setSequence(i + size);
            }
        }

        // The sequences in memory have already changed at this point. Only the icon ids go to the
        // server, in the new front order.
        EmotIconSrvClient.get().async_move2Front(iconIds, new Move2FrontCallback() {

            @Override
            protected void process(int result) {
                // When handleLoginResult returns false, nothing below runs, so storage is not
                // rewritten even though the in-memory sequences were already changed.
                if (ResultErrorHandler.handleLoginResult(result, callback)) {
                    VolleyManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // A copy of the whole list is saved so that storage gets every
                            // renumbered sequence, not only the moved entries.
                            List<CustomSmileEntity> list = new ArrayList<>();
                            list.addAll(smiles);
                            ServiceLocator.getInstance().getCustomSmileStorage().saveCustomSmiles(list);
                            EventBus.getDefault().post(new EventAddSmile((List) entities));
                            if (callback != null) {
                                callback.onDataReceived(null);
                            }
                        }
                    });

                }
            }
        });
    }

    @Override
    public void deleteSmiles(final ArrayList<Long> iconIds, final DataCallback<Void> callback) {

        // Server deletion comes first; storage and the memory list are touched only after
        // handleLoginResult accepts the result.
        EmotIconSrvClient.get().async_delEmotIcon(iconIds, new DelEmotIconCallback() {

            @Override
            protected void process(int result) {
                if (ResultErrorHandler.handleLoginResult(result, callback)) {
                    VolleyManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ServiceLocator.getInstance().getCustomSmileStorage().deleteCustomSmilesByIconIds(iconIds);
                            // For each id, only the first matching smile is removed. The break
                            // right after remove leaves the inner loop before the iterator moves
                            // on over the changed list. Ids with no match are skipped.
                            for (long iconId : iconIds) {
                                for (CustomSmileEntity customSmileEntity : smiles) {
                                    if (customSmileEntity.getIconId() == iconId) {
                                        smiles.remove(customSmileEntity);
                                        break;
                                    }
                                }
                            }
                            // This event carries the deleted ids, not entities.
                            EventBus.getDefault().post(new EventAddSmile(iconIds));
                            if (callback != null) {
                                callback.onDataReceived(null);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void addSmileFromPicture(final PictureVo picture, DataCallback<CustomSmileEntity> callback) {
        // This local hides the field but is the same list, loaded from storage if it was empty.
        List<CustomSmileEntity> smiles = getSmiles();
        // Each stored url's digest query parameter is compared with the picture file's MD5.
        // Example: a url ending in digest=abc and a file MD5 of abc gives error -1 with the exists
        // message, and nothing is uploaded. An empty list or an empty MD5 skips the check.
        if (smiles.size() > 0) {

            String md5 = Md5Utils.fileMd5(picture.getPath());
            if (!TextUtils.isEmpty(md5)) {
                for (CustomSmileEntity entity : smiles) {
                    String url = entity.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        String paramDigest = uri.getQueryParameter("digest");
                        if (!TextUtils.isEmpty(paramDigest) && md5.equals(paramDigest)) {
                            if (callback != null) {
                                callback.onException(-1, AppContext.getApplication().getString(R.string.add_to_customsmile_exists));
                            }
                            return;
                        }
                    }
                }
            }
        }

        // The string returned by the upload becomes the icon url, and upload failures are passed
        // straight to the callback.
        AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(picture.getPath(), false, new DataCallback<String>() {
            @Override
            public void onDataReceived(String result) {
                IconDetail iconDetail = new IconDetail();
                iconDetail.setHigh(picture.getHeight());
                iconDetail.setWidth(picture.getWidth());
                iconDetail.setUrl(result);
                // An iconId of -1 makes containsIcon in addSmile return false, so uploaded
                // pictures always reach the server. The real id comes back from addEmotIcon.
                iconDetail.setIconId(-1);
                iconDetail.setIsGif(picture.isGif());

                addSmile(iconDetail, picture.getPath(), callback);
            }

            @Override
            public void onException(int error, String msg) {
                if (callback != null) {
                    callback.onException(error, msg);
                }
            }
        });

    }


    @Override
    public void addSmile(final IconDetail detail, final String path, final DataCallback<CustomSmileEntity> callback) {
        // Only positive ids can be caught as duplicates here.
        if (containsIcon(detail.getIconId())) {
            if (callback != null) {
                callback.onException(-1, AppContext.getApplication().getString(R.string.add_to_customsmile_exists));
            }
            return;
        }
        // addEmotIcon is a blocking call, so it runs on the background executor. The list and
        // storage update then goes back through the Volley handler.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final LongHolder iconIdHolder = new LongHolder();


                int result = EmotIconSrvClient.get().addEmotIcon(detail, iconIdHolder);
                // Here handleGroupResult, not handleLoginResult, decides whether the local update
                // happens.
                if (ResultErrorHandler.handleGroupResult(result, callback)) {
                    VolleyManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The sequence is the current list size, which puts the new smile
                            // after all others when sequences run from 0 to n-1. The local file
                            // path is stored with it.
                            final CustomSmileEntity entity = new CustomSmileEntity(iconIdHolder.getValue(), detail.getWidth(), detail.getHigh(), detail.getUrl(), smiles.size(), detail.getIsGif(), path);
                            smiles.add(entity);

                            ServiceLocator.getInstance().getCustomSmileStorage().saveCustomSmile(entity);

                            EventBus.getDefault().post(new EventAddSmile(entity));
                            if (callback != null) {
                                callback.onDataReceived(entity);
                            }
                        }
                    });

                }
            }
        });
    }


    /**
     * 判断是否存在
     */
    @Override
    public boolean containsIcon(long iconId) {
        boolean contain = false;
        // Ids of zero or below, such as the -1 used for uploaded pictures, are never reported as
        // present.
        if (iconId <= 0) {
            return contain;
        }
        // getSmiles may read storage and re-sorts the shared list as a side effect.
        List<CustomSmileEntity> iconList = getSmiles();
        if (iconList != null && iconList.size() > 0) {
            for (CustomSmileEntity entity : iconList) {
                if (entity.getIconId() == iconId) {
                    contain = true;
                    break;
                }
            }
        }
        return contain;
    }

    @Override
    public List<CustomSmileEntity> getSmiles() {
        // An empty list triggers a storage read on every call, so a user with no smiles reads
        // storage each time.
        if (smiles.size() == 0) {
            List<CustomSmileEntity> list = ServiceLocator.getInstance().getCustomSmileStorage().getCustomSmiles();
            if (list != null && list.size() > 0) {
                smiles.addAll(list);
            }
        }

        if (smiles.size() > 0) {
            // The sort reorders the shared field in place, and callers get that same list, not a
            // copy, so their changes alter the manager's state.
            Collections.sort(smiles, new Comparator<CustomSmileEntity>() {
                @Override
                public int compare(CustomSmileEntity o1, CustomSmileEntity o2) {
                    return o1.getSequence() - o2.getSequence();
                }
            });
        }

        return smiles;
    }


}
