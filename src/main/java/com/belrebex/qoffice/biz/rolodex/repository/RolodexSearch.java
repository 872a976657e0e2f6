/*
 * Matches rolodex entries against a keyword by name, by phone values and by organization and title
 * values held in JSON content, and returns the kept entries as ordered search items. buildMatches
 * does the matching and the ordering. search takes its candidates from the repository and
 * searchInList from a given list, and both turn on custom ordering only for an all-digit keyword.
 * searchLimited and searchLimitedIn wrap the first maxCount items as SearchResult objects.
 * searchRolodex posts the list search to the VolleyManager handler, and searchAndPost runs the
 * repository search on a background executor and delivers the result on the UI thread.
 */
package com.belrebex.qoffice.biz.rolodex.repository;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexSortItem;
import com.belrebex.qoffice.biz.rolodex.data.RolodexSearchCallback;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RolodexSearch implements RolodexSearchCallback {

    @Override
    public void searchRolodex(final String keyword, final List<RolodexInfo> info, final DataCallback<List<SearchResult>> dataCallback) {
        // The search and the callback both run on that handler's thread, with a cap of 20000
        // results.
        VolleyManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                dataCallback.onDataReceived(searchLimitedIn(keyword, 20000, info));
            }
        });
    }

    public List<RolodexSortItem> search(String keyword) {
        // The keyword is wrapped in % wildcards for the repository content search, so "ann"
        // becomes "%ann%".
        List<RolodexInfo> info = ServiceLocator.getInstance().getRolodexRepository().searchRolodexByContent("%" + keyword + "%");
        // Only a non-empty all-digit keyword sets custom order; every other branch makes the same
        // call with false.
        if (CommonUtils.isAllDigits(keyword) && keyword.length() > 0) {
            return buildMatches(info, keyword, true);
        } else if (keyword.matches("^[a-zA-Z]*")) {
            return buildMatches(info, keyword, false);
        } else if (CommonUtils.hasNonAscill(keyword)) {
            return buildMatches(info, keyword, false);
        }
        return buildMatches(info, keyword, false);
    }

    public List<RolodexSortItem> searchInList(String keyword, List<RolodexInfo> rolodexInfos) {
        // A null list is treated as empty and gives an empty result.
        List<RolodexInfo> info = rolodexInfos == null ? new ArrayList<RolodexInfo>() : rolodexInfos;
        if (CommonUtils.isAllDigits(keyword) && keyword.length() > 0) {
            return buildMatches(info, keyword, true);
        } else if (keyword.matches("^[a-zA-Z]*")) {
            return buildMatches(info, keyword, false);
        } else if (CommonUtils.hasNonAscill(keyword)) {
            return buildMatches(info, keyword, false);
        }
        return buildMatches(info, keyword, false);
    }

    /**
     * Keeps an entry only when its item's hasRank is true after matching, fills the phone, org and
     * title display fields with matched values or with fallbacks, and then orders the kept items.
     */
    public List<RolodexSortItem> buildMatches(List<RolodexInfo> rolodexInfos, String keyword, boolean isCustom) {
        // Only indices 1 and 3 of this array are used as JSON keys; with the bound keys.length -
        // 1, index 3 is reached only when the array has at least five entries.
        String[] keys = AppContext.getApplication().getResources().getStringArray(R.array.rolodex_info_sort);
        List<RolodexSortItem> list = new ArrayList<>();
        RolodexSortItem rolodexSortItem;
        // The search screen lowercases the keyword: names and values are matched regardless of case
        keyword = keyword.toLowerCase();
        for (RolodexInfo entry : rolodexInfos) {
            rolodexSortItem = new RolodexSortItem();
            if (isCustom) {
                rolodexSortItem.setCustomOrder(isCustom);
            }
            rolodexSortItem.setNamePinyin(entry.getName());
            // indexOf gives -1 when the name lacks the keyword; for example, name "Joanna" and
            // keyword "an" give rank 2.
            rolodexSortItem.setRank(entry.getName().toLowerCase().indexOf(keyword));
            rolodexSortItem.setInfo(entry);
            try {
                // Invalid JSON skips the fallbacks below, but the item is still kept if hasRank is
                // true.
                JSONObject obj = new JSONObject(entry.getContent());
                String tel = "";
                String title = "";
                for (int j = 1; j < keys.length - 1; j++) {
                    // The value under each of these keys is a JSON array of objects; index 1 fills
                    // the phone field, and index 3 fills the org and title fields.
                    if (j == 1 || j == 3 ) {

                        // A missing key gives "" from optString, which is not an array, so that
                        // key is skipped and the remaining keys and the fallbacks still run.
                        String arrayText = obj.optString(keys[j]);
                        if (arrayText.isEmpty()) {
                            continue;
                        }
                        JSONArray array = new JSONArray(arrayText);

                        for (int k = 0; k < array.length(); k++) {
                            JSONObject o = array.getJSONObject(k);
                            // Only the first key of each object is read.
                            String key = o.keys().next().toString();
                            try {
                                String value = o.optString(key);
                                if (value.toLowerCase().contains(keyword)) {
                                    // The first matching phone value wins: break leaves this
                                    // array, and altRank records where the keyword falls within
                                    // that value.
                                    if (j == 1) {
                                        rolodexSortItem.setPhoneNumber(value);
                                        rolodexSortItem.setAltRank(value.toLowerCase().indexOf(keyword));
                                        break;
                                    } else if (j == 3) {
                                        // The first matching org fills the name-initial field and
                                        // the first matching title fills the company field; later
                                        // matches are ignored because those fields are no longer
                                        // empty.
                                        if (key.equals("org") && rolodexSortItem.getNameInitial().equals("")) {
                                            rolodexSortItem.setNameInitial(value);
                                            rolodexSortItem.setSubRank(value.toLowerCase().indexOf(keyword));
                                        } else if (key.equals("title") && rolodexSortItem.getCompanyName().equals("")) {
                                            rolodexSortItem.setCompanyName(value);
                                            rolodexSortItem.setLastRank(value.toLowerCase().indexOf(keyword));
                                        }
                                    }
                                } else {
                                    // Values that do not match feed the fallbacks: the first title
                                    // seen, and the first phone value seen under index 1.
                                    if (key.equals("title")) {
                                        if (title.equals("")) {
                                            title = value;
                                        }
                                    } else if (j == 1) {
                                        if (tel.equals("")) {
                                            tel = value;
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                // Fallbacks apply only to fields that no match filled: the first phone value, the
                // entry's org and the first title.
                if(rolodexSortItem.getPhoneNumber().equals("")){
                    rolodexSortItem.setPhoneNumber(tel);
                }
                if (rolodexSortItem.getNameInitial().equals("")) {
                    rolodexSortItem.setNameInitial(entry.getOrg());
                }
                if (rolodexSortItem.getCompanyName().equals("")) {
                    rolodexSortItem.setCompanyName(title);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(rolodexSortItem.hasRank()){
                list.add(rolodexSortItem);
            }
        }

        // Bubble sort: two neighbours swap whenever isAfterCustom of the left one against the
        // right one is false, over size - 1 passes, so the cost grows with the square of the
        // number of matches.
        if (list.size() > 1) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = 0; j < list.size() - i - 1; j++) {
                    if (!(list.get(j).isAfterCustom(list.get(j + 1)))) {
                        RolodexSortItem temp = list.get(j);
                        list.set(j, list.get(j + 1));
                        list.set(j + 1, temp);
                    }
                }
            }
        }
        return list;
    }

    public void searchAndPost(final String keyword, final DataCallback<List<SearchResult>> dataCallback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The repository search runs off the UI thread, capped at 200 results, and the
                // list is then handed to the callback on the UI thread.
                final List<SearchResult> result = searchLimited(keyword, 200);

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dataCallback.onDataReceived(result);
                    }
                });
            }
        });
    }

    public List<SearchResult> searchLimited(String keyword, int maxCount) {
        List<RolodexSortItem> rolodexSortItems = search(keyword);
        List<SearchResult> result = new ArrayList<>();
        // A null or empty match list gives an empty, non-null result.
        if (rolodexSortItems == null || rolodexSortItems.size() == 0) {
            return result;
        }

        int count = 0;
        for (RolodexSortItem item : rolodexSortItems) {
            com.belrebex.qoffice.biz.contacts.search.SearchResult sr = new com.belrebex.qoffice.biz.contacts.search.SearchResult();
            sr.type = 9;
            sr.rolodexVo = item;
            result.add(sr);

            // Stops once maxCount items are added; for example, maxCount 200 with 350 matches
            // returns the first 200 in sorted order.
            if (++count >= maxCount) {
                break;
            }
        }

        return result;
    }

    public List<SearchResult> searchLimitedIn(String keyword, int maxCount, List<RolodexInfo> rolodexInfos) {
        List<SearchResult> result = new ArrayList<>();
        List<RolodexSortItem> rolodexSortItems = searchInList(keyword, rolodexInfos);
        if (rolodexSortItems == null || rolodexSortItems.size() == 0) {
            return result;
        }

        int count = 0;
        for (RolodexSortItem item : rolodexSortItems) {
            SearchResult sr = new SearchResult();
            // Same wrapping as searchLimited, but over the supplied list instead of the
            // repository.
            sr.type = 9;
            sr.rolodexVo = item;
            result.add(sr);
            if (++count >= maxCount) {
                break;
            }
        }

        return result;
    }

}
