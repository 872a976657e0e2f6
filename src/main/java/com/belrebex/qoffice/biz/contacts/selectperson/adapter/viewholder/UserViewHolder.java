/*
 * Renders one selectable person row with an avatar, a name, a secondary line, an admin badge and a
 * status text. A tap on the row or its checkbox sends a select request through dispatchCallback.
 * bind fills the row from one of three data shapes: a UserVo, a FrequentUserVo, or neither. It
 * then lets updateCheckBox enable or dim the row. Last, for fragment type 12 with a non-empty
 * fragment title, it highlights that title in the name and the secondary line.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class UserViewHolder extends BaseViewHolder {
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(R.id.badge_img)
    ImageView badgeImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.user_layout)
    RelativeLayout userLayout;

    public UserViewHolder(View itemView, Context context, List<SelectVO> list, SelectFragmentVO fragmentVO, SelectRuleVO ruleVO, SelectCallback callback, SelectFragmentPresenter presenter) {
        super(itemView, context, list, fragmentVO, ruleVO, callback, presenter);
        // The row and the checkbox share one listener, so tapping either sends the same select
        // request for the current item.
        CommonUtils.setClickListeners(userLayout, selectCb, v -> dispatchCallback(SelectCallbackVo.selectRequest(currentItem, selected)));
    }

    @Override
    public void bind(SelectVO selectVO) {
        super.bind(selectVO);
        avatarView.setAvatarByUser(selectVO.getName(), selectVO.getSelectId());
        nameTv.setText(selectVO.getName());
        UserVo userVo = selectVO.getData(UserVo.class);
        if (userVo != null) {
            // A non-null title wins. Without one, a uid above 0 hides the line, and a uid of 0 or
            // below shows the mobile number instead; for example, uid 0 with no title displays the
            // mobile number.
            if (userVo.title != null) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(userVo.title);
            } else {
                if (userVo.uid > 0) {
                    titleTv.setVisibility(View.GONE);
                } else {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(userVo.mobile);
                }
            }
            AppUtils.setAdminTag(badgeImg, userVo.orgId, String.valueOf(userVo.uid));
            AppUtils.setUserStatus(avatarView, statusTv, userVo);
        } else {
            // Frequent users hide the badge and the status text. When logged in, the avatar status
            // is reset to an empty string, so a recycled avatar does not keep the not-activated
            // label.
            FrequentUserVo userVo1 = selectVO.getData(FrequentUserVo.class);
            if (userVo1 != null) {
                if (!TextUtils.isEmpty(userVo1.title)) {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(userVo1.title);
                } else {
                    titleTv.setVisibility(View.GONE);
                }
                badgeImg.setVisibility(View.GONE);
                if (!userVo1.isLogin) {
                    avatarView.setUserStatus(AppContext.getApplication().getString(R.string.not_activited));
                } else {
                    avatarView.setUserStatus("");
                }
                statusTv.setVisibility(View.GONE);
            } else {
                // With neither data type, only the avatar and name are filled, and the three
                // optional views are hidden.
                titleTv.setVisibility(View.GONE);
                badgeImg.setVisibility(View.GONE);
                statusTv.setVisibility(View.GONE);
            }
        }
        // Runs after the data branches, so its enabled state, alpha and color apply on top of
        // them. A false status disables the row and dims the avatar to 0.7.
        updateCheckBox(selectCb, (status, v) -> {
            if (status) {
                userLayout.setEnabled(true);
                avatarView.setAlpha(1f);
                nameTv.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
            } else {
                userLayout.setEnabled(false);
                avatarView.setAlpha(0.7f);
                nameTv.setTextColor(context.getResources().getColor(R.color.c_gray4));
            }

        });
        // Highlighting runs last so it works on the text already placed in nameTv and titleTv.
        if (fragmentVo.getFragmentType() == 12) {
            if (!TextUtils.isEmpty(fragmentVo.getTitle())) {
                StringBuffer matchKey = new StringBuffer();
                // For a user-type UserVo, the pinyin matcher is tried first. When match returns
                // true, whatever it left in matchKey is highlighted in userVo.name. Otherwise the
                // title itself is highlighted in the displayed name.
                if (userVo != null && userVo.getSearchType() == IUserVo.SearchType.User
                        && PinyinMatcher.match(userVo.getNamePinyinUnits(), userVo.name, fragmentVo.getTitle(), matchKey)) {
                    AppUtils.setColoredText(nameTv, userVo.name, matchKey.toString());
                } else {
                    AppUtils.setColoredText(nameTv, nameTv.getText().toString(), fragmentVo.getTitle());
                }
                // The secondary line is highlighted with the raw title using whatever text it
                // currently holds, even when the line is hidden.
                AppUtils.setColoredText(titleTv, titleTv.getText().toString(), fragmentVo.getTitle());
            }
        }
    }
}
