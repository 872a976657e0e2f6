/*
 * Drives a RecyclerView list of call records with a header on top. Position 0 is always the
 * header, followed either by one empty-state row when there are no records, or by one row per
 * record and then a footer row. getItemCount and getItemViewType derive this layout from the
 * records list, onCreateViewHolder inflates one layout per type, and onBindViewHolder fills the
 * header and record rows. The header shows remaining call time and five frequent contacts, both
 * pushed in through setters that rebind the whole list. Record rows start calls, open details or
 * offer deletion, reading their record from the view tag that bindData sets.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;
import com.belrebex.qoffice.biz.umeet.GroupPhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.PhoneSelectActivity;
import com.belrebex.qoffice.biz.umeet.RecordDetailActivity;
import com.belrebex.qoffice.biz.umeet.SinglePhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.data.impl.PhoneRecordRepository;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.router.service.OrgApi;
import com.belrebex.uban.UrlConfig;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * values only need to differ from each other.
     */
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_EMPTY = 2;
    private static final int ITEM_TYPE_DATA = 3;
    private static final int ITEM_TYPE_FOOT = 4;
    // the header plus either the empty view or the footer
    private static final int EXTRA_ITEM_COUNT = 2;

    /**
     * Used for inflating, strings, colors and starting activities. The normal-call click also
     * casts it to Activity, so it must be an Activity for that path.
     */
    private Context context;
    /**
     * Kept as given rather than copied, so the caller's later changes appear once the adapter is
     * notified.
     */
    private List<PhoneRecordVo> records;
    /**
     * The default of -1 keeps the remaining-time block hidden until setLeftTimeValue supplies a
     * value of 0 or more.
     */
    private int leftTimeValue = -1;
    /**
     * Null until setFrequentMembers is called. The header shows the contact row only when this
     * holds at least five members.
     */
    private List<PhoneMemberVo> frequentMembers;
    /**
     * Read only by EmptyViewHolder.bindVisibility, where it switches the empty-state row between
     * VISIBLE and INVISIBLE. The footer row does not read it.
     */
    private boolean footerVisible = false;

    public RecordAdapter(Context context, List<PhoneRecordVo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // With no records the list is the header plus the empty row, 2 items. With 3 records it is
        // 3 + 2 = 5: the header, three rows and the footer.
        if (CollectionUtils.isEmptyCollection(records)) {
            return EXTRA_ITEM_COUNT;
        } else {
            return records.size() + EXTRA_ITEM_COUNT;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        // Checked before the footer test, so with no records the only other position, 1, is always
        // the empty row and never taken for a footer.
        if (CollectionUtils.isEmptyCollection(records)) {
            return ITEM_TYPE_EMPTY;
        }
        // The last position holds the footer, and data positions in between map to record index
        // position - 1. With 3 records, positions 1 to 3 are records 0 to 2 and position 4 is the
        // footer.
        if(position == getItemCount() - 1){
            return ITEM_TYPE_FOOT;
        }

        return ITEM_TYPE_DATA;
    }

    /**
     * Does not notify the adapter, so the new value takes effect only when the empty row is next
     * bound.
     */
    public void setFooterVisible(boolean visible) {
        this.footerVisible = visible;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class rather than view type. The footer's ExplainViewHolder has no
        // branch because its layout has nothing to fill.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.bindData();
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindVisibility();
        } else if (holder instanceof RecordViewHolder) {
            // Shifts by one to skip the header row at position 0.
            PhoneRecordVo item = records.get(position - 1);
            ((RecordViewHolder) holder).bindData(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                view = inflater.inflate(R.layout.head_frequence_phone, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case ITEM_TYPE_EMPTY:
                view = inflater.inflate(R.layout.empty_phone_record, parent, false);

                // let the empty view fill the space below the header
                if (parent != null && parent.getChildAt(0) != null) {
                    // Only reached when the RecyclerView already has a first child. For example, a
                    // 1600 px tall list with a 400 px header gives a 1200 px empty row; otherwise
                    // the inflated layout params are kept.
                    int height = parent.getMeasuredHeight() - parent.getChildAt(0).getMeasuredHeight();
                    int width = parent.getMeasuredWidth();
                    ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(width, height);
                    view.setLayoutParams(params);
                }

                viewHolder = new EmptyViewHolder(view);
                break;
            case ITEM_TYPE_DATA:
                view = inflater.inflate(R.layout.phone_record_item, parent, false);
                viewHolder = new RecordViewHolder(view);
                break;
            case ITEM_TYPE_FOOT: {
                view = inflater.inflate(R.layout.item_phone_explain, parent, false);
                viewHolder = new ExplainViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }


    /**
     * Header row with the remaining-call-time block and a row of five frequent contacts. It reads
     * leftTimeValue and frequentMembers from the adapter at bind time.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.left_time_tv)
        TextView leftTimeTv;
        @BindView(R2.id.left_time_layout)
        RelativeLayout leftTimeLayout;
        @BindView(R2.id.avatar0_view)
        AvatarImageView avatar0View;
        @BindView(R2.id.name0_tv)
        TextView name0Tv;
        @BindView(R2.id.avatar0_layout)
        LinearLayout avatar0Layout;

        @BindView(R2.id.avatar1_view)
        AvatarImageView avatar1View;
        @BindView(R2.id.name1_tv)
        TextView name1Tv;
        @BindView(R2.id.avatar1_layout)
        LinearLayout avatar1Layout;

        @BindView(R2.id.avatar2_view)
        AvatarImageView avatar2View;
        @BindView(R2.id.name2_tv)
        TextView name2Tv;
        @BindView(R2.id.avatar2_layout)
        LinearLayout avatar2Layout;

        @BindView(R2.id.avatar3_view)
        AvatarImageView avatar3View;
        @BindView(R2.id.name3_tv)
        TextView name3Tv;
        @BindView(R2.id.avatar3_layout)
        LinearLayout avatar3Layout;

        @BindView(R2.id.avatar4_view)
        AvatarImageView avatar4View;
        @BindView(R2.id.name4_tv)
        TextView name4Tv;
        @BindView(R2.id.avatar4_layout)
        LinearLayout avatar4Layout;

        @BindView(R2.id.frequence_contact_layout)
        LinearLayout contactLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills these fields and must run before the listeners below are
            // attached; without it each setOnClickListener call would hit a null field.
            ButterKnife.bind(this, itemView);
            // Reports the click first, then opens the rights page for the current organization.
            leftTimeLayout.setOnClickListener(view -> {
                DotClickReporter.report(CodeTable.B2);
                OrderPhoneHelper.openOrderPhone(context, UrlConfig.rightsPageUrl, OrderPhoneHelper.getCurrentOrgId2());
            });

            // All five contact slots share this holder's onClick, which tells them apart by id and
            // reads the member from the slot's tag.
            avatar0Layout.setOnClickListener(this);
            avatar1Layout.setOnClickListener(this);
            avatar2Layout.setOnClickListener(this);
            avatar3Layout.setOnClickListener(this);
            avatar4Layout.setOnClickListener(this);
        }

        public void bindData() {
            // Any negative value hides the block, while 0 is shown as 0 seconds.
            if (leftTimeValue < 0) {
                leftTimeLayout.setVisibility(View.GONE);
            } else {
                leftTimeLayout.setVisibility(View.VISIBLE);
                leftTimeTv.setText(context.getString(R.string.org_left_call_2, leftTimeValue));
            }

            // Fewer than five members hides the whole contact row rather than filling part of it.
            // Members past the fifth are never shown.
            if (CollectionUtils.isEmptyCollection(frequentMembers) || frequentMembers.size() < 5) {
                contactLayout.setVisibility(View.GONE);
            } else {
                contactLayout.setVisibility(View.VISIBLE);

                // The tag carries the member to onClick, so the clicked member is the same list
                // entry whose name and avatar the slot shows.
                avatar0Layout.setTag(frequentMembers.get(0));
                avatar0View.setAvatarByUser(frequentMembers.get(0).getDisplayName(), frequentMembers.get(0).getUserId());
                name0Tv.setText(frequentMembers.get(0).getDisplayName());

                avatar1Layout.setTag(frequentMembers.get(1));
                avatar1View.setAvatarByUser(frequentMembers.get(1).getDisplayName(), frequentMembers.get(1).getUserId());
                name1Tv.setText(frequentMembers.get(1).getDisplayName());

                avatar2Layout.setTag(frequentMembers.get(2));
                avatar2View.setAvatarByUser(frequentMembers.get(2).getDisplayName(), frequentMembers.get(2).getUserId());
                name2Tv.setText(frequentMembers.get(2).getDisplayName());

                avatar3Layout.setTag(frequentMembers.get(3));
                avatar3View.setAvatarByUser(frequentMembers.get(3).getDisplayName(), frequentMembers.get(3).getUserId());
                name3Tv.setText(frequentMembers.get(3).getDisplayName());

                avatar4Layout.setTag(frequentMembers.get(4));
                avatar4View.setAvatarByUser(frequentMembers.get(4).getDisplayName(), frequentMembers.get(4).getUserId());
                name4Tv.setText(frequentMembers.get(4).getDisplayName());
            }

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.avatar0_layout
                    || id == R.id.avatar1_layout
                    || id == R.id.avatar2_layout
                    || id == R.id.avatar3_layout
                    || id == R.id.avatar4_layout) {

                // The tag is null for a slot that was never filled, and then the click does
                // nothing.
                PhoneMemberVo vo = (PhoneMemberVo) view.getTag();
                if (vo != null) {
                    PhoneSelectActivity.startWithMember(context, vo);
                }
            }

        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * INVISIBLE rather than GONE keeps the empty row's space, so the list layout does not
         * shift with the flag.
         */
        public void bindVisibility() {
            if (footerVisible) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Footer row with a fixed layout. It is never bound, so it needs no fields.
     */
    class ExplainViewHolder extends RecyclerView.ViewHolder {

        public ExplainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One call record: direction icon, title, description, time, detail icon and divider. Each
     * listener reads the record from the view's tag, so bindData must set the tags before a
     * recycled row is clicked.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.in_or_out)
        FontIcon inOrOut;
        @BindView(R2.id.phone_record_title)
        TextView title;
        @BindView(R2.id.phone_record_desc)
        TextView desc;
        @BindView(R2.id.phone_record_icon)
        FontIcon icon;
        @BindView(R2.id.phone_record_time)
        TextView time;
        @BindView(R2.id.line_view)
        View lineView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap
            // does not start two calls.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // The click is reported even when the record has no members and nothing else
                    // happens.
                    DotClickReporter.report(CodeTable.C2);
                    PhoneRecordVo recordVo = (PhoneRecordVo) view.getTag();
                    if (recordVo != null && recordVo.getUmeetMembers() != null && recordVo.getUmeetMembers().size() > 0) {
                        if (recordVo.isSingleMeeting()) {
                            PhoneMemberVo memberVo;
                            // The other party is whichever of the first two members is not the
                            // signed-in user, matched by phone number. If member 0 has the user's
                            // phone, member 1 is used; otherwise member 0 is used.
                            if (recordVo.getUmeetMembers().get(0).getPhone().equals(UserSession.getInstance().getPhone())) {
                                memberVo = recordVo.getUmeetMembers().get(1);
                            } else {
                                memberVo = recordVo.getUmeetMembers().get(0);
                            }
                            if (memberVo != null) {
                                SinglePhoneCallActivity.start(context, memberVo.getUserId(), memberVo.getName(), memberVo.getPhone());
                                DotClickReporter.report(UsageEvents.calllogfastsinglecallClick);
                            }
                        } else if (recordVo.isGroupCall()) {
                            // Group calls pass the record's whole member list unchanged.
                            GroupPhoneCallActivity.startCall(context, recordVo.getUmeetMembers());
                        } else if (recordVo.isNormalCall()) {
                            PhoneMemberVo memberVo;
                            if (recordVo.getUmeetMembers().get(0).getPhone().equals(UserSession.getInstance().getPhone())) {
                                memberVo = recordVo.getUmeetMembers().get(1);
                            } else {
                                memberVo = recordVo.getUmeetMembers().get(0);
                            }
                            if (memberVo != null) {
                                // The cast needs context to be an Activity. The call goes through
                                // the OrgApi service registered under the key "app".
                                Router.getService(OrgApi.class, "app").doAPhoneCall((Activity) context, memberVo.getPhone(),memberVo.getName(), memberVo.getUserId());
                            }
                        }
                    }
                }
            });

            // Returning true consumes the long press, so the click listener above does not also
            // fire.
            itemView.setOnLongClickListener((View.OnLongClickListener) view -> {
                PhoneRecordVo recordVo = (PhoneRecordVo) view.getTag();
                if (recordVo != null) {
                    // The deletion runs only from the dialog's callback, after the user confirms;
                    // nothing in this adapter updates the list here.
                    CommonDialog dialog = new CommonDialog(context
                            , () -> PhoneRecordRepository.getInstance().deleteRecord(recordVo));

                    TextView textView = (TextView) View.inflate(context
                            , R.layout.dialog_text_view, null);
                    textView.setText(context.getResources().getString(R.string.delete_this_phone_record));
                    dialog.setCustomView(textView);
                    dialog.show();
                }
                return true;
            });

            // The detail icon has its own listener, so tapping it opens the detail page instead of
            // starting a call.
            icon.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    PhoneRecordVo recordVo = (PhoneRecordVo) view.getTag();
                    if (recordVo != null) {
                        DotClickReporter.report(CodeTable.D2);
                        RecordDetailActivity.launch(context, recordVo);
                    }
                }
            });
        }

        /**
         * Single business meetings get one label and every other record gets the other. bindData
         * places this text before the department.
         */
        private String getCallTypeText(PhoneRecordVo recordVo) {
            return recordVo.isSingleMeeting() ? context.getString(R.string.phone_business_call_1) : context.getString(R.string.phone_call_1);
        }

        public void bindData(PhoneRecordVo recordVo) {
            // Both tags are set on every bind so recycled views never hand an old record to the
            // listeners.
            itemView.setTag(recordVo);
            icon.setTag(recordVo);
            // type 2 is a multi-party call
            if (recordVo.type == 2) {
                inOrOut.setVisibility(View.VISIBLE);
                inOrOut.setText(R.string.icon_font_dianhuahuiyi);
                // A count above 1 is appended in brackets; count 3 gives the multi-call title
                // followed by (3). A count of 1 shows the title alone.
                if (recordVo.count > 1) {
                    title.setText(context.getString(R.string.multi_call) + "(" + recordVo.count + ")");
                } else {
                    title.setText(context.getString(R.string.multi_call));
                }
                desc.setText(recordVo.getMembersName());
            } else {
                // The outgoing icon appears only for records whose createId equals the signed-in
                // user's id; other one-to-one records hide it.
                if (UserSession.getInstance().getUserId().equals(recordVo.createId)) {
                    inOrOut.setText(R.string.icon_font_bochudianhua);
                    inOrOut.setVisibility(View.VISIBLE);
                } else {
                    inOrOut.setVisibility(View.GONE);
                }
                // With no one-to-one member, this branch sets neither title nor description.
                PhoneMemberVo memberVo = recordVo.getP2pMember();
                if (memberVo != null) {
                    String name = recordVo.count > 1 ? memberVo.getDisplayName() + "(" + recordVo.count + ")" : memberVo.getDisplayName();
                    title.setText(name);
                    if (TextUtils.isEmpty(recordVo.department)) {
                        desc.setText(getCallTypeText(recordVo));
                    } else {
                        // The department is joined directly after the call-type text, with no
                        // separator.
                        desc.setText(getCallTypeText(recordVo) + recordVo.department);
                    }
                }
            }
            // Unread records are highlighted in the brand color, except normal calls, which always
            // use the main text color.
            if (recordVo.isUnread() && !recordVo.isNormalCall()) {
                title.setTextColor(context.getResources().getColor(R.color.c_brand));
            } else {
                title.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
            }
            time.setText(DateTimeUtils.formatShortDateTime(recordVo.time));
            if (getAdapterPosition() >= getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the list by reference and rebinds every row, which is how the header picks up the
     * new contacts.
     */
    public void setFrequentMembers(List<PhoneMemberVo> members) {
        frequentMembers = members;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds the header, where a negative value hides the block and 0 or
     * more shows it.
     */
    public void setLeftTimeValue(int leftTimeValue) {
        this.leftTimeValue = leftTimeValue;
        notifyDataSetChanged();
    }
}
