/*
 * Declares the accessors of a user record: ids, name, title, organization and department, several
 * phone and short numbers, email, remark and login state. Because it extends Selectable, every
 * implementation also supplies a select type and id and inherits getUUID built from them. The
 * search type tells a user hit apart from department and card hits.
 */
package com.belrebex.router.model;

public interface IUserVo extends Selectable {
    boolean isLogin();

    String getName();

    void setName(String name);

    String getUid();

    long getUserId();

    void setUid(long uid) ;

    String getTitle();

    void setTitle(String title) ;

    long getOrgId();

    void setOrgId(long orgId);

    long getDepartmentId();

    void setDepartmentId(long departmentId) ;

    String getMobile();

    void setMobile(String userMobilePhone);

    void setLogin(boolean login);

    void setEmail(String email);

    String getDepartName() ;

    void setDepartName(String departName) ;

    String getPhone() ;

    String getHomePhone() ;

    String getWorkPhone() ;

    String getEmail() ;

    String getRemark() ;

    void setRemark(String remark) ;

    String getWorkPhone2() ;

    String getShortNum() ;

    void setPinyin(String pinyin) ;


    String getVirtualCellPhone() ;
    String getVirtualCode();
    void setVirtualCellPhone(String virtualCellPhone) ;
    void setVirtualCode(String virtualCode);

    String getShortNum2() ;

    /**
     * Paired with setSearchType, so the kind of hit can be changed after the record is built.
     */
    SearchType getSearchType() ;

    void setSearchType(SearchType searchType) ;

    void setWorkPhone(String workPhone);

    void setShortNum(String shorNum);

    String getPersonalCellPhone();

    public enum SearchType {
        /**
         * 人类型
         */
        User,
        /**
         * 机构类型
         */
        Department,
        /**
         * 联系人
         */
        CARD;
    }
}
