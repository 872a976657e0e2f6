/*
 * Looks up search items that match a phone string and returns them as an RxJava Observable of
 * lists.
 */
package com.belrebex.router.service;

import com.belrebex.router.model.SNSearchItem;

import java.util.List;

public interface PhoneSearcher {
    io.reactivex.Observable<List<SNSearchItem>> searchPhone(String phone);
}
