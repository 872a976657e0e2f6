/*
 * Holds one comment as a serializable value and presents it as a list item to the circle's
 * adapters. Equality, hashing and the list item id all come from the same six fields. As a result,
 * two comments with identical content count as the same item, and changing any field changes the
 * item's identity.
 */
package com.belrebex.qoffice.biz.circle.model;

import com.belrebex.qoffice.biz.circle.adapter.BaseLoadMoreAdapter;
import com.belrebex.qoffice.biz.circle.adapter.DataBindingAdapter;
import com.belrebex.sdcy.R;

import java.io.Serializable;
import java.util.Objects;

public class BackUrlCommentVo implements Serializable, BaseLoadMoreAdapter.ListItem, DataBindingAdapter.ItemViewTyped {

    long commentTime;
    int commentType;
    String commenterId;
    String commenterName;
    String pageUrl;
    String content;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a BackUrlCommentVo.
        if (o == null || o.getClass() != BackUrlCommentVo.class) {
            return false;
        }

        final BackUrlCommentVo other = (BackUrlCommentVo) o;

        if (this.commentTime != other.commentTime) {
            return false;
        }
        if (this.commentType != other.commentType) {
            return false;
        }
        if (!Objects.equals(this.commenterId, other.commenterId)) {
            return false;
        }
        if (!Objects.equals(this.commenterName, other.commenterName)) {
            return false;
        }
        if (!Objects.equals(this.pageUrl, other.pageUrl)) {
            return false;
        }
        if (!Objects.equals(this.content, other.content)) {
            return false;
        }


        return true;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getCommenterId() {
        return commenterId;
    }

    public String getCommenterName() {
        return commenterName;
    }

    public String getContent() {
        return content;
    }

    /**
     * The id is the hash of all six fields as a string. Equal comments therefore share an id, and
     * setting any field changes it.
     */
    @Override
    public String getListItemId() {
        return String.valueOf(hashCode());
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects always produce equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(commentTime, commentType, commenterId, commenterName, pageUrl, content);
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCommenterId(String commenterId) {
        this.commenterId = commenterId;
    }

    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * The layout resource id doubles as the view type, so every item of this class is shown with
     * the status list item layout.
     */
    @Override
    public int getItemViewType() {
        return R.layout.fragment_circle_status_list_item;
    }
}
