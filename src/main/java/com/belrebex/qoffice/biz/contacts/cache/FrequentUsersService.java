package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.router.model.IUserVo;

import io.reactivex.a;

import java.util.ArrayList;
import java.util.List;

public interface FrequentUsersService {
    List<FrequentUserVo> getFrequentUsers();

    void clearAll();

    boolean isFrequentUser(String userid);

    int getSize();

    /**
     * Takes the same paid and uid pair as removeFrequentUser.
     */
    void addFrequentUser(String paid, String uid);

    void setFrequentEnabled(boolean settingsSyncFrequent);

    a addFrequentUsers(List<IUserVo> users);

    /**
     * Takes only a uid, unlike removeFrequentUser, which also takes paid.
     */
    a deleteFrequentUser(String uid);

    a removeFrequentUsers(ArrayList<String> uids);

    a removeFrequentUser(String paid, String uid);

    void recycle();
}
