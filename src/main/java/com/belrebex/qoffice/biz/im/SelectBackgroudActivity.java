/*
 * Lets the user pick a chat background from a grid for one chat. start passes the chat id and
 * type, and onCreate closes for type 0 or a missing id; otherwise it builds the grid and marks the
 * stored choice. Type 1 reads the stored value from the single-chat record, and other types read
 * it from the conversation, or from the group record when there is no conversation. A click maps
 * the grid position to a background number, stores it as "local_" plus that number through the IM
 * data source, and moves the mark.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.adapter.BackgroundAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class SelectBackgroudActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    private BackgroundAdapter adapter;
    private GridView gridView;
    private String chatId;
    private int chatType;
    private ImDataModel chatStore;


    public static void start(Context context, String cid, int type) {
        Intent intent = new Intent(context, SelectBackgroudActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatType = getIntent().getIntExtra("type", 0);
        chatId = getIntent().getStringExtra("cid");

        if (chatType == 0 || TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }

        chatStore = AppDataManager.getInstance().getImDataSource();

        setContentView(R.layout.select_backgroud);
        initBack();

        gridView = findViewById(R.id.selet_backgrroud_gridview);
        gridView.setOnItemClickListener(this);
        adapter = new BackgroundAdapter(this);
        gridView.setAdapter(adapter);

        loadCurrentBackground();
    }


    private void loadCurrentBackground() {
        String chatBack;
        if (chatType == 1) {
            chatBack = chatStore.getSingle(chatId).getChatBackgroud();
        } else {
            ChatView chatView = chatStore.getConversation(chatId);
            if (chatView == null) {
                // With no conversation, chatId must parse as a long to look up the group record.
                chatBack = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(chatId)).chatBackgroud;
            } else {
                chatBack = chatView.getChatBackground();
            }
        }
        if (!TextUtils.isEmpty(chatBack)) {
            // Only the last character is parsed, so the stored value must end in a digit. A 5
            // marks position 0 and any number above 5 drops by one: "local_7" marks position 6,
            // and "local_3" marks position 3.
            int index = Integer.valueOf(chatBack.substring(chatBack.length() - 1, chatBack.length()));
            if (index == 5) {
                index = 0;
            } else if (index > 5) {
                index--;
            }
            adapter.setSelectedIndex(index);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        saveBackground(position);
    }

    private void saveBackground(int position) {
        // grid positions after 4 skip background number 5
        int backgroundIndex;
        // For example, position 3 stores "local_3" and position 6 stores "local_7"; this mapping
        // never produces number 5.
        if (position > 4) {
            backgroundIndex = position + 1;
        } else {
            backgroundIndex = position;
        }
        if (chatType == 1) {
            chatStore.setChatBackground(chatId, "local_" + backgroundIndex);
        } else {
            chatStore.setChatBackground(chatId, "local_" + backgroundIndex);
        }
        adapter.setSelectedIndex(position);
    }
}
