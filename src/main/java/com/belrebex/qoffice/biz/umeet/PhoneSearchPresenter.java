/*
 * Looks up contacts that match a typed key through the PhoneSearcher service registered under
 * "app". It keeps at most 20 distinct results that carry a phone number and hands them to the view
 * along with the key they answer.
 */
package com.belrebex.qoffice.biz.umeet;

import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.BasePresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.router.model.SNSearchItem;
import com.belrebex.router.service.PhoneSearcher;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PhoneSearchPresenter extends BasePresenter<PhoneSearchView> {

    public void searchPhone2(String searchKey) {
        // An empty key skips the lookup and shows an empty list at once; the view still receives
        // the empty key.
        if (TextUtils.isEmpty(searchKey)) {
            getView().showSearchResults(new ArrayList<>(), searchKey);
            return;
        }

        disposables.add(Router.getService(PhoneSearcher.class, "app")
                .searchPhone(searchKey)
                .map(snSearchItems -> {
                    // A null or empty service result maps to an empty list, so the view is still
                    // told to show results.
                    if (CollectionUtils.isEmptyCollection(snSearchItems)) {
                        return new ArrayList<SNSearchItem>();
                    }

                    // de-duplicate and keep at most 20 items that have a phone number
                    Set<SNSearchItem> items = new LinkedHashSet<>(snSearchItems);
                    // Items without a phone are skipped before counting, so e.g. 25 distinct items
                    // of which 3 lack a phone yield the first 20 of the remaining 22, in
                    // first-seen order.
                    List<SNSearchItem> categoryItems = new ArrayList<>(20);
                    int index = 0;
                    for (SNSearchItem item : items) {
                        if (TextUtils.isEmpty(item.getPhone())) {
                            continue;
                        }

                        categoryItems.add(item);
                        index++;
                        if (index == 20) {
                            break;
                        }
                    }

                    return categoryItems;
                })
                .subscribe(items -> getView().showSearchResults(items, searchKey))
        );
    }

}
