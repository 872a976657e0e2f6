/*
 * Callbacks for TeamScheduleConflictPresenter; onScheduleNotFound follows a 1003 error while
 * modifying, and showMembers and showConflict may receive null.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import java.util.ArrayList;

public interface TeamScheduleMembersView extends BaseView {
    void showMembers(ArrayList<MemberVo> memberVoList);

    void showConflict(ConflictInfo rep);

    void onScheduleNotFound();
}
