/*
 * Shows a group avatar in one of three forms: a glyph icon on a colored background, a single image
 * loaded from a URL, or a grid of up to four member avatars. Every setAvatar overload ends in
 * bindAvatar; the ChatView and id overloads first look the group up in AppDataManager's group
 * source. bindAvatar chooses the form from the group type, the secure flag, the department id and
 * the member count, and sizes the child views on its first run. The child views come from the
 * inflated layout and are assigned by ButterKnife in applyAttributes.
 */
package com.belrebex.core.widget.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.TreeMap;

public class GroupAvatarItemView extends RelativeLayout {

    @BindView(R.id.four_one)
    AvatarImageView fourone;
    @BindView(R.id.four_two)
    AvatarImageView fourtwo;
    @BindView(R.id.four_three)
    AvatarImageView fourthree;
    @BindView(R.id.four_four)
    AvatarImageView fourfour;
    @BindView(R.id.img_default)
    FontIconWidget defaultImg;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.avatar_four)
    View fourLayout;
    @BindView(R.id.img_single_avatar)
    SimpleDraweeView singleAvatar;

    /**
     * Side length in pixels of each grid cell; 0 leaves the layout's own sizes in place.
     */
    private int avatarSize;

    public GroupAvatarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public GroupAvatarItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Inflation must come before ButterKnife.bind, which looks the bound ids up among the
        // inflated children.
        inflate(getContext(), R.layout.dialog_group_avatar_item, this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GroupAvatarView, 0, 0);
        // Rounds the dimension to the nearest pixel: 24.6 becomes 25.
        avatarSize = (int) (a.getDimension(0, 0) + 0.5f);
        a.recycle();
        ButterKnife.bind(this);
    }

    public void setRoundColor(int color) {

    }

    public void setAvatar(ChatView cv) {
        // A cid that is not a number makes Long.valueOf throw. That case, or an unknown group,
        // falls back to the ChatView's own fields with department id 0.
        try {
            GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cv.getCid()));
            if (groupVo != null) {
                setAvatar(groupVo);
                return;
            }
        } catch (Throwable e) {

        }

        bindAvatar(cv.getCid(), cv.getGroupType(), cv.isSecurityGroup(), cv.getGroupUsers(), cv.getName(), 0l);
    }

    /**
     * An unknown id leaves the view showing whatever it showed before.
     */
    public void setAvatar(long gid) {
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(gid);
        if (groupVo != null) {
            setAvatar(groupVo);
        }
    }

    /**
     * groupVo must not be null; its fields are passed on unchanged.
     */
    public void setAvatar(GroupVo groupVo) {
        bindAvatar(String.valueOf(groupVo.cid), groupVo.type, groupVo.isSecurit, groupVo.members, groupVo.name, groupVo.departmentId);
    }

    /**
     * Set after the first bind, so setAvatarSize changes the child sizes only if it is called
     * before the first setAvatar.
     */
    boolean sizeApplied;

    private void bindAvatar(String cid, int type, boolean isSecurit, List<GroupUser> members, String name, long departmentId) {
        if (!sizeApplied) {
            applySizes();
            sizeApplied = true;
        }

        if (CommonUtils.isLollipopOrLater()) {
            setClipToOutline(true);
            // The corner radius is a tenth of the layout params width: 100px gives 10px. The view
            // must already have layout params at this point.
            setOutlineProvider(new RoundOutlineProvider(getLayoutParams().width * 0.1f));
        }
        // Hidden on every bind; only the org logo branch below shows it again.
        singleAvatar.setVisibility(GONE);
        if ((type == 2) || (type == 4)) {
            fourLayout.setVisibility(GONE);
            defaultImg.setVisibility(VISIBLE);
            if (departmentId == 0) {
                // With no department, the group is fetched again by cid to find its orgId and that
                // org's logo.
                TreeMap<Long, String> orgLogos = AccountManager.getInstance().getOrgLogos();

                try {
                    GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid));
                    if (groupVo != null) {
                        if (orgLogos != null && orgLogos.containsKey(groupVo.orgId)) {
                            String icon = orgLogos.get(groupVo.orgId);
                            if (!TextUtils.isEmpty(icon)) {
                                // Only values starting with http are loaded as an image; any other
                                // value falls through to the enterprise glyph.
                                if (icon.startsWith("http")) {
                                    defaultImg.setVisibility(GONE);
                                    singleAvatar.setVisibility(VISIBLE);
                                    singleAvatar.setImageURI(icon);
                                    return;
                                }
                            }
                        }
                    }

                } catch (Throwable throwable) {
                }
                defaultImg.setText(R.string.icon_font_qiye1);
                defaultImg.setBackColor(ContextCompat.getColor(getContext(), R.color.c_p_3));
            } else {
                defaultImg.setText(R.string.icon_font_bumen1);
                defaultImg.setBackColor(CommonUtils.getRandomColor(getContext(), name));
            }

        } else if (isSecurit || (type == 3) || (type == 1)) {
            //处理私密群组
            fourLayout.setVisibility(GONE);
            defaultImg.setVisibility(VISIBLE);
            defaultImg.setText(R.string.icon_font_miliao);
            defaultImg.setBackColor(getContext().getResources().getColor(R.color.c_a_green));

        } else if (members != null) {
            // Two or more members use the grid. With null members no branch runs, so the
            // visibility of fourLayout and defaultImg stays as the last bind left it.
            if (members.size() > 1) {
                defaultImg.setVisibility(GONE);
                fourLayout.setVisibility(VISIBLE);
                // Four or more members: the first four fill all cells and fourtwo is aligned
                // right; a rule value of -1 turns the rule on and 0 clears it.
                if (members.size() > 3) {
                    fourone.setVisibility(VISIBLE);
                    LayoutParams fourlp = (LayoutParams) fourtwo.getLayoutParams();
                    fourlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                    fourlp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                    fourtwo.setLayoutParams(fourlp);
                    fourone.setAvatarByUser(members.get(0).getUserName(), members.get(0).getUserId());
                    fourone.setRadius(-1);
                    fourtwo.setAvatarByUser(members.get(1).getUserName(), members.get(1).getUserId());
                    fourtwo.setRadius(-1);
                    fourthree.setAvatarByUser(members.get(2).getUserName(), members.get(2).getUserId());
                    fourthree.setRadius(-1);
                    fourfour.setAvatarByUser(members.get(3).getUserName(), members.get(3).getUserId());
                    fourfour.setRadius(-1);
                } else {
                    // Two or three members: fourone is hidden and fourtwo is centered in the top
                    // row. Both rules are changed in each branch because the same view can be
                    // bound again with a different count. With 3 members, fourtwo, fourthree and
                    // fourfour show members 0, 1 and 2; with 2, fourfour shows a placeholder.
                    fourone.setVisibility(View.GONE);
                    LayoutParams fourlp = (LayoutParams) fourtwo.getLayoutParams();
                    fourlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    fourlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    fourtwo.setLayoutParams(fourlp);
                    fourtwo.setAvatarByUser(members.get(0).getUserName(), members.get(0).getUserId());
                    fourtwo.setRadius(-1);
                    fourthree.setAvatarByUser(members.get(1).getUserName(), members.get(1).getUserId());
                    fourthree.setRadius(-1);
                    if (members.size() == 2) {
                        fourfour.setTextAvatar("x", R.drawable.xx_ic_head_default_xiao);
                    } else {
                        fourfour.setAvatarByUser(members.get(2).getUserName(), members.get(2).getUserId());
                    }
                    fourfour.setRadius(-1);
                }

            } else {

                // Zero or one member shows the plain group glyph.
                fourLayout.setVisibility(GONE);
                defaultImg.setVisibility(VISIBLE);
                defaultImg.setText(R.string.icon_font_qun);
                defaultImg.setBackColor(CommonUtils.getRandomColor(getContext(), name));

            }
        }
    }

    /**
     * Example: avatarSize 40px at density 2 makes each cell 40x40 and both the glyph and the
     * single image 82x82, which is two cells plus 1dp.
     */
    private void applySizes() {
        if (avatarSize != 0) {
            LayoutParams fourlp = (LayoutParams) fourone.getLayoutParams();
            fourlp.width = fourlp.height = avatarSize;
            fourone.setLayoutParams(fourlp);

            fourlp = (LayoutParams) fourtwo.getLayoutParams();
            fourlp.width = fourlp.height = avatarSize;
            fourtwo.setLayoutParams(fourlp);

            fourlp = (LayoutParams) fourthree.getLayoutParams();
            fourlp.width = fourlp.height = avatarSize;
            fourthree.setLayoutParams(fourlp);

            fourlp = (LayoutParams) fourfour.getLayoutParams();
            fourlp.width = fourlp.height = avatarSize;
            fourfour.setLayoutParams(fourlp);

            ViewGroup.LayoutParams lp = defaultImg.getLayoutParams();
            lp.width = lp.height = avatarSize * 2 + CommonUtils.dipToPx(getContext(), 1);
            defaultImg.setLayoutParams(lp);

            lp = singleAvatar.getLayoutParams();
            lp.width = lp.height = avatarSize * 2 + CommonUtils.dipToPx(getContext(), 1);
            singleAvatar.setLayoutParams(lp);
        }
    }

    /**
     * Only stores the value; the sizes are applied on the first bind.
     */
    public void setAvatarSize(int avatarSize) {
        this.avatarSize = avatarSize;
    }
}
