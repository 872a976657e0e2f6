/*
 * Shows one reminder's detail and lets the viewer edit it, toggle its reminder, or delete it from
 * a top-right menu. onCreate reads the id, renders an empty state through refreshView, and asks
 * the presenter to load. The presenter then calls back showDetail, onRemindOpened, onRemindClosed
 * or onRemindDeleted, and each of these either re-renders or closes the screen. The menu is
 * rebuilt from the current remindVo each time it opens, and it picks an action by comparing the
 * tapped item's text with string resources. A single remindChanged flag, set by a returned edit
 * and by deletion, is read when back is pressed.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import app.avatar.EmojiTextUtils;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamMembersStatusActivity;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Detail screen for one reminder. The id comes in through the "remindId" extra, and the presenter
 * loads the detail asynchronously. The parent receives RESULT_OK only when the reminder was edited
 * or deleted here.
 */
public class NewRemindDetailActivity extends SwipeBackActivity<TeamRemindDetailPresenter> implements TeamRemindDetailView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(butterknife.R.id.title)
    TextView titleTv;
    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.create_time_tv)
    TextView createTimeTv;
    @BindView(R.id.remind_time_tv)
    TextView remindTimeTv;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.phone_remind_fi)
    FontIcon phoneRemindFi;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.msg_phone_layout)
    LinearLayout msgPhoneLayout;
    @BindView(R.id.member_layout)
    CommonItemView memberLayout;
    @BindView(R.id.unread_status_layout)
    MemberStatusLayout unreadStatusLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.record_view)
    RecordProgressView recordView;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;
    @BindView(R.id.attach_layout)
    CommonItemView attachLayout;
    /**
     * The reminder being shown. It is null from creation until the presenter delivers it, and the
     * edit screen's result replaces it wholesale. Every render and menu action reads it at the
     * moment it runs.
     */
    private TeamRemindVo remindVo;
    private TopRightPopupMenu popupMenu;
    /**
     * Reused on every opening: showPopup clears and refills it. The popup's click handler looks
     * items up in it by the position stored in the tapped view's tag, so the order here must match
     * what the popup displays.
     */
    private List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
    /**
     * Set by a returned edit or by a deletion; onBackPressed turns it into RESULT_OK.
     */
    private boolean remindChanged = false;
    /**
     * Milliseconds from the "selectedDate" extra. It is 0 when the screen was opened through
     * start(), which turns off the date shift in showDetail.
     */
    private long selectedDate;

    /**
     * Tapping the more icon while the popup is visible closes it; otherwise the menu is rebuilt
     * and shown.
     */
    private void togglePopup(View v) {
        if (popupMenu != null && popupMenu.isShowing()) {
            dismissPopup();
        } else {
            showPopup(v);
        }
    }

    /**
     * Does nothing if the popup was never created or is already hidden.
     */
    private void dismissPopup() {
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        }
    }

    private void bindListeners() {

        setDebouncedClick(backFi, v -> onBackPressed());
        // Reads remindVo when tapped, not when bound, so it uses whatever detail is current at
        // that moment.
        setDebouncedClick(hostAvatarView, v -> PersonDetailActivity.startWithPhone(this, remindVo.getCreatorName(),
                remindVo.getCreatorUid(), "", SourceEnum.SOURCE_NULL));
        // Copies the displayed text, which is the emoji-parsed content set by refreshView.
        // Returning true consumes the long press so no other long-click handling follows.
        contentTv.setOnLongClickListener(view -> {
            DeviceUtils.copyToClipboard(contentTv.getText().toString());
            showToast(getString(R.string.copy_success));
            return true;
        });
        setDebouncedClick(moreFi, v -> togglePopup(v));
        // Passes the current member list, cast to ArrayList, to the member status screen.
        setDebouncedClick(memberLayout, v -> TeamMembersStatusActivity.start(this, (ArrayList<TeamRemindMemberVo>) remindVo.getMembers()));
    }

    /**
     * Builds the popup the first time only, and later calls keep the same instance and listener.
     * For that reason the listener reads menuItems and remindVo when clicked instead of capturing
     * values.
     */
    private void ensurePopup() {
        if (popupMenu == null) {
            popupMenu = new TopRightPopupMenu(this, menuItems, view -> {
                // The popup tags each item view with its position, and the label at that position
                // decides the action. Two items with the same label would take the first matching
                // branch.
                int position = (int) view.getTag();
                String text = menuItems.get(position).content;
                if (text.equals(getString(R.string.edit_meetinvite))) {
                    //编辑
                    CreateOrEditNewRemindActivity.startEditForResult(this, remindVo, 20000);
                    DotClickReporter.report(EventIds.REMIND_DETAIL_EDIT);
                } else if (text.equals(getString(R.string.remind_meetinvite))) {
                    //没有提醒我
                    getPresenter().openRemind(remindVo);
                } else if (text.equals(getString(R.string.no_remind_meetinvite))) {
                    //提醒我
                    getPresenter().closeRemind(remindVo);
                } else if (text.equals(getString(R.string.delete))) {
                    //删除
                    if (CollectionUtils.isNotEmptyCollection(remindVo.getMembers())
                            && remindVo.belongMe()) {
                        // Only the owner of a reminder with members gets the host wording. Both
                        // dialogs delete the reminder when confirmed.
                        DialogUtils.showMessageWithCallback(this, getString(R.string.remind_delete_by_host),
                                () -> getPresenter().deleteRemind(remindVo));
                    } else {
                        DialogUtils.showMessageWithCallback(this, getString(R.string.remind_delete),
                                () -> getPresenter().deleteRemind(remindVo));
                    }
                    // Reported when the confirmation dialog is shown, before the user confirms or
                    // cancels.
                    DotClickReporter.report(EventIds.REMIND_DETAIL_DELETE);

                }
                // Runs after every branch, including the ones that open dialogs, so the menu
                // closes whether or not the action completes.
                dismissPopup();
            });
        }
    }

    /**
     * Each opening recomputes which entries apply, so a reminder whose state changed since the
     * last opening gets a matching menu. Entries go in a fixed order: edit, then the remind
     * toggle, then delete.
     */
    private void showPopup(View v) {
        menuItems.clear();
        if (remindVo.showEditOpForNewRemind()) {
            TopRightPopupMenu.MenuItem editContent = new TopRightPopupMenu.MenuItem("",
                    getString(R.string.edit_meetinvite));
            menuItems.add(editContent);
        }
        // The toggle's label depends on isPersonRemind. When it is true the label is
        // no_remind_meetinvite, which the click handler routes to closeRemind; when false it is
        // remind_meetinvite, routed to openRemind.
        if (remindVo.showRemindOpForNewRemind()) {
            TopRightPopupMenu.MenuItem remindContent = new TopRightPopupMenu.MenuItem("",
                    getString(remindVo.isPersonRemind() ? R.string.no_remind_meetinvite : R.string.remind_meetinvite));
            menuItems.add(remindContent);
        }
        if (remindVo.showDeleteOpForNewRemind()) {
            TopRightPopupMenu.MenuItem deleteContent = new TopRightPopupMenu.MenuItem("",
                    getString(R.string.delete), getResources().getColor(R.color.c_a_red));
            menuItems.add(deleteContent);
        }
        // With no applicable entries no popup appears; refreshView runs instead and sets the more
        // icon's visibility from includeMe.
        if (CollectionUtils.isNotEmptyCollection(menuItems)) {
            ensurePopup();
            popupMenu.showAlignedEnd(v, this);
        } else {
            refreshView();
        }
    }

    /**
     * The date is in milliseconds and becomes selectedDate, which moves a repeating reminder's
     * shown date onto that day.
     */
    public static void startForResult(Activity activity, long id, long date, int requestId) {
        Intent intent = new Intent(activity, NewRemindDetailActivity.class);
        intent.putExtra("remindId", id);
        intent.putExtra("selectedDate", date);
        activity.startActivityForResult(intent, requestId);
    }

    /**
     * Opens with no selected date and no result request, so showDetail leaves the remind time as
     * loaded.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, NewRemindDetailActivity.class);
        intent.putExtra("remindId", id);
        context.startActivity(intent);
    }

    /**
     * All view state is derived here from remindVo, so callbacks only need to update remindVo and
     * call this method. With no reminder yet it hides the content and the menu icon and returns;
     * onCreate relies on this to show a blank screen while loading.
     */
    private void refreshView() {
        if (remindVo == null) {
            scrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            return;
        }
        scrollView.setVisibility(View.VISIBLE);

        // The voice player is shown only when a voice URL exists, and its delete control is always
        // hidden here.
        if (!TextUtils.isEmpty(remindVo.getVoiceUrl())) {
            recordView.setVoiceData(remindVo.getVoiceUrl(), remindVo.getVoiceLength(), remindVo.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
            //不可删除
            recordView.setDeleteViewVisible(false);
        } else {
            recordView.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(remindVo.getContent())) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(EmojiTextUtils.parseEmoji(this, remindVo.getContent()));
            // Link detection runs after setText, on the emoji-parsed text, so links sit alongside
            // the emoji spans.
            TextLinkHelper.getInstance().addLinks(this, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        hostAvatarView.setAvatarByUser(remindVo.getCreatorName(), remindVo.getCreatorUid());
        boolean me = remindVo.belongMe();
        // The viewer's own reminders show the me string instead of the creator's name.
        if (me) {
            ownerNameTv.setText(getString(R.string.me));
        } else {
            ownerNameTv.setText(remindVo.getCreatorName());
        }
        createTimeTv.setText(String.format(getString(R.string.publish_time), DateTimeUtils.formatRecentDateTime(remindVo.getCreateTime())));

        // A group reminder that includes the viewer shows the fixed remind_remind_close text
        // instead of a time. Personal reminders, and group reminders that exclude the viewer, show
        // the schedule.
        if (!remindVo.isPersonRemind() && remindVo.includeMe()) {
            remindTimeTv.setText(R.string.remind_remind_close);
        } else {
            // txt is the formatted date and time appended after each repeat label. Each repeating
            // case wraps the start date and that repeat text in memo_remind_with_repeat; only the
            // label differs.
            String txt = DateUtils.formatDateAndTime(remindVo.getRemindTime());
            switch (remindVo.getFrequencyType()) {
                case 1: {
                    String repeatTxt = getString(R.string.memo_repeat_everyday) + txt;
                    remindTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                            DateUtils.formatDate(remindVo.getRemindTime()),
                            repeatTxt));
                    break;
                }
                case 4: {
                    String repeatTxt = getString(R.string.memo_each_weekday) + txt;
                    remindTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                            DateUtils.formatDate(remindVo.getRemindTime()),
                            repeatTxt));
                    break;
                }
                case 2: {
                    String weekday = DateTimeUtils.formatWeekday(remindVo.getRemindTime());
                    String repeatTxt = getString(R.string.memo_each_week, weekday) + txt;
                    remindTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                            DateUtils.formatDate(remindVo.getRemindTime()),
                            repeatTxt));
                    break;
                }
                // Monthly repeats take the day of month from remindTime in the device's default
                // time zone. For example, a remind time on the 31st gives 31 as the label
                // argument.
                case 3: {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(remindVo.getRemindTime());
                    String repeatTxt = getString(R.string.memo_each_month, calendar.get(Calendar.DAY_OF_MONTH)) + txt;
                    remindTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                            DateUtils.formatDate(remindVo.getRemindTime()),
                            repeatTxt));
                    break;
                }
                case 5: {
                    String repeatTxt = getString(R.string.memo_each_year, DateUtils.formatMonthDay(remindVo.getRemindTime())) + txt;
                    remindTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                            DateUtils.formatDate(remindVo.getRemindTime()),
                            repeatTxt));
                    break;
                }
                case 6: {
                    // getDayInterval fills the interval argument; for example, 3 gives the
                    // memo_day_interval text with 3.
                    String repeatTxt = getString(R.string.memo_day_interval, remindVo.getDayInterval()) + txt;
                    remindTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                            DateUtils.formatDate(remindVo.getRemindTime()),
                            repeatTxt));
                    break;
                }
                case 7: {
                    String repeatTxt = getString(R.string.memo_repeat_everyfading_1) + txt;
                    remindTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                            DateUtils.formatDate(remindVo.getRemindTime()),
                            repeatTxt));
                    break;
                }
                // Any frequency type other than 1 to 7, including 0, shows a single date and time
                // with no repeat text.
                default:
                    remindTimeTv.setText(getString(R.string.memo_remind_with_time,
                            DateUtils.formatDateTime(remindVo.getRemindTime())));
                    break;
            }
        }


        // Message and phone indicators apply only to personal reminders. Each flag shows its own
        // icon and label, and the whole row is hidden when neither flag is set.
        if (remindVo.isPersonRemind()) {
            if (remindVo.getIsVoiceRemind() && remindVo.isMsgRemind()) {
                msgPhoneLayout.setVisibility(View.VISIBLE);
                msgRemindFi.setVisibility(View.VISIBLE);
                msgRemindTv.setVisibility(View.VISIBLE);
                phoneRemindFi.setVisibility(View.VISIBLE);
                phoneRemindTv.setVisibility(View.VISIBLE);
            } else if (remindVo.getIsVoiceRemind() && !remindVo.isMsgRemind()) {
                msgPhoneLayout.setVisibility(View.VISIBLE);
                msgRemindFi.setVisibility(View.GONE);
                msgRemindTv.setVisibility(View.GONE);
                phoneRemindFi.setVisibility(View.VISIBLE);
                phoneRemindTv.setVisibility(View.VISIBLE);
            } else if (!remindVo.getIsVoiceRemind() && remindVo.isMsgRemind()) {
                msgPhoneLayout.setVisibility(View.VISIBLE);
                msgRemindFi.setVisibility(View.VISIBLE);
                msgRemindTv.setVisibility(View.VISIBLE);
                phoneRemindFi.setVisibility(View.GONE);
                phoneRemindTv.setVisibility(View.GONE);
            } else {
                msgPhoneLayout.setVisibility(View.GONE);
            }
        } else {
            msgPhoneLayout.setVisibility(View.GONE);
        }

        // The member count goes in the item's content, and the unread list keeps only members with
        // status 0. For example, members with statuses 0, 1, 0 give a count of 3 and two unread
        // entries.
        if (CollectionUtils.isNotEmptyCollection(remindVo.getMembers())) {
            memberLayout.setVisibility(View.VISIBLE);
            memberLayout.setContent(remindVo.getMembers().size() + "");

            unreadStatusLayout.setVisibility(View.VISIBLE);
            List<MemberAble> users = new ArrayList<MemberAble>();
            if (!CollectionUtils.isEmptyCollection(remindVo.getMembers())) {
                for (TeamRemindMemberVo memberVo : remindVo.getMembers()) {
                    if (memberVo.getStatus() == 0) {
                        users.add(memberVo);
                    }

                }
            }
            unreadStatusLayout.setMembersWithTitle(getString(R.string.unread), users);
        } else {
            memberLayout.setVisibility(View.GONE);
            unreadStatusLayout.setVisibility(View.GONE);
        }

        // Attachments are always passed to showAttachments, even when empty, while the header row
        // is shown only if any exist.
        MeetRemindUtil.showAttachments(this, remindVo.getAttachments(), contentAttachLayout);
        if (CollectionUtils.isEmptyCollection(remindVo.getAttachments())) {
            attachLayout.setVisibility(View.GONE);
        } else {
            attachLayout.setRightArrowGone(true);
            attachLayout.setVisibility(View.VISIBLE);
        }
        // The more menu is offered only to viewers included in the reminder.
        if (remindVo.includeMe()) {
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetail(TeamRemindVo detailVo) {
        remindVo = detailVo;
        //显示当前选择的日期
        if (selectedDate > 0 && detailVo.getFrequencyType() != 0) {
            // For a repeating reminder opened with a selected date, the shown remind time keeps
            // its time of day but takes the selected date's year, month and day. For example, a
            // daily reminder at 09:30 opened from a later day shows 09:30 on that day. One-off
            // reminders (type 0), and opens without a date, keep the loaded time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(selectedDate);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Loading remindTime first and then overwriting only the date fields keeps its hour,
            // minute, second and millisecond.
            calendar.setTimeInMillis(remindVo.getRemindTime());
            calendar.set(year, month, day);
            // This changes the loaded object itself, so later renders and the edit screen receive
            // the shifted time.
            remindVo.setRemindTime(calendar.getTimeInMillis());
        }
        refreshView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_remind_detail;
    }

    @Override
    public TeamRemindDetailPresenter createPresenter() {
        return new TeamRemindDetailPresenter();
    }

    /**
     * Only re-renders. Nothing here changes remindChanged, so toggling the reminder alone does not
     * report RESULT_OK.
     */
    @Override
    public void onRemindClosed() {
        refreshView();
    }

    /**
     * Same handling as onRemindClosed.
     */
    @Override
    public void onRemindOpened() {
        refreshView();
    }

    /**
     * Deleting always reports RESULT_OK so the caller reloads, then closes the screen.
     */
    @Override
    public void onRemindDeleted() {
        remindChanged = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's request code is handled, and the "edit_remindVo" extra in the
        // returned intent replaces the shown reminder.
        if (resultCode == RESULT_OK && requestCode == 20000) {
            remindChanged = true;
            remindVo = (TeamRemindVo) IntentWrapper.getExtra(data, "edit_remindVo");
            refreshView();
        }
    }

    @Override
    public void onBackPressed() {
        // Going back without changes leaves the result unset, so the caller receives the default
        // canceled result.
        if (remindChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is reported before the id check, so it also counts opens that close at once.
        DotClickReporter.report(EventIds.REMIND_DETAIL_VIEW);
        long remindId = getIntent().getLongExtra("remindId", -1);
        // A missing id defaults to -1. The screen then shows a toast and closes before binding
        // listeners or loading.
        if (remindId == -1) {
            showToast(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }
        selectedDate = getIntent().getLongExtra("selectedDate", 0);
        titleTv.setText(R.string.remind);
        bindListeners();
        // Renders the empty state, since remindVo is still null, until showDetail delivers the
        // loaded reminder.
        refreshView();
        getPresenter().loadDetail(remindId);
    }

    @Override
    public void onFinish() {
        // Closes the screen 500 ms later instead of immediately.
        ThreadUtils.postDelayed(() -> finish(), 500);
    }


}
