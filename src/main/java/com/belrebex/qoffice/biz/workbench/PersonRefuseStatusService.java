/*
 * Reports the constant refuse status 3 through the RefuseStatusApi router service.
 */
package com.belrebex.qoffice.biz.workbench;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.router.service.RefuseStatusApi;

@RouterService
public class PersonRefuseStatusService implements RefuseStatusApi {
    @Override
    public int getPersonRefuseStatus(){
        return 3;
    }
}
