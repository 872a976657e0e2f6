/*
 * Adapts the visit service wrapper for callers. Most methods fill in the current organization id
 * from AccountManager, delegate to the VisitSrvRepository singleton, and unwrap its holder objects
 * into plain Long or Boolean values. The returned streams are lazy, so the remote call happens on
 * subscription, but the org id is read when the method is called. Visit configuration is also
 * cached in preferences under one key. getVisitConf writes it, getCachedVisitConf reads it, and
 * the setCached methods patch single lists inside the stored copy.
 */
package com.belrebex.qoffice.visit.repo;

import androidx.core.util.Pair;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

public class VisitRepository extends NetworkChecker {

    /**
     * The org id is taken at call time, so an Observable built before an org switch still targets
     * the old org when subscribed. map unwraps the filled LongHolder into the new equipment id.
     */
    public Observable<Long> addVisitEquInfo( String model, String name, int type) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .addVisitEquInfo2(orgId, model, name, type)
                .map(LongHolder::getValue);
    }

    /**
     * Converts the service's android.util.Pair of holders into an androidx Pair. The first value
     * is the new visit id, and the second is the Boolean filled as needApprove in
     * VisitSrvRepository.
     */
    public Observable<Pair<Long, Boolean>> addVisit(VisitDetail visitDetail) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .addVisit2(orgId, visitDetail)
                .map(pair -> new Pair<>(pair.first.getValue(),pair.second.getValue()));
    }

    /**
     * Emits the id the service assigned to the new address.
     */
    public Observable<Long> addVisitAddress( String name) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .addVisitAddress2(orgId, name)
                .map(LongHolder::getValue);
    }


    /**
     * Same shape as addVisitAddress, emitting the new purpose's id.
     */
    public Observable<Long> addVisitPurpose( String purpose) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .addVisitPurpose2(orgId, purpose)
                .map(LongHolder::getValue);
    }

    /**
     * Unlike most methods here, the caller supplies the org id, so the visit can belong to an org
     * other than the current one.
     */
    public Completable cancelVisit(long orgId, long visitId) {
        return VisitSrvRepository
                .getInstance()
                .cancelVisit2(orgId, visitId);
    }


    /**
     * Completes with no value when the service returns 0. A nonzero code arrives as an error.
     */
    public Completable checkFace( long visitId, boolean isMatch) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .checkFace2(orgId, visitId, isMatch);
    }

    /**
     * key and times go to the service unchanged, and nothing is unwrapped or cached.
     */
    public Completable checkInVisit( String key, long times) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .checkInVisit2(orgId, key, times);
    }

    /**
     * Emits the VisitFullInfo the service filled in for the given code.
     */
    public Observable<VisitFullInfo> checkInVisitVerificationCode( String verificationCode) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .checkInVisitVerificationCode2(orgId, verificationCode);
    }

    /**
     * The delete and edit methods below share one pattern: the current org id plus the given ids
     * and values, passed straight through as a Completable.
     */
    public Completable delVisitAddress( long visitAddressId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .delVisitAddress2(orgId, visitAddressId);
    }

    public Completable delVisitPurpose( long purposeId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .delVisitPurpose2(orgId, purposeId);
    }


    public Completable delVisitEquInfo( long equId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .delVisitEquInfo2(orgId, equId);
    }

    public Completable editVisitEquInfo( long equipmentId, String model, String name) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .editVisitEquInfo2(orgId, equipmentId, model, name);
    }

    public Completable editVisitAddress( long addressId, String address) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .editVisitAddress2(orgId, addressId, address);
    }

    /**
     * Takes an explicit org id, like cancelVisit, rather than the current one.
     */
    public Observable<VisitFullInfo> getVisit(long orgId, long visitId) {
        return VisitSrvRepository
                .getInstance()
                .getVisit2(orgId, visitId);
    }

    public Observable<ArrayList<VisitAddress>> getVisitAddressList( ) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .getVisitAddressList2(orgId);
    }

    /**
     * doOnNext stores each fetched configuration under SP_VISIT_CONF before passing it on. The
     * cache is therefore refreshed only on success, and an error leaves the earlier cached copy in
     * place.
     */
    public Observable<VisitConf> getVisitConf( ) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .getVisitConf2(orgId)
                .doOnNext(conf -> PrefsHelper.getInstance().putObject("SP_VISIT_CONF", conf));
    }

    /**
     * Reads the cache at subscription time, not at call time, and does not error on a missing
     * entry. With nothing stored, it emits a freshly constructed VisitConf and then completes.
     */
    public Observable<VisitConf> getCachedVisitConf(){
        return Observable.create(emitter -> {
            VisitConf conf = PrefsHelper.getInstance().getJson("SP_VISIT_CONF", VisitConf.class);
            if (conf == null){
                conf = new VisitConf();
            }
            emitter.onNext(conf);
            emitter.onComplete();
        });
    }

    public Observable<ArrayList<VisitEquTypeInfo>> getVisitEquTypeInfoList( ) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .getVisitEquTypeInfoList2(orgId);
    }

    public Observable<ArrayList<VisitPurpose>> getVisitPurposeList( ) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .getVisitPurposeList2(orgId);
    }

    // Requests one page of 10 entries.
    public Observable<Pair<Boolean,ArrayList<VisitShortDetail>>> getVisitShortDetails(
            int visitType, long beginTime, long endTime, long offsetId ) {
        // Page size is fixed here, and offsetId selects where the page starts. In the mapped Pair,
        // the first value is the service's more flag unwrapped to Boolean, and the second is the
        // page's entries.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .getVisitShortDetails2(orgId, visitType, beginTime, endTime, 10, offsetId)
                .map(pair -> new Pair<>(pair.first.getValue(),pair.second));
    }

    /**
     * Writes the approval setting on the server only. The cached VisitConf is not updated here.
     */
    public Completable setVisitNeedApprove( boolean needApprove) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .setVisitNeedApprove2(orgId, needApprove);
    }
    public Completable setVerifyMode(int mode){
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .setVerifyMode(orgId, mode);
    }

    /**
     * Sends the receptionist list to the server. The local cache changes only through
     * setCachedReceptionistList.
     */
    public Completable setReceptionists(ArrayList<VisitUserIdName> receptionists) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return VisitSrvRepository
                .getInstance()
                .setVisitReceptionist2(orgId, receptionists);
    }

    /**
     * Performs a read-modify-write of the cached VisitConf. If nothing has been cached yet, the
     * call does nothing, so it never creates a cache entry on its own. Each call reads and
     * rewrites the whole object.
     */
    public void setCachedAddressList(ArrayList<VisitAddress> addresses){
        VisitConf conf = PrefsHelper.getInstance().getJson("SP_VISIT_CONF", VisitConf.class);
        if (conf != null){
            conf.setAddressList(addresses);
            PrefsHelper.getInstance().putObject("SP_VISIT_CONF", conf);
        }
    }

    /**
     * Same read-modify-write as setCachedAddressList, replacing only the purpose list.
     */
    public void setCachedPurposeList(ArrayList<VisitPurpose> purposes){
        VisitConf conf = PrefsHelper.getInstance().getJson("SP_VISIT_CONF", VisitConf.class);
        if (conf != null){
            conf.setPurposeList(purposes);
            PrefsHelper.getInstance().putObject("SP_VISIT_CONF", conf);
        }
    }

    /**
     * Same pattern for the receptionist list. It does nothing when no configuration is cached.
     */
    public void setCachedReceptionistList(ArrayList<VisitUserIdName> receptionists){
        VisitConf conf = PrefsHelper.getInstance().getJson("SP_VISIT_CONF", VisitConf.class);
        if (conf != null){
            conf.setReceptionistList(receptionists);
            PrefsHelper.getInstance().putObject("SP_VISIT_CONF", conf);
        }
    }
}
