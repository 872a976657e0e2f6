/*
 * Adds nothing to User except constructors: a no-argument one and one that forwards all 30 column
 * values, in EDUUSER column order, to the User constructor. EDUUserDao.readEntity calls the second
 * one for each row.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the EDUUSER table, keyed by id. Read and written through EDUUserDao.
 */
public class EDUUser extends User {

    public EDUUser() {
    }

    /**
     * Argument order must stay in step with EDUUserDao's cursor offsets 0 to 29, because adjacent
     * String parameters could be swapped without a compile error.
     */
    public EDUUser(Long id, long uid, String name, long orgId, long departmentId, String mobile, String email, String fax, String homePhone, boolean isAllowLogin, String personalCellPhone, String pinyin, String shortPinyin, String privilege, String remark, int sequence, Integer sex, String shortNum, String shortNum2, String title, String customField, String virtualCellPhone, String virtualCode, String workPhone, String workPhone2, String orgName, boolean isLogin, int type, String jobCode, String customCode) {
        super(id, uid, name, orgId, departmentId, mobile, email, fax, homePhone, isAllowLogin, personalCellPhone, pinyin, shortPinyin, privilege, remark, sequence, sex, shortNum, shortNum2, title, customField, virtualCellPhone, virtualCode, workPhone, workPhone2, orgName, isLogin, type, jobCode, customCode);
    }
}
