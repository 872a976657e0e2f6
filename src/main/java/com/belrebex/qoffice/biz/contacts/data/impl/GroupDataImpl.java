/*
 * Keeps group records in three places: groupVoCache in memory, the group store reached through
 * ServiceLocator, and the group-name search index. It reconciles them with the server's
 * joined-group list. loadGroups fetches that list, by stored version unless forced. saveGroupInfos
 * replaces store and cache and updates or deletes matching chat conversations, and indexGroupName
 * then indexes each group. Other lookups read the cache first and fall back to the store, caching
 * what they load.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.groupchat.GetGroupBaseInfoCallback;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.cache.GroupCache;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationDataImpl;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;
import app.contacts.index.EntryManager;
import app.avatar.ResultErrorHandler;

import io.reactivex.Observable;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GroupDataImpl extends NetworkChecker implements GroupCache {

  /**
   * Cache keyed by group id (cid). saveGroupInfos and getGroups clear and rebuild it, the lookups
   * fill it lazily, and clear empties it.
   */
  private ConcurrentHashMap<Long, GroupVo> groupVoCache = new ConcurrentHashMap<>();

  /**
   * Index text is the group name followed by the non-empty avatar user names, all joined with |.
   * For example, Sales with users Li and Wang gives "Sales|Li|Wang", and with no usable names it
   * gives "Sales|". A group with an empty name is not indexed.
   */
  private void indexGroupName(GroupInfo info) {
    String memberNames = "";
    if (info.getAvatarUser() != null && info.getAvatarUser().size() > 0) {
      List<String> nameList = new ArrayList<>();
      for (GroupUser user : info.getAvatarUser()) {
        if (!TextUtils.isEmpty(user.getUserName())) {
          nameList.add(user.getUserName());
        }
      }
      if (nameList.size() > 0) {
        memberNames = Joiner.on("|").join(nameList);
      }
    }
    if (TextUtils.isEmpty(info.getGroupName())) {
      return;
    }
    EntryManager.instance.getGroupEntry()
        .addAsync(info.getGroupId(), Joiner.on("|").join(info.getGroupName(), memberNames), false);
  }

  /**
   * Builds the same index entry as indexGroupName, here from a local GroupVo and its members,
   * keyed by its cid.
   */
  private void indexGroupVo(GroupVo groupVo) {

    String memberNames = "";
    if (groupVo.members != null && groupVo.members.size() > 0) {
      List<String> nameList = new ArrayList<>();
      for (GroupUser user : groupVo.members) {
        if (!TextUtils.isEmpty(user.getUserName())) {
          nameList.add(user.getUserName());
        }
      }
      if (nameList.size() > 0) {
        memberNames = Joiner.on("|").join(nameList);
      }
    }
    if (TextUtils.isEmpty(groupVo.name)) {
      return;
    }
    EntryManager.instance.getGroupEntry()
        .addAsync(groupVo.cid, Joiner.on("|").join(groupVo.name, memberNames), false);
  }

  /**
   * The cache is rebuilt only from groupInfoList, so it is cleared first. Server groups go to the
   * store through replaceGroups, and their existing conversations are refreshed from the new data.
   * A null or empty list skips the store update but still runs the cleanup below against the now
   * empty cache.
   */
  private List<GroupVo> saveGroupInfos(List<GroupInfo> groupInfoList) {
    AppDataManager appDataManager = AppDataManager.getInstance();
    ConversationDataImpl conversationDataSource =
        (ConversationDataImpl) appDataManager.getImDataSource();
    List<GroupVo> groupVos = new ArrayList<>();
    List<ChatConversation> chatList = new ArrayList<>();
    groupVoCache.clear();
    if (groupInfoList != null && groupInfoList.size() > 0) {
      for (GroupInfo groupInfo : groupInfoList) {
        GroupVo groupVo = new GroupVo();
        groupVo.setFromNet(groupInfo);
        ChatConversation chat =
            (ChatConversation) conversationDataSource.getConversation(
                String.valueOf(groupInfo.getGroupId()));
        if (chat != null) {
          chat.fromGroup(groupVo);
          chatList.add(chat);
        }
        groupVos.add(groupVo);
        groupVoCache.put(groupVo.cid, groupVo);
      }
      ServiceLocator.getInstance().getGroupManager().replaceGroups(groupVos);
    }

    List<ChatConversation> chats = conversationDataSource.getConversations();
    List<String> deleteGroup = new ArrayList<>();
    // A deletion candidate must be type 2 and hidden, and its id must parse as a long for the
    // cache lookup.
    for (ChatView chat : chats) {
      // 会话类型 2 为群聊；本地存在但已不在已加入群列表中的群会话需删除
      if (chat.getConversationType() == 2 && conversationDataSource.isHiddenConversation(chat.getCid())) {
        if (!groupVoCache.containsKey(Long.valueOf(chat.getCid()))) {
          deleteGroup.add(chat.getCid());
        }
      }
    }
    if (deleteGroup.size() > 0) {
      conversationDataSource.deleteConversations(deleteGroup);
    }

    if (chatList.size() > 0) {
      conversationDataSource.updateConversations(chatList);
    }
    return groupVos;
  }

  @Override
  public Observable<List<GroupVo>> getGroups() {

    return Observable.<List<GroupVo>>create(
        subscriber -> {

          // Returns the store's chat groups but reuses any cached instance, then makes the cache
          // hold exactly this list, so groups gone from the store drop out. It emits one list,
          // empty when the store has none, and completes.
          List<GroupVo> groupVos = ServiceLocator.getInstance().getGroupManager().getChatGroups();
          if (CollectionUtils.isEmptyCollection(groupVos)) {
            groupVoCache.clear();
            subscriber.onNext(new ArrayList<>());
          } else {
            List<GroupVo> newGroupVos = new ArrayList<>();
            for (GroupVo groupVo : groupVos) {
              if (groupVoCache.containsKey(groupVo.cid)) {
                newGroupVos.add(groupVoCache.get(groupVo.cid));
              } else {
                newGroupVos.add(groupVo);
              }
            }
            groupVoCache.clear();
            for (GroupVo groupVo : newGroupVos) {
              groupVoCache.put(groupVo.cid, groupVo);
            }
            subscriber.onNext(newGroupVos);
          }
          subscriber.onComplete();
        });
  }

  @Override
  public GroupVo getGroupById(long cid) {

    // Checks the cache first, then the store. A store miss returns null and caches nothing.
    GroupVo groupVo = groupVoCache.get(cid);
    if (groupVo == null) {
      groupVo = ServiceLocator.getInstance().getGroupManager().getGroup(cid);
      if (groupVo != null) {
        groupVoCache.put(cid, groupVo);
      }
    }

    return groupVo;
  }

  /**
   * Writes the group to cache, store and search index, in that order.
   */
  public void saveGroup(GroupVo groupVo) {
    groupVoCache.put(groupVo.cid, groupVo);
    ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);
    indexGroupVo(groupVo);
  }

  @Override
  public GroupVo getGroupByName(String cid) {
    List<GroupVo> allGroup = ServiceLocator.getInstance().getGroupManager().getAllGroups();
    if (allGroup != null && allGroup.size() > 0) {
      for (GroupVo groupVo : allGroup) {
        if (groupVo.memberCount == 2 && groupVo.members != null && groupVo.members.size() == 2) {
          for (GroupUser user : groupVo.members) {
            if (user.getUserId().equals(cid)) {
              return groupVo;
            }
          }
        }
      }
    }
    return null;
  }

  @Override
  public void clear() {
    groupVoCache.clear();
  }

  @Override
  public Observable<List<GroupVo>> loadGroups(boolean synchronize) {
    // With no connection or a nonzero result code, the source completes without emitting, so the
    // map step with all saving and indexing is skipped. synchronize forces version 0. Otherwise
    // the stored version is sent, and the returned version is saved before the list is emitted.
    return Observable.<List<GroupInfo>>create(
        subscriber -> {
          if (isThereInternetConnection()) {
            BooleanHolder isFinishHolder = new BooleanHolder();
            long groupVersion = PrefsHelper.getInstance().getLong("group_version_new");
            if (synchronize) {
              groupVersion = 0;
            }

            ArrayList<GroupInfo> groupList = new ArrayList<>();
            LongHolder version = new LongHolder();
            int ec =
                GroupChatClient.get()
                    .getJoinedGroups(groupVersion, 1, 0, isFinishHolder, groupList, version);
            if (ec == 0) {
              PrefsHelper.getInstance().putLong2("group_version_new", version.getValue());
              subscriber.onNext(groupList);
            }
          }
          subscriber.onComplete();
        })
        .map(
            groupInfoList -> {
              // Store, cache and conversations are updated before any group is indexed.
              List<GroupVo> groupList = saveGroupInfos(groupInfoList);
              for (GroupInfo groupInfo : groupInfoList) {
                indexGroupName(groupInfo);
              }
              return groupList;
            });
  }

  @Override
  public GroupVo getGroupByBranch(long orgId, long branchId) {
    // Scans the cache for a department group of this org and department with a positive orgId. On
    // a miss it loads from the store, caching each group it passes until the first match.
    Collection<GroupVo> collections = groupVoCache.values();
    for (GroupVo groupVo : collections) {
      if (groupVo.orgId > 0
          && groupVo.orgId == orgId
          && groupVo.departmentId == branchId
          && groupVo.isDepartmentGroup()) {
        return groupVo;
      }
    }

    List<GroupVo> groupVos =
        ServiceLocator.getInstance().getGroupManager().getGroupsByOrgDepartment(orgId, branchId);
    if (groupVos != null && groupVos.size() > 0) {
      for (GroupVo groupVo : groupVos) {
        groupVoCache.put(groupVo.cid, groupVo);
        if (groupVo.orgId > 0 && groupVo.orgId == orgId && groupVo.departmentId == branchId && groupVo.isDepartmentGroup()) {
          return groupVo;
        }
      }
    }

    return null;
  }

  @Override
  public void getGroupInfoByToken(
      long groupId, String token, String uid, DataCallback<GroupVo> callback) {
    GroupChatClient.get()
        .async_getGroupBaseInfo(
            groupId,
            uid,
            token,
            500,
            new GetGroupBaseInfoCallback() {
              @Override
              protected void process(int ec, GroupInfo groupInfo) {
                // The group is built and delivered only when handleGroupResult returns true, and
                // that work is posted through ThreadUtils.
                if (ResultErrorHandler.handleGroupResult(ec, callback)) {
                  ThreadUtils.post(
                      () -> {
                        GroupVo groupVo = new GroupVo();
                        groupVo.setFromNet(groupInfo);
                        callback.onDataReceived(groupVo);
                      });
                }
              }
            });
  }

  @Override
  public void deleteGroup(long cid) {
    // Removes the group from cache and store, while its search index entry is not touched here.
    groupVoCache.remove(cid);
    ServiceLocator.getInstance().getGroupManager().deleteGroup(cid);
  }

  /**
   * Empty names sort first. Next come names whose first character is not Chinese per
   * CommonUtils.isChineseChar (the ...IsChinese flags are true in that case), then names starting
   * with a Chinese character. Within a class, the default-locale Collator decides.
   */
  public static Comparator<GroupVo> groupNameComparator =
      new Comparator<GroupVo>() {

        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(GroupVo lhs, GroupVo rhs) {
          if (TextUtils.isEmpty(lhs.name)) {
            return TextUtils.isEmpty(rhs.name) ? 0 : -1;
          } else if (TextUtils.isEmpty(rhs.name)) {
            return 1;
          }
          char leftChar = lhs.name.charAt(0);
          char rightChar = rhs.name.charAt(0);
          boolean leftIsChinese, rightIsChinese;

          leftIsChinese = !CommonUtils.isChineseChar(leftChar);

          rightIsChinese = !CommonUtils.isChineseChar(rightChar);

          if (leftIsChinese) {
            if (!rightIsChinese) {
              return -1;
            }
          } else {
            if (rightIsChinese) {
              return 1;
            }
          }
          return collator.compare(lhs.name, rhs.name);
        }
      };
}
