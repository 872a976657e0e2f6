/*
 * Client stubs for a remote service invoked under the name "DocumentCommonMgr". They cover a
 * document's seal and sign switches, settings, organisation authorisation, flows, roles, body
 * files, sign files and seals. Each remote call follows the same path: a static __pack method
 * sizes and fills a byte array, the inherited invoke sends it with the service name, method name,
 * timeout and compression flag, and a static __unpack method turns the ResponseNode into an int
 * return code while filling caller-supplied holders, lists or maps. One lazily created instance is
 * shared through get(). The pack and unpack helpers keep no state between calls, so they can be
 * used on their own.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * invoke(...) comes from AaceInvoker. The method-name string passed to it in each call is the same
 * as the Java method name, so renaming a Java method must leave its string literal unchanged.
 */
public class DocumentCommonMgrClient extends AaceInvoker {

    /**
     * volatile lets a thread that takes the unlocked fast path in get() see a fully constructed
     * instance once it is published.
     */
    private static volatile DocumentCommonMgrClient uniqInstance = null;
    /**
     * Held only while get() checks for and creates the shared instance; no remote call runs under
     * this lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    
    /**
     * Double-checked lazy creation. The first unlocked read returns at once after the instance
     * exists, so later callers never touch the lock. Only the first callers, racing before
     * publication, serialize on uniqLock_.
     */
    public static DocumentCommonMgrClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Second check under the lock. If two threads both passed the first check, the one that
        // locks second finds the instance the first one made, releases the lock and returns it
        // instead of building another.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // The constructor runs while the lock is held, so get() builds at most one instance.
        uniqInstance = new DocumentCommonMgrClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Every short overload below delegates with timeout 10000 and compression on. Changing that
     * default means editing each of them, or callers can use the long form to choose their own
     * values.
     */
    public int setDocumentOpenSeal(long docId, boolean open, StringHolder errMsg) {
       return this.setDocumentOpenSeal(docId, open, errMsg, 10000, true);
     }

    /**
     * Same request shape as the seal switch: docId plus a boolean, with only errMsg coming back.
     */
    public int setDocumentOpenSign(long docId, boolean open, StringHolder errMsg) {
       return this.setDocumentOpenSign(docId, open, errMsg, 10000, true);
     }

    /**
     * setting, open and version are all filled from one reply. Pass a DocumentSetting instance to
     * receive the decoded settings; open and version must be non-null holders.
     */
    public int getDocumentSetting(long docId, DocumentSetting setting, BooleanHolder open, IntHolder version, StringHolder errMsg) {
       return this.getDocumentSetting(docId, setting, open, version, errMsg, 10000, true);
     }

    /**
     * isOpen must be non-null; it is set only when decoding reaches that field.
     */
    public int isOpenDocument(long docId, BooleanHolder isOpen, StringHolder errMsg) {
       return this.isOpenDocument(docId, isOpen, errMsg, 10000, true);
     }

    /**
     * Query form that sends only docId; the boolean answer comes back in the isOrgAuth holder.
     */
    public int isOrgAuth(long docId, BooleanHolder isOrgAuth, StringHolder errMsg) {
       return this.isOrgAuth(docId, isOrgAuth, errMsg, 10000, true);
     }

    /**
     * Sends authInfo and receives the resulting authorisation state in isOrgAuth. authInfo must be
     * non-null because packing calls its size() and packData().
     */
    public int authOrg(long docId, AuthInfo authInfo, BooleanHolder isOrgAuth, StringHolder errMsg) {
       return this.authOrg(docId, authInfo, isOrgAuth, errMsg, 10000, true);
     }

    /**
     * On success, flowId receives the id returned by the service for the new flow.
     */
    public int addDocumentFlow(long docId, DocumentFlowMgr flowMgr, LongHolder flowId, StringHolder errMsg) {
       return this.addDocumentFlow(docId, flowMgr, flowId, errMsg, 10000, true);
     }

    /**
     * Identifies the flow by id only; the reply carries just errMsg.
     */
    public int delDocumentFlow(long docId, long flowId, StringHolder errMsg) {
       return this.delDocumentFlow(docId, flowId, errMsg, 10000, true);
     }

    /**
     * Sends the whole flowMgr; no separate flow id argument is packed.
     */
    public int modDocumentFlow(long docId, DocumentFlowMgr flowMgr, StringHolder errMsg) {
       return this.modDocumentFlow(docId, flowMgr, errMsg, 10000, true);
     }

    /**
     * signMap is sent in ascending key order because it is a TreeMap. A null map is encoded as a
     * single zero byte rather than rejected.
     */
    public int setDocumentFlowSigns(long docId, long flowId, TreeMap<Long, String> signMap, StringHolder errMsg) {
       return this.setDocumentFlowSigns(docId, flowId, signMap, errMsg, 10000, true);
     }

    /**
     * A null fieldValueList is packed as one zero byte in place of a length, so the request is
     * still well formed.
     */
    public int setDocumentFlowFields(long docId, long flowId, ArrayList<DocumentField> fieldValueList, StringHolder errMsg) {
       return this.setDocumentFlowFields(docId, flowId, fieldValueList, errMsg, 10000, true);
     }

    /**
     * users and depts are packed as two separate containers, users first; either may be null.
     */
    public int setDocumentFlowVisible(long docId, long flowId, ArrayList<DocumentUidName> users, ArrayList<DocumentDeptIdName> depts, StringHolder errMsg) {
       return this.setDocumentFlowVisible(docId, flowId, users, depts, errMsg, 10000, true);
     }

    /**
     * A null steps list packs as a zero byte; an empty list packs a zero length.
     */
    public int setDocumentFlowChooseSteps(long docId, long flowId, ArrayList<DocumentStepChooseInfo> steps, StringHolder errMsg) {
       return this.setDocumentFlowChooseSteps(docId, flowId, steps, errMsg, 10000, true);
     }

    /**
     * Decoded flow data goes into the caller's flowMgr, which must be non-null to be seen
     * afterwards.
     */
    public int getDocumentFlow(long docId, long flowId, DocumentFlowMgr flowMgr, StringHolder errMsg) {
       return this.getDocumentFlow(docId, flowId, flowMgr, errMsg, 10000, true);
     }

    /**
     * Decoded flows are appended to flowMgrList; entries already in the list are kept.
     */
    public int getDocumentFlowList(long docId, ArrayList<DocumentFlowMgr> flowMgrList, StringHolder errMsg) {
       return this.getDocumentFlowList(docId, flowMgrList, errMsg, 10000, true);
     }

    /**
     * role must be non-null because packing asks it for size() and packData().
     */
    public int addDocumentRoleInfo(long docId, DocumentRoleInfo role, StringHolder errMsg) {
       return this.addDocumentRoleInfo(docId, role, errMsg, 10000, true);
     }

    /**
     * Deletion is keyed by the roleTemp string, not by a numeric id.
     */
    public int delDocumentRoleInfo(long docId, String roleTemp, StringHolder errMsg) {
       return this.delDocumentRoleInfo(docId, roleTemp, errMsg, 10000, true);
     }

    /**
     * Same wire shape as adding a role: docId plus one role struct.
     */
    public int modDocumentRoleInfo(long docId, DocumentRoleInfo role, StringHolder errMsg) {
       return this.modDocumentRoleInfo(docId, role, errMsg, 10000, true);
     }

    /**
     * Decoded roles are appended to roleList without clearing it first.
     */
    public int getDocumentRoleList(long docId, ArrayList<DocumentRoleInfo> roleList, StringHolder errMsg) {
       return this.getDocumentRoleList(docId, roleList, errMsg, 10000, true);
     }

    /**
     * Role ids come back as plain ints, each boxed into an Integer and appended to roleIdList.
     */
    public int getUserDocumentRole(long docId, ArrayList<Integer> roleIdList, StringHolder errMsg) {
       return this.getUserDocumentRole(docId, roleIdList, errMsg, 10000, true);
     }

    /**
     * bodyFileId receives the id returned for the new body file.
     */
    public int addDocumentBodyFile(long docId, String bodyFile, LongHolder bodyFileId, StringHolder errMsg) {
       return this.addDocumentBodyFile(docId, bodyFile, bodyFileId, errMsg, 10000, true);
     }

    /**
     * The reply carries only errMsg.
     */
    public int delDocumentBodyFile(long docId, long bodyFileId, StringHolder errMsg) {
       return this.delDocumentBodyFile(docId, bodyFileId, errMsg, 10000, true);
     }

    /**
     * Sends docId, the body file id and the replacement string, in that order.
     */
    public int modDocumentBodyFile(long docId, long bodyFileId, String bodyFile, StringHolder errMsg) {
       return this.modDocumentBodyFile(docId, bodyFileId, bodyFile, errMsg, 10000, true);
     }

    /**
     * The file string comes back in the bodyFile holder.
     */
    public int getDocumentBodyFile(long docId, long bodyFileId, StringHolder bodyFile, StringHolder errMsg) {
       return this.getDocumentBodyFile(docId, bodyFileId, bodyFile, errMsg, 10000, true);
     }

    /**
     * Entries are put into bodyFiles by id; a key that already exists has its value replaced.
     */
    public int getDocumentBodyFileList(long docId, TreeMap<Long, String> bodyFiles, StringHolder errMsg) {
       return this.getDocumentBodyFileList(docId, bodyFiles, errMsg, 10000, true);
     }

    /**
     * signfileId receives the id returned for the new sign file.
     */
    public int addDocumentSignFile(long docId, String signfile, LongHolder signfileId, StringHolder errMsg) {
       return this.addDocumentSignFile(docId, signfile, signfileId, errMsg, 10000, true);
     }

    /**
     * Removal by id; only errMsg is decoded.
     */
    public int delDocumentSignFile(long docId, long signfileId, StringHolder errMsg) {
       return this.delDocumentSignFile(docId, signfileId, errMsg, 10000, true);
     }

    /**
     * newSignfile replaces the entry stored under signfileId.
     */
    public int modDocumentSignFile(long docId, long signfileId, String newSignfile, StringHolder errMsg) {
       return this.modDocumentSignFile(docId, signfileId, newSignfile, errMsg, 10000, true);
     }

    /**
     * The result string is written to the signfile holder.
     */
    public int getDocumentSignFile(long docId, long signfileId, StringHolder signfile, StringHolder errMsg) {
       return this.getDocumentSignFile(docId, signfileId, signfile, errMsg, 10000, true);
     }

    /**
     * Ids map to strings in signfiles; later duplicates overwrite earlier ones.
     */
    public int getDocumentSignFileList(long docId, TreeMap<Long, String> signfiles, StringHolder errMsg) {
       return this.getDocumentSignFileList(docId, signfiles, errMsg, 10000, true);
     }

    /**
     * The request carries a SealCreate; the reply carries the new sealId.
     */
    public int addDocumentSeal(long docId, SealCreate seal, LongHolder sealId, StringHolder errMsg) {
       return this.addDocumentSeal(docId, seal, sealId, errMsg, 10000, true);
     }

    /**
     * Removal by sealId; only errMsg is decoded.
     */
    public int delDocumentSeal(long docId, long sealId, StringHolder errMsg) {
       return this.delDocumentSeal(docId, sealId, errMsg, 10000, true);
     }

    /**
     * A full SealCreate is sent along with the id of the seal to replace.
     */
    public int modDocumentSeal(long docId, long sealId, SealCreate seal, StringHolder errMsg) {
       return this.modDocumentSeal(docId, sealId, seal, errMsg, 10000, true);
     }

    /**
     * The decoded seal is written into the caller's SealInfo.
     */
    public int getDocumentSeal(long docId, long sealId, SealInfo seal, StringHolder errMsg) {
       return this.getDocumentSeal(docId, sealId, seal, errMsg, 10000, true);
     }

    /**
     * Decoded SealInfo entries are appended to seals.
     */
    public int getDocumentSealList(long docId, ArrayList<SealInfo> seals, StringHolder errMsg) {
       return this.getDocumentSealList(docId, seals, errMsg, 10000, true);
     }


    /**
     * Packs the request, calls invoke, and passes the reply to the matching unpack. The int
     * returned is the transport code when nonzero, otherwise the service code, or -90006 when the
     * reply bytes cannot be decoded and the service code is zero.
     */
    public int setDocumentOpenSeal(long docId,boolean open,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packSetDocumentOpenSeal(docId,open);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","setDocumentOpenSeal",packData,timeout,compressFlag);
       return __unpackSetDocumentOpenSeal(rspData,errMsg);
     }

    /**
     * Same three-step flow as setDocumentOpenSeal, using its own pack and unpack pair.
     */
    public int setDocumentOpenSign(long docId,boolean open,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packSetDocumentOpenSign(docId,open);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","setDocumentOpenSign",packData,timeout,compressFlag);
       return __unpackSetDocumentOpenSign(rspData,errMsg);
     }

    /**
     * Only docId goes out; the three outputs plus errMsg come from the reply.
     */
    public int getDocumentSetting(long docId,DocumentSetting setting,BooleanHolder open,IntHolder version,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentSetting(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentSetting",packData,timeout,compressFlag);
       return __unpackGetDocumentSetting(rspData,setting,open,version,errMsg);
     }

    /**
     * Request is docId alone; the reply is a boolean and a string.
     */
    public int isOpenDocument(long docId,BooleanHolder isOpen,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packIsOpenDocument(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","isOpenDocument",packData,timeout,compressFlag);
       return __unpackIsOpenDocument(rspData,isOpen,errMsg);
     }

    /**
     * Same request and reply shape as isOpenDocument, under a different method name.
     */
    public int isOrgAuth(long docId,BooleanHolder isOrgAuth,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packIsOrgAuth(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","isOrgAuth",packData,timeout,compressFlag);
       return __unpackIsOrgAuth(rspData,isOrgAuth,errMsg);
     }

    /**
     * Request carries docId and a nested authInfo struct; the reply shape matches isOrgAuth.
     */
    public int authOrg(long docId,AuthInfo authInfo,BooleanHolder isOrgAuth,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packAuthOrg(docId,authInfo);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","authOrg",packData,timeout,compressFlag);
       return __unpackAuthOrg(rspData,isOrgAuth,errMsg);
     }

    /**
     * Packing calls flowMgr.size() and packData(), so flowMgr must be non-null before invoke is
     * reached.
     */
    public int addDocumentFlow(long docId,DocumentFlowMgr flowMgr,LongHolder flowId,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packAddDocumentFlow(docId,flowMgr);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","addDocumentFlow",packData,timeout,compressFlag);
       return __unpackAddDocumentFlow(rspData,flowId,errMsg);
     }

    /**
     * Two longs out, errMsg back.
     */
    public int delDocumentFlow(long docId,long flowId,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packDelDocumentFlow(docId,flowId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","delDocumentFlow",packData,timeout,compressFlag);
       return __unpackDelDocumentFlow(rspData,errMsg);
     }

    /**
     * The flow to change is identified only by what flowMgr carries.
     */
    public int modDocumentFlow(long docId,DocumentFlowMgr flowMgr,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packModDocumentFlow(docId,flowMgr);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","modDocumentFlow",packData,timeout,compressFlag);
       return __unpackModDocumentFlow(rspData,errMsg);
     }

    /**
     * Packs docId, flowId and the map; no outputs besides errMsg.
     */
    public int setDocumentFlowSigns(long docId,long flowId,TreeMap<Long, String> signMap,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packSetDocumentFlowSigns(docId,flowId,signMap);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","setDocumentFlowSigns",packData,timeout,compressFlag);
       return __unpackSetDocumentFlowSigns(rspData,errMsg);
     }

    /**
     * The list elements are packed in index order.
     */
    public int setDocumentFlowFields(long docId,long flowId,ArrayList<DocumentField> fieldValueList,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packSetDocumentFlowFields(docId,flowId,fieldValueList);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","setDocumentFlowFields",packData,timeout,compressFlag);
       return __unpackSetDocumentFlowFields(rspData,errMsg);
     }

    /**
     * Both lists are sized and then written in the same order, so the length computed up front
     * matches the bytes written.
     */
    public int setDocumentFlowVisible(long docId,long flowId,ArrayList<DocumentUidName> users,ArrayList<DocumentDeptIdName> depts,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packSetDocumentFlowVisible(docId,flowId,users,depts);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","setDocumentFlowVisible",packData,timeout,compressFlag);
       return __unpackSetDocumentFlowVisible(rspData,errMsg);
     }

    /**
     * Packs steps as a struct container after the two ids.
     */
    public int setDocumentFlowChooseSteps(long docId,long flowId,ArrayList<DocumentStepChooseInfo> steps,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packSetDocumentFlowChooseSteps(docId,flowId,steps);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","setDocumentFlowChooseSteps",packData,timeout,compressFlag);
       return __unpackSetDocumentFlowChooseSteps(rspData,errMsg);
     }

    /**
     * The flow struct is decoded into flowMgr in place.
     */
    public int getDocumentFlow(long docId,long flowId,DocumentFlowMgr flowMgr,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentFlow(docId,flowId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentFlow",packData,timeout,compressFlag);
       return __unpackGetDocumentFlow(rspData,flowMgr,errMsg);
     }

    /**
     * Only docId is sent; list contents come entirely from the reply.
     */
    public int getDocumentFlowList(long docId,ArrayList<DocumentFlowMgr> flowMgrList,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentFlowList(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentFlowList",packData,timeout,compressFlag);
       return __unpackGetDocumentFlowList(rspData,flowMgrList,errMsg);
     }

    /**
     * role is packed as a nested struct after docId.
     */
    public int addDocumentRoleInfo(long docId,DocumentRoleInfo role,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packAddDocumentRoleInfo(docId,role);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","addDocumentRoleInfo",packData,timeout,compressFlag);
       return __unpackAddDocumentRoleInfo(rspData,errMsg);
     }

    /**
     * roleTemp is packed as a string field.
     */
    public int delDocumentRoleInfo(long docId,String roleTemp,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packDelDocumentRoleInfo(docId,roleTemp);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","delDocumentRoleInfo",packData,timeout,compressFlag);
       return __unpackDelDocumentRoleInfo(rspData,errMsg);
     }

    /**
     * Same as adding a role, but sent under the modDocumentRoleInfo method name.
     */
    public int modDocumentRoleInfo(long docId,DocumentRoleInfo role,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packModDocumentRoleInfo(docId,role);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","modDocumentRoleInfo",packData,timeout,compressFlag);
       return __unpackModDocumentRoleInfo(rspData,errMsg);
     }

    /**
     * Appends decoded roles; a decoding failure part way through leaves the earlier ones in
     * roleList.
     */
    public int getDocumentRoleList(long docId,ArrayList<DocumentRoleInfo> roleList,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentRoleList(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentRoleList",packData,timeout,compressFlag);
       return __unpackGetDocumentRoleList(rspData,roleList,errMsg);
     }

    /**
     * The reply's int container is copied element by element into roleIdList.
     */
    public int getUserDocumentRole(long docId,ArrayList<Integer> roleIdList,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetUserDocumentRole(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getUserDocumentRole",packData,timeout,compressFlag);
       return __unpackGetUserDocumentRole(rspData,roleIdList,errMsg);
     }

    /**
     * A string goes out; a long id comes back.
     */
    public int addDocumentBodyFile(long docId,String bodyFile,LongHolder bodyFileId,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packAddDocumentBodyFile(docId,bodyFile);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","addDocumentBodyFile",packData,timeout,compressFlag);
       return __unpackAddDocumentBodyFile(rspData,bodyFileId,errMsg);
     }

    /**
     * Two longs out, errMsg back.
     */
    public int delDocumentBodyFile(long docId,long bodyFileId,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packDelDocumentBodyFile(docId,bodyFileId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","delDocumentBodyFile",packData,timeout,compressFlag);
       return __unpackDelDocumentBodyFile(rspData,errMsg);
     }

    /**
     * Three fields go out: docId, id and the new string.
     */
    public int modDocumentBodyFile(long docId,long bodyFileId,String bodyFile,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packModDocumentBodyFile(docId,bodyFileId,bodyFile);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","modDocumentBodyFile",packData,timeout,compressFlag);
       return __unpackModDocumentBodyFile(rspData,errMsg);
     }

    /**
     * The reply carries two strings, the file first and errMsg second.
     */
    public int getDocumentBodyFile(long docId,long bodyFileId,StringHolder bodyFile,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentBodyFile(docId,bodyFileId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentBodyFile",packData,timeout,compressFlag);
       return __unpackGetDocumentBodyFile(rspData,bodyFile,errMsg);
     }

    /**
     * Map entries are read as long-string pairs.
     */
    public int getDocumentBodyFileList(long docId,TreeMap<Long, String> bodyFiles,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentBodyFileList(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentBodyFileList",packData,timeout,compressFlag);
       return __unpackGetDocumentBodyFileList(rspData,bodyFiles,errMsg);
     }

    /**
     * Mirrors addDocumentBodyFile for sign files.
     */
    public int addDocumentSignFile(long docId,String signfile,LongHolder signfileId,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packAddDocumentSignFile(docId,signfile);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","addDocumentSignFile",packData,timeout,compressFlag);
       return __unpackAddDocumentSignFile(rspData,signfileId,errMsg);
     }

    /**
     * Mirrors delDocumentBodyFile for sign files.
     */
    public int delDocumentSignFile(long docId,long signfileId,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packDelDocumentSignFile(docId,signfileId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","delDocumentSignFile",packData,timeout,compressFlag);
       return __unpackDelDocumentSignFile(rspData,errMsg);
     }

    /**
     * Mirrors modDocumentBodyFile for sign files.
     */
    public int modDocumentSignFile(long docId,long signfileId,String newSignfile,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packModDocumentSignFile(docId,signfileId,newSignfile);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","modDocumentSignFile",packData,timeout,compressFlag);
       return __unpackModDocumentSignFile(rspData,errMsg);
     }

    /**
     * Mirrors getDocumentBodyFile for sign files.
     */
    public int getDocumentSignFile(long docId,long signfileId,StringHolder signfile,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentSignFile(docId,signfileId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentSignFile",packData,timeout,compressFlag);
       return __unpackGetDocumentSignFile(rspData,signfile,errMsg);
     }

    /**
     * Mirrors getDocumentBodyFileList for sign files.
     */
    public int getDocumentSignFileList(long docId,TreeMap<Long, String> signfiles,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentSignFileList(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentSignFileList",packData,timeout,compressFlag);
       return __unpackGetDocumentSignFileList(rspData,signfiles,errMsg);
     }

    /**
     * A SealCreate struct goes out; sealId comes back.
     */
    public int addDocumentSeal(long docId,SealCreate seal,LongHolder sealId,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packAddDocumentSeal(docId,seal);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","addDocumentSeal",packData,timeout,compressFlag);
       return __unpackAddDocumentSeal(rspData,sealId,errMsg);
     }

    /**
     * Request is docId and sealId.
     */
    public int delDocumentSeal(long docId,long sealId,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packDelDocumentSeal(docId,sealId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","delDocumentSeal",packData,timeout,compressFlag);
       return __unpackDelDocumentSeal(rspData,errMsg);
     }

    /**
     * Request is docId, sealId and a SealCreate, in that order.
     */
    public int modDocumentSeal(long docId,long sealId,SealCreate seal,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packModDocumentSeal(docId,sealId,seal);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","modDocumentSeal",packData,timeout,compressFlag);
       return __unpackModDocumentSeal(rspData,errMsg);
     }

    /**
     * Reply is a SealInfo struct and errMsg.
     */
    public int getDocumentSeal(long docId,long sealId,SealInfo seal,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentSeal(docId,sealId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentSeal",packData,timeout,compressFlag);
       return __unpackGetDocumentSeal(rspData,seal,errMsg);
     }

    /**
     * Reply is a SealInfo container and errMsg.
     */
    public int getDocumentSealList(long docId,ArrayList<SealInfo> seals,final StringHolder errMsg,final int timeout,final boolean compressFlag) {
       byte[] packData = __packGetDocumentSealList(docId);
       ResponseNode rspData = this.invoke("DocumentCommonMgr","getDocumentSealList",packData,timeout,compressFlag);
       return __unpackGetDocumentSealList(rspData,seals,errMsg);
     }


    /**
     * Request layout: count byte 2, tag 2 with docId, tag 1 with the boolean. The array is
     * allocated at exactly packLen bytes, so any field added here must also be added to the size
     * sum and to the count byte.
     */
    public static byte[] __packSetDocumentOpenSeal(long docId,boolean open)
    {
       int packLen = 0;
       packLen += 4; // field count, type tags and bool
       // sizeOfLong takes the value itself, so the encoded width of docId can depend on its value;
       // the array is sized for this exact docId.
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       // Must equal the number of tag-value pairs written after it; here there are two.
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fbool:open
       buffer.putByte((byte)1);
       buffer.putBoolean(open);
       return data;
     }

    /**
     * Decoding runs in stages: the transport code, then the service code, then a field-count
     * check, then each field's type tag before its value.
     */
    public static int __unpackSetDocumentOpenSeal(ResponseNode responseNode,StringHolder errMsg) {
       // A nonzero transport code returns at once, before any bytes are read, so errMsg is left
       // untouched.
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       // The fallback result when the reply bytes cannot be decoded.
       int ret = -90006;
       // service return code
       try {
           // If even the service code cannot be read, the method returns -90006 and nothing else
           // is filled.
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // The field count must be at least the number of fields this method reads. A larger
           // count is accepted, and any fields after those read are left unread.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           // Returns the service code, which may itself be nonzero while errMsg carries the
           // service's text.
           return rc;
       } catch (PackException ex1) {
           // After a decoding failure, a nonzero service code wins and zero turns into -90006. For
           // example, rc 0 with a truncated string yields -90006, and rc 12 with a type mismatch
           // yields 12.
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Byte layout identical to __packSetDocumentOpenSeal; only the method name passed to invoke
     * differs.
     */
    public static byte[] __packSetDocumentOpenSign(long docId,boolean open)
    {
       int packLen = 0;
       // 4 is 1 count byte + 2 tags + 1 boolean byte; docId's width is added next.
       packLen += 4; // field count, type tags and bool
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fbool:open
       buffer.putByte((byte)1);
       buffer.putBoolean(open);
       return data;
     }

    /**
     * Same decoding stages as the seal variant; the only field read is errMsg.
     */
    public static int __unpackSetDocumentOpenSign(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       // Returned when decoding fails while the service code is 0.
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Minimum of one field, errMsg.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           // A nonzero service code is kept even though errMsg was not decoded.
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Layout is count byte 1, tag 2, docId. If sizeOfLong returned 3, packLen would be 2 + 3 = 5.
     */
    public static byte[] __packGetDocumentSetting(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * Reply fields are read strictly in order: setting struct (tag 6), open (tag 1), version (tag
     * 2), errMsg (tag 3). Each value is assigned as soon as it is read, so a failure on a later
     * field leaves the earlier outputs filled.
     */
    public static int __unpackGetDocumentSetting(ResponseNode responseNode,DocumentSetting setting,BooleanHolder open,IntHolder version,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Four fields are expected; a reply that declares fewer fails with PACK_LENGTH_ERROR.
           if (buffer.getByte() < 4)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fDocumentSetting:setting
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)6))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           // A null setting is replaced by a fresh object so that unpackData still consumes the
           // nested bytes and the later fields stay aligned.
           setting = (setting==null)? new DocumentSetting() : setting;
           setting.unpackData(buffer);
           // fbool:open
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)1))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           // open is read only after the struct has consumed its own bytes; reading in any other
           // order would misalign every later field.
           open.setValue(buffer.getBoolean());
           // fint:version
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)2))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           // version is an int but is checked against base type 2, the same tag used for longs;
           // matchType decides which types count as compatible.
           version.setValue(buffer.getInt());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Same byte layout as __packGetDocumentSetting; only the method name passed to invoke differs.
     */
    public static byte[] __packIsOpenDocument(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * Reads two fields, isOpen then errMsg.
     */
    public static int __unpackIsOpenDocument(ResponseNode responseNode,BooleanHolder isOpen,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // At least two fields are required.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fbool:isOpen
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)1))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           // isOpen is set before errMsg is checked, so a failure on errMsg still leaves isOpen
           // updated.
           isOpen.setValue(buffer.getBoolean());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Single-field request: count 1, tag 2, docId.
     */
    public static byte[] __packIsOrgAuth(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * Same two-field reply shape as __unpackIsOpenDocument.
     */
    public static int __unpackIsOrgAuth(ResponseNode responseNode,BooleanHolder isOrgAuth,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fbool:isOrgAuth
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)1))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           // Assigned before errMsg is decoded.
           isOrgAuth.setValue(buffer.getBoolean());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 3 is the count byte plus the long tag 2 and the struct tag 6. authInfo.size() must equal the
     * number of bytes authInfo.packData writes, or the exactly sized array will not match.
     */
    public static byte[] __packAuthOrg(long docId,AuthInfo authInfo)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       // Nested struct size is delegated to AuthInfo itself.
       packLen += authInfo.size();// fAuthInfo:authInfo
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fAuthInfo:authInfo
       buffer.putByte((byte)6);
       authInfo.packData(buffer);
       return data;
     }

    /**
     * The reply carries a boolean and errMsg, the same shape as __unpackIsOrgAuth.
     */
    public static int __unpackAuthOrg(ResponseNode responseNode,BooleanHolder isOrgAuth,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Two fields minimum.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fbool:isOrgAuth
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)1))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           isOrgAuth.setValue(buffer.getBoolean());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Same sizing rule as __packAuthOrg, with a DocumentFlowMgr as the nested struct.
     */
    public static byte[] __packAddDocumentFlow(long docId,DocumentFlowMgr flowMgr)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       // flowMgr.size() must agree with what flowMgr.packData writes.
       packLen += flowMgr.size();// fDocumentFlowMgr:flowMgr
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fDocumentFlowMgr:flowMgr
       buffer.putByte((byte)6);
       flowMgr.packData(buffer);
       return data;
     }

    /**
     * Reads flowId (tag 2) and then errMsg (tag 3).
     */
    public static int __unpackAddDocumentFlow(ResponseNode responseNode,LongHolder flowId,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // flong:flowId
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)2))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           // flowId is set as soon as it is read, even if errMsg decoding then fails.
           flowId.setValue(buffer.getLong());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 3 is the count byte plus two long tags; two value widths are added on top of it.
     */
    public static byte[] __packDelDocumentFlow(long docId,long flowId)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(flowId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       // Count 2: docId and flowId.
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:flowId
       buffer.putByte((byte)2);
       buffer.putLong(flowId);
       return data;
     }

    /**
     * Only errMsg is decoded.
     */
    public static int __unpackDelDocumentFlow(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Minimum of one field.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Layout is identical to __packAddDocumentFlow.
     */
    public static byte[] __packModDocumentFlow(long docId,DocumentFlowMgr flowMgr)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       // Delegated struct size for flowMgr.
       packLen += flowMgr.size();// fDocumentFlowMgr:flowMgr
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fDocumentFlowMgr:flowMgr
       buffer.putByte((byte)6);
       flowMgr.packData(buffer);
       return data;
     }

    /**
     * The reply carries errMsg only.
     */
    public static int __unpackModDocumentFlow(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Minimum of one field.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * The 6 fixed bytes are 1 count + 2 long tags + 1 map tag + 1 key-type tag + 1 value-type tag.
     * Each entry then adds its key width plus its string width.
     */
    public static byte[] __packSetDocumentFlowSigns(long docId,long flowId,TreeMap<Long, String> signMap)
    {
       int packLen = 0;
       packLen += 6; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(flowId);
       // A null map reserves exactly one byte, matching the single zero byte written later in
       // place of a length.
       if (signMap == null) {packLen += 1;}
       else{
           // An empty non-null map still writes a length, sizeOfInt(0) bytes, so null and empty
           // maps are encoded differently.
           packLen += PackBuffer.sizeOfInt(signMap.size()); // container length
           // Each entry's key and value widths are summed; the map's own iteration order is used
           // both here and when writing.
           for (Map.Entry<Long,String> eachMap : signMap.entrySet()) {
           packLen += PackBuffer.sizeOfLong(eachMap.getKey().longValue()) + PackBuffer.sizeOfString(eachMap.getValue());
           }
       }
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       // Count 3: docId, flowId and signMap.
       buffer.putByte((byte)3); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:flowId
       buffer.putByte((byte)2);
       buffer.putLong(flowId);
       // ftreemap:signMap, long keys and string values
       buffer.putByte((byte)5);
       buffer.putByte((byte)2);
       buffer.putByte((byte)3);
       // Writes a single zero byte where a non-null map would write putInt(size).
       if (signMap == null) {buffer.putByte((byte)0);}
       else{
           buffer.putInt(signMap.size()); // container length
           // TreeMap iterates in ascending key order, so entries reach the wire sorted by key.
           for (Map.Entry<Long,String> eachMap : signMap.entrySet()) {
           buffer.putLong(eachMap.getKey().longValue());
           buffer.putString(eachMap.getValue());
           }
       }
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackSetDocumentFlowSigns(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * The 5 fixed bytes are 1 count + 2 long tags + 1 container tag + 1 element tag.
     */
    public static byte[] __packSetDocumentFlowFields(long docId,long flowId,ArrayList<DocumentField> fieldValueList)
    {
       int packLen = 0;
       packLen += 5; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(flowId);
       // Null list reserves one byte for the zero marker.
       if (fieldValueList == null) {packLen += 1;}
       else{
           packLen += PackBuffer.sizeOfInt(fieldValueList.size()); // container length
           for (int i = 0; i < fieldValueList.size(); i++) {
           // Each element reports its own packed size.
           packLen += fieldValueList.get(i).size();
           }
       }
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)3); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:flowId
       buffer.putByte((byte)2);
       buffer.putLong(flowId);
       // fcontainer:fieldValueList
       buffer.putByte((byte)4);
       buffer.putByte((byte)6);
       // Null writes a single zero byte; an empty list writes putInt(0) instead.
       if (fieldValueList == null) {buffer.putByte((byte)0);}
       else{
           buffer.putInt(fieldValueList.size()); // container length
           for (int i = 0; i < fieldValueList.size(); i++) {
           fieldValueList.get(i).packData(buffer);
           }
       }
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackSetDocumentFlowFields(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * The 7 fixed bytes are 1 count + 2 long tags + 2 tags for each container. Each container then
     * adds either one byte when null or its length plus the sizes of its elements.
     */
    public static byte[] __packSetDocumentFlowVisible(long docId,long flowId,ArrayList<DocumentUidName> users,ArrayList<DocumentDeptIdName> depts)
    {
       int packLen = 0;
       packLen += 7; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(flowId);
       // users and depts are sized independently; either may be null without affecting the other.
       if (users == null) {packLen += 1;}
       else{
           packLen += PackBuffer.sizeOfInt(users.size()); // container length
           for (int i = 0; i < users.size(); i++) {
           packLen += users.get(i).size();
           }
       }
       if (depts == null) {packLen += 1;}
       else{
           packLen += PackBuffer.sizeOfInt(depts.size()); // container length
           for (int i = 0; i < depts.size(); i++) {
           packLen += depts.get(i).size();
           }
       }
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       // Count 4: docId, flowId, users and depts.
       buffer.putByte((byte)4); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:flowId
       buffer.putByte((byte)2);
       buffer.putLong(flowId);
       // fcontainer:users
       buffer.putByte((byte)4);
       buffer.putByte((byte)6);
       if (users == null) {buffer.putByte((byte)0);}
       else{
           buffer.putInt(users.size()); // container length
           for (int i = 0; i < users.size(); i++) {
           users.get(i).packData(buffer);
           }
       }
       // fcontainer:depts
       buffer.putByte((byte)4);
       buffer.putByte((byte)6);
       if (depts == null) {buffer.putByte((byte)0);}
       else{
           buffer.putInt(depts.size()); // container length
           for (int i = 0; i < depts.size(); i++) {
           depts.get(i).packData(buffer);
           }
       }
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackSetDocumentFlowVisible(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Same fixed-byte breakdown as __packSetDocumentFlowFields: 1 + 2 + 2 = 5.
     */
    public static byte[] __packSetDocumentFlowChooseSteps(long docId,long flowId,ArrayList<DocumentStepChooseInfo> steps)
    {
       int packLen = 0;
       packLen += 5; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(flowId);
       // Null steps list costs one byte.
       if (steps == null) {packLen += 1;}
       else{
           packLen += PackBuffer.sizeOfInt(steps.size()); // container length
           for (int i = 0; i < steps.size(); i++) {
           packLen += steps.get(i).size();
           }
       }
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       // Count 3: docId, flowId and steps.
       buffer.putByte((byte)3); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:flowId
       buffer.putByte((byte)2);
       buffer.putLong(flowId);
       // fcontainer:steps
       buffer.putByte((byte)4);
       buffer.putByte((byte)6);
       if (steps == null) {buffer.putByte((byte)0);}
       else{
           buffer.putInt(steps.size()); // container length
           for (int i = 0; i < steps.size(); i++) {
           steps.get(i).packData(buffer);
           }
       }
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackSetDocumentFlowChooseSteps(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Two ids packed as longs after count byte 2.
     */
    public static byte[] __packGetDocumentFlow(long docId,long flowId)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(flowId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:flowId
       buffer.putByte((byte)2);
       buffer.putLong(flowId);
       return data;
     }

    /**
     * Reads a DocumentFlowMgr struct (tag 6) and then errMsg.
     */
    public static int __unpackGetDocumentFlow(ResponseNode responseNode,DocumentFlowMgr flowMgr,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Two fields are expected.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fDocumentFlowMgr:flowMgr
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)6))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           // A null flowMgr is swapped for a new object so the struct bytes are still consumed and
           // errMsg stays aligned.
           flowMgr = (flowMgr==null)? new DocumentFlowMgr() : flowMgr;
           flowMgr.unpackData(buffer);
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Single-field request with docId only.
     */
    public static byte[] __packGetDocumentFlowList(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * The reply holds a container of DocumentFlowMgr structs and errMsg. The length is read as an
     * int right after the container tag matches.
     */
    public static int __unpackGetDocumentFlowList(ResponseNode responseNode,ArrayList<DocumentFlowMgr> flowMgrList,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           int length;
           // At least two fields are needed: the list and errMsg.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fcontainer:flowMgrList
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)4))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           length = buffer.getInt();
           // Lengths above 10485760 or below zero are rejected before any allocation. For example,
           // a length of -1 raises PACK_LENGTH_ERROR, which yields -90006 when the service code is
           // 0.
           if (length > 10485760 || length < 0)
               throw new PackException(3, "PACK_LENGTH_ERROR");
           // Pre-sizes the list only after the bound check has passed.
           flowMgrList.ensureCapacity(length);
           for (int i2=0; i2<length; i2++) {
               DocumentFlowMgr tempObj = new DocumentFlowMgr();
               tempObj.unpackData(buffer);
               // Each struct is appended in wire order. If decoding fails part way through, the
               // structs already decoded stay in flowMgrList.
               flowMgrList.add(tempObj);
           }
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 3 is the count byte plus tags 2 and 6; role's size is delegated to it.
     */
    public static byte[] __packAddDocumentRoleInfo(long docId,DocumentRoleInfo role)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += role.size();// fDocumentRoleInfo:role
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fDocumentRoleInfo:role
       buffer.putByte((byte)6);
       role.packData(buffer);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackAddDocumentRoleInfo(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 3 is the count byte plus tag 2 and string tag 3; the string width comes from sizeOfString.
     */
    public static byte[] __packDelDocumentRoleInfo(long docId,String roleTemp)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       // The string's encoded width is computed from the value, so the array fits this exact
       // roleTemp.
       packLen += PackBuffer.sizeOfString(roleTemp);// fstring:roleTemp
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fstring:roleTemp
       buffer.putByte((byte)3);
       buffer.putString(roleTemp);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackDelDocumentRoleInfo(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Same layout as __packAddDocumentRoleInfo.
     */
    public static byte[] __packModDocumentRoleInfo(long docId,DocumentRoleInfo role)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += role.size();// fDocumentRoleInfo:role
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fDocumentRoleInfo:role
       buffer.putByte((byte)6);
       role.packData(buffer);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackModDocumentRoleInfo(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Single-field request with docId only.
     */
    public static byte[] __packGetDocumentRoleList(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * Same container decoding as the flow list, with DocumentRoleInfo elements.
     */
    public static int __unpackGetDocumentRoleList(ResponseNode responseNode,ArrayList<DocumentRoleInfo> roleList,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           int length;
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fcontainer:roleList
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)4))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           length = buffer.getInt();
           // The same bounds apply: 0 to 10485760 elements inclusive.
           if (length > 10485760 || length < 0)
               throw new PackException(3, "PACK_LENGTH_ERROR");
           roleList.ensureCapacity(length);
           for (int i2=0; i2<length; i2++) {
               DocumentRoleInfo tempObj = new DocumentRoleInfo();
               tempObj.unpackData(buffer);
               // Appended after any entries the caller already had.
               roleList.add(tempObj);
           }
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Single-field request with docId only.
     */
    public static byte[] __packGetUserDocumentRole(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * The container holds raw ints rather than structs, so no element object is unpacked.
     */
    public static int __unpackGetUserDocumentRole(ResponseNode responseNode,ArrayList<Integer> roleIdList,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           int length;
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fcontainer:roleIdList
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)4))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           length = buffer.getInt();
           // Negative or oversized lengths fail before ensureCapacity is called.
           if (length > 10485760 || length < 0)
               throw new PackException(3, "PACK_LENGTH_ERROR");
           roleIdList.ensureCapacity(length);
           for (int i2=0; i2<length; i2++) {
               // Each int is read directly from the buffer and boxed.
               roleIdList.add(new Integer(buffer.getInt()));
           }
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 3 is the count byte plus tags 2 and 3; the string's width is added on top.
     */
    public static byte[] __packAddDocumentBodyFile(long docId,String bodyFile)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfString(bodyFile);// fstring:bodyFile
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fstring:bodyFile
       buffer.putByte((byte)3);
       buffer.putString(bodyFile);
       return data;
     }

    /**
     * Reads bodyFileId (tag 2) and then errMsg.
     */
    public static int __unpackAddDocumentBodyFile(ResponseNode responseNode,LongHolder bodyFileId,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Two fields minimum.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // flong:bodyFileId
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)2))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           bodyFileId.setValue(buffer.getLong());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Two ids packed as longs after count byte 2.
     */
    public static byte[] __packDelDocumentBodyFile(long docId,long bodyFileId)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(bodyFileId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:bodyFileId
       buffer.putByte((byte)2);
       buffer.putLong(bodyFileId);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackDelDocumentBodyFile(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 4 is 1 count + 2 long tags + 1 string tag.
     */
    public static byte[] __packModDocumentBodyFile(long docId,long bodyFileId,String bodyFile)
    {
       int packLen = 0;
       packLen += 4; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(bodyFileId);
       packLen += PackBuffer.sizeOfString(bodyFile);// fstring:bodyFile
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       // Count 3: docId, bodyFileId and bodyFile.
       buffer.putByte((byte)3); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:bodyFileId
       buffer.putByte((byte)2);
       buffer.putLong(bodyFileId);
       // fstring:bodyFile
       buffer.putByte((byte)3);
       buffer.putString(bodyFile);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackModDocumentBodyFile(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Two ids packed as longs after count byte 2.
     */
    public static byte[] __packGetDocumentBodyFile(long docId,long bodyFileId)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(bodyFileId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:bodyFileId
       buffer.putByte((byte)2);
       buffer.putLong(bodyFileId);
       return data;
     }

    /**
     * Both reply fields are strings, each checked against tag 3 before it is read.
     */
    public static int __unpackGetDocumentBodyFile(ResponseNode responseNode,StringHolder bodyFile,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Two fields minimum.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:bodyFile
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           bodyFile.setValue(buffer.getString());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Single-field request with docId only.
     */
    public static byte[] __packGetDocumentBodyFileList(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * The reply holds a map (tag 5) and errMsg. The entry count is read as an int right after the
     * tag matches.
     */
    public static int __unpackGetDocumentBodyFileList(ResponseNode responseNode,TreeMap<Long, String> bodyFiles,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           int length;
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // ftreemap:bodyFiles
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)5))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           length = buffer.getInt();
           // Entry counts outside 0 to 10485760 are rejected.
           if (length > 10485760 || length < 0)
               throw new PackException(3, "PACK_LENGTH_ERROR");
           for (int i3=0; i3<length; i3++) {
               // Java evaluates arguments left to right, so each key is read before its value. A
               // repeated key replaces the earlier value, and the map is not cleared first.
               bodyFiles.put(new Long(buffer.getLong()), buffer.getString());
           }
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 3 is the count byte plus tags 2 and 3; the width of signfile is added on top.
     */
    public static byte[] __packAddDocumentSignFile(long docId,String signfile)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfString(signfile);// fstring:signfile
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fstring:signfile
       buffer.putByte((byte)3);
       buffer.putString(signfile);
       return data;
     }

    /**
     * Reads signfileId (tag 2) and then errMsg.
     */
    public static int __unpackAddDocumentSignFile(ResponseNode responseNode,LongHolder signfileId,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Two fields minimum.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // flong:signfileId
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)2))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           signfileId.setValue(buffer.getLong());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Two ids packed as longs after count byte 2.
     */
    public static byte[] __packDelDocumentSignFile(long docId,long signfileId)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(signfileId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:signfileId
       buffer.putByte((byte)2);
       buffer.putLong(signfileId);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackDelDocumentSignFile(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 4 is 1 count + 2 long tags + 1 string tag.
     */
    public static byte[] __packModDocumentSignFile(long docId,long signfileId,String newSignfile)
    {
       int packLen = 0;
       packLen += 4; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(signfileId);
       packLen += PackBuffer.sizeOfString(newSignfile);// fstring:newSignfile
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       // Count 3: docId, signfileId and newSignfile.
       buffer.putByte((byte)3); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:signfileId
       buffer.putByte((byte)2);
       buffer.putLong(signfileId);
       // fstring:newSignfile
       buffer.putByte((byte)3);
       buffer.putString(newSignfile);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackModDocumentSignFile(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Two ids packed as longs after count byte 2.
     */
    public static byte[] __packGetDocumentSignFile(long docId,long signfileId)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(signfileId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:signfileId
       buffer.putByte((byte)2);
       buffer.putLong(signfileId);
       return data;
     }

    /**
     * Two string fields: the sign file, then errMsg.
     */
    public static int __unpackGetDocumentSignFile(ResponseNode responseNode,StringHolder signfile,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Two fields minimum.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:signfile
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           signfile.setValue(buffer.getString());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Single-field request with docId only.
     */
    public static byte[] __packGetDocumentSignFileList(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * Same map decoding as the body file list.
     */
    public static int __unpackGetDocumentSignFileList(ResponseNode responseNode,TreeMap<Long, String> signfiles,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           int length;
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // ftreemap:signfiles
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)5))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           length = buffer.getInt();
           // Entry counts outside 0 to 10485760 are rejected.
           if (length > 10485760 || length < 0)
               throw new PackException(3, "PACK_LENGTH_ERROR");
           for (int i3=0; i3<length; i3++) {
               // Each key is read before its value; an existing key's value is overwritten.
               signfiles.put(new Long(buffer.getLong()), buffer.getString());
           }
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 3 is the count byte plus tags 2 and 6; seal reports its own size.
     */
    public static byte[] __packAddDocumentSeal(long docId,SealCreate seal)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       // seal.size() must match what seal.packData writes into the exactly sized array.
       packLen += seal.size();// fSealCreate:seal
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // fSealCreate:seal
       buffer.putByte((byte)6);
       seal.packData(buffer);
       return data;
     }

    /**
     * Reads sealId (tag 2) and then errMsg.
     */
    public static int __unpackAddDocumentSeal(ResponseNode responseNode,LongHolder sealId,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Two fields minimum.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // flong:sealId
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)2))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           sealId.setValue(buffer.getLong());
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Two ids packed as longs after count byte 2.
     */
    public static byte[] __packDelDocumentSeal(long docId,long sealId)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(sealId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:sealId
       buffer.putByte((byte)2);
       buffer.putLong(sealId);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackDelDocumentSeal(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * 4 is 1 count + 2 long tags + 1 struct tag; the struct's own size is added on top.
     */
    public static byte[] __packModDocumentSeal(long docId,long sealId,SealCreate seal)
    {
       int packLen = 0;
       packLen += 4; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(sealId);
       packLen += seal.size();// fSealCreate:seal
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       // Count 3: docId, sealId and seal.
       buffer.putByte((byte)3); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:sealId
       buffer.putByte((byte)2);
       buffer.putLong(sealId);
       // fSealCreate:seal
       buffer.putByte((byte)6);
       seal.packData(buffer);
       return data;
     }

    /**
     * Reply carries errMsg only.
     */
    public static int __unpackModDocumentSeal(ResponseNode responseNode,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // One field minimum.
           if (buffer.getByte() < 1)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Two ids packed as longs after count byte 2.
     */
    public static byte[] __packGetDocumentSeal(long docId,long sealId)
    {
       int packLen = 0;
       packLen += 3; // field count and type tags
       packLen += PackBuffer.sizeOfLong(docId);
       packLen += PackBuffer.sizeOfLong(sealId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)2); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       // flong:sealId
       buffer.putByte((byte)2);
       buffer.putLong(sealId);
       return data;
     }

    /**
     * Reads a SealInfo struct (tag 6) and then errMsg.
     */
    public static int __unpackGetDocumentSeal(ResponseNode responseNode,SealInfo seal,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           // Two fields minimum.
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fSealInfo:seal
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)6))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           // A null seal is replaced so the struct bytes are consumed and errMsg still lines up.
           seal = (seal==null)? new SealInfo() : seal;
           seal.unpackData(buffer);
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

    /**
     * Single-field request with docId only.
     */
    public static byte[] __packGetDocumentSealList(long docId)
    {
       int packLen = 0;
       packLen += 2; // field count and type tag
       packLen += PackBuffer.sizeOfLong(docId);
       byte[] data = new byte[packLen];
       PackBuffer buffer = new PackBuffer();
       buffer.setOutput(data);
       buffer.putByte((byte)1); // field count
       // flong:docId
       buffer.putByte((byte)2);
       buffer.putLong(docId);
       return data;
     }

    /**
     * Same container decoding as the flow and role lists, with SealInfo elements.
     */
    public static int __unpackGetDocumentSealList(ResponseNode responseNode,ArrayList<SealInfo> seals,StringHolder errMsg) {
       int rc = responseNode.getRetcode();
       if (rc != 0) {
           return rc;
       }
       PackBuffer buffer = new PackBuffer();
       buffer.setInput(responseNode.getRspdata());
       int ret = -90006;
       // service return code
       try {
           rc = buffer.getInt();
       } catch (PackException ex) {
           return ret;
       }
       try {
           int length;
           if (buffer.getByte() < 2)
               throw new PackException(3, "PACK_LENGTH_ERROR");

           // fcontainer:seals
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)4))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           length = buffer.getInt();
           // Negative or oversized lengths fail with PACK_LENGTH_ERROR before ensureCapacity runs.
           if (length > 10485760 || length < 0)
               throw new PackException(3, "PACK_LENGTH_ERROR");
           seals.ensureCapacity(length);
           for (int i2=0; i2<length; i2++) {
               SealInfo tempObj = new SealInfo();
               tempObj.unpackData(buffer);
               // Appended in wire order; a failure part way through keeps the seals already
               // decoded.
               seals.add(tempObj);
           }
           // fstring:errMsg
           if (!PackBuffer.matchType(buffer.getFieldType().baseType,(byte)3))
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
           errMsg.setValue(buffer.getString());
           return rc;
       } catch (PackException ex1) {
           if (rc != 0) ret = rc;
       }

       return ret;
     }

}
