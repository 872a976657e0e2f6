package com.belrebex.router.service;

public interface ProfileApi {
    /**
     * Both methods return io.reactivex.p<Integer>; type and para are plain ints.
     */
    io.reactivex.p<Integer> setInfoByType(int type, int para);

    io.reactivex.p<Integer> getSexAndHW();
}
