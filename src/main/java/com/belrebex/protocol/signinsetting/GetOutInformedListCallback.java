/*
 * Unpacks an out-informed-list response into three new lists, of UserIdName, WorkPost and
 * DeptIdName, and forwards all three with the return code to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.DeptIdName;
import com.belrebex.protocol.signinsettingstruct.UserIdName;
import com.belrebex.protocol.signinsettingstruct.WorkPost;

import java.util.ArrayList;

public abstract class GetOutInformedListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        ArrayList<UserIdName> userInfo = new ArrayList<UserIdName>();
        ArrayList<WorkPost> deptInfo = new ArrayList<WorkPost>();
        ArrayList<DeptIdName> departmentInfo = new ArrayList<DeptIdName>();
        int ret = SignInSettingClient.__unpackGetOutInformedList(rsphead, userInfo, deptInfo, departmentInfo);
        process(ret, userInfo, deptInfo, departmentInfo);
    }

    /**
     * Each list is created fresh for each response and arrives even when ret is nonzero, so check
     * ret before reading any of them.
     */
    protected abstract void process(int ret, ArrayList<UserIdName> userInfo, ArrayList<WorkPost> deptInfo, ArrayList<DeptIdName> departmentInfo);
}
