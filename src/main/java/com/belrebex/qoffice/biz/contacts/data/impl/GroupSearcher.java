/*
 * Searches the group-name index for a keyword and turns matching group ids into search results.
 * takeGroupIds reads ids from the index cursor. buildGroupResults removes repeats, loads the
 * groups from the store and attaches member names. searchGroupsAsync runs the search in the
 * background and posts the list through the VolleyManager handler.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.filetrie.TrieCursor;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;

import app.core.service.locator.ServiceLocator;
import app.contacts.index.EntryManager;

import java.util.ArrayList;
import java.util.List;

public class GroupSearcher {

  /**
   * Ids are de-duplicated, keeping first occurrence, before a single getGroupsByIds call, and
   * result order follows what the store returns. Groups whose isSecurit is true are left out.
   * memberNames is set only when the member store returns members; otherwise any existing value
   * stays.
   */
  private List<SearchResult> buildGroupResults(ArrayList<Long> cidList) {
    List<SearchResult> result = new ArrayList<>();
    if (!cidList.isEmpty()) {
      List<Long> uniqueCidList = new ArrayList<>();
      for (long cid : cidList) {
        if (!uniqueCidList.contains(cid)) {
          uniqueCidList.add(cid);
        }
      }
      List<GroupVo> groupList =
          ServiceLocator.getInstance().getGroupManager().getGroupsByIds(uniqueCidList);
      if (groupList != null && groupList.size() > 0) {
        for (GroupVo groupVo : groupList) {
          if (groupVo.isSecurit()) {
            continue;
          }
          SearchResult searchResult = new SearchResult();
          searchResult.type = 7;
          List<GroupMemberVo> members =
              ServiceLocator.getInstance().getGroupMemberManager().getGroupMembers(Long.valueOf(groupVo.cid));
          if (members != null && members.size() > 0) {
            List<String> memberNames = new ArrayList<>();
            for (GroupMemberVo member : members) {
              memberNames.add(member.name);
            }
            groupVo.memberNames = memberNames;
          }
          searchResult.groupVo = groupVo;
          result.add(searchResult);
        }
      }
    }
    return result;
  }

  private ArrayList<Long> takeGroupIds(String keyword, int maxCount) {
    // Reads at most maxCount ids, raised to at least 6, without removing repeats. A null cursor
    // gives an empty list.
    if (maxCount < 6) {
      maxCount = 6;
    }
    TrieCursor cursor = EntryManager.instance.getGroupEntry().ensureIndex().search(keyword);
    ArrayList<Long> cidList = new ArrayList<>();
    if (cursor != null) {
      while (cursor.hasNext()) {
        cidList.add(cursor.next());
        if (--maxCount == 0) {
          break;
        }
      }
    }
    return cidList;
  }

  public void searchGroupsAsync(
      final String keyword, final DataCallback<List<SearchResult>> callback) {
    BackgroundExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            final List<SearchResult> list = searchGroups(keyword, 60);
            VolleyManager.getInstance()
                .getHandler()
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        callback.onDataReceived(list);
                      }
                    });
          }
        });
  }

  public List<SearchResult> searchGroups(String keyword, int maxCount) {
    // An empty id list returns an empty result without querying the store.
    ArrayList<Long> cidList = takeGroupIds(keyword, 60);
    List<SearchResult> groupsAll = new ArrayList<>();
    if (!cidList.isEmpty()) {
      groupsAll = buildGroupResults(cidList);
    }
    return groupsAll;
  }
}
