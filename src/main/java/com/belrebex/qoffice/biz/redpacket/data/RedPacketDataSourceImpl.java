/*
 * Implements RedPacketDataSource by forwarding each method to the shared RedPacketRemoteSource,
 * fetched with getInstance on every call. The Observable or Completable returned is the remote
 * one, so no request is made until it is subscribed. Only two methods add logic of their own:
 * getRecordsList picks the sent or received list from operator, and openRedPacket supplies the
 * current user name from AccountManager.
 */
package com.belrebex.qoffice.biz.redpacket.data;

import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class RedPacketDataSourceImpl implements RedPacketDataSource{
    @Override
    public Observable<AliInfoVO> bindAccount(String code) {
        // The code is forwarded as the auth code of the remote bind request; the remote side also
        // stores the mapped account info before emitting it.
        return RedPacketRemoteSource.getInstance().bindAccount2(code);
    }

    @Override
    public Observable<RedPacketCheckInfo> checkRedPacket(long id, double latitude, double longitude) {
        // Latitude and longitude are passed in this order; the remote method is the one that hands
        // them to the client as longitude first.
        return RedPacketRemoteSource.getInstance().checkRedPacket(id,latitude,longitude);
    }

    @Override
    public Observable<CreateResultVO> createRedPacket(RedPacketCreation creation, int type) {
        return RedPacketRemoteSource.getInstance().createRedPacket(creation,type);
    }

    @Override
    public Observable<AliInfoVO> getUserBindAccount() {
        return RedPacketRemoteSource.getInstance().getUserBindAccount2();
    }

    @Override
    public Observable<RedPacketRecordsDetailVO> getRecordsList(int operator, long cursor, int offset) {
        // Only operator 1 selects the sent list; any other value, for example 0 or 2, falls
        // through to the received list below.
        if(operator==1){
            return RedPacketRemoteSource.getInstance().getSendRedPacketList2(cursor,offset);
        }
        return RedPacketRemoteSource.getInstance().getRecvRedPacketList2(cursor,offset);
    }

    @Override
    public Observable<RedPacketDetailVO> getRedPacketDetail(long id) {
        return RedPacketRemoteSource.getInstance().getRedPacketDetail2(id);
    }

    @Override
    public Observable<SubRedPacketDetailVO> openRedPacket(long id, double latitude, double longitude) {
        // The user name is read when this method is called and the Observable is built, not when
        // it is subscribed, and it goes in as the envelopNo argument.
        return RedPacketRemoteSource.getInstance().openRedPacket2(id, AccountManager.getInstance().getUserName(),latitude,longitude);
    }

    @Override
    public Observable<String> getBindSignature() {
        // The remote call turns a null signature into an empty string, so subscribers never see
        // null here.
        return RedPacketRemoteSource.getInstance().getBindSignature();
    }

    @Override
    public Completable sendSmsCode(int codeType, String key) {
        return RedPacketRemoteSource.getInstance().sendSmsCode2(codeType,key);
    }

    @Override
    public Completable unbindAccount(String code) {
        return RedPacketRemoteSource.getInstance().unbindAccount2(code);
    }

    @Override
    public Completable affirmSendMsg(long id) {
        // Completes with no value when the remote call reports a zero code.
        return RedPacketRemoteSource.getInstance().affirmSendMsg2(id);
    }

    @Override
    public Completable verifySmsCode(String code, String key) {
        // The code and key are sent unchanged; success is plain completion.
        return RedPacketRemoteSource.getInstance().verifySmsCode2(code,key);

    }

}
