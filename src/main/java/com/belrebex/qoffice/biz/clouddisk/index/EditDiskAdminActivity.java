/*
 * Lists a directory's administrators and lets an editor add people through a contact picker or
 * select and remove them. Each change is synced with the disk service, except when dirId is -1,
 * where changes stay local. originalUsers holds the confirmed membership, while users is what the
 * adapter shows; users drops system admins (type 0) during editing and is rebuilt from
 * originalUsers when editing ends. The list's add row launches the picker, whose result feeds
 * addUsers; the add button enters edit mode, and the delete button removes the checked uids after
 * confirmation. On finish the activity always returns originalUsers.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditDiskAdminActivity extends SwipeBackActivity {

  @BindView(R.id.list_view)
  RecyclerView listView;
  @BindView(R.id.top_bar_layout)
  TitleTopBar titleTopBar;
  @BindView(R.id.add_btn)
  TextView addBtn;
  @BindView(R.id.del_btn)
  TextView delBtn;
  private UserAdapter adapter;
  private long orgId;
  /**
   * This is the same list object the adapter holds, so after onCreate it is only cleared and
   * refilled, never reassigned.
   */
  private ArrayList<ShareGroupUserVo> users;
  /**
   * Confirmed membership: users is restored from it when edit mode ends, and finish() returns it.
   */
  private ArrayList<ShareGroupUserVo> originalUsers;
  private CommonDialog confirmDialog;
  private CloudDiskService diskService;
  /**
   * Set to -1 when the launching intent carried no dirId; then additions and removals are applied
   * locally without calling the service.
   */
  private long dirId;

  /**
   * Upper limit passed to the picker launched from the add row.
   */
  private int maxSelect = 10;
  private boolean canEdit = false;

  /**
   * 0 :不可编辑，无添加项 1 : 可编辑，列表首项为添加项
   **/
  int mode = 0;
  /**
   * Holds the uids of rows checked in edit mode. It is cleared whenever edit mode is entered or
   * left, and its size drives the delete button label.
   */
  public Set<String> selectedUids = new HashSet<>();

  public EditDiskAdminActivity() {
    users = new ArrayList<>();
    originalUsers = new ArrayList<>();
  }


  /**
   * Adds picked users to both lists once the server accepts the request, or immediately when dirId
   * is -1. Type 0 entries still join the local lists even though they are not sent.
   */
  private void addUsers(final ArrayList<ShareGroupUserVo> addUsers) {
    if (dirId == -1) {
      users.addAll(addUsers);
      originalUsers.addAll(addUsers);
      adapter.notifyDataSetChanged();
      updateAddButton();
      return;
    }
    showLoading();
    ArrayList<String> uids = new ArrayList<>();
    if(CollectionUtils.isNotEmptyCollection(addUsers)){
      for(ShareGroupUserVo user : addUsers){
        if(user.type != 0){  //系统管理员不提交
          uids.add(String.valueOf(user.uid));
        }
      }
    }
    disposables.add(diskService.addDirAdmins(orgId, dirId, uids).compose(
            RxSchedulers.applyIoCompletable()).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
      @Override
      public void onComplete() {
        hideLoading();
        // The lists change only on success, so a failed request leaves the screen showing the
        // previous membership and only a toast appears.
        users.addAll(addUsers);
        originalUsers.addAll(addUsers);
        adapter.notifyDataSetChanged();
        updateAddButton();
      }

      @Override
      public void onError(Throwable e) {
        hideLoading();
        ErrorMessages.handleDiskError(e, (code, msg) -> showToastText(msg));
      }
    }));
  }

  /**
   * Mirrors addUsers for removal: the server receives the uids of non-type-0 users, and both lists
   * drop the given users only after success, or immediately when dirId is -1. The add button is
   * not re-evaluated here.
   */
  private void removeUsers(final ArrayList<ShareGroupUserVo> removedUsers){
    if (dirId == -1) {
      users.removeAll(removedUsers);
      originalUsers.removeAll(removedUsers);
      adapter.notifyDataSetChanged();
      return;
    }
    showLoading();
    ArrayList<String> uids = new ArrayList<>();
    if(CollectionUtils.isNotEmptyCollection(removedUsers)){
      for(ShareGroupUserVo user : removedUsers){
        if(user.type != 0){
          uids.add(String.valueOf(user.uid));
        }
      }
    }
    disposables.add(diskService.deleteDirAdmins(orgId, dirId, uids).compose(
        RxSchedulers.applyIoCompletable()).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
      @Override
      public void onComplete() {
        hideLoading();
        ArrayList<String> removeUids = new ArrayList<>();
        if(CollectionUtils.isNotEmptyCollection(removedUsers)){
          for(ShareGroupUserVo user : removedUsers){
            removeUids.add(String.valueOf(user.uid));
          }
        }
        // Both lists must be updated, because users alone would be rebuilt from originalUsers the
        // next time edit mode ends.
        users.removeAll(removedUsers);
        originalUsers.removeAll(removedUsers);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onError(Throwable e) {
        hideLoading();
        ErrorMessages.handleDiskError(e, (code, msg) -> showToastText(msg));
      }
    }));
  }

  /**
   * Turns the checked uids into the matching displayed users through a uid map and ignores uids
   * that have no row, then passes the result to removeUsers. Example: users A (uid 5) and B (uid
   * 7) with selectedUids {7, 9} gives removedUsers [B]. Edit mode ends right away, so users is
   * refilled from originalUsers before an asynchronous removal completes; the completed removal
   * then drops B from both lists.
   */
  private void deleteSelectedUsers() {
    if(CollectionUtils.isNotEmptyCollection(users) && CollectionUtils.isNotEmptyCollection(selectedUids)){
      Map<String, ShareGroupUserVo> userMap = new HashMap<>();
      ArrayList<ShareGroupUserVo> removedUsers = new ArrayList<>();
      for(ShareGroupUserVo user : users){
        // If two rows share a uid, the later row wins in the map.
        userMap.put(user.uid, user);
      }
      for(String selectedUid : selectedUids){
        if(userMap.get(selectedUid) != null){
          removedUsers.add(userMap.get(selectedUid));
        }
      }
      removeUsers(removedUsers);
    }
    // This runs even when nothing was selected, so confirming always ends edit mode.
    setEditMode(false);
  }

  /**
   * Collects every displayed user whose type is not 1 as a UserVo. Long.valueOf throws
   * NumberFormatException if a uid is not numeric.
   */
  private ArrayList<UserVo> buildUserVos() {
    ArrayList<UserVo> userVoList = new ArrayList<>();
    for (ShareGroupUserVo user : users) {
      if (user.type != 1) {
        UserVo userVo = new UserVo(Long.valueOf(user.uid), user.name);
        userVoList.add(userVo);
      }
    }
    return userVoList;
  }

  /**
   * Switches between viewing and selecting. Entering edit mode removes type 0 rows from users, so
   * they cannot be checked; leaving it rebuilds users from originalUsers, which brings those rows
   * back. Both paths clear selectedUids and swap the add and delete buttons.
   */
  private void setEditMode(boolean editing) {
    selectedUids.clear();
    if (editing) {
      List<ShareGroupUserVo> systemAdminList = new ArrayList<>();
      for(ShareGroupUserVo user : users){
        if(user.type == 0){
          systemAdminList.add(user);
        }
      }
      users.removeAll(systemAdminList);
      // This runs after the filtering so the total in the label counts only selectable rows. For
      // example, 5 members with 1 system admin shows 0/4.
      updateDeleteButton(0);
      addBtn.setVisibility(View.GONE);
      delBtn.setVisibility(View.VISIBLE);
    } else {
      // clear plus addAll keeps the same list object the adapter reads from.
      users.clear();
      users.addAll(originalUsers);
      addBtn.setVisibility(View.VISIBLE);
      delBtn.setVisibility(View.GONE);
    }

    // setEditing also notifies the adapter, so the row count and view types follow the new mode.
    adapter.setEditing(editing);

    if (adapter != null) {
      adapter.setExistingUsers(buildUserVos());
    }
  }

  /**
   * Launches the screen for a result under request code 997. The extras named here are the ones
   * onCreate reads back, and canEdit decides whether the add row and add button appear.
   */
  public static void start(Activity activity, long orgId, long dirId, boolean canEdit,
      ArrayList<ShareGroupUserVo> users) {
    Intent intent = new Intent(activity, EditDiskAdminActivity.class);
    intent.putExtra("orgId", orgId);
    intent.putExtra("dirId", dirId);
    intent.putExtra("users", users);
    intent.putExtra("canEdit", canEdit);
    activity.startActivityForResult(intent, 997);
  }

  /**
   * The add button enters edit mode, so it is offered only while there is at least one member to
   * select.
   */
  private void updateAddButton() {
    addBtn.setVisibility(CollectionUtils.isNotEmptyCollection(originalUsers) ? View.VISIBLE : View.GONE);
  }

  /**
   * Disables deletion when nothing is checked and shows the checked count against the rows
   * currently listed; for example, 2 checked of 4 ends the label with (2/4).
   */
  public void updateDeleteButton(int size) {
    delBtn.setEnabled(size != 0);
    delBtn.setText("删除(" + size + "/" + users.size() + ")");
  }

  /**
   * A new dialog is built on each call and kept in confirmDialog so its callback can dismiss it.
   * Only confirming runs deleteSelectedUsers.
   */
  public void showDeleteConfirm() {
    confirmDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
      @Override
      public void onConfirm() {
        confirmDialog.dismiss();
        deleteSelectedUsers();
      }
    });
    confirmDialog.setConfirmText(getString(R.string.confirm));
    confirmDialog.setCancelText(getString(R.string.cancel));
    confirmDialog.setTitleAndDesc("", getString(R.string.disk_rm_user));
    confirmDialog.show();
  }

  /**
   * Uses the opposite filter to buildUserVos: it keeps only type 1 entries, the type that
   * onActivityResult gives to picked contacts, and copies their uid and name.
   */
  public ArrayList<UserVo> convertToUserVos(List<ShareGroupUserVo> users) {
    ArrayList<UserVo> list = new ArrayList<>();
    for (ShareGroupUserVo vo : users) {
      if (vo.type == 1) {
        UserVo userVo = new UserVo();
        userVo.uid = Long.valueOf(vo.uid);
        userVo.name = vo.name;
        list.add(userVo);
      }
    }
    return list;
  }

  /**
   * Every exit, including the back button, reports RESULT_OK with originalUsers under users, so
   * the caller gets the confirmed membership rather than the filtered display list.
   */
  @Override public void finish() {
    Intent intent = new Intent();
    intent.putExtra("users", originalUsers);
    setResult(RESULT_OK, intent);
    super.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK from request 994, the picker opened by the add row, is handled.
    if (resultCode == RESULT_OK) {
      List<UserVo> userList = new ArrayList<>();
      if (requestCode == 994) {
        ArrayList<UserVo> contactsVos = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
        ArrayList<String> uids = new ArrayList<>();
        ArrayList<ShareGroupUserVo> shareUsers = new ArrayList<>();
        if(CollectionUtils.isNotEmptyCollection(contactsVos)){
          for(UserVo userVo : contactsVos){
            uids.add(String.valueOf(userVo.uid));
            ShareGroupUserVo shareUser = new ShareGroupUserVo();
            // Picked contacts are marked type 1, which keeps them out of the system-admin handling
            // and places them in the list that convertToUserVos gives the picker next time.
            shareUser.setType(1);
            shareUser.setUid(userVo.getUid());
            shareUser.setName(userVo.getName());
            shareUsers.add(shareUser);
          }
        }
        // This is called even for an empty pick, which adds nothing to the lists.
        addUsers(shareUsers);
      }
    }
  }

  @OnClick(R.id.back_btn) public void onBackClicked() {
    onBackPressed();
  }

  /**
   * While editing, back leaves edit mode and restores the full list instead of closing the screen.
   */
  @Override public void onBackPressed() {
    if (adapter.isEditing()) {
      setEditMode(false);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_member_list);
    ButterKnife.bind(this);
    long uid = Long.valueOf(AccountManager.getInstance().getUid());
    diskService = new CloudDiskRepositoryImpl();
    // Falls back to the signed-in account's current organization when no orgId was passed.
    orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
    canEdit = getIntent().getBooleanExtra("canEdit", false);
    dirId = getIntent().getLongExtra("dirId", -1);

    // The intent's list replaces the empty list created in the constructor, and a missing extra
    // becomes an empty list so the adapter and loops never see null.
    users = (ArrayList<ShareGroupUserVo>) getIntent().getSerializableExtra("users");
    if (users == null) {
      users = new ArrayList<>();
    }
    // originalUsers keeps its own list with the same entries, so filtering users in edit mode
    // leaves it intact.
    originalUsers.addAll(users);
    listView.setLayoutManager(new LinearLayoutManager(this));

    // Mode 1 gives the adapter a leading add row; without canEdit the add button starts hidden.
    if (canEdit) {
      mode = 1;
      updateAddButton();
    } else {
      mode = 0;
      addBtn.setVisibility(View.GONE);
    }
    // The adapter keeps this users list itself rather than a copy, so later changes show after
    // notifyDataSetChanged.
    adapter = new UserAdapter(this, users, mode);
    listView.setAdapter(adapter);
  }

  /**
   * The add button switches into selection mode rather than adding anyone; people are added from
   * the list's add row.
   */
  @OnClick(R.id.add_btn) public void onViewClicked() {
    setEditMode(true);
  }

  @OnClick(R.id.del_btn) public void onDelClicked() {
    showDeleteConfirm();
  }

  /**
   * Renders users with an optional leading add row. In mode 1 outside edit mode, position 0 is the
   * add row and each user sits one position later. In edit mode or mode 0, positions map directly
   * to users. View type 0 is the add row and type 1 is a member row.
   */
  public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ShareGroupUserVo> users;
    private int mode;
    private boolean editing = false;
    private String currentUid;

    public UserAdapter(Context context, List<ShareGroupUserVo> users, int mode) {
      this.context = context;
      this.users = users;
      this.mode = mode;
      currentUid = AccountManager.getInstance().getUid();
    }

    /**
     * Example: 3 users in mode 1 gives 4 rows outside edit mode and 3 while editing, and an empty
     * list in mode 1 still shows the add row alone.
     */
    @Override public int getItemCount() {
      if (CollectionUtils.isEmptyCollection(users)) {
        return mode == 1 && !editing ? 1 : 0;
      } else {
        return mode == 1 && !editing ? users.size() + 1 : users.size();
      }
    }

    @Override public int getItemViewType(int position) {
      if (!editing && mode == 1 && position == 0) {
        return 0;
      }
      return 1;
    }

    public boolean isEditing() {
      return editing;
    }

    public void setEditing(boolean editing) {
      this.editing = editing;
      // Selections never survive a mode switch, which keeps the delete counter in line with the
      // checkboxes.
      selectedUids.clear();
      notifyDataSetChanged();
    }

    /**
     * Filled only through setExistingUsers, keyed by uid. It is rebuilt from scratch on each call,
     * and null or empty input leaves it empty.
     */
    private Map<Long, UserVo> existingUsers = new HashMap<>();

    public void setExistingUsers(ArrayList<UserVo> existingUsersArgs) {
      existingUsers.clear();
      if (CollectionUtils.isNotEmptyCollection(existingUsersArgs)) {
        for (UserVo user : existingUsersArgs) {
          existingUsers.put(user.uid, user);
        }
      }

      notifyDataSetChanged();
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.title_tv)
      TextView titleTv;

      @BindView(R.id.add_layout)
      LinearLayout addLayout;

      @BindView(R.id.check_box)
      CheckBox checkBox;

      @BindView(R.id.add_icon)
      View addIcon;

      AddViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }

    /**
     * The add row hides its checkbox, removes the listener and unchecks it, because a recycled
     * holder may carry state from earlier binds.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
      if (viewHolder instanceof AddViewHolder) {
        AddViewHolder addViewHolder = (AddViewHolder) viewHolder;
        addViewHolder.addIcon.setVisibility(View.VISIBLE);
        addViewHolder.checkBox.setVisibility(View.GONE);
        addViewHolder.checkBox.setOnCheckedChangeListener(null);
        addViewHolder.checkBox.setChecked(false);
        addViewHolder.titleTv.setText(R.string.add);
        // Opens the contact picker for this organization with up to maxSelect people, passing the
        // type 1 users and the remaining users as separate lists. The result returns to
        // onActivityResult under request 994.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            SelectPersonActivity.launchForOrgWithUnable(EditDiskAdminActivity.this,
                1,
                maxSelect,
                1,
                orgId,
                AccountManager.getInstance().getOrgName(orgId),
                1,
                convertToUserVos(users),
                buildUserVos(),
                994);
          }
        });
      } else {
        // Skips past the add row when it is shown; for example, in mode 1 outside edit mode,
        // position 1 maps to users.get(0).
        final ShareGroupUserVo user = users.get((mode == 0 || editing) ? i : (i - 1));
        NormalViewHolder holder = (NormalViewHolder) viewHolder;
        holder.avatar.setAvatarByUser(user.name, String.valueOf(user.uid));
        holder.nametv.setText(user.name);

        // Type 0 marks a system administrator and shows the label. Other types hide the label
        // explicitly, which a recycled row needs.
        if(user.type == 0){
          holder.sysAdminTv.setText("系统管理员");
          holder.sysAdminTv.setVisibility(View.VISIBLE);
        } else {
          holder.sysAdminTv.setVisibility(View.GONE);
        }

        // Outside edit mode the checkbox is hidden and the row is not clickable.
        if (!editing) {
          holder.checkBox.setVisibility(View.GONE);
          viewHolder.itemView.setOnClickListener(null);
        } else {
          holder.changeRoleBtn.setVisibility(View.GONE);
          holder.checkBox.setVisibility(View.VISIBLE);
          // The old listener is removed before setChecked; otherwise restoring a recycled row's
          // checked state would add or remove a uid in selectedUids for the wrong user.
          holder.checkBox.setOnCheckedChangeListener(null);
          holder.checkBox.setChecked(selectedUids.contains(user.uid));
          holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              if (isChecked) {
                selectedUids.add(user.uid);
              } else {
                selectedUids.remove(user.uid);
              }
              // Each toggle refreshes the delete label with the new count.
              updateDeleteButton(selectedUids.size());
            }
          });

          // The signed-in user's own row gets a disabled checkbox and no click handler, so the
          // user cannot select themselves for removal; the existingUsers lookup can lock a row the
          // same way.
          if (currentUid.equals(user.uid) ||
              (CollectionUtils.isNotEmptyMap(existingUsers) &&
                  existingUsers.get(String.valueOf(user.uid)) != null)) {
            holder.checkBox.setEnabled(false);
            viewHolder.itemView.setOnClickListener(null);
          } else {
            holder.checkBox.setEnabled(true);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                // Tapping the row flips the checkbox, which fires the listener above to update
                // selectedUids and the label.
                holder.checkBox.setChecked(!selectedUids.contains(user.uid));
              }
            });
          }
        }
      }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.img_avatar)
      AvatarImageView avatar;

      @BindView(R.id.check_box)
      CheckBox checkBox;

      @BindView(R.id.name_tv)
      TextView nametv;

      @BindView(R.id.role_tv)
      View roleTv;

      @BindView(R.id.change_role)
      View changeRoleBtn;

      @BindView(R.id.tv_system)
      TextView sysAdminTv;

      public NormalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }

    /**
     * Type 0 inflates the add-row layout and any other type inflates the member-row layout,
     * matching getItemViewType.
     */
    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
      if (type == 0) {
        AddViewHolder vh =
            new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.list_add_tag_header, viewGroup, false));
        return vh;
      } else {
        NormalViewHolder vh = new NormalViewHolder(
            LayoutInflater.from(context).inflate(R.layout.attributes_user_item, viewGroup, false));
        return vh;
      }
    }
  }
}
