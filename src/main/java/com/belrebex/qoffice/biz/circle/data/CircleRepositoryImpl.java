/*
 * Turns the work-circle remote calls from WorkCircleRepository into the view objects the UI uses,
 * converting protocol and database types through CircleMapper.INSTANCE. After several remote
 * writes succeed, it copies the change into the local store from ServiceLocator's work-circle
 * manager. Feed reads fall back to that store when no network is detected, and online organization
 * loads and pull refreshes write the returned feeds and their comments into it. A version number
 * saved under VERSION_KEY links successive pull refreshes. Side effects sit in doOnNext or
 * doOnComplete, so they run only once a caller subscribes and the remote step succeeds.
 */
package com.belrebex.qoffice.biz.circle.data;

import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;
import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;
import com.belrebex.base.core.utils.ImageCacheHelper;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.qoffice.biz.circle.model.BackUrlCommentVo;
import com.belrebex.qoffice.biz.circle.model.CircleMapper;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.MessageVO;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;
import com.belrebex.qoffice.biz.circle.model.wrap.UserStatusWrapVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleRepositoryImpl implements WorkCircleDataSource {
    /**
     * Preference key for the feed version last returned by pullRefresh, which is read back as -1
     * until one has been stored.
     */
    private final static String VERSION_KEY = "circle_feed_version";
    /**
     * Created on the first getInstance call and shared by all callers afterwards.
     */
    private static CircleRepositoryImpl instance;

    private CircleRepositoryImpl() {
    }

    /**
     * The outer null check skips the class lock once the instance exists. The inner check, made
     * under the lock, stops a second construction by a thread that also saw null.
     */
    public static CircleRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (CircleRepositoryImpl.class) {
                if (instance == null) {
                    instance = new CircleRepositoryImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<List<CommentVO>> loadComments(final long feedId, long commentID) {
        // The comment id is narrowed to int before the request, so only ids within int range reach
        // the server unchanged. The feed id is handed to the mapper together with the returned
        // list.
        return WorkCircleRepository.getInstance().loadOrgComments(feedId, (int) commentID, 50).map(list ->
                CircleMapper.INSTANCE.transFromWorkCircleComments(feedId, list)
        );
    }

    @Override
    public Observable<Boolean> changeBackUrl(String picPath) {
        // The picture is uploaded and copied into the disk cache under its new url; that url is
        // then stored as the current organization's background.
        return AppDataManager.getInstance().getFileTransferSource().uploadFile(picPath, false).doOnNext(url -> ImageCacheHelper.copyIfNotInDiskCache(url, picPath, ImageRequest.CacheChoice.DEFAULT)).compose(RxSchedulers.applyIoMainObservable()).flatMap(url ->
                        //保存本地图片路径
                        WorkCircleRepository.getInstance().setBackUrl(AccountManager.getInstance().getCurrentOrgId(), url)
        ).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<FeedVO> loadFeed(long feedId) {
        return WorkCircleRepository.getInstance().loadOrgTalk(feedId, 50, 50).map(
                CircleMapper.INSTANCE::transFromWorkCircleInfo
        );
    }

    @Override
    public Observable<Integer> sendComment(CommentVO commentVO) {
        // The server-assigned comment id is written into the caller's commentVO before conversion.
        // As a result, both the VO the caller holds and the locally saved row carry that id.
        return WorkCircleRepository.getInstance().addTalkComment2(commentVO.getFeedId(), commentVO.getRepliedId(), commentVO.getRepliedName(), commentVO.getContent())
                .map(integer -> {
                    commentVO.setCommentId(integer);
                    ServiceLocator.getInstance().getWorkCircleManager().saveComment(CircleMapper.INSTANCE.transFromCommentVO(commentVO));
                    return integer;
                });
    }

    @Override
    public Observable<UserStatusWrapVO> loadUserStatus() {
        return WorkCircleRepository.getInstance().loadUserStatus();
    }

    @Override
    public Observable<List<MessageVO>> loadMessages() {
        // Messages are returned only when the feed they refer to also came back in the same
        // response.
        return WorkCircleRepository.getInstance().loadNewMessages().map(response -> {
            List<MessageVO> messageVOList = new ArrayList<>();

            // Indexes the returned feeds by feed id so that each message finds its feed in one map
            // lookup. If a feed id appears twice, the later FeedVO replaces the earlier one.
            List<FeedVO> feedVOS = CircleMapper.INSTANCE.feedAe2Vo(response.getContentInfos());
            Map<Long, FeedVO> feedVOMap = new HashMap<>();
            if (!CollectionUtils.isEmptyCollection(feedVOS)) {
                for (FeedVO feedVO : feedVOS) {
                    feedVOMap.put(feedVO.getFeedId(), feedVO);
                }
            }

            if (!CollectionUtils.isEmptyCollection(response.getNewMsgs())) {
                for (WorkCircleNewMessage newMessage : response.getNewMsgs()) {
                    MessageVO messageVO = CircleMapper.INSTANCE.msgAe2Vo(newMessage);
                    FeedVO feedVO = feedVOMap.get(newMessage.getContentId());
                    // A message is dropped when its exist type is 3 or when its content id matches
                    // no returned feed. The kept messages stay in getNewMsgs order.
                    if (messageVO.getExistType() != 3 && feedVO != null) {
                        messageVO.setFeedVO(feedVO);
                        messageVOList.add(messageVO);
                    }
                }
            }

            return messageVOList;
        });
    }

    @Override
    public Completable deleteComment(final long feedId, final int commentId) {
        // The local rows removed afterwards use the same feed id and comment id pair as the remote
        // call.
        return WorkCircleRepository.getInstance().deleteTalkComment(feedId, commentId).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                ServiceLocator.getInstance().getWorkCircleManager().deleteComments(feedId, commentId);
            }
        });
    }

    /**
     * 加载用户主页的feeds
     */
    @Override
    public Observable<LoadedFeeds> loadFeeds(String uid, long version) {
        // With no network, Observable.create defers the database query until subscription. The
        // version argument then serves as the query's starting point instead of a server request
        // parameter.
        if (!WifiUtils.isNetworkConnected(AppContext.getApplication())) {
            return Observable.create(emitter -> {
                LoadedFeeds loadedFeeds = loadFeedsFromDb(version, uid);
                emitter.onNext(loadedFeeds);
                emitter.onComplete();
            }
            );
        }
        // Unlike loadOrgFeeds, this online result is only mapped and is not written to the local
        // store.
        return WorkCircleRepository.getInstance().loadUserFeeds(uid, version, 20).map(response -> {
            LoadedFeeds loadedFeeds = new LoadedFeeds();
            loadedFeeds.setEnd(response.bEnd);

            List<WorkCircleInfo> infos = response.infos;
            loadedFeeds.setFeedVOS(CircleMapper.INSTANCE.transFromWorkCircleInfos(infos));
            return loadedFeeds;
        });
    }

    /**
     * 指定版本从本地数据库中查询
     */
    private LoadedFeeds loadFeedsFromDb(long version, String uid) {
        LoadedFeeds loadedFeeds = new LoadedFeeds();
        // Reads at most 20 feeds of the current organization, starting from version and filtered
        // by uid; loadOrgFeeds passes null as uid.
        List<WorkCircleFeedEntity> workCircleFeedEntities = ServiceLocator.getInstance().getWorkCircleManager().queryFeeds(AccountManager.getInstance().getCurrentOrgId(), version, uid, 20);
        // With no rows, the result is marked as ended and its feed list is never set.
        if (CollectionUtils.isEmptyCollection(workCircleFeedEntities)) {
            loadedFeeds.setEnd(true);
            return loadedFeeds;
        }
        // A short page means nothing older remains. For example, 7 rows set end to true, while a
        // full page of 20 leaves end untouched so the caller can ask again.
        if (workCircleFeedEntities.size() < 20) {
            loadedFeeds.setEnd(true);
        }
        List<FeedVO> feedVOS = new ArrayList<>();
        for (WorkCircleFeedEntity workCircleFeedEntity : workCircleFeedEntities) {
            feedVOS.add(CircleMapper.INSTANCE.transFromFeedEntity(workCircleFeedEntity));
        }
        loadedFeeds.setFeedVOS(feedVOS);
        return loadedFeeds;
    }


    @Override
    public Completable setThumbup(final long feedId, final boolean isThumbup) {
        // The local like is recorded only after the server call completes, so a failed request
        // leaves the stored like state unchanged.
        return WorkCircleRepository.getInstance().setThumbup(feedId, isThumbup).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                ServiceLocator.getInstance().getWorkCircleManager().addLike(AccountManager.getInstance().getCurrentOrgId(), feedId, isThumbup);
            }
        });
    }

    @Override
    public Observable<Long> publishSpeakFree(SpeakFreeVO vo) {
        WorkCircleContent content = CircleMapper.INSTANCE.publishVo2Ace(vo);
        // The id emitted by the server becomes the id of the local feed entity, so later deletes
        // by that id match the inserted row.
        return WorkCircleRepository.getInstance().publishTalk(content, vo.getScanUids()).doOnNext(aLong -> {
            WorkCircleFeedEntity workCircleFeedEntity = CircleMapper.INSTANCE.vo2Db(aLong, vo);
            ServiceLocator.getInstance().getWorkCircleManager().insertFeed(workCircleFeedEntity);
        });
    }

    @Override
    public Completable likeHomePage(String uid, String backUrl) {
        // The scheduler is applied before doOnComplete, so the preference write runs only after
        // the server confirms. The md5 of backUrl serves as the preference key.
        return WorkCircleRepository.getInstance().likeHomePage2(uid, backUrl).compose(RxSchedulers.applyIoCompletable()).doOnComplete(() ->
                //按背景地址记录已点赞
                PrefsHelper.getInstance().putBoolean2(Md5Utils.md5(backUrl), true)
        );
    }

    @Override
    public Observable<WorkCircleUserInfoVO> loadUserInfo(String uid) {
        // This method and the methods below it up to loadOrgFeeds pass straight through to
        // WorkCircleRepository, adding only the io or main schedulers; nothing here touches the
        // local store.
        return WorkCircleRepository.getInstance().loadUserInfo(AccountManager.getInstance().getCurrentOrgId(), uid).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<List<BackUrlCommentVo>> loadMyComments(int page) {
        return WorkCircleRepository.getInstance().getMyComments2(page).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<List<BackUrlCommentVo>> loadMyLikes(int page) {
        return WorkCircleRepository.getInstance().getMyLikes2(page).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Completable commentHomePage(String nickname, String backUrl, String content) {
        return WorkCircleRepository.getInstance().commentHomePage2(nickname, backUrl, content).compose(RxSchedulers.applyIoCompletable());
    }

    @Override
    public Completable clearComments(int type) {
        return WorkCircleRepository.getInstance().clearComments(type).compose(RxSchedulers.applyIoCompletable());
    }

    @Override
    public Observable<LoadedFeeds> loadOrgFeeds(long fromId) {
        // The offline branch reuses loadFeedsFromDb with fromId as the starting version and a null
        // uid.
        if (!WifiUtils.isNetworkConnected(AppContext.getApplication())) {
            return Observable.create(emitter -> {
                LoadedFeeds loadedFeeds = loadFeedsFromDb(fromId, null);
                emitter.onNext(loadedFeeds);
                emitter.onComplete();
            }
            );
        }
        // The page of 20 feeds older than the given feed id (the last one shown), from offset 0.
        return WorkCircleRepository.getInstance().loadOrgFeeds(fromId, 0, 20).map(response -> {
            LoadedFeeds loadedFeeds = new LoadedFeeds();
            loadedFeeds.setEnd(response.bEnd);

            List<WorkCircleInfo> infos = response.infos;
            // An empty or absent infos list leaves the feed list unset, and cacheFeeds then
            // returns early on it.
            if (CollectionUtils.isNotEmptyCollection(infos)) {
                loadedFeeds.setFeedVOS(CircleMapper.INSTANCE.transFromWorkCircleInfos(infos));
            }
            return loadedFeeds;
        }).doOnNext(loadedFeeds -> {
            // Each emitted page is cached after mapping, so the local store holds the VO-converted
            // feeds and their comments.
            cacheFeeds(loadedFeeds.getFeedVOS());
        });
    }

    /**
     * For each feed, the feed is saved first and its comments are then saved in one batch. Feeds
     * without comments write only the feed row.
     */
    private void cacheFeeds(List<FeedVO> feedVOS) {
        if (CollectionUtils.isEmptyCollection(feedVOS)) {
            return;
        }
        for (FeedVO feedVO : feedVOS) {
            ServiceLocator.getInstance().getWorkCircleManager().saveFeed(CircleMapper.INSTANCE.transFromFeedVO(feedVO));
            List<CommentVO> commentVOList = feedVO.getCommentList();
            if (CollectionUtils.isNotEmptyCollection(commentVOList)) {
                List<WorkCircleCommentEntity> entityList = new ArrayList<>();
                for (CommentVO commentVO : commentVOList) {
                    entityList.add(CircleMapper.INSTANCE.transFromCommentVO(commentVO));
                }
                ServiceLocator.getInstance().getWorkCircleManager().saveComments(entityList);
            }
        }
    }

    @Override
    public Completable deleteTalk(long feesId) {
        // The local feed and its comments are removed only after the server deletion completes.
        return WorkCircleRepository.getInstance().deleteTalk(feesId).doOnComplete(() -> {
            //清除某企业某条说说
            ServiceLocator.getInstance().getWorkCircleManager().deleteFeed(AccountManager.getInstance().getCurrentOrgId(), feesId);
            //清除feesId说说的所有评论
            ServiceLocator.getInstance().getWorkCircleManager().deleteComments(feesId, -1);
        });
    }


    @Override
    public Observable<Pair<Integer, Integer>> checkNewCounts() {
        return WorkCircleRepository.getInstance().checkNewCounts().compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<PullRefreshVo> pullRefresh() {
        // Before any successful refresh, -1 is sent as the version.
        long version = PrefsHelper.getInstance().getLongWithDefault(VERSION_KEY, -1);
        if (!WifiUtils.isNetworkConnected(AppContext.getApplication())) {
            // Offline, loads one page through loadOrgFeeds, starting at Integer.MAX_VALUE, and
            // reports no new-message summary.
            return loadOrgFeeds(Integer.MAX_VALUE).map(loadedFeeds -> {
                        PullRefreshVo vo = new PullRefreshVo();
                        vo.setNewMessageVO(null);
                        vo.setFeedVOS(loadedFeeds.getFeedVOS());
                        return vo;
                    }
            );
        }
        return WorkCircleRepository.getInstance().loadOrgUpdates(version, 20).map(response -> {
            PullRefreshVo pullRefreshVo = new PullRefreshVo();
            // lastnewMessage is read only when the count is positive. With a count of 0 or less,
            // no NewMessageVO is attached to the result.
            if (response.newMsgNum > 0) {
                NewMessageVO newMessageVO = new NewMessageVO();
                newMessageVO.setNewMsgCount(response.newMsgNum);
                newMessageVO.setLastUser(new SimpleUser(response.lastnewMessage.getUid(), response.lastnewMessage.getName()));
                pullRefreshVo.setNewMessageVO(newMessageVO);
            }

            List<WorkCircleInfo> newInfos = response.newInfos;
            List<FeedVO> feedVOS = CircleMapper.INSTANCE.transFromWorkCircleInfos(newInfos);
            pullRefreshVo.setFeedVOS(feedVOS);
            // New feeds are cached before the deleted ids are removed.
            cacheFeeds(feedVOS);
            //清除本地已删除的动态
            ServiceLocator.getInstance().getWorkCircleManager().deleteFeeds(AccountManager.getInstance().getCurrentOrgId(), response.delIds);
            // The new version is stored last, so an exception in an earlier step leaves the old
            // version in place and the next refresh asks again from it.
            PrefsHelper.getInstance().putLong2(VERSION_KEY, response.newVersion);
            return pullRefreshVo;
        });
    }

    /**
     * Fire-and-forget: the result is not returned, and a failure is only printed, so callers
     * cannot tell whether marking succeeded.
     */
    public void markAllRead() {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        WorkCircleRepository.getInstance().markAllRead(orgId).compose(RxSchedulers.applyIoCompletable()).subscribe(() -> {
        }, Throwable::printStackTrace);
    }
}
