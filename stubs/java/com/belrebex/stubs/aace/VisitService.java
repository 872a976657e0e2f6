/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): visitors, kept by org as the app
 * registers them. The app sends the org id first in each call below unless it is named otherwise.
 * - VisitSrv.getVisitConf(orgId): the org's settings as kept by setVisitReceptionist,
 *   setVisitNeedApprove and setVistitVerifyMode; isReceptionist tells whether the caller is one.
 * - addVisit(orgId, detail): keeps the visit with a new id and a six-character verification code;
 *   answers whether it waits for approval (the org's setting).
 * - checkInVisitVerificationCode(orgId, code): the visit with that code (1 when there is none);
 *   getVisit(orgId, id): the visit; checkInVisit(orgId, code, id): the visit is checked in
 *   (visit type 2).
 * - cancelVisit(id, orgId): the visit is cancelled (visit type 6).
 * - getVisitPurposeList / addVisitPurpose(orgId, text) / delVisitPurpose(id, orgId) and
 *   getVisitAddressList / addVisitAddress / editVisitAddress(id, orgId, text) / delVisitAddress(id,
 *   orgId): the org's purposes and addresses, first those of the data file ("visitors").
 * - getVisitShortDetails(orgId, role, from, to, pageSize, offset): the kept visits, newest first,
 *   older than offset (0: from the newest), starting within from..to (to 0: any time); role 0 those
 *   that the caller registered, 1 those that the caller admits, else all of the org.
 * - getVisitEquTypeInfoList(orgId): the data file's device types ("visitors": "equTypes");
 *   addVisitEquInfo(orgId, name, code, type), editVisitEquInfo(orgId, id, name, code),
 *   delVisitEquInfo(orgId, id): the org's devices, listed in getVisitConf.
 * - checkFace(orgId, visitId, pass): the visitor's photo passed (face status 2) or to be sent again (0).
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VisitService {
    final Map<Long, VisitConf> confs = new LinkedHashMap<Long, VisitConf>();
    final Map<Long, VisitFullInfo> visits = new LinkedHashMap<Long, VisitFullInfo>();
    final Map<Long, Long> orgOf = new LinkedHashMap<Long, Long>();

    static void register(AaceStubServer server) {
        server.on("VisitSrv", "getVisitConf", call -> {
            VisitConf conf = state(call).conf(call, call.num(0));
            boolean receptionist = false;
            for (VisitUserIdName user : conf.getReceptionistList()) {
                receptionist |= call.uid.equals(user.getUid());
            }
            conf.setIsReceptionist(receptionist);
            return Reply.ok(conf);
        });
        server.on("VisitSrv", "setVisitReceptionist", call -> {
            state(call).conf(call, call.num(0)).setReceptionistList(new ArrayList<VisitUserIdName>(call.<VisitUserIdName>list(1)));
            return null;
        });
        server.on("VisitSrv", "setVisitNeedApprove", call -> {
            state(call).conf(call, call.num(0)).setNeedApprove(call.bool(1));
            return null;
        });
        server.on("VisitSrv", "setVistitVerifyMode", call -> {
            state(call).conf(call, call.num(0)).setVisitVerifyMode((int) call.num(1));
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
            return Reply.ok(visit.getDid(), state.conf(call, call.num(0)).getNeedApprove());
        });
        server.on("VisitSrv", "cancelVisit", call -> {
            VisitFullInfo visit = state(call).visits.get(call.num(0));
            if (visit == null || state(call).orgOf.get(call.num(0)) != call.num(1)) {
                return Reply.error(1);
            }
            visit.setVisitType(6);
            return null;
        });
        server.on("VisitSrv", "getVisitEquTypeInfoList", call -> {
            ArrayList<VisitEquTypeInfo> types = new ArrayList<VisitEquTypeInfo>();
            JsonObject all = call.server.data().getAsJsonObject("visitors");
            JsonElement data = all == null ? null : all.has(call.str(0)) ? all.get(call.str(0)) : all.get("default");
            if (data != null && data.getAsJsonObject().has("equTypes")) {
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("equTypes")) {
                    VisitEquTypeInfo type = new VisitEquTypeInfo();
                    type.setNEquType(e.getAsJsonObject().get("type").getAsInt());
                    type.setStrEquType(e.getAsJsonObject().get("name").getAsString());
                    types.add(type);
                }
            }
            return Reply.ok(types);
        });
        server.on("VisitSrv", "addVisitEquInfo", call -> {
            VisitEquInfo device = new VisitEquInfo();
            device.setNEquId(call.server.nextId());
            device.setStrEquName(call.str(1));
            device.setStrEquSn(call.str(2));
            state(call).conf(call, call.num(0)).getEquinfoList().add(device);
            return Reply.ok(device.getNEquId());
        });
        server.on("VisitSrv", "editVisitEquInfo", call -> {
            for (VisitEquInfo device : state(call).conf(call, call.num(0)).getEquinfoList()) {
                if (device.getNEquId() == call.num(1)) {
                    device.setStrEquName(call.str(2));
                    device.setStrEquSn(call.str(3));
                }
            }
            return null;
        });
        server.on("VisitSrv", "delVisitEquInfo", call -> {
            state(call).conf(call, call.num(0)).getEquinfoList().removeIf(d -> d.getNEquId() == call.num(1));
            return null;
        });
        server.on("VisitSrv", "checkFace", call -> {
            VisitFullInfo visit = state(call).visits.get(call.num(1));
            if (visit == null || state(call).orgOf.get(call.num(1)) != call.num(0) || visit.getDetail().getVisitFaceInfo() == null) {
                return Reply.error(1);
            }
            visit.getDetail().getVisitFaceInfo().setVisitFaceStatus(call.bool(2) ? 2 : 0);
            return null;
        });
        server.on("VisitSrv", "getVisitPurposeList", call -> Reply.ok(state(call).conf(call, call.num(0)).getPurposeList()));
        server.on("VisitSrv", "addVisitPurpose", call -> {
            VisitPurpose purpose = new VisitPurpose();
            purpose.setPurposeId(call.server.nextId());
            purpose.setPurpose(call.str(1));
            state(call).conf(call, call.num(0)).getPurposeList().add(purpose);
            return Reply.ok(purpose.getPurposeId());
        });
        server.on("VisitSrv", "delVisitPurpose", call -> {
            state(call).conf(call, call.num(1)).getPurposeList().removeIf(p -> p.getPurposeId() == call.num(0));
            return null;
        });
        server.on("VisitSrv", "getVisitAddressList", call -> Reply.ok(state(call).conf(call, call.num(0)).getAddressList()));
        server.on("VisitSrv", "addVisitAddress", call -> {
            VisitAddress address = new VisitAddress();
            address.setAddressId(call.server.nextId());
            address.setAddress(call.str(1));
            state(call).conf(call, call.num(0)).getAddressList().add(address);
            return Reply.ok(address.getAddressId());
        });
        server.on("VisitSrv", "editVisitAddress", call -> {
            for (VisitAddress address : state(call).conf(call, call.num(1)).getAddressList()) {
                if (address.getAddressId() == call.num(0)) {
                    address.setAddress(call.str(2));
                }
            }
            return null;
        });
        server.on("VisitSrv", "delVisitAddress", call -> {
            state(call).conf(call, call.num(1)).getAddressList().removeIf(a -> a.getAddressId() == call.num(0));
            return null;
        });
        server.on("VisitSrv", "getVisitShortDetails", call -> {
            // role 0: those that the caller registered, 1: those the caller receives, else all of the org
            ArrayList<VisitShortDetail> page = new ArrayList<VisitShortDetail>();
            boolean more = false;
            List<VisitFullInfo> all = new ArrayList<VisitFullInfo>(state(call).visits.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                VisitFullInfo visit = all.get(i);
                VisitDetail detail = visit.getDetail();
                boolean mine = call.num(1) == 0 ? detail.getCreatorUser() != null && call.uid.equals(detail.getCreatorUser().getUid())
                        : call.num(1) != 1 || receives(detail, call.uid);
                if (mine && state(call).orgOf.get(visit.getDid()) == call.num(0) && (call.num(5) == 0 || visit.getDid() < call.num(5))
                        && (call.num(3) == 0 || detail.getStartTime() >= call.num(2) && detail.getStartTime() < call.num(3))) {
                    if (page.size() == call.num(4)) {
                        more = true;
                        break;
                    }
                    VisitShortDetail item = new VisitShortDetail();
                    item.setDid(visit.getDid());
                    item.setName(detail.getUser() == null ? "" : detail.getUser().getName());
                    item.setStartTime(detail.getStartTime());
                    item.setEndTime(detail.getEndTime());
                    item.setVisitType(visit.getVisitType());
                    page.add(item);
                }
            }
            return Reply.ok(more, page);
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

    /** The org's settings; its purposes and addresses start as the data file's ("visitors": by org id, else "default"). */
    private VisitConf conf(Call call, long orgId) {
        VisitConf conf = confs.get(orgId);
        if (conf == null) {
            conf = new VisitConf();
            conf.setReceptionistList(new ArrayList<VisitUserIdName>());
            conf.setPurposeList(new ArrayList<VisitPurpose>());
            conf.setAddressList(new ArrayList<VisitAddress>());
            conf.setEquinfoList(new ArrayList<VisitEquInfo>());
            JsonObject all = call.server.data().getAsJsonObject("visitors");
            JsonElement data = all == null ? null : all.has(String.valueOf(orgId)) ? all.get(String.valueOf(orgId)) : all.get("default");
            if (data != null) {
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("purposes")) {
                    VisitPurpose purpose = new VisitPurpose();
                    purpose.setPurposeId(call.server.nextId());
                    purpose.setPurpose(e.getAsString());
                    conf.getPurposeList().add(purpose);
                }
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("addresses")) {
                    VisitAddress address = new VisitAddress();
                    address.setAddressId(call.server.nextId());
                    address.setAddress(e.getAsString());
                    conf.getAddressList().add(address);
                }
            }
            confs.put(orgId, conf);
        }
        return conf;
    }

    private static boolean receives(VisitDetail detail, String uid) {
        for (VisitUserIdName user : detail.getAdmitUsers() == null ? new ArrayList<VisitUserIdName>() : detail.getAdmitUsers()) {
            if (uid.equals(user.getUid())) {
                return true;
            }
        }
        return false;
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
