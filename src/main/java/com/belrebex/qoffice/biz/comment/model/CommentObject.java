/*
 * Holds the state of a comment input screen: its placeholder, text limit, enabled functions, typed
 * content, attachments and whether sending is enabled. The constructors chain into the
 * five-argument one, and the shorter ones fill in the default placeholder, a 1000-character limit,
 * empty content and a new empty attachment list.
 */
package com.belrebex.qoffice.biz.comment.model;

import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.taskcomment.TeamRemindHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论对象(更多评论)，包含了评论界面所需的各种内容
 * 主要包括：
 * 1.提示语
 * 2。评论内容和附件信息
 * 3。功能
 */

public class CommentObject implements Serializable {
    /**
     * A fixed id keeps serialized instances readable after changes that leave the fields
     * compatible.
     */
    private static final long serialVersionUID = -93080693376940989L;
    /**
     * 输入框的提示语
     */
    private String placeholder;

    /**
     * 文字的字数限制
     */
    private int textLimited;

    /**
     * 功能
     */
    private ArrayList<Integer> functions;

    /**
     * 文字内容
     */
    private String content;

    /**
     * 附件
     */
    private ArrayList<AttachmentVO> files;


    /**
     * 是否添加发送评论功能
     */
    private boolean isSendComment;

    /**
     * An explicit no-argument constructor, so new CommentObject() lands here rather than in the
     * varargs one with zero functions, and gets the default placeholder and
     * TeamRemindHelper.typesOf(3).
     */
    public CommentObject() {
        this("发表评论");
    }

    public CommentObject(String placeholder) {
        // Only the placeholder varies; the functions come from TeamRemindHelper.typesOf(3).
        this(1000, placeholder, TeamRemindHelper.typesOf(3), "", new ArrayList<AttachmentVO>());
    }

    public CommentObject(int...functions) {
        // Keeps the default placeholder and builds the function list from the given ints with
        // TeamRemindHelper.listOf.
        this(1000, "发表评论", TeamRemindHelper.listOf(functions), "", new ArrayList<AttachmentVO>());
    }

    public CommentObject(int textLimited, String placeholder, ArrayList<Integer> functions, String content, ArrayList<AttachmentVO> files) {
        // The lists are stored as passed, so later changes to the caller's lists show up here too.
        this.textLimited = textLimited;
        this.placeholder = placeholder;
        this.functions = functions;
        this.content = content;
        this.files = files;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<AttachmentVO> getFiles() {
        return files;
    }

    public ArrayList<Integer> getFunctions() {
        return functions;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getTextLimited() {
        return textLimited;
    }

    /**
     * No constructor sets this flag, so it stays false until setSendComment is called.
     */
    public boolean isSendComment() {
        return isSendComment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(ArrayList<AttachmentVO> files) {
        this.files = files;
    }

    public void setFunctions(ArrayList<Integer> functions) {
        this.functions = functions;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setSendComment(boolean sendComment) {
        isSendComment = sendComment;
    }

    public void setTextLimited(int textLimited) {
        this.textLimited = textLimited;
    }
}
