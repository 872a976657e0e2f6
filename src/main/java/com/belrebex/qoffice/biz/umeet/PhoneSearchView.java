/*
 * Receives the filtered search results together with the key they were produced for.
 */
package com.belrebex.qoffice.biz.umeet;

import com.belrebex.base.core.MessageView;
import com.belrebex.router.model.SNSearchItem;

import java.util.List;

public interface PhoneSearchView extends MessageView {

    void showSearchResults(List<SNSearchItem> items, String key);

}
