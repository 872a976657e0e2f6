/*
 * Converts comments between the screen-side CommentObject, the shared protocol CommentInfo and the
 * CommentVO submitted for meetings and tasks. The three convert methods fill the sender from the
 * current AccountManager account and stamp the current time, and differ in the recipient they add.
 * Attachment lists go through acesToVos and vosToAces, which loop over the abstract single-item
 * methods aceToVo and voToAce. INSTANCE, obtained from MapStruct's Mappers.getMapper, provides
 * those single-item methods, and convertToCommon calls through INSTANCE rather than this.
 */
package com.belrebex.qoffice.biz.comment.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.commentstruct.AttachmentInfo;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.protocol.commentstruct.CommentToUser;
import com.belrebex.protocol.commentstruct.CommentUser;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

/**
 * 评论的转换，不同接口的转换
 */
public abstract class CommentMapper {
    /**
     * Shared mapper used by callers and by convertToCommon; MapStruct's Mappers.getMapper supplies
     * the concrete aceToVo and voToAce.
     */
    public static CommentMapper INSTANCE = Mappers.getMapper(CommentMapper.class);

    /**
     * 转换列表
     */
    public ArrayList<AttachmentVO> acesToVos(List<AttachmentInfo> files) {
        // A new list is returned on every call, so callers get an empty list rather than null when
        // there is nothing to convert.
        ArrayList<AttachmentVO> target = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(files)) {
            for (AttachmentInfo attachment : files) {
                AttachmentVO vo = aceToVo(attachment);
                target.add(vo);
            }
        }
        return target;
    }

    /**
     * 转换成通用的评论内容
     */
    public CommentInfo convertToCommon(CommentObject commentObject, String name, String uid) {
        CommentInfo commentInfo = new CommentInfo();
        // The sender always comes from the logged-in account, never from the CommentObject.
        commentInfo.setContent(commentObject.getContent());
        CommentUser fromUser = new CommentUser();
        fromUser.setUid(AccountManager.getInstance().getUid());
        fromUser.setName(AccountManager.getInstance().getUserName());
        commentInfo.setFromUser(fromUser);
        commentInfo.setCommentTime(System.currentTimeMillis());
        // Goes through vosToAces, so each attachment's small URL is replaced by its local path
        // before it is sent.
        commentInfo.setFiles(CommentMapper.INSTANCE.vosToAces(commentObject.getFiles()));
        CommentToUser toUser = new CommentToUser();
        // The recipient name and uid are taken as given, so nulls pass straight into the
        // CommentToUser.
        toUser.setName(name);
        toUser.setUid(uid);
        commentInfo.setToUser(toUser);
        return commentInfo;
    }

    /**
     * 转换成会议专用的提交对象
     */
    public CommentVO convertToMeetComment(CommentObject commentObject) {
        CommentVO commentVO = new CommentVO();
        commentVO.setContent(commentObject.getContent());
        TaskUserVO fromUser = new TaskUserVO();
        fromUser.setUid(AccountManager.getInstance().getUid());
        fromUser.setName(AccountManager.getInstance().getUserName());
        commentVO.setFromUser(fromUser);
        commentVO.setCreateTime(System.currentTimeMillis());
        // Meeting comments carry the AttachmentVO list itself with no conversion and no recipient.
        commentVO.setFiles(commentObject.getFiles());
        return commentVO;
    }

    /**
     * 转换成任务专用的提交对象
     */
    public CommentVO convertToTaskComment(CommentObject commentObject, TaskUserVO toUser, long taskId) {
        CommentVO commentVO = new CommentVO();
        commentVO.setContent(commentObject.getContent());
        TaskUserVO fromUser = new TaskUserVO();
        fromUser.setUid(AccountManager.getInstance().getUid());
        fromUser.setName(AccountManager.getInstance().getUserName());
        commentVO.setFromUser(fromUser);
        commentVO.setCreateTime(System.currentTimeMillis());
        commentVO.setFiles(commentObject.getFiles());
        // Unlike the meeting variant, a task comment also records the recipient and the task it
        // belongs to.
        commentVO.setToUser(toUser);
        commentVO.setTaskId(taskId);
        return commentVO;
    }
    /**
     * 进行实体转换
     */
    public abstract AttachmentVO aceToVo(AttachmentInfo attachmentInfo);

    /**
     * 批量vo转Ace
     */
    public ArrayList<AttachmentInfo> vosToAces(List<AttachmentVO> input) {
        ArrayList<AttachmentInfo> target = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(input)) {
            for (AttachmentVO attachmentVO : input) {
                AttachmentInfo info = voToAce(attachmentVO);
                //这个local是由本地文件生成的。。。
                info.setSmallUrl(attachmentVO.getLocalPath());
                target.add(info);
            }
        }
        return target;
    }

    public abstract AttachmentInfo voToAce(AttachmentVO taskAttachmentInfo);

}
