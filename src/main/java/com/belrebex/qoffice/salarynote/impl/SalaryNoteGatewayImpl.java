/*
 * Implements SalaryNoteGateway by passing each call unchanged to the shared SalaryNoteManager
 * instance and returning its stream as is. No request runs until someone subscribes, because the
 * manager defers its work to subscription time.
 */
package com.belrebex.qoffice.salarynote.impl;

import com.belrebex.base.core.utils.CodeResult;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.salarynote.SalaryNoteGateway;
import com.belrebex.qoffice.salarynote.SalaryNoteManager;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

public class SalaryNoteGatewayImpl implements SalaryNoteGateway {
    @Override
    public Observable<CodeResult<SalaryDetailCo>> getSalaryDetail(long id, long userId) {
        // The userId argument fills the manager's orgId parameter, which becomes getDetail's
        // organization argument.
        return SalaryNoteManager.getInstance().getSalaryDetail(id, userId);
    }

    @Override
    public Observable<Boolean> verifyPassword(String password, int type) {
        return SalaryNoteManager.getInstance().verifyPassword(password, type);
    }

    @Override
    public Completable deleteSalaryRecord(long orgId, long salaryId) {
        // The interface names these parameters recordId and userId, and this override names them
        // orgId and salaryId; the values pass through in the same positions.
        return SalaryNoteManager.getInstance().deleteSalaryRecord(orgId, salaryId);
    }

    @Override
    public Observable<Boolean> checkFirstLogin(int pwd_type) {
        return SalaryNoteManager.getInstance().checkFirstLogin(pwd_type);
    }

    @Override
    public Completable setPassword(String password, int pwd_type) {
        return SalaryNoteManager.getInstance().setPassword(password, pwd_type);
    }

    @Override
    public Observable<ArrayList<SalaryListCo>> getSalaryList() {
        return SalaryNoteManager.getInstance().getSalaryList();
    }
}
