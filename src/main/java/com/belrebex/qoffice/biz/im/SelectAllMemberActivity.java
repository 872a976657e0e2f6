/*
 * Shows a list of users passed in through start. start packs the list into the intent under "data"
 * with IntentWrapper, and onCreate reads it back and hands it to a UserListAdapter on a vertical
 * list.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.UserListAdapter;
import com.belrebex.sdcy.R;

import java.util.List;

public class SelectAllMemberActivity extends MBaseActivity {


    @BindView(R.id.list)
    RecyclerView recyclerList;
    private UserListAdapter adapter;
    private List<UserVo> members;


    private void setupRecyclerView() {
        adapter = new UserListAdapter(this, members);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
    }


    public static void start(Context context, List<UserVo> members) {
        Intent intent = new Intent(context, SelectAllMemberActivity.class);
        IntentWrapper.putExtra(intent, "data", members);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Members must be read before setupRecyclerView, which passes them straight to the
        // adapter. The cast is unchecked, so the extra must hold a list of UserVo.
        members = (List<UserVo>) IntentWrapper.getExtra(getIntent(), "data");
        setupRecyclerView();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_all_member;
    }


}
