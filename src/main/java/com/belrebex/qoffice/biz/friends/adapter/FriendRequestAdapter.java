/*
 * A RecyclerView adapter for incoming and outgoing friend requests. Each bind fills in the name,
 * the source line, an optional organisation name and an avatar, plus an action button whose label
 * and style come from the item's state. For state TWO the button also depends on the phone-contact
 * states, which are fetched from the friends data source at construction and on every setFriends.
 * getItemCount also shows or hides an external empty view, and button clicks and long presses go
 * to the listener.
 */
package com.belrebex.qoffice.biz.friends.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.ShortConstants;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendRequestAdapter extends BaseRecyclerAdapter<FriendVo> {

	private FriendFacade friendRepository;
	private View emptyView;
	private OnFriendActionListener listener;
	/**
	 * Replaced only when refreshContactStates gets a non-empty list; an empty list leaves the
	 * previous map in place.
	 */
	private Map<String,PhoneContactState> contactStates = new HashMap<>();
	/**
	 * Per-uid flags that decide whether the organisation name is shown. A null map hides it on
	 * every row.
	 */
	private Map<String,Boolean> checkedStates = new HashMap<>();

	public FriendRequestAdapter(Context context, List<FriendVo> items, View emptyView) {
		super(context, R.layout.new_friend_item, items);
		this.emptyView = emptyView;
		// Must be assigned before the refreshContactStates call below, which reads it.
		friendRepository = AppDataManager.getInstance().getFriendsSource();
		refreshContactStates(items);
	}

	private List<String> collectUids(List<FriendVo> items) {
		List<String> uids = new ArrayList<String>();
		for (int i =0;i < items.size(); i++) {
			FriendVo vo = items.get(i);
			uids.add(vo.getUid());
		}
		return uids;
	}

	private void applyAddedStyle(CustomizedButton addButton) {
		addButton.setBtnType(3);
		addButton.applyStyle(ContextCompat.getColor(context,R.color.c_gray4),
				ContextCompat.getColor(context,R.color.transparent));
		addButton.setEnabled(false);
	}

	private void refreshContactStates(List<FriendVo> items) {
		if (items != null && items.size() > 0) {
			List<String> uids = collectUids(items);
			contactStates = friendRepository.getPhoneContactStates(uids);
		}
	}

	/**
	 * Left empty because all binding happens in bindData.
	 */
	@Override
	protected void onBindItem(BaseViewHolder holder, FriendVo item) {
	}

	public void setListener(OnFriendActionListener listener) {
		this.listener = listener;
	}

	public void setCheckedStates(Map<String,Boolean> checkedStates) {
		this.checkedStates = checkedStates;
		notifyDataSetChanged();
	}

	/**
	 * Every count query also sets the empty view's visibility, so it follows the data without a
	 * separate call; emptyView must be non-null.
	 */
	@Override
	public int getItemCount() {
		if (CollectionUtils.isEmptyCollection(data)) {
			emptyView.setVisibility(View.VISIBLE);
			return 0;
		} else {
			emptyView.setVisibility(View.GONE);
			return data.size();
		}
	}

	@Override
	public void bindData(BaseViewHolder holder, final FriendVo item, final int position) {
		final CustomizedButton btnStatus = (CustomizedButton)holder.findView(R.id.btn_status);
		TextView tvName = (TextView)holder.findView(R.id.tv_name);
		TextView tvCompany = (TextView)holder.findView(R.id.tv_company);
		TextView tvSource = (TextView)holder.findView(R.id.tv_source);
		AvatarImageView img = (AvatarImageView) holder.findView(R.id.img_head);
		holder.findView(R.id.item).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(listener!=null){
					listener.onItemLongClick(position,item);
				}
				// The long press is always consumed, even when no listener is set.
				return true;
			}
		});
		btnStatus.setVisibility(View.VISIBLE);
		btnStatus.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				if(listener != null){
					listener.onAddClick(item);
				}
			}
		});

		// Falls back to the mobile number when the item has no name.
		String displayName;
		if (TextUtils.isEmpty(item.getName())) {
			displayName = item.getMobile();
		} else {
			displayName = item.getName();
		}

		// Without content_new, the friend_source string is filled with the source and the display
		// name, and the text from its first space to the end is greyed.
		if (TextUtils.isEmpty(item.getContent_new())) {
			String sourceFmt = context.getString(R.string.friend_source, item.getSource(), displayName);
			SpannableString styledText = new SpannableString(sourceFmt);
			styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_gray5)), sourceFmt.indexOf(" "), sourceFmt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvSource.setText(styledText);
		} else {
			tvSource.setText(item.getContent_new());
		}

		// The organisation name is shown only when the map holds true for this uid; a missing or
		// false entry hides it.
		if(checkedStates==null){
			tvCompany.setVisibility(View.GONE);
		}else if (checkedStates.get(item.getUid()) != null && checkedStates.get(item.getUid())) {
			tvCompany.setVisibility(View.VISIBLE);
			tvCompany.setText(item.getOrgName());
		} else {
			tvCompany.setVisibility(View.GONE);
		}

		// The user name wins over displayName for the title when it is non-empty.
		String name = TextUtils.isEmpty(item.getUserName()) ? displayName : item.getUserName();
		tvName.setText(name);

		// ONE shows added and disabled, ZERO shows an enabled accept button of type 0, and THREE
		// shows sent and disabled. Any other value leaves the button text and style from whatever
		// this holder showed last.
		if (item.getState() == ShortConstants.ONE) {
			btnStatus.setText(R.string.friend_added);
			applyAddedStyle(btnStatus);
		} else if (item.getState() == ShortConstants.ZERO) {
			btnStatus.setText(R.string.friend_accept);
			btnStatus.setBtnType(0);
			btnStatus.refresh();
			btnStatus.setEnabled(true);
		} else if (item.getState() == ShortConstants.THREE) {
			btnStatus.setText(R.string.friend_sended);
			applyAddedStyle(btnStatus);
		} else if (item.getState() == ShortConstants.TWO) {
			// Sended shows sent and disabled; null or any other contact state shows an enabled add
			// button of type 1.
			PhoneContactState status = contactStates.get(item.getUid());
			if (status == PhoneContactState.Sended) {
				btnStatus.setText(R.string.friend_sended);
				applyAddedStyle(btnStatus);
			} else {
				btnStatus.setText(R.string.friend_add);
				btnStatus.setBtnType(1);
				btnStatus.refresh();
				btnStatus.setEnabled(true);
			}
		}

		// An empty uid becomes null before it is passed to the avatar.
		String uid = null;
		if (!TextUtils.isEmpty(item.getUid())) {
			uid = item.getUid();
		}
		img.setAvatarByUser(item.getName(), uid);
	}

	/**
	 * The order matters: the data is replaced, then the states are fetched again, then a redraw is
	 * requested so that bindData sees the new map.
	 */
	public void setFriends(List<FriendVo> items) {
		data = items;
		refreshContactStates(items);
		notifyDataSetChanged();
	}

	public interface OnFriendActionListener{
		void onAddClick(FriendVo item);
		void onItemLongClick(int position,FriendVo item);
	}
}
