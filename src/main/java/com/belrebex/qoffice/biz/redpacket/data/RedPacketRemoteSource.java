/*
 * Wraps each blocking red-packet or payment-account client call in an RxJava Observable or
 * Completable built with create, so the request runs only when subscribed and runs again on each
 * new subscription. Calls through RedEnvelopesServiceClient fail in two layers: a non-zero return
 * code becomes AceException(err), and a zero code with ret.getSuccess() false becomes an
 * AceException with the server's code and message. Calls through RedPacketSrvClient have one
 * layer: a non-zero code becomes AceException(err, msg.getErrMsg()). Results come back in holder
 * and response objects the client fills, and are read only after a zero return.
 */
package com.belrebex.qoffice.biz.redpacket.data;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.euic.BindAccountRequest;
import com.belrebex.protocol.euic.BindAccountSignatureRequest;
import com.belrebex.protocol.euic.RedEnvelopesServiceClient;
import com.belrebex.protocol.euic.Response;
import com.belrebex.protocol.euic.SendSmsCodeRequest;
import com.belrebex.protocol.euic.UnbindAccountRequest;
import com.belrebex.protocol.euic.UserBindAccountRequest;
import com.belrebex.protocol.euic.UserBindAccountResponse;
import com.belrebex.protocol.euic.VerifySmsCodeRequest;
import com.belrebex.protocol.redpacketsrv.RedPacketSrvClient;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.mapper.RedPacketMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

public class RedPacketRemoteSource extends NetworkChecker {

    /**
     * The single shared instance, created lazily by getInstance and never reset here; the class
     * holds no other state.
     */
    private static RedPacketRemoteSource instance;

    private RedPacketRemoteSource() {
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards;
     * RedPacketDataSourceImpl calls this on every delegated request instead of keeping its own
     * reference.
     */
    public static RedPacketRemoteSource getInstance() {
        if (instance == null) {
            instance = new RedPacketRemoteSource();
        }
        return instance;
    }

    /**
     * 绑定支付宝账号
     *
     * @param authCode auth_code
     */
    Observable<AliInfoVO> bindAccount2(String authCode) {
        return Observable.create(e -> {
            // isThereInternetConnection receives the emitter itself, so when it returns false this
            // lambda does nothing further and any offline signal comes from that check; every
            // request method below opens with the same guard.
            if (isThereInternetConnection(e)) {
                BindAccountRequest request = new BindAccountRequest();
                request.setCode(authCode);
                // Pay type 1 is set here and on the bind-account lookup, signature and unbind
                // requests, but not on the two SMS requests.
                request.setPayType(1);
                UserBindAccountResponse response = new UserBindAccountResponse();
                Response ret = new Response();
                int err;
                // Assigning inside the condition keeps the transport code in err for the failure
                // branch; zero only means the call went through, and ret still decides success.
                if ((err = RedEnvelopesServiceClient.get().bindAccount(request, response, ret)) == 0) {
                    if (ret.getSuccess()) {
                        AliInfoVO aliInfoVO = RedPacketMapper.INSTANCE.ace2Vo(response);
                        // The mapped VO is handed to RedPacketUtils.saveAliInfo before it is
                        // emitted; the presenters' loadAliAccount shows RedPacketUtils.getAliInfo
                        // before starting its own network refresh.
                        RedPacketUtils.saveAliInfo(aliInfoVO);
                        e.onNext(aliInfoVO);
                        e.onComplete();
                    } else {
                        // ret.getCode() is narrowed to int for AceException, and the server's
                        // message travels with it.
                        e.onError(new AceException((int) ret.getCode(), ret.getMessage()));
                    }
                } else {
                    // Only the numeric code is attached here, with no server message, unlike the
                    // branch above.
                    e.onError(new AceException(err));
                }
            }
        });

    }

    /**
     * 发放与领取校验
     *
     * @param id  红包id
     * @param latitude  纬度
     * @param longitude 经度
     */
    Observable<RedPacketCheckInfo> checkRedPacket(long id, double latitude, double longitude) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                RedPacketCheckInfo checkInfo=new RedPacketCheckInfo();
                ResultMsg msg = new ResultMsg();
                int err;
                // Longitude is passed before latitude, the reverse of this method's own parameter
                // order; the check info is emitted exactly as the client filled it, with no
                // mapping.
                if ((err = RedPacketSrvClient.get().checkStatus(id, longitude, latitude, checkInfo, msg)) == 0) {
                    e.onNext(checkInfo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(err, msg.getErrMsg()));
                }

            }
        });

    }

    /**
     * 发放红包
     *
     * @return CreateResultVO
     */
    Observable<CreateResultVO> createRedPacket(RedPacketCreation creation, int type) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                LongHolder id = new LongHolder();
                StringHolder url = new StringHolder();
                ResultMsg msg = new ResultMsg();
                int err;
                // The extension map stays empty for every type except 2, which adds key 2 with
                // value "MD5"; for example type 1 sends {} and type 2 sends {2=MD5}.
                TreeMap<Integer, String> extMap = new TreeMap<>();
                if (type == 2) {
                    extMap.put(2, "MD5");
                }
                if ((err = RedPacketSrvClient.get().addRedPacket(creation, type, extMap, id, url, msg)) == 0) {
                    // The id and url holders are read only after a zero return, and type is echoed
                    // into the result alongside them.
                    e.onNext(new CreateResultVO(id.getValue(), url.getValue(),type));
                    e.onComplete();
                } else {
                    e.onError(new AceException(err, msg.getErrMsg()));
                }
            }
        });
    }

    /**
     * 获取用户绑定账号信息
     */
    Observable<AliInfoVO> getUserBindAccount2() {
        return Observable.create(
                e -> {
                    if (isThereInternetConnection(e)) {
                        UserBindAccountRequest request = new UserBindAccountRequest();
                        request.setPayType(1);
                        UserBindAccountResponse aliInfoRet = new UserBindAccountResponse();
                        Response ret = new Response();
                        int err;
                        // Same two-layer check and saveAliInfo step as bindAccount2, but the
                        // request carries only the pay type and no auth code.
                        if ((err = RedEnvelopesServiceClient.get().getUserBindAccount(request, aliInfoRet, ret)) == 0) {
                            if (ret.getSuccess()) {
                                AliInfoVO aliInfoVO = RedPacketMapper.INSTANCE.ace2Vo(aliInfoRet);
                                RedPacketUtils.saveAliInfo(aliInfoVO);
                                e.onNext(aliInfoVO);
                                e.onComplete();
                            } else {
                                e.onError(new AceException((int) ret.getCode(), ret.getMessage()));
                            }
                        } else {
                            e.onError(new AceException(err));
                        }
                    }
                }
        );
    }


    /**
     * 获取接收记录
     *
     * @param cursor 游标
     * @param offset 偏移量
     */
    Observable<RedPacketRecordsDetailVO> getRecvRedPacketList2(long cursor, int offset) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // Out-parameters for getRecvRedPacketList: total count and amount, the next offset
                // and page number, plus the list of received outlines filled below.
                LongHolder totalRedPacketNum = new LongHolder();
                LongHolder totalRedPacketAmount = new LongHolder();
                IntHolder nextOffset = new IntHolder();
                IntHolder pageNum = new IntHolder();
                ArrayList<RecvRedPacketOutline> recvRedPacketOutlines = new ArrayList<>();
                ResultMsg msg = new ResultMsg();
                int err;
                if ((err = RedPacketSrvClient.get().getRecvRedPacketList(cursor, offset, totalRedPacketNum, totalRedPacketAmount, nextOffset, pageNum, recvRedPacketOutlines, msg)) == 0) {
                    // The received-records VO takes five values with the amount second, while the
                    // sent list further down uses a four-value constructor with no amount.
                    e.onNext(new RedPacketRecordsDetailVO(totalRedPacketNum.getValue(), totalRedPacketAmount.getValue(), nextOffset.getValue(), pageNum.getValue(), recvRedPacketOutlines));
                    e.onComplete();
                } else {
                    e.onError(new AceException(err, msg.getErrMsg()));
                }
            }
        });
    }

    /**
     * 获取红包详情
     *
     * @param id 红包id
     */
    Observable<RedPacketDetailVO> getRedPacketDetail2(long id) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                RedPacketDetail redPacketDetail = new RedPacketDetail();
                ResultMsg msg = new ResultMsg();
                int err;
                if ((err = RedPacketSrvClient.get().getRedPacketDetail(id, redPacketDetail, msg)) == 0) {
                    // A null mapping result is replaced by an empty RedPacketDetailVO because
                    // RxJava 2 rejects null items in onNext; subscribers therefore always get an
                    // object, possibly with default fields.
                    RedPacketDetailVO vo= RedPacketMapper.INSTANCE.ace2Vo(redPacketDetail);
                    if(vo==null){
                        vo=new RedPacketDetailVO();
                    }
                    e.onNext(vo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(err, msg.getErrMsg()));
                }
            }
        });

    }


    /**
     * 获取发放记录
     *
     * @param cursor 游标
     * @param offset 偏移量
     */
    Observable<RedPacketRecordsDetailVO> getSendRedPacketList2(long cursor, int offset) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                LongHolder totalNum = new LongHolder();
                // For sent records the second holder is a next id rather than a next offset, and
                // no total amount is returned.
                LongHolder nextId = new LongHolder();
                IntHolder pageNum = new IntHolder();
                ArrayList<SendRedPacketOutline> sendRedPacketOutlines = new ArrayList<>();
                ResultMsg msg = new ResultMsg();
                int err;
                if ((err = RedPacketSrvClient.get().getSendRedPacketList(cursor, offset, totalNum, nextId, pageNum, sendRedPacketOutlines, msg)) == 0) {
                    RedPacketRecordsDetailVO vo= new RedPacketRecordsDetailVO(totalNum.getValue(),nextId.getValue(),pageNum.getValue(),sendRedPacketOutlines);
                    e.onNext(vo);
                    e.onComplete();
                } else {
                    e.onError(new AceException(err, msg.getErrMsg()));
                }
            }
        });
    }


    /**
     * 抢红包
     *
     * @param id 红包id
     * @param latitude  纬度
     * @param longitude 经度
     */
    Observable<SubRedPacketDetailVO> openRedPacket2(long id, String envelopNo,double latitude, double longitude) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                SubRedPacketDetail detail = new SubRedPacketDetail();
                ResultMsg msg = new ResultMsg();
                int err;
                // envelopNo is forwarded as given (RedPacketDataSourceImpl passes the current user
                // name), and as in checkRedPacket longitude goes before latitude.
                if ((err = RedPacketSrvClient.get().openRedPacket(id, envelopNo, longitude, latitude, detail, msg)) == 0) {
                    SubRedPacketDetailVO subDetail = RedPacketMapper.INSTANCE.subAce2Vo(detail);
                    // Same null guard as the detail call, so onNext never receives null.
                    if(subDetail==null){
                        subDetail=new SubRedPacketDetailVO();
                    }
                    e.onNext(subDetail);
                    e.onComplete();
                } else {
                    e.onError(new AceException(err, msg.getErrMsg()));
                }
            }
        });
    }


    /**
     * 获取绑定签名
     */
    Observable<String>  getBindSignature(){
        return Observable.create(
                e -> {
                    if (isThereInternetConnection(e)) {
                        BindAccountSignatureRequest request=new BindAccountSignatureRequest();
                        request.setPayType(1);
                        StringHolder signature=new StringHolder();
                        Response ret = new Response();
                        int err;
                        if ((err = RedEnvelopesServiceClient.get().bindAccountSignature(request, signature, ret)) == 0) {
                            if (ret.getSuccess()) {
                                // A null signature is emitted as the empty string, again because
                                // RxJava 2 does not allow null items.
                                String value=signature.getValue()==null?"":signature.getValue();
                                e.onNext(value);
                                e.onComplete();
                            } else {
                                e.onError(new AceException((int) ret.getCode(), ret.getMessage()));
                            }
                        } else {
                            e.onError(new AceException(err));
                        }
                    }

                }
        );
    }

    /**
     * 确认发送消息
     */
    Completable affirmSendMsg2(long id){
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        ResultMsg msg = new ResultMsg();
                        int err;
                        // Only the transport code decides the outcome; ResultMsg supplies the
                        // error text on failure, and success emits nothing but completion.
                        if ((err = RedPacketSrvClient.get().affirmSendMsg(id, msg)) == 0) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new AceException(err, msg.getErrMsg()));
                        }
                    }

                }
        );
    }

    /**
     * 发送验证码
     */
    Completable sendSmsCode2(int codeType, String key) {
        return Completable.create(
                emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        SendSmsCodeRequest request = new SendSmsCodeRequest();
                        request.setCodeType(codeType);
                        request.setKey(key);
                        Response ret = new Response();
                        int err;
                        // codeType and key are sent unchanged and no pay type is set; success
                        // completes with no value.
                        if ((err = RedEnvelopesServiceClient.get().sendSmsCode(request, ret)) == 0) {
                            if (ret.getSuccess()) {
                                emitter.onComplete();
                            } else {
                                emitter.onError(new AceException((int) ret.getCode(), ret.getMessage()));
                            }
                        } else {
                            emitter.onError(new AceException(err));
                        }
                    }
                }
        );
    }

    /**
     * Unbinds the payment account with the caller's code; errors follow the same two-layer pattern
     * as the other RedEnvelopesServiceClient calls.
     */
    Completable unbindAccount2(String code) {
        return Completable.create(emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        UnbindAccountRequest request = new UnbindAccountRequest();
                        request.setCode(code);
                        request.setPayType(1);
                        // The key is fixed to "unbindAccount" here, unlike the SMS calls where the
                        // caller supplies it.
                        request.setKey("unbindAccount");
                        Response ret = new Response();
                        int err;
                        if ((err = RedEnvelopesServiceClient.get().unbindAccount(request, ret)) == 0) {
                            if (ret.getSuccess()) {
                                emitter.onComplete();
                            } else {
                                emitter.onError(new AceException((int) ret.getCode(), ret.getMessage()));
                            }
                        } else {
                            emitter.onError(new AceException(err));
                        }
                    }

                }
        );
    }

    /**
     * 校验短信验证码
     */
    Completable verifySmsCode2(String code, String key) {
        return Completable.create(emitter -> {
                    if (isThereInternetConnection(emitter)) {
                        VerifySmsCodeRequest request = new VerifySmsCodeRequest();
                        request.setCode(code);
                        request.setKey(key);
                        Response ret = new Response();
                        int err;
                        // Same two-layer check; code and key are sent exactly as given.
                        if ((err = RedEnvelopesServiceClient.get().verifySmsCode(request, ret)) == 0) {
                            if (ret.getSuccess()) {
                                emitter.onComplete();
                            } else {
                                emitter.onError(new AceException((int) ret.getCode(), ret.getMessage()));
                            }
                        } else {
                            emitter.onError(new AceException(err));
                        }
                    }

                }
        );
    }

}
