/*
 * Lists messages that mention the current user and tracks whether each has been read.
 * setupRecyclerView reads these messages from the group message store. handleAtMessages then
 * fetches read information from the IM data source, flags matching text messages as read and saves
 * newly flagged ones. Only after that does it copy them into the list the adapter displays.
 * Tapping an item calls openMessage, which reports the read, updates and saves the local item, and
 * opens the chat at that message's send time. Every subscription is added to the inherited
 * disposables.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.im.adapter.AtMeAdapter;
import com.belrebex.qoffice.biz.im.model.MessageInfo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class MessageAtMeActivity extends SwipeBackActivity {

    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;
    /**
     * Mutated in place and followed by notifyDataSetChanged on each update; it is never reassigned
     * after being handed to the adapter.
     */
    private List<MessageVo> messages = new ArrayList<>();
    private AtMeAdapter    adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageAtMeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_atme);
        ButterKnife.bind(this);
        setupRecyclerView();
        DotClickReporter.report(CodeTable.AT_ME_OPEN);
    }

    private void setupRecyclerView() {
        initBack();
        adapter = new AtMeAdapter(MessageAtMeActivity.this, messages);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, Object vo, int position) {
                DotClickReporter.report(CodeTable.AT_ME_ITEM_CLICK);
                // The cast assumes every item the adapter passes back is a MessageVo.
                MessageVo messageVo = ((MessageVo) vo);
                openMessage(messageVo);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object vo, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(adapter);

        StandardEmptyView emptyView = new StandardEmptyView(this);
        emptyView.setImageRes(R.drawable.empty_box);
        emptyView.setTitle(R.string.at_me_empty);
        emptyView.setMainButtonVisibility(View.GONE);
        recyclerView.setEmptyParentLevel(2);

        // Load errors are ignored, so a failed store read leaves the list empty and without an
        // empty view.
        disposables.add(loadMessages().compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<List<MessageVo>>() {
            @Override
            public void onNext(List<MessageVo> messageVoList) {
                // The list is emptied here but refilled only by handleAtMessages' callback. The
                // empty view is attached only once a load result has arrived.
                messages.clear();
                recyclerView.setEmptyView(emptyView);
                handleAtMessages(messageVoList);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }));

    }

    /**
     * Marks messages as read by two rules: any message whose id appears in getClearMsgIds, and,
     * when getMaxMessage is non-zero, any message whose id is at or below it. Only TextMessageVo
     * items are flagged, and an item is saved to the store only when its flag was false before.
     * Example: a max of 120 with message ids 100, 120 and 130 marks 100 and 120 and leaves 130
     * unread.
     */
    private void handleAtMessages(List<MessageVo> msgs) {
        disposables.add(AppDataManager.getInstance().getImDataSource().getAtMessageReadInfo().compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<MessageInfo>() {
            @Override
            public void onNext(MessageInfo messageInfo) {
                if (!messageInfo.getClearMsgIds().isEmpty()) {
                    for (long id : messageInfo.getClearMsgIds()) {
                        for (MessageVo vo : msgs) {
                            if (vo.messageId == id) {
                                if (vo instanceof TextMessageVo) {
                                    if (!((TextMessageVo) vo).textVo.isAtReadMe()) {
                                        ((TextMessageVo) vo).textVo.setAtReadMe(true);
                                        ServiceLocator.getInstance().getGroupMessageStore().saveMessage(vo);
                                    } else {
                                        ((TextMessageVo) vo).textVo.setAtReadMe(true);
                                    }
                                }
                                // Stops after the first match, so each cleared id updates at most
                                // one message.
                                break;
                            }
                        }
                    }
                }
                // A value of 0 is treated as having no read high-water mark.
                if (messageInfo.getMaxMessage() != 0) {
                    for (MessageVo vo : msgs) {
                        if (vo.messageId <= messageInfo.getMaxMessage()) {
                            if (vo instanceof TextMessageVo) {
                                if (!((TextMessageVo) vo).textVo.isAtReadMe()) {
                                    ((TextMessageVo) vo).textVo.setAtReadMe(true);
                                    ServiceLocator.getInstance().getGroupMessageStore().saveMessage(vo);
                                } else {
                                    ((TextMessageVo) vo).textVo.setAtReadMe(true);
                                }
                            }
                        }
                    }
                }
                // Clearing before addAll makes each emission replace the shown list rather than
                // append to it.
                messages.clear();
                messages.addAll(msgs);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                // When read info cannot be fetched, the messages are still shown with their stored
                // read flags.
                messages.addAll(msgs);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * message.cid must parse as a long, or Long.parseLong throws NumberFormatException before any
     * request is made. The chat opens only from onNext, so a failed readAtMessage opens nothing.
     */
    private void openMessage(final MessageVo message) {
        disposables.add(AppDataManager.getInstance().getImDataSource().readAtMessage(message.messageId, message.sendId, Long.parseLong(message.cid))
                .compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // If the server result is false, local flags stay as they were, but the
                        // chat below still opens.
                        if (result && !messages.isEmpty()) {
                            for (MessageVo vo : messages) {
                                if (vo.getMessageId() == message.getMessageId()) {
                                    if (vo instanceof TextMessageVo) {
                                        ((TextMessageVo) vo).textVo.setAtReadMe(true);
                                        ServiceLocator.getInstance().getGroupMessageStore().saveMessage(vo);
                                    }
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        ChatDetailActivity.openChatWithTime(MessageAtMeActivity.this, message.cid, "", 2, message.sendTime, false);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Emits the store's list once and completes; the store read runs on whatever thread
     * subscribes.
     */
    private Observable<List<MessageVo>> loadMessages() {
        return Observable.create(e -> {
            List<MessageVo> msgs = ServiceLocator.getInstance().getGroupMessageStore().getAtMeMessages();
            e.onNext(msgs);
            e.onComplete();
        });
    }

}
