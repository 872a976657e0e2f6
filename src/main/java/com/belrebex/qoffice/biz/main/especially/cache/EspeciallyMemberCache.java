/*
 * Keeps the members the user especially follows as a uid-to-name map in shared preferences. Each
 * server change is mirrored locally only after the remote call succeeds. Add, batch add and remove
 * go through MemberStorageClient, and each result Observable is wrapped as a Completable. The
 * local map, and for some calls the stored version, are updated inside its map step, so nothing
 * changes until the Completable is subscribed and the server replies. Sync sends the stored
 * version and rewrites the whole map only when the server returns a different one. Reads come
 * straight from the in-memory map, which the instance initializer loads at construction.
 */
package com.belrebex.qoffice.biz.main.especially.cache;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.belrebex.qoffice.biz.main.especially.EspeciallyDataSource;
import com.belrebex.qoffice.biz.main.especially.remote.MemberStorageClient;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class EspeciallyMemberCache implements EspeciallyDataSource {

    /**
     * Insertion-ordered map from uid to display name; isEspecially treats a null name value as not
     * followed.
     */
    LinkedHashMap<String, String> memberNames = null;

    {
        // Loaded eagerly, so getEspeciallyMembers and getEspeciallyUids, which do not call
        // ensureLoaded, see the stored data from the start.
        loadMembers();
    }

    private void ensureLoaded() {
        if (memberNames == null) {
            loadMembers();
        }
    }

    private void loadMembers() {
        String json = PrefsHelper.getInstance().getString("especially_list");
        // An absent or empty stored value starts an empty map.
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<LinkedHashMap<String, String>>() {
            }.getType();
            memberNames = new Gson().fromJson(json, type);
        } else {
            memberNames = new LinkedHashMap<>();
        }
    }

    private void removeMember(String uid) {
        ensureLoaded();
        if (isEspecially(uid)) {
            memberNames.remove(uid);
            saveMembers();
        }
    }

    private void saveMembers() {
        if (memberNames != null) {
            // An empty map deletes the key instead of storing an empty JSON object, so loadMembers
            // later takes its empty-map branch.
            if (CollectionUtils.isEmptyMap(memberNames)) {
                PrefsHelper.getInstance().remove2("especially_list");
            } else {
                PrefsHelper.getInstance().putString2("especially_list", JsonUtils.mapToJson(memberNames));
            }
        }
    }

    private void addMember(String uid, String name) {
        ensureLoaded();
        // Putting an existing uid replaces its name but keeps the uid's original position in the
        // LinkedHashMap.
        memberNames.put(uid, name);
        saveMembers();
    }

    @Override
    public Completable updateMemberNote(String uid, String name) {
        return Completable.fromObservable(MemberStorageClient.getInstance()
                .addAttention(uid, name)
                .compose(RxSchedulers.applyIoMainObservable())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long version) throws Exception {
                        // Runs once the server reports success; the returned version is passed on
                        // but not stored here.
                        addMember(uid, name);
                        return version;
                    }
                }));
    }

    @Override
    public List<MemberVo> getEspeciallyMembers() {
        if (memberNames != null) {
            List<MemberVo> result = new ArrayList<>();
            Set<String> uids = memberNames.keySet();
            // Reverse insertion order
            for (String uid : uids) {
                // Inserting at index 0 reverses the map order: uids added as a, b, c come out as
                // c, b, a, so the most recently added appear first.
                result.add(0, new MemberVo(uid, memberNames.get(uid)));
            }
            return result;
        }
        return null;
    }

    @Override
    public boolean isEspecially(String uid) {
        ensureLoaded();
        return memberNames.get(uid) != null;
    }

    @Override
    public Completable removeEspecially(String uid) {
        return Completable.fromObservable(MemberStorageClient.getInstance()
                .removeAttention(uid)
                .compose(RxSchedulers.applyIoMainObservable())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long version) throws Exception {
                        // The version is stored before the local removal, and removeMember does
                        // nothing if the uid is not in the map.
                        PrefsHelper.getInstance().putLong2("especially_version", version);
                        removeMember(uid);
                        return version;
                    }
                }));
    }

    @Override
    public Completable syncEspeciallyMembers() {
        // Version 0 is sent when none has been stored yet.
        final long version = PrefsHelper.getInstance().getLongWithDefault("especially_version", 0L);
        return Completable.fromObservable(MemberStorageClient.getInstance()
                .getAttentionList(version)
                .compose(RxSchedulers.applyIoMainObservable())
                .map(new Function<Pair<Long, ArrayList<StorageUser>>, Object>() {
                    @Override
                    public Object apply(Pair<Long, ArrayList<StorageUser>> result) throws Exception {
                        // Replace the local list only when the server version differs
                        if (result.first != version) {
                            // A fresh map replaces the old one, so members missing from the server
                            // list are dropped; a repeated uid keeps its last name at its first
                            // position.
                            memberNames = new LinkedHashMap<>();
                            if (!CollectionUtils.isEmptyCollection(result.second)) {
                                for (StorageUser storageUser : result.second) {
                                    memberNames.put(storageUser.getUid(), storageUser.getName());
                                }
                            }
                            saveMembers();
                            PrefsHelper.getInstance().putLong2("especially_version", result.first);
                        }
                        return result.first;
                    }
                }));
    }

    @Override
    public List<String> getEspeciallyUids() {
        // Returns null, not an empty list, when the map is unset; uids come in insertion order,
        // unlike getEspeciallyMembers.
        if (memberNames != null) {
            List<String> result = new ArrayList<>();
            Set<String> uids = memberNames.keySet();
            for (String uid : uids) {
                result.add(uid);
            }
            return result;
        }
        return null;
    }

    @Override
    public Completable addEspeciallyMembers(List<MemberVo> members) {
        // A TreeMap sorts the batch by uid before it is sent, and a repeated uid keeps its last
        // name.
        TreeMap<String, String> maps = new TreeMap<>();
        for (MemberVo member : members) {
            maps.put(member.getUid(), member.getName());
        }
        return Completable.fromObservable(MemberStorageClient.getInstance()
                .addAttentionBatch(maps)
                .compose(RxSchedulers.applyIoMainObservable())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long version) throws Exception {
                        PrefsHelper.getInstance().putLong2("especially_version", version);
                        // Local adds follow the original list order, and each one saves the whole
                        // map to preferences, once per member.
                        for (MemberVo member : members) {
                            addMember(member.getUid(), member.getName());
                        }
                        return version;
                    }
                }));
    }
}
