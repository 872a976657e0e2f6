/*
 * Fills one workbench row from a WorkbenchDetailVo: the time text, type tag, sender line, status
 * text, read background, conflict marker and location. bindData branches mostly on the numeric
 * workbench type and sets the visibility of each view it handles on every call, because the holder
 * is reused across rows. setTextStyle switches the row between normal and grayed colours; bindData
 * first resets the row to normal and then grays only cancelled or refused entries. teamId is read
 * only when labelling type 7 entries, and setTeamId can change it between binds.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import org.json.JSONObject;

public class WorkbenchHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_root)
    LinearLayout   llRoot;
    @BindView(R.id.txt_start_time)
    TextView       txtStartTime;
    @BindView(R.id.txt_end_time)
    TextView       txtEndTime;
    @BindView(R.id.txt_has_voice)
    TextView       txtHasVoice;
    @BindView(R.id.txt_title)
    TextView       txtTitle;
    @BindView(R.id.txt_sender)
    TextView       txtSender;
    @BindView(R.id.txt_sender_person)
    FontIcon       txtSenderPerson;
    @BindView(R.id.txt_from_type)
    TextView       txtFromType;
    @BindView(R.id.txt_update)
    View           vUpdate;
    @BindView(R.id.txt_states)
    TextView       txtStates;
    @BindView(R.id.tv_conflict)
    View txtConflict;
    @BindView(R.id.txt_location)
    FontIconTextView fitvLocation;
    @BindView(R.id.view_divider)
    View             vDivider;


    private Resources resources;
    private Context   context;
    private long      teamId;

    /**
     * teamId is compared with the entry's team id to pick the type 7 label. Views are bound before
     * the normal, non-gray text style is applied.
     */
    public WorkbenchHolder(View itemView, long teamId) {
        super(itemView);
        this.teamId = teamId;
        this.context = itemView.getContext();
        this.resources = itemView.getResources();
        ButterKnife.bind(this, itemView);
        setTextStyle(this, false);
    }

    /**
     * When isgray is true, the tag and voice views drop to half alpha and the sender, icon and
     * title turn gray; false restores full alpha and the normal colours. Both branches write the
     * same five views, so a recycled row never keeps the other state.
     */
    private void setTextStyle(WorkbenchHolder holder, boolean isgray) {
        if (isgray) {
            holder.txtFromType.setAlpha(0.5f);
            holder.txtHasVoice.setAlpha(0.5f);
            holder.txtSenderPerson.setTextColor(resources.getColor(R.color.c_gray2));
            holder.txtSender.setTextColor(resources.getColor(R.color.c_gray3));
            holder.txtTitle.setTextColor(resources.getColor(R.color.c_gray3));

        } else {
            holder.txtFromType.setAlpha(1f);
            holder.txtHasVoice.setAlpha(1f);
            holder.txtSenderPerson.setTextColor(resources.getColor(R.color.c_gray4));
            holder.txtSender.setTextColor(resources.getColor(R.color.c_gray4));
            holder.txtTitle.setTextColor(resources.getColor(R.color.c_dark));
        }

    }

    void bindData(WorkbenchDetailVo item) {
        // A non-zero timeType shows a single period label, built from start, end and timeType, in
        // place of the two time views.
        if (item.getTimeType() != 0) {
            txtEndTime.setVisibility(View.GONE);
            String periodLabel = WorkbenchScheduleUtils.getPeriodLabel(item.getStartTime(), item.getEndTime(), item
                    .getTimeType());
            txtStartTime.setText(periodLabel);
        } else {
            // Types 3, 7, 10 and 11 show a start and end pair filled in by WorkbenchScheduleUtils.
            if (item.getWorkbenchType() == 3 || item.getWorkbenchType() == 7 || item.getWorkbenchType() == 10
                    || item.getWorkbenchType() == 11) {
                txtEndTime.setVisibility(View.VISIBLE);
                WorkbenchScheduleUtils.setTimeViews(txtStartTime, txtEndTime, item);
            } else {
                // Type 999 shows the full-day string if it is all-day. With an end time of 0 it
                // shows only the formatted start; otherwise it shows a start and end pair.
                if (item.getWorkbenchType() == 999) {
                    if (item.getAllDay()) {
                        txtEndTime.setVisibility(View.GONE);
                        txtStartTime.setText(R.string.workbench_full_day);
                    } else if (item.getEndTime() == 0) {
                        txtStartTime.setText(DateUtils.formatDateAndTime(item.getStartTime()));
                        txtEndTime.setVisibility(View.GONE);
                    } else {
                        txtEndTime.setVisibility(View.VISIBLE);
                        WorkbenchScheduleUtils.setTimeViews(txtStartTime, txtEndTime, item);
                    }
                } else {
                    // All other types show only the remind time.
                    txtEndTime.setVisibility(View.GONE);
                    txtStartTime.setText(DateUtils.formatDateAndTime(item.getRemindTime()));
                }
            }
        }
        // Prefix the end time with a dash when both times are shown side by side
        if (txtEndTime.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(txtEndTime.getText()) && !"-".contentEquals
                (txtEndTime.getText().toString()) && txtEndTime.getTextSize() == txtStartTime.getTextSize()) {
            txtEndTime.setText("-" + txtEndTime.getText().toString());
        }
        if (item.getContentType() == 1) {
            txtHasVoice.setVisibility(View.VISIBLE);
        } else {
            txtHasVoice.setVisibility(View.GONE);
        }
        txtTitle.setText(EmojiTextUtils.parseEmoji(context, item.getTitle()));
        int workbenchType = item.getWorkbenchType();
        // The tag defaults to blue with "日程". Types 999 and 10 turn red but keep that label, type
        // 11 stays blue with travelDesc as its label, and types with no branch keep blue with an
        // empty label.
        int typeColor = resources.getColor(R.color.c_a_blue);
        String typeLabel = "日程";
        if (workbenchType == 3) {
            typeColor = resources.getColor(R.color.c_a_blue);
            typeLabel = "会议";
        } else if (workbenchType == 4) {
            typeColor = resources.getColor(R.color.c_a_blue);
            typeLabel = "任务";
        } else if (workbenchType == 999) {
            typeColor = resources.getColor(R.color.c_a_red);
        } else if (workbenchType == 10) {
            typeColor = resources.getColor(R.color.c_a_red);
        } else if (workbenchType == 2) {
            typeColor = resources.getColor(R.color.c_a_yellow);
            typeLabel = "通知";
        } else if (workbenchType == 1 || workbenchType == 5) {
            typeColor = resources.getColor(R.color.c_a_green);
            typeLabel = "提醒";
        } else if (workbenchType == 7) {
            // The "团队" label is used only when the entry's team id equals teamId. Other teams
            // keep "日程".
            if (item.getTeamId() == teamId) {
                typeLabel = "团队";
            }
            typeColor = resources.getColor(R.color.c_a_blue);
        } else if (workbenchType == 8) {
            typeColor = resources.getColor(R.color.c_a_green);
            typeLabel = "电话会议";
        } else if (workbenchType == 11) {
            typeLabel = item.travelDesc();
        } else if (workbenchType == 6) {
            // Festival entries also overwrite the start time set above with "全天".
            typeColor = resources.getColor(R.color.c_a_blue);
            txtStartTime.setText("全天");
            typeLabel = "节日";
        } else {
            typeLabel = "";
        }


        txtFromType.setText(typeLabel);
        txtFromType.setTextColor(typeColor);
        ColorDrawable tagBackground = new ColorDrawable(typeColor);
        // An alpha of 38 out of 255 gives the tag a faint fill in the same colour as its text.
        tagBackground.setAlpha(38);
        txtFromType.setBackgroundDrawable(tagBackground);

        // Chooses the leading icon: one string for type 999; for type 11 the icon is hidden when
        // fromSource is 7 and shows a different string otherwise; all other types share a third.
        if (workbenchType == 999) {
            txtSenderPerson.setVisibility(View.VISIBLE);
            txtSenderPerson.setText(R.string.icon_font_shouji1);
        } else if (workbenchType == 11) {
            if (item.getFromSource() == 7) {
                txtSenderPerson.setVisibility(View.GONE);
            } else {
                txtSenderPerson.setVisibility(View.VISIBLE);
                txtSenderPerson.setText(R.string.icon_font_qiandaodingwei);
            }
        } else {
            txtSenderPerson.setVisibility(View.VISIBLE);
            txtSenderPerson.setText(R.string.icon_font_fuzeren);
        }

        if (workbenchType == 7) {
            String displayTarget = WorkbenchScheduleUtils.getDisplayTarget(item);
            txtSender.setVisibility(View.VISIBLE);
            txtSender.setText(displayTarget);
        } else if (workbenchType == 11) {
            if (item.getFromSource() == 7) {
                txtSender.setVisibility(View.GONE);
            } else {
                txtSender.setVisibility(View.VISIBLE);
                txtSender.setText(item.travelLocation());
            }
        } else {
            // fromUser is parsed as JSON into CreateUser; a null result leaves the sender text
            // empty.
            CreateUser user = CommonUtils.fromJsonClass(item.getFromUser(), CreateUser.class);
            String sendername = "";
            if (user != null) {
                sendername = user.getName();
            }
            txtSender.setVisibility(View.VISIBLE);
            txtSender.setText(sendername);
        }

        // Resets to normal styling before the status branches, so a row that was grayed on an
        // earlier bind doesn't stay gray.
        setTextStyle(this, false);
        txtStates.setVisibility(View.VISIBLE);
        // Priority: an approval status other than -1 wins, then cancel status 1 or 2 (which also
        // gray the row), then update status 1. With none of these the status view is hidden. The
        // returned array holds the colour resource at index 0 and the text resource at index 1.
        if (item.getApproveStatus() != -1) {
            int[] status = MeetingRoomUtils.getStatusResources(item.getApproveStatus());
            txtStates.setText(status[1]);
            txtStates.setTextColor(context.getResources().getColor(status[0]));

        } else if (item.getCancelStatus() == 1) {
            txtStates.setText("已取消");
            txtStates.setTextColor(resources.getColor(R.color.c_gray4));
            setTextStyle(this, true);
        } else if (item.getCancelStatus() == 2) {
            txtStates.setText("已拒绝");
            txtStates.setTextColor(resources.getColor(R.color.c_gray4));
            setTextStyle(this, true);
        } else if (item.getUpdateStatus() == 1) {
            txtStates.setText("有更新");
            txtStates.setTextColor(resources.getColor(R.color.c_caution));
        } else {
            txtStates.setVisibility(View.GONE);
        }

        // Entries with readStatus 0 get the yellowish background.
        if (item.getReadStatus() == 0) {
            llRoot.setBackgroundResource(R.drawable.yellowish_item_click);
        } else {
            llRoot.setBackgroundResource(R.drawable.white_item_click);
        }

        // The divider appears only when the conflict marker and the status text are both visible.
        if (item.getConflictStates() == 1) {
            txtConflict.setVisibility(View.VISIBLE);
            if (txtStates.getVisibility() == View.VISIBLE) {
                vDivider.setVisibility(View.VISIBLE);
            } else {
                vDivider.setVisibility(View.GONE);
            }
        } else {
            txtConflict.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        }

        // The address is read from the extendedData JSON. An absent or empty address, or any
        // exception while parsing, hides the location view.
        try {
            JSONObject obj = new JSONObject(item.getExtendedData());
            String text = obj.optString("address");
            if (!TextUtils.isEmpty(text)) {
                fitvLocation.setOnlyText(text);
                fitvLocation.setVisibility(View.VISIBLE);
            } else {
                fitvLocation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            fitvLocation.setVisibility(View.GONE);
        }
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
