/*
 * Lays out a group call's members on pages of 3-column grids with 9 cells each. The first cell of
 * page 0 is an invite button, so the page count is ceil((members + 1) / 9). One GridView per page
 * is built ahead of time and kept in gridViews; notifyDataSetChanged grows or shrinks that list
 * when the page count changes and then refreshes every page's GridPageAdapter. updateMemberStatus
 * merges server statuses into the shared members list and records which members changed state. It
 * moves members who left to the end, refreshes the grids, and posts join and exit texts to the
 * CallHandler one second apart. State text and role badges are drawn only while showStatus is
 * false.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.businesscall.R;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.progress.RingProgressView;
import com.belrebex.protocol.phonemeeting.UserMeetingStatus;
import com.belrebex.qoffice.biz.umeet.GroupPhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.PhoneMeetUtils;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;

import java.util.ArrayList;
import java.util.List;

public class GroupCallPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is held by reference, and updateMemberStatus reorders it in place.
     */
    private final List<PhoneMemberVo> members;
    private Context context;
    private GroupPhoneCallActivity.CallHandler handler;
    /**
     * Holds the members whose state changed in the latest update. The list is cleared at the start
     * of every updateMemberStatus; sendStateMessages reads it to build texts, and getView reads it
     * to choose the animated rendering path.
     */
    private List<PhoneMemberVo> changedMembers = new ArrayList<>();
    /**
     * Member count at the last refresh, used to work out how many pages existed before the current
     * change.
     */
    private int lastMemberCount;

    /**
     * Holds one grid per page index, reused by instantiateItem; notifyDataSetChanged keeps its
     * size equal to the page count.
     */
    private List<GridView> gridViews = new ArrayList<>();
    private boolean showStatus = true;
    private OnGridItemClickListener listener;

    public GroupCallPagerAdapter(Context context, GroupPhoneCallActivity.CallHandler handler,
                                 List<PhoneMemberVo> members) {
        this.context = context;
        this.handler = handler;
        this.members = members;
        showStatus = true;
        lastMemberCount = members.size();
        // Builds one grid per page; an empty member list still gives one page for the invite cell.
        for (int i = 0; i < getCount(); i++) {
            gridViews.add(createGridView(i));
        }
    }

    private GridView createGridView(int page) {
        GridView gridView = new GridView(context);
        gridView.setAdapter(new GridPageAdapter(page));
        gridView.setGravity(Gravity.CENTER);
        gridView.setClickable(true);
        gridView.setFocusable(true);
        gridView.setNumColumns(3);

        gridView.setVerticalSpacing(CommonUtils.dipToPx(context, 25f));
        // A transparent selector hides the default highlight when a cell is pressed.
        gridView.setSelector(new ColorDrawable(0));
        return gridView;
    }

    /**
     * For the changed member at index i, state 0 or 1 posts an exit text and state 2 posts a join
     * text as message 0, delayed by i seconds. For example, the third changed member's text
     * arrives after 2000 ms. Members in other states post nothing but still take up their index in
     * the delay spacing.
     */
    private void sendStateMessages() {
        for (int i = 0; i < changedMembers.size(); i++) {
            PhoneMemberVo phoneMember = changedMembers.get(i);
            StringBuilder builder = new StringBuilder();

            switch (phoneMember.getState()) {
                case 0:
                case 1:
                    builder.append(
                            phoneMember.getDisplayName() + context.getString(R.string.call_action_exit_metting));
                    break;
                case 2:
                    builder.append(
                            phoneMember.getDisplayName() + context.getString(R.string.call_action_join_in_metting));
                    break;
                default:
                    break;
            }

            if (!builder.toString().isEmpty()) {
                handler.sendMessageDelayed(handler.obtainMessage(0,
                        builder.toString()), i * 1000);
            }
        }
    }

    public void setShowStatus(boolean show) {
        showStatus = show;
    }

    public void updateStatus(List<UserMeetingStatus> meetingStatus) {
        // Passes false, so state changes are kept and announced.
        updateMemberStatus(meetingStatus, false);
    }

    /**
     * Matches each status to the first member whose phone equals its mobile, or that has no phone
     * (called by uid alone) and whose user id equals its uid. Members without a status keep
     * their old values. Every member's phone must be non-null.
     */
    public void updateMemberStatus(List<UserMeetingStatus> meetingStatus, boolean ignoreStateChange) {
        changedMembers.clear();

        // Each status updates at most one member, the first match, because of the break after the
        // update.
        for (UserMeetingStatus status : meetingStatus) {
            for (PhoneMemberVo member : members) {
                if (member.getPhone().equals(status.getMobile())
                        || member.getPhone().isEmpty() && !TextUtils.isEmpty(member.getUserId())
                        && member.getUserId().equals(status.getUid())) {

                    // A change counts only when the state differs and either the old or new state
                    // is above 1. For example, 3 to 2 counts, but 1 to 0 does not.
                    if (status.getConnectStatus() != member.getState()
                            && (member.getState() > 1 || status.getConnectStatus() > 1)) {
                        changedMembers.add(member);
                    }

                    member.setState(status.getConnectStatus());
                    member.setisForbidden(status.getIsForbidden());
                    member.setRole(status.getRole());
                    break;
                }
            }
        }

        // When state changes are ignored, the member fields are still updated, but no reordering
        // or messages happen and every cell renders on the plain path.
        if (ignoreStateChange) {
            changedMembers.clear();
        }

        // Members who have left the call move to the end of the list
        for (PhoneMemberVo changedMember : changedMembers) {
            // Removing and re-adding keeps members who left in the order their changes were
            // recorded, at the end of the list.
            if (changedMember.getState() == 1 || changedMember.getState() == 0) {
                members.remove(changedMember);
                members.add(changedMember);
            }
        }

        // The grids are refreshed before the messages are posted, so cells redraw while
        // changedMembers still holds this update's members.
        notifyDataSetChanged();

        sendStateMessages();
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (!members.isEmpty()) {
            // The extra 1 counts the invite cell. For example, 8 members fill one page exactly (9
            // cells), while 9 members need 2 pages.
            return (int) Math.ceil((members.size() + 1) / 9.0);
        } else {
            return 1;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the page's prebuilt grid, so the same grid object returns each time the page is
        // revisited; destroyItem only detaches it.
        container.addView(gridViews.get(position));
        return gridViews.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Compares page counts before and after. For example, going from 8 to 9 members gives
        // lastCnt 1 and curCnt 2, so a grid is added for page 1. Going from 10 to 8 members gives
        // 2 and 1, so index 1 is removed.
        int lp = lastMemberCount + 1;
        int lastCnt = (int) Math.ceil(lp / 9.0);
        lp = members.size() + 1;
        int curCnt = (int) Math.ceil(lp / 9.0);

        if (lastCnt != curCnt) {
            if (lastCnt > curCnt) {
                // Removes from the highest index down so the indices still to be removed stay
                // valid.
                for (int i = lastCnt - 1; i >= curCnt; i--) {
                    gridViews.remove(i);
                }
            } else {
                for (int i = lastCnt; i < curCnt; i++) {
                    gridViews.add(createGridView(i));
                }
            }

            // The pager is told to rebuild only when the page count changed; otherwise only the
            // grid adapters refresh.
            super.notifyDataSetChanged();
        }
        lastMemberCount = members.size();

        // Every page is refreshed because inserting or moving a member shifts cells across page
        // boundaries.
        for (GridView view : gridViews) {
            GridPageAdapter adapter = (GridPageAdapter) view.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and re-instantiate every page after a refresh, so
        // pages whose grids were removed disappear.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    class GridPageAdapter extends BaseAdapter {
        private int page;

        public GridPageAdapter(int page) {
            this.page = page;
        }

        /**
         * The last page holds (members + 1) % 9 cells, or 9 when that remainder is 0. For example,
         * 12 members make 13 cells on 2 pages, leaving 4 cells on the last page.
         */
        @Override
        public int getCount() {
            int perPageCount;
            if (page == GroupCallPagerAdapter.this.getCount() - 1) {
                perPageCount = (members.size() + 1) % 9;
                if (perPageCount == 0) {
                    perPageCount = 9;
                }
            } else {
                perPageCount = 9;
            }
            return perPageCount;
        }

        @Override
        public Object getItem(int position) {
            // Resolves the member through PhoneMeetUtils.getMemberAt using this grid's page index
            // and the cell position.
            return PhoneMeetUtils.getMemberAt(members, page, position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_groupcalling, null);
            }

            RingProgressView progressView = (RingProgressView) ViewHolder.findView(convertView, R.id.ringProgressView);
            final AvatarImageView avatarImageView = (AvatarImageView) ViewHolder.findView(convertView,
                    R.id.member_avatar_view);
            avatarImageView.setRadius(0);
            final TextView phoneStateView = (TextView) ViewHolder.findView(convertView, R.id.phone_state_tv);
            final ImageView conferenceRoleView = (ImageView) ViewHolder.findView(convertView, R.id.member_role_iv);
            final TextView memberNameView = (TextView) ViewHolder.findView(convertView, R.id.member_name_tv);

            final View v = convertView;
            // A new listener is attached on every bind, so it reports this cell's current page and
            // position, including the invite cell at page 0, position 0.
            v.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(v, page, position);
                    }
                }
            });

            // The first cell of the first page is the invite button
            if (page == 0 && position == 0) {
                avatarImageView.setImageResource(R.drawable.group_call_add_btn_bg);
                phoneStateView.setVisibility(View.GONE);
                conferenceRoleView.setVisibility(View.GONE);
                memberNameView.setTextColor(context.getResources().getColor(R.color.c_white));
                // The invite label shows 19 minus the member count as remaining places; for
                // example, 16 members give 3. At 0 or below, the cell is drawn greyed out with a
                // disabled image.
                memberNameView.setText(String.format(context.getString(R.string.invite_member_num),
                        19 - members.size()));
                if ((19 - members.size()) <= 0) {
                    memberNameView.setTextColor(context.getResources().getColor(R.color.c_gray5));
                    avatarImageView.setImageResource(R.drawable.add_disable_bg);
                }
                // Returns early so the invite cell never reads a member.
                return convertView;
            }

            final PhoneMemberVo member = (PhoneMemberVo) getItem(position);
            // Members with fromType 2 use a business card image URL; the others load their avatar
            // by user id.
            if (member.getFromType() == 2) {
                avatarImageView.setTextAndUrl(member.getDisplayName(), member.getBussinessCardIV());
            } else {
                avatarImageView.setAvatarByUser(member.getDisplayName(), member.getUserId());
            }
            memberNameView.setText(member.getDisplayName());
            if (!showStatus) {
                // Alpha is reset on every bind because the plain state-2 path lowers it to 0.8 on
                // reused views.
                progressView.setAlpha(1f);
                // Members changed in the latest update take this path, where joining (state 2)
                // runs PhoneMeetUtils.playFadeTransition instead of setting visibilities directly.
                if (changedMembers.contains(member)) {
                    switch (member.getState()) {
                        case 0:
                        case 1:
                            progressView.setVisibility(View.GONE);
                            phoneStateView.setVisibility(View.VISIBLE);
                            phoneStateView.setText(R.string.call_over);
                            memberNameView.setTextColor(
                                    context.getResources().getColor(R.color.c_gray5));

                            break;
                        case 2:
                            PhoneMeetUtils.playFadeTransition(progressView, phoneStateView);
                            memberNameView.setTextColor(
                                    context.getResources().getColor(R.color.c_gray3));
                            break;
                        case 3:
                            progressView.setVisibility(View.GONE);
                            phoneStateView.setVisibility(View.VISIBLE);
                            phoneStateView.setText(R.string.ringing);
                            memberNameView.setTextColor(
                                    context.getResources().getColor(R.color.c_gray5));
                            break;
                        default:

                            break;
                    }

                } else {
                    // Stops animations left on a reused cell from an earlier animated bind.
                    progressView.clearAnimation();
                    phoneStateView.clearAnimation();
                    switch (member.getState()) {
                        case 0:
                        case 1:
                            progressView.setVisibility(View.GONE);
                            phoneStateView.setVisibility(View.VISIBLE);
                            phoneStateView.setText(R.string.call_over);
                            memberNameView.setTextColor(
                                    context.getResources().getColor(R.color.c_gray5));
                            break;
                        case 2:

                            progressView.setVisibility(View.VISIBLE);
                            progressView.setAlpha(0.8f);
                            phoneStateView.setVisibility(View.GONE);
                            memberNameView.setTextColor(
                                    context.getResources().getColor(R.color.c_gray3));
                            break;
                        case 3:
                            progressView.setVisibility(View.GONE);
                            phoneStateView.setVisibility(View.VISIBLE);
                            phoneStateView.setText(R.string.ringing);
                            memberNameView.setTextColor(
                                    context.getResources().getColor(R.color.c_gray5));
                            break;
                        default:
                            break;
                    }
                }

                // The role-2 badge outranks the forbidden badge, and both appear only for members
                // in state 2.
                if (member.getRole() == 2 && member.getState() == 2) {
                    conferenceRoleView.setImageResource(R.drawable.dfth_thmb_zcr);
                    conferenceRoleView.setVisibility(View.VISIBLE);
                } else if (member.isForbidden() && member.getState() == 2) {
                    conferenceRoleView.setImageResource(R.drawable.dfth_thmb_yjy);
                    conferenceRoleView.setVisibility(View.VISIBLE);
                } else {
                    conferenceRoleView.setVisibility(View.GONE);
                }
            } else {
                // While showStatus is true, the state text and role badge are hidden, and the
                // progress view is left as it was.
                phoneStateView.setVisibility(View.GONE);
                conferenceRoleView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    public interface OnGridItemClickListener {

        void onItemClick(View view, int page, int pos);
    }
}
