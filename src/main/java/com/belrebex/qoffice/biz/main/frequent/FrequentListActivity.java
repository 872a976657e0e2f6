/*
 * Shows the account's frequent contacts and lets the user add, open or remove them. onCreate reads
 * the list from the frequent-users source, binds views, and only then calls initView, which builds
 * the adapter and the add-button handler from that list. Removal has two paths: the delete button
 * opens a search screen whose result comes back through onActivityResult into removeFrequentUsers,
 * and a long press offers a dialog that deletes one user through deleteFrequentUser. Redrawing the
 * list and the delete button's visibility after data changes is driven by onEventMainThread.
 */
package com.belrebex.qoffice.biz.main.frequent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.main.frequent.adapter.FrequentUserAdapter;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import com.annimon.stream.function.BiConsumer;
import app.avatar.ErrorMessages;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.List;

public class FrequentListActivity extends MBaseActivity implements FrequentUserAdapter.FrequentItemListener {
    /**
     * Read once in onCreate; the adapter, the add button and the delete button all work from it.
     */
    private List<FrequentUserVo> frequentUsers;
    private FrequentUserAdapter userAdapter;
    /**
     * Rebuilt on every long press, holding the user that was pressed.
     */
    private ListDialog userDialog;
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.del_btn)
    TextView delBtn;
    @BindView(R.id.list)
    RecyclerView recyclerList;
    @BindView(R.id.empty_view)
    View emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, FrequentListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows the delete button only while there are frequent users. delBtn is null before
     * ButterKnife.bind and after unbinding, and this method is also reached from the asynchronous
     * doFinally, hence the early return.
     */
    private void updateDelButton() {
        if (delBtn == null) {
            return;
        }
        if (CollectionUtils.isNotEmptyCollection(frequentUsers)) {
            delBtn.setVisibility(View.VISIBLE);
        } else {
            delBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the chosen uids to the frequent-users source on the IO scheduler, with progress shown on
     * subscribe. Nothing here changes frequentUsers or notifies the adapter; redrawing happens in
     * onEventMainThread.
     */
    private void removeFrequentUsers(ArrayList<String> selectList) {
        Completable completable = AppDataManager.getInstance().getFrequentUsersSource()
                .removeFrequentUsers(selectList)
                .compose(RxSchedulers.applyIoCompletable())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showProgressDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgressDialog();
                        updateDelButton();
                    }
                });
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // 频繁联系人错误
                ErrorMessages.handleFrequencyError(e,
                    new BiConsumer<Integer, String>() {
                        // Only the message string from the error handler is shown; the Integer
                        // argument is ignored.
                        @Override
                        public void accept(Integer integer, String s) {
                            showToastText(s);
                        }
                    }
                );
            }
        };

        completable.subscribe(observer);
        // The observer is kept in the inherited disposables collection alongside the activity's
        // other subscriptions.
        disposables.add(observer);
    }

    /**
     * Deletes one user by uid on the IO scheduler with no progress dialog. On success removeUser
     * drops the item from the adapter's data, but this method calls no notify and does not update
     * the delete button.
     */
    private void deleteFrequentUser(FrequentUserVo user) {
        Completable completable = AppDataManager.getInstance().getFrequentUsersSource()
            .deleteFrequentUser(user.uid)
            .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                userAdapter.removeUser(user);
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        completable.subscribe(observer);
        disposables.add(observer);
    }

    private void initView() {
        setDebouncedClick(addBtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preselects every current frequent user in the person picker, each as a UserVo
                // carrying only its uid parsed to a Long; two frequent users give a two-item list.
                ArrayList<UserVo> select = new ArrayList<>();
                if (frequentUsers.size() > 0) {
                    for (FrequentUserVo userVo : frequentUsers) {
                        UserVo vo = new UserVo();
                        vo.uid = Long.valueOf(userVo.uid);
                        select.add(vo);
                    }
                }
                SelectPersonActivity.launchWithList(FrequentListActivity.this, 4, 1, 50, 1, 19, select);
            }
        });
        // initView needs frequentUsers loaded and the views bound, which onCreate does first.
        userAdapter = new FrequentUserAdapter(this, frequentUsers, emptyView);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(userAdapter);
        updateDelButton();
    }

    @Override
    public void onItemClick(FrequentUserVo vo) {
        PersonDetailActivity.startWithPhone(this, vo.name, vo.uid, "", null);
    }

    @Override
    public void onItemLongClick(final FrequentUserVo user) {
        // Only the first entry of long_click_delete acts: it deletes the pressed user and
        // dismisses the dialog, while other entries leave the dialog open.
        userDialog = new ListDialog(this, getResources().getStringArray(R.array.long_click_delete),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i == 0) {
                            deleteFrequentUser(user);
                            userDialog.dismiss();
                        }
                    }
                });
        if (!userDialog.isShowing()) {
            userDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9999 is handled, which is the search screen opened by the delete
        // button. A missing or empty selectList does nothing. Otherwise the returned uids go to
        // removeFrequentUsers.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9999:
                    ArrayList<PinyinMemberAble> selectList = (ArrayList<PinyinMemberAble>) IntentWrapper.getExtra(data, "selectList");
                    if (CollectionUtils.isNotEmptyCollection(selectList)) {
                        ArrayList<String> longUids = new ArrayList<>();
                        for (PinyinMemberAble person : selectList) {
                            longUids.add(person.getUid());
                        }
                        removeFrequentUsers(longUids);
                    }
            }
        }
    }

    @OnClick({R.id.back, R.id.del_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.del_btn:
                // With no frequent users the search screen is not opened.
                if (CollectionUtils.isEmptyCollection(frequentUsers)) {
                    return;
                }
                // FrequentUserVo items are copied into a List<PinyinMemberAble>, the type the
                // search screen takes, with an empty second list; the result returns under request
                // code 9999.
                List<PinyinMemberAble> data = new ArrayList<>();
                data.addAll(frequentUsers);
                CommonSearchActivity.start(FrequentListActivity.this, data, new ArrayList<>(), 9999);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequent_list);
        // The list must be loaded before initView, and ButterKnife.bind must also run before it,
        // since initView uses the bound views.
        frequentUsers = AppDataManager.getInstance().getFrequentUsersSource().getFrequentUsers();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Redraws all rows and rechecks the delete button without reloading from the source.
     */
    public void onEventMainThread(EventFrequentRefresh event) {
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
        updateDelButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
