/*
 * Lists the user's groups and either opens a group's chat or forwards content to the chosen group.
 * The launchers put a single message, a message list or a file into the intent; onCreate reads
 * those extras, builds the list and loads groups, whose results refill the groupList shared with
 * the adapter. A click reads the row position, then opens the chat when nothing is being
 * forwarded, or hands the group to forwardToGroup, which shows a dialog and sends through the
 * group's conversation. Groups flagged by isSecurit are hidden when the screen is reached from
 * outside or when messages are being forwarded.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.ShareOutsideDialog;
import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.contacts.adapter.MyGroupAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.GroupDataImpl;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyGroupActivity extends SwipeBackActivity {

    private RecyclerView recyclerView;
    private MyGroupAdapter groupAdapter;

    private ForwardMessageVo forwardMessage;//转发单条消息
    private ArrayList<ForwardMessageVo> forwardMessageList;//转发多条消息
    private BaseFileInfo forwardFileInfo;//转发文件
    /**
     * Only the message launchers set it; startWithFile does not, so it reads as 0 there.
     */
    private long srcGroupId;

    private List<GroupVo> groupList = new ArrayList<>();
    /**
     * Set by the launchers. It hides flagged groups and, together with a single message of type
     * 10, switches to the share-outside dialog.
     */
    private boolean fromOutside = false;

    /**
     * 转发单条消息入口
     */
    public static void startWithMessage(Activity activity, long srcGroupId, ForwardMessageVo message,
                                        int requestCode, boolean isSendUi, boolean fromOutside) {
        Intent intent = new Intent(activity, MyGroupActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("isSend", isSendUi);
        intent.putExtra("srcGroupId", srcGroupId);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 转发多条消息入口
     */
    public static void startWithMessages(Activity activity, long srcGroupId, ArrayList<ForwardMessageVo> messageList,
                                         int requestCode, boolean isSendUi, boolean fromOutside) {
        Intent intent = new Intent(activity, MyGroupActivity.class);
        intent.putParcelableArrayListExtra("messageList", messageList);
        intent.putExtra("isSend", isSendUi);
        intent.putExtra("srcGroupId", srcGroupId);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 转发单个文件
     */
    public static void startWithFile(Activity activity, BaseFileInfo baseFileInfo,
                                     int requestCode, boolean isSendUi, boolean fromOutside) {
        Intent intent = new Intent(activity, MyGroupActivity.class);
        intent.putExtra("baseFileInfo", baseFileInfo);
        intent.putExtra("isSend", isSendUi);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in place before the layout is inflated.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_group);

        // One forward extra is expected per launch; absent ones stay null, and together they
        // decide what a click does.
        forwardMessage = getIntent().getParcelableExtra("message");
        forwardFileInfo = (BaseFileInfo) getIntent().getSerializableExtra("baseFileInfo");
        forwardMessageList = getIntent().getParcelableArrayListExtra("messageList");
        fromOutside = getIntent().getBooleanExtra("fromOutside", false);
        srcGroupId = getIntent().getLongExtra("srcGroupId", 0);

        initBackButton();
        initRecyclerView();
        loadGroups();
    }

    private void loadGroups() {
        io.reactivex.observers.DisposableObserver<List<GroupVo>> observer = new io.reactivex.observers.DisposableObserver<List<GroupVo>>() {
            @Override
            public void onNext(List<GroupVo> body) {
                showGroups(body);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Each emitted list replaces the shown groups, while onError leaves the current list in
        // place.
        AppDataManager.getInstance().getGroupSource().getGroups()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(observer);
        // Tracked in the base activity's disposables collection.
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given groupList itself, which showGroups refills in place rather than
        // replacing.
        groupAdapter = new MyGroupAdapter(this, groupList, groupClickListener);
        recyclerView.setAdapter(groupAdapter);
    }

    private View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DotClickReporter.report(EventIds.grouplistChatList);
            // The row position comes from the clicked view's tag; out-of-range values, such as a
            // position past a list that has shrunk, are ignored.
            int position = (Integer) v.getTag();
            if (position < 0 || position >= groupList.size()) {
                return;
            }

            GroupVo groupVo = groupList.get(position);
            // With no message, message list or file to forward, a click is plain navigation into
            // the group chat.
            if (forwardMessage == null && CollectionUtils.isEmptyCollection(forwardMessageList) && forwardFileInfo == null) {
                ChatDetailActivity.start(MyGroupActivity.this,
                        String.valueOf(groupVo.cid),
                        2);
            } else {
                forwardToGroup(groupVo);
            }
        }
    };

    private void forwardToGroup(GroupVo groupVo) {
        // This path forwards without setResult or finish. Instead it shows ShareSuccessDialog with
        // the sender taken from the message's assistant.
        if (forwardMessage != null && fromOutside && forwardMessage.getType() == 10) {
            ShareOutsideDialog shareOutsideDialog = new ShareOutsideDialog(this, (msg) -> {
                ChatConversation conv = (ChatConversation) AppDataManager
                        .getInstance()
                        .getImDataSource()
                        .getConversation(String.valueOf(groupVo.cid));
                // A group with no local conversation gets a new one built from the group, so
                // forwarding still has a target.
                if (conv == null) {
                    conv = new ChatConversation();
                    conv.fromGroup(groupVo);
                }

                conv.forwardMessage(forwardMessage, false, false);

                // The optional note typed in the dialog is sent as a separate text after the
                // forwarded message.
                if (!TextUtils.isEmpty(msg)) {
                    conv.sendText(msg, false, null, null, false, false);
                }
                ShareSuccessDialog dialog = new ShareSuccessDialog(this,
                        new MyGroupDialogListener(this), forwardMessage.getAssistant().getFrom());
                dialog.show();
            }, forwardMessage);

            if (!shareOutsideDialog.isShowing()) {
                shareOutsideDialog.show();
            }
        } else {
            ForwardDialog dialog = new ForwardDialog(this, () -> {
                ChatConversation conv = (ChatConversation) AppDataManager
                        .getInstance()
                        .getImDataSource()
                        .getConversation(String.valueOf(groupVo.cid));

                if (conv == null) {
                    conv = new ChatConversation();
                    conv.fromGroup(groupVo);
                }

                // Only one payload is sent, chosen in order: single message, then message list,
                // then file.
                if (forwardMessage != null) {
                    conv.forwardToConversation(srcGroupId, forwardMessage, true);
                } else if(!CollectionUtils.isEmptyCollection(forwardMessageList)){
                    conv.forwardMessages(forwardMessageList);
                }else if (forwardFileInfo != null) {
                    conv.shareFile(forwardFileInfo);
                }
                ToastUtils.showTextToast(this, getString(R.string.send_success));
                // RESULT_OK tells the launching screen the forward was sent.
                setResult(RESULT_OK);
                finish();
            });
            // show is skipped if the dialog already reports it is showing.
            dialog.showGroupAvatar(groupVo.cid, groupVo.name);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * A null list is ignored and the current groups stay.
     */
    private void showGroups(List<GroupVo> list) {
        if (list != null) {
            groupList.clear();

            // Flagged groups are dropped when coming from outside or when forwarding messages;
            // otherwise all groups are kept, so forwarding only a file within the app still lists
            // flagged groups. For example, with groups A (flagged) and B, fromOutside shows only
            // B.
            if (fromOutside) {
                for (GroupVo group : list) {
                    if (!group.isSecurit()) {
                        groupList.add(group);
                    }
                }
            } else {
                if (forwardMessage == null && CollectionUtils.isEmptyCollection(forwardMessageList)) {
                    groupList.addAll(list);
                } else {
                    for (GroupVo group : list) {
                        if (!group.isSecurit()) {
                            groupList.add(group);
                        }
                    }
                }
            }

            // Sorted after filtering, so the adapter shows the kept groups in name order.
            Collections.sort(groupList, GroupDataImpl.groupNameComparator);
            groupAdapter.notifyDataSetChanged();
        }
    }

}
