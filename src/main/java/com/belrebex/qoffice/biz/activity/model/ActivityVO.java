/*
 * Holds one activity as the client sees it and works out, from its status codes and the current
 * account, which actions and sign-in prompts to offer. The show/should predicates combine `status`
 * (1 registration overdue, 2 cancelled, 3 invalid), `signStatus`, `role` and a comparison of the
 * sponsor's uid with `AccountManager`'s current uid. The location is kept either as a JSON string
 * or as a parsed `AddressVo`. Each location setter clears the other form, and each getter converts
 * lazily between them. Two instances are equal when their `activityId` values match.
 */
package com.belrebex.qoffice.biz.activity.model;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityVO implements Serializable {
    /**
     * Values for `signWay`.
     */
    public static final int SIGN_TYPE_QR = 0;//二维码签到
    public static final int SIGN_TYPE_LOCATION = 1;//位置签到

    private long activityId;
    private long orgId;
    private long typeId;
    private String theme;
    private String content;
    private String location;
    private AddressVo addressVo;
    private long begTime;
    private long endTime;
    private long createTime;
    private String typeName;
    private long regDeadline;
    private int status;
    private int registerCount;
    private long commentCount;
    private long uplimitCount;//活动人数上线
    private int role;
    /**
     * May stay null. Every reader here (`hasRegistered`, `hasSigned`, `setRegister`, `setSign`)
     * checks for null first, so a missing record reads as not registered and not signed, and the
     * setters do nothing.
     */
    private ActivityMemberVo userInfo;//当前用户的报名与签到信息

    private ArrayList<BranchVo> informedDepartments = new ArrayList<>();
    private List<ActivityMemberVo> informedUsers = new ArrayList<>();
    private List<ActivityMemberVo> totalInformedUsers = new ArrayList<>();
    private List<AttachmentVO> attachments = new ArrayList<>();

    //签到
    private int signWay;// 签到方式（0二维码;1位置）
    private int signStatus;// 签到状态（0未开启;1已开启;2已关闭）
    private int signCount;// 签到数量
    private String QRCode;// 活动二维码

    private int totalUsersCount;

    /**
     * Starts as an empty member so the sponsor checks work before any data arrives. `setSponsor`
     * can still store null, which is why each sponsor accessor tests for it.
     */
    private ActivityMemberVo sponsor = new ActivityMemberVo();

    private boolean bigSignDialogShowed;

    public boolean shouldShowBigSign() {
        return false;
    }

    public boolean shouldShowSmallSign() {
        // Every condition must hold: not cancelled or invalid, role 1, registered, sign-in open
        // and not yet signed. For example, a registered member with `signStatus` 0 gets false, and
        // gets true once `signStatus` becomes 1 until `setSign(true)`.
        return !isCancel() && !isInvalid() && isInMember() && hasRegistered() && isSignOpened() && !hasSigned();
    }

    public boolean showForwardOp() {
        return true;
    }

    public boolean showCancelOp() {
        // Cancel and delete split the sponsor's activities by state: cancel is offered only while
        // `status` is neither 2 nor 3, and delete only once it is one of them.
        return belongMe() && !isCancelOrInvalid();
    }

    public boolean showEditOp() {
        // Editing also needs a `begTime` that is not before now, as judged by
        // `DateTimeUtils.isBeforeNow`. An activity that has already started can still be cancelled
        // but not edited.
        return belongMe() && !isCancelOrInvalid() && !DateTimeUtils.isBeforeNow(begTime);
    }

    public boolean showDeleteOp() {
        return belongMe() && isCancelOrInvalid();
    }

    public boolean showExportOp (){
        // A cancelled activity (`status` 2) can still be exported; only `status` 3 hides export.
        return belongMe() && !isInvalid();
    }

    public boolean belongMe() {
        // The current uid is compared with `equals`, so equal uid strings match even when they are
        // different objects. A sponsor with a different uid never owns the activity.
        return sponsor != null && AccountManager.getInstance().getUid().equals(sponsor.getUid());
    }

    public boolean includeMe() {
        return belongMe() || isInMember();
    }

    public boolean hasRegistered() {
        // Registration counts only for role 1. A sponsor whose role is not 1 reads as not
        // registered even if `userInfo` says otherwise.
        if (isInMember() && userInfo != null && userInfo.getIsRegistered()) {
            return true;
        }

        return false;
    }

    public boolean hasSigned() {
        if (isInMember() && userInfo != null && userInfo.getIsSignIn()) {
            return true;
        }
        return false;
    }

    public boolean isInMember() {
        return role == 1;
    }

    /**
     * The status predicates test single codes, so only one of them can be true at a time.
     */
    public boolean isInvalid() {
        return status == 3;
    }

    public boolean isCancel() {
        return status == 2;
    }

    public boolean isRegTimeOverdue() {
        return status == 1;
    }

    public boolean isSignOpened() {
        return signStatus == 1;
    }

    public boolean isSignClosed() {
        return signStatus == 2;
    }

    public boolean isSignUnOpen() {
        return signStatus == 0;
    }

    public boolean isCancelOrInvalid() {
        return isInvalid() || isCancel();
    }

    public String getSponsorName() {
        return sponsor != null ? sponsor.getName() : null;
    }

    public String getSponsorUid() {
        return sponsor != null ? sponsor.getUid() : null;
    }

    public void setRegister(boolean register) {
        if (userInfo != null) {
            userInfo.setIsRegistered(register);
        }
    }

    public void setSign(boolean sign) {
        if (userInfo != null) {
            userInfo.setIsSignIn(sign);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal to an `ActivityVO`.
        if (obj == null || (ActivityVO.class != obj.getClass())) {
            return false;
        }
        ActivityVO vo = (ActivityVO) obj;
        // Only the id is compared: two copies of the same activity with different themes or counts
        // are equal. This lets list lookups replace stale copies.
        return activityId == vo.activityId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 bits in the same way `Long.hashCode` does, so the
        // result agrees with `equals`.
        return (int) (activityId ^ (activityId >>> 32));
    }

    public AddressVo getAddressVo() {
        // The parsed value is cached. If parsing yields null, the next call parses `location`
        // again.
        if (addressVo != null) {
            return addressVo;
        }
        addressVo = CommonUtils.fromJsonClass(location, AddressVo.class);
        return addressVo;
    }

    public void setAddressVo(AddressVo addressVo) {
        // Clears the string so that `getLocation` serialises the new address instead of returning
        // stale JSON.
        this.location = null;
        this.addressVo = addressVo;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        // Whenever an address object is held, whether set directly or cached by `getAddressVo`,
        // the JSON is rebuilt from it on each call. Changes made to the returned `AddressVo`
        // therefore show up here.
        if (addressVo != null) {
            return CommonUtils.toJson(addressVo);
        }
        return location;
    }

    public void setLocation(String location) {
        // Drops the cached object so that the next `getAddressVo` parses this new string.
        this.addressVo = null;
        this.location = location;
    }

    public long getBegTime() {
        return begTime;
    }

    public void setBegTime(long begTime) {
        this.begTime = begTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getRegDeadline() {
        return regDeadline;
    }

    public void setRegDeadline(long regDeadline) {
        this.regDeadline = regDeadline;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRegisterCount() {
        return registerCount;
    }

    public void setRegisterCount(int registerCount) {
        this.registerCount = registerCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getUplimitCount() {
        return uplimitCount;
    }

    public void setUplimitCount(long uplimitCount) {
        this.uplimitCount = uplimitCount;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * The list getters return the stored list itself, so callers that modify the result modify
     * this object.
     */
    public ArrayList<BranchVo> getInformedDepartments() {
        return informedDepartments;
    }

    public void setInformedDepartments(ArrayList<BranchVo> informedDepartments) {
        this.informedDepartments = informedDepartments;
    }

    public List<ActivityMemberVo> getInformedUsers() {
        return informedUsers;
    }

    public void setInformedUsers(List<ActivityMemberVo> informedUsers) {
        this.informedUsers = informedUsers;
    }

    public List<AttachmentVO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVO> attachments) {
        this.attachments = attachments;
    }

    public int getSignWay() {
        return signWay;
    }

    public void setSignWay(int signWay) {
        this.signWay = signWay;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public ActivityMemberVo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ActivityMemberVo userInfo) {
        this.userInfo = userInfo;
    }

    public List<ActivityMemberVo> getTotalInformedUsers() {
        return totalInformedUsers;
    }

    public void setTotalInformedUsers(List<ActivityMemberVo> totalInformedUsers) {
        this.totalInformedUsers = totalInformedUsers;
    }

    public int getTotalUsersCount() {
        return totalUsersCount;
    }

    public void setTotalUsersCount(int totalUsersCount) {
        this.totalUsersCount = totalUsersCount;
    }

    public ActivityMemberVo getSponsor() {
        return sponsor;
    }

    public void setSponsor(ActivityMemberVo sponsor) {
        this.sponsor = sponsor;
    }
}
