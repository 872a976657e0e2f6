/*
 * Queries the recent-contact table through a greenDAO query builder and turns each matching row
 * into a view object. The search, the sort and the conversion all run on the background executor,
 * and only the callback runs on the main thread.
 */
package com.belrebex.mail.manager.contact;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RecentMailContact;
import com.belrebex.base.core.db.generator.RecentMailContactDao;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.mail.vo.RecentMailContactVo;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the addresses mail was recently sent to, whose address or name contains a keyword,
 * most recent first. The search runs in the background and reports on the main thread.
 */
public class RecentContactManager {

    public void searchRecentContacts(String keyword, DataCallback<List<RecentMailContactVo>> callback) {
        BackgroundExecutor.execute(() -> {
            List<RecentMailContactVo> result = new ArrayList<>();
            DaoSession session = DatabaseManager.getInstance().getSession();
            // With no open database session the query is skipped, and the callback still fires,
            // with an empty list.
            if (session != null) {
                QueryBuilder<RecentMailContact> qb = session.getRecentMailContactDao().queryBuilder();
                // The keyword goes into the LIKE pattern as it is, so % and _ in it act as
                // wildcards, and an empty keyword gives "%%", which matches any row with an
                // address or a name.
                String like = "%" + keyword + "%";
                qb.whereOr(RecentMailContactDao.Properties.Address.like(like), RecentMailContactDao.Properties.Personal.like(like));
                for (RecentMailContact contact : qb.orderDesc(RecentMailContactDao.Properties.Modifytime).list()) {
                    RecentMailContactVo vo = new RecentMailContactVo();
                    vo.setRecentMailContactFromDb(contact);
                    result.add(vo);
                }
            }
            // The list is filled completely before it is posted, so the callback never sees a
            // partial result.
            ThreadUtils.runOnMainThread(() -> callback.onDataReceived(result));
        });
    }
}
