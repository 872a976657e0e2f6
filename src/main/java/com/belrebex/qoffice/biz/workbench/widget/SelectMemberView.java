/*
 * Presents a titled row that shows up to three selected members' avatars, plus a count label once
 * four or more are selected, and opens a contact picker when tapped. Title, subtitle, icon text
 * and title size come from XML attributes at construction, and the views come from the ButterKnife
 * binding. The selection lives in one list field that setSelectMember, setMemberAbles and
 * getSelectMember share; the two setters redraw the avatars, while changes made through the
 * returned list show only after the next redraw. The tap handler picks one of two picker
 * activities depending on whether anything is already selected.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.members_layout)
    LinearLayout membersLayout;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.fi_icon)
    FontIcon mFontIcon;
    /**
     * Live selection that the setters, getSelectMember and the tap handler all share; it may hold
     * a caller's list or a null passed to setSelectMember.
     */
    private List<UserVo> selectedMembers = new ArrayList<>();
    private Context context;
    private String title;
    private String subTitle;
    private String iconText;
    private int titleTextSize;
    /**
     * Forwarded as an argument to both picker launches; starts at 500 until setCount changes it.
     */
    private int count = 500;


    public SelectMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated into this view and the fields are bound before the attributes are
        // read, because refreshViews writes into the bound views.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_select_member, this));
        // Attribute indices used below: 0 is the icon text, 1 the subtitle, 2 the title and 3 the
        // title size in pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectMemberView);
        title = a.getString(2);
        subTitle = a.getString(1);
        // -1 marks a missing size; refreshViews then leaves the text size from the layout
        // unchanged.
        titleTextSize = a.getDimensionPixelSize(3, -1);
        iconText = a.getString(0);
        a.recycle();
        refreshViews();

    }

    public SelectMemberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void refreshViews() {
        tvTitle.setText(title);
        if (titleTextSize != -1) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        setSubTitle(subTitle);

        // An empty or missing icon text removes the icon from the layout entirely, not just its
        // glyph.
        if (TextUtils.isEmpty(iconText)) {
            mFontIcon.setVisibility(GONE);
        } else {
            mFontIcon.setVisibility(VISIBLE);
            mFontIcon.setText(iconText);
        }
    }


    private void refreshMemberAvatars() {
        // All avatars and the count label are hidden first, so the switch only has to show what
        // the current size needs, and an empty selection leaves everything hidden.
        membersCountTv.setVisibility(GONE);
        member1AvatarView.setVisibility(GONE);
        member2AvatarView.setVisibility(GONE);
        member3AvatarView.setVisibility(GONE);
        if (!CollectionUtils.isEmptyCollection(selectedMembers)) {
            switch (selectedMembers.size()) {
                case 1:
                    member1AvatarView.setAvatarByUser(selectedMembers.get(0).name, String.valueOf(selectedMembers.get(0).uid));
                    member1AvatarView.setVisibility(VISIBLE);
                    break;
                case 2:
                    member1AvatarView.setAvatarByUser(selectedMembers.get(0).name, String.valueOf(selectedMembers.get(0).uid));
                    member2AvatarView.setAvatarByUser(selectedMembers.get(1).name, String.valueOf(selectedMembers.get(1).uid));
                    member1AvatarView.setVisibility(VISIBLE);
                    member2AvatarView.setVisibility(VISIBLE);
                    break;
                case 3:
                    member1AvatarView.setAvatarByUser(selectedMembers.get(0).name, String.valueOf(selectedMembers.get(0).uid));
                    member2AvatarView.setAvatarByUser(selectedMembers.get(1).name, String.valueOf(selectedMembers.get(1).uid));
                    member3AvatarView.setAvatarByUser(selectedMembers.get(2).name, String.valueOf(selectedMembers.get(2).uid));
                    member1AvatarView.setVisibility(VISIBLE);
                    member2AvatarView.setVisibility(VISIBLE);
                    member3AvatarView.setVisibility(VISIBLE);
                    break;
                // Four or more members show the first three avatars and the task_member_more text
                // formatted with the full size; for example, 7 members show three avatars and that
                // text with 7.
                default:
                    member1AvatarView.setAvatarByUser(selectedMembers.get(0).name, String.valueOf(selectedMembers.get(0).uid));
                    member2AvatarView.setAvatarByUser(selectedMembers.get(1).name, String.valueOf(selectedMembers.get(1).uid));
                    member3AvatarView.setAvatarByUser(selectedMembers.get(2).name, String.valueOf(selectedMembers.get(2).uid));
                    membersCountTv.setText(String.format(context.getString(R.string.task_member_more), selectedMembers.size()));
                    member1AvatarView.setVisibility(VISIBLE);
                    member2AvatarView.setVisibility(VISIBLE);
                    member3AvatarView.setVisibility(VISIBLE);
                    membersCountTv.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    /**
     * Shows caller-supplied text in the count label in place of the avatars; a later
     * setSelectMember or setMemberAbles call hides it again through refreshMemberAvatars.
     */
    public void setCountTv(String countText) {
        membersCountTv.setVisibility(VISIBLE);
        membersCountTv.setText(countText);
        member1AvatarView.setVisibility(GONE);
        member2AvatarView.setVisibility(GONE);
        member3AvatarView.setVisibility(GONE);
    }

    public boolean hasSelectedMembers() {
        return selectedMembers != null && selectedMembers.size() > 0;
    }

    /**
     * Installs the members row's tap handler; DebouncingOnClickListener drops repeat taps that
     * arrive right after one it has just handled.
     */
    public void setMemberClickAction(final Activity activity, final int entryType, final int personType) {
        membersLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Analytics are reported only for entry type 1004; every entry type still goes on
                // to open a picker.
                if (1004 == entryType) {
                    DotClickReporter.report(EventIds.workbenchAssistantviewAddparticipateClick);
                }
                if (selectedMembers != null && selectedMembers.size() > 0) {
                    // The picker gets a copy of the selection, so it cannot change this view's
                    // list through that argument.
                    SelectReceiverActivity.launchSimple(activity, 1, count, 0, 433, new ArrayList<>(selectedMembers), personType);
                } else {
                    SelectPersonActivity.launchPlain(activity, 1, count, 0, 433, entryType);
                }
            }
        });
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * A null or empty selection is replaced with a fresh list first, so callers get a list they
     * can add to; the cast succeeds only when the stored list is an ArrayList.
     */
    public ArrayList<UserVo> getSelectMember() {
        if (CollectionUtils.isEmptyCollection(selectedMembers)) {
            selectedMembers = new ArrayList<>();
        }
        return (ArrayList<UserVo>) selectedMembers;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it reach this view
     * but show only on the next redraw.
     */
    public void setSelectMember(List<UserVo> selectedMembers) {
        this.selectedMembers = selectedMembers;
        refreshMemberAvatars();

    }

    /**
     * Builds a fresh list of UserVo objects holding only uid and name, so any previous list passed
     * to setSelectMember is dropped.
     */
    public <T extends MemberAble> void setMemberAbles(List<T> memberAbles) {
        selectedMembers = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(memberAbles)) {
            for (MemberAble memberAble : memberAbles) {
                UserVo vo = new UserVo();
                vo.uid = Long.valueOf(memberAble.getUid());
                vo.name = memberAble.getName();
                selectedMembers.add(vo);
            }
        }
        refreshMemberAvatars();
    }

    /**
     * Replaces any handler set by setMemberClickAction; a null listener hides the add icon, and a
     * later non-null listener does not show it again.
     */
    public void setMyOnClickListener(OnClickListener listener) {
        membersLayout.setOnClickListener(listener);
        if (listener == null) {
            addMemberFi.setVisibility(INVISIBLE);
        }
    }

    /**
     * A null or empty subtitle removes the subtitle view from the layout; otherwise it is shown
     * with the given text.
     */
    public void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            mTvSubTitle.setVisibility(VISIBLE);
            mTvSubTitle.setText(subTitle);
        } else {
            mTvSubTitle.setVisibility(GONE);
        }
    }
}
