/*
 * Searches the friend list by name, through pinyin-aware matching, or by mobile number, and
 * produces type 18 search results. searchFriendsSync fetches the friends and keeps those with both
 * a name and a mobile, building pinyin units for each one, and then runs the match.
 * searchFriendsAsync runs the same work on a background executor and hands the list to the
 * callback through the VolleyManager handler. Matching writes the search type, the matched text
 * and the start index onto the FriendVo objects it is given.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.common.AppDataManager;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchDataSource {

    /**
     * Pinyin units are rebuilt on every search. contains relies on FriendVo equality, so entries
     * equal to one already kept are dropped.
     */
    private List<FriendVo> filterValidFriends(List<FriendVo> list) {
        List<FriendVo> localFriends = new ArrayList<FriendVo>();
        for (FriendVo friend : list) {
            if (!TextUtils.isEmpty(friend.getName()) && !TextUtils.isEmpty(friend.getMobile())) {
                friend.setNamePinyinUnits(new ArrayList<PinyinUnit>());
                PinyinMatcher.toPinyinUnits(friend.getName(), friend.getNamePinyinUnits());
                if (!localFriends.contains(friend)) {
                    localFriends.add(friend);
                }
            }
        }
        return localFriends;
    }

    private List<SearchResult> searchFriends(String keyword, List<FriendVo> list) {
        List<SearchResult> finalList = new ArrayList<SearchResult>();

        // keyword must be non-null, because trim is called on it. A keyword that is blank after
        // trimming returns an empty list.
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            return finalList;
        }

        for (int i = 0, len = list.size(); i < len; ++i) {
            List<PinyinUnit> pinyinUnits = list.get(i).getNamePinyinUnits();
            StringBuffer finalString = new StringBuffer();
            String name = list.get(i).getName();
            SearchResult result = new SearchResult();
            result.type = 18;

            // A name match takes priority, and the mobile number is checked only when the name
            // does not match. For example, the keyword "138" against mobile "13800000000" gives
            // type Number with start index 0.
            if (PinyinMatcher.match(pinyinUnits, name, keyword, finalString)) {
                list.get(i).setSearchType(Contacts.SearchType.Name);
                list.get(i).setMatchKeywords(finalString.toString());
                // indexOf returns -1 when the matched text does not occur literally in the name.
                list.get(i).setMatchStartIndex(list.get(i).getName().indexOf(finalString.toString()));
                finalString.delete(0, finalString.length());
                result.friendVo = list.get(i);
                finalList.add(result);
            } else if (list.get(i).getMobile().contains(keyword)) {
                list.get(i).setSearchType(Contacts.SearchType.Number);
                list.get(i).setMatchKeywords(keyword);
                list.get(i).setMatchStartIndex(list.get(i).getMobile().indexOf(keyword));
                result.friendVo = list.get(i);
                finalList.add(result);
            }
        }
        return finalList;
    }

    public void searchFriendsAsync(final String keyword, final DataCallback<List<SearchResult>> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The search runs on the background thread. Only the callback is posted to the
                // handler.
                final List<SearchResult> finalList = searchFriendsSync(keyword);

                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(finalList);
                    }
                });
            }
        });
    }

    public List<SearchResult> searchFriendsSync(String keyword){
        List<FriendVo> list = AppDataManager.getInstance().getFriendsSource().getFriendList();
        list = filterValidFriends(list);
        return searchFriends(keyword, list);
    }
}
