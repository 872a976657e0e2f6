/*
 * Shows the current organization's announcements, lets permitted users open the composer, marks an
 * item read when it is tapped, and deletes an item from a long-press dialog. onCreate binds the
 * views, builds the RecyclerView whose adapter shares announceList with this activity, and then
 * starts the first load. An adapter data observer calls updateEmptyView after whole-list changes
 * and removals, which keeps the list and the empty state in step. The list is also refetched when
 * an EventUpdateWorkManager event arrives through EventBus, which is registered in onCreate and
 * unregistered in onDestroy. Each network subscription is added to the inherited disposables.
 */
package com.belrebex.qoffice.biz.announcement;

import com.belrebex.base.analytics.event.EventIds;

import io.reactivex.observers.DisposableObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.eventbus.EventUpdateWorkManager;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.announcement.adapter.AnnounceAdapter;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;


import java.util.ArrayList;
import java.util.List;

/**
 * @title 公告提醒
 */
public class AnnouncementActivity extends SwipeBackActivity {

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.empty_view)
    StandardEmptyView mEmptyview;
    @BindView(R.id.next_step)
    View mNextView;
    /**
     * The adapter holds this same list, so any change here must be followed by a notify call on
     * the adapter; that call also triggers updateEmptyView.
     */
    private List<OrgAnnouEntity> announceList = new ArrayList<>();
    private AnnounceAdapter adapter;

    /**
     * A null or empty list shows the empty view. Users who pass the same hasMenuPermission(11L,
     * current org) check that reveals the publish button get a prompt to create an announcement;
     * everyone else gets a plain "no announcements" message.
     */
    private void updateEmptyView() {
        if (announceList == null || announceList.size() == 0) {
            if (AccountManager.getInstance().hasMenuPermission(11L, AccountManager.getInstance().getCurrentOrgId())) {
                mEmptyview.setImageRes(R.drawable.empty_gonggao_1);
                mEmptyview.setTitle("公告全员必达");
                mEmptyview.setSubTitle("点击右上角\"发公告\"，即可创建");
            } else {
                mEmptyview.setImageRes(R.drawable.empty_gonggao_2);
                mEmptyview.setTitle("暂无公告");
                mEmptyview.setSubTitle("公告会第一时间通知");
            }
            mEmptyview.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        } else {
            mEmptyview.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
        }
    }

    private void initList() {
        // The publish button is only ever made visible here; without the permission it keeps the
        // visibility set in the layout.
        if (AccountManager.getInstance().hasMenuPermission(11L, AccountManager.getInstance().getCurrentOrgId())) {
            mNextView.setVisibility(View.VISIBLE);
        }

        // The listener is set either way, and clicks reach the next_step case in onClick.
        mNextView.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        // Passing this as the click listener sends item taps to onClick's item_root case. The
        // long-click listener handles deletion.
        adapter = new AnnounceAdapter(this, announceList, this, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The row's tag carries its entity. A null tag shows nothing, but the long press
                // is still consumed by returning true.
                final OrgAnnouEntity announce = (OrgAnnouEntity) v.getTag();
                if (announce != null) {
                    // The dialog has a single "delete" entry, so a click at any position triggers
                    // the delete request.
                    String[] itemStrArr = new String[1];
                    itemStrArr[0] = getString(R.string.delete);
                    final ListDialog dialog = new ListDialog(AnnouncementActivity.this, itemStrArr);
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            showLoadingDialog();
                            dialog.dismiss();
                            // The delete runs on the IO scheduler and reports on the main thread.
                            // The subscription goes into disposables so it can be disposed with
                            // the activity.
                            disposables.add(AppDataManager.getInstance().getAnnouncementSource().deleteAnnounce(AccountManager.getInstance().getCurrentOrgId(), announce.getAnnouId()).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<Object>() {

                                @Override
                                public void onError(Throwable t) {
                                    dismissLoadingDialog();
                                    ErrorHandler.dispatchError(t, (code, error) -> {
                                        ToastUtils.showTextToast(AnnouncementActivity.this, error);
                                    });
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onNext(Object aBoolean) {
                                    dismissLoadingDialog();
                                    // The entity is looked up again instead of using a remembered
                                    // position, because a reload may have replaced the list while
                                    // the request ran; if it is gone, indexOf gives -1 and nothing
                                    // is removed.
                                    int index = announceList.indexOf(announce);
                                    if (index >= 0 && index < announceList.size()) {
                                        announceList.remove(index);
                                        // notifyItemRemoved reaches onItemRangeRemoved in the
                                        // observer below, so deleting the last remaining item
                                        // switches to the empty view.
                                        adapter.notifyItemRemoved(index);
                                    }
                                }
                            }));
                        }
                    });
                    dialog.show();
                }
                return true;
            }
        });
        mList.setAdapter(adapter);
        // Only whole-list changes and removals refresh the empty state; notifyItemChanged from
        // onClick does not.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateEmptyView();
            }
        });
        mList.setLayoutManager(manager);
        // The divider height is 8dp, converted to pixels for this screen's density.
        mList.addItemDecoration(new ColorDividerDecoration(this, 0, 1,
                getResources().getColor(R.color.c_gray2), CommonUtils.dipToPx(this, 8.0F)));

    }

    /**
     * Shows a loading dialog for the first fetch; both callbacks that receive data or an error
     * dismiss it.
     */
    private void loadAnnounces() {
        showLoadingDialog();
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        disposables.add(AppDataManager.getInstance().getAnnouncementSource().loadAnnounceList(orgId)
                .subscribeWith(new DisposableObserver<List<OrgAnnouEntity>>() {

                    @Override
                    public void onError(Throwable t) {
                        dismissLoadingDialog();
                        // On failure the existing list is kept, but notifying still runs
                        // updateEmptyView, so a failed first load shows the empty state.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<OrgAnnouEntity> announceVos) {
                        dismissLoadingDialog();
                        announceList.clear();
                        // The list is cleared first, so an empty result leaves it empty and the
                        // observer then shows the empty view.
                        if (announceVos.size() > 0) {
                            announceList.addAll(announceVos);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Registration is needed before onEventMainThread can receive refresh events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initBackButton();
        initList();
        loadAnnounces();
        DotClickReporter.report(EventIds.announcementEnter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Unlike
     * loadAnnounces, it uses fetchAnnounceList, shows no loading dialog and ignores errors, so on
     * failure the current list stays on screen.
     */
    public void onEventMainThread(EventUpdateWorkManager e) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        disposables.add(AppDataManager.getInstance().getAnnouncementSource().fetchAnnounceList(orgId).compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<OrgAnnouEntity>>() {

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<OrgAnnouEntity> announceVos) {
                        announceList.clear();
                        if (announceVos.size() > 0) {
                            announceList.addAll(announceVos);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The row's tag holds the tapped entity, which is set by the adapter this activity
            // passed itself to.
            case R.id.item_root:
                DotClickReporter.report(EventIds.announcementItemClick);
                DotClickReporter.report(UsageEvents.bulletinReadsituationClick);
                OrgAnnouEntity item = (OrgAnnouEntity) v.getTag();

                // The action is opened only when it is non-empty, with "&callback=notifyworkanno"
                // appended directly to it.
                if (!TextUtils.isEmpty(item.getAction()))
                    CommonRedirectActivity.start2(this, item.getAction() + "&callback=notifyworkanno");
                // For an unread item the rebind is requested first, but it happens on a later
                // layout pass, so the row is drawn with readType already set to true. The change
                // is then saved through the announcement DAO.
                if (!item.getReadType()) {
                    int position = announceList.indexOf(item);
                    if (position >= 0) {
                        adapter.notifyItemChanged(position);
                    }
                    item.setReadType(true);
                    ServiceLocator.getInstance().getAnnounceDao().saveAnnouncement(item);
                }
                break;

            case R.id.next_step:
                DotClickReporter.report(EventIds.announcementPublishClick);
                DotClickReporter.report(UsageEvents.noticeSendClick);
                // Opens the composer with request code 111; onActivityResult only delegates to
                // super, so that result is not handled in this class.
                WriteAnnounceActivity.startForResult(this, 111);
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AnnouncementActivity.class);
        context.startActivity(intent);
    }

}
