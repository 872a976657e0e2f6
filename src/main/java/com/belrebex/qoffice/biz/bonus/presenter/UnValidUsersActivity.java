/*
 * Lists the users who were filtered out of a bonus selection. start passes them as a parcelable
 * list extra under "users", and onCreate reads them back and shows them through UserListAdapter.
 * The back icon just closes the screen.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.bonus.adapter.UserListAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class UnValidUsersActivity extends SwipeBackActivity {

    @BindView(R.id.listview)
    ListView mListview;
    private List<UserVo> unvalidUsers;

    public static void start(Context context, List<UserVo> users) {
        Intent intent = new Intent(context, UnValidUsersActivity.class);
        // The cast needs the caller to pass an ArrayList of parcelable users, as
        // SendBonusActivity's unvalidUsers list is.
        intent.putParcelableArrayListExtra("users", (ArrayList<? extends Parcelable>) users);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_unvalid_users);
        ButterKnife.bind(this);
        unvalidUsers = getIntent().getParcelableArrayListExtra("users");
        UserListAdapter userListAdapter = new UserListAdapter(this, unvalidUsers);
        mListview.setAdapter(userListAdapter);
    }

}
