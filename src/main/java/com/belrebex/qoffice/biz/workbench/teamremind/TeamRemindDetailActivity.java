/*
 * Shows the details of one remind, fetched by id, and lets the user edit, recall or delete it.
 * onCreate reads the id from the intent and hands a placeholder TeamRemindVo to
 * TeamRemindDetailPresenter. The presenter answers through the TeamRemindDetailView callbacks,
 * which replace or change `remind` and call refreshView. refreshView fills the shared views and
 * then branches to fillEventRemindInfo or fillTeamRemindInfo. The "more" popup offers only the
 * actions that the remind's show*OpForTeam flags allow. The `edited` flag makes each exit path
 * return RESULT_OK after a recall or an edit.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.router.model.MemberAble;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 团队提醒信息详情
 */

public class TeamRemindDetailActivity extends SwipeBackActivity implements TeamRemindDetailView {
    /**
     * Hidden by refreshView when the remind has neither content nor a voice URL, and by
     * fillTeamRemindInfo when a remind you did not send has status 4.
     */
    @BindView(R.id.body_scroll_view)
    CustomScrollView bodyScrollView;
    @BindView(R.id.record_view)
    RecordProgressView recordView;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;
    /**
     * Shown only when the remind has attachments; the attachments themselves are added to
     * contentAttachLayout.
     */
    @BindView(R.id.attach_layout)
    CommonItemView attachLayout;
    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.publish_time_tv)
    TextView publishTimeTv;
    @BindView(R.id.future_publish_fi)
    FontIcon futurePublishFi;
    @BindView(R.id.from_layout)
    RelativeLayout fromLayout;
    @BindView(R.id.from_title_tv)
    TextView fromTitleTv;
    @BindView(R.id.from_content_tv)
    TextView fromContentTv;
    @BindView(R.id.from_icon_view)
    SimpleDraweeView fromIconView;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.remind_time_layout)
    View remindTimeLayout;
    @BindView(R.id.remind_time_tv)
    TextView remindTimeTv;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.phone_remind_fi)
    FontIcon phoneRemindFi;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.mail_fi)
    FontIcon mailFi;
    @BindView(R.id.mail_tv)
    TextView mailTv;
    @BindView(R.id.mail_layout)
    LinearLayout mailLayout;
    @BindView(R.id.member_statue_tv)
    TextView memberStatueTv;
    @BindView(R.id.member_arrow_iv)
    FontIcon memberArrowIv;
    @BindView(R.id.member_status_layout)
    RelativeLayout memberStatusLayout;
    /**
     * Used for both the approval source and the mail source; the click handler tells them apart by
     * the label text that was set on sourceTv.
     */
    @BindView(R.id.source_layout)
    RelativeLayout sourceLayout;
    @BindView(R.id.source_fi)
    FontIcon sourceFi;
    @BindView(R.id.source_tv)
    TextView sourceTv;
    @BindView(R.id.msg_phone_layout)
    LinearLayout msgPhoneLayout;
    @BindView(R.id.unread_status_layout)
    MemberStatusLayout unreadStatusLayout;

    /**
     * Created in onCreate and released in onDestroy; its results come back through the
     * TeamRemindDetailView methods below.
     */
    private TeamRemindDetailPresenter presenter;
    private Unbinder unbinder;
    /**
     * Built lazily, once, by initMenuPopup around the same menuItems list, which showMoreMenu
     * clears and refills before each display.
     */
    private TopRightPopupMenu actionMenu;
    private List<TopRightPopupMenu.MenuItem> menuItems = new ArrayList<>();
    /**
     * Starts as an empty TeamRemindVo that carries only the id, and is replaced by
     * showRemindDetail or by the edited copy returned from the edit screen.
     */
    private TeamRemindVo remind;

    /**
     * Set after a recall or a successful edit; the back button, the back view and the recall
     * auto-close check it so the caller gets RESULT_OK.
     */
    private boolean edited = false;


    /**
     * Opens the popup if it is not showing and closes it if it is, so tapping the "more" icon
     * twice hides the menu again.
     */
    private void toggleMoreMenu(View view) {
        if (actionMenu != null && actionMenu.isShowing()) {
            dismissMoreMenu();
        } else {
            showMoreMenu(view);
        }
    }

    private void dismissMoreMenu() {
        if (actionMenu != null && actionMenu.isShowing()) {
            actionMenu.dismiss();
        }
    }

    /**
     * Long-pressing the content copies its current text; the avatar click reads `remind` only when
     * tapped, so it always uses the latest loaded remind.
     */
    private void bindListeners() {
        contentTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(contentTv.getText().toString());
            showToastMessage(getString(R.string.copy_success));
            return true;
        });

        setDebouncedClick(hostAvatarView, v -> PersonDetailActivity
                .startWithPhone(this, remind.getCreatorName(), remind.getCreatorUid(), "",
                        SourceEnum.SOURCE_NULL));
    }

    /**
     * Picks the prompt text for a team remind with status 0 whose send time is not yet past, for
     * any other team remind, and for a non-team remind. The confirm action calls the presenter and
     * then reports one of four analytics events, chosen by belongMe × isTeamRemind.
     */
    private void showDeleteDialog() {
        TextView view = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (remind.isTeamRemind()) {
            if (remind.getStatus() == 0 && !DateTimeUtils.isBeforeNow(remind.getSendTime())) {
                view.setText(getText(R.string.dialog_delete_team_notify));
            } else {
                view.setText(getText(R.string.dialog_delete_title));
            }
        } else {
            view.setText(getText(R.string.dialog_delete_team_invite));
        }
        CommonDialog dialog = new CommonDialog(this, () -> {
            presenter.deleteRemind(remind);
            if (remind.belongMe()) {
                if (remind.isTeamRemind()) {
                    DotClickReporter.report(EventIds.workbenchTeamnoticeMysentDetailMoreDeleteClick);
                } else {
                    DotClickReporter.report(EventIds.workbenchIssuesMysentDetailMoreDeleteClick);
                }
            } else {
                if (remind.isTeamRemind()) {
                    DotClickReporter.report(EventIds.workbenchTeamnoticeMyreceivedDetailMoreDeleteClick);
                } else {
                    DotClickReporter.report(EventIds.workbenchIssuesMyreceivedDetailMoreDeleteClick);
                }
            }
        });
        dialog.setCustomView(view);
        dialog.show();
    }

    /**
     * Rebuilds the items in a fixed order: edit, recall, delete. For example, if only delete is
     * allowed the list holds one item at index 0. If no item is allowed, nothing pops up and the
     * view is re-rendered instead.
     */
    private void showMoreMenu(View view) {
        menuItems.clear();
        if (remind.showEditOpForTeam()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.edit_meetinvite)));
        }
        if (remind.showRecallOpForTeam()) {
            menuItems.add(new TopRightPopupMenu.MenuItem("", getString(R.string.cancel_teamremind_2)));
        }
        if (remind.showDeleteOpForTeam()) {
            menuItems.add(
                    new TopRightPopupMenu.MenuItem("", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));
        }
        if (CollectionUtils.isNotEmpty(menuItems)) {
            initMenuPopup();
            actionMenu.showAsDropDown(view, this);
        } else {
            refreshView();
        }
    }

    /**
     * The prompt depends on isEventRemind, but the analytics event reported after the recall
     * depends on isTeamRemind.
     */
    private void showRecallDialog() {
        TextView view = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (remind.isEventRemind()) {
            view.setText(getText(R.string.dialog_cancel_team_invite));
        } else {
            view.setText(getText(R.string.team_remind_recall_confirm));
        }
        CommonDialog dialog = new CommonDialog(this, () -> {
            // Recall goes through recallRemind, which cancels an event remind.
            presenter.recallRemind(remind);
            //撤回消息统计
            if (remind.isTeamRemind()) {
                DotClickReporter.report(EventIds.workbenchTeamnoticeMysentDetailMoreCancleClick);
            } else {
                DotClickReporter.report(EventIds.workbenchIssuesMysentDetailMoreCancleClick);
            }
        });
        dialog.setCustomView(view);
        dialog.show();
    }

    /**
     * The id travels as the long extra "remindId", which onCreate reads with -1 as the "missing"
     * default.
     */
    public static void startForResult(Activity activity, long remindId, int requestCode) {
        Intent intent = new Intent(activity, TeamRemindDetailActivity.class);
        intent.putExtra("remindId", remindId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extra as startForResult, but the caller gets no result back.
     */
    public static void start(Context activity, long remindId) {
        Intent intent = new Intent(activity, TeamRemindDetailActivity.class);
        intent.putExtra("remindId", remindId);
        activity.startActivity(intent);
    }

    /**
     * Event variant of the header. The remind time is shown only for a personal remind or when you
     * are not among the reminded; otherwise the "close" text is shown. The "more" icon shows if
     * you are included and have not deleted it personally, or if the remind time has not passed
     * yet.
     */
    private void fillEventRemindInfo() {
        titleTv.setText(getString(R.string.event_remind_detail));
        publishTimeTv.setText(
                String.format(getString(R.string.publish_time), DateTimeUtils.formatRecentDateTime(remind.getCreateTime())));

        if (remind.isPersonRemind() || !remind.includeMe()) { //是自己发布的日程,自己没有在提醒范围内
            remindTimeTv.setText(getString(R.string.team_remind_time, DateUtils.formatDateTime(remind.getRemindTime())));
        } else {
            remindTimeTv.setText(getString(R.string.team_remind_time_close));
        }
        updateRemindTypeViews();
        // Only status 2 gets an emblem here; unlike the team variant, there is no recall emblem.
        if (remind.getStatus() == 2) {
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else {
            statusIv.setVisibility(View.GONE);
        }

        if (remind.isAllReaded() && remind.belongMe()) {
            memberStatueTv.setText(R.string.meet_all_readed_label);
        } else {
            // A null or empty member list shows "0" rather than failing on size().
            int memCount = CollectionUtils.isEmpty(remind.getMembers()) ? 0 : remind.getMembers().size();
            memberStatueTv.setText(String.valueOf(memCount));
        }

        List<MemberAble> unReadMembers = remind.getUnreadMembers();
        // The visibility of this layout is not set in this branch; only its title and members are
        // refreshed.
        unreadStatusLayout.setMembersWithTitle(getString(R.string.unread), unReadMembers);
        if (remind.isFromApprove()) {
            showApproveSource();
        } else if (remind.isFromMail()) {
            showMailSource();
        } else {
            sourceLayout.setVisibility(View.GONE);
        }
        //根据权限判断是否显示更多
        if ((remind.includeMe() && !remind.isPersonDelete()) || !DateTimeUtils.isBeforeNow(remind.getRemindTime())) { //在提醒范围内
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }
    }

    /**
     * The extra is parsed as a JSON map of strings, and its "url" entry is stored as the layout's
     * tag for the click handler. A parse failure hides the layout. An empty url leaves the
     * layout's text and visibility untouched.
     */
    private void showApproveSource() {
        if (remind.isFromApprove() &&
                !TextUtils.isEmpty(remind.getExtra())) {
            try {
                // The anonymous TypeToken subclass keeps the generic Map<String, String> type for
                // Gson at runtime.
                Map<String, String> map =
                        CommonUtils.fromJsonType(remind.getExtra(), new TypeToken<Map<String, String>>() {
                        });
                String url = map.get("url");
                if (!TextUtils.isEmpty(url)) {
                    sourceFi.setText(R.string.icon_font_chuangjianshenpi);
                    sourceTv.setText(R.string.enter_approve_detail);
                    sourceLayout.setTag(url);
                }
            } catch (Exception e) {
                sourceLayout.setVisibility(View.GONE);
            }
        } else {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The mail service is looked up by the key "mail". The icon and the label are set only when
     * the service exists and setMailViewTag returns true. The click handler later relies on that
     * label to recognise the mail source.
     */
    private void showMailSource() {
        if (remind.isFromMail() &&
                !TextUtils.isEmpty(remind.getExtra())) {
            MailApi mailApi = Router.getService(MailApi.class, "mail");
            if (mailApi != null && mailApi.setMailViewTag(remind.getExtra(), sourceLayout)) {
                sourceFi.setText(R.string.icon_font_fayoujian);
                sourceTv.setText(R.string.memo_mail_detail);
            }
        } else {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Team reminds use the "_2" label strings. The SMS and phone badges each show only when their
     * flag is set and the remind is personal or does not include you. The shared row hides when
     * both are hidden. The mail row can show only for event reminds.
     */
    private void updateRemindTypeViews() {
        if (remind.isTeamRemind()) {
            msgRemindTv.setText(R.string.msg_remind_2);
            phoneRemindTv.setText(R.string.phone_remind_2);
        } else {
            msgRemindTv.setText(R.string.msg_remind);
            phoneRemindTv.setText(R.string.phone_remind);
        }

        //短信提醒
        boolean isShowMsg = false;
        // A remindType of 1 is the only value that shows the SMS badge.
        if (remind.getRemindType() == 1 && (!remind.includeMe() || remind.isPersonRemind())) {
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
            isShowMsg = true;
        } else {
            msgRemindFi.setVisibility(View.GONE);
            msgRemindTv.setVisibility(View.GONE);
        }

        //电话提醒
        boolean isShowPhone = false;
        if (remind.getIsVoiceRemind() && (!remind.includeMe() || remind.isPersonRemind())) {
            phoneRemindFi.setVisibility(View.VISIBLE);
            phoneRemindTv.setVisibility(View.VISIBLE);
            isShowPhone = true;
        } else {
            phoneRemindFi.setVisibility(View.GONE);
            phoneRemindTv.setVisibility(View.GONE);
        }

        // Example: remindType 1 with no voice flag shows the SMS badge, hides the phone badge and
        // keeps the row visible.
        if (!isShowPhone && !isShowMsg) {
            msgPhoneLayout.setVisibility(View.GONE);
        } else {
            msgPhoneLayout.setVisibility(View.VISIBLE);
        }

        //邮件提醒
        if (remind.isEventRemind()) {
            if (remind.isPushMail() && (remind.isPersonRemind() || !remind.includeMe())) {
                mailLayout.setVisibility(View.VISIBLE);
            } else {
                mailLayout.setVisibility(View.GONE);
            }
        } else {
            mailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Team variant of the header, with publish-time fallbacks: a positive send time on your own
     * remind with status 0 shows the future-publish icon and label in the brand colour. Any other
     * positive send time shows the past time in gray. A zero send time falls back to the remind
     * time. If both are zero, the previous text stays.
     */
    private void fillTeamRemindInfo() {
        titleTv.setText(getString(R.string.team_remind));
        futurePublishFi.setVisibility(View.GONE);
        if (remind.getSendTime() > 0) {
            if (remind.belongMe() && remind.getStatus() == 0) {
                futurePublishFi.setVisibility(View.VISIBLE);
                publishTimeTv.setText(String.format(getString(R.string.future_publish_time), DateTimeUtils.formatFutureDateTime(remind.getSendTime())));
                publishTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
            } else {
                publishTimeTv.setText(String.format(getString(R.string.publish_time), DateTimeUtils.formatRecentDateTime(remind.getSendTime())));
                publishTimeTv.setTextColor(getResources().getColor(R.color.c_gray4));
            }
        } else if (remind.getRemindTime() > 0) {
            publishTimeTv.setText(String.format(getString(R.string.publish_time), DateTimeUtils.formatRecentDateTime(remind.getRemindTime())));
        }
        updateRemindTypeViews();
        // Team reminds never show the separate remind-time row.
        remindTimeLayout.setVisibility(View.GONE);
        // Status 2 and status 4 each get their own emblem; any other status hides it.
        if (remind.getStatus() == 2) {
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else if (remind.getStatus() == 4) {
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.work_details_emblem_recall);
        } else {
            statusIv.setVisibility(View.GONE);
        }
        if (remind.isAllReaded() && remind.belongMe()) {
            memberStatueTv.setText(R.string.meet_all_readed_label);
        } else {
            int memCount = CollectionUtils.isEmpty(remind.getMembers()) ? 0 : remind.getMembers().size();
            memberStatueTv.setText(String.valueOf(memCount));
        }
        //是否显示未读成员
        if (remind.belongMe()) {
            List<MemberAble> unReadMembers = remind.getUnreadMembers();
            //任务只有创建者才显示未读成员
            unreadStatusLayout.setVisibility(View.VISIBLE);
            unreadStatusLayout.setMembersWithTitle(getString(R.string.unread), unReadMembers);
        } else {
            unreadStatusLayout.setVisibility(View.GONE);
        }
        if (remind.isFromApprove()) {
            showApproveSource();
        } else if (remind.isFromMail()) {
            showMailSource();
        } else {
            sourceLayout.setVisibility(View.GONE);
        }
        //根据权限判断是否显示更多
        if (remind.includeMe()) { //在提醒范围内
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }

        //被撤回消息的提示
        if (!remind.belongMe() && remind.getStatus() == 4) {
            bodyScrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            ThreadUtils.postDelayed(() -> {
                showToastMessage(getString(R.string.team_remind_recall_tip));
                if (edited) {
                    setResult(RESULT_OK);
                }
                finish();
            }, 1000);
        }
    }

    /**
     * Central render, called after loading, after messages, after a recall, after an edit result
     * and when the menu would be empty. The early return happens, for example, for the placeholder
     * remind in onCreate, so the header is filled only once real content or voice arrives.
     */
    private void refreshView() {
        if (TextUtil.isBlank(remind.getContent()) && TextUtil.isBlank(remind.getVoiceUrl())) {
            //已被删除
            bodyScrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            return;
        } else {
            bodyScrollView.setVisibility(View.VISIBLE);
        }

        // onCreate hides the title until this point, so it appears only together with loaded
        // content.
        titleTv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(remind.getVoiceUrl())) {
            // The recorder is used read-only here, so its delete control is turned off.
            recordView.setData(remind.getVoiceUrl(), remind.getVoiceLength(),
                    remind.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
            recordView.setDeleteViewVisible(false);
        } else {
            recordView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(remind.getContent())) {
            contentTv.setText(EmojiTextUtils.toEmojiText(this, remind.getContent()));
            contentTv.setVisibility(View.VISIBLE);

            // Links are applied after the emoji text is set, so they act on the final text.
            TextLinkHelper.getInstance().linkifyText(this, contentTv);

        } else {
            contentTv.setVisibility(View.GONE);
        }
        MeetRemindUtil
                .showAttachments(this, remind.getAttachments(), contentAttachLayout);
        if (CollectionUtils.isEmpty(remind.getAttachments())) {
            attachLayout.setVisibility(View.GONE);
        } else {
            attachLayout.setRightArrowGone(true);
            attachLayout.setVisibility(View.VISIBLE);
        }
        //来源提醒
        try {
            // For fromSource 4, the extra must be a JSON object with "iconurl", "title" and
            // "subtitle". A missing key makes getString throw, and the catch hides the layout that
            // was made visible just before.
            if (remind.getFromSource() == 4 && !TextUtils.isEmpty(remind.getExtra())) {
                fromLayout.setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(remind.getExtra());
                String iconurl = jsonObject.getString("iconurl");
                String title = jsonObject.getString("title");
                String subtitle = jsonObject.getString("subtitle");
                fromIconView.setImageURI(iconurl);
                fromTitleTv.setText(title);
                fromContentTv.setText(subtitle);
            } else {
                fromLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            fromLayout.setVisibility(View.GONE);
        }
        // Your own reminds show the "me" string instead of the creator's name; the avatar always
        // uses the creator.
        hostAvatarView.setAvatarByUser(remind.getCreatorName(), remind.getCreatorUid());
        if (remind.belongMe()) {
            ownerNameTv.setText(getString(R.string.me));
        } else {
            ownerNameTv.setText(remind.getCreatorName());
        }

        // Runs after the shared parts, so the type-specific code can override what they set, such
        // as the "more" icon's visibility.
        if (remind.isEventRemind()) {
            fillEventRemindInfo();
        } else {
            fillTeamRemindInfo();
        }
    }

    /**
     * Creates the popup only once, bound to the shared menuItems list. A click takes the item at
     * the view's tag index and compares its text with the same strings that showMoreMenu used. The
     * labels must therefore stay distinct and match exactly, or the click does nothing beyond
     * closing the menu.
     */
    public void initMenuPopup() {
        if (actionMenu == null) {
            actionMenu = new TopRightPopupMenu(this, menuItems,
                    v -> {
                        final int tag = (int) v.getTag();
                        String title = menuItems.get(tag).content;
                        if (title.equals(getString(R.string.edit_meetinvite))) {
                            //编辑会议统计
                            DotClickReporter.report(EventIds.workbenchTeamnoticeMysentDetailMoreModifyClick);
                            // Request code 20000 is the one onActivityResult checks before reading
                            // back the edited remind.
                            CreateOrEditTeamRemindActivity.startEdit(this, remind, 20000);
                        } else if (title.equals(getString(R.string.cancel_teamremind_2))) {
                            //撤回会议
                            showRecallDialog();
                            DotClickReporter.report(EventIds.teamRemindDetailRecallClick);
                        } else if (title.equals(getString(R.string.delete))) {
                            //删除会议
                            showDeleteDialog();
                            DotClickReporter.report(EventIds.teamRemindDetailDeleteClick);
                        }
                        dismissMoreMenu();
                    });
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Re-rendering after the toast keeps the views in line with `remind` after a failed request.
     */
    @Override
    public void showMessage(String message) {
        showToastMessage(message);
        refreshView();
    }

    /**
     * Replaces the placeholder with the loaded remind, renders it and reports the open event
     * chosen by isTeamRemind.
     */
    @Override
    public void showRemindDetail(TeamRemindVo teamRemindVo) {
        remind = teamRemindVo;
        refreshView();
        //团队消息分类统计
        if (remind.isTeamRemind()) {
            DotClickReporter.report(EventIds.workbenchTeamnoticeMyreceivedOpendetailClick);
        } else {
            DotClickReporter.report(EventIds.workbenchIssuesMyreceivedOpendetailClick);
        }
    }

    /**
     * Marks the screen as changed and re-renders from the current `remind` object.
     */
    @Override
    public void onRemindRecalled() {
        edited = true;
        refreshView();
    }

    /**
     * Deletion always returns RESULT_OK and closes, whatever `edited` holds.
     */
    @Override
    public void onRemindDeleted() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only an OK result for request 20000 is handled. The edited remind is read from the
     * "edit_teamRemindVo" serializable extra, marked as edited and rendered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 20000) {
                edited = true;
                remind = (TeamRemindVo) data.getSerializableExtra("edit_teamRemindVo");
                refreshView();
            }
        }
    }

    /**
     * Keeps the RESULT_OK signal when the user leaves with the system back button.
     */
    @Override
    public void onBackPressed() {
        if (edited) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * ButterKnife routes the listed ids here; the unread and member layouts share one case.
     */
    @OnClick({R.id.back, R.id.from_layout, R.id.source_layout, R.id.unread_status_layout, R.id.more_fi, R.id.member_status_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (edited) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.more_fi:
                toggleMoreMenu(v);
                break;
            // Reads the "action" from the same JSON extra used to fill fromLayout; a missing key
            // or bad JSON is only logged.
            case R.id.from_layout:
                try {
                    if (remind.getFromSource() == 4 && !TextUtils.isEmpty(remind.getExtra())) {
                        JSONObject jsonObject = new JSONObject(remind.getExtra());
                        String action = jsonObject.getString("action");
                        CommonRedirectActivity.start2(this, action);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.unread_status_layout:
            case R.id.member_status_layout:
                // The cast requires getMembers to return an ArrayList, which is passed to the
                // member-status screen.
                TeamMembersStatusActivity.start(this, (ArrayList<TeamRemindMemberVo>) remind.getMembers());
                break;
            // Both sources share this layout, so the current label decides the branch. The
            // approval branch opens the url stored as the tag; the mail branch hands the view,
            // with its tag from setMailViewTag, to the mail service.
            case R.id.source_layout:
                String sourceLabel = sourceTv.getText().toString();
                if (getString(R.string.enter_approve_detail).equals(sourceLabel)) {
                    //待办分类统计
                    DotClickReporter.report(EventIds.workbenchIssuesMyreceivedDetailViewapprovalClick);
                    String url = (String) v.getTag();
                    if (!TextUtils.isEmpty(url)) {
                        CommonWebViewActivity.startWithAppId(this, url, "5");
                    }
                } else if (getString(R.string.memo_mail_detail).equals(sourceLabel)) {
                    //邮件分类统计
                    DotClickReporter.report(EventIds.workbenchIssuesMyreceivedDetailViewemailClick);
                    MailApi mailApi = Router.getService(MailApi.class, "mail");
                    if (mailApi != null) {
                        mailApi.startMailDetailActivity(this, v);
                    }
                }
                break;
        }
    }

    /**
     * Sets up the screen, then starts loading, in a needed order. The theme is applied before
     * super.onCreate, and the views are bound after setContentView. A missing id shows a toast and
     * finishes before any load. Otherwise the placeholder remind gets the id, the presenter loads
     * it, and refreshView hides the body until data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        DotClickReporter.report(EventIds.teamRemindDetailOpen);
        setContentView(R.layout.activity_teamremind_detail);

        unbinder = ButterKnife.bind(this);
        presenter = new TeamRemindDetailPresenter(this);
        long id = getIntent().getLongExtra("remindId", -1L);
        if (id == -1L) {
            showToastMessage(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }

        if (remind == null) {
            remind = new TeamRemindVo();
        }
        remind.setRemindId(id);
        titleTv.setVisibility(View.GONE);
        moreFi.setVisibility(View.VISIBLE);
        presenter.loadDetail(remind);
        bindListeners();
        refreshView();

    }

    /**
     * Releases the view binding and the presenter. Both are assigned before the id check in
     * onCreate, so they are set here even when onCreate finished early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recordView.isShown() && !TextUtil.isBlank(recordView.getmRecordPath())) {
            recordView.stopPlay();
        }

    }
}
