/*
 * Shows one vote's details, lets the user pick options and submit them, and offers a popup menu to
 * share, copy, export, delete or change the deadline. onCreate reads voteId from the launching
 * intent, builds the list with header and footer views, and calls loadVote. loadVote stores the
 * result in vote and pushes it to the adapter, header and footer. Most other actions read that
 * vote field, call a VoteRemoteApi method, and then reload, post an EventVote on the default
 * EventBus, or finish the screen. The adapter reports selection changes back through
 * VoteDetailListener, and the footer's submit button gets a new VoteSubmitListener on every load.
 */
package com.belrebex.qoffice.biz.vote;

import com.belrebex.base.analytics.event.EventIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.EventVote;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.vote.adapter.VoteDetailAdapter;
import com.belrebex.qoffice.biz.vote.api.VoteRemoteApi;
import com.belrebex.qoffice.biz.vote.model.VoteFileVo;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.view.VoteFooterView;
import com.belrebex.qoffice.biz.vote.view.VoteHeaderView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.ShareApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActVoteDetail extends MBaseActivity
        implements VoteDetailAdapter.VoteDetailListener, View.OnClickListener {

    @BindView(R.id.vote_lsit)
    ListView vote_lsit;

    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.btnRight)
    View btnRight;

    private VoteHeaderView headerView;
    private VoteFooterView footerView;
    private VoteDetailAdapter adapter;

    private VoteRemoteApi voteApi;

    //选中的Id
    private Map<Integer, String> selectedOptions = new HashMap<>();

    /**
     * Null until the first successful loadVote sets it; deleteVote and copyVote return early while
     * it is null.
     */
    private VoteVo vote;

    /**
     * The id used for loading, export, deadline change and user lookup. It is -1 when the intent
     * has no voteId extra, and it is replaced in onActivityResult when request 1000 returns a
     * vote.
     */
    long voteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_detail);
        ButterKnife.bind(this);
        initBackButton();
        title.setText(R.string.vote_detail);

        voteApi = AppDataManager.getInstance().getVoteDataSource();

        voteId = getIntent().getLongExtra("voteId", -1);

        headerView = new VoteHeaderView(this);
        footerView = new VoteFooterView(this);

        adapter = new VoteDetailAdapter(this, this);
        // Header and footer are added before setAdapter, which ListView requires on older Android
        // versions for them to appear.
        vote_lsit.addHeaderView(headerView);
        vote_lsit.addFooterView(footerView);

        vote_lsit.setAdapter(adapter);

        // The first load hides the list until data arrives and closes the screen after an error.
        loadVote(true, true);

        DotClickReporter.report(EventIds.voteDetailShow);
    }

    /**
     * Runs after submitSelection completes; the reload rebinds the adapter, header and footer so
     * the updated vote is shown.
     */
    private void showSuccessAndReload() {
        showToastRes(R.string.vote_success);
        // A reload after submit keeps the list visible and does not close the screen on failure.
        loadVote(false, false);
    }

    /**
     * Deletes on the server through deleteVoteRemote, passing whether the current user owns the
     * vote, and shows a loading message until the call ends.
     */
    private void deleteVote() {
        if (vote == null) {
            return;
        }
        showLoadingMessage(getString(R.string.vote_being_processed));
        voteApi.deleteVoteRemote(vote.isSelf(), vote.voteId)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        showToastRes(R.string.vote_delete_success);
                        // The change event is built from vote.voteId and posted before finish,
                        // while vote is still set.
                        postVoteChangedEvent();
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoadingDialog();
                        // On failure the screen stays open with the same vote.
                        showToastRes(R.string.vote_delete_fail);
                    }
                });
    }

    /**
     * Requests an export file for voteId and, on the emitted VoteFileVo, opens
     * DownloadFileActivity with its URL, name and size.
     */
    private void exportVote() {
        showLoadingDialog();
        voteApi.exportVoteFile(voteId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new io.reactivex.observers.DisposableObserver<VoteFileVo>() {
                    @Override
                    public void onNext(VoteFileVo vo) {
                        dismissLoadingDialog();
                        long fileSize=(long) vo.getExcelSize();
                        DownloadFileActivity.startFromUrlForced(ActVoteDetail.this,vo.getExcelUrl(),vo.getExcelName(),fileSize,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                            // ErrorMessages.handleVoteError passes a code and a message to the
                            // callback; only the message is shown here.
                            ErrorMessages.handleVoteError(e, (errorCode, errorMessage) -> {
                                showToastText(errorMessage);
                            });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the keys of selectedOptions into a new list for submitSelection, and the values are
     * not sent. The order follows HashMap iteration, not the order in which options were picked,
     * and an empty map gives an empty list.
     */
    private ArrayList<Integer> getSelectedOptionIds() {
        ArrayList<Integer> ret = new ArrayList<>();
        for (Integer id : selectedOptions.keySet()) {
            ret.add(id);
        }
        return ret;
    }

    /**
     * updateList hides the list during the request and shows it again on success, so old rows are
     * never seen beside new data. finishOnError schedules VoteResultRunnable 1000 ms after a
     * failure, which passes the error code back to the caller and closes the screen.
     */
    private void loadVote(final boolean updateList, final boolean finishOnError) {
        if (updateList) {
            vote_lsit.setVisibility(View.GONE);
        }
        showLoadingMessage(getString(R.string.vote_being_processed));
        voteApi.getVoteDetail(voteId).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new io.reactivex.observers.DisposableObserver<VoteVo>() {
                    @Override
                    public void onNext(VoteVo vo) {
                        // vote is replaced before the views are bound, so menu actions and the
                        // submit check work on the same data that is on screen.
                        vote = vo;

                        adapter.setVoteVo(vo);
                        headerView.setData(vo);
                        // A new VoteSubmitListener is bound on every load, and it captures this
                        // result's voteId for submission.
                        footerView.bindData(vo, new VoteSubmitListener(vo.getVoteId()));

                        dismissLoadingDialog();

                        // The menu button is made visible only after vote has been set, since
                        // showMoreMenu reads fields of vote.
                        btnRight.setVisibility(View.VISIBLE);
                        if (updateList) {
                            vote_lsit.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                            // Dismissing the dialog, the toast and the delayed close all run
                            // inside the callback that handleVoteError invokes with the error code
                            // and message.
                            ErrorMessages.handleVoteError(e, (errorCode, errorMessage) -> {
                                dismissLoadingDialog();
                                showToastText(errorMessage);
                                if (finishOnError) {
                                    // The Handler created here posts to the looper of the current
                                    // thread; the runnable receives the error code taken from the
                                    // callback.
                                    new Handler().postDelayed(new VoteResultRunnable(ActVoteDetail.this, errorCode), 1000);
                                }
                            });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the new deadline in milliseconds for voteId. Unlike the other requests in this class,
     * the subscription is added to disposables.
     */
    private void changeVoteTime(long time) {
        showLoadingDialog();
        disposables.add(
                voteApi.modifyDeadline(voteId, time)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        // On success the vote reloads in place, without hiding the list and
                        // without closing on error. An EventVote with its default fields is then
                        // posted.
                        loadVote(false, false);
                        EventBus.getDefault().post(new EventVote());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                            ErrorMessages.handleVoteError(e, (errorCode, errorMessage) -> {
                                showToastText(errorMessage);
                            });
                    }
                }));
    }

    /**
     * The adapter's map is kept by reference, not copied. Submit is enabled when the count reaches
     * minSelectCount and the status is not 2. For example, with minSelectCount 2, one selection
     * disables submit and two enable it.
     */
    @Override
    public void onSelectionChanged(Map<Integer, String> selectedOptionIds) {
        this.selectedOptions = selectedOptionIds;
        if (selectedOptionIds.size() >= vote.minSelectCount
                && vote.voteStatus != 2) {
            footerView.setCanClick(true);
        } else {
            footerView.setCanClick(false);
        }
    }

    /**
     * Shows the limit reported by the adapter, formatted into vote_options_max_size.
     */
    @Override
    public void onMaxSelectionReached(int maxSelectionCount) {
        showToastText(getString(R.string.vote_options_max_size, maxSelectionCount));
    }

    /**
     * Opens the image viewer over all of the adapter's options, starting at the clicked position.
     */
    @Override
    public void onOptionClicked(int position, VoteOption option) {
        ShowImageActivity.launchVoteOptions(this, adapter.getOptions(), position);
    }

    /**
     * Bound to the right-hand title button; the clicked view is passed on as the popup's anchor.
     */
    @OnClick(R.id.btnRight)
    void showWindow(View view) {
        showMoreMenu(view);
    }

    /**
     * Prepares the loaded vote as a template for ActCreateNewVote. The begin time is set to -1 and
     * SMS is turned off on this screen's own vote object, so those changes stay in vote until the
     * next load replaces it.
     */
    private void copyVote() {
        if (vote == null) {
            return;
        }
        vote.setBeginTime(-1);
        vote.setIfSendSms(false);

        // Org votes open the editor right away; other votes first fetch their users and set them
        // as attenders on the copy.
        if (vote.isOrgVote) {
            ActCreateNewVote.startForEdit(this, vote);
        } else {
            showLoadingDialog();
            voteApi.getVoteUsers(voteId, -1).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.observers.DisposableObserver<List<VoteUser>>() {
                        @Override
                        public void onError(Throwable e) {
                                // On failure the error is shown and the editor still opens,
                                // without the attenders being set.
                                ErrorMessages.handleVoteError(e, (errorCode, errorMessage) -> {
                                    dismissLoadingDialog();
                                    showToastText(errorMessage);
                                    ActCreateNewVote.startForEdit(ActVoteDetail.this, vote);
                                });
                        }

                        @Override
                        public void onNext(List<VoteUser> voteUsers) {
                            dismissLoadingDialog();
                            // The users are copied into a new ArrayList before being set on the
                            // vote.
                            vote.setAttenders(new ArrayList<>(voteUsers));
                            ActCreateNewVote.startForEdit(ActVoteDetail.this, vote);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * The picker returns a string in yyyy-MM-dd HH:mm format, which is parsed to milliseconds. A
     * time earlier than now is rejected with a toast, and no request is sent. The picker starts at
     * the current time, which is set after show().
     */
    private void showTimePicker() {
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(this,
                "yyyy-MM-dd HH:mm",
                dateStr -> {
                    long selectTime = DateUtils.parseTime(dateStr);
                    if (selectTime < System.currentTimeMillis()) {
                        ToastUtils.showResToast(this, R.string.time_outdate);
                        return;
                    }
                    changeVoteTime(selectTime);
                });
        dateTimePickerDialog.show();
        dateTimePickerDialog.setTime(System.currentTimeMillis());
    }

    /**
     * Posts an EventVote of type 4 that carries this vote's id. It is used after a delete and
     * after a submit rejected with code 601.
     */
    private void postVoteChangedEvent() {
        EventVote e = new EventVote();
        e.type = 4;
        e.voteId = vote.voteId;
        EventBus.getDefault().post(e);
    }

    /**
     * Captures the id at bind time and submits with it, while the expiry check reads endTime from
     * whichever vote is current.
     */
    class VoteSubmitListener implements View.OnClickListener {
        private long voteId;

        public VoteSubmitListener(long voteId) {
            this.voteId = voteId;
        }

        @Override
        public void onClick(View v) {
            DotClickReporter.report(EventIds.voteDetailSubmitClick);

            // The end time is checked against the device clock first. If it has passed, the vote
            // is reloaded instead of submitting, and the screen closes if that load fails.
            if (System.currentTimeMillis() > vote.endTime) {
                ToastUtils.showResToast(ActVoteDetail.this, R.string.vote_time_outdate);
                loadVote(false, true);
            } else {
                // The selected option ids are sent as a list, and no loading dialog is shown
                // during the request.
                voteApi.submitSelection(voteId, getSelectedOptionIds())
                        .compose(RxSchedulers.applyIoCompletable())
                        .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                showSuccessAndReload();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // The throwable's message is shown for any failure. Only an
                                // AceException also picks a next step from its code, so other
                                // failures leave the screen as it is.
                                showToastText(throwable.getMessage());
                                if (throwable instanceof AceException) {
                                    int errorCode = ((AceException) throwable).getCode();
                                    switch (errorCode) {
                                        // Code 601 posts the type 4 change event and closes the
                                        // screen. Code 603 reloads in place and posts an EventVote
                                        // of type 3 without an id. Any other code only reloads.
                                        case 601:
                                            postVoteChangedEvent();
                                            finish();
                                            break;
                                        case 603:
                                            loadVote(false, false);
                                            EventVote eventVote = new EventVote();
                                            eventVote.type = 3;
                                            EventBus.getDefault().post(eventVote);
                                            break;
                                        default:
                                            loadVote(false, false);
                                            break;
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Shares through the ShareApi service registered under "app", passing the subject, an empty
     * second text, the type "vote" and the vote id in params.
     */
    private void shareToCircle() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", vote.voteId);

        Router.getService(ShareApi.class, "app").shareWithNative(this, vote.getSubject(), "", "vote", params);
    }

    /**
     * Confirming calls deleteVote, and cancelling only closes the dialog, since no cancel listener
     * is set. The title is empty and the fixed message text is used as the description.
     */
    private void showDeleteConfirm() {
        CommonDialog confirmDeleteDialog = new CommonDialog(this);
        confirmDeleteDialog.setConfirmListener(() -> deleteVote());
        confirmDeleteDialog.setTitleAndDesc("", "确定删除当前投票吗？删除后将无法查看当前投票");
        confirmDeleteDialog.setCancelText(getString(R.string.cancel));
        confirmDeleteDialog.setCancelListener(null);
        confirmDeleteDialog.setConfirmText(getString(R.string.confirm));
        confirmDeleteDialog.show();
    }

    /**
     * Builds the menu from vote's state and the signed-in user. Status 2 offers only copy and
     * delete. Otherwise share, share to circle and copy are listed, then delete last. The owner
     * also gets export, plus change time while now is before endTime, or extend time after endTime
     * when attenderCounts exceeds voterCounts. For example, an owner's vote past its end with 10
     * attenders and 7 voters shows extend time.
     */
    private void showMoreMenu(View target) {

        final List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();
        if (vote.voteStatus == 2) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_copy)));
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_delete)));
        } else {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_share)));
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_share_circle)));
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_copy)));
            long curT = System.currentTimeMillis();
            if (null != vote && vote.getUserId().equals(
                    AccountManager.getInstance().getUid())) {
                if (curT < vote.endTime)
                    items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_change_time)));
                else if (vote.attenderCounts > vote.voterCounts)
                    items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_extend_time)));
            }
            if(null!=vote&&vote.getUserId().equals(AccountManager.getInstance().getUid()))
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_export)));
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.vote_delete)));
        }


        final TopRightPopupMenu menu = new TopRightPopupMenu(this, items);
        menu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                menu.dismiss();
                // Each row carries its position as its tag. The row's label is looked up and
                // compared with the same string resources, so actions are chosen by label text,
                // not by index.
                int position = (int) v.getTag();
                String tag = items.get(position).content;
                if (tag.equals(getString(R.string.vote_share))) {
                    DotClickReporter.report(EventIds.voteDetailShareClick);
                    share();
                } else if (tag.equals(getString(R.string.vote_share_circle))) {
                    DotClickReporter.report(EventIds.voteDetailShareClick);
                    shareToCircle();
                } else if (tag.equals(getString(R.string.vote_copy))) {
                    DotClickReporter.report(EventIds.voteDetailCopyClick);
                    DotClickReporter.report(UsageEvents.voteDetailsCopyClick);
                    copyVote();
                } else if(tag.equals(getString(R.string.vote_export))){
                    DotClickReporter.report(EventIds.voteDetailExportClick);
                    DotClickReporter.report(UsageEvents.voteDetailsDeriveClick);
                    exportVote();
                } else if (tag.equals(getString(R.string.vote_delete))) {
                    DotClickReporter.report(EventIds.voteDetailDeleteClick);
                    DotClickReporter.report(UsageEvents.voteDetailsDeleteClick);
                    showDeleteConfirm();
                } else if (tag.equals(getString(R.string.vote_change_time))) {
                    // The end time is checked again at click time, since it may have passed after
                    // the menu was built.
                    if (System.currentTimeMillis() > vote.endTime) {
                        showToastText("投票已结束");
                    } else {
                        showTimePicker();
                    }
                } else if (tag.equals(getString(R.string.vote_extend_time))) {
                    // Extend time skips the end check because it is only offered once endTime has
                    // passed.
                    showTimePicker();
                }
            }
        });
        menu.showAlignedEnd(target, this);

    }

    /**
     * Starts the screen with the voteId extra that onCreate reads back, where -1 is the default.
     */
    public static void launch(Context context, long voteId) {
        Intent intent = new Intent(context, ActVoteDetail.class);
        intent.putExtra("voteId", voteId);
        context.startActivity(intent);
    }

    //分享到聊天
    private void share() {
        // Builds a chat forward message of type 6 with the subject as its content. Its vote card
        // holds the id as a string, the end time as both a raw timestamp and formatted text, and
        // the creator's name. SelectChatActivity then handles choosing the chat.
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setContent(vote.getSubject());
        forwardMessageVo.setType(6);

        ImVoteVo votemsgVo = new ImVoteVo();
        votemsgVo.setVoteId(vote.voteId + "");
        votemsgVo.setTimestamp(vote.endTime);
        votemsgVo.setTime(DateUtils.formatDateAndTime(vote.endTime));
        votemsgVo.setSendName(vote.userName);
        forwardMessageVo.setVote(votemsgVo);

        SelectChatActivity.startWithMessageAndSend(this, forwardMessageVo, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. Request 1000 switches to the returned vote's id and does a
        // full load. Request 10002 reloads in place and closes the screen if that load fails.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1000) {
            if (data != null && data.hasExtra("mvote")) {
                // The extra is read through IntentWrapper and cast to VoteVo. A null value leaves
                // voteId unchanged, and nothing reloads.
                VoteVo mvote = (VoteVo) IntentWrapper.getExtra(data, "mvote");
                if (mvote != null) {
                    voteId = mvote.getVoteId();
                    loadVote(true, true);
                }
            }
        } else if (requestCode == 10002) {
            loadVote(false, true);
        }
    }
}
