/*
 * Drives the phone-meeting screen's data loads. Each method subscribes to a stream from
 * PhoneRecordRepository or UmeetMeetingRepository, composes it with an RxSchedulers transformer,
 * adds the subscription to disposables and forwards results to PhoneMeetView. Errors go through
 * CallErrorMessages.handleMeetingError, which hands back a code and message that each method maps
 * to showMessage, onError or nothing. The two delete paths wrap the call in
 * showLoading/hideLoading, and the three loads show no indicator.
 */
package com.belrebex.qoffice.biz.umeet;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;
import com.belrebex.qoffice.biz.umeet.data.impl.PhoneRecordRepository;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetMeetingRepository;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.qoffice.callerror.CallErrorMessages;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Set;

public class PhoneMeetPresenter extends BasePresenter<PhoneMeetView> {


    /**
     * Clears the stored call records before reporting success. The loading indicator is hidden
     * on completion and on error.
     */
    void clearCallRecords(){
        getView().showLoading();
        // Keeping the subscription in disposables groups it with the presenter's other
        // subscriptions instead of leaving it unreferenced.
        disposables.add(PhoneRecordRepository.getInstance().clearCallRecords()
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver(){
                    @Override
                    public void onComplete() {
                        // onRecordsDeleted fires before hideLoading, so the view can refresh its
                        // list while the indicator is still up.
                        getView().onRecordsDeleted();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path shows the message and hides the loading indicator.
                        CallErrorMessages.handleMeetingError(e, (code, msg) -> getView().showMessage(msg));
                        getView().hideLoading();
                    }
                }));
    }


    /**
     * Deletes exactly the records passed in, then reports success the same way clearCallRecords
     * does.
     */
    void deleteRecords(Set<PhoneRecordVo> records){
        getView().showLoading();
        // The set is not checked for emptiness here and goes to the repository as given.
        disposables.add(PhoneRecordRepository.getInstance()
                .deleteRecords(records)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver(){
                    @Override
                    public void onComplete() {
                        getView().onRecordsDeleted();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallErrorMessages.handleMeetingError(e, (code, msg) -> getView().showMessage(msg));
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * Unlike the other loads, errors here go to the view's onError rather than showMessage, so the
     * screen can react to a failed record list.
     */
    void loadCallRecords(){
        disposables.add(PhoneRecordRepository.getInstance()
                .getRecords()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<PhoneRecordVo>>() {
                    @Override
                    public void onNext(List<PhoneRecordVo> phoneRecordVos) {
                        getView().onCallRecordsLoaded(phoneRecordVos);
                    }

                    @Override
                    public void onError(Throwable t) {
                        CallErrorMessages.handleMeetingError(t,(code, msg) -> getView().onError(msg));
                    }

                    // The list arrives through onNext, so completion needs no action. A stream
                    // that emits several times calls onCallRecordsLoaded each time.
                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * Loads members into onMembersLoaded. Unlike loadCallRecords, failures surface through
     * showMessage, and no loading indicator is shown.
     */
    void loadMembers(){
        disposables.add(PhoneRecordRepository.getInstance()
                .getMembers()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<PhoneMemberVo>>() {

                    @Override
                    public void onNext(List<PhoneMemberVo> phoneMemberVos) {
                        getView().onMembersLoaded(phoneMemberVos);
                    }

                    @Override
                    public void onError(Throwable t) {
                        CallErrorMessages.handleMeetingError(t,(code, msg) -> getView().showMessage(msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    void loadLeftTime() {
        // The organization is read from OrderPhoneHelper at call time, so calling again after the
        // current org changes fetches that org's remaining time.
        long orgId = OrderPhoneHelper.getCurrentOrgId2();
        disposables.add(UmeetMeetingRepository
                .getInstance().fetchOrgLeftTime(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer second) {
                        getView().onLeftTimeLoaded(second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallErrorMessages.handleMeetingError(e,(code, msg) -> {
                                // Errors with code 916 are swallowed without a message, and every
                                // other code shows its text. Nothing reaches onLeftTimeLoaded on
                                // error, so the view keeps whatever value it had.
                                if(code.intValue() != 916){
                                    getView().showMessage(msg);
                                }
                            });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
