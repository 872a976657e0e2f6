/*
 * Screen contract for showing a found ConflictVo and the current state of the remind switch.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.MessageView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ConflictVo;

public interface ConflictView2 extends MessageView {

	void showConflict(ConflictVo conflictList);

	void showSwitchState(boolean open);

}
