/*
 * Shows a list of circle messages loaded by MessagePresenter, and returns RESULT_OK to the caller
 * whichever way the user leaves. onCreate wires the adapter and the back icon before asking the
 * presenter to load. The presenter then delivers results through showMessages, which refills the
 * backing list and refreshes the adapter.
 */
package com.belrebex.qoffice.biz.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.circle.adapter.CircleMessageAdapter;
import com.belrebex.qoffice.biz.circle.model.MessageVO;
import com.belrebex.qoffice.biz.circle.presenter.MessagePresenter;
import com.belrebex.qoffice.biz.circle.presenter.MessageListView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class CircleMessageActivity extends AppBaseActivity<MessagePresenter> implements MessageListView {
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CircleMessageAdapter adapter;

    /**
     * Backing list passed to the adapter in onCreate. It is cleared and refilled in place rather
     * than reassigned, so the reference the adapter received is the one being updated.
     */
    private List<MessageVO> messages = new ArrayList<>();

    /**
     * Opened for a result so the caller can react on return; reqCode comes back to the caller
     * together with RESULT_OK.
     */
    public static void start(Activity context, int reqCode) {
        Intent intent = new Intent(context, CircleMessageActivity.class);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_messagectivity;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before loadMessages runs, since showMessages calls
        // notifyDataSetChanged on it.
        adapter = new CircleMessageAdapter(this, messages);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleTv.setText(R.string.circle_message);
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Started last, after the views, adapter and back handler are set up.
        getPresenter().loadMessages();
    }

    @Override
    public void showMessages(List<MessageVO> data) {
        // Null or empty data leaves the list empty, so earlier rows are dropped rather than kept.
        messages.clear();
        if (!CollectionUtils.isEmptyCollection(data)) {
            messages.addAll(data);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Same result as the back icon, so the caller sees RESULT_OK on either exit path.
        setResult(Activity.RESULT_OK);
        finish();
    }


}
