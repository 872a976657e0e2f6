/*
 * Holds int constants in three groups sharing a PB_ prefix: admin roles, return codes and two time
 * units.
 */
package com.belrebex.protocol.partybuildingstruct;

public class PartyBuildingStructEnum
{

    public static final int PB_ADMIN_ROLE_DEPT = 2;

    public static final int PB_ADMIN_ROLE_ID = 18;

    public static final int PB_ADMIN_ROLE_MAIN = 1;

    /**
     * Above every role value defined here, the highest of which is 18.
     */
    public static final int PB_ADMIN_ROLE_MAX = 100;

    public static final int PB_ADMIN_ROLE_MPB = 12;

    public static final int PB_ADMIN_ROLE_PB = 13;

    public static final int PB_ADMIN_ROLE_PC = 11;

    public static final int PB_ADMIN_ROLE_PG = 15;

    public static final int PB_ADMIN_ROLE_PWC = 10;

    public static final int PB_ADMIN_ROLE_UPB = 14;

    public static final int PB_RET_DDB = 2;

    public static final int PB_RET_DEPT_ID = 8;

    public static final int PB_RET_DEPT_TYPE = 9;

    public static final int PB_RET_EXIST = 7;

    public static final int PB_RET_FAIL = 1;

    public static final int PB_RET_INVALID_ORG = 10;

    /**
     * One above the highest return code, 10.
     */
    public static final int PB_RET_MAX = 11;

    public static final int PB_RET_NONE = 3;

    /**
     * Return code 0; the other return codes run from 1 to 10 with no gaps.
     */
    public static final int PB_RET_OKAY = 0;

    public static final int PB_RET_PARAM = 6;

    public static final int PB_RET_PERM = 5;

    public static final int PB_RET_SRV = 4;

    /**
     * The two time constants take the values 0 and 1.
     */
    public static final int PB_TIME_MONTH = 1;

    public static final int PB_TIME_YEAR = 0;

}
