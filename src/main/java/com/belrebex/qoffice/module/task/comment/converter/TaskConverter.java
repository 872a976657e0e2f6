/*
 * Maps tasks and comments three ways: server structs to view objects, view objects back to server
 * structs for sending, and view objects to cached rows and back. Outlines and remote comments
 * reach rows by way of a view object, so they share the VO-to-row mapping. When rows are read
 * back, null boxed columns become 0, null flags become false and null or empty user JSON becomes a
 * null user. The single instance keeps no fields, so its calls do not depend on one another's
 * order.
 */
package com.belrebex.qoffice.module.task.comment.converter;

import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.db.generator.TaskEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.RemindFrequency;
import com.belrebex.protocol.tasksrv.SubTaskSimpleInfo;
import com.belrebex.protocol.tasksrv.TaskAttachment;
import com.belrebex.protocol.tasksrv.TaskBasicInfo;
import com.belrebex.protocol.tasksrv.TaskDetail;
import com.belrebex.protocol.tasksrv.TaskOutline;
import com.belrebex.protocol.tasksrv.TaskUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.SimpleTaskVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts tasks and their comments between the server's structs, the cached rows and the view
 * objects. The cached task row keeps its charger and notifiers as JSON of TaskUserVO; the cached
 * comment row keeps its author as JSON of TaskUserVO and its files as JSON of AttachmentVO, with
 * comment type 0 for tasks.
 */
public class TaskConverter {

    /**
     * Holds no state, so one eagerly built instance serves every caller.
     */
    private static final TaskConverter INSTANCE = new TaskConverter();

    public static TaskConverter getInstance() {
        return INSTANCE;
    }

    private TaskConverter() {
    }

    // ---- people

    public TaskUserVO toTaskUserVO(TaskUser user) {
        // A null server user maps to null rather than to an empty vo, so toTaskUserVOs keeps nulls
        // in place: [a, null] becomes [voA, null].
        if (user == null) {
            return null;
        }
        return new TaskUserVO(user.getUid(), user.getName());
    }

    public List<TaskUserVO> toTaskUserVOs(List<TaskUser> users) {
        // Always a new list: a null input gives an empty list, and the input order is kept.
        List<TaskUserVO> result = new ArrayList<>();
        if (users != null) {
            for (TaskUser user : users) {
                result.add(toTaskUserVO(user));
            }
        }
        return result;
    }

    public TaskUser toTaskUser(TaskUserVO user) {
        // Unlike toTaskUserVO, a null vo still yields a TaskUser, with uid and name left unset, so
        // a struct sent to the server always carries a user object.
        TaskUser taskUser = new TaskUser();
        if (user != null) {
            taskUser.setUid(user.getUid());
            taskUser.setName(user.getName());
        }
        return taskUser;
    }

    private ArrayList<TaskUser> toTaskUsers(List<TaskUserVO> users) {
        // Each element goes through toTaskUser, so a null element becomes an empty TaskUser and
        // the output has the input's length.
        ArrayList<TaskUser> result = new ArrayList<>();
        if (users != null) {
            for (TaskUserVO user : users) {
                result.add(toTaskUser(user));
            }
        }
        return result;
    }

    /**
     * The charger, members and notifiers that are given, each person once, in that order.
     */
    public ArrayList<UserVo> buildUserList(TaskUserVO charger, List<TaskUserVO> members, List<TaskUserVO> notifiers) {
        // A LinkedHashMap keyed by the uid string keeps first-seen order and drops repeats:
        // charger "7", members ["7","9"] and notifiers ["9","3"] give the users 7, 9 and 3.
        Map<String, UserVo> users = new LinkedHashMap<>();
        List<TaskUserVO> all = new ArrayList<>();
        if (charger != null) {
            all.add(charger);
        }
        if (members != null) {
            all.addAll(members);
        }
        if (notifiers != null) {
            all.addAll(notifiers);
        }
        for (TaskUserVO user : all) {
            // Null users, users without a uid and uids already seen are skipped, so the first
            // entry for a uid wins and the charger's name is the one kept.
            if (user == null || user.getUid() == null || users.containsKey(user.getUid())) {
                continue;
            }
            long uid;
            // UserVo needs a numeric uid; one that does not parse, such as "abc", leaves that
            // person out rather than failing the whole list.
            try {
                uid = Long.parseLong(user.getUid());
            } catch (NumberFormatException e) {
                continue;
            }
            users.put(user.getUid(), new UserVo(uid, user.getName()));
        }
        return new ArrayList<>(users.values());
    }

    // ---- tasks

    private void applyBasicInfo(TaskVO vo, TaskBasicInfo info) {
        // A detail or outline without basic info leaves the vo's content, times and reminder
        // fields as they were.
        if (info == null) {
            return;
        }
        vo.setContent(info.getContent());
        vo.setCreateTime(info.getCreateTime());
        // The names differ between struct and vo (updateTime/modifyTime, pid/parentId,
        // fpid/firstId, taskLabel/level); toTaskBasicInfo maps them back the same way, so a change
        // to one side must be mirrored in the other.
        vo.setModifyTime(info.getUpdateTime());
        vo.setDeadline(info.getDeadline());
        vo.setParentId(info.getPid());
        vo.setFirstId(info.getFpid());
        vo.setProgress(info.getProgress());
        vo.setLevel(info.getTaskLabel());
        vo.setRemindType(info.getRemindType());
        RemindFrequency frequency = info.getRemindFcy();
        // Without a frequency, the vo's remind frequency and remind time keep their old values
        // instead of being reset.
        if (frequency != null) {
            vo.setRemindFrequency(frequency.getType());
            vo.setRemindTime(frequency.getRemindTime());
        }
    }

    /**
     * The vo is read without a null check, so a null vo throws NullPointerException.
     */
    public TaskBasicInfo toTaskBasicInfo(TaskVO vo) {
        TaskBasicInfo info = new TaskBasicInfo();
        info.setContent(vo.getContent());
        info.setCreateTime(vo.getCreateTime());
        info.setUpdateTime(vo.getModifyTime());
        info.setDeadline(vo.getDeadline());
        info.setPid(vo.getParentId());
        info.setFpid(vo.getFirstId());
        info.setProgress(vo.getProgress());
        info.setTaskLabel(vo.getLevel());
        info.setRemindType(vo.getRemindType());
        // A RemindFrequency is always attached, even when the vo sets no reminder, so the struct
        // always carries both the frequency type and the time.
        RemindFrequency frequency = new RemindFrequency();
        frequency.setType(vo.getRemindFrequency());
        frequency.setRemindTime(vo.getRemindTime());
        info.setRemindFcy(frequency);
        return info;
    }

    /**
     * The people lists go through toTaskUsers, so a null member or notifier list goes out as an
     * empty list.
     */
    public TaskDetail toTaskDetail(TaskVO vo) {
        TaskDetail detail = new TaskDetail();
        detail.setBaseInfo(toTaskBasicInfo(vo));
        detail.setCreator(toTaskUser(vo.getCreator()));
        detail.setCharger(toTaskUser(vo.getCharger()));
        detail.setMembers(toTaskUsers(vo.getMembers()));
        detail.setNotifiers(toTaskUsers(vo.getNotifiers()));
        detail.setStatus(vo.getStatus());
        detail.setPtaskContent(vo.getParentContent());
        return detail;
    }

    /**
     * Puts a task's server detail on the vo, with the detail's version.
     */
    public void applyDetail(TaskVO vo, TaskDetail detail, int version) {
        // detail must be non-null; when its base info is null, only the people, status, parent
        // content, subtasks and version change.
        applyBasicInfo(vo, detail.getBaseInfo());
        vo.setCreator(toTaskUserVO(detail.getCreator()));
        vo.setCharger(toTaskUserVO(detail.getCharger()));
        vo.setMembers(toTaskUserVOs(detail.getMembers()));
        vo.setNotifiers(toTaskUserVOs(detail.getNotifiers()));
        vo.setStatus(detail.getStatus());
        vo.setParentContent(detail.getPtaskContent());
        // The subtask list is rebuilt on every call and replaces the vo's list; a null list from
        // the server gives an empty one.
        List<SimpleTaskVO> subTasks = new ArrayList<>();
        if (detail.getSubtasks() != null) {
            for (SubTaskSimpleInfo info : detail.getSubtasks()) {
                subTasks.add(toSimpleTaskVO(info));
            }
        }
        vo.setSubTasks(subTasks);
        // The version comes from the caller, and toTaskEntity later copies it into the row's
        // taskVersion.
        vo.setTaskVersion(version);
    }

    /**
     * Carries the id, content, status, subtask count, creator and charger only.
     */
    private SimpleTaskVO toSimpleTaskVO(SubTaskSimpleInfo info) {
        SimpleTaskVO vo = new SimpleTaskVO();
        vo.setTaskId(info.getTaskId());
        vo.setContent(info.getContent());
        vo.setStatus(info.getStatus());
        vo.setSubTaskCount(info.getSubTaskCount());
        vo.setCreator(toTaskUserVO(info.getCreator()));
        vo.setCharger(toTaskUserVO(info.getCharger()));
        return vo;
    }

    public List<SimpleTaskVO> toSimpleTaskVOs(List<TaskEntity> entities) {
        List<SimpleTaskVO> result = new ArrayList<>();
        if (entities != null) {
            for (TaskEntity entity : entities) {
                SimpleTaskVO vo = new SimpleTaskVO();
                // Null boxed columns read as 0, so unboxing into the vo's setters cannot throw.
                vo.setTaskId(entity.getTaskId() == null ? 0 : entity.getTaskId());
                vo.setContent(entity.getContent());
                vo.setStatus(entity.getStatus() == null ? 0 : entity.getStatus());
                vo.setSubTaskCount(entity.getSubTaskCounts() == null ? 0 : entity.getSubTaskCounts());
                // Only the charger is decoded from the row's JSON; the creator stays unset on
                // these list items.
                vo.setCharger(jsonToUser(entity.getCharger()));
                result.add(vo);
            }
        }
        return result;
    }

    /**
     * Builds the cached row for one subtask listed in a detail; parentId and firstId come from the
     * caller and link the row to its parent and top task.
     */
    public TaskEntity toSubTaskEntity(SubTaskSimpleInfo info, long parentId, long firstId) {
        TaskEntity entity = new TaskEntity();
        entity.setTaskId(info.getTaskId());
        entity.setContent(info.getContent());
        entity.setStatus(info.getStatus());
        entity.setSubTaskCounts(info.getSubTaskCount());
        // Stored through CommonUtils.toJson, so jsonToUser and the TypeToken decoding in
        // fillTaskVO can read these columns back.
        entity.setCharger(CommonUtils.toJson(toTaskUserVO(info.getCharger())));
        entity.setNotifiers(CommonUtils.toJson(toTaskUserVOs(info.getNotifiers())));
        entity.setParentId(parentId);
        entity.setFirstId(firstId);
        return entity;
    }

    /**
     * Builds a new row from the vo; members, role, create time and subtasks are not written to it.
     */
    public TaskEntity toTaskEntity(TaskVO vo) {
        TaskEntity entity = new TaskEntity();
        entity.setTaskId(vo.getTaskId());
        entity.setContent(vo.getContent());
        entity.setStatus(vo.getStatus());
        entity.setDeadline(vo.getDeadline());
        entity.setProgress(vo.getProgress());
        entity.setModifyTime(vo.getModifyTime());
        entity.setCharger(CommonUtils.toJson(vo.getCharger()));
        entity.setCreator(CommonUtils.toJson(vo.getCreator()));
        entity.setNotifiers(CommonUtils.toJson(vo.getNotifiers()));
        entity.setSubTaskCounts(vo.getSubTaskCounts());
        entity.setFinishedSubTaskCounts(vo.getFinishedSubTaskCounts());
        entity.setTaskVersion(vo.getTaskVersion());
        entity.setIsRead(vo.isRead());
        entity.setHaveNewComment(vo.isHaveNewComment());
        entity.setCommentVersion(vo.getCommentVersion());
        entity.setCommentCounts(vo.getCommentCounts());
        entity.setParentId(vo.getParentId());
        // filterType is whatever the vo holds; for a vo made from an outline, toTaskVO has set it
        // to the outline's role.
        entity.setFilterType(vo.getFilterType());
        entity.setFirstId(vo.getFirstId());
        entity.setLevel(vo.getLevel());
        entity.setIsRemind(vo.isRemind());
        return entity;
    }

    /**
     * Copies every column of source onto target, so that target, a row already in the session,
     * can be updated in place.
     */
    public void copyTaskEntity(TaskEntity target, TaskEntity source) {
        // Every column is overwritten, nulls included: a source whose content is null blanks
        // target's content, so source must be complete.
        target.setTaskId(source.getTaskId());
        target.setContent(source.getContent());
        target.setStatus(source.getStatus());
        target.setDeadline(source.getDeadline());
        target.setProgress(source.getProgress());
        target.setModifyTime(source.getModifyTime());
        target.setCharger(source.getCharger());
        target.setCreator(source.getCreator());
        target.setSubTaskCounts(source.getSubTaskCounts());
        target.setFinishedSubTaskCounts(source.getFinishedSubTaskCounts());
        target.setTaskVersion(source.getTaskVersion());
        target.setIsRead(source.getIsRead());
        target.setHaveNewComment(source.getHaveNewComment());
        target.setCommentVersion(source.getCommentVersion());
        target.setCommentCounts(source.getCommentCounts());
        target.setParentId(source.getParentId());
        target.setFilterType(source.getFilterType());
        target.setFirstId(source.getFirstId());
        target.setLevel(source.getLevel());
        target.setIsRemind(source.getIsRemind());
        target.setNotifiers(source.getNotifiers());
    }

    /**
     * An outline reaches a row through toTaskVO and then toTaskEntity(TaskVO), so both mappings
     * apply in turn.
     */
    private TaskEntity toTaskEntity(TaskOutline outline) {
        return toTaskEntity(toTaskVO(outline));
    }

    public List<TaskEntity> toTaskEntities(List<TaskOutline> outlines) {
        List<TaskEntity> result = new ArrayList<>();
        if (outlines != null) {
            for (TaskOutline outline : outlines) {
                result.add(toTaskEntity(outline));
            }
        }
        return result;
    }

    /**
     * taskId comes from the outline itself, while content, times and reminders come from its task
     * info through applyBasicInfo.
     */
    private TaskVO toTaskVO(TaskOutline outline) {
        TaskVO vo = new TaskVO();
        vo.setTaskId(outline.getTaskId());
        applyBasicInfo(vo, outline.getTaskInfo());
        vo.setCreator(toTaskUserVO(outline.getCreator()));
        vo.setCharger(toTaskUserVO(outline.getCharger()));
        vo.setStatus(outline.getStatus());
        vo.setRole(outline.getRole());
        // filterType receives the same role value as role, so the cached row's filterType column
        // holds the role.
        vo.setFilterType(outline.getRole());
        vo.setRead(outline.getIsRead());
        vo.setCommentCounts(outline.getCommentCounts());
        // The cast keeps the low 32 bits, so a comment version of 2147483648 would read as
        // -2147483648.
        vo.setCommentVersion((int) outline.getCommentVersion());
        vo.setSubTaskCounts(outline.getSubTaskCounts());
        vo.setFinishedSubTaskCounts(outline.getFinishedSubTaskCounts());
        return vo;
    }

    public List<TaskVO> toTaskVOsFromOutlines(List<TaskOutline> outlines) {
        List<TaskVO> result = new ArrayList<>();
        if (outlines != null) {
            for (TaskOutline outline : outlines) {
                result.add(toTaskVO(outline));
            }
        }
        return result;
    }

    /**
     * Fills the vo (a new one when null) from a cached row.
     */
    public TaskVO fillTaskVO(TaskVO vo, TaskEntity entity) {
        // A passed vo is filled in place and returned; null makes a new one, so callers may reuse
        // an object or not.
        if (vo == null) {
            vo = new TaskVO();
        }
        // A null row returns the vo untouched, so fillTaskVO(null, null) gives a blank TaskVO.
        if (entity == null) {
            return vo;
        }
        vo.setTaskId(entity.getTaskId() == null ? 0 : entity.getTaskId());
        vo.setContent(entity.getContent());
        // intOf and longOf turn null columns into 0; the flags below use Boolean.TRUE.equals, so
        // null reads as false.
        vo.setStatus(intOf(entity.getStatus()));
        vo.setDeadline(longOf(entity.getDeadline()));
        vo.setProgress(intOf(entity.getProgress()));
        vo.setModifyTime(longOf(entity.getModifyTime()));
        vo.setCharger(jsonToUser(entity.getCharger()));
        vo.setCreator(jsonToUser(entity.getCreator()));
        // A Gson TypeToken carries the List's element type, which is otherwise lost at runtime, so
        // the elements come back as TaskUserVO; a null result is then replaced by an empty list.
        List<TaskUserVO> notifiers = CommonUtils.fromJsonType(entity.getNotifiers(), new TypeToken<List<TaskUserVO>>() {
        });
        vo.setNotifiers(notifiers == null ? new ArrayList<>() : notifiers);
        vo.setSubTaskCounts(intOf(entity.getSubTaskCounts()));
        vo.setFinishedSubTaskCounts(intOf(entity.getFinishedSubTaskCounts()));
        // A missing version reads as -1 rather than 0, so a row with no version stays distinct
        // from one at version 0.
        vo.setTaskVersion(entity.getTaskVersion() == null ? -1 : entity.getTaskVersion());
        vo.setRead(Boolean.TRUE.equals(entity.getIsRead()));
        vo.setHaveNewComment(Boolean.TRUE.equals(entity.getHaveNewComment()));
        vo.setCommentVersion(intOf(entity.getCommentVersion()));
        vo.setCommentCounts(intOf(entity.getCommentCounts()));
        vo.setParentId(longOf(entity.getParentId()));
        vo.setFilterType(intOf(entity.getFilterType()));
        vo.setFirstId(longOf(entity.getFirstId()));
        vo.setLevel(intOf(entity.getLevel()));
        vo.setRemind(Boolean.TRUE.equals(entity.getIsRemind()));
        return vo;
    }

    public List<TaskVO> toTaskVOs(List<TaskEntity> entities) {
        List<TaskVO> result = new ArrayList<>();
        if (entities != null) {
            for (TaskEntity entity : entities) {
                // Each row gets its own new vo through fillTaskVO(null, entity); a null row in the
                // list yields a blank TaskVO.
                result.add(fillTaskVO(null, entity));
            }
        }
        return result;
    }

    // ---- comments

    private AttachmentVO toAttachmentVO(TaskAttachment attachment) {
        AttachmentVO vo = new AttachmentVO();
        vo.setName(attachment.getName());
        vo.setFileType(attachment.getFiletype());
        vo.setFileSize(attachment.getFilesize());
        vo.setOriginalUrl(attachment.getOriginalUrl());
        vo.setSmallUrl(attachment.getSmallUrl());
        vo.setSource(attachment.getSource());
        return vo;
    }

    /**
     * The exact inverse of toAttachmentVO, field for field, to the struct's lowercase filetype and
     * filesize.
     */
    private TaskAttachment toTaskAttachment(AttachmentVO vo) {
        TaskAttachment attachment = new TaskAttachment();
        attachment.setName(vo.getName());
        attachment.setFiletype(vo.getFileType());
        attachment.setFilesize(vo.getFileSize());
        attachment.setOriginalUrl(vo.getOriginalUrl());
        attachment.setSmallUrl(vo.getSmallUrl());
        attachment.setSource(vo.getSource());
        return attachment;
    }

    /**
     * The vo itself is read without a null check; its optional parts are filled only when present.
     */
    public Comment toComment(CommentVO vo) {
        Comment comment = new Comment();
        comment.setCommentId(vo.getCommentId());
        comment.setContent(vo.getContent());
        // The time is set only when the vo has one, which keeps a null from reaching the setter
        // and leaves the struct's own default.
        if (vo.getCreateTime() != null) {
            comment.setCommentTime(vo.getCreateTime());
        }
        // Unlike the at-member list, a missing sender or recipient is left unset instead of being
        // sent as an empty TaskUser.
        if (vo.getFromUser() != null) {
            comment.setFromUser(toTaskUser(vo.getFromUser()));
        }
        if (vo.getToUser() != null) {
            comment.setToUser(toTaskUser(vo.getToUser()));
        }
        // At-members travel as vomembers; a null list goes out empty through toTaskUsers.
        comment.setVomembers(toTaskUsers(vo.getAtMembers()));
        ArrayList<TaskAttachment> files = new ArrayList<>();
        if (vo.getFiles() != null) {
            for (AttachmentVO file : vo.getFiles()) {
                files.add(toTaskAttachment(file));
            }
        }
        comment.setFiles(files);
        return comment;
    }

    /**
     * Every comment in one call is tagged with the taskId that the caller passes.
     */
    private CommentVO toCommentVO(Comment comment, long taskId) {
        CommentVO vo = new CommentVO();
        vo.setCommentId(comment.getCommentId());
        vo.setTaskId(taskId);
        vo.setContent(comment.getContent());
        vo.setCreateTime(comment.getCommentTime());
        vo.setFromUser(toTaskUserVO(comment.getFromUser()));
        vo.setToUser(toTaskUserVO(comment.getToUser()));
        vo.setAtMembers(toTaskUserVOs(comment.getVomembers()));
        List<AttachmentVO> files = new ArrayList<>();
        if (comment.getFiles() != null) {
            for (TaskAttachment file : comment.getFiles()) {
                files.add(toAttachmentVO(file));
            }
        }
        vo.setFiles(files);
        return vo;
    }

    public List<CommentVO> toCommentVOsFromRemote(List<Comment> comments, long taskId) {
        List<CommentVO> result = new ArrayList<>();
        if (comments != null) {
            for (Comment comment : comments) {
                result.add(toCommentVO(comment, taskId));
            }
        }
        return result;
    }

    public CommentEntity toCommentEntity(CommentVO vo) {
        // The row keeps the sender, content, files and time only, so a vo rebuilt by toCommentVOs
        // has no recipient or at-members.
        return new CommentEntity(vo.getCommentId(), vo.getTaskId(), CommonUtils.toJson(vo.getFromUser()),
                vo.getContent(), CommonUtils.toJson(vo.getFiles()), vo.getCreateTime(), 0);
    }

    public List<CommentEntity> toCommentEntities(List<Comment> comments, long taskId) {
        List<CommentEntity> result = new ArrayList<>();
        // Remote comments go through toCommentVOsFromRemote first, which turns a null list into an
        // empty one, so no separate null check is needed here.
        for (CommentVO vo : toCommentVOsFromRemote(comments, taskId)) {
            result.add(toCommentEntity(vo));
        }
        return result;
    }

    public List<CommentVO> toCommentVOs(List<CommentEntity> entities) {
        List<CommentVO> result = new ArrayList<>();
        if (entities != null) {
            for (CommentEntity entity : entities) {
                CommentVO vo = new CommentVO();
                // A null commentId reads as 0, and a null or empty files column becomes an empty
                // list below.
                vo.setCommentId(entity.getCommentId() == null ? 0 : entity.getCommentId());
                vo.setTaskId(entity.getTaskId());
                vo.setContent(entity.getContent());
                vo.setCreateTime(entity.getCreateTime());
                vo.setFromUser(jsonToUser(entity.getFromUser()));
                List<AttachmentVO> files = CommonUtils.fromJsonType(entity.getFiles(), new TypeToken<List<AttachmentVO>>() {
                });
                vo.setFiles(files == null ? new ArrayList<>() : files);
                result.add(vo);
            }
        }
        return result;
    }

    private static TaskUserVO jsonToUser(String json) {
        // Null or empty text gives null without calling the parser; any other text is parsed as
        // one TaskUserVO.
        return json == null || json.isEmpty() ? null : CommonUtils.fromJsonClass(json, TaskUserVO.class);
    }

    /**
     * intOf and longOf unbox with 0 for null, so a missing numeric column never throws when it is
     * assigned to a primitive.
     */
    private static int intOf(Integer value) {
        return value == null ? 0 : value;
    }

    private static long longOf(Long value) {
        return value == null ? 0 : value;
    }
}
