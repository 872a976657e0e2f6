/*
 * Shows a read-only, vertically scrolling list of the users handed over in the launching intent's
 * userVos extra. Each row has an avatar and the user's name. onCreate binds the views, reads the
 * list and then builds the adapter over it. The adapter only renders rows and attaches no click
 * handling.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class DiskSpaceAdminList extends SwipeBackActivity {

  @BindView(R.id.user_list)
  RecyclerView userList;
  private ArrayList<UserVo> users = new ArrayList<>();
  private UserListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_disk_space_admin_list);
    ButterKnife.bind(this);
    initBackButton();
    // This must run before the adapter is built, because UserListAdapter passes the current users
    // field to its parent in its constructor; reassigning users later would not reach the rows
    // shown.
    users = (ArrayList<UserVo>)getIntent().getSerializableExtra("userVos");
    adapter = new UserListAdapter(this);
    userList.setLayoutManager(new LinearLayoutManager(this));
    userList.setAdapter(adapter);
  }

  class UserListAdapter extends BaseRecyclerAdapter<UserVo> {

    public UserListAdapter(Context context) {
      super(context, R.layout.simple_list_item_4, users);
    }

    @Override
    protected void onBindItem(BaseViewHolder viewHolder, UserVo item) {
      AvatarImageView avatar = (AvatarImageView) viewHolder.findView(R.id.img_avatar);
      // The avatar is derived from the user's name and the numeric uid converted to a string.
      avatar.setAvatarByUser(item.name, String.valueOf(item.uid));
      TextView name = (TextView) viewHolder.findView(R.id.tv_title);
      name.setText(item.name);
    }
  }
}
