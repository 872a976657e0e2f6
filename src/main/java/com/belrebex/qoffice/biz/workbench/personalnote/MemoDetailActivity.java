/*
 * Shows one saved memo read-only: its voice clip, text, remind time with repeat pattern, remind
 * channels and an optional mail block. onCreate reads the memo id from the intent, builds a
 * MemoDetailPresenter and asks it to load; the presenter answers through the MemoShowView
 * callbacks such as showMemo, onMemoDeleted, loading and messages. A popup menu offers edit
 * (request code 10001), copy into a new memo, and delete after a confirm dialog. Copying or a
 * successful edit sets the dirty flag, which makes back or finish report RESULT_OK to the caller;
 * a delete always does.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import app.avatar.AvatarViewHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MemoDetailActivity extends SwipeBackActivity implements MemoShowView {

  /**
   * Created in onCreate only after a valid id is read; onCreate returns before this when the id is
   * missing.
   */
  private MemoDetailPresenter presenter;

  @BindView(butterknife.R.id.title)
  TextView mTitleTv;
  @BindView(R.id.record_view)
  RecordProgressView mRecordView;
  @BindView(R.id.content_tv)
  TextView mContentTv;
  @BindView(R.id.alert_time_tv)
  TextView mAlertTimeTv;
  @BindView(R.id.more_fi)
  FontIcon mMoreFi;
  @BindView(R.id.mail_layout)
  RelativeLayout mMailLayout;
  @BindView(R.id.phone_remind_fi)
  FontIcon phoneRemindFi;
  @BindView(R.id.msg_remind_fi)
  FontIcon msgRemindFi;
  @BindView(R.id.phone_remind_tv)
  TextView phoneRemindTv;
  @BindView(R.id.msg_remind_tv)
  TextView msgRemindTv;
  @BindView(R.id.root_layout)
  LinearLayout rootLayout;
  @BindView(R.id.msg_layout)
  LinearLayout msgLayout;
  @BindView(R.id.week_report_tv)
  TextView weekReportTv;

  /**
   * Holds -1 when the intent carried no id, which makes onCreate close the screen.
   */
  private Long memoId;
  /**
   * Epoch millis of the day the memo was opened from, or 0 when the intent did not carry one.
   */
  private long selectedDate;
  /**
   * Stays null until showMemo accepts a memo with content or voice; the menu actions and the
   * delete dialog read from it.
   */
  private MemoVO memo;
  private TopRightPopupMenu moreMenu;
  /**
   * The same list instance is handed to the popup once and then refilled on every open, so the
   * click handler's tag position indexes the current items.
   */
  private List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
  /**
   * Set by copy or a successful edit; back and the back click then return RESULT_OK so the caller
   * can refresh.
   */
  private boolean dirty = false;

  /**
   * The id is stored under the key memoId; a null id is left out, so onCreate reads -1 and closes.
   */
  public static Intent newIntent(Context context, Long meetingId) {
    Intent intent = new Intent(context, MemoDetailActivity.class);
    if (meetingId != null) {
      intent.putExtra("memoId", meetingId);
    }
    return intent;
  }

  /**
   * selectedDate is put even when it is 0, which showMemo treats the same as absent.
   */
  public static Intent newIntentWithDate(Context context, Long meetingId, long selectedDate) {
    Intent intent = new Intent(context, MemoDetailActivity.class);
    if (meetingId != null) {
      intent.putExtra("memoId", meetingId);
    }
    intent.putExtra("selectedDate", selectedDate);
    return intent;
  }

  /**
   * Does nothing when the menu was never created or is already hidden.
   */
  private void dismissMoreMenu() {
    if (moreMenu != null) {
      if (moreMenu.isShowing()) {
        moreMenu.dismiss();
      }
    }
  }

  /**
   * Copies the text as shown, that is after emoji conversion, and consumes the long press so no
   * other long-click action runs.
   */
  private void bindCopyOnLongClick() {
    mContentTv.setOnLongClickListener(
        v -> {
          DeviceUtils.copyToClipboard(mContentTv.getText().toString());
          showToast(getString(R.string.copy_success));
          return true;
        });
  }

  /**
   * Only fromSource 1 with a non-empty extra is handed to the mail service; if no service is found
   * under the name mail the layout is left as it is.
   */
  private void showMailLayout(MemoVO memo) {
    if (memo.getFromSource() == 1 && !TextUtils.isEmpty(memo.getExtra())) {
      MailApi api = Router.getService(MailApi.class, "mail");
      if (api != null) {
        api.initMailLayout(this, mMailLayout, memo.getExtra());
      }
    } else {
      mMailLayout.setVisibility(View.GONE);
    }
  }

  /**
   * The popup is created once; its handler matches the chosen item by comparing its text with
   * string resources, so the items added in showMoreMenu must use exactly those strings.
   */
  private void initMoreMenu() {
    if (moreMenu == null) {
      moreMenu =
          new TopRightPopupMenu(
              this,
              menuItems,
              v -> {
                int pos = (int) v.getTag();
                String content = menuItems.get(pos).content;
                if (content.equals(getString(R.string.edit_meetinvite))) {
                  DotClickReporter.report(UsageEvents.workbenchPersonalreminderMysentDetailMoreModifyClick);
                  WorkbenchNavigator.getInstance().openEditMemoForResult(this, memo, 10001);
                } else if (content.equals(getString(R.string.copy_meetinvite))) {
                  // The copy carries only content and voice, not remind time, frequency or
                  // channels; dirty is set even if the new memo is never saved.
                  dirty = true;
                  MemoVO memoVO = new MemoVO();
                  memoVO.setContent(memo.getContent());
                  memoVO.setVoiceUrl(memo.getVoiceUrl());
                  memoVO.setDuration(memo.getDuration());
                  if (!CollectionUtils.isEmptyCollection(memo.getVoiceBand())) {
                    // The voice band is copied into a new list, and only when it is non-empty, so
                    // the copy does not share the list with memo.
                    memoVO.setVoiceBand(new ArrayList<>(memo.getVoiceBand()));
                  }
                  startActivity(CreateOrEditMemoActivity.createIntent(this, memoVO));
                } else if (content.equals(getString(R.string.delete))) {
                  DotClickReporter.report(UsageEvents.workbenchPersonalreminderMysentDetailMoreDeleteClick);
                  showDeleteDialog();
                }
                // The menu closes after any item, including one whose text matches none of the
                // three.
                dismissMoreMenu();
              });
    }
  }

  private void showDeleteDialog() {
    // Confirm calls presenter.deleteMemo with the id and remind time read at that moment, so memo
    // must be loaded by then.
    CommonDialog dialog = new CommonDialog(this, () -> presenter.deleteMemo(memoId, memo
                                                                                      .getRemindTime()));
    dialog.setTitleText(getString(R.string.dialog_delete_team_invite));
    dialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dialog_cancel_width));
    dialog.setConfirmText(getString(R.string.confirm));
    dialog.show();
  }

  private void showMoreMenu() {
    // Rebuilt each time it opens, with delete drawn in red.
    menuItems.clear();
    menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_meetinvite)));
    menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.copy_meetinvite)));
    menuItems.add(
        new TopRightPopupMenu.MenuItem(
            "", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));

    initMoreMenu();
    moreMenu.showAlignedEnd(mMoreFi, this);
  }

  @Override
  public void onMemoDeleted() {
    // A delete reports RESULT_OK whether or not dirty is set.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showMemo(MemoVO vo) {
    // When both content and voice are blank the root stays hidden as set in onCreate and memo is
    // not stored.
    if (TextUtil.isBlank(vo.getContent()) && TextUtil.isBlank(vo.getVoiceUrl())) {
      return;
    }
    rootLayout.setVisibility(View.VISIBLE);
    memo = vo;
    // A repeating memo opened from a date shows its remind time on that date
    if (selectedDate > 0 && vo.getFrequencyType() != 0) {
      // Keeps the time of day of remindTime and takes year, month and day from selectedDate: a
      // 09:30 reminder opened from a later day shows 09:30 on that day. It changes memo itself, so
      // delete and edit then use the shifted time.
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(selectedDate);
      int y = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DATE);
      calendar.setTimeInMillis(memo.getRemindTime());
      calendar.set(y, month, day);
      memo.setRemindTime(calendar.getTimeInMillis());
    }
    mTitleTv.setText(R.string.title_memo_detail);
    mMoreFi.setVisibility(View.VISIBLE);
    if (!TextUtils.isEmpty(vo.getVoiceUrl())) {
      mRecordView.setVisibility(View.VISIBLE);
      mRecordView.setVoice(vo.getVoiceUrl(), vo.getDuration(), vo.getVoiceBand());
      mRecordView.setDeleteViewVisible(false);
    } else {
      mRecordView.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(vo.getContent())) {
      mContentTv.setText(EmojiTextUtils.toEmojiText(this, vo.getContent()));
      mContentTv.setVisibility(View.VISIBLE);
      TextLinkHelper.getInstance().linkifyText(this, mContentTv);
      AppBadgeManager appBadgeSource = AppDataManager.getInstance().getAppBadgeSource();
      // The week report link appears only when the text contains the report phrase and the badge
      // source lists that app id.
      if (vo.getContent().contains(getString(R.string.remind_week_report))
          && appBadgeSource.hasApp("19957641")) {
        weekReportTv.setVisibility(View.VISIBLE);
      } else {
        weekReportTv.setVisibility(View.GONE);
      }
    } else {
      mContentTv.setVisibility(View.GONE);
      weekReportTv.setVisibility(View.GONE);
    }
    // The time string is used by repeat types 1 to 5; type 6 and the default branch do not use it.
    String time = DateUtils.formatHourMinute(vo.getRemindTime());
    String text;
    // Each repeat type builds its own repeat text, and types 1 to 6 wrap it together with the
    // formatted start date in the same memo_remind_with_repeat string; any other value shows the
    // full date and time once.
    switch (memo.getFrequencyType()) {
      case 1:
        text = getString(R.string.memo_repeat_everyday) + time;
        mAlertTimeTv.setText(
            getString(
                R.string.memo_remind_with_repeat, DateUtils.formatDate(memo.getRemindTime()), text));
        break;
      case 2:
        text =
            getString(
                    R.string.memo_each_week,
                    DateTimeUtils.formatWeekday(memo.getRemindTime()))
                + time;
        mAlertTimeTv.setText(
            getString(
                R.string.memo_remind_with_repeat,
                DateUtils.formatDate(memo.getRemindTime()),
                text));
        break;
      case 3:
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(memo.getRemindTime());
        // The day of month from the calendar fills the monthly string, for example 15 for a memo
        // on the fifteenth, followed by the time.
        String text2 = getString(R.string.memo_each_month, calendar.get(Calendar.DATE)) + time;
        mAlertTimeTv.setText(
            getString(R.string.memo_remind_with_repeat,
                DateUtils.formatDate(memo.getRemindTime()),
                text2));
        break;
      case 4:
        text = getString(R.string.memo_each_weekday) + time;
        mAlertTimeTv.setText(
            getString(
                R.string.memo_remind_with_repeat, DateUtils.formatDate(memo.getRemindTime()), text));
        break;
      case 5:
        text =
            getString(
                    R.string.memo_each_year,
                    DateUtils.formatMonthDay(memo.getRemindTime()))
                + time;
        mAlertTimeTv.setText(
            getString(
                R.string.memo_remind_with_repeat,
                DateUtils.formatDate(memo.getRemindTime()),
                text));
        break;
      case 6:
        // Only the day interval is shown here, with no time of day.
        text = getString(R.string.memo_day_interval, memo.getDayInterval());
        mAlertTimeTv.setText(
            getString(
                R.string.memo_remind_with_repeat, DateUtils.formatDate(memo.getRemindTime()), text));
        break;
      default:
        mAlertTimeTv.setText(
            getString(R.string.memo_remind_with_time, DateUtils.formatDateTime(vo.getRemindTime())));
        break;
    }
    boolean isMsgRemind = false, isPhoneRemind = false;
    // Only remindType 1 shows the message channel; any other value hides it.
    if (vo.getRemindType().intValue() == 1) {
      isMsgRemind = true;
      msgRemindFi.setVisibility(View.VISIBLE);
      msgRemindTv.setVisibility(View.VISIBLE);
    } else {
      msgRemindFi.setVisibility(View.GONE);
      msgRemindTv.setVisibility(View.GONE);
    }

    if (vo.getIsVoiceRemind()) {
      isPhoneRemind = true;
      phoneRemindFi.setVisibility(View.VISIBLE);
      phoneRemindTv.setVisibility(View.VISIBLE);
    } else {
      phoneRemindFi.setVisibility(View.GONE);
      phoneRemindTv.setVisibility(View.GONE);
    }
    // The channel row is hidden when neither message nor phone reminding is on.
    if (!isPhoneRemind && !isMsgRemind) {
      msgLayout.setVisibility(View.GONE);
    } else {
      msgLayout.setVisibility(View.VISIBLE);
    }
    showMailLayout(vo);
  }

  @Override
  public void hideLoading() {
    hideProgressDialog();
  }

  @Override
  public void showLoading() {
    showProgressDialog();
  }

  @Override
  public void showMessage(String message) {
    showToast(message);
  }

  @OnClick(R.id.back)
  public void clickBack() {
    onBackPressed();
  }

  @OnClick(R.id.more_fi)
  public void clickMore() {
    if (moreMenu != null) {
      if (moreMenu.isShowing()) {
        dismissMoreMenu();
      } else {
        showMoreMenu();
      }
    } else {
      showMoreMenu();
    }
  }

  @OnClick(R.id.week_report_tv)
  public void sendWeekReport() {
    DotClickReporter.report(UsageEvents.workbenchPersonalreminderDetailTowritenoteClick);
    AvatarViewHolder.setAppOpenLink(this, "19957641", "", "", 1, true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Only the edit request started from the menu with code 10001 reloads; other results are
    // ignored.
    if (resultCode == RESULT_OK && requestCode == 10001) {
      // Falls back to the current id when the result carries none, then reloads through the
      // presenter so showMemo redraws.
      memoId = intent.getLongExtra("memoId", memoId);
      presenter.setMemoId(memoId);
      presenter.loadMemo();
      dirty = true;
    }
  }

  @Override
  public void onBackPressed() {
    // Without dirty the result is left as it was, so the caller sees no change.
    if (dirty) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    // Only the back id is handled here; any other id does nothing.
    switch (v.getId()) {
      case R.id.back:
        hideKeyboard();
        if (dirty) {
          setResult(RESULT_OK);
        }
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The push animation theme is applied before super.onCreate.
    CommonUtils.applyPushAnimationTheme(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail_memo);
    // Binding comes before bindCopyOnLongClick because that uses mContentTv.
    ButterKnife.bind(this);
    bindCopyOnLongClick();
    memoId = getIntent().getLongExtra("memoId", -1);
    if (memoId == -1) {
      showToast(getResources().getString(R.string.resource_does_not_exist));
      finish();
      return;
    }
    selectedDate = getIntent().getLongExtra("selectedDate", 0);
    presenter = new MemoDetailPresenter(this, memoId);
    // The content stays hidden until showMemo accepts a memo.
    rootLayout.setVisibility(View.GONE);
    presenter.loadMemo();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Playback is stopped only when the record view is on screen and has a record path.
    if (mRecordView.isShown() && !TextUtil.isBlank(mRecordView.getmRecordPath())) {
      mRecordView.stopPlay();
    }
  }
}
