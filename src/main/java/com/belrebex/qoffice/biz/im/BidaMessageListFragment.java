/*
 * Shows one of two lists of bida messages, chosen by the integer "type" argument. The messages are
 * merged from the single-chat and group message stores and sorted newest first. newInstance stores
 * the type, and onCreateView finds the list and calls initList. initList builds the adapter, the
 * click handling and the empty view, then loads messages through loadMessages and refills the
 * shared messages list when the result arrives. onHiddenChanged runs initList again each time the
 * fragment is shown, after removing the empty view it added before.
 */
package com.belrebex.qoffice.biz.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.im.adapter.BidaReceiveAdapter;
import com.belrebex.qoffice.biz.im.adapter.BidaSendAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BidaMessageListFragment extends BaseFragment {

    /**
     * Bound in onCreateView before initList runs; initList and onHiddenChanged use it without null
     * checks.
     */
    MyRecyclerView recyclerView;

    /**
     * Owned by the fragment and handed to each adapter. Every load clears and refills this same
     * list instead of replacing it, so the adapter that holds it sees the new rows.
     */
    private List<MessageVo> messages = new ArrayList<>();
    private int type;
    private BaseRecyclerAdapter adapter;

    private void initList() {
        // Requires arguments set by newInstance, because getArguments() is dereferenced directly.
        // Type 1 picks BidaSendAdapter and the first empty-view title; any other value picks
        // BidaReceiveAdapter and the second title.
        type = getArguments().getInt("type");
        if (type == 1) {
            adapter = new BidaSendAdapter(getHostActivity(), messages);
        } else {
            adapter = new BidaReceiveAdapter(getHostActivity(), messages);
        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
                MessageVo messageVo = (MessageVo) data;
                // Looks up the conversation by the message's cid. If none is found the click does
                // nothing; otherwise the chat opens positioned at the message's send time.
                ChatView chatView = AppDataManager.getInstance().getImDataSource().getConversation(messageVo.cid);
                if (chatView != null) {
                    ChatDetailActivity.openChatWithTime(getHostActivity(), chatView.getCid(),
                            chatView.getName(), chatView.getConversationType(), messageVo.sendTime, false);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), 1, false));
        recyclerView.setAdapter(adapter);
        StandardEmptyView emptyView = new StandardEmptyView(getHostActivity());
        emptyView.setImageRes(R.drawable.empty_box);
        if (type == 1) {
            emptyView.setTitle("暂无发出的火箭消息");
        } else {
            emptyView.setTitle("暂无收到的火箭消息");
        }
        emptyView.setMainButtonVisibility(View.GONE);

        DisposableObserver<List<MessageVo>> observer = new DisposableObserver<List<MessageVo>>() {
            @Override
            public void onNext(List<MessageVo> messageVos) {
                // The empty view is attached only when a result arrives, not while the load is
                // still pending.
                recyclerView.setEmptyView(emptyView);
                messages.clear();
                // A null or empty result still clears the list, so the empty view can take its
                // place.
                if (CollectionUtils.isNotEmptyCollection(messageVos)) {
                    messages.addAll(messageVos);
                }
                adapter.notifyDataSetChanged();
            }

            // A failed load leaves the current list and adapter as they are.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The observer is kept in the inherited disposables container. Each call to initList,
        // including each one from onHiddenChanged, adds another.
        loadMessages().compose(RxSchedulers.applyIoMainObservable()).subscribeWith(observer);
        disposables.add(observer);
    }

    private Observable<List<MessageVo>> loadMessages() {
        return Observable.create(e -> {
            List<MessageVo> msg = new ArrayList<>();
            // Single-chat results are added first and group results after; the sort below
            // interleaves them by time.
            msg.addAll(ServiceLocator.getInstance().getSingleMessageStore().loadBidaMessages(type));
            msg.addAll(ServiceLocator.getInstance().getGroupMessageStore().getBidaMessages(type));
            // Orders by sendTime, descending. For sendTimes 200 and 100, o2 < o1 returns -1, so
            // the 200 message comes first. Equal times return 0 and keep their store order,
            // because Collections.sort is stable.
            Collections.sort(msg, (o1, o2) -> {
                if (o2.sendTime < o1.sendTime) {
                    return -1;
                } else if (o2.sendTime > o1.sendTime) {
                    return 1;
                } else {
                    return 0;
                }
            });
            e.onNext(msg);
            e.onComplete();
        });
    }

    /**
     * Stores the type that initList reads back with getInt("type"); a fragment created without
     * this bundle has no arguments to read.
     */
    public static BidaMessageListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        BidaMessageListFragment fragment = new BidaMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_bida, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        initList();
        return rootView;
    }

    /** A tab host that keeps this list's view shows it again: it loads what came meanwhile. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // initList adds a new empty view beside the list, so the one it added before goes.
            ((ViewGroup) recyclerView.getParent()).removeView(recyclerView.getEmptyView());
            initList();
        }
    }
}
