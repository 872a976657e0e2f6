/*
 * Shows a titled group of members as a count line plus up to five avatar-and-name slots in a
 * vertical layout inflated from item_member_status. Each setter passes through setMembers, which
 * hides the whole view for an empty list, resets all five slots and then fills the first ones in
 * list order. The title variants then write the count text again so that it carries a suffix. A
 * member whose uid matches the logged-in account is labelled with the "me" string instead of their
 * name.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.base.R;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.router.AppServices;
import com.belrebex.router.model.MemberAble;

import java.util.List;

public class MemberStatusLayout extends LinearLayout {


    private LinearLayout titleLayout;
    private TextView titleTv;
    private TextView numTv;
    private LinearLayout showMemberLayout;
    /**
     * Five fixed slots, each made of a container, an avatar and a name label; slot N shows list
     * index N-1.
     */
    private LinearLayout member1Layout;
    private AvatarImageView member1AvatarView;
    private TextView member1NameTv;
    private LinearLayout member2Layout;
    private AvatarImageView member2AvatarView;
    private TextView member2NameTv;
    private LinearLayout member3Layout;
    private AvatarImageView member3AvatarView;
    private TextView member3NameTv;
    private LinearLayout member4Layout;
    private AvatarImageView member4AvatarView;
    private TextView member4NameTv;
    private LinearLayout member5Layout;
    private AvatarImageView member5AvatarView;
    private TextView member5NameTv;


    /**
     * Both constructors inflate and look up the child views before any setter can run, so the
     * setters can assume every field is set.
     */
    public MemberStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public MemberStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Passing this as the parent attaches the inflated children directly to this layout;
        // findViewById then searches those children.
        inflate(getContext(), R.layout.item_member_status, this);
        setOrientation(VERTICAL);
        titleLayout=findViewById(R.id.status_type_title_layout);
        titleTv=findViewById(R.id.status_type_title_tv);
        numTv=findViewById(R.id.status_type_num_tv);
        showMemberLayout=findViewById(R.id.show_member_layout);
        member1Layout=findViewById(R.id.member1_layout);
        member1AvatarView=findViewById(R.id.member1_avatar_view);
        member1NameTv=findViewById(R.id.member1_name_tv);
        member2Layout=findViewById(R.id.member2_layout);
        member2AvatarView=findViewById(R.id.member2_avatar_view);
        member2NameTv=findViewById(R.id.member2_name_tv);
        member3Layout=findViewById(R.id.member3_layout);
        member3AvatarView=findViewById(R.id.member3_avatar_view);
        member3NameTv=findViewById(R.id.member3_name_tv);
        member4Layout=findViewById(R.id.member4_layout);
        member4AvatarView=findViewById(R.id.member4_avatar_view);
        member4NameTv=findViewById(R.id.member4_name_tv);
        member5Layout=findViewById(R.id.member5_layout);
        member5AvatarView=findViewById(R.id.member5_avatar_view);
        member5NameTv=findViewById(R.id.member5_name_tv);
    }

    /**
     * setMembers first writes the plain size into numTv, and this method then replaces it; for
     * example 3 members and a title of "X" give "3人X".
     */
    public void setMembersWithTitle(String title, List<MemberAble> members) {
        setMembers(members);
        numTv.setText(members.size() + "人" + title);
    }

    /**
     * The text from setMembersWithTitle is overwritten at once, so the shown number is count and
     * not the list size; count 12 with 4 members shows "12人" plus the title while four slots are
     * filled.
     */
    public void setMembersWithCount(String title, List<MemberAble> members, int count) {
        setMembersWithTitle(title, members);
        numTv.setText(count + "人" + title);
    }

    public void setMembers(List<MemberAble> members) {
        // A null or empty list hides the whole layout and leaves the slot contents from the
        // previous call in place.
        if (CollectionUtils.isEmptyCollection(members)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Plain number used when setMembers is called directly; both title variants write over it.
        numTv.setText(String.valueOf(members.size()));
        // Every slot is reset to INVISIBLE before the switch, so a shorter list after a longer one
        // hides the old extra slots while keeping their space in the row.
        member1Layout.setVisibility(INVISIBLE);
        member2Layout.setVisibility(INVISIBLE);
        member3Layout.setVisibility(INVISIBLE);
        member4Layout.setVisibility(INVISIBLE);
        member5Layout.setVisibility(INVISIBLE);
        // The list size picks how many leading slots to fill; for example size 3 makes slots 1 to
        // 3 visible and leaves 4 and 5 invisible.
        switch (members.size()) {
            case 1:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member1NameTv.setText(getDisplayName(members.get(0)));
                break;
            case 2:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member1NameTv.setText(getDisplayName(members.get(0)));
                member2Layout.setVisibility(VISIBLE);
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member2NameTv.setText(getDisplayName(members.get(1)));
                break;
            case 3:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member1NameTv.setText(getDisplayName(members.get(0)));
                member2Layout.setVisibility(VISIBLE);
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member2NameTv.setText(getDisplayName(members.get(1)));
                member3Layout.setVisibility(VISIBLE);
                member3AvatarView.setAvatarByUser(members.get(2).getName(), members.get(2).getUid());
                member3NameTv.setText(getDisplayName(members.get(2)));
                break;
            case 4:

                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member1NameTv.setText(getDisplayName(members.get(0)));
                member2Layout.setVisibility(VISIBLE);
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member2NameTv.setText(getDisplayName(members.get(1)));
                member3Layout.setVisibility(VISIBLE);
                member3AvatarView.setAvatarByUser(members.get(2).getName(), members.get(2).getUid());
                member3NameTv.setText(getDisplayName(members.get(2)));
                member4Layout.setVisibility(VISIBLE);
                member4AvatarView.setAvatarByUser(members.get(3).getName(), members.get(3).getUid());
                member4NameTv.setText(getDisplayName(members.get(3)));

                break;
            // Sizes of five or more all land here, so only the first five members get a slot; with
            // 8 members the sixth to eighth are counted in numTv but not shown.
            default:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatarByUser(members.get(0).getName(), members.get(0).getUid());
                member1NameTv.setText(getDisplayName(members.get(0)));
                member2Layout.setVisibility(VISIBLE);
                member2AvatarView.setAvatarByUser(members.get(1).getName(), members.get(1).getUid());
                member2NameTv.setText(getDisplayName(members.get(1)));
                member3Layout.setVisibility(VISIBLE);
                member3AvatarView.setAvatarByUser(members.get(2).getName(), members.get(2).getUid());
                member3NameTv.setText(getDisplayName(members.get(2)));
                member4Layout.setVisibility(VISIBLE);
                member4AvatarView.setAvatarByUser(members.get(3).getName(), members.get(3).getUid());
                member4NameTv.setText(getDisplayName(members.get(3)));
                member5Layout.setVisibility(VISIBLE);
                member5AvatarView.setAvatarByUser(members.get(4).getName(), members.get(4).getUid());
                member5NameTv.setText(getDisplayName(members.get(4)));
                break;
        }
    }

    /**
     * The uid of the logged-in account is compared with equals against the member's uid; on a
     * match the localized "me" string replaces the member's name.
     */
    private String getDisplayName(MemberAble memberAble) {
        if (AccountManager.getInstance().getUid().equals(memberAble.getUid())) {
            return getContext().getString(R.string.me);
        }
        return memberAble.getName();
    }
}
