package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.router.model.IUserVo;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public interface FrequentUsersService {
    List<FrequentUserVo> getFrequentUsers();

    void loadFromStorage();

    boolean isFrequentUser(String userid);

    int getSize();

    /**
     * Takes the same uid and name pair as setFrequentUser.
     */
    void addFrequentUser(String uid, String name);

    void syncFrequentUsers(boolean fullSync);

    Completable addFrequentUsers(List<IUserVo> users);

    Completable deleteFrequentUser(String uid);

    Completable removeFrequentUsers(ArrayList<String> uids);

    /** Adds these uids on the server, then to the local list with their contact details. */
    Completable addFrequentUsersByUids(ArrayList<String> uids);

    Completable setFrequentUser(String uid, String name);

    void recycle();
}
