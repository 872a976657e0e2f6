/*
 * Wraps synchronous VisitSrvClient calls in RxJava streams, one method per service operation,
 * behind a lazily created singleton. Each method uses create, so the blocking client call runs
 * only on subscription, on whatever scheduler the subscriber chooses. Inside, it first checks
 * connectivity through the inherited isThereInternetConnection. It then makes the call with
 * freshly allocated holder or list objects, which the client fills as output parameters. A return
 * code of 0 emits the filled result or just completes, and any other code is delivered as an
 * AceException carrying that code.
 */
package com.belrebex.qoffice.visit.repo;

import android.util.Pair;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.visitsrv.VisitSrvClient;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

public class VisitSrvRepository extends NetworkChecker {

    /**
     * Shared single instance, created on the first getInstance call.
     */
    private static VisitSrvRepository instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private VisitSrvRepository(){}

    /**
     * Checks once without the lock for the common case, then again inside the lock, so two threads
     * racing on first use cannot both construct an instance.
     */
    public static VisitSrvRepository getInstance(){
        if(instance == null){
            synchronized (VisitSrvRepository.class){
                if (instance == null){
                    instance = new VisitSrvRepository();
                }
            }
        }
        return instance;
    }


    /**
     * visitId and needApprove are allocated per subscription and filled by the client. They are
     * emitted as a pair only when ret is 0. Subscribing again repeats the add on the server, since
     * nothing is cached.
     */
    public Observable<Pair<LongHolder, BooleanHolder>> addVisit2(Long orgId, VisitDetail visitDetail){
        return Observable.create(emitter -> {
            // When the connectivity check returns false, this lambda emits nothing itself and the
            // client is never called.
            if (isThereInternetConnection(emitter)){
                LongHolder visitId = new LongHolder();
                BooleanHolder needApprove = new BooleanHolder();
                // The client call is synchronous: it returns a status code after filling the
                // holders, so it runs on the subscribing thread.
                int ret = VisitSrvClient.get().addVisit(orgId, visitDetail, visitId, needApprove);
                if (ret == 0){
                    emitter.onNext(new Pair<>(visitId, needApprove));
                    emitter.onComplete();
                }else{
                    // The raw service code travels inside the exception; for example, a ret of 5
                    // reaches onError as AceException(5).
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * addId is the output slot for the new address id. VisitRepository reads its value through
     * getValue.
     */
    public Observable<LongHolder> addVisitAddress2(Long orgId, String name){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                LongHolder addId = new LongHolder();
                int ret = VisitSrvClient.get().addVisitAddress(orgId, name, addId);
                if (ret == 0){
                    emitter.onNext(addId);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }


    /**
     * type is boxed as Integer here while VisitRepository passes an int. It goes to the client
     * unchanged, along with model and name.
     */
    public Observable<LongHolder> addVisitEquInfo2(Long orgId, String model, String name, Integer type){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                LongHolder addId = new LongHolder();
                int ret = VisitSrvClient.get().addVisitEquInfo(orgId, model, name, type, addId);
                if (ret == 0){
                    emitter.onNext(addId);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
    

    /**
     * Same output-slot pattern as addVisitAddress2, emitting the holder for the new purpose id.
     */
    public Observable<LongHolder> addVisitPurpose2(Long orgId, String purpose){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                LongHolder addId = new LongHolder();
                int ret = VisitSrvClient.get().addVisitPurpose(orgId, purpose, addId);
                if (ret == 0){
                    emitter.onNext(addId);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Completable variant: success carries no value, so a ret of 0 maps straight to onComplete.
     */
    public Completable cancelVisit2(Long orgId, Long visitId){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().cancelVisit(orgId, visitId);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * isCheck is forwarded as given. VisitRepository passes its isMatch argument here.
     */
    public Completable checkFace2(Long orgId, Long visitId, Boolean isCheck){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().checkFace(orgId, visitId, isCheck);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * key and times are forwarded unchanged, and only the status code comes back.
     */
    public Completable checkInVisit2(Long orgId, String key, Long times){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().checkInVisit(orgId, key, times);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The client fills a new VisitFullInfo in place from the code. On a nonzero ret that object is
     * dropped and only the error is emitted.
     */
    public Observable<VisitFullInfo> checkInVisitVerificationCode2(Long orgId, String verificationCode){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                VisitFullInfo visitFullInfo = new VisitFullInfo();
                int ret = VisitSrvClient.get().checkInVisitVerificationCode(orgId, verificationCode, visitFullInfo);
                if (ret == 0){
                    emitter.onNext(visitFullInfo);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The delete methods share one shape: pass the ids, complete on 0, and emit an error
     * otherwise.
     */
    public Completable delVisitAddress2(Long orgId, Long visitAddressId){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().delVisitAddress(orgId, visitAddressId);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable delVisitEquInfo2(Long orgId, Long equInfoId){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().delVisitEquInfo(orgId, equInfoId);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable delVisitPurpose2(Long orgId, Long purposeId){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().delVisitPurpose(orgId, purposeId);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Edit calls send the new values for the given id and emit no result object.
     */
    public Completable editVisitAddress2(Long orgId, Long addressId, String address){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().editVisitAddress(orgId, addressId, address);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable editVisitEquInfo2(Long orgId, Long equipmentId, String model, String name){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().editVisitEquInfo(orgId, equipmentId, model, name);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Like checkInVisitVerificationCode2, but the record is looked up by visit id.
     */
    public Observable<VisitFullInfo> getVisit2(Long orgId, Long visitId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                VisitFullInfo visitFullInfo = new VisitFullInfo();
                int ret = VisitSrvClient.get().getVisit(orgId, visitId, visitFullInfo);
                if (ret == 0){
                    emitter.onNext(visitFullInfo);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The client fills a fresh list on each subscription, and that list instance is what the
     * subscriber receives.
     */
    public Observable<ArrayList<VisitAddress>> getVisitAddressList2(Long orgId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                ArrayList<VisitAddress> addresses = new ArrayList<>();
                int ret = VisitSrvClient.get().getVisitAddressList(orgId, addresses);
                if (ret == 0){
                    emitter.onNext(addresses);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The VisitConf emitted here is what VisitRepository.getVisitConf stores in preferences.
     */
    public Observable<VisitConf> getVisitConf2(Long orgId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                VisitConf visitConf = new VisitConf();
                int ret = VisitSrvClient.get().getVisitConf(orgId, visitConf);
                if (ret == 0){
                    emitter.onNext(visitConf);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Same list-filling pattern, for equipment type entries.
     */
    public Observable<ArrayList<VisitEquTypeInfo>> getVisitEquTypeInfoList2(Long orgId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                ArrayList<VisitEquTypeInfo> equTypeInfos = new ArrayList<>();
                int ret = VisitSrvClient.get().getVisitEquTypeInfoList(orgId, equTypeInfos);
                if (ret == 0){
                    emitter.onNext(equTypeInfos);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Same list-filling pattern, for purposes.
     */
    public Observable<ArrayList<VisitPurpose>> getVisitPurposeList2(Long orgId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                ArrayList<VisitPurpose> purposes = new ArrayList<>();
                int ret = VisitSrvClient.get().getVisitPurposeList(orgId, purposes);
                if (ret == 0){
                    emitter.onNext(purposes);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * more and result are both output parameters, filled by the client from the paging arguments
     * pageSize and offsetId. They are emitted together as a Pair with more first.
     */
    public Observable<Pair<BooleanHolder, ArrayList<VisitShortDetail>>> getVisitShortDetails2(
            Long orgId, Integer visitType, Long beginTime, Long endTime, Integer pageSize, Long offsetId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                BooleanHolder more = new BooleanHolder();
                ArrayList<VisitShortDetail> result = new ArrayList<>();
                int ret = VisitSrvClient.get().getVisitShortDetails(
                        orgId, visitType, beginTime, endTime, pageSize, offsetId, more, result);
                if (ret == 0){
                    emitter.onNext(new Pair<>(more, result));
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Completes on a ret of 0 without returning the stored setting.
     */
    public Completable setVisitNeedApprove2(Long orgId, Boolean needApprove){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().setVisitNeedApprove(orgId, needApprove);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Sends the full receptionist list in a single client call.
     */
    public Completable setVisitReceptionist2(Long orgId, ArrayList<VisitUserIdName> receptionist){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().setVisitReceptionist(orgId, receptionist);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }


    /**
     * Unlike its siblings, this method has no 2 suffix. It forwards mode to the client's
     * setVistitVerifyMode.
     */
    public Completable setVerifyMode(Long orgId, Integer mode){
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)){
                int ret = VisitSrvClient.get().setVistitVerifyMode(orgId, mode);
                if (ret == 0){
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

}
