/*
 * Shows an organization's users in pages loaded by UserListPresenter, with the same
 * send-activation-SMS-to-all action as the department screen. setupViews asks for the first page,
 * and each showUsers call appends one page to the users list. A page of 50 or more adds a
 * load-more footer and a scroll listener that asks for the next page once the list rests at its
 * end. hasMore makes sure each full page triggers at most one further request. A successful send
 * stores the time under "invite_all_" plus orgId, which keeps the action disabled for the rest of
 * that day.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.contacts.adapter.InviteAllAdapter;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.userlist.UserListPresenter;
import com.belrebex.qoffice.biz.contacts.userlist.UserListView;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class InviteAllActivity extends SwipeBackActivity<UserListPresenter> implements UserListView {

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.action_all)
    View mActiveAll;
    @BindView(R.id.action_all_desc)
    View mActiveAllDesc;
    @BindView(R.id.no_record_emptyview)
    View mEmptyView;
    /**
     * Created when the first full page arrives and then reused; removeFooter detaches it but keeps
     * the reference.
     */
    View footerView;
    private InviteAllAdapter adapter;
    private long orgId;
    /**
     * Set when a full page arrives and cleared as soon as the next page is requested, so further
     * idle scroll events don't request it again.
     */
    private boolean hasMore = false;

    /**
     * Collects every page in load order; showUsers only appends to it.
     */
    private List<UserVo> users = new ArrayList<>();

    private void setupViews() {
        if (CommonUtils.isSameDay(PrefsHelper.getInstance().getLong("invite_all_" + orgId))) {
            mActiveAll.setEnabled(false);
        }

        mListView.setEmptyView(mEmptyView);
        adapter = new InviteAllAdapter(this, users);
        mListView.setAdapter(adapter);

        adapter.setGroupId(orgId);
        // True for the first load; the scroll listener asks for later pages with false.
        getPresenter().loadUserPage(orgId,true);
    }


    private void removeFooter() {
        if (footerView != null) {
            mListView.removeFooterView(footerView);
        }
    }

    private void sendActivateRequest() {
        showLoadingDialog();
        mActiveAll.setEnabled(false);
        // The shared RxSchedulers transformer applies the threading to the send request.
        io.reactivex.Completable completable = ContactsRemoteRepository.getInstance().sendActiveSmsByOrgId2(orgId).compose(RxSchedulers.applyIoCompletable());
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideProgressDialog();
                ToastUtils.showResToast(InviteAllActivity.this, R.string.active_all_success);
                PrefsHelper.getInstance().putLong2("invite_all_" + orgId, System.currentTimeMillis());
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ToastUtils.showTextToast(InviteAllActivity.this, ErrorMessage.getErrorMessage(InviteAllActivity.this, (Exception) e));
                mActiveAll.setEnabled(true);
            }
        };
        completable.subscribe(observer);
        // Added to the disposables collection so the request is disposed along with it.
        disposables.add((io.reactivex.disposables.Disposable) observer);

    }

    public static void start(Context context) {
        // Opens the screen for the organization the account is currently in.
        startWithOrgId(context, AccountManager.getInstance().getCurrentOrgId());
    }

    public static void startWithOrgId(Context context, long orgId) {
        Intent intent = new Intent(context, InviteAllActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }


    @Override
    public UserListPresenter createPresenter() {
        return new UserListPresenter();
    }

    @OnClick(R.id.action_all)
    void activeAll() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setConfirmListener(() ->sendActivateRequest());
        dialog.setConfirmText(getString(R.string.send));
        dialog.setTitleAndDesc(getString(R.string.contacts_admin_activate_msm), getString(R.string.contacts_admin_activate_msm_desc));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing orgId reads as 0, and the screen closes before setupViews can start a load.
        orgId = getIntent().getLongExtra("orgId", 0);
        if (orgId == 0) {
            finish();
            return;
        }
        initBackButton();

        setupViews();

    }

    @Override
    public void showUsers(List<UserVo> userVoList) {
        // An empty or null page adds nothing, but the visibility and footer checks below still
        // run.
        if (!CollectionUtils.isEmptyCollection(userVoList)) {
            this.users.addAll(userVoList);
        }
        if (users.size() > 0) {
            mActiveAll.setVisibility(View.VISIBLE);
            mActiveAllDesc.setVisibility(View.VISIBLE);
        } else {
            mActiveAll.setVisibility(View.GONE);
            mActiveAllDesc.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // a page shorter than 50 means there is nothing more to load
        int size = userVoList == null ? 0 : userVoList.size();
        if (size < 50) {
            removeFooter();
            return;
        }
        hasMore = true;
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.listview_load_more, null, false);
            mListView.addFooterView(footerView);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // getCount includes the footer row, so the last visible position equals
                    // getCount() - 1 only when the footer itself is in view and the list has more
                    // than 19 rows.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1) && view.getCount() > 19 && scrollState == SCROLL_STATE_IDLE) {
                        if (hasMore) {
                            hasMore = false;
                            // The next page is requested only after at least one user has loaded;
                            // the footer is shown either way.
                            if (users.size() > 0) {
                                getPresenter().loadUserPage(orgId,false);
                            }
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_all;
    }
}
