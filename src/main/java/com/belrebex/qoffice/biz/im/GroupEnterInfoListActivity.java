/*
 * Shows the list of join-group requests and lets the user delete one or approve it. onCreate sets
 * the layout, finds the RecyclerView and then loads the requests; each emitted list is stored in
 * joinGroupEntities and gets a new adapter. Both click handlers read the clicked view's Integer
 * tag as an index into joinGroupEntities, so that list must match the adapter's rows. A long press
 * on a row leads through a list dialog and a confirm dialog to deleteJoinGroup. A tap on the
 * status button approves the request only when the current user created the group, and a tap on
 * the row opens the requester's detail page. When the activity is destroyed, it clears the unread
 * count for appId.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.ErrorMessages;

import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.adapter.GroupJoinAdapter;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class GroupEnterInfoListActivity extends SwipeBackActivity implements View.OnLongClickListener {
    private RecyclerView recyclerView;
    private GroupJoinAdapter adapter;
    private List<JoinGroupEntity> joinGroupEntities;
    private LinearLayoutManager layoutManager;
    private ColorDividerDecoration itemDecoration;
    private ListDialog dialog;
    private Paint paint;
	/**
	 * Fixed key passed to clearUnreadCount in onDestroy.
	 */
	private String appId = "250";
	/**
	 * Set in loadJoinGroups and compared with the group's createId in onClick.
	 */
	private String currentUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groupenter_infolist_activity);
        initBack();
        // Must run before loadJoinGroups, because onNext calls initRecyclerView, which uses
        // recyclerView.
        initViews();
        loadJoinGroups();
    }

    private void loadJoinGroups() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.c_gray2));
        currentUserId = AccountManager.getInstance().getUid();

        layoutManager = new LinearLayoutManager(this);
        itemDecoration = new ColorDividerDecoration(this, 0, CommonUtils.dipToPx(this, 10.0F), getResources().getColor(R.color.activity_bg));
        // The progress dialog is shown here and hidden only in onComplete.
        showProgressDialog();
        // The subscription is added to the inherited disposables container rather than kept on its
        // own.
        disposables.add(AppDataManager.getInstance().getImDataSource().getJoinGroupRequests().subscribeWith(new DisposableObserver<List<JoinGroupEntity>>() {

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
                hideProgressDialog();
            }

            @Override
            public void onNext(List<JoinGroupEntity> list) {
                // The activity keeps the same list reference that it hands to the new adapter.
                // Later removals through joinGroupEntities therefore act on the list that was
                // given to the adapter.
                joinGroupEntities = list;
                initRecyclerView();
            }
        }));
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclelist);
    }

    private void initRecyclerView() {
        adapter = new GroupJoinAdapter(this, joinGroupEntities, this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public boolean onLongClick(View v) {

        // Returning true at the end marks the long press as consumed on every path, including
        // views with other ids.
        switch (v.getId()) {
            case R.id.item:
                // The tag is used as a list index. For example, tag 3 selects the fourth request.
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    // These values are final so the dialog callbacks created below can capture
                    // this exact row and entity.
                    final int position = (int) v.getTag();
                    final JoinGroupEntity entity = joinGroupEntities.get(position);
                    if (entity != null) {

                        List<ClickableItem> items = new ArrayList<>();
                        // The list dialog offers a single action, delete, which opens a second
                        // confirm dialog instead of deleting at once.
                        items.add(new ClickableItem() {
                            @Override
                            public String getLabel() {
                                return getString(R.string.delete);
                            }

                            @Override
                            public void onClick() {
                                final CommonDialog confirmDialog = new CommonDialog(GroupEnterInfoListActivity.this);
                                confirmDialog.setCancelListener(new CommonDialog.CancelListener() {
                                    @Override
                                    public void onCancel() {
                                        confirmDialog.dismiss();
                                    }
                                });
                                confirmDialog.setTitleAndDesc(getString(R.string.finish), getString(R.string.delete_join_group_item));
                                confirmDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // The request is identified by its group id and the
                                        // requester's uid, converted to a string.
                                        disposables.add(AppDataManager.getInstance().getImDataSource().deleteJoinGroup(entity.getGroupId(), String.valueOf(entity.getUid())).subscribeWith(new DisposableObserver<Boolean>() {

                                            @Override
                                            public void onError(Throwable t) {
                                                confirmDialog.dismiss();
                                                ErrorMessages.handleGroupError(t, (errorCode, msg) -> ToastUtils.showTextToast(GroupEnterInfoListActivity.this, msg));
                                            }

                                            @Override
                                            public void onComplete() {

                                            }

                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                // The entity is removed by object, not by index.
                                                // notifyItemRemoved animates the removal at the
                                                // captured position, and notifyDataSetChanged then
                                                // rebinds all rows.
                                                joinGroupEntities.remove(entity);
                                                adapter.notifyItemRemoved(position);
                                                adapter.notifyDataSetChanged();
                                                confirmDialog.dismiss();

                                            }
                                        }));
                                    }
                                });
                                confirmDialog.show();
                                // The list dialog is closed once the confirm dialog is on screen.
                                // The dialog field holds the most recent list dialog and is
                                // reassigned on each long press.
                                dialog.dismiss();
                            }
                        });

                        // The ClickableItem's onClick runs only after the user taps, so dialog is
                        // already assigned when onClick dismisses it.
                        dialog = new ListDialog(this, items, false);
                        dialog.show();

                    }
                }
                break;
        }

        return true;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, GroupEnterInfoListActivity.class));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_status:
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    final int position = (int) v.getTag();
                    final JoinGroupEntity entity = joinGroupEntities.get(position);
                    if (entity != null) {
						// The group is looked up from the group source. If it is not found there,
						// the tap does nothing, not even a toast.
						GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(entity.getGroupId());
						if (groupVo != null) {
							// only the group creator may accept join requests
							if (currentUserId.equals(groupVo.createId)){
								// On success, only the row at position is redrawn from its entity;
								// the list itself is not changed here.
								disposables.add(AppDataManager.getInstance().getImDataSource().agreeJoinGroup(entity).subscribeWith(new DisposableObserver<Boolean>() {

									@Override
									public void onError(Throwable t) {
										ErrorMessages.handleGroupError(t, (errorCode, msg) -> ToastUtils.showTextToast(GroupEnterInfoListActivity.this, msg));
									}

									@Override
									public void onComplete() {

									}

									@Override
									public void onNext(Boolean response) {
										adapter.notifyItemChanged(position);
									}
								}));
							} else {
								// Shown when the current user is not the group's creator.
								ToastUtils.showTextToast(this, getString(R.string.no_group_auth));
							}
						}
                    }
                }
                break;
            case R.id.item:
                // The same tag-to-index rule applies as for the status button.
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    final int position = (int) v.getTag();
                    final JoinGroupEntity entity = joinGroupEntities.get(position);
                    if (entity != null) {
                       // Opens the requester's page by name and uid, with an empty phone argument
                       // and SOURCE_NET as the source.
                       PersonDetailActivity.startWithPhone(this,entity.getName(),entity.getUid(),"", SourceEnum.SOURCE_NET);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
	protected void onDestroy() {
		super.onDestroy();
		// The unread count keyed by appId is cleared each time the screen is destroyed, whether or
		// not any request was handled.
		AppDataManager.getInstance().getImDataSource().clearUnreadCount(appId);
	}

}
