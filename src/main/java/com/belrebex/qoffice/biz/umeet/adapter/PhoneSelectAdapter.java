/*
 * Lays out the members of a phone call being set up, followed by up to two option rows: one to add
 * members and one to enter delete mode. Row count and row types are both derived from the member
 * count, with a limit of 20 that getItemCount, getItemViewType and the add hint all use. A mode
 * field switches the per-member delete icons on; tapping the body of any row resets it to normal
 * mode, and the listener receives add, delete-option and per-member delete clicks. Member rows may
 * show a state hint built from the member's colleague, phone and virtual-code data.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;

import java.util.List;

public class PhoneSelectAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<PhoneMemberVo> members;

    // 1: normal mode, 2: delete mode (member delete buttons shown)
    private int mode = 1;

    /**
     * Compared with each member's virtual code in bindMember; an empty value never matches, since
     * a member with an empty code is ruled out first.
     */
    private String   virtualCode = "";
    private OptionListener   listener;

    public PhoneSelectAdapter(Context context, List<PhoneMemberVo> members, OptionListener listener) {
        this.context = context;
        this.members = members;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmptyCollection(members)) {
            // With no members only the add row is shown.
            return 1;
        }
        // Both option rows appear only for 2 to 19 members: 5 members give 7 rows, members at 0 to
        // 4, add at 5, delete at 6. One member gives 2 rows (member, add); 20 or more give the
        // members plus the delete row only.
        if (members.size() < 20 && members.size() >= 2) {
            return members.size() + 2;
        } else {
            return members.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (CollectionUtils.isEmptyCollection(members)) {
            return TYPE_ADD_MEMBERS;
        }
        // Must agree with getItemCount: at 20 or more the one extra row is delete, below 2 it is
        // add, otherwise the first extra row is add and the second delete.
        if (position < members.size()) {
            return TYPE_MEMBER;
        } else if (members.size() >= 20) {
            return TYPE_DELETE_MEMBERS;
        } else if (members.size() < 2) {
            return TYPE_ADD_MEMBERS;
        } else if (position == members.size()) {
            return TYPE_ADD_MEMBERS;
        } else {
            return TYPE_DELETE_MEMBERS;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberViewHolder) {
            ((MemberViewHolder) holder).bindMember(members.get(position));
        } else if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).bindHint();
        } else if (holder instanceof DeleteViewHolder) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MEMBER:
                // Inflating with a null parent means the root layout params declared in the row
                // XML are not applied.
                return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_members, null));
            case TYPE_ADD_MEMBERS:
                return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_option, null));
            case TYPE_DELETE_MEMBERS:
                return new DeleteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_option, null));
            default:
                break;
        }
        // Any view type other than the three constants falls through to null.
        return null;
    }

    static final int TYPE_MEMBER         = 1;
    static final int TYPE_ADD_MEMBERS    = 2;
    static final int TYPE_DELETE_MEMBERS = 3;

    class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.avatar_view)
        AvatarImageView avatarView;

        @BindView(R2.id.state_tv)
        TextView        stateTv;

        @BindView(R2.id.name_tv)
        TextView        nameTv;

        @BindView(R2.id.delete_iv)
        ImageView deleteIv;

        private MemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tag set in bindMember lets the listener tell which member's delete icon was
            // tapped.
            deleteIv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onMemberDeleteClick(v);
                    }
                }
            });

            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Tapping a row body leaves delete mode; setMode does nothing if already in
                    // normal mode.
                    setMode(1);
                }
            });

            avatarView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {

                }
            });
            stateTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                }
            });

        }

        private void bindMember(PhoneMemberVo vo) {
            deleteIv.setTag(vo);
            // The tag is set before the null check, so a null member still replaces the previous
            // row's tag.
            if (vo == null) return;
            avatarView.setAvatarByUser(vo.getDisplayName(), vo.getUserId());
            // The current user's own row is labelled with the fixed self string instead of a name.
            if (UserSession.getInstance().getUserId().equals(vo.getUserId())) {
                nameTv.setText(R.string.me);
            } else {
                nameTv.setText(vo.getDisplayName());
            }
            // The delete icon shows only in mode 2 and never on the current user's own row.
            if (2 == mode && !UserSession.getInstance().getUserId().equals(vo.getUserId())) {
                deleteIv.setVisibility(View.VISIBLE);
            } else {
                deleteIv.setVisibility(View.GONE);
            }
            // Hidden first so a reused row loses any earlier hint; it stays hidden for the current
            // user.
            stateTv.setVisibility(View.GONE);
            // 如果当前成员是自己，则不显示提示
            if (UserSession.getInstance().getUserId().equals(vo.getUserId())) {
                return;
            }
            // With more than two members the non-colleague hint wins: a member failing both checks
            // shows only that first hint.
            if (members.size() > 2) {
                if (!vo.getIsColleague()) {
                    stateTv.setVisibility(View.VISIBLE);
                    stateTv.setText(R.string.phone_not_colleague);
                } else if (!vo.getIsZjMobile()) {
                    stateTv.setVisibility(View.VISIBLE);
                    stateTv.setText(R.string.phone_not_zj);
                }
            } else {
                // With two or fewer members the no-phone hint appears only when all three ways
                // fail: not both colleague flags, no matching virtual code with a virtual number,
                // and no bound phone.
                boolean isColleague = vo.getIsColleague() && vo.getIsZjMobile();
                boolean isBindPhone = !TextUtils.isEmpty(vo.getPhone());
                boolean isVirtual;
                if (!TextUtils.isEmpty(vo.getVirtualCode()) && vo.getVirtualCode().equals(virtualCode) && !TextUtils.isEmpty(vo.getVirtualCellPhone())) {
                    isVirtual = true;
                } else {
                    isVirtual = false;
                }
                // no reachable number at all: show the "no phone" hint
                if (!isColleague && !isVirtual && !isBindPhone) {
                    stateTv.setVisibility(View.VISIBLE);
                    stateTv.setText(R.string.phone_no_phone);
                }
            }
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.option_fi)
        FontIcon optionFi;

        @BindView(R2.id.name_tv)
        TextView nameTv;

        private AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            optionFi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onAddOptionClick(v);
                    }
                }
            });

            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    setMode(1);
                }
            });
            optionFi.setText(R.string.icon_font_richengtianjia);
        }

        private void bindHint() {
            // The hint shows the slots left out of 20, e.g. 5 members give 15.
            nameTv.setText(context.getString(R.string.phone_add_member_hint, 20 - members.size()));
        }
    }

    class DeleteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.option_fi)
        FontIcon optionFi;

        @BindView(R2.id.name_tv)
        TextView nameTv;

        private DeleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            optionFi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onDeleteOptionClick(v);
                    }
                }
            });

            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    setMode(1);
                }
            });
            // The delete-option row's icon and text are fixed at creation, which is why
            // onBindViewHolder has nothing to set for it.
            optionFi.setText(R.string.icon_font_dianhua_yichu);
            nameTv.setText(R.string.phone_delete_member_hint);
        }
    }


    public interface OptionListener {
        void onDeleteOptionClick(View v);

        void onAddOptionClick(View v);

        void onMemberDeleteClick(View v);
    }

    /**
     * Redraws every row, because each member row reads mode to decide whether its delete icon
     * shows.
     */
    public void setMode(int mode) {
        if (mode == this.mode) return;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * Always redraws, since the virtual-code match can change the hint on any member row.
     */
    public void setVirtualCode(String code) {
        this.virtualCode = code;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
