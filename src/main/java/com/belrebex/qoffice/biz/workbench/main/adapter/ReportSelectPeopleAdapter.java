/*
 * Shows one row per invited meeting member, with avatar and name, plus two optional action buttons
 * whose labels depend on mode. Every position uses view type 0 and the MeetStatusItem holder.
 * Button taps go to an OnActionListener supplied through setListener, and taps while none is set
 * do nothing.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class ReportSelectPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


	private ArrayList<MeetInviteMemberVo> members;
	private Context context;
	private OnActionListener listener;
	/**
	 * Picks the button labels in bind: 0, 1 and 2 each give a different pair, and other values
	 * leave the labels unchanged.
	 */
	private int mode;
	/**
	 * When false, bind hides both action buttons, though their labels and click handlers are still
	 * set.
	 */
	private boolean showActions;


	public ReportSelectPeopleAdapter(Context context, int mode,boolean showActions, ArrayList<MeetInviteMemberVo> attendMembers) {

		this.context = context;
		this.mode = mode;
		this.members = attendMembers;
		this.showActions = showActions;

	}

	public interface OnActionListener {

		void onLeaveClick(MeetInviteMemberVo vo, int pos);

		void onAbsentClick(MeetInviteMemberVo vo, int pos);
	}



	@Override
	public int getItemViewType(int position) {

			return 0;

	}

	@Override
	public int getItemCount() {
		// A null or empty member list gives zero rows.
		return CollectionUtils.isEmptyCollection(members) ? 0 : members.size();
	}


	public void setListener(OnActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

			if (holder instanceof MeetStatusItem) {
				((MeetStatusItem) holder).bind(members.get(position), position);

			}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(context).inflate(R.layout.item_select_people_report, parent, false);
		return new MeetStatusItem(root);

	}

	class MeetStatusItem extends RecyclerView.ViewHolder {

		@BindView(R.id.img_head)
		AvatarImageView imgHead;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_absent)
		TextView tvAbsent;
		@BindView(R.id.tv_leave)
		TextView tvLeave;


		public MeetStatusItem(View root) {
			super(root);
			ButterKnife.bind(this, root);
		}

		/**
		 * Runs on every bind of a row, so visibility, labels and handlers are reset each time for
		 * the member now shown at position.
		 */
		public void bind(final MeetInviteMemberVo vo, final int position) {

			if (showActions) {
				tvAbsent.setVisibility(View.VISIBLE);
				tvLeave.setVisibility(View.VISIBLE);

			} else {

				tvAbsent.setVisibility(View.GONE);
				tvLeave.setVisibility(View.GONE);

			}

			// The labels name the target state: mode 0 offers leave and absent, 1 offers attended
			// and absent, 2 offers attended and leave. Any other mode keeps whatever text the
			// recycled view last held.
			switch (mode) {
				case 0:
					tvLeave.setText("改为请假");
					tvAbsent.setText("改为缺席");
					break;

				case 1:
					tvLeave.setText("改为参到");
					tvAbsent.setText("改为缺席");
					break;

				case 2:
					tvLeave.setText("改为参到");
					tvAbsent.setText("改为请假");
					break;

				default:
					break;
			}

			imgHead.setAvatarByUser(vo.getName(), vo.getUid());
			tvName.setText(vo.getName());
			// The listener is read at click time, so one set after binding still gets the tap;
			// with none set the tap is ignored.
			tvAbsent.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onAbsentClick(vo, position);
					}
				}
			});
			tvLeave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onLeaveClick(vo, position);
					}
				}
			});

		}

	}


}
