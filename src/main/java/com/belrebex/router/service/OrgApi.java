/*
 * Organization and contacts contract in two groups: data lookups, and actions that open screens or
 * start calls. Lookups return model interfaces (IOrganizationVo, IUserVo, IBranchVo, IFriendVo)
 * synchronously, except getPersonDetail, which returns an RxJava Observable.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;

import com.belrebex.router.model.AdminInfoInterface;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IFriendVo;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;

import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public interface OrgApi {

    //数据接口
    IOrganizationVo getOrgById(long orgId);

    int getEnterpriseType(long orgId);

    List<IOrganizationVo> getMyOrgInfo();

    IOrganizationVo getCurrentOrgInfo();

    /**
     * AccountApi declares its own getCurrentOrgId, and PersonDetailRouter reads that one rather
     * than this one.
     */
    long getCurrentOrgId();

    String getCurrentOrgName();

    IBranchVo getDepartment(long orgId, long departId);

    ArrayList<IUserVo> getContactsAndFriend(List<Long> uids);

    Map<String, List<AdminInfoInterface>> getAdminMap();

    TreeMap<Long, Long> getEDUOrgVerMap();

    /**
     * Lookups mix id types: getUserByUid and queryUsersByUid take a long uid, while getFriend and
     * queryMailUsersByUids take String uids.
     */
    IUserVo getUserByUid(long uid);

    IFriendVo getFriend(String uid);

    IUserVo getUserByMail(String mail);

    List<IUserVo> queryMailUsersByUids(List<String> uids);

    List<IUserVo> queryUsersByUid(long uid);

    List<IBranchVo> queryMyDepartments(long orgId, long userId);

    List<String> queryOrgEmails(long orgId);

    String getMyOrgEmail(long orgId);
    
    IUserVo newUserVo();

    void startContactAdminActivity(Context context, long orgId, List<Long> list, int tag);

    /**
     * The two overloads differ only by the extra name argument between uid and email.
     */
    void startPersonDetailActivityForMail(Context context, String uid, String email);

    void startPersonDetailActivityForMail(Context context, String uid, String name, String email);

    void startCommonMembersStatusActivity(Context context, List<String> uids, List<List<MemberAble>> memberAbleList,
            int mailCount);

    String getOrgAvatar(long orgId);

    //功能接口

    void modifyUserEmail(long orgId, String mail);

    void doAPhoneCall(Activity context, String name, String phoneNum, String uid);

    void doSendMsn(Context context, String uid);

    /**
     * Returns an Observable of a user list; both uid and mobile are passed as strings.
     */
    io.reactivex.Observable<List<IUserVo>> getPersonDetail(String uid,String mobile);

    /**
     * Shows the strings and reports back through an annimon Consumer<Integer> rather than through
     * a return value.
     */
    void showListDialog(Context context, List<String> mList, Consumer<Integer> callback);

    boolean isShowPhone(String uid);
}
