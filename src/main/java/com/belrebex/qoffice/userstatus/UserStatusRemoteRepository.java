/*
 * Singleton, created on first request, that fetches the status of every user in each of the
 * current account's organizations and calls the medal light-up service. fetchAllUserStatus builds
 * a map from organization id to a map from uid to UserStatusVO, converting each USInfo with
 * UserStatusMapper. It emits that map once, and the first nonzero error code aborts the whole
 * fetch with an AceException. UserStatusCacheRepository subscribes to it to fill its cache.
 */
package com.belrebex.qoffice.userstatus;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.ops_proxy.OrgReserveInfoDTO;
import com.belrebex.protocol.ops_proxy.OrgReserveInfoLightUpFacadeClient;
import com.belrebex.protocol.userstatus.USInfo;
import com.belrebex.protocol.userstatus.UserStatusClient;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.userstatus.model.UserStatusMapper;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserStatusRemoteRepository extends NetworkChecker {
    private static UserStatusRemoteRepository instance;

    private UserStatusRemoteRepository() {
    }

    public static UserStatusRemoteRepository getInstance() {
        if (instance == null) {
            instance = new UserStatusRemoteRepository();
        }
        return instance;
    }

    public Observable<Map<Long, Map<String, UserStatusVO>>> fetchAllUserStatus() {
        return Observable.create(emitter -> {
            // When there is no connection, the method returns here without emitting anything
            // itself.
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            Map<Long, Map<String, UserStatusVO>> result = new HashMap<>();
            for (Long orgId : AccountManager.getInstance().getOrgIdList()) {
                ArrayList<USInfo> USInfos = new ArrayList<>();
                LongHolder nextStart = new LongHolder();
                // Each organization is queried from start value 0L, and USInfos is filled in
                // place.
                int errCode = UserStatusClient.get().checkOrgUserStatus(orgId, 0L, USInfos, nextStart);
                if (errCode != 0) {
                    // One failing organization discards the results already gathered for earlier
                    // organizations.
                    emitter.onError(new AceException(errCode));
                    return;
                }
                Map<String, UserStatusVO> itemOrgMap = new HashMap<>();
                for (USInfo item : USInfos) {
                    UserStatusVO vo = UserStatusMapper.INSTANCE.boToVo(item);
                    // Entries are keyed by uid, so if one uid appears twice in an organization's
                    // list, the later entry wins.
                    itemOrgMap.put(item.getUid(), vo);
                }
                result.put(orgId, itemOrgMap);
            }
            // An account with no organizations emits an empty map.
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    public Observable<OrgReserveInfoDTO> lightUpOrgMedal() {
        return Observable.create(emitter -> {
            OrgReserveInfoDTO infoDTO = new OrgReserveInfoDTO();

            // The service fills infoDTO in place; the DTO is emitted only on code 0, and any other
            // code becomes an AceException.
            int errCode = OrgReserveInfoLightUpFacadeClient.get().lightUpMedal(infoDTO);
            if (errCode == 0) {
                emitter.onNext(infoDTO);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(errCode));
            }
        });
    }
}
