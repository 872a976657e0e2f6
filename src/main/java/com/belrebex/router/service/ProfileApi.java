package com.belrebex.router.service;

public interface ProfileApi {
    /**
     * Both methods return io.reactivex.Observable<Integer>; type and para are plain ints.
     */
    io.reactivex.Observable<Integer> setInfoByType(int type, int para);

    io.reactivex.Observable<Integer> getSexAndHW();
}
