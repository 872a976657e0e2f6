/*
 * Shows one list of meeting-room records whose items may be either approval records (ApproveElem)
 * or room bookings (BookRoomVo). Binding reads purpose, room name, time range, approve status and
 * approve id from whichever type the item is, then fills the row. A status badge appears only for
 * approvals when forApprover is set, or for bookings when it is not. Each row gets a click handler
 * that picks a destination screen or web page from the item type and status. Items of any other
 * type bind as blank rows with no badge and open the web page with an empty id.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.RoomOrderDetailActivity;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;

/**
 * T is unconstrained, but only ApproveElem and BookRoomVo items are read; other types fall through
 * every branch.
 */
public class HistoryAdapter<T> extends RecyclerView.Adapter<HistoryAdapter.MViewHolder> {
    private Context context;
    private ArrayList<T> items;
    /**
     * Passed on to the approval page, the web view and meeting screens that clicks open.
     */
    private long userId;
    //是否审批人进入
    private boolean forApprover;

    public HistoryAdapter(Context context, ArrayList<T> items, long userId, boolean forApprover) {
        this.context = context;
        this.items = items;
        this.userId = userId;
        this.forApprover = forApprover;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows zero rows rather than failing.
        if (CollectionUtils.isEmptyCollection(items)) {
            return 0;
        }
        return items.size();
    }

    /**
     * Returns the bid of the last item, or 0 when the list is null or empty or the last item is
     * neither known type.
     */
    public long getLastBid() {
        if (CollectionUtils.isEmptyCollection(items)) {
            return 0;
        }
        int lastPosition = items.size() - 1;
        T temp = items.get(lastPosition);
        if (temp instanceof ApproveElem) {
            return ((ApproveElem) temp).getBid();
        } else if (temp instanceof BookRoomVo) {
            return ((BookRoomVo) temp).getBid();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int position) {

        String purpose = "";
        String roomName = "";
        String time = "";
        String approveId = "";
        T item = items.get(position);
        // -1 means no status; type is 1 for approvals and 0 for bookings, and drives badge
        // visibility below.
        int status = -1;
        int type = 0;
        boolean isCanceled = false;
        if (item instanceof ApproveElem) {
            ApproveElem approveElem = (ApproveElem) item;
            purpose = approveElem.getPurpose();
            roomName = approveElem.getRoomName();
            time = MeetingRoomUtils.formatTimeRange(approveElem.getBeginTime(), approveElem.getEndTime());
            status = approveElem.getApproveStatus();
            approveId = approveElem.getApproveId();
            type = 1;
        } else if (item instanceof BookRoomVo) {
            BookRoomVo bookRoomVo = (BookRoomVo) item;
            purpose = bookRoomVo.getPurpose();
            roomName = bookRoomVo.getRoomName();
            time = MeetingRoomUtils.formatTimeRange(bookRoomVo.getBeginTime(), bookRoomVo.getEndTime());
            status = bookRoomVo.getApproveStatus();
            isCanceled = bookRoomVo.getIsCanceled();
            approveId = bookRoomVo.getApproveId();
            type = 0;
        }
        mViewHolder.timeTv.setText(time);
        // Rows with no purpose collapse that line instead of showing an empty gap.
        if (TextUtils.isEmpty(purpose)) {
            mViewHolder.purposeTv.setVisibility(View.GONE);
        } else {
            mViewHolder.purposeTv.setVisibility(View.VISIBLE);
            // Emoji are drawn 2dp larger than the text's own size.
            mViewHolder.purposeTv.setText(EmojiTextUtils.parseEmoji(context, purpose,
                    (int)mViewHolder.purposeTv.getTextSize() + CommonUtils.dpToPxDefault(2)));
        }
        mViewHolder.textIcon.setText(R.string.icon_font_weizhi);
        mViewHolder.textTv.setText(roomName);
        //会议室管理页面的审批人查看页面隐藏status
        if ((forApprover && type != 0) || (!forApprover && type == 0)) {
            // Only bookings can set isCanceled; a cancelled booking shows a gray cancelled badge
            // whatever its approve status.
            if (isCanceled) {
                mViewHolder.statusView.setVisibility(View.VISIBLE);
                mViewHolder.statusView.setText(R.string.status_cancel);
                int color = ContextCompat.getColor(context, R.color.c_gray4);
                mViewHolder.statusView.applyStyle(color, color);
            } else {
                if (status == -1) {
                    mViewHolder.statusView.setVisibility(View.GONE);
                } else {
                    mViewHolder.statusView.setVisibility(View.VISIBLE);
                    // Index 0 holds the color resource and index 1 the label string.
                    int[] array = MeetingRoomUtils.getStatusResources(status);
                    mViewHolder.statusView.setText(array[1]);
                    int colorRes = ContextCompat.getColor(context, array[0]);
                    // In the approver view every status badge is drawn gray, ignoring the status
                    // color.
                    if (forApprover) {
                        colorRes = ContextCompat.getColor(context, R.color.c_gray4);
                    }
                    mViewHolder.statusView.applyStyle(colorRes, colorRes);
                }
            }
        } else {
            mViewHolder.statusView.setVisibility(View.GONE);
        }

        // Effectively final copies so the anonymous click listener can capture them.
        int finalStatus = status;
        String finalApproveId = approveId;
        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows.
        mViewHolder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (item instanceof BookRoomVo) {
                    BookRoomVo bookRoomVo = (BookRoomVo) item;
                    // Status -2 opens the meeting-room approval page for the booking's meeting
                    // invite.
                    if (finalStatus == -2) {
                        MeetRemindUtil.openMeetingRoomApproval(context, bookRoomVo.getMeetingInviteId(), userId);
                    } else if (finalStatus == -1){
                        // An invite id of -1 means the booking has no linked meeting, so the room
                        // order detail for the current org opens instead.
                        if (bookRoomVo.getMeetingInviteId() != -1) {
                            DotClickReporter.report(CodeTable.CLICK_BOOK_ROOM_MEETING);
                            MeetRemindDetailActivity.startWithBookRoom(context, bookRoomVo.getMeetingInviteId(),
                                    bookRoomVo.getBid());
                        } else {
                            RoomOrderDetailActivity.start(context, AccountManager.getInstance().getCurrentOrgId(),
                                    bookRoomVo.getBid(), bookRoomVo.getRoomName());
                        }

                    } else {
                        // Status 1 opens the meeting detail; every other booking status opens the
                        // web approval detail.
                        if (finalStatus == 1) {
                            MeetRemindDetailActivity.startWithBookRoom(context, bookRoomVo.getMeetingInviteId(),
                                    bookRoomVo.getBid());
                        } else {
                            // The approve id is appended after the page's hash route; an empty id
                            // still builds a URL.
                            String url = "https://api.office.example/approve/1/index.html#/detail/" + finalApproveId;
                            CommonWebViewActivity.startWithOrgCookie(context, url, userId);
                        }
                    }
                } else {
                    // Approval records always open the web approval detail, whatever their status.
                    String url = "https://api.office.example/approve/1/index.html#/detail/" + finalApproveId;
                    CommonWebViewActivity.startWithOrgCookie(context, url, userId);
                }
            }
        });
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_meeting, parent, false);
        return new MViewHolder(view);
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.purpose_tv)
        TextView purposeTv;
        @BindView(R.id.status_view)
        CustomizedButton statusView;
        @BindView(R.id.text_icon)
        FontIcon textIcon;
        @BindView(R.id.text_tv)
        TextView textTv;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
