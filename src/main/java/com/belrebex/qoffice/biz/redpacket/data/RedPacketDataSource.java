/*
 * Declares the red-packet and payment-account operations the presenters call: Observable for calls
 * that yield a value, Completable for calls that only succeed or fail. Presenters get an
 * implementation from AppDataManager.getRedPacketSource, and RedPacketDataSourceImpl forwards
 * every operation to RedPacketRemoteSource.
 */
package com.belrebex.qoffice.biz.redpacket.data;

import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface RedPacketDataSource {
    Observable<AliInfoVO> bindAccount(String code);

    Observable<RedPacketCheckInfo> checkRedPacket(long id,double latitude, double longitude);

    Observable<CreateResultVO> createRedPacket(RedPacketCreation creation, int type);


    Observable<AliInfoVO> getUserBindAccount();


    /**
     * In RedPacketDataSourceImpl, operator 1 selects sent records and any other value received
     * records; cursor and offset are passed through to page the list.
     */
    Observable<RedPacketRecordsDetailVO> getRecordsList(int operator, long cursor, int offset);

    Observable<RedPacketDetailVO> getRedPacketDetail(long id);

    Observable<SubRedPacketDetailVO> openRedPacket(long id, double latitude,double longitude);

    Observable<String> getBindSignature();

    Completable sendSmsCode(int codeType, String key);

    Completable unbindAccount(String code);

    Completable affirmSendMsg(long id);

    Completable verifySmsCode(String code, String key);
}
