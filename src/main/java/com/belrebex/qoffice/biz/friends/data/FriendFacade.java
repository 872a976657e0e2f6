/*
 * Declares the friend data operations that callers use, in two styles. Some methods return their
 * result at once, such as the list and entity getters, isFriend and getPhoneContactStates. Others
 * report later through a DataCallback or through an RxJava Observable or Completable.
 * FriendRequestStore reaches an implementation through AppDataManager's friends source and relies
 * on fetchUserOrgNames calling back before it counts matched friends. The local store classes in
 * this package do the database work behind such an implementation.
 */
package com.belrebex.qoffice.biz.friends.data;

import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 好友数据门面接口
 */
public interface FriendFacade {

    void fetchFriendList(final DataCallback<List<FriendVo>> callback);

    List<FriendVo> getFriendList();

    FriendVo getFriend(String uid);

    FriendEntity getFriendEntity(String uid);

    FriendEntity getFriendEntityByMobile(String mobile);

    void loadFriendListAsync(DataCallback<List<FriendVo>> callback);

    void loadFriends(final DataCallback<List<FriendVo>> callback);

    void markRequestsRead();

    boolean isFriend(final String contactMobileTelePhoneNumber);

    /**
     * Emits the matches as a stream, so callers must subscribe before any matching happens.
     */
    Observable<List<ContactsMatchedVo>> matchPhoneContacts(final List<Contacts> contacts, final boolean isRead);

    List<ContactsMatchedVo> getContactsMatches();

    void loadContactsMatches(DataCallback<List<ContactsMatchedVo>> callback);

    /**
     * The Completable lets callers chain on the end of the note-name change rather than pass a
     * callback.
     */
    io.reactivex.Completable modifyFriendNoteName(String uid, String noteName);

    void deleteFriendRequest(final String oppositeUid, final DataCallback<Void> callback);

    /**
     * Completion is reported through the callback with a Void result.
     */
    void removeFriend2(final String uid, final DataCallback<Void> callback);

    void sendFriendRequest(final String uid,final String mobile,final SourceEnum relationSource,
            final String requestName,final String remark, final DataCallback<Void> callback);

    void sendFriendRequestWithProfile(final String uid,final String mobile,
                                       final SourceEnum relationSource,
                                       final String requestName,final String remark,
                                       final String nickname,
                                       final String portraitUrl,
                                       final String description,
                                       final DataCallback<Void> callback);

    io.reactivex.Completable updateFriendOrgTag(String uid, String label);

    void syncFriendRequests();

    void release();

    void matchContacts();

    void refreshFriends();

    /**
     * FriendRequestStore passes the uids of every saved request here and waits for onDataReceived
     * before it counts matched new requests.
     */
    void fetchUserOrgNames(ArrayList<String> uids,final DataCallback<Void> callback);

    void recycle();

    Map<String, PhoneContactState> getPhoneContactStates(List<String> mobiles);

    void checkMobileRegistered(String mobile, DataCallback<Boolean> callback);

    void searchFriendByMobile(String mobile, DataCallback<SimpleUser> callback);

    void acceptFriend(SimpleUser vo, DataCallback<Void> callback);

    void getRemarkName(String uid, DataCallback<String> callback);

    void getPhoneByUid(String uid, DataCallback<String> callback);
}
