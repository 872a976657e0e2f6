/*
 * Shows one activity's details and comments and drives sign-in, registration, sharing, cancelling,
 * editing, deleting and exporting through ActivityDetailPresenter. The presenter answers through
 * the ActivityDetailView callbacks, which store the ActivityVO in the activity field and call
 * refreshView. refreshView is the single place that derives the visibility of the list, bottom
 * bar, sign controls and more button from that activity's flags. Screens opened for a result
 * report back through onActivityResult. EventBus delivers location and change events between
 * onCreate and onDestroy, and the adapter's map view follows the screen's lifecycle.
 */
package com.belrebex.qoffice.biz.activity;

import com.belrebex.base.analytics.event.EventIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.common.LocationRequester;
import com.belrebex.core.eventbus.ActivityChangeEvent;
import com.belrebex.core.eventbus.ActivityListChangeEvent;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.widget.dialog.MeetSignStatusDialog;
import com.belrebex.qoffice.biz.activity.adapter.ActivityDetailAdapter;
import com.belrebex.qoffice.biz.activity.listener.ActivityDetailPresenter;
import com.belrebex.qoffice.biz.activity.listener.ActivityDetailView;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentListVo;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.LogVo;
import com.belrebex.qoffice.biz.orderphonemeeting.CommonMembersStatusActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailActivity extends SwipeBackActivity<ActivityDetailPresenter> implements ActivityDetailView {

    /**
     * Request code passed when opening the comment screen from commentTv; a RESULT_OK reply makes
     * onActivityResult re-check the sign code and show a success toast.
     */
    private static final int SIGN_REQ_CODE = 1000;
    /**
     * Request code for the edit screen, whose RESULT_OK reply must carry the edited ActivityVO
     * under the edit_activityVO extra.
     */
    private static final int EDIT_REQ_CODE = 1001;

    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.bottom_top_line)
    View bottomTopLine;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.register_vertical_line)
    View registerVerticalLine;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.bottom_container_layout)
    LinearLayout bottomContainerLayout;
    @BindView(R.id.small_sign_tv)
    TextView smallSignTv;
    @BindView(R.id.big_sign_tv)
    TextView bigSignTv;
    @BindView(R.id.later_sign_tv)
    TextView laterSignTv;
    @BindView(R.id.sign_dialog_root_layout)
    LinearLayout signDialogRootLayout;

    private ActivityDetailAdapter adapter;
    /**
     * State read by every render and click path; onCreate sets a placeholder holding only the id,
     * and presenter callbacks and the edit result replace it.
     */
    private ActivityVO activity;
    /**
     * Id read from the launching Intent; -1 means the extra was absent, and the screen closes at
     * once.
     */
    private long activityId;

    
    private void bindClickListeners() {
        initBackButton();
        setDebouncedClick(moreFi, v -> toggleMoreMenu(moreFi));
        setDebouncedClick(commentTv, v -> {
            DotClickReporter.report(EventIds.activityDetailComment);
            DotClickReporter.report(UsageEvents.activityCommentRelease);
            WorkbenchNavigator.getInstance().openCommentType3(ActivityDetailActivity.this, activityId, SIGN_REQ_CODE);
        });
        setDebouncedClick(registerTv, v -> {
            // The action is picked by the label updateRegisterView last set, so these strings and
            // the ones set there must match; any other label does nothing.
            if (getString(R.string.activity_i_want_sign).equals(registerTv.getText().toString())) {
                DotClickReporter.report(UsageEvents.activityEnroll);
                getPresenter().registerActivity(activity, true);
            } else if (getString(R.string.activity_cancel_sign).equals(registerTv.getText().toString())) {
                DotClickReporter.report(UsageEvents.activityEnrollCancel);
                getPresenter().registerActivity(activity, false);
            }
        });

        setDebouncedClick(smallSignTv, v -> onSignClicked());
        setDebouncedClick(bigSignTv, v -> onSignClicked());
        setDebouncedClick(laterSignTv, v -> {
            // Dismissing the big sign prompt hides its later button, animates the big sign view
            // toward the small one, then reloads the activity so the sign controls are worked out
            // again.
            laterSignTv.setVisibility(View.INVISIBLE);
            MeetRemindUtil.animateToTarget(bigSignTv, smallSignTv, signDialogRootLayout);
            getPresenter().loadActivity(activity.getActivityId());
        });
    }

    /**
     * Refilled on each showMoreMenu call. The popup is created once with this list instance, and
     * its click handler looks entries up here by tag index, so the list is cleared and refilled
     * rather than replaced.
     */
    private List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
    private TopRightPopupMenu popupMenu;

    /**
     * Tapping more while the popup is open closes it; otherwise the menu is rebuilt from the
     * current activity and shown.
     */
    private void toggleMoreMenu(View v) {
        if (popupMenu != null && popupMenu.isShowing()) {
            dismissMoreMenu();
        } else {
            showMoreMenu(v);
        }
    }

    private void dismissMoreMenu() {
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
    }

    private void showMoreMenu(View v) {
        // Entries are added in a fixed order (share, cancel, edit, delete in red, export), each
        // only when the activity allows that operation.
        menuItems.clear();
        if (activity.showForwardOp()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.share)));
        }

        if (activity.showCancelOp()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.activity_cancel)));
        }
        
        if (activity.showEditOp()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.activity_change)));
        }

        if (activity.showDeleteOp()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.activity_delete), getResources().getColor(R.color.c_a_red)));
        }

        if (activity.showExportOp()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.activity_export)));
        }

        // With no allowed operation nothing is shown; refreshView then hides moreFi, because its
        // test checks the same five flags.
        if (CollectionUtils.isNotEmptyCollection(menuItems)) {
            initMoreMenu();
            popupMenu.showAlignedEnd(v, this);
        } else {
            refreshView();
        }
    }

    
    /**
     * Opens the screen with only the activity id; the signCode extra is then absent, so onCreate
     * passes null to checkSignCode.
     */
    public static void start(Context context, long activityId) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    public static void startWithSignCode(Context context, long activityId, String signCode, boolean encrypt) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        // When encrypt is true, the sign code is replaced by MeetRemindUtil.encrypt applied to the
        // activity id as text and the code, before it goes into the Intent.
        if (encrypt) {
            signCode = MeetRemindUtil.encrypt(String.valueOf(activityId), signCode);
        }
        intent.putExtra("activityId", activityId);
        intent.putExtra("signCode", signCode);
        context.startActivity(intent);
    }

    private void onSignClicked() {
        // Sign way 1 signs in by location. Only a permission request starts here, and the
        // EventLocation handler below passes a location on to signInWithLocation. Otherwise the
        // owner starts QR sign-in through the presenter, and anyone else opens the camera to scan
        // a code.
        if (activity.getSignWay() == 1) {
            new LocationRequester(0, 100, 10, 0).requestLocationPermission(this);
        } else if (activity.belongMe()) {
            getPresenter().signInWithQrCode(activity);
        } else {
            QrcodeActivity.openCameraWithPermission(this);
        }
    }

    private void updateRegisterView() {
        // Checks run from broadest to narrowest. A user who is not included, or an invalid
        // activity, loses the whole bottom bar. Past this point the comment button always shows,
        // and only the register button may still be hidden.
        if (!activity.includeMe() || activity.isInvalid()) {
            bottomContainerLayout.setVisibility(View.GONE);
            return;
        }

        bottomContainerLayout.setVisibility(View.VISIBLE);
        commentTv.setVisibility(View.VISIBLE);
        // Registration is offered only to members, only while the activity is neither cancelled
        // nor invalid, and only before the registration deadline.
        if (!activity.isInMember() || activity.isCancelOrInvalid()) {
            registerTv.setVisibility(View.GONE);
            registerVerticalLine.setVisibility(View.GONE);
            return;
        }

        if (activity.isRegTimeOverdue()) {
            registerTv.setVisibility(View.GONE);
            registerVerticalLine.setVisibility(View.GONE);
            return;
        }

        registerTv.setVisibility(View.VISIBLE);
        registerVerticalLine.setVisibility(View.VISIBLE);

        // This label also serves as state for the registerTv click handler, which chooses between
        // registering and cancelling by comparing this text.
        if (activity.hasRegistered()) {
            registerTv.setText(R.string.activity_cancel_sign);
            registerTv.setTextColor(getResources().getColor(R.color.c_dark));
        } else {
            registerTv.setText(R.string.activity_i_want_sign);
            registerTv.setTextColor(getResources().getColor(R.color.c_caution));
        }
    }

    private void updateSignView() {
        // Three exclusive states: the big sign prompt with the small button INVISIBLE (it keeps
        // its place in the layout), the small button alone, or neither.
        if (activity.shouldShowBigSign()) {
            smallSignTv.setVisibility(View.INVISIBLE);
            signDialogRootLayout.setVisibility(View.VISIBLE);
        } else if (activity.shouldShowSmallSign()) {
            smallSignTv.setVisibility(View.VISIBLE);
            signDialogRootLayout.setVisibility(View.GONE);
        } else {
            smallSignTv.setVisibility(View.GONE);
            signDialogRootLayout.setVisibility(View.GONE);
        }
    }

    private void refreshView() {
        // A blank theme, as in the id-only placeholder from onCreate, is treated as no data: the
        // list, bottom bar, more button and both sign controls are hidden.
        if (TextUtil.isBlank(activity.getTheme())) {
            recyclerView.setVisibility(View.GONE);
            bottomContainerLayout.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            smallSignTv.setVisibility(View.GONE);
            signDialogRootLayout.setVisibility(View.GONE);
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        adapter.setActivity(activity);

        updateSignView();
        updateRegisterView();

        // The more button appears when any of the five operations that showMoreMenu can list is
        // allowed.
        if (activity.showForwardOp() || activity.showCancelOp() || activity.showDeleteOp() || activity.showEditOp() || activity.showExportOp()) {
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMemberGroups(List<String> people, List<List<MemberAble>> headList, int totalCount) {
        // Opens the member status screen with the sponsor's uid and the groups and total count
        // supplied by the presenter.
        CommonMembersStatusActivity.start(this, activity.getSponsorUid(), "\u4eba\u5458", people, headList, totalCount);
    }

    @Override
    public ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_detail;
    }

    public void initMoreMenu() {
        // The popup is built only once; later calls reuse it and rely on menuItems being refilled
        // in place.
        if (popupMenu == null) {
            popupMenu = new TopRightPopupMenu(this, menuItems, item -> {
                // The tag is the item's position in menuItems, and dispatch compares its label
                // against the same string resources that were used to build the list.
                int index = (int) item.getTag();
                String name = menuItems.get(index).content;

                if (name.equals(getString(R.string.share))) {
                    DotClickReporter.report(UsageEvents.activityShare);
                    if (activity != null) {
                        // Builds a shareable card from the theme, start time, registration
                        // deadline, the location title when present, the sponsor, creation time
                        // and a link that opens this activity, then lets the user pick a chat.
                        ForwardMessageVo messageVo = new ForwardMessageVo();
                        LogVo logVo = new LogVo();
                        logVo.setBizName(getString(R.string.activity_activity_1));
                        logVo.setTitle(activity.getTheme());

                        List<String> content = new ArrayList<>();
                        content.add(getString(R.string.activity_start_time_des, DateTimeUtils.formatRecentDateTime(activity.getBegTime())));
                        content.add(getString(R.string.activity_reg_deadline_time, DateTimeUtils.formatRecentDateTime(activity.getRegDeadline())));
                        if (activity.getAddressVo() != null && !TextUtils.isEmpty(activity.getAddressVo().getTitle())) {
                            content.add(getString(R.string.activity_location, activity.getAddressVo().getTitle()));
                        }
                        logVo.setContent(content);
                        logVo.setName(activity.getSponsorName());
                        logVo.setTime(activity.getCreateTime());
                        logVo.setAction(CommonUtils.buildOpenActivityUrl(activity.getActivityId()));
                        logVo.setColor("#4E9AFA");
                        messageVo.setContent("[" + getString(R.string.activity_activity_1) + "]");
                        messageVo.setType(22);
                        messageVo.setLogVo(logVo);
                        SelectChatActivity.startWithMessage(this, messageVo);
                    }
                } else if (name.equals(getString(R.string.activity_cancel))) {
                    DotClickReporter.report(UsageEvents.activityCancel);
                    // Cancel and delete reach the presenter only after the user confirms the
                    // dialog.
                    DialogUtils.showMessageWithCallback(this, getString(R.string.activity_cancel_hint), () -> getPresenter().cancelActivity(activity));
                } else if (name.equals(getString(R.string.activity_change))) {
                    CreateOrEditActivityActivity.startEdit(this, activity, EDIT_REQ_CODE);
                } else if (name.equals(getString(R.string.activity_delete))) {
                    DotClickReporter.report(UsageEvents.activityDelete);
                    DialogUtils.showMessageWithCallback(this, getString(R.string.dialog_delete_title), () -> getPresenter().deleteActivity(activity));
                } else if (name.equals(getString(R.string.activity_export))) {
                    getPresenter().exportActivity(activity);
                }

                // The menu closes after any choice, including a label that matched no branch.
                dismissMoreMenu();
            });
        }
    }

    @Override
    public void showComments(List<ActivityCommentListVo> data, boolean refresh, boolean hasMore) {
        adapter.setCommentList(data);
        // Only a refresh that returns comments scrolls, to adapter position 1; in every other case
        // the position stays where it was.
        if (refresh && !CollectionUtils.isEmptyCollection(data)) {
            recyclerView.scrollToPosition(1);
        }
        recyclerView.setLoading(hasMore);
    }

    @Override
    public void showActivity(ActivityVO data) {
        // Replaces the whole local state with the presenter's copy and redraws.
        activity = data;
        refreshView();
    }

    @Override
    public void onRegisterChanged(boolean register) {
        // The screen is redrawn at once from the current state and the activity is also reloaded;
        // the toast wording follows the register flag.
        refreshView();
        getPresenter().loadActivity(activityId);

        if (register) {
            showToastMessage(getString(R.string.activity_reg_success));
        } else {
            showToastMessage(getString(R.string.activity_un_reg_success));
        }
    }

    @Override
    public void onCommentDeleted(int position) {
        // Adjusts the local count and removes only that row instead of reloading all comments.
        activity.setCommentCount(activity.getCommentCount() - 1);
        adapter.removeComment(position);
    }

    @Override
    public void showSignResult(int signStatus, long signTime) {
        refreshView();
        new MeetSignStatusDialog(this, signStatus, signTime).show();
    }

    @Override
    public void onActivityDeleted() {
        EventBus.getDefault().post(new ActivityListChangeEvent());
        finish();
    }

    @Override
    public void onActivityCancelled() {
        // A cancelled activity stays on screen and is redrawn, and the same list change event as
        // for deletion is posted.
        refreshView();
        EventBus.getDefault().post(new ActivityListChangeEvent());
    }

    @Override
    public void onSignInInitiated() {
        refreshView();
        // Only sign way 0 asks the adapter to refresh its map.
        if (activity.getSignWay() == 0 && adapter != null) {
            adapter.postMapRefresh();
        }
        showToastMessage(getString(R.string.meet_sign_be_opened));
    }

    @Override
    public void showDetail(ActivityVO activity, List<ActivityCommentListVo> data, boolean hasMore) {
        this.activity = activity;
        // A user not included in the activity sees no comments; the list passed in is cleared in
        // place, so the caller's list becomes empty as well.
        if (!activity.includeMe() && !CollectionUtils.isEmptyCollection(data)) {
            data.clear();
        }
        refreshView();
        adapter.setCommentList(data);
        recyclerView.setLoading(hasMore);
    }

    @Override
    public void showExportedFile(String path, String name, long size) {
        DownloadFileActivity.startFromUrl(this, path, name, size);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case SIGN_REQ_CODE:
                getPresenter().checkSignCode(activityId, 20, null);
                showToastMessage(getString(R.string.add_meet_attachment_success));
                break;
            case EDIT_REQ_CODE:
                // The edited object is shown at once and then reloaded by id, so the screen
                // reflects the edit before the server copy arrives.
                activity = (ActivityVO)data.getSerializableExtra("edit_activityVO");
                refreshView();
                getPresenter().loadActivity(activityId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the id check, so the unconditional unregister in onDestroy
        // has a matching register even when the screen finishes early.
        EventBus.getDefault().register(this);

        // -1 is the default for a missing extra; it closes the screen with a not-found toast, and
        // the early return leaves adapter null.
        activityId = getIntent().getLongExtra("activityId", -1);
        String signCode = getIntent().getStringExtra("signCode");
        if (activityId == -1) {
            showToastMessage(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }

        // A placeholder holding only the id lets refreshView and the click handlers run before the
        // presenter delivers data.
        if (activity==null){
            activity=new ActivityVO();
        }

        activity.setActivityId(activityId);
        bindClickListeners();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter gets savedInstanceState and the presenter; its map view is the one that the
        // lifecycle overrides below pass calls on to.
        adapter = new ActivityDetailAdapter(this, savedInstanceState, activityId, presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(() -> getPresenter().loadComments(activityId, -1, false));
        // Loading begins by checking the sign code from the Intent, which is null when the screen
        // was opened with start; refreshView then draws the placeholder state.
        getPresenter().checkSignCode(activityId, 20, signCode);
        refreshView();

        DotClickReporter.report(EventIds.activityDetailOpen);
    }

    @Override
    protected void onDestroy() {
        // adapter is not created when onCreate finished early
        if (adapter != null && adapter.getMapView() != null) {
            adapter.getMapView().onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers onEventMainThread methods on the main thread; a received
     * location is used to sign in to the current activity.
     */
    public void onEventMainThread(EventLocation event) {
        getPresenter().signInWithLocation(activity, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // When the adapter has a map view, it gets the same pause, resume, state-saving and
        // destroy calls as this screen.
        if (adapter.getMapView() != null) {
            adapter.getMapView().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adapter.getMapView() != null) {
            adapter.getMapView().onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (adapter.getMapView() != null) {
            adapter.getMapView().onSaveInstanceState(outState);
        }
    }

    /**
     * Lost access is handled like deletion: the list change event is posted and the screen closes.
     */
    @Override
    public void showUnauthorized() {
        onActivityDeleted();
    }

    public void onEventMainThread(ActivityChangeEvent event) {
        // A refresh flag reloads the activity through the presenter; otherwise only the current
        // state is redrawn.
        if (event.refresh) {
            getPresenter().loadActivity(activityId);
        } else {
            refreshView();
        }
    }
}
