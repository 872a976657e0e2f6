package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.R;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.adapter.MultiMsgAdapter;
import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.List;

public class MultiMsgActivity extends SwipeBackActivity {

    @BindView(com.belrebex.sdcy.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView mTitleView;

    /**
     * The list goes through a static field, not the intent. Only the list from the latest start()
     * is kept, and it stays referenced after the screen closes. In a new process it is null, and
     * the screen closes.
     */
    private static List<MessageVo> messages;
    MultiMsgAdapter adapter;


    /**
     * Only the title travels in the intent extras. The messages must be set before startActivity
     * so onCreate sees them.
     */
    public static void start(Context context, String title, List<MessageVo> msgs) {
        Intent intent = new Intent(context, MultiMsgActivity.class);
        intent.putExtra("title", title);
        messages = msgs;

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a new process, or a start without start(), has no list to show: the screen closes
        if (messages == null) {
            finish();
            return;
        }
        initBack();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiMsgAdapter(this, messages);
        recyclerView.setAdapter(adapter);
        mTitleView.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public int getLayoutId() {
        return com.belrebex.sdcy.R.layout.multi_msg_detail;
    }
}
