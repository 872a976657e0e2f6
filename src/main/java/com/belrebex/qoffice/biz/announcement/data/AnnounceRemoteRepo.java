/*
 * Wraps the blocking orgAnnouClient calls for announcements in RxJava Observables for delete,
 * newest list, full list, detail and save. Each Observable.create body first passes its emitter to
 * isThereInternetConnection and runs the request only when that returns true. A zero return code
 * emits one value and completes, and any other code errors with an AceException. fetchAnnounceList
 * also converts the protocol records into OrgAnnouEntity rows and stores them through the
 * announcement DAO, and loadAnnounceList puts the DAO's cached rows before that network fetch.
 * Only loadAnnounceList applies RxSchedulers; the others run on whatever thread subscribes.
 */
package com.belrebex.qoffice.biz.announcement.data;

import app.core.service.locator.ServiceLocator;

import android.text.TextUtils;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.organnou.AnnouClientDetail;
import com.belrebex.protocol.organnou.AnnouDataAnnex;
import com.belrebex.protocol.organnou.AnnouNewest;
import com.belrebex.protocol.organnou.OrgAnnouData;
import com.belrebex.protocol.organnou.SendAnnouData;
import com.belrebex.protocol.organnou.orgAnnouClient;
import com.belrebex.qoffice.biz.announcement.model.AnnounceMapper;
import com.belrebex.qoffice.biz.announcement.model.AnnounceModel;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class AnnounceRemoteRepo extends NetworkChecker {

    /**
     * Emits Boolean.TRUE once when delAnnouByUid returns 0. Otherwise the text the client placed
     * in qName becomes the AceException message.
     */
    public Observable<Object> deleteAnnounce(long orgId, int annouId) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // When the check returns false this body emits nothing itself. The emitter is
                // handed to the check, so any signal in that case comes from it.
                if (isThereInternetConnection(e)) {
                    StringHolder qName = new StringHolder();
                    int ret = orgAnnouClient.get().delAnnouByUid(orgId, annouId, qName);
                    if (ret == 0) {
                        e.onNext(Boolean.TRUE);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(qName.getValue()));
                    }
                }
            }
        });
    }

    /**
     * Unlike deleteAnnounce, a failure here builds the AceException from the numeric return code,
     * and qName is passed to the client but never read.
     */
    public Observable<List<AnnouNewest>> getNewestAnnounces(long orgId) {
        return Observable.create(new ObservableOnSubscribe<List<AnnouNewest>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AnnouNewest>> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    ArrayList<AnnouNewest> result = new ArrayList<>();
                    StringHolder qName = new StringHolder();
                    int ret = orgAnnouClient.get().getAnnouNewest(orgId, result, qName);
                    if (ret == 0) {
                        e.onNext(result);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(ret));
                    }
                }
            }
        });
    }

    /**
     * The LongHolder output of getAnnouList is created inline and discarded, so only the record
     * list and the return code are used.
     */
    public Observable<List<OrgAnnouEntity>> fetchAnnounceList(final long orgId) {
        return Observable.create(new ObservableOnSubscribe<List<OrgAnnouEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OrgAnnouEntity>> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    ArrayList<OrgAnnouData> result = new ArrayList<>();
                    int ret = orgAnnouClient.get().getAnnouList(orgId, 0, result, new LongHolder());
                    if (ret == 0) {
                        List<OrgAnnouEntity> orgAnnouEntityList = new ArrayList<>();
                        // When the server returns no records, an empty list is still emitted, but
                        // the DAO is not called, so previously cached rows stay in the database.
                        if (result.size() > 0) {
                            for (OrgAnnouData orgAnnouData : result) {
                                OrgAnnouEntity signEntity = new OrgAnnouEntity();
                                signEntity.setAction(orgAnnouData.getAction());
                                signEntity.setAnnouId(orgAnnouData.getAnnouId());
                                signEntity.setCount(orgAnnouData.getCount());
                                // The organization id comes from the argument rather than the
                                // server record, so every stored row is keyed by the org that was
                                // requested.
                                signEntity.setOrgId(orgId);
                                signEntity.setPublishUser(orgAnnouData.getPublishUser());
                                signEntity.setReadType(orgAnnouData.getReadType());
                                // publishTime fills the entity's time field, which the adapter
                                // formats for display, and descript fills content.
                                signEntity.setTime(orgAnnouData.getPublishTime());
                                signEntity.setTitle(orgAnnouData.getTitle());
                                signEntity.setContent(orgAnnouData.getDescript());
                                // A null image URL is stored as an empty string, which the adapter
                                // treats as no image and replaces with its fallback drawable.
                                signEntity.setImageUrl(orgAnnouData.getImgurl() == null ? "" : orgAnnouData.getImgurl());
                                orgAnnouEntityList.add(signEntity);
                            }
                            // keep the fetched list in the local database
                            ServiceLocator.getInstance().getAnnounceDao().replaceAnnouncements(orgId, orgAnnouEntityList);
                        }
                        e.onNext(orgAnnouEntityList);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(ret));
                    }
                }
            }
        });
    }

    /**
     * Converts the client's AnnouClientDetail to an AnnounceModel through AnnounceMapper. The org
     * id is sent as its decimal string, so 42 becomes "42".
     */
    public Observable<AnnounceModel> fetchAnnounceDetail(final long orgId, final long annouId) {
        return Observable.create(new ObservableOnSubscribe<AnnounceModel>() {
            @Override
            public void subscribe(ObservableEmitter<AnnounceModel> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    StringHolder qName = new StringHolder();
                    AnnouClientDetail result = new AnnouClientDetail();
                    int ret = orgAnnouClient.get().getAnnouClient(String.valueOf(orgId), annouId, result);
                    if (ret == 0) {
                        AnnounceModel announceModel = AnnounceMapper.INSTANCE.aceToModel(result);
                        e.onNext(announceModel);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(ret));
                    }
                }
            }
        });
    }

    /**
     * Observable.concat subscribes to the DAO stream first and to fetchAnnounceList only after
     * that stream completes, so subscribers receive the cached rows and then the fresh server
     * list. An error from the DAO stream ends the chain before any network call.
     */
    public Observable<List<OrgAnnouEntity>> loadAnnounceList(final long orgId) {
        return Observable.concat(
                ServiceLocator.getInstance().getAnnounceDao().getAnnouncements(orgId),
                fetchAnnounceList(orgId)
        ).compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * Builds a SendAnnouData from the arguments and saves it. On success it emits the string the
     * client left in qName, or an empty string when that is null or empty, so the value emitted is
     * never null.
     */
    public Observable<String> sendAnnounce(final long annouId, final long orgId, final String title,final String content, final ArrayList<Long> userList, final boolean isSmsRemind,
                                       final boolean isWaterMark, final boolean isOrgSign, boolean isAllSend, final String imageUrl, final List<AttachmentVO> data) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    SendAnnouData sendSignData = new SendAnnouData();

                    // Attachments without an original URL are skipped by the continue, so three
                    // items where one has an empty URL produce a two-element annex list. If every
                    // URL is empty, an empty list is still set. Null or empty data leaves the
                    // annex unset.
                    if (data != null && data.size() > 0) {
                        ArrayList<AnnouDataAnnex> annexList = new ArrayList<>();
                        for (AttachmentVO entity : data) {
                            AnnouDataAnnex annex = new AnnouDataAnnex();
                            if (!TextUtils.isEmpty(entity.getOriginalUrl())) {
                                annex.setFileUrl(entity.getOriginalUrl());
                            } else {
                                continue;
                            }
                            // The file key is computed by Md5Utils.fileMd5 from the attachment's
                            // local path, which runs inside this subscribe body.
                            annex.setFileKey(Md5Utils.fileMd5(entity.getLocalPath()));
                            annex.setFileName(entity.getName());
                            annex.setFileSize(entity.getFileSize());
                            annex.setFileType(entity.getFileType());
                            annexList.add(annex);
                        }
                        sendSignData.setAnnex(annexList);
                    }
                    sendSignData.setAnnouId(annouId);
                    sendSignData.setOrgId(orgId);
                    sendSignData.setContent(content);
                    sendSignData.setImgUrl(imageUrl);
                    sendSignData.setIsAllSend(isAllSend);
                    sendSignData.setIsSmsRemind(isSmsRemind);
                    sendSignData.setIsWaterMark(isWaterMark);
                    sendSignData.setOrgSign(isOrgSign);
                    sendSignData.setTitle(title);
                    // The recipient list is set only when it has entries; otherwise SendAnnouData
                    // keeps whatever it held after construction.
                    if (userList != null && userList.size() > 0) {
                        sendSignData.setUserList(userList);
                    }
                    StringHolder qName = new StringHolder();
                    int ret = orgAnnouClient.get().saveAnnou(sendSignData, qName);
                    if (ret == 0) {
                        if (!TextUtils.isEmpty(qName.getValue())) {
                            e.onNext(qName.getValue());
                        } else{
                            e.onNext("");
                        }
                        e.onComplete();
                    } else {
                        // As in deleteAnnounce, a failure uses the text from qName as the
                        // AceException message.
                        e.onError(new AceException(qName.getValue()));
                    }
                }
            }
        });
    }
}
