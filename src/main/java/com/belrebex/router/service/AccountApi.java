/*
 * Account contract covering login state and quick login, the current user's name, id and phone,
 * the current org id and org id list, HTTP tokens with an optional org, and type codes.
 */
package com.belrebex.router.service;

import java.util.List;

public interface AccountApi {
    boolean isLogin();//是否登录

    void quickLogin();

    String getUserName();

    String getUserId();

    String getPhone();

    long getCurrentOrgId();

    String getHttpToken();

    String getHttpToken(long orgId);

    int getTypeTeam();

    int getTypeOrg();

    long getNowTime();

    List<Long> getOrgIds();
}
