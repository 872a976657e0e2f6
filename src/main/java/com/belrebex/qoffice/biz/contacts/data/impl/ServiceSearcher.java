/*
 * Searches public services by keyword. The service trie index is searched, up to a given number of
 * ids is read from its cursor, and the matching ServiceVO records are loaded from the public
 * service store and wrapped as SearchResults of type 6. searchAsync runs a 200-result search on a
 * background executor and passes the list to the callback through the VolleyManager handler.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.filetrie.TrieCursor;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;

import app.core.service.locator.ServiceLocator;
import app.contacts.index.EntryManager;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearcher {

    /**
     * Returns an empty list when there are no ids or when the store returns null or nothing.
     */
    private List<SearchResult> loadServices(ArrayList<Long> ids) {
        List<SearchResult> list = new ArrayList<>();
        if (!ids.isEmpty()) {
            List<ServiceVO> serviceList = ServiceLocator.getInstance().getPublicServiceStore().getServicesByIds(ids);
            if (serviceList != null && serviceList.size() > 0) {
                for (ServiceVO serviceVO : serviceList) {
                    SearchResult searchResult = new SearchResult();
                    searchResult.type = 6;
                    searchResult.serviceVo = serviceVO;
                    list.add(searchResult);
                }
            }
        }

        return list;
    }

    /**
     * num is raised to at least 6, and the do-while then reads up to num ids, stopping early once
     * the cursor runs out. A request for 3 can therefore return 6 ids. A null cursor gives an
     * empty list.
     */
    private ArrayList<Long> searchServiceIds(String keyword, int num) {
        final int DEFAULT_RESULT = 6;
        if (num < DEFAULT_RESULT) {
            num = DEFAULT_RESULT;
        }

        TrieCursor cursor = EntryManager.getInstance().getServiceEntry().ensureIndex().search(keyword);
        ArrayList<Long> ids = new ArrayList<>();
        if (cursor != null)
            do {
                if (cursor.hasNext()) {
                    // Each cursor entry is parsed as a Long, so a non-numeric entry throws
                    // NumberFormatException.
                    ids.add(Long.valueOf(cursor.next()));
                } else {
                    return ids;
                }
            } while (--num != 0);

        return ids;
    }

    public void searchAsync(final String keyword, final DataCallback<List<SearchResult>> callback) {
        final int DEFAULT_SEARCH_NUM = 200;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<SearchResult> result = searchServices(keyword, DEFAULT_SEARCH_NUM);
                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(result);
                    }
                });
            }
        });
    }

    /**
     * The empty-id check skips the store lookup entirely when the index finds nothing.
     */
    public List<SearchResult> searchServices(String keyword, int num) {
        List<SearchResult> list = new ArrayList<>();
        ArrayList<Long> serviceIds = searchServiceIds(keyword, num);

        return (!serviceIds.isEmpty()) ? loadServices(serviceIds) : list;
    }
}
