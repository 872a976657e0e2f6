/*
 * Shows the message-box messages for one chat id, or for a set of service ids chosen by chatType,
 * loads them page by page and keeps them in step with EventBus events. The fragment owns the
 * messages list and hands it to MessageAdapter in onCreateView, and every change mutates that list
 * and then calls notifyDataSetChanged. Arguments from the factory methods are read in onCreate,
 * which also registers on EventBus; onDestroy unregisters. onCreateView binds the views, adds the
 * header, footer and scroll paging, sets the empty-view text and starts the first load with vid 0.
 * A page of 20 or more sets hasMore, and an idle scroll to the end then loads the next page from
 * the last message's id.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventMessageBox;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageBoxFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.empty)
    StandardEmptyView mEmptyView;
    private Unbinder unbinder;
    private MessageAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be mutated in place and never reassigned;
     * after each sort it is reversed, giving newest-first by MessageVo's natural order.
     */
    private List<MessageVo> messages = new ArrayList<>();
    private String chatId;
    private int chatType;
    private String title;
    /**
     * Set true by addMessages when a full page arrives, and cleared by the scroll listener before
     * it requests the next page, so one idle scroll sends at most one request.
     */
    private boolean hasMore = false;

    /**
     * Added in onCreateView and removed once a short page arrives or chatId is empty, after which
     * no more paging is shown.
     */
    View footerView;

    /**
     * Passed to the adapter when it is built in onCreateView, so it must be assigned before then
     * to reach the adapter.
     */
    public RedPacketPresenter messageFilter;


    /**
     * Reports an analytics event for four specific chat ids, then offers a one-item delete dialog
     * for rows tagged with a MessageVo; it returns true in every case, so the long press is always
     * consumed.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if ("10100".equals(chatId)) {
                DotClickReporter.report(CodeTable.BOX_10100_LONG_CLICK);
            } else if ("10115".equals(chatId)) {
                DotClickReporter.report(CodeTable.BOX_10115_LONG_CLICK);

            } else if ("10102".equals(chatId)) {
                DotClickReporter.report(CodeTable.BOX_10102_LONG_CLICK);

            } else if ("10107".equals(chatId)) {
                DotClickReporter.report(CodeTable.BOX_10107_LONG_CLICK);

            }
            // Rows without a MessageVo tag still consume the long press, but show no dialog.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof MessageVo)) {
                return true;
            }
            final MessageVo vo = (MessageVo) view.getTag();
            final List<String> items = new ArrayList<>();
            items.add(getString(R.string.delete));
            final ListDialog dialog = new ListDialog(getHostActivity(), items);
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    dialog.dismiss();
                    // The chosen item is matched by its label text, the same string resource used
                    // to build the dialog.
                    if (items.get(position).equals(getString(R.string.delete))) {

                        ChatView chatView = AppDataManager.getInstance().getImDataSource().getChatView(vo.cid);
                        // With no open ChatView for the message's conversation, the store is
                        // updated directly and an EventReceiveMessage carrying deleteMid is
                        // posted; this fragment's own handler can then turn that event into
                        // removeMessage.
                        if (chatView == null) {
                            ServiceLocator.getInstance().getSingleMessageStore().markMessageDeleted(vo.messageId);

                            EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
                            eventReceiveMessage.isFlat = true;
                            eventReceiveMessage.deleteMid = vo.messageId;
                            eventReceiveMessage.cid = vo.cid;
                            EventBus.getDefault().post(eventReceiveMessage);
                        } else {
                            chatView.deleteMessage(vo.messageId);
                        }
                    }
                }
            });
            dialog.show();

            return true;
        }
    };

    /**
     * Removes the first message with the given id; breaking straight after remove keeps the
     * for-each from iterating over a list it has just changed, which would throw
     * ConcurrentModificationException.
     */
    private void removeMessage(long id) {
        for (MessageVo messageVo : messages) {
            if (messageVo.messageId == id) {
                messages.remove(messageVo);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Stores no "name", so onCreateView falls back to the default title for the empty view.
     */
    public static MessageBoxFragment newInstance(String cid, int chatType) {
        MessageBoxFragment fragment = new MessageBoxFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putInt("type", chatType);
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageBoxFragment newInstanceWithName(String cid, String title, int chatType) {
        MessageBoxFragment fragment = new MessageBoxFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("name", title);
        args.putInt("type", chatType);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateEmptyState() {
        if (messages.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the message with the same messageId in place, keeping its position; an id not in
     * the list is ignored.
     */
    private void updateMessage(MessageVo vo) {
        for (int i = 0; i < messages.size(); i++) {
            MessageVo m = messages.get(i);
            if (m.messageId == vo.messageId) {
                messages.set(i, vo);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void addMessages(List<MessageVo> list, boolean isFirstLoad) {
        // For chatType 3, an empty first page returns before anything else, leaving the footer,
        // hasMore and the empty view untouched.
        if (chatType == 3 && isFirstLoad && CollectionUtils.isEmpty(list)) {
            return;
        }

        if (list != null && list.size() > 0) {
            // On the first load concat emits once per source, so the second call merges into what
            // the first added: duplicates are dropped by MessageVo equality and the whole list is
            // sorted and reversed. Later pages are appended unsorted.
            if (isFirstLoad) {
                if (messages.size() > 0) {
                    for (MessageVo vo : list) {
                        if (!messages.contains(vo)) {
                            messages.add(vo);
                        }
                    }
                    Collections.sort(messages);
                    Collections.reverse(messages);
                } else {
                    messages.addAll(list);
                }
            } else {
                messages.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
        // 满一页时才可能有更多数据
        if (list != null && list.size() >= 20) {
            hasMore = true;
        } else {
            // A short page means there is no more data. Example: a page of 20 sets hasMore, a page
            // of 7 removes the footer; hasMore itself is only cleared by the scroll listener.
            mListView.removeFooterView(footerView);
        }
        updateEmptyState();
    }

    /**
     * vid 0 means the first load; any other value is the messageId of the oldest shown message and
     * is used as the paging cursor.
     */
    private void loadMessages(long vid) {
        ArrayList<String> list = new ArrayList<>();
        // chatType 1 queries a fixed set of five box ids, chatType 2 those five plus six more, and
        // any other type queries only chatId.
        if (chatType == 1) {
            list.add(String.valueOf(20000));
            list.add(String.valueOf(12000));
            list.add(String.valueOf(19999));
            list.add(String.valueOf(11101));
            list.add(String.valueOf(10104));
        } else if (chatType == 2) {
            list.add(String.valueOf(20000));
            list.add(String.valueOf(12000));
            list.add(String.valueOf(19999));
            list.add(String.valueOf(11101));
            list.add(String.valueOf(10104));
            list.add("10102");
            list.add("10100");
            list.add("10109");
            list.add("10107");
            list.add("10115");
            list.add("10103");
        } else {
            list.add(chatId);
        }

        if (!TextUtils.isEmpty(chatId)) {
            ImDataModel imDataModel = AppDataManager.getInstance().getImDataSource();
            if (vid == 0) {
                // concat subscribes to the box query only after the per-cid query completes, so
                // the cid messages always reach addMessages first.
                disposables.add(Observable.concat(imDataModel.getMessagesByCid(chatId), imDataModel.getBoxMessages(list, 0)).compose(RxSchedulers.applyIoMainObservable())
                        .subscribeWith(new DisposableObserver<List<MessageVo>>() {
                            @Override
                            public void onNext(List<MessageVo> value) {
                                addMessages(value, true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors only refresh the empty view; the footer stays and hasMore
                                // is not restored.
                                updateEmptyState();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            } else {
                disposables.add(imDataModel.getBoxMessages(list, vid).compose(RxSchedulers.applyIoMainObservable())
                        .subscribeWith(new DisposableObserver<List<MessageVo>>() {
                            @Override
                            public void onNext(List<MessageVo> messageVos) {
                                addMessages(messageVos, false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                updateEmptyState();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            }
        } else {
            // With no chatId nothing is loaded for any chatType, and only the footer is removed.
            mListView.removeFooterView(footerView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            chatId = getArguments().getString("cid");
            chatType = getArguments().getInt("type");
            title = getArguments().getString("name");
        }

        // Registered here and unregistered in onDestroy, so events are delivered for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_messagebox, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The third adapter argument is 0 only for chatType 3 and 1 for every other type.
        adapter = new MessageAdapter(getHostActivity(), messages, longClickListener, chatType == 3 ? 0 : 1
                , messageFilter);

        // Header and footer are added before setAdapter, which older Android versions require for
        // ListView.
        View divider = LayoutInflater.from(getHostActivity()).inflate(R.layout.box_header_divider, null, false);
        mListView.addHeaderView(divider);

        footerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.listview_load_more, null, false);
        mListView.addFooterView(footerView);

        mListView.setAdapter(adapter);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header and footer rows. Example: 18 messages give a count
                // of 20, which passes the greater-than-19 check when the footer is the last
                // visible row and scrolling has stopped.
                if (view.getLastVisiblePosition() == (view.getCount() - 1) && view.getCount() > 19 && scrollState == SCROLL_STATE_IDLE) {
                    if (hasMore) {
                        hasMore = false;
                        if (messages.size() > 0) {
                            // The oldest shown message is last in the list, so its id becomes the
                            // cursor for the next page.
                            loadMessages(messages.get(messages.size() - 1).messageId);
                        }
                        footerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other scroll state hides the footer again.
                    footerView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.work_default_title);
        }
        String emptyTitle = getString(R.string.app_empty_title) + title;
        String emptySubTitle = getString(R.string.app_empty_sub_title) + title;
        // The notice string is appended to both texts unless the title already ends with it.
        if (!title.endsWith(getString(R.string.schedule_notice))) {
            emptyTitle = emptyTitle + " " + getString(R.string.schedule_notice);
            emptySubTitle = emptySubTitle + " " + getString(R.string.schedule_notice);
        }
        mEmptyView.setTitle(emptyTitle);
        mEmptyView.setSubTitle(emptySubTitle);

        // The first load runs on every view creation and merges into any messages kept from
        // before.
        loadMessages(0);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * A matching event carrying messageVo updates that row and one carrying deleteMid removes it;
     * both return early and skip updateEmptyState. Any other event with a cid only refreshes the
     * adapter, and an event without a cid only refreshes the empty view.
     */
    public void onEventMainThread(EventReceiveMessage eventReceiveMessage) {
        if (!TextUtils.isEmpty(eventReceiveMessage.cid)) {
            // Matching depends on chatType: 0 and 3 need the exact chatId, 1 takes any custom
            // service id, and 2 takes custom service ids that are not special ones.
            if (chatType == 0 || chatType == 3) {
                if (chatId.equals(eventReceiveMessage.cid)) {
                    if (eventReceiveMessage.messageVo != null) {
                        updateMessage(eventReceiveMessage.messageVo);
                        return;
                    } else if (eventReceiveMessage.deleteMid != 0) {
                        removeMessage(eventReceiveMessage.deleteMid);
                        return;
                    }
                }
            } else if (chatType == 1) {
                if (AppUtils.isCustomServiceId(eventReceiveMessage.cid)) {
                    if (eventReceiveMessage.messageVo != null) {
                        updateMessage(eventReceiveMessage.messageVo);
                        return;
                    } else if (eventReceiveMessage.deleteMid != 0) {
                        removeMessage(eventReceiveMessage.deleteMid);
                        return;
                    }
                }
            } else if (chatType == 2) {
                if (AppUtils.isCustomServiceId(eventReceiveMessage.cid) && !AppUtils.isSpecialServiceId(eventReceiveMessage.cid)) {
                    if (eventReceiveMessage.messageVo != null) {
                        updateMessage(eventReceiveMessage.messageVo);
                        return;
                    } else if (eventReceiveMessage.deleteMid != 0) {
                        removeMessage(eventReceiveMessage.deleteMid);
                        return;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    /**
     * Applies the same chatType matching as the EventReceiveMessage handler. A single messageVo
     * goes to the head of the list with no sort, while matching items from list are appended and
     * then force a sort and reverse of the whole list; nothing here checks for duplicates.
     */
    public void onEventMainThread(EventMessageBox messageBox) {
        boolean isAddToList = false;
        boolean isNeedSort = false;

        if (chatType == 0 || chatType == 3) {
            if (messageBox.messageVo != null && chatId.equals(messageBox.messageVo.cid)) {
                isAddToList = true;
                messages.add(0, messageBox.messageVo);
            }
            if (messageBox.list != null) {
                for (MessageVo vo : messageBox.list) {
                    if (chatId.equals(vo.cid)) {
                        isAddToList = true;
                        isNeedSort = true;
                        messages.add(vo);
                    }
                }
            }
        } else if (chatType == 1) {
            if (messageBox.messageVo != null && AppUtils.isCustomServiceId(messageBox.messageVo.cid)) {
                isAddToList = true;
                messages.add(0, messageBox.messageVo);
            }
            if (messageBox.list != null) {
                for (MessageVo vo : messageBox.list) {
                    if (AppUtils.isCustomServiceId(vo.cid)) {
                        isAddToList = true;
                        isNeedSort = true;
                        messages.add(vo);
                    }
                }
            }
        } else if (chatType == 2) {
            if (messageBox.messageVo != null && AppUtils.isCustomServiceId(messageBox.messageVo.cid) && !AppUtils.isSpecialServiceId(messageBox.messageVo.cid)) {
                isAddToList = true;
                messages.add(0, messageBox.messageVo);
            }
            if (messageBox.list != null) {
                for (MessageVo vo : messageBox.list) {
                    if (AppUtils.isCustomServiceId(vo.cid) && !AppUtils.isSpecialServiceId(vo.cid)) {
                        isAddToList = true;
                        isNeedSort = true;
                        messages.add(vo);
                    }
                }
            }
        }

        if (isNeedSort) {
            Collections.sort(messages);
            Collections.reverse(messages);
        }

        // The adapter is notified only when at least one message matched.
        if (isAddToList) {
            adapter.notifyDataSetChanged();
        }

        updateEmptyState();
    }
}
