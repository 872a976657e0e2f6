/*
 * Renders phone contacts that were matched to users. Each row shows a name, a mobile number, an
 * avatar, an optional alphabetical section header taken from MatchedContactsIndex, and a status
 * button whose style and label depend on a per-uid PhoneContactState. The state map starts empty
 * and is filled only when refreshContactStates asks the friends data source about every item's
 * uid. Until then each row falls into the disabled "added" branch. A press on the button goes to
 * an optional listener, together with the row's item and the state it was bound with.
 */
package com.belrebex.qoffice.biz.friends.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.qoffice.biz.contacts.model.MatchedContactsIndex;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsMatchedAdapter extends BaseListAdapter<ContactsMatchedVo> {

    /**
     * Caches a row's child views in its tag, so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        TextView titleView;
        TextView subTitleView;
        View  sectionLayout;
        TextView sectionTextView;
        AvatarImageView avatar;
        CustomizedButton statusButton;
    }

    private OnInviteClickListener listener;
    private MatchedContactsIndex matchedIndex;
    /**
     * Keyed by uid, and replaced as a whole on refresh rather than merged. A uid missing from the
     * map gives null in getView, and null renders as added.
     */
    private Map<String, PhoneContactState> contactStates = new HashMap<>();

    public ContactsMatchedAdapter(Context context, List<ContactsMatchedVo> items,
                                  MatchedContactsIndex matchedIndex) {
        super(context, items);
        this.matchedIndex = matchedIndex;
    }

    /**
     * Builds the uids in item order, passing null uids through as they are; every item itself must
     * be non-null.
     */
    private List<String> collectUids(List<ContactsMatchedVo> items) {
        List<String> uids = new ArrayList<String>();
        for (int i =0;i < items.size(); i++) {
            ContactsMatchedVo vo = items.get(i);
            uids.add(vo.getUid());
        }
        return uids;
    }

    /**
     * Grey text on a transparent background, with the button disabled; used for every state other
     * than UnInvited.
     */
    private void applyDisabledStyle(CustomizedButton statusButton) {
        statusButton.setBtnType(3);
        statusButton.applyStyle(ContextCompat.getColor(context,R.color.c_gray4),
                ContextCompat.getColor(context,R.color.transparent));
        statusButton.setEnabled(false);
    }

    /**
     * Returns the adapter's own map, so changes a caller makes to it show up in later getView
     * calls.
     */
    public Map<String, PhoneContactState> getContactStates() {
        return contactStates;
    }

    public void setInviteListener(OnInviteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old buttons until
     * the caller triggers a redraw.
     */
    public void refreshContactStates() {
        FriendFacade dataSource = AppDataManager.getInstance().getFriendsSource();
        List<String> uids = collectUids(items);
        contactStates = dataSource.getPhoneContactStates(uids);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ContactsMatchedVo vo = (ContactsMatchedVo) getItem(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.phone_list_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.subTitleView = (TextView) convertView.findViewById(R.id.tv_sub_title);
            viewHolder.avatar = (AvatarImageView) convertView.findViewById(R.id.img_avatar);
            viewHolder.sectionLayout = convertView.findViewById(R.id.section_layout);
            viewHolder.sectionTextView = (TextView) convertView.findViewById(R.id.contacts_list_item_section_tv);
            viewHolder.statusButton = (CustomizedButton) convertView.findViewById(R.id.status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Captured as final so the click listener reports the state seen at bind time; after a
        // refresh the listener still sends the old state until the row is bound again.
        final PhoneContactState state = contactStates.get(vo.getUid());
        // UnInvited gives an enabled type-1 button; items whose type is 2 get the alternative
        // "unsent" label.
        if(state == PhoneContactState.UnInvited) {
            viewHolder.statusButton.setBtnType(1);
            viewHolder.statusButton.refresh();
            viewHolder.statusButton.setEnabled(true);
            if (vo.getType() == 2) {
                viewHolder.statusButton.setText(context.getString(R.string.has_been_unsent_unactivated));
            } else {
                viewHolder.statusButton.setText(context.getString(R.string.has_been_unsent));
            }
        } else {
            applyDisabledStyle(viewHolder.statusButton);
            // Sended shows the sent label; any other state, null included, shows the added label.
            if (state == PhoneContactState.Sended) {
                viewHolder.statusButton.setText(context.getString(R.string.has_been_sent));
            } else {
                viewHolder.statusButton.setText(context.getString(R.string.has_been_add));
            }
        }
        // Set on every bind because recycled rows carry over whatever visibility they last had.
        viewHolder.statusButton.setVisibility(View.VISIBLE);
        // Replaced on every bind so the listener captures this row's current item and state, not a
        // recycled row's.
        viewHolder.statusButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if(listener != null) {
                    listener.onInviteClick(vo, state);
                }
            }
        });

        // A negative session means this position does not start a letter group, so the header only
        // appears on the first row of each group.
        int session = matchedIndex.getAlphaSession(position);
        if (session >= 0) {
            viewHolder.sectionLayout.setVisibility(View.VISIBLE);
            viewHolder.sectionTextView.setText(matchedIndex.getSessionAlpha(session));
        } else {
            viewHolder.sectionLayout.setVisibility(View.GONE);
        }

        viewHolder.titleView.setText(vo.getName());
        viewHolder.subTitleView.setText(vo.getMobile());
        // An empty uid is turned into null before it reaches the avatar, so the avatar gets only a
        // real uid or null.
        String uid = null;
        if (!TextUtils.isEmpty(vo.getUid())) {
            uid = vo.getUid();
        }
        viewHolder.avatar.setAvatarByUser(vo.getName(), uid);

        return convertView;
    }

    public interface OnInviteClickListener {
        public void onInviteClick(ContactsMatchedVo vo, PhoneContactState state);
    }
}
