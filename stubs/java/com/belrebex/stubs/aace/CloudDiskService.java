/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the cloud disk. It keeps the
 * folders and files of each user's own space, of each org's spaces (the public one and the shared
 * spaces, with their members) and of each group's space, and answers from them:
 * - CloudDisk: getAllStorageInfo, getUserStorageInfo (used sizes and the quotas of the data file's
 *   "cloudDisk" key), getOrgData, addOrgDir, readyUploadOrg / readyUploadUser, uploadOrgEnd /
 *   uploadUserEnd, getOrgDownUrl / getSelfDownUrl (a file of a space that the caller may read /
 *   of his own space, or of another's whose link its owner sent into a chat that he is in),
 *   addOrgShare, setOrgShareMember,
 *   getOrgShareData, getOrgShareInfo (its members, its creator with type 1), collect /
 *   cancelCollect, getCollectionData, getDirPath,
 *   getBatchDirPartInfo, modifyOrgFileName / modifyOrgDirName, delOrgData (a folder with all in
 *   it), getOrgPublicData; the admins and the visible range of the org public space's folders (0:
 *   the space), set / add / del / getOrgDirAdmin and set / add / del / getOrgDirVisible;
 *   getOrgShareFileOptType (the caller's role at the file, as above; a safe file is limited to a
 *   preview with a watermark for those who may not change it, and a shared space's watermark
 *   shows on all its files); setSafe (a folder, or at folder 0 the space) and setFileSafe keep
 *   the safe mode that getOrgData and getOrgPublicData answer; quitOrgShareMember, delOrgShare
 *   (the space with its files), modifyOrgShareName, transfOrgShareCreator (the creator becomes an
 *   admin) and setOrgShareWatermark change a shared space (as its creator may; the watermark an
 *   admin too); moveOrgData, collectFile (copies into
 *   a space: the destination first, then the source's type, space and folder), searchFile (a
 *   space), searchFileAll (the caller's own, the org's public and his shared spaces),
 *   getBatchFilePartInfo (where found files are), getFileDetail (with its previews, downloads
 *   and chat copies counted); the recycle bin: what the caller deletes is kept there until
 *   delRecycle or clearRecycle, getRecycleData lists it for an org (for org 0, his own space's),
 *   regainRecycle puts it back (at the top when its folder is gone).
 *   Unhandled: getPublicFile, as no call of the app makes a file public (its default empty answer
 *   is right); getOtherOrgDownUrl and getOtherUserDownUrl, reached only by a chat's disk message
 *   of a type that no message of this app carries (it sends types 1 and 2: copies and group
 *   files); CloudDiskComment.getCommentCount, as comments are written on the web comment page
 *   (UrlConfig.FILE_COMMENT_URL) and no call of the app adds one, so its default 0 is right;
 * - UserStorageCenter.getUserRecentUsed(type, since): the files that the user's own CloudDisk calls
 *   touched (a download or preview address asked for, an upload ended) since then, each as it is
 *   now with the time of its last use; after a rename or delete, or a shared space changed or
 *   left, since then, all of them, and the keys of those deleted or out of his reach;
 *   delUserRecentUsed(type, key) drops one;
 * - FileOptCenter.copyCDiskFile(org, shareType, shareId, file): a copy of a disk file for a chat
 *   message, kept as ChatService keeps a sent file (its code, which getCopyDownUrl answers);
 * - GroupSpace: getData, addDir, readyUpload, uploadEnd, getDownUrl (by group id); delData (folders
 *   with all in them, and files), modifyDirName / modifyFileName, moveData (into a folder of the
 *   space, or its top) as the owner, the group's creator or, in a department's group, an org admin
 *   of role 0, 5 or 3 may (as the app's group files offer it, CloudDiskUtils.checkGroupPermission:
 *   role 3 where the admin's departments hold the group's; this stand-in keeps no admin's
 *   departments, getOrgAdminInfo answers none, which the app reads as all of them; 1008 otherwise;
 *   1001 / 1003 a file / folder that isn't there, 1004 a target folder that isn't, 1006 a name
 *   taken, 1010 a folder moved into itself);
 *   uploadOtherFile(gid, token, folder, fileId, srcGid, ...): a copy of another group's file (a
 *   group file sent on into this group's chat), kept as ChatService's toGroupSpace keeps one;
 * - CloudStorage (each org's scanned files, the photo list): readyUpload, uploadEnd, getFiles,
 *   getDownUrl, modifyFileName, delFile.
 * Uploads go to FileServer: each file to upload gets the address disk/upload/ID?..., where the
 * app posts it in chunks (a multipart form each, its offset in the "off" header); the chunks are
 * put together at disk/files/ID, which is also the file's download address. A file is listed
 * (and counted in the used sizes) once all its bytes have come (the end of the upload, which the
 * app reports after it has asked for the list again, confirms it).
 * Roles in an org's public space: 2 for the org's admins (roles 0 or 5), 1 in a folder for its
 * admins and those of the folders above it, 4 (uploads, changes his own) for the org's other
 * members; a folder with a visible range is listed only to its admins and those in the range.
 */
package com.belrebex.stubs.aace;

import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryFile;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;
import com.belrebex.protocol.cloudstoragestruct.UidName;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.protocol.userstoragecenter.RecentInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class CloudDiskService {
    /** A folder or file; space is "u:UID", "o:ORG:TYPE:SHARE" or "g:GROUP". */
    static class Node {
        long id;
        long parentId;
        String space;
        String name;
        boolean dir;
        String mimeType = "";
        String hash = "";
        long size;
        long time;
        String uid;
        boolean finished;
        boolean safe;
        /** Its previews, downloads and copies to chats (getFileDetail's stats 0, 1, 2). */
        final int[] stats = new int[3];
        final Set<String> collectedBy = new HashSet<String>();
    }

    /** A deleted folder or file with all that was in it, in the recycle bin of who deleted it. */
    static class Recycled {
        Node node;
        final List<Node> all = new ArrayList<Node>();
        String by;
        long time;
        ArrayList<CloudDiskPathInfo> path;
    }

    /** A shared space of an org, with its members' roles by uid. */
    static class Share {
        long id;
        long orgId;
        String name;
        String creatorId;
        long time;
        boolean watermark;
        final Map<String, Integer> members = new LinkedHashMap<String, Integer>();
    }

    final Map<Long, Node> nodes = new LinkedHashMap<Long, Node>();
    final Map<Long, Share> shares = new LinkedHashMap<Long, Share>();
    final Map<Long, Recycled> recycled = new LinkedHashMap<Long, Recycled>();
    /** The spaces in safe mode. */
    final Set<String> safeSpaces = new HashSet<String>();
    /** The admins of the public space's folders, and who may see them (uids, department ids), by "ORG:DIR". */
    final Map<String, Set<Object>> admins = new LinkedHashMap<String, Set<Object>>();
    final Map<String, Set<Object>> visible = new LinkedHashMap<String, Set<Object>>();
    /** The time that each user last used his recently used files, by key (the file id). */
    final Map<String, Map<String, Long>> recent = new HashMap<String, Map<String, Long>>();
    /** The time of the last rename or delete, or change or leave of a shared space. */
    long changed;
    private static boolean uploadRoute;

    static void register(AaceStubServer server) {
        synchronized (CloudDiskService.class) {
            if (!uploadRoute) {
                uploadRoute = true;
                FileServer.shared().route("/disk/upload/", CloudDiskService::receiveChunk);
            }
        }
        on(server, "CloudDisk", "getAllStorageInfo", (d, c) -> d.allStorage(c));
        on(server, "CloudDisk", "getUserStorageInfo", (d, c) -> Reply.ok(d.stat(c, "u:" + c.uid, "userQuota")));
        on(server, "CloudDisk", "getOrgData", (d, c) -> d.orgData(c));
        on(server, "CloudDisk", "addOrgDir", (d, c) -> d.addDir(c, space(c, c.num(0), c.num(1), c.num(2)), c.num(3), c.str(4)));
        on(server, "CloudDisk", "readyUploadOrg", (d, c) -> Reply.ok(d.readyUpload(c, space(c, c.num(0), c.num(1), c.num(2)), c.num(3), c.list(4))));
        on(server, "CloudDisk", "readyUploadUser", (d, c) -> Reply.ok(d.readyUpload(c, "u:" + c.uid, c.num(0), c.list(1))));
        on(server, "CloudDisk", "uploadOrgEnd", (d, c) -> d.touched(c, c.num(3), d.uploadEnd(c.num(3))));
        on(server, "CloudDisk", "uploadUserEnd", (d, c) -> d.touched(c, c.num(0), d.uploadEnd(c.num(0))));
        on(server, "CloudDisk", "getOrgDownUrl", (d, c) -> d.touched(c, c.num(3), d.downUrl(c, space(c, c.num(0), c.num(1), c.num(2)), c.num(3), c.num(4))));
        on(server, "CloudDisk", "getSelfDownUrl", (d, c) -> d.touched(c, c.num(0), d.downUrl(c, d.selfSpace(c, c.num(0)), c.num(0), c.num(1))));
        on(server, "CloudDisk", "getOrgShareFileOptType", (d, c) -> d.optType(c));
        on(server, "CloudDisk", "addOrgShare", (d, c) -> d.addShare(c));
        on(server, "CloudDisk", "setOrgShareMember", (d, c) -> d.setMembers(c));
        on(server, "CloudDisk", "getOrgShareData", (d, c) -> d.shareData(c));
        on(server, "CloudDisk", "getOrgShareInfo", (d, c) -> d.shareInfo(c));
        on(server, "CloudDisk", "collect", (d, c) -> d.collect(c, true));
        on(server, "CloudDisk", "cancelCollect", (d, c) -> d.collect(c, false));
        on(server, "CloudDisk", "getCollectionData", (d, c) -> d.collections(c));
        on(server, "CloudDisk", "getDirPath", (d, c) -> Reply.ok(d.path(c.num(3)), d.rootName(space(c, c.num(0), c.num(1), c.num(2)))));
        on(server, "CloudDisk", "getBatchDirPartInfo", (d, c) -> d.dirParts(c));
        on(server, "CloudDisk", "modifyOrgFileName", (d, c) -> d.rename(c, c.num(3), false));
        on(server, "CloudDisk", "modifyOrgDirName", (d, c) -> d.rename(c, c.num(3), true));
        on(server, "CloudDisk", "delOrgData", (d, c) -> d.delete(c));
        on(server, "CloudDisk", "getOrgPublicData", (d, c) -> Reply.ok(d.used("o:" + c.num(0) + ":2:"),
                d.role(c, space(c, c.num(0), 2, 0), 0), d.safeSpaces.contains(space(c, c.num(0), 2, 0)), false));
        on(server, "CloudDisk", "setSafe", (d, c) -> d.setSafe(c, c.num(4)));
        on(server, "CloudDisk", "setFileSafe", (d, c) -> d.setSafe(c, c.num(5)));
        on(server, "CloudDisk", "quitOrgShareMember", (d, c) -> {
            if (!d.shares.containsKey(c.num(1)) || d.shares.get(c.num(1)).members.remove(c.uid) == null) {
                return Reply.error(1008);
            }
            d.changed = System.currentTimeMillis();
            return null;
        });
        on(server, "CloudDisk", "delOrgShare", (d, c) -> d.delShare(c));
        on(server, "CloudDisk", "modifyOrgShareName", (d, c) -> d.changeShare(c, false, s -> s.name = c.str(2)));
        on(server, "CloudDisk", "setOrgShareWatermark", (d, c) -> d.changeShare(c, true, s -> s.watermark = c.bool(2)));
        on(server, "CloudDisk", "transfOrgShareCreator", (d, c) -> d.changeShare(c, false, s -> {
            s.members.remove(c.str(2));
            s.members.put(s.creatorId, 2);
            s.creatorId = c.str(2);
        }));
        on(server, "CloudDisk", "moveOrgData", (d, c) -> d.move(c));
        on(server, "CloudDisk", "collectFile", (d, c) -> d.copy(c));
        on(server, "CloudDisk", "searchFile", (d, c) -> Reply.ok(d.search(c, c.str(4), space(c, c.num(0), c.num(1), c.num(2)))));
        on(server, "CloudDisk", "searchFileAll", (d, c) -> {
            List<String> spaces = new ArrayList<String>();
            spaces.add("u:" + c.uid);
            spaces.add(space(c, c.num(0), 2, 0));
            for (Share share : d.shares.values()) {
                if (share.orgId == c.num(0)) {
                    spaces.add("o:" + share.orgId + ":4:" + share.id);
                }
            }
            return Reply.ok(d.search(c, c.str(1), spaces.toArray(new String[0])));
        });
        on(server, "CloudDisk", "getBatchFilePartInfo", (d, c) -> d.fileParts(c));
        on(server, "CloudDisk", "getFileDetail", (d, c) -> d.fileDetail(c));
        on(server, "CloudDisk", "getRecycleData", (d, c) -> d.recycleData(c));
        on(server, "CloudDisk", "regainRecycle", (d, c) -> d.fromRecycle(c, true));
        on(server, "CloudDisk", "delRecycle", (d, c) -> d.fromRecycle(c, false));
        on(server, "CloudDisk", "clearRecycle", (d, c) -> {
            d.recycled.values().removeIf(r -> d.inRecycle(c, r, c.num(0)));
            return null;
        });
        on(server, "CloudDisk", "setOrgDirAdmin", (d, c) -> d.setUsers(c, d.admins, c.list(2), null, 0));
        on(server, "CloudDisk", "addOrgDirAdmin", (d, c) -> d.setUsers(c, d.admins, c.list(2), null, 1));
        on(server, "CloudDisk", "delOrgDirAdmin", (d, c) -> d.setUsers(c, d.admins, c.list(2), null, -1));
        on(server, "CloudDisk", "setOrgDirVisible", (d, c) -> d.setUsers(c, d.visible, c.list(2), c.list(3), 0));
        on(server, "CloudDisk", "addOrgDirVisible", (d, c) -> d.setUsers(c, d.visible, c.list(2), c.list(3), 1));
        on(server, "CloudDisk", "delOrgDirVisible", (d, c) -> d.setUsers(c, d.visible, c.list(2), c.list(3), -1));
        on(server, "CloudDisk", "getOrgDirAdmin", (d, c) -> Reply.ok(d.named(c, d.admins, String.class)));
        on(server, "CloudDisk", "getOrgDirVisible", (d, c) -> Reply.ok(d.named(c, d.visible, String.class), d.named(c, d.visible, Long.class)));
        on(server, "UserStorageCenter", "getUserRecentUsed", (d, c) -> d.recentUsed(c));
        on(server, "UserStorageCenter", "delUserRecentUsed", (d, c) -> {
            d.recent.getOrDefault(c.uid, new HashMap<String, Long>()).remove(c.str(1));
            return null;
        });
        on(server, "FileOptCenter", "copyCDiskFile", (d, c) -> d.copyToChat(c));
        on(server, "GroupSpace", "getData", (d, c) -> d.groupData(c));
        on(server, "GroupSpace", "addDir", (d, c) -> {
            Reply reply = d.addDir(c, "g:" + c.num(0), c.num(2), c.str(3));
            return reply.code != 0 ? reply : Reply.ok(reply.values[0]);
        });
        on(server, "GroupSpace", "readyUpload", (d, c) -> Reply.ok(d.readyUpload(c, "g:" + c.num(0), c.num(2), c.list(3))));
        on(server, "GroupSpace", "uploadEnd", (d, c) -> {
            Reply reply = d.uploadEnd(c.num(1));
            return reply.code != 0 ? reply : Reply.ok(reply.values[1]);
        });
        on(server, "GroupSpace", "getDownUrl", (d, c) -> d.downUrl(c.num(2)));
        on(server, "GroupSpace", "delData", (d, c) -> d.groupChange(c, c.list(3), c.list(4), -1));
        on(server, "GroupSpace", "moveData", (d, c) -> d.groupChange(c, c.list(3), c.list(4), c.num(5)));
        on(server, "GroupSpace", "modifyDirName", (d, c) -> d.groupRename(c, true));
        on(server, "GroupSpace", "modifyFileName", (d, c) -> d.groupRename(c, false));
        on(server, "GroupSpace", "uploadOtherFile", (d, c) -> {
            Node n = d.nodes.get(c.num(3));
            return n == null || n.dir || !done(n) || !n.space.equals("g:" + c.num(4)) ? Reply.error(1001)
                    : c.server.state(ChatService.class).toGroupSpace(c, n.name, n.mimeType, FileServer.shared().get("disk/files/" + n.id));
        });
        on(server, "CloudStorage", "readyUpload", (d, c) -> Reply.ok(d.readyUpload(c, "s:" + c.num(0), 0, c.list(1))));
        on(server, "CloudStorage", "uploadEnd", (d, c) -> {
            Reply reply = d.uploadEnd(c.num(1));
            return reply.code != 0 ? reply : Reply.ok(d.storageFile(c, d.nodes.get(c.num(1))));
        });
        on(server, "CloudStorage", "getFiles", (d, c) -> d.storageFiles(c));
        on(server, "CloudStorage", "getDownUrl", (d, c) -> d.downUrl(c.num(1)));
        on(server, "CloudStorage", "modifyFileName", (d, c) -> d.storageRename(c));
        on(server, "CloudStorage", "delFile", (d, c) -> d.nodes.remove(c.num(1)) == null ? Reply.error(1011) : null);
    }

    private interface Handler {
        Reply answer(CloudDiskService disk, Call call) throws Exception;
    }

    private static void on(AaceStubServer server, String service, String method, Handler handler) {
        server.on(service, method, call -> handler.answer(call.server.state(CloudDiskService.class), call));
    }

    /** The space of a call's org, share type and share id; the caller's own one for type 1. */
    private static String space(Call call, long orgId, long shareType, long shareId) {
        return shareType == 1 ? "u:" + call.uid : "o:" + orgId + ":" + shareType + ":" + shareId;
    }

    // ---- sizes ----

    private long used(String spacePrefix) {
        long used = 0;
        for (Node n : nodes.values()) {
            if (!n.dir && n.space.startsWith(spacePrefix) && done(n)) {
                used += n.size;
            }
        }
        return used;
    }

    private CloudDiskStatInfo stat(Call call, String spacePrefix, String quotaKey) {
        JsonObject quotas = call.server.data().has("cloudDisk") ? call.server.data().getAsJsonObject("cloudDisk") : new JsonObject();
        CloudDiskStatInfo info = new CloudDiskStatInfo();
        info.setUseSize(used(spacePrefix));
        info.setTotalSize(quotas.has(quotaKey) ? quotas.get(quotaKey).getAsLong() : 0);
        info.setFileLimitSize(quotas.has("fileLimit") ? quotas.get("fileLimit").getAsLong() : 0);
        return info;
    }

    private Reply allStorage(Call call) {
        TreeMap<Long, CloudDiskStatInfo> orgs = new TreeMap<Long, CloudDiskStatInfo>();
        for (Object orgId : call.list(0)) {
            orgs.put(((Number) orgId).longValue(), stat(call, "o:" + orgId + ":", "orgQuota"));
        }
        return Reply.ok(stat(call, "u:" + call.uid, "userQuota"), orgs);
    }

    // ---- folders and files ----

    /**
     * The caller's role in a space at a folder: 1 (may change it), in an org's public space 2 or 4
     * (see above), or a shared space's member role; 0 for none.
     */
    private int role(Call call, String space, long dirId) {
        String[] parts = space.split(":");
        if (parts[0].equals("o") && parts[2].equals("2")) {
            long orgId = Long.parseLong(parts[1]);
            ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, orgId);
            List<Integer> roles = org == null ? null : org.roles.get(call.uid);
            if (roles != null && (roles.contains(0) || roles.contains(5))) {
                return 2;
            }
            for (Node n = nodes.get(dirId); ; n = nodes.get(n.parentId)) {
                if (admins.getOrDefault(orgId + ":" + (n == null ? 0 : n.id), Collections.emptySet()).contains(call.uid)) {
                    return 1;
                }
                if (n == null) {
                    break;
                }
            }
            return call.user() != null && call.user().orgIds.contains(orgId) ? 4 : 0;
        }
        if (!space.startsWith("o:") || !space.contains(":4:")) {
            return 1;
        }
        Share share = shares.get(Long.parseLong(space.substring(space.lastIndexOf(':') + 1)));
        if (share == null) {
            return 0;
        }
        if (share.creatorId.equals(call.uid)) {
            return 1;
        }
        Integer role = share.members.get(call.uid);
        return role == null ? 0 : Math.max(role, 2);
    }

    /** Whether a file has all its bytes: its upload ended, or they have all come. */
    private static boolean done(Node n) {
        byte[] content = n.finished ? null : FileServer.shared().get("disk/files/" + n.id);
        n.finished |= content != null && content.length == n.size && n.size > 0;
        return n.finished;
    }

    private List<Node> children(String space, long parentId) {
        List<Node> list = new ArrayList<Node>();
        for (Node n : nodes.values()) {
            if (n.space.equals(space) && n.parentId == parentId && (n.dir || done(n))) {
                list.add(n);
            }
        }
        return list;
    }

    private String userName(Call call, String uid) {
        AaceStubServer.User user = call.server.userByUid(uid);
        return user == null ? "" : user.name;
    }

    private Reply orgData(Call call) {
        String space = space(call, call.num(0), call.num(1), call.num(2));
        int role = role(call, space, call.num(3));
        if (role == 0) {
            return Reply.error(1008);
        }
        ArrayList<CloudDiskDirInfo> dirs = new ArrayList<CloudDiskDirInfo>();
        ArrayList<CloudDiskFileInfo> files = new ArrayList<CloudDiskFileInfo>();
        for (Node n : children(space, call.num(3))) {
            if (n.dir && !mayChange(role(call, space, n.id)) && !sees(call, n)) {
                continue;
            }
            if (n.dir) {
                CloudDiskDirInfo d = new CloudDiskDirInfo();
                d.setId(n.id);
                d.setParentId(n.parentId);
                d.setName(n.name);
                d.setTime(n.time);
                d.setUid(n.uid);
                d.setUserName(userName(call, n.uid));
                d.setIsAdmin(mayChange(role(call, space, n.id)));
                d.setIsCollect(n.collectedBy.contains(call.uid));
                d.setIsSafe(n.safe);
                d.setFileAmount(children(space, n.id).size());
                dirs.add(d);
            } else {
                files.add(fileInfo(call, n));
            }
        }
        Node dir = nodes.get(call.num(3));
        return Reply.ok(dirs, files, role, dir == null ? safeSpaces.contains(space) : dir.safe, watermark(space));
    }

    private CloudDiskFileInfo fileInfo(Call call, Node n) {
        CloudDiskFileInfo f = new CloudDiskFileInfo();
        f.setId(n.id);
        f.setDirId(n.parentId);
        f.setName(n.name);
        f.setMimeType(n.mimeType);
        f.setHashval(n.hash);
        f.setFileSize(n.size);
        f.setTime(n.time);
        f.setCreateTime(n.time);
        f.setUid(n.uid);
        f.setUserName(userName(call, n.uid));
        f.setModifier(userName(call, n.uid));
        f.setIsCollect(n.collectedBy.contains(call.uid));
        f.setIsSafe(n.safe);
        f.setSafeOptType(limited(call, n) ? 1 : 0);
        return f;
    }

    /** Whether a file, a folder above it or its space is in safe mode. */
    private boolean safe(Node n) {
        for (Node at = n; at != null; at = nodes.get(at.parentId)) {
            if (at.safe) {
                return true;
            }
        }
        return safeSpaces.contains(n.space);
    }

    /** Whether the caller may only preview a file, with a watermark: a safe one that he may not change. */
    private boolean limited(Call call, Node n) {
        return safe(n) && !mayEdit(call, n);
    }

    /** Whether a space is a shared space with its watermark on. */
    private boolean watermark(String space) {
        Share share = space.contains(":4:") ? shares.get(Long.parseLong(space.substring(space.lastIndexOf(':') + 1))) : null;
        return share != null && share.watermark;
    }

    /** Sets the safe mode of a folder or file (id), or at 0 of the space: those who may change it may. */
    private Reply setSafe(Call call, long id) {
        String space = space(call, call.num(0), call.num(1), call.num(2));
        Node n = nodes.get(id);
        if (id != 0 && (n == null || !n.space.equals(space))) {
            return Reply.error(1011);
        }
        if (n == null ? !mayChange(role(call, space, 0)) : n.dir ? !mayChange(role(call, space, n.id)) : !mayEdit(call, n)) {
            return Reply.error(1008);
        }
        if (n != null) {
            n.safe = call.bool(3);
        } else if (call.bool(3)) {
            safeSpaces.add(space);
        } else {
            safeSpaces.remove(space);
        }
        return null;
    }

    private Node add(Call call, String space, long parentId, String name, boolean dir) {
        Node n = new Node();
        n.id = call.server.nextId();
        n.space = space;
        n.parentId = parentId;
        n.name = name;
        n.dir = dir;
        n.finished = dir;
        n.uid = call.uid;
        n.time = System.currentTimeMillis();
        nodes.put(n.id, n);
        return n;
    }

    /** A finished file of that content in a folder of a space, its bytes on the file server. */
    Node file(Call call, String space, long parentId, String name, String mimeType, byte[] content) {
        Node n = add(call, space, parentId, name, false);
        n.mimeType = mimeType;
        n.hash = Md5Utils.bytesMd5(content);
        n.size = content.length;
        n.finished = true;
        FileServer.shared().put("disk/files/" + n.id, content);
        return n;
    }

    /** Whether a role may make folders and change what others put in. */
    private static boolean mayChange(int role) {
        return role >= 1 && role <= 3;
    }

    /** Whether the caller is in the visible range of a public space's folder (none kept: everyone). */
    private boolean sees(Call call, Node dir) {
        Set<Object> range = visible.get(dir.space.split(":")[1] + ":" + dir.id);
        if (range == null || range.isEmpty() || range.contains(call.uid)) {
            return true;
        }
        ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, Long.parseLong(dir.space.split(":")[1]));
        return org != null && !Collections.disjoint(range, ContactsService.deptsOf(org, call.uid));
    }

    private Reply addDir(Call call, String space, long parentId, String name) {
        if (!mayChange(role(call, space, parentId))) {
            return Reply.error(1008);
        }
        for (Node n : children(space, parentId)) {
            if (n.dir && n.name.equals(name)) {
                return Reply.error(1010);
            }
        }
        return Reply.ok(add(call, space, parentId, name, true).id, name);
    }

    private ArrayList<FileUploadInfo> readyUpload(Call call, String space, long dirId, List<FileUploadBaseInfo> files) {
        ArrayList<FileUploadInfo> infos = new ArrayList<FileUploadInfo>();
        for (FileUploadBaseInfo base : files) {
            Node n = add(call, space, dirId, base.getName(), false);
            n.mimeType = base.getMimeType();
            n.hash = base.getHashval();
            n.size = base.getFileSize();
            FileServer.shared().put("disk/files/" + n.id, new byte[0]);
            FileUploadInfo info = new FileUploadInfo();
            info.setFileId(n.id);
            info.setFileSize(n.size);
            info.setName(n.name);
            info.setMimeType(n.mimeType);
            info.setHashval(n.hash);
            info.setUploadUrl(FileServer.shared().url("disk/upload/" + n.id + "?size=" + n.size));
            infos.add(info);
        }
        return infos;
    }

    /** Ends an upload: the file is listed once all its bytes have come. */
    private Reply uploadEnd(long fileId) {
        Node n = nodes.get(fileId);
        byte[] content = FileServer.shared().get("disk/files/" + fileId);
        if (n == null || content == null || content.length != n.size) {
            return Reply.error(1009);
        }
        n.finished = true;
        return Reply.ok(n.name, FileServer.shared().url("disk/files/" + n.id));
    }

    private Reply downUrl(long fileId) {
        Node n = nodes.get(fileId);
        if (n == null || !n.finished || n.dir) {
            return Reply.error(1011);
        }
        return Reply.ok(FileServer.shared().url("disk/files/" + n.id));
    }

    /** The caller's own space, or the file owner's when the owner sent the file's link into a chat that the caller is in. */
    private String selfSpace(Call call, long fileId) {
        Node n = nodes.get(fileId);
        String owner = n == null || !n.space.startsWith("u:") ? null : n.space.substring(2);
        return owner != null && call.server.state(ChatService.class).sentLink(owner, call.uid, fileId) ? n.space : "u:" + call.uid;
    }

    /** The address of a file of the given space that the caller may reach; a preview (type 3) or download (2) counted. */
    private Reply downUrl(Call call, String space, long fileId, long type) {
        Node n = nodes.get(fileId);
        if (n == null || !n.space.equals(space)) {
            return Reply.error(1011);
        }
        if (role(call, space, n.parentId) == 0) {
            return Reply.error(1008);
        }
        Reply reply = downUrl(fileId);
        if (reply.code == 0 && (type == 2 || type == 3)) {
            n.stats[type == 3 ? 0 : 1]++;
        }
        return reply;
    }

    /** The caller's role at a file of the given space (see role), whether he may only preview it, and whether it shows a watermark. */
    private Reply optType(Call call) {
        String space = space(call, call.num(0), call.num(1), call.num(2));
        Node n = nodes.get(call.num(3));
        if (n == null || n.dir || !n.space.equals(space)) {
            return Reply.error(1011);
        }
        int role = role(call, space, n.parentId);
        return role == 0 ? Reply.error(1008) : Reply.ok(role, limited(call, n) ? 1 : 0, watermark(space) || limited(call, n));
    }

    /** Copies a finished disk file for a chat message: the same content keeps one code, as ChatService keeps a sent file. */
    private Reply copyToChat(Call call) {
        Node n = nodes.get(call.num(3));
        if (n == null || n.dir || !n.finished || !n.space.equals(space(call, call.num(0), call.num(1), call.num(2)))) {
            return Reply.error(1011);
        }
        n.stats[2]++;
        return Reply.ok(call.server.state(ChatService.class).kept.computeIfAbsent(n.hash + ":" + n.size, k -> {
            String code = UUID.randomUUID().toString();
            FileServer.shared().put("disk/files/" + code, FileServer.shared().get("disk/files/" + n.id));
            return code;
        }));
    }

    /** Keeps a file of the caller's own disk (no group or cloud storage file) as his recently used one, now, once the call is answered. */
    private Reply touched(Call call, long fileId, Reply reply) {
        Node n = nodes.get(fileId);
        if (reply.code == 0 && n != null && !n.space.startsWith("g:") && !n.space.startsWith("s:")) {
            recent.computeIfAbsent(call.uid, k -> new HashMap<String, Long>()).put(String.valueOf(fileId), System.currentTimeMillis());
        }
        return reply;
    }

    /** A recently used file as it is now (opt: whether the caller may only preview it, see limited). */
    private RecentInfo recentInfo(Call call, Node n, long useTime) {
        String[] parts = n.space.split(":");
        JsonObject value = new JsonObject();
        value.addProperty("id", n.id);
        value.addProperty("dir", n.parentId);
        value.addProperty("org", parts[0].equals("o") ? Long.parseLong(parts[1]) : 0);
        value.addProperty("shareType", parts[0].equals("o") ? Integer.parseInt(parts[2]) : 1);
        value.addProperty("shareId", parts[0].equals("o") ? Long.parseLong(parts[3]) : 0);
        value.addProperty("hashval", n.hash);
        value.addProperty("size", n.size);
        value.addProperty("name", n.name);
        value.addProperty("opt", limited(call, n) ? 1 : 0);
        value.addProperty("shareName", rootName(n.space));
        JsonArray path = new JsonArray();
        for (CloudDiskPathInfo p : path(n.parentId)) {
            path.add(p.getName());
        }
        value.add("path", path);
        RecentInfo info = new RecentInfo();
        info.setKey(String.valueOf(n.id));
        info.setUseTime(useTime);
        info.setValue(value.toString().getBytes(StandardCharsets.UTF_8));
        return info;
    }

    /** The time to ask from next, the caller's recently used files changed since the given time, and the keys of those deleted. */
    private Reply recentUsed(Call call) {
        long now = System.currentTimeMillis();
        ArrayList<RecentInfo> infos = new ArrayList<RecentInfo>();
        ArrayList<String> deleted = new ArrayList<String>();
        for (Map.Entry<String, Long> used : recent.getOrDefault(call.uid, new HashMap<String, Long>()).entrySet()) {
            Node n = nodes.get(Long.parseLong(used.getKey()));
            if (used.getValue() >= call.num(1) || changed >= call.num(1)) {
                if (n == null || role(call, n.space, n.parentId) == 0) {
                    deleted.add(used.getKey());
                } else {
                    infos.add(recentInfo(call, n, used.getValue()));
                }
            }
        }
        return Reply.ok(now, infos, deleted);
    }

    /** Keeps one chunk of an upload at its offset ("off" header) in disk/files/ID. */
    private static void receiveChunk(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String id = exchange.getRequestURI().getPath().substring("/disk/upload/".length());
        String off = exchange.getRequestHeaders().getFirst("off");
        byte[] chunk = FileServer.content(exchange);
        FileServer files = FileServer.shared();
        synchronized (files) {
            byte[] kept = files.get("disk/files/" + id);
            int at = off == null ? 0 : Integer.parseInt(off);
            byte[] joined = new byte[Math.max(kept == null ? 0 : kept.length, at + chunk.length)];
            if (kept != null) {
                System.arraycopy(kept, 0, joined, 0, kept.length);
            }
            System.arraycopy(chunk, 0, joined, at, chunk.length);
            files.put("disk/files/" + id, joined);
        }
        FileServer.answer(exchange, 200, "{\"code\":0}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Whether the caller may change or delete a folder or file: as the folder's admin, or as its owner. */
    private boolean mayEdit(Call call, Node n) {
        int role = role(call, n.space, n.parentId);
        return mayChange(role) || role == 4 && n.uid.equals(call.uid);
    }

    private Reply rename(Call call, long id, boolean dir) {
        Node n = nodes.get(id);
        String space = space(call, call.num(0), call.num(1), call.num(2));
        if (n == null || n.dir != dir || !n.space.equals(space)) {
            return Reply.error(1011);
        }
        if (!mayEdit(call, n)) {
            return Reply.error(1008);
        }
        for (Node other : children(space, n.parentId)) {
            if (other != n && other.dir == dir && other.name.equals(call.str(4))) {
                return Reply.error(1010);
            }
        }
        n.name = call.str(4);
        changed = System.currentTimeMillis();
        return null;
    }

    /** Deletes the given folders (with all in them) and files of a folder. */
    private Reply delete(Call call) {
        String space = space(call, call.num(0), call.num(1), call.num(2));
        List<Object> ids = new ArrayList<Object>(call.list(4));
        ids.addAll(call.list(5));
        for (Object id : ids) {
            Node n = nodes.get(((Number) id).longValue());
            if (n == null || !n.space.equals(space)) {
                return Reply.error(1011);
            }
            if (!mayEdit(call, n)) {
                return Reply.error(1008);
            }
        }
        for (Object id : ids) {
            Recycled r = new Recycled();
            r.node = nodes.get(((Number) id).longValue());
            r.by = call.uid;
            r.time = System.currentTimeMillis();
            r.path = path(r.node.parentId);
            remove(r.node.id, r.all);
            recycled.put(r.node.id, r);
        }
        changed = System.currentTimeMillis();
        return null;
    }

    /** Takes a folder or file with all in it out of the disk, into taken. */
    private void remove(long id, List<Node> taken) {
        taken.add(nodes.remove(id));
        for (Node n : new ArrayList<Node>(nodes.values())) {
            if (n.parentId == id) {
                remove(n.id, taken);
            }
        }
    }

    /** Moves folders and files of a folder into another folder of the same space. */
    private Reply move(Call call) {
        String space = space(call, call.num(0), call.num(1), call.num(2));
        List<Object> ids = new ArrayList<Object>(call.list(4));
        ids.addAll(call.list(5));
        Node to = nodes.get(call.num(6));
        if (call.num(6) != 0 && (to == null || !to.dir || !to.space.equals(space))) {
            return Reply.error(1011);
        }
        for (Object id : ids) {
            Node n = nodes.get(((Number) id).longValue());
            if (n == null || !n.space.equals(space)) {
                return Reply.error(1011);
            }
            if (!mayEdit(call, n) || !mayChange(role(call, space, call.num(6)))) {
                return Reply.error(1008);
            }
            for (Node at = to; at != null; at = nodes.get(at.parentId)) {
                if (at == n) {
                    return Reply.error(1008);
                }
            }
        }
        for (Object id : ids) {
            nodes.get(((Number) id).longValue()).parentId = call.num(6);
        }
        changed = System.currentTimeMillis();
        return null;
    }

    /** Copies files of one space's folder (the source) into a folder of another (the destination: type, space id, folder). */
    private Reply copy(Call call) {
        String from = space(call, call.num(0), call.num(1), call.num(2));
        String to = space(call, call.num(0), call.num(5), call.num(6));
        int role = role(call, to, call.num(7));
        if (!mayChange(role) && role != 4) {
            return Reply.error(1008);
        }
        for (Object id : call.list(4)) {
            Node n = nodes.get(((Number) id).longValue());
            if (n == null || n.dir || !n.finished || !n.space.equals(from)) {
                return Reply.error(1011);
            }
            if (role(call, from, n.parentId) == 0) {
                return Reply.error(1008);
            }
            Node copy = add(call, to, call.num(7), n.name, false);
            copy.mimeType = n.mimeType;
            copy.hash = n.hash;
            copy.size = n.size;
            copy.finished = true;
            FileServer.shared().put("disk/files/" + copy.id, FileServer.shared().get("disk/files/" + n.id));
        }
        return null;
    }

    /** The finished files whose names hold the word, in the given spaces that the caller may read. */
    private ArrayList<CloudDiskPathFile> search(Call call, String word, String... spaces) {
        ArrayList<CloudDiskPathFile> found = new ArrayList<CloudDiskPathFile>();
        for (String space : spaces) {
            for (Node n : nodes.values()) {
                if (n.space.equals(space) && !n.dir && done(n) && role(call, space, n.parentId) != 0 && seesAll(call, n)
                        && n.name.toLowerCase().contains(word.toLowerCase())) {
                    String[] parts = space.split(":");
                    CloudDiskPathFile f = new CloudDiskPathFile();
                    f.setOrgId(parts[0].equals("o") ? Long.parseLong(parts[1]) : 0);
                    f.setShareType((byte) (parts[0].equals("o") ? Integer.parseInt(parts[2]) : 1));
                    f.setShareId(parts[0].equals("o") ? Long.parseLong(parts[3]) : 0);
                    f.setShareName(rootName(space));
                    f.setInfo(fileInfo(call, n));
                    f.setPaths(path(n.parentId));
                    found.add(f);
                }
            }
        }
        return found;
    }

    /** Whether the caller sees each folder above a file of a public space (see orgData). */
    private boolean seesAll(Call call, Node n) {
        for (Node dir = nodes.get(n.parentId); dir != null && n.space.contains(":2:"); dir = nodes.get(dir.parentId)) {
            if (!mayChange(role(call, n.space, dir.id)) && !sees(call, dir)) {
                return false;
            }
        }
        return true;
    }

    private Reply fileParts(Call call) {
        ArrayList<CloudDiskFilePartInfo> infos = new ArrayList<CloudDiskFilePartInfo>();
        for (Object o : call.list(1)) {
            CloudDiskQueryFile q = (CloudDiskQueryFile) o;
            Node n = nodes.get(q.getFileId());
            if (n != null) {
                CloudDiskFilePartInfo info = new CloudDiskFilePartInfo();
                info.setFileId(q.getFileId());
                info.setShareType(q.getShareType());
                info.setShareId(q.getShareId());
                info.setShareName(rootName(n.space));
                info.setPaths(path(n.parentId));
                info.setThumbnailUrl("");
                infos.add(info);
            }
        }
        return Reply.ok(infos);
    }

    private Reply fileDetail(Call call) {
        String space = space(call, call.num(0), call.num(1), call.num(2));
        Node n = nodes.get(call.num(3));
        if (n == null || n.dir || !n.space.equals(space)) {
            return Reply.error(1011);
        }
        if (role(call, space, n.parentId) == 0) {
            return Reply.error(1008);
        }
        TreeMap<Integer, Integer> stats = new TreeMap<Integer, Integer>();
        for (int i = 0; i < n.stats.length; i++) {
            stats.put(i, n.stats[i]);
        }
        CloudDiskFileDetail detail = new CloudDiskFileDetail();
        detail.setInfo(fileInfo(call, n));
        detail.setStats(stats);
        return Reply.ok(detail);
    }

    // ---- the recycle bin ----

    /** Whether a deleted folder or file is in the caller's recycle bin of an org (of his own space for org 0). */
    private boolean inRecycle(Call call, Recycled r, long orgId) {
        return r.by.equals(call.uid) && (orgId == 0 ? r.node.space.equals("u:" + call.uid) : r.node.space.startsWith("o:" + orgId + ":"));
    }

    /** A page (from 1) of the caller's recycle bin of an org, newest first. */
    private Reply recycleData(Call call) {
        List<Recycled> mine = new ArrayList<Recycled>();
        for (Recycled r : recycled.values()) {
            if (inRecycle(call, r, call.num(0))) {
                mine.add(0, r);
            }
        }
        int num = (int) call.num(2);
        int from = Math.max(0, (int) call.num(1) - 1) * num;
        ArrayList<CloudDiskRecycleInfo> infos = new ArrayList<CloudDiskRecycleInfo>();
        for (Recycled r : mine.subList(Math.min(from, mine.size()), Math.min(from + num, mine.size()))) {
            String[] parts = r.node.space.split(":");
            CloudDiskRecycleInfo info = new CloudDiskRecycleInfo();
            info.setObjId(r.node.id);
            info.setIsFile(!r.node.dir);
            info.setName(r.node.name);
            info.setOrgId(parts[0].equals("o") ? Long.parseLong(parts[1]) : 0);
            info.setShareType((byte) (parts[0].equals("o") ? Integer.parseInt(parts[2]) : 1));
            info.setShareId(parts[0].equals("o") ? Long.parseLong(parts[3]) : 0);
            info.setShareName(rootName(r.node.space));
            info.setPaths(r.path);
            info.setTime(r.time);
            infos.add(info);
        }
        return Reply.ok(mine.size(), infos, 0);
    }

    /** Puts the given deleted folders and files back (at the top when their folder is gone), or drops them. */
    private Reply fromRecycle(Call call, boolean back) {
        List<Object> ids = new ArrayList<Object>(call.list(3));
        ids.addAll(call.list(4));
        for (Object id : ids) {
            Recycled r = recycled.get(((Number) id).longValue());
            if (r == null || !inRecycle(call, r, call.num(0))) {
                return Reply.error(1011);
            }
        }
        for (Object id : ids) {
            Recycled r = recycled.remove(((Number) id).longValue());
            if (back) {
                if (!nodes.containsKey(r.node.parentId)) {
                    r.node.parentId = 0;
                }
                for (Node n : r.all) {
                    nodes.put(n.id, n);
                }
            }
        }
        changed = System.currentTimeMillis();
        return null;
    }

    /**
     * Sets (0), adds to (1) or takes from (-1) the admins or the visible range of a public space's
     * folder: uids, and department ids for the range. The org's admins and the folder's may.
     */
    private Reply setUsers(Call call, Map<String, Set<Object>> kept, List<Object> uids, List<Object> deptIds, int change) {
        if (!mayChange(role(call, "o:" + call.num(0) + ":2:0", call.num(1)))) {
            return Reply.error(1008);
        }
        Set<Object> users = kept.computeIfAbsent(call.num(0) + ":" + call.num(1), k -> new HashSet<Object>());
        List<Object> given = new ArrayList<Object>(uids);
        if (deptIds != null) {
            given.addAll(deptIds);
        }
        if (change == 0) {
            users.clear();
        }
        if (change < 0) {
            users.removeAll(given);
        } else {
            users.addAll(given);
        }
        return null;
    }

    /** The kept uids (with their names) or department ids (with theirs) of a folder's admins or range. */
    private <K> TreeMap<K, String> named(Call call, Map<String, Set<Object>> kept, Class<K> type) {
        ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, call.num(0));
        TreeMap<K, String> names = new TreeMap<K, String>();
        for (Object id : kept.getOrDefault(call.num(0) + ":" + call.num(1), Collections.emptySet())) {
            if (type.isInstance(id)) {
                ContactsService.Dept dept = org == null || id instanceof String ? null : org.depts.get(id);
                names.put(type.cast(id), id instanceof String ? userName(call, (String) id) : dept == null ? "" : dept.name);
            }
        }
        return names;
    }

    // ---- shared spaces ----

    private Reply addShare(Call call) {
        Share share = new Share();
        share.id = call.server.nextId();
        share.orgId = call.num(0);
        share.name = call.str(1);
        share.creatorId = call.uid;
        share.time = System.currentTimeMillis();
        shares.put(share.id, share);
        return Reply.ok(share.id);
    }

    private Reply setMembers(Call call) {
        Share share = shares.get(call.num(1));
        if (share == null || !share.creatorId.equals(call.uid)) {
            return Reply.error(1008);
        }
        for (Object uid : call.list(3)) {
            share.members.put(uid.toString(), (int) call.num(2));
        }
        return null;
    }

    private Reply shareData(Call call) {
        ArrayList<CloudDiskOrgShareGroupInfo> groups = new ArrayList<CloudDiskOrgShareGroupInfo>();
        for (Share share : shares.values()) {
            String space = "o:" + share.orgId + ":4:" + share.id;
            int role = role(call, space, 0);
            if (share.orgId == call.num(0) && role != 0) {
                CloudDiskOrgShareGroupInfo info = new CloudDiskOrgShareGroupInfo();
                info.setId(share.id);
                info.setName(share.name);
                info.setCreatorId(share.creatorId);
                info.setCreatorName(userName(call, share.creatorId));
                info.setOptType(role);
                info.setStorageSize(used(space));
                info.setTime(share.time);
                groups.add(info);
            }
        }
        return Reply.ok(groups);
    }

    /** Deletes a shared space with its files: its creator may. */
    private Reply delShare(Call call) {
        Share share = shares.get(call.num(1));
        if (share == null || !share.creatorId.equals(call.uid)) {
            return Reply.error(1008);
        }
        shares.remove(share.id);
        nodes.values().removeIf(n -> n.space.equals("o:" + share.orgId + ":4:" + share.id));
        changed = System.currentTimeMillis();
        return null;
    }

    /** Changes a shared space as its creator may (its name, creator), or with admins too an admin (its watermark). */
    private Reply changeShare(Call call, boolean admins, java.util.function.Consumer<Share> change) {
        Share share = shares.get(call.num(1));
        int role = share == null ? 0 : role(call, "o:" + share.orgId + ":4:" + share.id, 0);
        if (role != 1 && (!admins || role != 2)) {
            return Reply.error(1008);
        }
        change.accept(share);
        changed = System.currentTimeMillis();
        return null;
    }

    private Reply shareInfo(Call call) {
        Share share = shares.get(call.num(1));
        if (share == null) {
            return Reply.error(1008);
        }
        ArrayList<CloudDiskOrgShareGroupUser> users = new ArrayList<CloudDiskOrgShareGroupUser>();
        Map<String, Integer> members = new LinkedHashMap<String, Integer>(share.members);
        members.put(share.creatorId, 1);
        for (Map.Entry<String, Integer> member : members.entrySet()) {
            CloudDiskOrgShareGroupUser user = new CloudDiskOrgShareGroupUser();
            user.setUid(member.getKey());
            user.setName(userName(call, member.getKey()));
            user.setType(member.getValue());
            users.add(user);
        }
        return Reply.ok(users, null, share.watermark);
    }

    private String rootName(String space) {
        if (space.contains(":4:")) {
            Share share = shares.get(Long.parseLong(space.substring(space.lastIndexOf(':') + 1)));
            return share == null ? "" : share.name;
        }
        return "";
    }

    // ---- favourites and paths ----

    /** Marks the given folders and files (one id space) as the caller's favourites, or not. */
    private Reply collect(Call call, boolean on) {
        List<Object> ids = new ArrayList<Object>(call.list(3));
        ids.addAll(call.list(4));
        for (Object id : ids) {
            Node n = nodes.get(((Number) id).longValue());
            if (n == null) {
                return Reply.error(1011);
            }
            if (on) {
                n.collectedBy.add(call.uid);
            } else {
                n.collectedBy.remove(call.uid);
            }
        }
        return null;
    }

    private Reply collections(Call call) {
        List<Node> mine = new ArrayList<Node>();
        for (Node n : nodes.values()) {
            if (n.collectedBy.contains(call.uid)) {
                mine.add(n);
            }
        }
        Collections.reverse(mine);
        int num = (int) call.num(2);
        int from = Math.max(0, (int) call.num(1) - 1) * num;
        ArrayList<CloudDiskCollectionInfo> infos = new ArrayList<CloudDiskCollectionInfo>();
        for (Node n : mine.subList(Math.min(from, mine.size()), Math.min(from + num, mine.size()))) {
            String[] parts = n.space.split(":");
            CloudDiskCollectionInfo info = new CloudDiskCollectionInfo();
            info.setOrgId(parts[0].equals("o") ? Long.parseLong(parts[1]) : 0);
            info.setShareType((byte) (parts[0].equals("o") ? Integer.parseInt(parts[2]) : 1));
            info.setShareId(parts[0].equals("o") ? Long.parseLong(parts[3]) : 0);
            info.setDirId(n.dir ? n.id : n.parentId);
            info.setFileId(n.dir ? 0 : n.id);
            info.setName(n.name);
            info.setTime(n.time);
            info.setUseSize(n.size);
            info.setHashval(n.hash);
            info.setShareName(rootName(n.space));
            info.setPaths(path(n.parentId));
            infos.add(info);
        }
        return Reply.ok(mine.size(), infos);
    }

    /** The folders from the space's top down to dirId. */
    private ArrayList<CloudDiskPathInfo> path(long dirId) {
        ArrayList<CloudDiskPathInfo> path = new ArrayList<CloudDiskPathInfo>();
        for (Node n = nodes.get(dirId); n != null; n = nodes.get(n.parentId)) {
            CloudDiskPathInfo p = new CloudDiskPathInfo();
            p.setId(n.id);
            p.setName(n.name);
            path.add(0, p);
        }
        return path;
    }

    private Reply dirParts(Call call) {
        ArrayList<CloudDiskDirPartInfo> infos = new ArrayList<CloudDiskDirPartInfo>();
        for (Object o : call.list(0)) {
            CloudDiskQueryDir q = (CloudDiskQueryDir) o;
            CloudDiskDirPartInfo info = new CloudDiskDirPartInfo();
            info.setOrgId(q.getOrgId());
            info.setShareType(q.getShareType());
            info.setShareId(q.getShareId());
            info.setDirId(q.getDirId());
            info.setShareName(rootName(space(call, q.getOrgId(), q.getShareType(), q.getShareId())));
            info.setPaths(path(q.getDirId()));
            infos.add(info);
        }
        return Reply.ok(infos);
    }

    // ---- group spaces ----

    private Reply groupData(Call call) {
        ArrayList<GroupSpaceDirInfo> dirs = new ArrayList<GroupSpaceDirInfo>();
        ArrayList<GroupSpaceFileInfo> files = new ArrayList<GroupSpaceFileInfo>();
        for (Node n : children("g:" + call.num(0), call.num(2))) {
            if (n.dir) {
                GroupSpaceDirInfo d = new GroupSpaceDirInfo();
                d.setId(n.id);
                d.setParentId(n.parentId);
                d.setName(n.name);
                d.setTime(n.time);
                d.setUid(n.uid);
                dirs.add(d);
            } else {
                GroupSpaceFileInfo f = new GroupSpaceFileInfo();
                f.setId(n.id);
                f.setDirId(n.parentId);
                f.setName(n.name);
                f.setMimeType(n.mimeType);
                f.setHashval(n.hash);
                f.setFileSize(n.size);
                f.setTime(n.time);
                f.setUid(n.uid);
                files.add(f);
            }
        }
        return Reply.ok(dirs, files);
    }

    /** Whether the caller may change a folder or file of a group's space (see the top). */
    private boolean mayEditGroup(Call call, Node n) {
        ChatService.Group group = call.server.state(ChatService.class).groups.get(Long.parseLong(n.space.substring(2)));
        if (n.uid.equals(call.uid) || group != null && call.uid.equals(group.creatorId)) {
            return true;
        }
        ContactsService.Org org = group == null || group.type != 2 && group.type != 4 ? null
                : call.server.state(ContactsService.class).org(call.server, group.orgId);
        List<Integer> roles = org == null ? null : org.roles.get(call.uid);
        return roles != null && (roles.contains(0) || roles.contains(5) || roles.contains(3));
    }

    private Reply groupRename(Call call, boolean dir) {
        String space = "g:" + call.num(0);
        Node n = nodes.get(call.num(2));
        if (n == null || n.dir != dir || !n.space.equals(space)) {
            return Reply.error(dir ? 1003 : 1001);
        }
        if (!mayEditGroup(call, n)) {
            return Reply.error(1008);
        }
        for (Node other : children(space, n.parentId)) {
            if (other != n && other.dir == dir && other.name.equals(call.str(3))) {
                return Reply.error(1006);
            }
        }
        n.name = call.str(3);
        return null;
    }

    /** Deletes (to -1) or moves into a folder (0: the top) the given folders and files of a group's space. */
    private Reply groupChange(Call call, List<Object> dirIds, List<Object> fileIds, long to) {
        String space = "g:" + call.num(0);
        Node target = nodes.get(to);
        if (to > 0 && (target == null || !target.dir || !target.space.equals(space))) {
            return Reply.error(1004);
        }
        List<Object> ids = new ArrayList<Object>(dirIds);
        ids.addAll(fileIds);
        for (Object id : ids) {
            Node n = nodes.get(((Number) id).longValue());
            if (n == null || !n.space.equals(space)) {
                return Reply.error(dirIds.contains(id) ? 1003 : 1001);
            }
            if (!mayEditGroup(call, n)) {
                return Reply.error(1008);
            }
            for (Node at = target; at != null; at = nodes.get(at.parentId)) {
                if (at == n) {
                    return Reply.error(1010);
                }
            }
        }
        for (Object id : ids) {
            if (to < 0) {
                remove(((Number) id).longValue(), new ArrayList<Node>());
            } else {
                nodes.get(((Number) id).longValue()).parentId = to;
            }
        }
        return null;
    }

    // ---- an org's cloud storage (space "s:ORG") ----

    private CloudStorageFileInfo storageFile(Call call, Node n) {
        UidName creator = new UidName();
        creator.setUid(n.uid);
        creator.setName(userName(call, n.uid));
        CloudStorageFileInfo f = new CloudStorageFileInfo();
        f.setFileId(n.id);
        f.setName(n.name);
        f.setCreator(creator);
        f.setCreateTime(n.time / 1000);
        f.setUpdateTime(n.time / 1000);
        f.setMimeType(n.mimeType);
        f.setHashval(n.hash);
        f.setFileSize(n.size);
        f.setFileCode(String.valueOf(n.id));
        return f;
    }

    /** One page (from 1) of the org's finished files, newest first, and their number. */
    private Reply storageFiles(Call call) {
        List<Node> files = children("s:" + call.num(0), 0);
        Collections.reverse(files);
        int counts = call.arg(2) == null ? 20 : (int) call.num(2); // page 1 and 20 a page are left out when asked
        int from = Math.max(0, (call.arg(1) == null ? 1 : (int) call.num(1)) - 1) * counts;
        ArrayList<CloudStorageFileInfo> page = new ArrayList<CloudStorageFileInfo>();
        for (Node n : files.subList(Math.min(from, files.size()), Math.min(from + counts, files.size()))) {
            page.add(storageFile(call, n));
        }
        return Reply.ok(files.size(), page);
    }

    private Reply storageRename(Call call) {
        String space = "s:" + call.num(0);
        Node n = nodes.get(call.num(1));
        if (n == null || !n.space.equals(space)) {
            return Reply.error(1011);
        }
        for (Node other : children(space, 0)) {
            if (other != n && other.name.equals(call.str(2))) {
                return Reply.error(1010);
            }
        }
        n.name = call.str(2);
        return null;
    }
}
