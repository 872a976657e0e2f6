/*
 * Lists the users of one organization, optionally narrowed to departments passed in the intent,
 * with a letter sidebar for jumping between sections and an action that sends an activation SMS to
 * everyone. onCreate reads orgId and calls setupViews, which builds the adapter and letter indexer
 * over the shared users list and starts loadDeptUsers. When the load succeeds, the indexer is
 * rebuilt on a background thread and the list is then refilled on the UI thread. The bulk action
 * goes through a confirm dialog to sendActivateRequest. A successful send stores the time under
 * "invite_all_" plus orgId, and that stored time keeps the action disabled for the rest of the
 * day.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.UserContactIndexer;
import com.belrebex.qoffice.biz.contacts.adapter.ContactInviteAdapter;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends SwipeBackActivity {

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.letter)
    LetterView mLetterView;
    @BindView(R.id.action_all)
    View mActiveAll;
    @BindView(R.id.action_all_desc)
    View mActiveAllDesc;
    @BindView(R.id.no_record_emptyview)
    View mEmptyView;

    /**
     * Created in setupViews; the letter listener checks it before jumping.
     */
    private ContactInviteAdapter adapter;
    private long orgId;
    private UserContactIndexer letterIndexer;
    /**
     * Pending SMS request, disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * The list that both the adapter and the letter indexer were built on; it is refilled in place
     * and never replaced.
     */
    private List<UserVo> users = new ArrayList<>();

    private void setupViews() {
        // Uses the same preference key that a successful send writes, so one send per organization
        // per day disables the button on later visits too.
        if (CommonUtils.isSameDay(PrefsHelper.getInstance().getLong("invite_all_" + orgId))) {
            mActiveAll.setEnabled(false);
        }

        mListView.setEmptyView(mEmptyView);
        letterIndexer = new UserContactIndexer(users);
        adapter = new ContactInviteAdapter(this, users, letterIndexer);
        mListView.setAdapter(adapter);

        mLetterView.setLetterIndex(letterIndexer);
        mLetterView.bindListView(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                if (adapter != null) {
                    // Maps the touched letter to its section and then to that section's first row;
                    // a negative result means the letter has no users, and the touch is ignored.
                    int sectionIndex = letterIndexer.getSectionForItem(s);
                    if (sectionIndex >= 0) {
                        int position = letterIndexer.getPositionForSection(sectionIndex);
                        if (position >= 0) {
                            // The header count is added because ListView positions include
                            // headers, e.g. with one header a section starting at row 4 selects
                            // position 5.
                            mListView.setSelection(position + mListView.getHeaderViewsCount());
                        }
                    }
                }

            }
        });

        // The group id is set before loading so the adapter has it when the rows first appear.
        adapter.setGroupId(orgId);
        loadDeptUsers();
    }

    private void loadDeptUsers() {
        showLoadingDialog();
        // Null when the screen was opened with start(), and passed on as is.
        long[] deptIds = getIntent().getLongArrayExtra("deptIds");
        AppDataManager.getInstance()
                .getContactsDataSource()
                .loadUsersAsync(orgId, deptIds, new DataCallback2<List<UserVo>>(InviteActivity.this) {
                    @Override
                    public void onDataSuccess(final List<UserVo> users) {
                        // build the letter index off the main thread, then refresh the list on it
                        BackgroundExecutor.execute(new Runnable() {

                            @Override
                            public void run() {
                                // The index is rebuilt before the UI-thread refill, so section
                                // lookups match the new rows by the time notifyDataSetChanged
                                // runs.
                                letterIndexer.updateIndexer(users);
                                ThreadUtils.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        hideProgressDialog();
                                        // Clear and addAll rather than assigning a new list,
                                        // because the adapter and indexer hold this list object.
                                        InviteActivity.this.users.clear();
                                        if (users != null && users.size() > 0) {
                                            InviteActivity.this.users.addAll(users);
                                        }
                                        // The bulk action and its description are shown only while
                                        // there is at least one user.
                                        if (InviteActivity.this.users.size() > 0) {
                                            mActiveAll.setVisibility(View.VISIBLE);
                                            mActiveAllDesc.setVisibility(View.VISIBLE);
                                        } else {
                                            mActiveAll.setVisibility(View.GONE);
                                            mActiveAllDesc.setVisibility(View.GONE);
                                        }
                                        mLetterView.invalidate();
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });

                    }
                });
    }

    private void sendActivateRequest() {
        showLoadingDialog();
        // Disabled before the request so the action can't be sent twice; only onError enables it
        // again.
        mActiveAll.setEnabled(false);
        io.reactivex.Completable completable = ContactsRemoteRepository.getInstance().sendActiveSmsByOrgId2(orgId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideProgressDialog();
                ToastUtils.showResToast(InviteActivity.this, R.string.active_all_success);
                // Recording the send time is what keeps the action disabled on later visits the
                // same day.
                PrefsHelper.getInstance().putLong2("invite_all_" + orgId, System.currentTimeMillis());
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ToastUtils.showTextToast(InviteActivity.this, ErrorMessage.getErrorMessage(InviteActivity.this, (Exception) e));
                mActiveAll.setEnabled(true);
            }
        };
        completable.subscribe(observer);
        // Kept so onDestroy can cancel the request and stop callbacks reaching a destroyed screen.
        disposable = (io.reactivex.disposables.Disposable) observer;
    }

    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    /**
     * Adds department ids, which loadDeptUsers passes to the contacts source to narrow the list.
     */
    public static void startWithDepts(Context context, long orgId, long[] deptIds) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptIds", deptIds);
        context.startActivity(intent);
    }


    @OnClick(R.id.action_all)
    void activeAll() {
        // Nothing is sent unless the user confirms the dialog.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                sendActivateRequest();
            }
        });
        dialog.setConfirmText(getString(R.string.send));
        dialog.setTitleAndDesc(getString(R.string.contacts_admin_activate_msm), getString(R.string.contacts_admin_activate_msm_desc));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing orgId reads as 0, and the screen closes before any layout or loading happens.
        orgId = getIntent().getLongExtra("orgId", 0);
        if (orgId == 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        initBackButton();

        setupViews();

    }

    @Override
    protected void onDestroy() {
        // Disposes the SMS request; RxUtils.disposeQuietly is called even when no request was ever
        // sent and the field is null.
        RxUtils.disposeQuietly(disposable);
        super.onDestroy();
    }
}
