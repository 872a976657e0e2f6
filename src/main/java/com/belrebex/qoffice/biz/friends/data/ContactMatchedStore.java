/*
 * Keeps contact-match records in the greenDAO database obtained from ServiceLocator. It turns them
 * into ContactsMatchedVo objects for callers. The writes, saveMatched and updateMatched, are
 * posted to the handler and run later on its thread. Reads run at once on the caller's thread.
 * Every method checks for a DaoSession first and does nothing, or returns null, false or an empty
 * list, when there is none.
 */
package com.belrebex.qoffice.biz.friends.data;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.ContactMatched;
import com.belrebex.base.core.db.generator.ContactMatchedDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class ContactMatchedStore {

    private Handler handler;

    public ContactMatchedStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Appends to result rather than replacing it, so repeated calls for chunks build one combined
     * list; the given strings are matched against the Md5Mobile column.
     */
    private void fillMatchedVos(DaoSession s, List<ContactsMatchedVo> result, List<String> md5Mobiles) {
        List<ContactMatched> contactMatches = s.getContactMatchedDao().queryBuilder().where(ContactMatchedDao.Properties.Md5Mobile.in(md5Mobiles)).build().list();
        if (contactMatches != null && contactMatches.size() > 0) {
            for (ContactMatched c : contactMatches) {
                ContactsMatchedVo vo = new ContactsMatchedVo();
                vo.dbToConvert(c);
                result.add(vo);
            }
        }
    }

    /**
     * Acts as an upsert keyed by mobile: new mobiles are inserted, and an existing row changes
     * only its type. That happens only when it has no uid and the type differs, so rows already
     * linked to a uid keep their type.
     */
    public void saveMatched(final List<ContactMatched> contactMatches) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession s = ServiceLocator.getInstance().getDaoSession();
                if (s != null) {
                    try {
                        // All inserts and updates commit together; if any step throws before
                        // setTransactionSuccessful, endTransaction in the finally block rolls the
                        // whole batch back.
                        s.getDatabase().beginTransaction();
                        for (ContactMatched c : contactMatches) {
                            // unique() expects at most one stored row per mobile.
                            ContactMatched tmp = s.getContactMatchedDao().queryBuilder().where(ContactMatchedDao.Properties.Mobile.eq(c.getMobile())).build().unique();
                            if (tmp == null) {
                                s.getContactMatchedDao().insert(c);
                            } else if (TextUtils.isEmpty(tmp.getUid()) && tmp.getType() != c.getType()) {
                                tmp.setType(c.getType());
                                s.getContactMatchedDao().update(tmp);
                            }
                        }
                        s.getDatabase().setTransactionSuccessful();
                    } finally {
                        s.getDatabase().endTransaction();
                    }

                }
            }
        });
    }

    /**
     * Returns null, not an empty list, both when there is no session and when the table is empty.
     */
    public List<ContactsMatchedVo> getAllMatchedVos() {
        if (ServiceLocator.getInstance().getDaoSession() != null) {
            List<ContactMatched> contactMatches = ServiceLocator.getInstance().getDaoSession().getContactMatchedDao().loadAll();
            if (contactMatches != null && contactMatches.size() > 0) {
                List<ContactsMatchedVo> result = new ArrayList<>();
                for (ContactMatched c : contactMatches) {
                    ContactsMatchedVo vo = new ContactsMatchedVo();
                    vo.dbToConvert(c);
                    result.add(vo);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Result order follows loadAll; like the other bulk reads, an empty table gives null.
     */
    public List<String> getAllMobiles() {
        if (ServiceLocator.getInstance().getDaoSession() != null) {
            List<ContactMatched> contactMatches = ServiceLocator.getInstance().getDaoSession().getContactMatchedDao().loadAll();
            if (contactMatches != null && contactMatches.size() > 0) {
                List<String> result = new ArrayList<>(contactMatches.size());
                for (ContactMatched c : contactMatches) {
                    result.add(c.getMobile());
                }
                return result;
            }
        }
        return null;
    }

    public boolean hasMobile(String mobile) {
        DaoSession s = ServiceLocator.getInstance().getDaoSession();
        if (s != null) {
            ContactMatched tmp = s.getContactMatchedDao().queryBuilder().where(ContactMatchedDao.Properties.Mobile.eq(mobile)).build().unique();
            return tmp != null;
        } else {
            return false;
        }
    }

    /**
     * Unlike the other reads this never returns null; with no session or no matches the list is
     * empty. A list of exactly 500 still takes the single-query branch.
     */
    public List<ContactsMatchedVo> getMatchedVosByMobiles(final List<String> mobiles) {
        DaoSession s = ServiceLocator.getInstance().getDaoSession();
        List<ContactsMatchedVo> result = new ArrayList<>();
        if (s != null) {
            // Larger lists are queried in chunks of 500
            if (mobiles.size() > 500) {
                List<List<String>> splitlist = CommonUtils.splitList(mobiles, 500);
                for (List<String> split : splitlist) {
                    fillMatchedVos(s, result, split);
                }
            } else {
                fillMatchedVos(s, result, mobiles);
            }
        }

        return result;
    }

    /**
     * A row counts as registered only when its uid is both non-null and non-empty.
     */
    public List<ContactsMatchedVo> getRegisteredMatchedVos() {
        if (ServiceLocator.getInstance().getDaoSession() != null) {
            List<ContactMatched> contactMatches = ServiceLocator.getInstance().getDaoSession().getContactMatchedDao()
                    .queryBuilder()
                    .where(ContactMatchedDao.Properties.Uid.notEq(""), ContactMatchedDao.Properties.Uid.isNotNull())
                    .build().list();
            if (contactMatches != null && contactMatches.size() > 0) {
                List<ContactsMatchedVo> result = new ArrayList<>();
                for (ContactMatched c : contactMatches) {
                    ContactsMatchedVo vo = new ContactsMatchedVo();
                    vo.dbToConvert(c);
                    result.add(vo);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Finds the row by mobile and overwrites both uid and type; no matching row means no change.
     * Because it is posted to the handler, the write may land after this method returns.
     */
    public void updateMatched(final ContactsMatchedVo vo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession s = ServiceLocator.getInstance().getDaoSession();
                if (s != null) {
                    ContactMatched c = s.getContactMatchedDao()
                            .queryBuilder()
                            .where(ContactMatchedDao.Properties.Mobile.eq(vo.getMobile()))
                            .build().unique();
                    if (c != null) {
                        c.setUid(vo.getUid());
                        c.setType(vo.getType());
                        s.getContactMatchedDao().update(c);
                    }
                }
            }
        });
    }
}
