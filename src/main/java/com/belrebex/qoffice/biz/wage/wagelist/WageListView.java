/*
 * Callbacks the presenter drives on the wage list screen: showing salary statements, or routing to
 * an org's admins or to an admin application.
 */
package com.belrebex.qoffice.biz.wage.wagelist;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.List;

public interface WageListView extends BaseView {
    void showWageList(ArrayList<SalaryListCo> salaryList);
    void showContactAdmin(long orgId, List<UserVo> admins);
    void showApplyAdmin(long orgId);
}
