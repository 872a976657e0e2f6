/*
 * Shows a list of phone call records as RecyclerView rows, each marked checked or unchecked by
 * whether the record is in a shared selection set. The adapter only reads that set and the list;
 * whoever owns them changes them and must refresh the adapter. Each row's root view carries its
 * record as tag and forwards clicks to the one listener passed in, so the listener can tell which
 * record was tapped.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;

import java.util.List;
import java.util.Set;

public class DeleteRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PhoneRecordVo> records;
    /**
     * Membership here decides the check-mark icon and color in bindRecord; the set is only queried
     * through contains, so it relies on the record type's equality.
     */
    private Set<PhoneRecordVo> selectedRecords;
    private View.OnClickListener clickListener;

    public DeleteRecordAdapter(Context context, List<PhoneRecordVo> records, Set<PhoneRecordVo> selectedRecords, View.OnClickListener listener) {
        this.context = context;
        this.records = records;
        this.selectedRecords = selectedRecords;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so records is never indexed when absent.
        return CollectionUtils.isEmptyCollection(records) ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            PhoneRecordVo vo = records.get(position);
            ((RecordViewHolder) holder).bindRecord(vo);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the list
        // without adding it; RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_record_item, parent, false);
        return new RecordViewHolder(view);
    }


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

        public RecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Every row shares the adapter's listener; the listener finds the record through the
            // tag set in bindRecord.
            view.setOnClickListener(clickListener);
        }

        private String getCallTypeText(PhoneRecordVo vo) {
            String callType = vo.isSingleMeeting() ? context.getString(R.string.phone_business_call_1) : context.getString(R.string.phone_call_1);
            return callType;
        }

        public void bindRecord(PhoneRecordVo vo) {
            itemView.setTag(vo);

            inOrOut.setVisibility(View.VISIBLE);
            // Selected rows get the check icon in brand color, all others the other icon in gray;
            // both branches set text and color so a reused row never keeps the previous row's
            // state.
            if (selectedRecords.contains(vo)) {
                inOrOut.setText(R.string.icon_font_duigou11);
                inOrOut.setTextColor(context.getResources().getColor(R.color.c_brand));
            }else{
                inOrOut.setText(R.string.icon_font_masheng90);
                inOrOut.setTextColor(context.getResources().getColor(R.color.c_gray3));
            }

            // type 2: multi-party call record
            if (vo.type == 2) {
                // A count above one is appended in parentheses, e.g. a count of 3 turns the
                // multi-call label into that label plus "(3)".
                if (vo.count > 1) {
                    title.setText(context.getString(R.string.multi_call) + "(" + vo.count + ")");
                } else {
                    title.setText(context.getString(R.string.multi_call));
                }
                desc.setText(vo.getMembersName());
            } else {
                PhoneMemberVo member = vo.getP2pMember();
                if (member != null) {
                    String s = "";
                    if (vo.count > 1) {
                        s = member.getDisplayName() + "(" + vo.count + ")";
                    } else {
                        s = member.getDisplayName();
                    }
                    title.setText(s);
                    // Without a department the description is just the call-type text; otherwise
                    // the department is appended directly, with no separator.
                    if (TextUtils.isEmpty(vo.department)) {
                        desc.setText(getCallTypeText(vo));
                    } else {
                        desc.setText(getCallTypeText(vo) + vo.department);
                    }

                }
            }
            // Brand color only for unread records that are not normal calls; every other case
            // resets the title to the main text color.
            if (vo.isUnread() && !vo.isNormalCall()) {
                title.setTextColor(context.getResources().getColor(R.color.c_brand));
            } else {
                title.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
            }
            time.setText(DateTimeUtils.formatShortDateTime(vo.time));

            icon.setVisibility(View.GONE);
        }
    }
}
