/*
 * Takes a search key and a list of RolodexInfo rows, and reports a list of SearchResult through a
 * DataCallback.
 */
package com.belrebex.qoffice.biz.rolodex.data;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;

import java.util.List;

public interface RolodexSearchCallback {

    void searchRolodex(String key, List<RolodexInfo> sourceList, DataCallback<List<SearchResult>> callback);
}
