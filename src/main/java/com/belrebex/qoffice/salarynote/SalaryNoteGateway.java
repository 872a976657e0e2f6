/*
 * Salary-note operations as RxJava streams: list, detail and delete, plus the salary password's
 * set, verify and first-login checks.
 */
package com.belrebex.qoffice.salarynote;

import com.belrebex.base.core.utils.CodeResult;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.protocol.salarynote.SalaryListCo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

public interface SalaryNoteGateway {

    Observable<ArrayList<SalaryListCo>> getSalaryList();

    Observable<CodeResult<SalaryDetailCo>> getSalaryDetail(long id, long userId);

    Completable deleteSalaryRecord(long recordId, long userId);

    /**
     * pwd_type 6 selects one password kind; SalaryNoteManager treats any other value as 2.
     */
    Completable setPassword(String password, int pwd_type);

    Observable<Boolean> verifyPassword(String password, int pwd_type);

    Observable<Boolean> checkFirstLogin(int pwd_type);
}
