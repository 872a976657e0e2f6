/*
 * Stores Single rows in greenDAO: loading all of them is synchronous, while saving one or
 * replacing all is posted to the constructor's Handler.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Single;

import app.core.service.locator.ServiceLocator;

import java.util.List;

public class SingleChatCache {

    private Handler handler;

    public SingleChatCache(Handler handler){
        this.handler=handler;
    }


    /**
     * Returns null when there is no session, as distinct from an empty list when the table is
     * empty.
     */
    public List<Single> getAllSingles() {
        if(ServiceLocator.getInstance().getDaoSession()!=null){
            return ServiceLocator.getInstance().getDaoSession().getSingleDao().loadAll();
        }
        return null;
    }

    public void saveSingle(final Single single) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session= ServiceLocator.getInstance().getDaoSession();
                if(session!=null){
                    session.getSingleDao().insertOrReplace(single);
                }
            }
        });
    }

    /**
     * deleteAll wipes every Single first, so afterwards the table holds only list's rows; the two
     * steps are not one transaction.
     */
    public void replaceSingles(final List<Single> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session= ServiceLocator.getInstance().getDaoSession();
                if(session!=null){
                    session.getSingleDao().deleteAll();
                    session.getSingleDao().insertOrReplaceInTx(list);
                }
            }
        });
    }

}
