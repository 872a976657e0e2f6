/*
 * Lists the conversations from the IM data source whose id begins with "kf", sorted, and opens the
 * chat detail screen for a tapped row. The adapter is built over the conversations field itself,
 * so loadConversations clears and refills that one list, and callers then call
 * notifyDataSetChanged. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy; in between, conversation change events reload the list on the main thread.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.adapter.SelectChatAdapter;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatKefuActivity extends SwipeBackActivity {
    @BindView(R.id.listview)
    ListView mListView;

    private SelectChatAdapter adapter;
    /**
     * One instance shared with the adapter; it is never reassigned, only cleared and refilled.
     */
    private ArrayList<ChatConversation> conversations = new ArrayList<>();

    private void loadConversations() {
        List<ChatConversation> cs = AppDataManager.getInstance().getImDataSource().getConversations();
        // Cleared first so a reload replaces rows rather than appending; a null or empty source
        // leaves it empty.
        conversations.clear();

        if (cs != null && cs.size() > 0) {
            // keep only conversations whose id starts with "kf"
            for (ChatConversation chat : cs) {
                if (chat.getCid().startsWith("kf")) {
                    conversations.add(chat);
                }
            }
        }

        // Sorted by ChatConversation natural order after filtering.
        Collections.sort(conversations);
    }

    public static final void start(Context context) {
        Intent intent = new Intent(context, ChatKefuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);
        initBack();
        loadConversations();
        adapter = new SelectChatAdapter(this, conversations, null);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position -= mListView.getHeaderViewsCount();
                if (position >= 0 && position < conversations.size()) {
                    // Each listed item is cast to ChatView to read the id and type passed to
                    // ChatDetailActivity.
                    ChatView chat = (ChatView) conversations.get(position);
                    ChatDetailActivity.start(ChatKefuActivity.this, chat.getCid(), chat.getConversationType());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_kefu;
    }

    public void onEventMainThread(EventConversationChange eventConversationChange) {
        // Events flagged as a background change or a back-mask change are ignored; any other
        // change reloads and redraws.
        if (!eventConversationChange.backgrougChange && !eventConversationChange.isBackMask) {
            loadConversations();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
