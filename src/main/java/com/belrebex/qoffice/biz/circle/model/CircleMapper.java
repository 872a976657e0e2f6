/*
 * Converts work-circle data between three forms: server protocol structures, view objects for the
 * UI, and local database entities. The plain field copies are abstract methods whose bodies come
 * from CircleMapperImpl through MapStruct's Mappers.getMapper. Conversions that need type
 * switches, JSON fields or the current account are written out here. A FeedVO carries header
 * fields plus a body chosen by feed type, and the database entity stores that body as a JSON
 * string read back by the same type. Reading a feed entity back also pulls its first comments
 * through the work circle manager.
 */
package com.belrebex.qoffice.biz.circle.model;

import android.text.TextUtils;

import app.core.service.locator.ServiceLocator;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;
import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.workcirclepagestruct.WCPCommentInfo;
import com.belrebex.protocol.workcirclestruct.WQTypeInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.protocol.workcirclestruct.WorkCircleThumbup;
import com.belrebex.protocol.workcirclestruct.WorkCircleUserInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class CircleMapper {
    /**
     * Mappers.getMapper finds the implementation by MapStruct's naming rule: the class name plus
     * Impl, in the same package.
     */
    public static CircleMapper INSTANCE = Mappers.getMapper(CircleMapper.class);

    public abstract WorkCircleUserInfoVO ace2Vo(WorkCircleUserInfo userInfo);


    /**
     * Copies only the header fields; the type-specific body is attached afterwards by feedAe2Vo.
     */
    protected abstract FeedVO _feedAe2Vo(WorkCircleContent workCircleContent);

    /**
     * Requires non-null content, because the type switch reads the feed type from the header copy.
     */
    public FeedVO feedAe2Vo(WorkCircleContent workCircleContent) {
        FeedVO feedVO = _feedAe2Vo(workCircleContent);
        return convertFeedVoByType(feedVO, workCircleContent);
    }
    
    /**
     * Builds the body for the feed's type from the content's text and JSON fields, attaches it to
     * feedVO and returns feedVO. Types 1 to 4 choose a speak-free, hobby, work or help-request
     * body. Any other type leaves the body unset. In every branch a non-empty videos string wins
     * over pics, which matches publishVo2Ace writing a lone video to videos.
     */
    public FeedVO convertFeedVoByType(FeedVO feedVO, WorkCircleContent workCircleContent) {
        // Type tokens keep the list element types through JSON parsing, which a raw List class
        // would lose to erasure.
        TypeToken<List<ImageVO>> type = new TypeToken<List<ImageVO>>() {
        };
        TypeToken<List<SimpleUser>> simpleUser = new TypeToken<List<SimpleUser>>() {
        };
        switch (feedVO.getFeedType()) {
            case 1:
                SpeakFreeVO speakFreeVO = new SpeakFreeVO();
                speakFreeVO.setContent(workCircleContent.getText());
                if (!TextUtils.isEmpty(workCircleContent.getVideos())) {
                    speakFreeVO.setImages(CommonUtils.fromJsonType(workCircleContent.getVideos(), type));
                } else {
                    speakFreeVO.setImages(CommonUtils.fromJsonType(workCircleContent.getPics(), type));
                }
                speakFreeVO.setDepartmentName(workCircleContent.getDeptName());
                // Address and at-users arrive as JSON strings and are parsed here into a Location
                // and a user list.
                speakFreeVO.setLocation(CommonUtils.fromJsonClass(workCircleContent.getAddress(), Location.class));
                speakFreeVO.setRemindUsers(CommonUtils.fromJsonType(workCircleContent.getAtUsers(), simpleUser));
                feedVO.setFeedVO(speakFreeVO);
                // Extdata is kept both as the raw string and parsed into a CircleShare, and only
                // the type 1 branch reads it.
                if (!TextUtils.isEmpty(workCircleContent.getExtdata())) {
                    speakFreeVO.setExtdata(workCircleContent.getExtdata());
                    CircleShare circleShare = JsonUtils.fromJsonType(workCircleContent.getExtdata(), new TypeToken<CircleShare>() {
                    }.getType());
                    speakFreeVO.setCircleShare(circleShare);
                }
                break;
            case 2:
                DiscussHobbyVO discussHobbyVO = new DiscussHobbyVO();
                discussHobbyVO.setContent(workCircleContent.getText());
                if (!TextUtils.isEmpty(workCircleContent.getVideos())) {
                    discussHobbyVO.setImages(CommonUtils.fromJsonType(workCircleContent.getVideos(), type));
                } else {
                    discussHobbyVO.setImages(CommonUtils.fromJsonType(workCircleContent.getPics(), type));
                }
                discussHobbyVO.setDepartmentName(workCircleContent.getDeptName());
                // Only the hobby body takes the sub type and the type name, the latter used as its
                // tag.
                discussHobbyVO.setSubType(workCircleContent.getSubType());
                discussHobbyVO.setTag(workCircleContent.getTypeName());
                feedVO.setFeedVO(discussHobbyVO);
                break;
            case 3:
                DiscussWorkVO discussWorkVO = new DiscussWorkVO();
                discussWorkVO.setContent(workCircleContent.getText());
                if (!TextUtils.isEmpty(workCircleContent.getVideos())) {
                    discussWorkVO.setImages(CommonUtils.fromJsonType(workCircleContent.getVideos(), type));
                } else {
                    discussWorkVO.setImages(CommonUtils.fromJsonType(workCircleContent.getPics(), type));
                }
                discussWorkVO.setDepartmentName(workCircleContent.getDeptName());
                discussWorkVO.setTitle(workCircleContent.getTitle());
                // Work discussions map the at-users JSON to special users, where speak-free posts
                // use remind users.
                discussWorkVO.setSpecialUsers(CommonUtils.fromJsonType(workCircleContent.getAtUsers(), simpleUser));
                feedVO.setFeedVO(discussWorkVO);
                break;
            case 4:
                AskHelpVO askHelpVO = new AskHelpVO();
                askHelpVO.setContent(workCircleContent.getText());
                if (!TextUtils.isEmpty(workCircleContent.getVideos())) {
                    askHelpVO.setImages(CommonUtils.fromJsonType(workCircleContent.getVideos(), type));
                } else {
                    askHelpVO.setImages(CommonUtils.fromJsonType(workCircleContent.getPics(), type));
                }
                askHelpVO.setDepartmentName(workCircleContent.getDeptName());
                askHelpVO.setTitle(workCircleContent.getTitle());
                feedVO.setFeedVO(askHelpVO);
                break;
        }

        return feedVO;
    }

    public abstract HobbyTagVO hobbyAce2Vo(WQTypeInfo wqTypeInfo);

    public abstract List<HobbyTagVO> hobbyAce2Vo(List<WQTypeInfo> wqTypeInfos);

    public abstract MessageVO msgAe2Vo(WorkCircleNewMessage workCircleNewMessage);

    public abstract BackUrlCommentVo ace2Vo(WCPCommentInfo wcpCommentInfo);

    public abstract List<BackUrlCommentVo> ace2Vo(List<WCPCommentInfo> wcpCommentInfos);


    /**
     * Maps each content in order. A null or empty input gives a new empty list, whereas the list
     * mappings in CircleMapperImpl return null for null.
     */
    public List<FeedVO> feedAe2Vo(List<WorkCircleContent> workCircleContents) {
        List<FeedVO> feedVOS = new ArrayList<>();
        if (CollectionUtils.isEmptyCollection(workCircleContents)) {
            return feedVOS;
        }
        for (WorkCircleContent workCircleContent : workCircleContents) {
            feedVOS.add(feedAe2Vo(workCircleContent));
        }
        return feedVOS;
    }

    /**
     * Builds the outgoing content for a speak-free post. It is type 1, sub type 0, with an empty
     * type name and title. The poster's id and name come from the current account. Location and
     * remind users are sent as JSON strings.
     */
    public WorkCircleContent publishVo2Ace(SpeakFreeVO speakFreeVO) {
        WorkCircleContent workCircleContent = new WorkCircleContent();
        workCircleContent.setType(1);
        workCircleContent.setSubType(0);
        workCircleContent.setTypeName("");
        workCircleContent.setUid(AccountManager.getInstance().getUid());
        workCircleContent.setName(AccountManager.getInstance().getUserName());
        workCircleContent.setDeptName(speakFreeVO.getDepartmentName());
        workCircleContent.setTitle("");
        workCircleContent.setText(speakFreeVO.getContent());
        workCircleContent.setAddress(CommonUtils.toJson(speakFreeVO.getLocation()));
        workCircleContent.setAtUsers(CommonUtils.toJson(speakFreeVO.getRemindUsers()));
        List<ImageVO> imageVOS = speakFreeVO.getImages();
        if (CollectionUtils.isNotEmptyCollection(imageVOS)) {
            // Exactly one item that is a video goes to videos; any other non-empty list goes to
            // pics. Example: a video plus a picture, two items, are sent as pics.
            if (imageVOS.size() == 1 && imageVOS.get(0).isVideo()) {
                workCircleContent.setVideos(CommonUtils.toJson(imageVOS));
            } else {
                workCircleContent.setPics(CommonUtils.toJson(imageVOS));
            }
        }

        CircleShare circleShare = speakFreeVO.getCircleShare();
        // Extdata is set only when a share is attached, so a plain post leaves it unset.
        if (circleShare != null) {
            workCircleContent.setExtdata(JsonUtils.toJson(speakFreeVO.getCircleShare()));
        }
        return workCircleContent;
    }

    /**
     * Builds a FeedVO from a full server record. Counts, the own-like flag and the relation come
     * from the info, and header fields come from its content. The organization is taken from the
     * current account rather than the record. convertFeedVoByType then fills the body.
     */
    public FeedVO transFromWorkCircleInfo(WorkCircleInfo workCircleInfo) {
        FeedVO feedVO = new FeedVO();
        feedVO.setLikeNum(workCircleInfo.getThumbupNum());
        feedVO.setCommentNum(workCircleInfo.getCommentNum());
        feedVO.setSelfLike(workCircleInfo.getSelfThumbup());
        WorkCircleContent workCircleContent = workCircleInfo.getContent();
        feedVO.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        feedVO.setFeedId(workCircleContent.getId());
        feedVO.setCreateTime(workCircleContent.getTime());
        feedVO.setFeedType(workCircleContent.getType());
        feedVO.setUserId(workCircleContent.getUid());
        feedVO.setUserName(workCircleContent.getName());
        feedVO.setTypeName(workCircleContent.getTypeName());
        feedVO.setExtdata(workCircleContent.getExtdata());
        feedVO.setRelation(workCircleInfo.getIsRelation());
        feedVO = convertFeedVoByType(feedVO, workCircleContent);

        // Like users and comments are set only when the server sent some, so an empty list leaves
        // those fields untouched.
        List<WorkCircleThumbup> thumbups = workCircleInfo.getThumbups();
        if (CollectionUtils.isNotEmptyCollection(thumbups)) {
            List<SimpleUser> simpleUsers = new ArrayList<>();
            for (WorkCircleThumbup workCircleThumbup : thumbups) {
                SimpleUser simpleUser = new SimpleUser(workCircleThumbup.getUid(), workCircleThumbup.getName());
                simpleUsers.add(simpleUser);
            }
            feedVO.setLikeUsers(simpleUsers);
        }
        ArrayList<WorkCircleComment> workCircleComments = workCircleInfo.getComments();
        if (CollectionUtils.isNotEmptyCollection(workCircleComments)) {
            feedVO.setCommentList(transFromWorkCircleComments(feedVO.getFeedId(), workCircleComments));
        }
        return feedVO;
    }

    /**
     * Keeps the input order and puts the caller's feed id on every comment, since the feed id is
     * passed in rather than read from each comment.
     */
    public List<CommentVO> transFromWorkCircleComments(long feedId, List<WorkCircleComment> workCircleComments) {
        List<CommentVO> commentVOS = new ArrayList<>();
        for (WorkCircleComment comment : workCircleComments) {
            CommentVO commentVO = new CommentVO(feedId, comment.getIndex(), comment.getText(), comment.getUid(), comment
                    .getName(), comment.getDestUid(), comment.getDestName(), comment.getTime());
            commentVOS.add(commentVO);
        }
        return commentVOS;
    }

    /**
     * Null or empty input yields an empty list rather than null.
     */
    public List<FeedVO> transFromWorkCircleInfos(List<WorkCircleInfo> infos) {
        List<FeedVO> feedVOS = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(infos)) {
            for (WorkCircleInfo info : infos) {
                feedVOS.add(transFromWorkCircleInfo(info));
            }
        }
        return feedVOS;
    }

    /**
     * Builds the local row for a feed the current user is posting. Organization, user id and name
     * come from the account, and the creation time from server time. The whole base VO is stored
     * as JSON. Like and comment counts are not set here.
     */
    public WorkCircleFeedEntity vo2Db(long feedId, FeedBaseVO feedBaseVO) {
        WorkCircleFeedEntity entity = new WorkCircleFeedEntity();
        entity.setFeedId(feedId);
        entity.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        entity.setUserId(AccountManager.getInstance().getUid());
        entity.setUserName(AccountManager.getInstance().getUserName());
        entity.setFeedType(feedBaseVO.getFeedType());
        entity.setCreateTime(AccountManager.getInstance().getServerTime());
        entity.setJsonData(CommonUtils.toJson(feedBaseVO));
        return entity;
    }

    /**
     * Copies a comment field by field into a database row; transFromCommentEntities does the
     * reverse copy.
     */
    public WorkCircleCommentEntity transFromCommentVO(CommentVO commentVO) {
        WorkCircleCommentEntity entity = new WorkCircleCommentEntity();
        entity.setCommentId(commentVO.getCommentId());
        entity.setContent(commentVO.getContent());
        entity.setUserId(commentVO.getUserId());
        entity.setUserName(commentVO.getUserName());
        entity.setCreateTime(commentVO.getTime());
        entity.setRepliedId(commentVO.getRepliedId());
        entity.setRepliedName(commentVO.getRepliedName());
        entity.setFeedId(commentVO.getFeedId());
        return entity;
    }

    /**
     * Stores only the type-specific body as JSON, not the whole FeedVO, plus the like users as a
     * JSON list. transFromFeedEntity reads both back by feed type.
     */
    public WorkCircleFeedEntity transFromFeedVO(FeedVO feedVO) {
        WorkCircleFeedEntity entity = new WorkCircleFeedEntity();
        entity.setUserId(feedVO.getUserId());
        entity.setUserName(feedVO.getUserName());
        entity.setFeedType(feedVO.getFeedType());
        entity.setOrgId(feedVO.getOrgId());
        entity.setFeedId(feedVO.getFeedId());
        entity.setLikeNum(feedVO.getLikeNum());
        entity.setCommentNum(feedVO.getCommentNum());
        entity.setCreateTime(feedVO.getCreateTime());
        entity.setLikeUsers(JsonUtils.toJson(feedVO.getLikeUsers()));
        entity.setJsonData(JsonUtils.toJson(feedVO.getFeedVO()));
        entity.setTypeName(feedVO.getTypeName());
        return entity;
    }

    /**
     * Null or empty input gives an empty list; otherwise the order follows the input.
     */
    public List<CommentVO> transFromCommentEntities(List<WorkCircleCommentEntity> commentEntities) {
        List<CommentVO> commentVOS = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(commentEntities)) {
            for (WorkCircleCommentEntity commentEntity : commentEntities) {
                CommentVO commentVO = new CommentVO();
                commentVO.setUserId(commentEntity.getUserId());
                commentVO.setUserName(commentEntity.getUserName());
                commentVO.setCommentId(commentEntity.getCommentId());
                commentVO.setContent(commentEntity.getContent());
                commentVO.setFeedId(commentEntity.getFeedId());
                commentVO.setRepliedId(commentEntity.getRepliedId());
                commentVO.setRepliedName(commentEntity.getRepliedName());
                commentVO.setTime(commentEntity.getCreateTime());
                commentVOS.add(commentVO);
            }
        }
        return commentVOS;
    }

    /**
     * Restores header fields and counts, then parses the JSON body with the class that matches the
     * feed type. Types outside 1 to 4 leave the body unset.
     */
    public FeedVO transFromFeedEntity(WorkCircleFeedEntity feedEntity) {
        FeedVO feedVO = new FeedVO();
        feedVO.setFeedId(feedEntity.getFeedId());
        feedVO.setFeedType(feedEntity.getFeedType());
        feedVO.setUserId(feedEntity.getUserId());
        feedVO.setUserName(feedEntity.getUserName());
        feedVO.setCreateTime(feedEntity.getCreateTime());
        feedVO.setLikeNum(feedEntity.getLikeNum());
        feedVO.setCommentNum(feedEntity.getCommentNum());
        feedVO.setTypeName(feedEntity.getTypeName());

        switch (feedEntity.getFeedType()) {
            case 1:
                SpeakFreeVO speakFreeVO = JsonUtils.fromJson(feedEntity.getJsonData(), SpeakFreeVO.class);
                feedVO.setFeedVO(speakFreeVO);
                break;
            case 2:
                DiscussHobbyVO discussHobbyVO = JsonUtils.fromJson(feedEntity.getJsonData(), DiscussHobbyVO.class);
                feedVO.setFeedVO(discussHobbyVO);
                break;
            case 3:
                DiscussWorkVO discussWorkVO = JsonUtils.fromJson(feedEntity.getJsonData(), DiscussWorkVO.class);
                feedVO.setFeedVO(discussWorkVO);
                break;
            case 4:
                AskHelpVO askHelpVO = JsonUtils.fromJson(feedEntity.getJsonData(), AskHelpVO.class);
                feedVO.setFeedVO(askHelpVO);
                break;
        }
        //处理点赞
        TypeToken<List<SimpleUser>> simpleType = new TypeToken<List<SimpleUser>>() {
        };
        // A type token brings the like list back as SimpleUser elements, not as generic maps.
        List<SimpleUser> simpleUserList = CommonUtils.fromJsonType(feedEntity.getLikeUsers(), simpleType);
        feedVO.setLikeUsers(simpleUserList);
        //处理评论
        List<WorkCircleCommentEntity> commentEntities = ServiceLocator.getInstance().getWorkCircleManager().queryComments
                (feedEntity.getFeedId(), 0L, 10);
        // The comments are up to 10 rows after comment id 0, fetched just above, so every feed
        // converted costs one query.
        feedVO.setCommentList(transFromCommentEntities(commentEntities));
        return feedVO;
    }
}
