/*
 * Shows the members picked for a phone meeting as rows with avatar, name and selected phone
 * number, and lets the user remove a member or switch that member to another of their numbers.
 * bindData stores each member as its row's tag, and both click handlers read it back, so a
 * recycled row always acts on the member it last showed. A delete tap only hands the member to
 * selectListener. A change tap turns the member's phone list into (type, number, action) options
 * and opens OrderPhoneHelper.showBottomListDialog; the chosen action writes that number into the
 * member and redraws every row.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.ThreeTuple;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;
import com.belrebex.qoffice.biz.orderphonemeeting.model.MemberConfirmVO;
import com.belrebex.router.model.IUserVo;

import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MemberConfirmAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Kept by reference as given; this adapter never adds or removes entries itself, so any
     * removal after a delete tap happens outside it.
     */
    private List<MemberConfirmVO> members;
    private Consumer<MemberConfirmVO> selectListener;

    public MemberConfirmAdapter(Activity activity, List<MemberConfirmVO> members, Consumer<MemberConfirmVO> selectListener) {
        this.activity = activity;
        this.members = members;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // Zero rows unless CollectionUtils reports the list non-empty; only then is size() asked.
        return CollectionUtils.isEmptyCollection(members) ? 0 : members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder type is bound; any other holder is left as it is.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(members.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself while parent still
        // supplies its layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_confirm_member, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(R2.id.title_tv)
        TextView titleTv;
        @BindView(R2.id.sub_title_tv)
        TextView subTitleTv;
        @BindView(R2.id.delete_fi)
        FontIcon deleteFi;
        @BindView(R2.id.change_tv)
        TextView changeTv;

        private ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners below are set, because deleteFi and changeTv stay null
            // until binding fills them.
            ButterKnife.bind(this, itemView);
            deleteFi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The member comes from the tag set in bindData, not from an adapter position,
                    // so the right member is passed even after the list changes.
                    MemberConfirmVO member = (MemberConfirmVO) itemView.getTag();
                    if (selectListener != null) {
                        selectListener.accept(member);
                    }
                }
            });
            changeTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    MemberConfirmVO member = (MemberConfirmVO) itemView.getTag();
                    // With no phone list there is nothing to choose from, so no dialog opens.
                    if (CollectionUtils.isEmptyCollection(member.getPhoneList())) {
                        return;
                    }

                    List<ThreeTuple<String, String, Runnable>> options = new ArrayList<>();
                    for (MemberConfirmVO.PhoneVO phoneVO : member.getPhoneList()) {
                        // Each action stores its own number as the member's selection and redraws
                        // all rows, so subTitleTv then shows the new number.
                        options.add(ThreeTuple.of(phoneVO.getType(), phoneVO.getPhone(), (Runnable) () -> {
                            member.setSelect(phoneVO.getPhone());
                            notifyDataSetChanged();
                        }));
                    }
                    // The dialog is titled with the member's name and receives the current
                    // selection so it can mark it.
                    OrderPhoneHelper.showBottomListDialog(activity, member.getUserVo().getName(), member.getSelect(), options);
                }
            });
        }

        private void bindData(MemberConfirmVO member) {
            // The tag must be set here because both click handlers read the member from it.
            itemView.setTag(member);
            IUserVo vo = member.getUserVo();
            avatarView.setAvatarByUser(vo.getName(), vo.getUid());
            titleTv.setText(vo.getName());
            subTitleTv.setText(member.getSelect());
            // The current user can be neither removed nor switched to another number
            if (UserSession.getInstance().getUserId().equals(vo.getUid())) {
                deleteFi.setVisibility(View.GONE);
                changeTv.setVisibility(View.GONE);
            } else {
                deleteFi.setVisibility(View.VISIBLE);
                // Switching needs at least two numbers: a member with one number gets GONE, a
                // member with two or more gets VISIBLE.
                if (CollectionUtils.isNotEmptyCollection(member.getPhoneList()) && member.getPhoneList().size() > 1) {
                    changeTv.setVisibility(View.VISIBLE);
                } else {
                    changeTv.setVisibility(View.GONE);
                }
            }
        }
    }
}
