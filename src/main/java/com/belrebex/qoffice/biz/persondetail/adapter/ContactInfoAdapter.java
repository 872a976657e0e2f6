/*
 * Renders a list of SinRecycleElem entries as phone-style rows, remark rows or divider rows,
 * picking the row kind from each element's type. getItemViewType returns the element's type, or -1
 * for a null entry. onCreateViewHolder maps 0 to a phone row, 1 to a remark row and any other
 * value to a divider. onBindViewHolder fills the row and tags its views with the element. Taps go
 * to the caller's click listener, while long presses come back to onLongClick, which reports an
 * event and opens a copy dialog for the value.
 */
package com.belrebex.qoffice.biz.persondetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.persondetail.model.SinRecycleElem;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class ContactInfoAdapter extends RecyclerView.Adapter implements View.OnLongClickListener {
    private Context context;
    /**
     * The list is held by reference, so the owner must call the adapter's notify methods after
     * changing it.
     */
    private List<SinRecycleElem> elements;
    /**
     * One listener is shared by every clickable view in the phone and remark rows; it tells them
     * apart by the view and by the tag set in onBindViewHolder.
     */
    private View.OnClickListener clickListener;

    public ContactInfoAdapter(Context context, List<SinRecycleElem> elements, View.OnClickListener clickListener) {
        this.context = context;
        this.elements = elements;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (null != elements) {
            return elements.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element gives -1, which onCreateViewHolder turns into a divider row.
        if (null != elements && null != elements.get(position)) {
            return elements.get(position).getType();
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhoneViewHolder) {
            PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
            SinRecycleElem elem = elements.get(position);
            // Holders are recycled, so these are reset first. Without the reset, the show-phone
            // view, the more icon and the number's click listener from an earlier row would carry
            // over.
            phoneViewHolder.showPhone.setVisibility(View.GONE);
            phoneViewHolder.moreIcon.setVisibility(View.GONE);
            phoneViewHolder.phoneNumber.setOnClickListener(null);
            if (elem != null) {
                String key = elem.getKey();
                phoneViewHolder.phoneTitle.setText(key);

                // The free icon is shown only for a virtual cell phone whose code qualifies
                if (null != key && key.equals(context.getString(R.string.virtual_cell_phone))) {
                    if (elem.vo != null && AppDataManager.getInstance().getContactsDataSource().isVirtualCodeValid(elem.vo.virtualCode)) {
                        phoneViewHolder.freeIcon.setVisibility(View.VISIBLE);
                    } else {
                        phoneViewHolder.freeIcon.setVisibility(View.GONE);
                    }
                } else {
                    phoneViewHolder.freeIcon.setVisibility(View.GONE);
                }

                phoneViewHolder.phoneNumber.setText(elem.getValue());
                // Datatype decides the action icons. 0 hides both. 1 shows message and call. 6
                // shows call only. 3 shows the phone slot with another glyph and keeps the sms
                // slot's space. 5 hides both, shows the more icon and makes the number clickable.
                // 4 shows call only for an all-digit value. 2 reveals the show-phone view. Any
                // other value leaves both icons as the recycled row had them.
                if (elem.getDatatype() == 0) {
                    phoneViewHolder.smsIcon.setVisibility(View.GONE);
                    phoneViewHolder.phoneIcon.setVisibility(View.GONE);
                } else if (elem.getDatatype() == 1) {
                    phoneViewHolder.smsIcon.setVisibility(View.VISIBLE);
                    phoneViewHolder.phoneIcon.setVisibility(View.VISIBLE);
                    phoneViewHolder.smsIcon.setText(context.getString(R.string.icon_font_xiaoxi));
                    phoneViewHolder.phoneIcon.setText(context.getString(R.string.icon_font_dianhua));
                } else if (elem.getDatatype() == 6) {
                    phoneViewHolder.smsIcon.setVisibility(View.GONE);
                    phoneViewHolder.phoneIcon.setVisibility(View.VISIBLE);
                    phoneViewHolder.phoneIcon.setText(context.getString(R.string.icon_font_dianhua));
                } else if (elem.getDatatype() == 3) {
                    phoneViewHolder.phoneIcon.setVisibility(View.VISIBLE);
                    phoneViewHolder.smsIcon.setVisibility(View.INVISIBLE);
                    phoneViewHolder.phoneIcon.setText(context.getString(R.string.icon_font_fayoujian));
                } else if (elem.getDatatype() == 5) {
                    phoneViewHolder.smsIcon.setVisibility(View.GONE);
                    phoneViewHolder.phoneIcon.setVisibility(View.GONE);
                    phoneViewHolder.phoneNumber.setOnClickListener(clickListener);
                    phoneViewHolder.moreIcon.setVisibility(View.VISIBLE);
                } else if (elem.getDatatype() == 4) {
                    phoneViewHolder.smsIcon.setVisibility(View.INVISIBLE);
                    // Example: a value of "12345" shows the call icon, while an empty value or
                    // "ext 12" hides it and keeps its space.
                    if (!TextUtils.isEmpty(elem.getValue()) && TextUtils.isDigitsOnly(elem.getValue())) {
                        phoneViewHolder.phoneIcon.setVisibility(View.VISIBLE);
                        phoneViewHolder.phoneIcon.setText(context.getString(R.string.icon_font_dianhua));
                    } else {
                        phoneViewHolder.phoneIcon.setVisibility(View.INVISIBLE);
                    }
                } else if (elem.getDatatype() == 2) {
                    phoneViewHolder.smsIcon.setVisibility(View.GONE);
                    phoneViewHolder.phoneIcon.setVisibility(View.GONE);
                    phoneViewHolder.showPhone.setOnClickListener(clickListener);
                    phoneViewHolder.showPhone.setVisibility(View.VISIBLE);
                }
                // The tags hold the element so the shared click listener and onLongClick can read
                // it back. Long press is attached to the number and the whole row for copying.
                phoneViewHolder.itemView.setTag(elem);
                phoneViewHolder.itemView.setOnClickListener(clickListener);
                phoneViewHolder.smsIcon.setTag(elem);
                phoneViewHolder.smsIcon.setOnClickListener(clickListener);
                phoneViewHolder.phoneIcon.setTag(elem);
                phoneViewHolder.phoneIcon.setOnClickListener(clickListener);
                phoneViewHolder.phoneNumber.setTag(elem);
                phoneViewHolder.phoneNumber.setOnLongClickListener(this);
                phoneViewHolder.itemView.setOnLongClickListener(this);
            }
        } else if (holder instanceof RemarkViewHolder) {
            RemarkViewHolder remarkViewHolder = (RemarkViewHolder) holder;
            // A remark row's tag is the value String, not the element, so onLongClick must not be
            // attached to it, because its cast would fail. The click listener is set even when
            // elem is null.
            SinRecycleElem elem = elements.get(position);
            if (elem != null) {
                remarkViewHolder.remarkText.setText(elem.getValue());
                remarkViewHolder.itemView.setTag(elem.getValue());
            }
            remarkViewHolder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The row is inflated with a null parent, so the layout params from the XML root are
            // dropped; each holder's constructor sets its own params instead.
            View itemView = LayoutInflater.from(context).inflate(R.layout.personal_phone_item, null);
            return new PhoneViewHolder(itemView);
        } else if (1 == viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.person_remark, null);
            return new RemarkViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.person_divider_item, null);
            return new DividerViewHolder(itemView);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Views without a tag are ignored, and any tagged view is cast to SinRecycleElem.
        // Returning true in every case consumes the long press, so no click follows it.
        if (v.getTag() != null) {
            SinRecycleElem elem = (SinRecycleElem) v.getTag();
            DotClickReporter.report(EventIds.contactsDetailpageAllitemCopyClick);
            CallOptionDialogs.showCopyDialog(context, elem.getValue());
        }
        return true;
    }


    class PhoneViewHolder extends RecyclerView.ViewHolder {

        FontIcon smsIcon;
        FontIcon phoneIcon;
        TextView  phoneTitle;
        TextView  phoneNumber;
        TextView  showPhone;
        FontIcon  moreIcon;
        View      freeIcon;


        /**
         * Each widget is found once per holder, and these fields are reused for every element
         * bound to it.
         */
        public PhoneViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            smsIcon = (FontIcon) itemView.findViewById(R.id.img_msn);
            phoneIcon = (FontIcon) itemView.findViewById(R.id.img_mobile);
            phoneTitle = (TextView) itemView.findViewById(R.id.tv_phone);
            phoneNumber = (TextView) itemView.findViewById(R.id.phone_number);
            showPhone = (TextView) itemView.findViewById(R.id.showphone);
            moreIcon = (FontIcon) itemView.findViewById(R.id.more_icon);
            freeIcon = itemView.findViewById(R.id.free_icon);
        }
    }

    class RemarkViewHolder extends RecyclerView.ViewHolder {
        TextView remarkText;

        public RemarkViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            remarkText = (TextView) itemView.findViewById(R.id.beizhu);
        }
    }

    /**
     * A divider row has a fixed 10dp height and no content to bind.
     */
    class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    CommonUtils.dipToPxTyped(context, 10));
            itemView.setLayoutParams(layoutParams);
        }

    }

}
