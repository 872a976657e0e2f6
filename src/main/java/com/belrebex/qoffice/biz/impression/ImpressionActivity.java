/*
 * Shows the labels of one user in one org as a toggleable LabelView and sends each toggle to the
 * server at once. start puts the org id and user id in the intent and opens this screen for a
 * result. onCreate reads them back, binds the list and calls loadLabels, which fills the labels
 * list shared with the adapter. Each toggle is recorded in selectedLabels or deselectedLabels
 * before updateLabel sends it. finish returns RESULT_OK when either set holds anything, so the
 * caller can tell that something changed.
 */
package com.belrebex.qoffice.biz.impression;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.impression.label.LabelRemoteSource;
import com.belrebex.qoffice.biz.impression.model.LabelVo;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description: 印象详情
 */
public class ImpressionActivity extends SwipeBackActivity {

    @BindView(R.id.impression_list)
    LabelView impressionList;

    /**
     * The adapter built in bindLabels holds this same list object, so loadLabels clears and
     * refills it in place; assigning a new list here would leave the adapter drawing the old one.
     */
    private List<LabelVo> labels = new ArrayList<>();
    private long orgId;
    private String targetUid;
    private LabelRemoteSource labelApi;
    /**
     * A label sits in at most one of these two sets: toggling it on moves it into selectedLabels,
     * toggling it off moves it into deselectedLabels. Membership uses LabelVo's equals and
     * hashCode.
     */
    private Set<LabelVo> selectedLabels = new HashSet<>();
    private Set<LabelVo> deselectedLabels = new HashSet<>();

    @Override
    public void finish() {
        // Any toggle counts, even one that is undone: on then off leaves the label in
        // deselectedLabels. The sets are not touched when a server update fails, so a failed
        // toggle also yields RESULT_OK.
        if (CollectionUtils.isNotEmptyCollection(selectedLabels) ||CollectionUtils.isNotEmptyCollection(deselectedLabels)) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Activity ctx, long orgId, String uid) {
        Intent intent = new Intent(ctx, ImpressionActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("targetUid", uid);
        // The calling Activity receives request code 1000, together with the result set in finish,
        // in its onActivityResult.
        ctx.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impression);
        ButterKnife.bind(this);
        initBackButton();
        orgId = getIntent().getLongExtra("orgId", 0);
        targetUid = getIntent().getStringExtra("targetUid");
        // Missing extras give orgId 0 or a null uid, and either one closes the screen before any
        // label request is made.
        if (orgId <= 0 || TextUtils.isEmpty(targetUid)) {
            finish();
            return;
        }

        labelApi = LabelRemoteSource.sharedInstance();
        // Arguments are no add item, no counts and toggling on. LabelView calls onToggle before it
        // flips myselfSet, so set is the state the label is about to take.
        impressionList.bindLabels(this, orgId, targetUid, false, false, true, labels, new LabelView.LabelListener() {
            @Override
            public void onToggle(long aOrgId, boolean set, LabelVo vo) {
                if (set) {
                    selectedLabels.add(vo);
                    deselectedLabels.remove(vo);
                } else {
                    selectedLabels.remove(vo);
                    deselectedLabels.add(vo);
                }
                // set is passed on so that updateLabel can put the label back to !set if the
                // request fails.
                updateLabel(set, vo);
            }

            @Override
            public void onAdd(long aOrgId, String aUid) {

            }
        });
        loadLabels();
    }


    private void loadLabels() {
        DisposableObserver<List<LabelVo>> observer = new DisposableObserver<List<LabelVo>>() {
            @Override
            public void onError(Throwable e) {
                impressionList.setVisibility(View.GONE);
                ErrorHandler.dispatchError(e, (code, msg) -> {
                    showToastText(msg);
                });
            }

            @Override
            public void onNext(List<LabelVo> value) {
                impressionList.setVisibility(View.VISIBLE);
                // A null or empty response leaves the list empty, but the view stays visible with
                // no chips.
                labels.clear();
                if (CollectionUtils.isNotEmptyCollection(value)) {
                    labels.addAll(value);
                }
                impressionList.refreshItems();
            }

            @Override
            public void onComplete() {
            }
        };
        // Work runs on an IO thread and results arrive on the main thread; the observer is kept in
        // disposables with the activity's other subscriptions.
        labelApi.loadUserAllLabels(orgId, targetUid)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(observer);
        disposables.add(observer);
    }


    private void updateLabel(boolean set, LabelVo vo) {
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
            }

            // The label shows again as it was, and the screen says why the change failed.
            @Override
            public void onError(Throwable e) {
                // set was the new value sent to the server, so its negation is the value the label
                // had before the tap.
                vo.myselfSet = !set;
                impressionList.refreshItems();
                ErrorHandler.dispatchError(e, (code, msg) -> {
                    showToastText(msg);
                });
            }
        };
        // set decides whether vo is added to or removed from targetUid's labels in this org.
        labelApi.addUserLabel(set, orgId, targetUid, vo)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(observer);
        disposables.add(observer);
    }
}
