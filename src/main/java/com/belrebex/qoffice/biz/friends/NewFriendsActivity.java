/*
 * Lists friend requests and lets the user accept them, re-send a verification or delete them. On
 * each resume, refreshFriends calls loadFriendList and then loadFriendListAsync. Both results are
 * sorted by state, kept in cachedFriends and given to the adapter, and the async path also asks
 * for per-user org-display flags. Accepting and deleting edit cachedFriends in place and hand it
 * back to the adapter. On first open the screen can offer to match phone contacts, which needs
 * contacts permission and clears the first_match preference only after a successful upload.
 */
package com.belrebex.qoffice.biz.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ShortConstants;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.core.eventbus.EventFriendPush;
import com.belrebex.core.eventbus.EventFriendUpdate;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.adapter.FriendRequestAdapter;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.RunOnceHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's listener so that long clicks and add-button clicks on rows arrive here.
 */
public class NewFriendsActivity extends MBaseActivity implements FriendRequestAdapter.OnFriendActionListener {

    /**
     * Only the back view is handled, and clicking it closes the screen.
     */
    @Override
    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * The dialog is built once and reused, but inviteFriend is replaced on every call, so
     * confirming acts on the most recent friend passed in. Exceptions from starting the
     * verification are printed and swallowed.
     */
    public void showInviteDialog(FriendVo friend) {
        inviteFriend = friend;
        if (inviteDialog == null) {
            inviteDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    try {
                        startVerification(inviteFriend);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            textView.setText(getString(R.string.invite_friend_deadline));
            inviteDialog.setCustomView(textView);
        }
        inviteDialog.show();
    }

    /**
     * Builds a new single-item ListDialog on each call. The chosen item is matched by its label
     * text against the delete string. The outer position is what reaches deleteFriend; position1
     * is only the menu row.
     */
    public void showFriendMenu(final int position, final FriendVo friend) {
        final String[] menuItems = {getString(R.string.my_friend_del)};
        optionsDialog = new ListDialog(this, menuItems, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                String item = (String) parent.getAdapter().getItem(position1);
                if (item.equals(getString(R.string.my_friend_del))) {
                    DotClickReporter.report(EventIds.newfriendDeleteClick);
                    deleteFriend(position, friend.getUid());
                }
                optionsDialog.dismiss();
            }
        });
        optionsDialog.show();

    }

    /**
     * Deletes on the server first and changes the local list only on success; on failure a toast
     * is shown and the rows stay unchanged.
     */
    private void deleteFriend(final int position, final String uid) {
        friendRepo.deleteFriendRequest(uid, new DataCallback2<Void>(this) {
            @Override
            public void onDataSuccess(Void aVoid) {
                removeFriendLocal(uid);
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                showToastRes(R.string.my_friend_del_fail);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 10000 with an OK result, the rows are redrawn from the adapter's
        // current data without reloading.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            // 更新联系人信息
            friendAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @BindView(R.id.back)
    View back;
    @BindView(R.id.friend_list)
    RecyclerView friendList;

    @BindView(R.id.empty_view)
    View emptyView;

    private FriendRequestAdapter friendAdapter;
    private ListDialog optionsDialog;
    private CommonDialog inviteDialog;
    private FriendVo inviteFriend;
    /**
     * Set in onCreate before setupViews; onResume and onDestroy rely on it being present.
     */
    private FriendFacade friendRepo;
    /**
     * The last sorted list given to the adapter. updateFriendState and removeFriendLocal edit it
     * in place and submit it again.
     */
    private List<FriendVo> cachedFriends = new ArrayList<>();

    // 7 days
    private long inviteDeadlineMillis = 604800000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_request);
        ButterKnife.bind(this);

        // Must be assigned before setupViews and before onResume calls refreshFriends.
        friendRepo = AppDataManager.getInstance().getFriendsSource();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen marks the friend requests read and clears the unread count for "6".
        friendRepo.markRequestsRead();
        AppDataManager.getInstance().getImDataSource().clearUnreadCount("6");
        super.onDestroy();
    }

    /**
     * Handles EventFriendPush events on the main thread by reloading through loadFriendList only.
     */
    public void onEventMainThread(EventFriendPush eventCommon) {
        loadFriendList();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, for example after VerificationActivity closes, so
        // the list reflects changes made elsewhere.
        super.onResume();
        try {
            refreshFriends();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(final int position, final FriendVo friend) {
        showFriendMenu(position, friend);
    }

    /**
     * A state of ZERO starts acceptance and a state of TWO opens verification. Any exception is
     * printed and swallowed.
     */
    @Override
    public void onAddClick(final FriendVo friend) {
        try {
            if (friend.getState() == ShortConstants.ONE) {

            } else if (friend.getState() == ShortConstants.ZERO) {
                DotClickReporter.report(EventIds.newfriendAcceptClick);
                acceptFriend(friend);
            } else if (friend.getState() == ShortConstants.THREE) {

            } else if (friend.getState() == ShortConstants.TWO) {
                DotClickReporter.report(EventIds.contactsFriendsNewFriendsAddClick);
                startVerification(friend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startVerification(FriendVo vo) throws Exception {
        // Opens VerificationActivity with the friend's uid and mobile, the mobile source and an
        // empty string.
        VerificationActivity.start(NewFriendsActivity.this, vo.getUid(), vo.getMobile(), SourceEnum.SOURCE_MOBILE, "");
    }

    /**
     * If more than inviteDeadlineMillis has passed since the friend's modify time, the invite
     * dialog is shown instead. For example, 8 days is 691,200,000 ms, which exceeds 604,800,000,
     * so the dialog appears. On success the row is set to state ONE locally, a chat opens with
     * content_new or "" when it is null, the screen closes and EventFriendUpdate is posted.
     */
    private void acceptFriend(final FriendVo friend) throws Exception {
        long timeDiffMills = System.currentTimeMillis() - friend.getModifyTime();
        if (timeDiffMills > inviteDeadlineMillis) {
            showInviteDialog(friend);
        } else {
            final SimpleUser user = new SimpleUser().transfer(friend);
            showLoadingDialog();
            friendRepo.acceptFriend(user, new DataCallback2<Void>(this) {
                @Override
                public void onDataSuccess(Void aVoid) {
                    hideProgressDialog();
                    updateFriendState(friend.getUid(), ShortConstants.ONE);
                    ChatDetailActivity.startChatWithMessage(NewFriendsActivity.this
                            , friend.getUid()
                            , friend.getName()
                            , friend.getContent_new() == null ? "" : friend.getContent_new());
                    finish();
                    EventBus.getDefault().post(new EventFriendUpdate());
                }
            });
        }
    }


    private void setupViews() {
        // The match prompt appears only while the first_match preference is true, which is the
        // default, and RunOnceHelper also gates it under the key new_friends_upload_contacts.
        boolean firstImport = PrefsHelper.getInstance().getBooleanWithDefault(MATCH_KEY, true);
        if (firstImport) {
            new RunOnceHelper(this).runOnceLegacy("new_friends_upload_contacts", () -> {
                // Confirming requests both contacts permissions with a rationale. If granted,
                // matchContacts runs; if denied, a toast asks the user to grant it in settings.
                CommonDialog commonDialog = new CommonDialog(this, () -> {
                    setSkipLockCheck(true);
                    // Both contacts permissions are requested. setSkipLockCheck is set true
                    // before the request and false when the result arrives.
                    CommonUtils.requestPermissionsRx(this, getString(com.umeng.umzid.R.string.app_name) + "想访问您的通讯录", "以便您对手机通讯录中的联系人发布优办事项。手机通讯录仅用于匹配和推荐好友，不会保存您的个人资料或用做其他用途", "android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS").subscribe(granted -> {
                        setSkipLockCheck(false);
                        if (granted) {
                            matchContacts();
                        } else {
                            ToastUtils.showTextToast(this, "请在设置中授予权限");
                        }
                    });
                });
                commonDialog.setTitleAndDesc("", getString(R.string.new_friend_match_phone));
                commonDialog.setConfirmText("是");
                commonDialog.setCancelText("否");
                commonDialog.show();
            });
        }

        // The adapter starts with no data and the empty view; rows arrive later through
        // setFriends.
        friendAdapter = new FriendRequestAdapter(this, null, emptyView);
        friendAdapter.setListener(this);
        friendList.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 10dp divider in the activity_bg color, with none after the last
        // row.
        ColorDividerDecoration colorDividerDecoration = new ColorDividerDecoration(this, 0, CommonUtils.dipToPx(this, 10.0F), getResources().getColor(R.color.activity_bg));
        colorDividerDecoration.setShowLastDivider(false);
        friendList.addItemDecoration(colorDividerDecoration);
        friendList.setAdapter(friendAdapter);
    }

    private static final String MATCH_KEY = "first_match";

    /**
     * Loads all contacts on the io scheduler and delivers them on the main thread. Each emitted
     * list goes to uploadContacts, and an error hides the progress dialog and shows the
     * cant_get_phones toast.
     */
    private void matchContacts() {
        showLoadingDialog();
        AppDataManager.getInstance().getContactsDataSource()
                .loadAllContacts(ContactsLoader.LoaderType.Normal)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<Contacts>>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        showToast(getString(R.string.cant_get_phones));
                    }

                    @Override
                    public void onNext(List<Contacts> contactsList) {
                        uploadContacts(contactsList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns at once if the activity has finished. On success it sets first_match to false so the
     * prompt is not offered again, then reloads the list. Error code -90008 from an AceException
     * shows match_failed_no_contacts; any other error shows match_failed.
     */
    public void uploadContacts(List<Contacts> contacts) {
        if (isActivityFinished()) {
            return;
        }

        addDisposable(AppDataManager.getInstance().getFriendsSource()
                .matchPhoneContacts(contacts, false)
                .compose(RxSchedulers.applyNetworkMainObservable())
                .subscribe(aVoid -> {
                    PrefsHelper.getInstance().putBoolean2(MATCH_KEY, false);
                    dismissLoadingDialog();
                    loadFriendList();
                }, throwable -> {
                    dismissLoadingDialog();
                    if (throwable instanceof AceException && ((AceException) throwable).getCode() == -90008) {
                        showToast(getString(R.string.match_failed_no_contacts));
                    } else {
                        showToast(getString(R.string.match_failed));
                    }
                }));
    }

    /**
     * The empty onException keeps the rows already shown.
     */
    private void loadFriendList() {
        friendRepo.loadFriends(new DataCallback2<List<FriendVo>>(this) {
            @Override
            public void onDataSuccess(List<FriendVo> friendVos) {
                List<FriendVo> friends = sortByState(friendVos);
                friendAdapter.setFriends(friends);
                cachedFriends = friends;
            }

            @Override
            public void onException(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Both loads write to the adapter and to cachedFriends, so whichever callback runs last
     * decides the list shown. Only a non-empty result triggers the batch lookup by uid, whose map
     * goes to setCheckedStates; errors from that lookup are only printed.
     */
    private void refreshFriends() throws Exception {
        loadFriendList();

        friendRepo.loadFriendListAsync(new DataCallback2<List<FriendVo>>(this) {
            @Override
            public void onDataSuccess(final List<FriendVo> list) {
                List<FriendVo> friends = sortByState(list);
                friendAdapter.setFriends(friends);
                cachedFriends = friends;
                if (CollectionUtils.isNotEmptyCollection(friends)) {
                    List<String> ids = new ArrayList<>();
                    for (FriendVo vo : friends) {
                        ids.add(vo.getUid());
                    }
                    addDisposable(ContactsRemoteRepository.getInstance().getDisplayOrgInfoBatch(new ArrayList<>(ids))
                            .compose(RxSchedulers.applyIoMainObservable())
                            .subscribe(new Consumer<Map<String, Boolean>>() {
                                @Override
                                public void accept(Map<String, Boolean> map) throws Exception {
                                    friendAdapter.setCheckedStates(map);
                                }
                            }, throwable -> throwable.printStackTrace()));
                }
            }
        });
    }

    /**
     * Updates the first row whose uid matches and resubmits the whole list; with no match nothing
     * changes.
     */
    private void updateFriendState(String uid, Short state) {
        if (cachedFriends == null) {
            return;
        }

        FriendVo vo;
        for (int i = 0; i < cachedFriends.size(); i++) {
            vo = cachedFriends.get(i);
            if (uid.equals(vo.getUid())) {
                vo.setState(state);
                friendAdapter.setFriends(cachedFriends);
                break;
            }
        }

    }

    /**
     * TextUtils.equals compares the ids even when either is null. The break right after remove
     * stops the loop from running over shifted indices.
     */
    private void removeFriendLocal(String uid) {
        if (cachedFriends == null) {
            return;
        }

        FriendVo vo;
        for (int i = 0; i < cachedFriends.size(); i++) {
            vo = cachedFriends.get(i);
            if (TextUtils.equals(uid, vo.getUid())) {
                cachedFriends.remove(vo);
                friendAdapter.setFriends(cachedFriends);
                break;
            }
        }

    }

    /**
     * Splits the list stably into groups in the order ZERO, TWO, THREE and everything else,
     * keeping the original order inside each group. For example, ONE, ZERO, THREE, TWO, ZERO
     * becomes ZERO, ZERO, TWO, THREE, ONE. A null or empty input gives an empty list.
     */
    private List<FriendVo> sortByState(List<FriendVo> vos) {
        List<FriendVo> tobeList = new ArrayList<>();
        List<FriendVo> othersList = new ArrayList<>();
        List<FriendVo> agreedList = new ArrayList<>();
        List<FriendVo> allList = new ArrayList<>();
        List<FriendVo> sortedList = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(vos)) {
            for (FriendVo vo : vos) {
                if (vo.getState() == ShortConstants.ZERO) {
                    tobeList.add(vo);
                } else if (vo.getState() == ShortConstants.TWO) {
                    othersList.add(vo);
                } else if (vo.getState() == ShortConstants.THREE) {
                    agreedList.add(vo);
                } else {
                    allList.add(vo);
                }
            }
            sortedList.addAll(tobeList);
            sortedList.addAll(othersList);
            sortedList.addAll(agreedList);
            sortedList.addAll(allList);
        }

        return sortedList;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewFriendsActivity.class));
    }
}
