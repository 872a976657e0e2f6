/*
 * Feed payload for a free post: location, share, department, and two user lists for who can see
 * the post and who is reminded. getScanUids merges those two lists into one list of user ids.
 * isEmpty decides whether there is anything to send, using the content and images from the base
 * class plus the share.
 */
package com.belrebex.qoffice.biz.circle.model;

import android.text.TextUtils;

import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeakFreeVO extends FeedBaseVO {

    private Location location;
    private CircleShare circleShare;
    private String extdata;
    private long departmentId;
    private List<SimpleUser> scanUsers;     //分享可见人
    private List<SimpleUser> remindUsers;   //分享提醒人

    public CircleShare getCircleShare() {
        return circleShare;
    }

    public Location getLocation() {
        return location;
    }

    public List<SimpleUser> getRemindUsers() {
        return remindUsers;
    }

    /**
     * Builds a fresh list on each call. It adds every scan user's id in order, then each remind
     * user not already in scanUsers. For example, scan [A, B] and remind [B, C] give the ids of A,
     * B and C. If scanUsers is empty, the result is empty even when there are remind users.
     */
    public ArrayList<String> getScanUids() {
        ArrayList<String> uids = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(scanUsers)) {
            for (SimpleUser user : scanUsers) {
                uids.add(user.getUserId());
            }
            if (!CollectionUtils.isEmptyCollection(remindUsers)) {
                for (SimpleUser user : remindUsers) {
                    // Relies on SimpleUser.equals to spot overlap. Duplicates inside scanUsers
                    // itself are kept.
                    if (!scanUsers.contains(user)) {
                        uids.add(user.getUserId());
                    }
                }
            }
        }
        return uids;
    }

    public List<SimpleUser> getScanUsers() {
        return scanUsers;
    }

    public void setCircleShare(CircleShare circleShare) {
        this.circleShare = circleShare;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setRemindUsers(List<SimpleUser> remindUsers) {
        this.remindUsers = remindUsers;
    }

    public void setScanUsers(List<SimpleUser> scanUsers) {
        this.scanUsers = scanUsers;
    }

    public void setExtdata(String extdata) {
        this.extdata = extdata;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    /** Nothing to send: no text, no pictures and no share. */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getContent()) && CollectionUtils.isEmptyCollection(getImages()) && circleShare == null;
    }
}
