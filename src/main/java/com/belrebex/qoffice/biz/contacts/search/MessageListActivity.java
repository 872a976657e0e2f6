/*
 * Shows chat sessions handed over by start and opens the one tapped. start packs the session list,
 * a title name and the search key into the Intent. onCreate binds views through ButterKnife before
 * initData reads those extras into the title and a GroupSearchAdapter. A row click opens
 * ChatDetailActivity positioned at that session's time.
 */
package com.belrebex.qoffice.biz.contacts.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.adapter.GroupSearchAdapter;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.sdcy.R;

import java.io.Serializable;
import java.util.List;

public class MessageListActivity extends SwipeBackActivity {

	private GroupSearchAdapter adapter;
	private String name;
	private String key;
	private List<MessageItem> messages;
	
	@BindView(R.id.list_view)
	ListView listView;
	@BindView(R.id.tv_title)
	TextView titleTV;
	
	private void initData() {
		initBackButton();
		name = getIntent().getStringExtra("name");
		key = getIntent().getStringExtra("key");
		// The list comes back as a Serializable extra, so MessageItem and Member must stay
		// Serializable; the unchecked cast assumes start put a List<MessageItem> under this key.
		messages = (List<MessageItem>) getIntent().getSerializableExtra("messageList");
		titleTV.setText(name);
		adapter = new GroupSearchAdapter(this, messages, key);
		listView.setAdapter(adapter);
	}
	
	public static void start(Context context, List<MessageItem> messages, String name, String key) {
		Intent intent = new Intent(context, MessageListActivity.class);
		// The cast needs a list implementation that is itself Serializable, such as an ArrayList;
		// any other list makes start throw ClassCastException.
		intent.putExtra("messageList", (Serializable)messages);
		intent.putExtra("name", name);
		intent.putExtra("key", key);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		// Must run before initData, which writes to the bound titleTV and listView.
		ButterKnife.bind(this);
		initData();
	}
	
	@OnItemClick(R.id.list_view)
	void onItemClick(int position){
		MessageItem item = (MessageItem) adapter.getItem(position);
		// Null members selects chat type 1 with the session title; any members list selects type 2
		// with an empty title.
		if (item.members == null) {
			ChatDetailActivity.openChatWithTime(this, item.chatId, item.title, 1,item.time,false);
		} else {
			ChatDetailActivity.openChatWithTime(this, item.chatId, "", 2,item.time,false);
		}
	}
}
