/*
 * Loads and saves two user lists of an organisation, the approval-exempt users and the meeting
 * staff, converting between the server's forms and UserVo. Each load maps the server result into
 * an ArrayList of UserVo before it reaches the view, and passes the caller's jump flag through.
 * Each save converts or forwards the selection and reports the saved count. Every subscription
 * goes into one composite, so detachView can cancel all of them at once.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import android.content.Context;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApi;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApiImpl;
import com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository;

import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for loading and saving the approval-exempt users and the meeting staff. Results go
 * to the UserSelectView, and every failure is shown as a message through ErrorMessages.
 */
public class MeetInviteMemberPresenter {
    private UserSelectView view;
    /**
     * Exempt users go through this RoomApi, while staff go through the MeetInviteRepository
     * singleton.
     */
    private RoomApi repository = new RoomApiImpl();
    private CompositeDisposable disposables;

    /**
     * The composite is set up here, before any request adds to it.
     */
    public MeetInviteMemberPresenter(Context context,UserSelectView view) {
        this.view = view;
       disposables = RxUtils.ensureComposite(disposables);
    }

    /**
     * Cancels every request still running so that no result reaches the view after the screen
     * is closed. The composite stays usable for later requests.
     */
    public void detachView() {
        disposables.clear();
    }

    public void loadExemptApprovers(long orgId,boolean jump) {
        // The server returns user ids as strings. Each id is looked up in the local contacts
        // database for this organisation, and ids with no match are dropped, so the list can be
        // shorter than the id list. A non-numeric id makes Long.valueOf throw, which Rx turns into
        // onError.
        DisposableObserver callback = repository.listApproveExemptUsers(orgId).map(uids->{
            ArrayList<UserVo> users = new ArrayList<>();
          for(String uid : uids){
              UserVo userVo = ServiceLocator.getInstance().getContactsDbManager().findUserInOrg(orgId,Long.valueOf(uid));
              if(userVo!=null){
                  users.add(userVo);
              }
          }
          return users;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<ArrayList<UserVo>>() {
            @Override
            public void onNext(ArrayList<UserVo> list) {
                // jump is only passed through to the view, which opens the picker when it is set.
                view.showExemptApprovers(list,jump);
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetingRoomError(t, (code, msg) -> view.showMessage(msg));
            }

            @Override
            public void onComplete() {

            }
        });
        disposables.add(callback);
    }
    public void loadStaff(long orgId,boolean jump) {
        // Staff are built straight from the server records, with only uid and name set. A null or
        // empty result gives an empty list rather than an error, while a uid that is not a number
        // sends the stream to onError.
        DisposableObserver callback = MeetInviteRepository.getInstance().getMeetingNeedPersons(orgId).map(persons->{
            ArrayList<UserVo> users = new ArrayList<>();
            if(CollectionUtils.isNotEmptyCollection(persons)){
                for(MeetInviteMemberVo member : persons){
                    UserVo userVo = new UserVo();
                    userVo.uid = Long.parseLong(member.getUid());
                    userVo.name = member.getName();
                    users.add(userVo);
                }
            }
            return users;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<ArrayList<UserVo>>() {
            @Override
            public void onNext(ArrayList<UserVo> list) {
                view.showStaff(list,jump);
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleMeetingRoomError(t, (code, msg) -> view.showMessage(msg));
            }

            @Override
            public void onComplete() {

            }
        });
        disposables.add(callback);
    }


    /**
     * The uids are sent as given, and the view receives uids.size() as the count, so an empty list
     * reports zero saved. The view hides its loading in both outcomes.
     */
    public void setExemptApprovers(long orgId,ArrayList<String> uids) {
        DisposableCompletableObserver subscriber = repository.modifyApproveExemptUsers(orgId,uids).compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
              view.hideLoading();
              view.onExemptApproversSaved(uids.size());
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                ErrorMessages.handleMeetingRoomError(t, (code, msg) -> view.showMessage(msg));
            }
        });
        disposables.add(subscriber);
    }
    public void setStaff(long orgId,List<UserVo>users) {
        // Each UserVo becomes a MeetInviteMemberVo carrying its uid as a string and its name, the
        // reverse of the conversion in loadStaff. A null or empty users list sends an empty
        // selection, and onStaffSaved then reports zero.
        final List<MeetInviteMemberVo> selectPersons = new ArrayList<>();
        if(CollectionUtils.isNotEmptyCollection(users)){
            for(UserVo userVo : users){
                MeetInviteMemberVo invite = new MeetInviteMemberVo();
                invite.setUid(String.valueOf(userVo.uid));
                invite.setName(userVo.name);
                selectPersons.add(invite);
            }
        }
        DisposableCompletableObserver subscriber = MeetInviteRepository.getInstance().setMeetingNeedPerson2(orgId, selectPersons)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onStaffSaved(selectPersons.size());
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(t, (code, msg) -> view.showMessage(msg));
                    }
                });
        disposables.add(subscriber);
    }
}
