/*
 * Searches departments by keyword through a trie index, turns each hit into a branch record, and
 * keeps only the branches whose organisation is in the given list, tagged as type 15 search
 * results. loadBranchesAsync runs searchBranches on a background executor with a cap of 200 hits
 * and posts the finished list through the VolleyManager handler to the callback. Results are
 * grouped per organisation in a HashMap, so the order between organisations follows the map's
 * iteration order. The first result built for each organisation is marked selected. Any exception
 * inside the search is printed, and the list is returned as it stood at that point.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.filetrie.TrieCursor;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.contacts.index.EntryManager;
import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchSearchDataSource {

    /**
     * A null orgs falls back to the account's organisation id list. The callback runs on the
     * handler's thread, not on the caller's thread.
     */
    public void loadBranchesAsync(List<Long> orgs, final String keyword, final DataCallback<List<SearchResult>> callback) {
        final List<Long> ids = orgs == null ?
                AccountManager.getInstance().getOrgIdList() : orgs;

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // The cap of 200 counts distinct branches found in the index before the
                // organisation filter, so fewer than 200 results may come back.
                final List<SearchResult> list = searchBranches(ids, keyword, 200);

                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(list);
                    }
                });
            }
        });
    }

    public List<SearchResult> searchBranches(List<Long> orgs, String keyword, int length) {
        List<SearchResult> list = new ArrayList<SearchResult>();
        TrieCursor cursor;
        try {
            // A null cursor means the index gave no match, and the method returns the empty list.
            cursor = EntryManager.instance.getDepartmentEntry().ensureIndex().search(keyword);
            if (cursor != null) {
                List<Long> matchSelected = new ArrayList<Long>();
                List<BranchVo> matchBranches = new ArrayList<BranchVo>();
                // matchSelected drops uids that the cursor yields more than once. Ids with no
                // branch row in the database are skipped and do not count toward the cap.
                while (cursor.hasNext() && true) {
                    long uid = cursor.next();
                    if (!matchSelected.contains(uid)) {
                        BranchVo branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchById(uid);
                        if (branchVo != null) {
                            matchBranches.add(branchVo);
                            matchSelected.add(uid);
                        }
                    }
                    //关联结果达到上限就截断终止
                    if (matchSelected.size() == length) {
                        matchSelected.clear();
                        break;
                    }
                }
                // A branch is added once for each equal entry in orgs, so duplicate organisation
                // ids in orgs produce duplicate results.
                if (matchBranches.size() > 0) {
                    Map<Long, List<SearchResult>> tempList = new HashMap<Long, List<SearchResult>>();
                    for (int i = 0; i < matchBranches.size(); i++) {
                        BranchVo branchVo = matchBranches.get(i);
                        for(int j = 0; j < orgs.size(); j++){
                        if (branchVo.orgId == orgs.get(j)) {
                            SearchResult searchResult = new SearchResult();
                            List<SearchResult> tempBranches = tempList.get(branchVo.orgId);
                            if (tempBranches == null) {
                                // Only the result that creates an organisation's bucket is
                                // selected. For example, three branches of one organisation give
                                // the flags true, false, false, in cursor order.
                                searchResult.selected = true;
                                tempBranches = new ArrayList<SearchResult>();
                                tempList.put(branchVo.orgId, tempBranches);
                            }
                            searchResult.type = 15;
                            searchResult.branchVo = branchVo;
                            tempBranches.add(searchResult);
                        }
                      }
                    }
                    // Buckets are concatenated in HashMap order. Within a bucket, results keep the
                    // cursor order.
                    for (List<SearchResult> branches : tempList.values()) {
                        list.addAll(branches);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
