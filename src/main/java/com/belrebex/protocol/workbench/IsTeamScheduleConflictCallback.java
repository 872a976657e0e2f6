/*
 * Decodes a team schedule conflict check reply. WorkBenchClient.__unpackIsTeamScheduleConflict
 * receives a BooleanHolder and a ConflictInfo, and process gets the int result, the unwrapped
 * boolean and that ConflictInfo object.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.ConflictInfo;

/**
 * 创建团队日程前判断是否冲突
 */
public abstract class IsTeamScheduleConflictCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsn) {
        BooleanHolder hasConflict = new BooleanHolder();
        // Created on each call, so process gets a non-null ConflictInfo even when hasConflict is
        // false.
        ConflictInfo conflictInfo = new ConflictInfo();
        int result = WorkBenchClient.__unpackIsTeamScheduleConflict(rsn, hasConflict, conflictInfo);
        process(result, hasConflict.getValue(), conflictInfo);
    }
    protected abstract void process(int result, boolean hasConflict, ConflictInfo conflictInfo);
}
