/*
 * Declares the work circle's data operations as RxJava sources over view-model types such as
 * FeedVO, CommentVO and MessageVO. Calls that yield a value return Observables, including writes
 * such as sendComment, changeBackUrl and publishSpeakFree. Deletions, likes, thumb-ups, home-page
 * comments and clearing return Completables, which report only completion or error. Paging takes
 * three forms: a version for loadFeeds, a fromId for loadOrgFeeds, and a page number for
 * loadMyComments and loadMyLikes.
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

/**
 * The work circle's data: feeds, comments, likes and messages. CircleRepositoryImpl serves it.
 */
public interface WorkCircleDataSource {
    /**
     * Both ids are longs here, matching the long commentId that CommentVO holds.
     */
    Observable<List<CommentVO>> loadComments(long feedId, long commentID);

    Observable<Boolean> changeBackUrl(String picPath);

    Observable<FeedVO> loadFeed(long feedId);

    Observable<Integer> sendComment(CommentVO commentVO);

    Observable<UserStatusWrapVO> loadUserStatus();

    Observable<List<MessageVO>> loadMessages();

    /**
     * The comment id is an int here, although loadComments and CommentVO hold comment ids as long,
     * so callers must narrow it.
     */
    Completable deleteComment(long feedId, int commentId);

    /**
     * uid chooses whose feeds are loaded; version is a long cursor that the caller supplies.
     */
    Observable<LoadedFeeds> loadFeeds(String uid, long version);

    Completable setThumbup(long feedId, boolean isThumbup);

    Observable<Long> publishSpeakFree(SpeakFreeVO vo);

    Completable likeHomePage(String uid, String backUrl);

    Observable<WorkCircleUserInfoVO> loadUserInfo(String uid);

    Observable<List<BackUrlCommentVo>> loadMyComments(int page);

    Observable<List<BackUrlCommentVo>> loadMyLikes(int page);

    /**
     * Three strings and no ids: the page is named by nickname and backUrl, and content is the
     * comment text.
     */
    Completable commentHomePage(String nickname, String backUrl, String content);

    Completable clearComments(int type);

    Observable<LoadedFeeds> loadOrgFeeds(long fromId);

    Completable deleteTalk(long feesId);

    /**
     * Emits one pair of two integer counts.
     */
    Observable<Pair<Integer, Integer>> checkNewCounts();

    Observable<PullRefreshVo> pullRefresh();
}
