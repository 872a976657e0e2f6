/*
 * Gives the recent-contact groups for a user as an Observable that emits the locally cached groups
 * first and then any newer groups from the user storage service. Both the cached JSON and the last
 * notify version are kept in preferences under keys built from uid, number and version. The
 * network path sends the saved notify version, stores the returned version, and turns each
 * version's StorageUser list into a group of UserVo. The whole chain runs on the schedulers given
 * by RxSchedulers.applyIoMainObservable.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RecentContactsRepository extends NetworkChecker {
  /**
   * Created lazily without locking; getInstance has no synchronization.
   */
  private static RecentContactsRepository instance;

  private String latestNotifyKey(long uid, int number, long version) {
    return "latest_notify_" + uid + "_" + number + "_" + version;
  }

  private RecentContactsRepository() {
  }

  public static RecentContactsRepository getInstance() {
    if (instance == null) {
      instance = new RecentContactsRepository();
    }
    return instance;
  }

  /**
   * Always emits exactly one list, empty when nothing is cached or the JSON parses to null, and
   * then completes.
   */
  private Observable<List<List<UserVo>>> loadCachedRecent(long uid, int number, long version) {
    return Observable.create(emitter -> {
      String data = PrefsHelper.getInstance().getString(latestNotifyKey(uid, number, version));
      List<List<UserVo>> userVos = null;
      if (!TextUtils.isEmpty(data)) {
        userVos = JsonUtils.fromJsonType(data, new UserVoListTypeToken2().getType());
      }

      if (userVos == null) {
        userVos = new ArrayList<>();
      }
      emitter.onNext(userVos);
      emitter.onComplete();
    });
  }

  private Observable<List<List<UserVo>>> fetchRecentFromNetwork(long uid, int number, long version) {
    return Observable.create(emitter -> {
      // Stops without emitting when isThereInternetConnection reports no connection; that check is
      // given the emitter.
      if (!isThereInternetConnection(emitter)) {
        return;
      }

      TreeMap<Long, ArrayList<StorageUser>> notifyVersionUserVoTreeMap = new TreeMap<>();
      long notifyVersion = PrefsHelper.getInstance().getLongWithDefault(latestNotifyVersionKey(uid, number,
          version), 0L);
      LongHolder newVersion = new LongHolder();

      int rc = UserStorageCenterClient.get().getRecentContacts(uid, number, notifyVersion, version, notifyVersionUserVoTreeMap,
          newVersion);

      if (rc == 0) {
        // The new notify version is saved whenever the call succeeds, even when no usable groups
        // come back.
        PrefsHelper.getInstance().putLong2(latestNotifyVersionKey(uid, number, version), newVersion.getValue());
        List<List<UserVo>> userVos = new ArrayList<>();
        if (notifyVersionUserVoTreeMap.size() > 0) {
          // The TreeMap is walked in ascending key order and each group is inserted at index 0, so
          // the result is in descending order. Keys 10 and 20 give [group 20, group 10].
          for (ArrayList<StorageUser> unitedUsers : notifyVersionUserVoTreeMap.values()) {
            if (unitedUsers != null && unitedUsers.size() > 0) {
              List<UserVo> oneUserVo = new ArrayList<UserVo>();
              for (StorageUser storageUser : unitedUsers) {
                // Users with an empty name or uid are skipped. A non-numeric uid makes
                // Long.valueOf throw.
                if (!TextUtils.isEmpty(storageUser.getName()) && !TextUtils.isEmpty(storageUser.getUid())) {
                  UserVo userVo = new UserVo(Long.valueOf(storageUser.getUid()), storageUser.getName());
                  userVo.isLogin = true;
                  oneUserVo.add(userVo);
                }
              }

              if (oneUserVo.size() > 0) {
                userVos.add(0, oneUserVo);
              }
            }
          }
        }

        // Only a non-empty result replaces the cached JSON and is emitted, so an empty reply
        // leaves the earlier cache in place. The stored JSON holds just this reply's groups.
        if (userVos.size() > 0) {
          PrefsHelper.getInstance().putString2(latestNotifyKey(uid, number, version), JsonUtils.toJson(userVos));
          emitter.onNext(userVos);
        }
        emitter.onComplete();
      } else {
        // A non-zero return code fails the stream with that code, after the cached list has
        // already been emitted through concat.
        emitter.onError(new AceException(rc));
      }
    });
  }

  private String latestNotifyVersionKey(long uid, int number, long version) {
    return "latest_notify_version_" + uid + "_" + number + "_" + version;
  }

  /**
   * concat subscribes to the network source only after the cache source completes, so subscribers
   * always see cached data first.
   */
  public Observable<List<List<UserVo>>> getRecentContacts2(long uid, int number, long version) {
    return Observable.concat(loadCachedRecent(uid, number, version), fetchRecentFromNetwork(uid, number, version))
        .compose(RxSchedulers.applyIoMainObservable());
  }
}
