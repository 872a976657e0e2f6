/*
 * Shows a titled list of members. launch stores the title as a plain extra and the member list
 * through IntentWrapper. onCreate reads both back, sets the title text and hands the list to a
 * MeetStatusAdapter inside a vertical RecyclerView.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.adapter.MeetStatusAdapter;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import java.util.List;

public class RecordersListActivity extends SwipeBackActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(butterknife.R.id.title)
    TextView titleTv;


    public static void launch(Context context,String title, List<MemberAble> members) {
        Intent intent = new Intent(context, RecordersListActivity.class);
        intent.putExtra("title",title);
        IntentWrapper.putExtra(intent, "memberVo", members);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetremind_recorders);
        ButterKnife.bind(this);
        // The cast is unchecked, so the extra must have been stored under this same key by launch
        // for the adapter to receive a member list.
        List<MemberAble> list =  (List<MemberAble>)IntentWrapper.getExtra(getIntent(), "memberVo");
        String title = getIntent().getStringExtra("title");
        // A missing title extra gives null, and TextView shows null as empty text.
        titleTv.setText(title);
        initBack();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        MeetStatusAdapter adapter = new MeetStatusAdapter(this, list);
        recycleView.setAdapter(adapter);
    }
}
