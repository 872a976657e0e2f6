/*
 * Decodes a GetOrgShieldList reply. Separate empty user and department lists go to
 * WorkCircleClient.__unpackGetOrgShieldList in that order. Process receives the int result and
 * both lists, each created fresh per call and never null.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;

import java.util.ArrayList;

public abstract class GetOrgShieldListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        ArrayList<WQShieldUserInfo> userList = new ArrayList<WQShieldUserInfo>();
        ArrayList<WQShieldDeptInfo> deptList = new ArrayList<WQShieldDeptInfo>();
        int result = WorkCircleClient.__unpackGetOrgShieldList(rsn,userList,deptList);
        // The two lists have different element types, so a swap here would fail to compile rather
        // than mix up users and departments.
        process(result,userList,deptList);
    }
    protected abstract void process(int result,ArrayList<WQShieldUserInfo> userList,ArrayList<WQShieldDeptInfo> deptList);
}
