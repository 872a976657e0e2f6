/*
 * Lists business-card groups and lets the user pick, create, rename, delete or fill them, with a
 * card count on each row. On create the group list is queried. Each group emission rebuilds the
 * shared groups list (special entries first, then stored groups) and triggers a query of all
 * cards, whose result fills rolodexInfos and drives the counts. The groups list is handed to the
 * adapter at creation and later changed in place, each change followed by an adapter notification.
 * Clicks arrive at onClick with row positions read from view tags, and currentGroup carries the
 * group picked in the menu into the rename, delete and add-card flows.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.rolodex.adapter.GroupListAdapter;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexGroup;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 名片分组详情
 *
 */
public class RolodexGroupMainActivity extends SwipeBackActivity {

    /**
     * Intent extra keys: MODE holds the screen mode, GROUPID the preselected group id, and
     * HAS_GROUP_ whether the default entry is offered in mode 1.
     */
    public static final String MODE = "MODE";
    public static final String GROUPID = "GROUPID";
    public static final String HAS_GROUP_ = "HAS_GROUP_";

    /**
     * Mode 1 shows a finish button that returns groupId. Mode 2, the default when the extra is
     * missing, hides that button and adds the "all" entry.
     */
    private int mode = 0;
    private boolean hasGroup = true;
    /**
     * Id of the selected group. It starts from the GROUPID extra, with -1 becoming 0, and follows
     * taps on select_id.
     */
    private long groupId = 0;

    private TextView cancelButton;
    private RecyclerView recyclerView;
    /**
     * Rows in display order: the entries from addSpecialGroups, then stored groups. The
     * RolodexGroup type field is used as the card count.
     */
    private List<RolodexGroup> groups = new ArrayList<>();
    /**
     * Latest full card list, used to compute counts and to find the cards of a group being
     * deleted.
     */
    private List<RolodexInfo> rolodexInfos = new ArrayList<>();

    private GroupListAdapter groupAdapter;
    private LinearLayoutManager layoutManager;
    private GroupItemDecoration divider;

    /**
     * Menu opened by showGroupMenu, kept so each item can dismiss it.
     */
    private ListDialog dialog = null;

    /**
     * Group whose menu was opened last; the add-card result in onActivityResult and the delete
     * item act on it.
     */
    private RolodexGroup currentGroup;

    /**
     * Launches for a result with a preselected group id; HAS_GROUP_ is not set, so it reads as
     * true.
     */
    public static void startWithGroup(Activity activity, int type, int requestCode, long groupId) {
        Intent intent = new Intent(activity, RolodexGroupMainActivity.class);
        intent.putExtra(MODE, type);
        intent.putExtra(GROUPID, groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches for a result without a preselected group, so groupId starts at 0.
     */
    public static void startWithHasGroup(Activity activity, int type, boolean hasGroup, int requestCode) {
        Intent intent = new Intent(activity, RolodexGroupMainActivity.class);
        intent.putExtra(MODE, type);
        intent.putExtra(HAS_GROUP_, hasGroup);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main);

        mode = getIntent().getIntExtra(MODE, 2);
        groupId = getIntent().getLongExtra(GROUPID, 0);
        // -1 is normalized to 0, the id that refreshCounts also treats as owning cards whose group
        // id is -1.
        if (groupId == -1) {
            groupId = 0;
        }
        hasGroup = getIntent().getBooleanExtra(HAS_GROUP_, true);

        initBackButton();
        initViews();
        loadData();
        DotClickReporter.report(EventIds.GROUP_MAIN_ENTER);
    }

    //添加未分组和全部名片
    private void addSpecialGroups() {
        // In mode 2 the "all" entry comes first, at index 0.
        if (2 == mode) {
            RolodexGroup allGroup = RolodexInfoHelper.allGroup(this);
            groups.add(allGroup);
        }

        // The default entry is skipped only in mode 1 when HAS_GROUP_ is false. For example, mode
        // 2 gives [all, default], and mode 1 with hasGroup gives [default].
        if (1 != mode || hasGroup) {
            RolodexGroup defaultGroup = RolodexInfoHelper.defaultGroup(this);
            groups.add(defaultGroup);
        }
    }

    private void loadData() {
        divider = new GroupItemDecoration();
        groupAdapter = new GroupListAdapter(this, mode, groups, this);
        groupAdapter.setSelectedGroupId(groupId);
        recyclerView.setAdapter(groupAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divider);

        // Special entries are put in now, ahead of the group query; onNext clears and re-adds
        // them, so they are not duplicated.
        addSpecialGroups();

        DisposableObserver<List<RolodexGroupEntity>> groupObserver = new DisposableObserver<List<RolodexGroupEntity>>() {
            @Override
            public void onNext(List<RolodexGroupEntity> list) {
                // Rebuilds from scratch on each emission: clear, special entries, then one row per
                // non-null entity with a count of 0 until the cards arrive.
                groups.clear();
                addSpecialGroups();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        RolodexGroupEntity entity = list.get(i);
                        if (entity != null) {
                            groups.add(new RolodexGroup(entity.getGroupId(), entity.getGroupName(), 0));
                        }
                    }
                }

                // Counts are recomputed here against the previous card list, before the card query
                // below replaces it.
                refreshCounts();
                DisposableObserver<List<RolodexInfo>> infoObserver = new DisposableObserver<List<RolodexInfo>>() {
                    @Override
                    public void onNext(List<RolodexInfo> rolodexInfoList) {
                        rolodexInfos.clear();
                        if (rolodexInfoList != null) {
                            rolodexInfos.addAll(rolodexInfoList);
                        }

                        // Index 0 gets the total card count and index 1 the ungrouped count from
                        // RolodexInfoHelper. refreshCounts then overwrites rows with id >= 0, so
                        // only rows with a negative id keep these values.
                        if (groups.size() > 0) {
                            groups.get(0).setType(rolodexInfos.size());
                            if (groups.size() > 1) {
                                int count = RolodexInfoHelper.countUngrouped(rolodexInfos);
                                groups.get(1).setType(count);
                            }
                            refreshCounts();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                };
                // The card list is requested again on every group emission. Each observer is
                // registered in disposables.
                AppDataManager.getInstance().getRolodexSource().loadAllRolodex().subscribeWith(infoObserver);
                disposables.add(infoObserver);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go through ErrorHandler and are shown as a toast; the list keeps whatever
                // it had.
                ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(RolodexGroupMainActivity.this, msg));
            }

            @Override
            public void onComplete() {

            }
        };
        AppDataManager.getInstance().getRolodexSource().loadAllGroups().subscribeWith(groupObserver);
        disposables.add(groupObserver);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        cancelButton = (TextView) findViewById(R.id.celect_cancel);
        cancelButton.setOnClickListener(this);
        if (1 == mode) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(getString(R.string.camera_finish));
        } else if (2 == mode) {
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the group by id. On success it removes currentGroup, not an entry looked up by the
     * id, then recounts. Callers show the loading dialog first, and both outcomes hide it.
     */
    private void deleteGroup(long groupId) {
        DisposableObserver<Object> deleteObserver = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object object) {
                hideProgressDialog();
                groups.remove(currentGroup);
                refreshCounts();
                groupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(RolodexGroupMainActivity.this, msg));
            }

            @Override
            public void onComplete() {

            }
        };
        AppDataManager.getInstance().getRolodexSource().deleteGroupById(groupId).subscribeWith(deleteObserver);
        disposables.add(deleteObserver);
    }

    private void showGroupMenu(RolodexGroup group) {
        // Stored so the menu items and the later add-card result know which group to act on.
        currentGroup = group;
        List<ClickableItem> list = new ArrayList<>();
        list.add(new ClickableItem() {
            @Override
            public String getLabel() {
                return getString(R.string.add_card);
            }

            @Override
            public void onClick() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Request code 100 is matched in onActivityResult, which moves the returned cards
                // into currentGroup.
                SelectRolodexActivity.start(RolodexGroupMainActivity.this, 100);
            }
        });
        list.add(new ClickableItem() {
            @Override
            public String getLabel() {
                return getString(R.string.operation_rename);
            }

            @Override
            public void onClick() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                showGroupDialog(group);
            }
        });
        list.add(new ClickableItem() {
            @Override
            public String getLabel() {
                return getString(R.string.delete);
            }

            @Override
            public void onClick() {
                // The group's cards are collected first. If there are any, they are moved to group
                // 0 and the group is deleted only after the move emits; otherwise the group is
                // deleted straight away.
                ArrayList<String> list = new ArrayList<>();
                for (RolodexInfo info : rolodexInfos) {
                    if (info != null && info.getGroupId() == currentGroup.getId()) {
                        list.add(info.getCardId());
                    }
                }

                showLoadingDialog();
                if (list.size() > 0) {
                    DisposableObserver<String> moveObserver = new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            deleteGroup(currentGroup.getId());
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(RolodexGroupMainActivity.this, msg));
                        }

                        @Override
                        public void onComplete() {

                        }
                    };
                    AppDataManager.getInstance().getRolodexSource().moveCardsToGroup(0, list).subscribeWith(moveObserver);
                    disposables.add(moveObserver);
                } else {
                    deleteGroup(currentGroup.getId());
                }

                // The menu closes right after the requests start, without waiting for them.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog = new ListDialog(this, list, false);
        dialog.show();
    }

    /**
     * Recounts each row with id >= 0 by matching card group ids, and the row with id 0 also takes
     * cards whose group id is -1. For example, card group ids [0, -1, 5, 5] give row 0 a count of
     * 2 and row 5 a count of 2. Nothing is recounted when either list is empty, but the adapter is
     * always notified.
     */
    private void refreshCounts() {
        if (groups != null && groups.size() > 0 && rolodexInfos != null && rolodexInfos.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                RolodexGroup group = groups.get(i);
                if (group.getId() >= 0) {
                    group.setType(0);
                    for (int k = 0; k < rolodexInfos.size(); k++) {
                        RolodexInfo info = rolodexInfos.get(k);
                        if (info != null && (group.getId() == info.getGroupId() || (group.getId() == 0 && info.getGroupId() == -1))) {
                            group.setType(group.getType() + 1);
                        }
                    }
                }
            }
        }
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Each row gets a 1 dp top gap, and a 2 dp line in c_gray2 is drawn from 20 dp to the right
     * edge along the tops of rows.
     */
    class GroupItemDecoration extends RecyclerView.ItemDecoration {

        private Paint paint;

        public GroupItemDecoration() {
            paint = new Paint();
            paint.setStrokeWidth(CommonUtils.dipToPxTyped(RolodexGroupMainActivity.this, 2));
            paint.setColor(getResources().getColor(R.color.c_gray2));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = CommonUtils.dipToPxTyped(RolodexGroupMainActivity.this, 1);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int count = parent.getChildCount();
            // Starts at child 2, so the first two laid-out child views get no line; these indexes
            // count attached views, not adapter positions.
            for (int i = 2; i < count; i++) {
                View child = parent.getChildAt(i);
                int y = child.getTop();
                c.drawLine(CommonUtils.dipToPxTyped(RolodexGroupMainActivity.this, 20), y, parent.getWidth(), y, paint);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the add-card screen started from showGroupMenu with request code 100; a null
        // or empty cardIds list does nothing.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("cardIds") != null) {
            ArrayList<String> list = data.getStringArrayListExtra("cardIds");
            if (list != null && list.size() > 0) {
                if (currentGroup != null) {
                    showLoadingDialog();
                    DisposableObserver<String> addObserver = new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            hideProgressDialog();
                            // Counts are adjusted locally instead of reloaded: the row with id 0
                            // loses the number of moved cards and currentGroup gains it. For
                            // example, moving 3 cards turns counts of 10 and 2 into 7 and 5.
                            for (int i = 0; i < groups.size(); i++) {
                                RolodexGroup group = groups.get(i);
                                if (group.getId() == 0) {
                                    group.setType(group.getType() - list.size());
                                    break;
                                }
                            }
                            int type = currentGroup.getType() + list.size();
                            currentGroup.setType(type);
                            groupAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(RolodexGroupMainActivity.this, msg));
                        }

                        @Override
                        public void onComplete() {

                        }
                    };
                    AppDataManager.getInstance().getRolodexSource().moveCardsToGroup(currentGroup.getId(), list).subscribeWith(addObserver);
                    disposables.add(addObserver);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; the cases below are dispatched by view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item: {
                DotClickReporter.report(EventIds.GROUP_MAIN_CREATE);
                showGroupDialog(null);
                break;
            }
            case R.id.select_id:
                // Row views carry their list position as a string tag. A non-numeric tag makes
                // Integer.valueOf throw NumberFormatException, and positions past the list end are
                // ignored.
                if (view.getTag() != null) {
                    int pos = Integer.valueOf(view.getTag().toString());
                    if (groups != null && pos < groups.size()) {
                        RolodexGroup group = groups.get(pos);
                        // Only marks the row and remembers its id; in mode 1 the id is returned
                        // later by celect_cancel.
                        groupAdapter.setSelectedGroupId(group.getId());
                        groupId = group.getId();
                    }
                    groupAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.group_name:
                if (view.getTag() != null) {
                    int pos = Integer.valueOf(view.getTag().toString());
                    if (groups != null && pos < groups.size()) {
                        RolodexGroup group = groups.get(pos);
                        // Tapping a name returns that group's id and name at once with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("groupId", group.getId());
                        intent.putExtra("groupName", group.getName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.group_edit:
                if (view.getTag() != null) {
                    int pos = Integer.valueOf(view.getTag().toString());
                    if (groups != null && pos < groups.size()) {
                        showGroupMenu(groups.get(pos));
                    }
                }
                break;
            case R.id.celect_cancel:
                DotClickReporter.report(EventIds.GROUP_MAIN_CANCEL);
                // In mode 2 the adapter mode is reset and initViews runs again, which re-binds the
                // button and hides it. In mode 1 the selected groupId is returned.
                if (2 == mode) {
                    groupAdapter.setMode(mode);
                    initViews();
                    groupAdapter.notifyDataSetChanged();
                } else if (1 == mode) {
                    Intent intent = new Intent();
                    intent.putExtra("groupId", groupId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null group means create, which sends id 0 to createGroup; otherwise the dialog renames
     * that group's id.
     */
    private void showGroupDialog(RolodexGroup group) {
        View mView = View.inflate(this, R.layout.dialog_create_dialog, null);
        EditText groupEdit = mView.findViewById(R.id.create_group_name);
        if (group != null) {
            groupEdit.setText(group.getName());
            groupEdit.setSelection(group.getName().length());
        }
        // Limits input to 10 characters.
        groupEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        CommonDialog dialog1 = new CommonDialog(RolodexGroupMainActivity.this);
        dialog1.setConfirmListener(new CommonDialog.ConfirmCallback() {

            @Override
            public void onConfirm() {
                // Trims and then removes every space, so " my  team " becomes "myteam". An empty
                // result shows a toast, and the dialog stays open because of
                // setKeepOpenOnConfirm(true).
                final String name = groupEdit.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showResToast(RolodexGroupMainActivity.this, R.string.groupname_not_null);
                    return;
                }
                dialog1.dismiss();
                long id = 0;
                if (group != null) {
                    id = group.getId();
                }
                DisposableObserver<Long> saveObserver = new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long id) {
                        // The emitted id is looked up in the list. A match is renamed in place;
                        // otherwise a new row with a count of 0 is appended.
                        if (groups != null) {
                            boolean flag = false;
                            int pos = 0;
                            for (int i = 0; i < groups.size(); i++) {
                                RolodexGroup tmp = groups.get(i);
                                if (tmp != null && tmp.getId() == id) {
                                    flag = true;
                                    pos = i;
                                    break;
                                }
                            }
                            if (flag) {
                                RolodexGroup tmp = groups.get(pos);
                                tmp.setName(name);
                                groups.set(pos, tmp);
                                // The adapter is notified at the list index plus one, and an
                                // append at groups.size(), which is the new row's index plus one.
                                groupAdapter.notifyItemChanged(pos + 1);
                            } else {
                                RolodexGroup newGroup = new RolodexGroup(id, name, 0);
                                groups.add(newGroup);
                                groupAdapter.notifyItemInserted(groups.size());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Create and rename errors go through ErrorMessages.handleGroupRenameError
                        // and are shown as a toast.
                        ErrorMessages.handleGroupRenameError(e, (code, msg) -> ToastUtils.showTextToast(RolodexGroupMainActivity.this, msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                };
                AppDataManager.getInstance().getRolodexSource().createGroup(id, name).subscribeWith(saveObserver);
                disposables.add(saveObserver);
            }
        });
        dialog1.setKeepOpenOnConfirm(true);
        if (group != null) {
            dialog1.setTitleText(getString(R.string.edit_rolodexgroup));
        } else {
            dialog1.setTitleText(getString(R.string.creat_rolodexgroup));
        }
        dialog1.setCustomView(mView);
        dialog1.show();

        //显示软键盘
        groupEdit.setFocusable(true);
        groupEdit.setFocusableInTouchMode(true);
        groupEdit.requestFocus();

        // After 300 ms a one-shot Timer asks the input method to show the keyboard for the name
        // field with flag 1 (SHOW_IMPLICIT), then cancels itself.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(groupEdit, 1);
                timer.cancel();
            }

        }, 300);
    }
}
