/*
 * Fetches one holiday's details from the holiday service as a cold Observable, served from a
 * lazily created process-wide singleton.
 */
package com.belrebex.qoffice.biz.workbench.remote;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.holiday.HolidayInfoClient;
import com.belrebex.protocol.holidaystruct.HolidayDetail;

import io.reactivex.Observable;

public class HolidayRepository extends NetworkChecker {
    private static HolidayRepository instance;

    private HolidayRepository() {
    }

    /**
     * Double-checked locking: the first test skips the lock once the instance exists, and the
     * second test inside the lock stops two racing threads from each creating one.
     */
    public static HolidayRepository getInstance() {
        if (instance == null) {
            synchronized (HolidayRepository.class) {
                if (instance == null) {
                    instance = new HolidayRepository();
                }
            }
        }
        return instance;
    }

    public Observable<HolidayDetail> getHolidayDetail2(final Long holidayId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) return;
            HolidayDetail holidayDetail = new HolidayDetail();
            int code;
            // holidayId is unboxed here, so a null id throws inside the subscription. Code 0 means
            // the client filled holidayDetail, and any other code becomes an AceException.
            code = HolidayInfoClient.get().getHolidayDetail(holidayId.longValue(), holidayDetail);
            if (code == 0) {
                e.onNext(holidayDetail);
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }
}
