/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): visitors, kept by org as the app
 * registers them. The app sends the org id first in each call below.
 * - VisitSrv.getVisitConf(orgId): the org's settings as kept by setVisitReceptionist,
 *   setVisitNeedApprove and setVistitVerifyMode; isReceptionist tells whether the caller is one.
 * - addVisit(orgId, detail): keeps the visit with a new id and a six-character verification code;
 *   answers whether it waits for approval (the org's setting).
 * - checkInVisitVerificationCode(orgId, code): the visit with that code (1 when there is none);
 *   getVisit(orgId, id): the visit; checkInVisit(orgId, code, id): the visit is checked in
 *   (visit type 2).
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class VisitService {
    final Map<Long, VisitConf> confs = new LinkedHashMap<Long, VisitConf>();
    final Map<Long, VisitFullInfo> visits = new LinkedHashMap<Long, VisitFullInfo>();
    final Map<Long, Long> orgOf = new LinkedHashMap<Long, Long>();

    static void register(AaceStubServer server) {
        server.on("VisitSrv", "getVisitConf", call -> {
            VisitConf conf = state(call).conf(call.num(0));
            boolean receptionist = false;
            for (VisitUserIdName user : conf.getReceptionistList()) {
                receptionist |= call.uid.equals(user.getUid());
            }
            conf.setIsReceptionist(receptionist);
            return Reply.ok(conf);
        });
        server.on("VisitSrv", "setVisitReceptionist", call -> {
            state(call).conf(call.num(0)).setReceptionistList(new ArrayList<VisitUserIdName>(call.<VisitUserIdName>list(1)));
            return null;
        });
        server.on("VisitSrv", "setVisitNeedApprove", call -> {
            state(call).conf(call.num(0)).setNeedApprove(call.bool(1));
            return null;
        });
        server.on("VisitSrv", "setVistitVerifyMode", call -> {
            state(call).conf(call.num(0)).setVisitVerifyMode((int) call.num(1));
            return null;
        });
        server.on("VisitSrv", "addVisit", call -> {
            VisitService state = state(call);
            VisitFullInfo visit = new VisitFullInfo();
            visit.setDid(call.server.nextId());
            visit.setDetail(call.<VisitDetail>struct(1));
            String code;
            do {
                code = Long.toString(36L * 36 * 36 * 36 * 36 + (long) (Math.random() * 35 * 36 * 36 * 36 * 36 * 36), 36).toUpperCase();
            } while (state.byCode(call.num(0), code) != null);
            visit.setVerificationCode(code);
            visit.setVisitType(1);
            state.visits.put(visit.getDid(), visit);
            state.orgOf.put(visit.getDid(), call.num(0));
            return Reply.ok(visit.getDid(), state.conf(call.num(0)).getNeedApprove());
        });
        server.on("VisitSrv", "checkInVisitVerificationCode", call -> {
            VisitFullInfo visit = state(call).byCode(call.num(0), call.str(1).toUpperCase());
            return visit == null ? Reply.error(1) : Reply.ok(visit);
        });
        server.on("VisitSrv", "getVisit", call -> {
            VisitFullInfo visit = state(call).visits.get(call.num(1));
            return visit == null || state(call).orgOf.get(call.num(1)) != call.num(0) ? Reply.error(1) : Reply.ok(visit);
        });
        server.on("VisitSrv", "checkInVisit", call -> {
            VisitFullInfo visit = state(call).byCode(call.num(0), call.str(1).toUpperCase());
            if (visit == null || visit.getDid() != call.num(2)) {
                return Reply.error(1);
            }
            visit.setVisitType(2);
            return null;
        });
    }

    private static VisitService state(Call call) {
        return call.server.state(VisitService.class);
    }

    private VisitConf conf(long orgId) {
        VisitConf conf = confs.get(orgId);
        if (conf == null) {
            conf = new VisitConf();
            conf.setReceptionistList(new ArrayList<VisitUserIdName>());
            confs.put(orgId, conf);
        }
        return conf;
    }

    private VisitFullInfo byCode(long orgId, String code) {
        for (VisitFullInfo visit : visits.values()) {
            if (code.equals(visit.getVerificationCode()) && orgOf.get(visit.getDid()) == orgId) {
                return visit;
            }
        }
        return null;
    }
}
