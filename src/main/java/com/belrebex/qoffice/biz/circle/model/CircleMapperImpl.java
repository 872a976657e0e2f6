/*
 * Supplies the bodies of CircleMapper's field-copy methods, each copying protocol fields into a
 * new view object. Every single-object method returns null for null input. Each list method
 * returns null for a null list, and otherwise maps element by element, keeping order and size.
 */
package com.belrebex.qoffice.biz.circle.model;

import com.belrebex.protocol.workcirclepagestruct.WCPCommentInfo;
import com.belrebex.protocol.workcirclestruct.WQTypeInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.protocol.workcirclestruct.WorkCircleUserInfo;

import java.util.ArrayList;
import java.util.List;

public class CircleMapperImpl extends CircleMapper {
    @Override
    protected FeedVO _feedAe2Vo(WorkCircleContent workCircleContent) {
        if (workCircleContent == null) {
            return null;
        }

        FeedVO feedVO = new FeedVO();

        feedVO.setTypeName(workCircleContent.getTypeName());
        feedVO.setUserName(workCircleContent.getName());
        feedVO.setUserId(workCircleContent.getUid());
        feedVO.setFeedId(workCircleContent.getId());
        feedVO.setCreateTime(workCircleContent.getTime());
        feedVO.setFeedType(workCircleContent.getType());
        feedVO.setExtdata(workCircleContent.getExtdata());

        return feedVO;
    }

    @Override
    public WorkCircleUserInfoVO ace2Vo(WorkCircleUserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }

        WorkCircleUserInfoVO workCircleUserInfoVO = new WorkCircleUserInfoVO();

        workCircleUserInfoVO.setBackUrl(userInfo.getBackUrl());

        return workCircleUserInfoVO;
    }

    @Override
    public HobbyTagVO hobbyAce2Vo(WQTypeInfo wqTypeInfo) {
        if (wqTypeInfo == null) {
            return null;
        }

        HobbyTagVO hobbyTagVO = new HobbyTagVO();

        hobbyTagVO.setIndex(wqTypeInfo.getIndex());
        hobbyTagVO.setName(wqTypeInfo.getName());

        return hobbyTagVO;
    }

    @Override
    public MessageVO msgAe2Vo(WorkCircleNewMessage workCircleNewMessage) {
        if (workCircleNewMessage == null) {
            return null;
        }

        // The message fields are copied unchanged, including the exist type, with no conversion of
        // type or time values.
        MessageVO messageVO = new MessageVO();

        messageVO.setType(workCircleNewMessage.getType());
        messageVO.setTime(workCircleNewMessage.getTime());
        messageVO.setUid(workCircleNewMessage.getUid());
        messageVO.setName(workCircleNewMessage.getName());
        messageVO.setText(workCircleNewMessage.getText());
        messageVO.setExistType(workCircleNewMessage.getExistType());

        return messageVO;
    }

    @Override
    public BackUrlCommentVo ace2Vo(WCPCommentInfo wcpCommentInfo) {
        if (wcpCommentInfo == null) {
            return null;
        }

        BackUrlCommentVo backUrlCommentVo = new BackUrlCommentVo();

        backUrlCommentVo.setCommentTime(wcpCommentInfo.getCommentTime());
        backUrlCommentVo.setCommentType(wcpCommentInfo.getCommentType());
        backUrlCommentVo.setCommenterId(wcpCommentInfo.getCommenterId());
        backUrlCommentVo.setCommenterName(wcpCommentInfo.getCommenterName());
        backUrlCommentVo.setPageUrl(wcpCommentInfo.getPageUrl());
        backUrlCommentVo.setContent(wcpCommentInfo.getContent());

        return backUrlCommentVo;
    }

    @Override
    public List<HobbyTagVO> hobbyAce2Vo(List<WQTypeInfo> list) {
        if (list == null) {
            return null;
        }

        // The output list is sized to the input. A null element maps to a null tag rather than
        // being dropped, so indexes line up.
        List<HobbyTagVO> list1 = new ArrayList<HobbyTagVO>(list.size());
        for (WQTypeInfo wQTypeInfo : list) {
            list1.add(hobbyAce2Vo(wQTypeInfo));
        }

        return list1;
    }

    @Override
    public List<BackUrlCommentVo> ace2Vo(List<WCPCommentInfo> list) {
        if (list == null) {
            return null;
        }

        // A null element maps to null rather than being skipped, so each output index matches its
        // input index.
        List<BackUrlCommentVo> list1 = new ArrayList<BackUrlCommentVo>(list.size());
        for (WCPCommentInfo wCPCommentInfo : list) {
            list1.add(ace2Vo(wCPCommentInfo));
        }

        return list1;
    }
}
