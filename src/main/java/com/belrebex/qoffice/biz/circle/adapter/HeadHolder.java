/*
 * Header row of the work-circle feed. It shows the current org, the shown user's name and avatar,
 * and a cover image; on one's own circle it also offers like and comment shortcuts with unread
 * dots. bindUserInfo does its text, visibility and listener setup only on the first call, guarded
 * by filled, while every call refreshes the dots and the cover. The click listeners capture the
 * first userInfoVO passed in, so later binds don't change what they compare or report. sourceType
 * and callback are fixed at construction and decide which listeners get attached.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ObjectHelper;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;
import com.belrebex.qoffice.biz.circle.router.BackUrlListFragment;
import com.belrebex.qoffice.biz.circle.ui.admin.CircleAdminActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

public class HeadHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.ll_manager_container)
    Group mManagerContainer;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_name1)
    TextView mTvCompanyName1;
    @BindView(R.id.aiv_header)
    AvatarImageView mAivHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.item_manager_text)
    TextView itemManagerText;
    @BindView(R.id.item_top_bg)
    SimpleDraweeView vTopImage;
    @BindView(R.id.iv_zan)
    ImageView vZan;
    @BindView(R.id.iv_zan_dot)
    ImageView vZanDot;
    @BindView(R.id.iv_comment)
    ImageView vComment;
    @BindView(R.id.iv_comment_dot)
    ImageView vCommentDot;
    private final CircleFeedAdapter.FeedActionListener callback;
    private final int sourceType;
    /**
     * Set on the first bind and stays true for the holder's life, so names, org, manager state and
     * listeners are never redone.
     */
    private boolean filled;

    public HeadHolder(View view, CircleFeedAdapter.FeedActionListener callback, int sourceType) {
        super(view);
        this.callback = callback;
        this.sourceType = sourceType;
        ButterKnife.bind(this, view);
    }

    public void bindUserInfo(WorkCircleUserInfoVO userInfoVO) {
        if (!filled) {
            // A null name or uid falls back to the signed-in account's, so a header built from a
            // partial VO still shows the current user.
            String userName = userInfoVO.getUserName() == null ? AccountManager.getInstance().getUserName() : userInfoVO.getUserName();
            String uid = userInfoVO.getUid() == null ? AccountManager.getInstance().getUid() : userInfoVO.getUid();
            mTvCompanyName.setText(AccountManager.getInstance().getCurrentOrgName());
            mTvCompanyName1.setText(AccountManager.getInstance().getCurrentOrgName());
            mAivHeader.setRadius(CommonUtils.dpToPxDefault(5));
            mAivHeader.setAvatarByUser(userName, uid);
            mTvName.setText(userName);
            mTvName1.setText(userName);

            filled = true;
            // Managers see the manager group instead of the second name and org texts. Both text
            // pairs hold the same values, so only which pair is visible changes.
            if (userInfoVO.isManager()) {
                mManagerContainer.setVisibility(View.VISIBLE);
                mTvCompanyName1.setVisibility(View.GONE);
                mTvName1.setVisibility(View.GONE);
                // DebouncingOnClickListener drops rapid repeat taps on the manager entry before it
                // opens the admin screen and reports the click event.
                itemManagerText.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        CircleAdminActivity.launchCircleAdmin(v.getContext());

                        DotClickReporter.reportEvent(EventIds.workmateManageClick);
                    }
                });
            } else {
                mManagerContainer.setVisibility(View.GONE);
                mTvCompanyName1.setVisibility(View.VISIBLE);
                mTvName1.setVisibility(View.VISIBLE);
            }

            // With sourceType 1, the avatar opens the signed-in user's own circle. Any other value
            // offers the like and comment shortcuts instead, but only when the shown uid equals
            // the signed-in uid.
            if (sourceType == 1) {
                mAivHeader.setOnClickListener(v -> WorkCircleActivity.startForUser(v.getContext(), AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName()));
            } else {
                if(ObjectHelper.equalsSafe(userInfoVO.getUid(),AccountManager.getInstance().getUid())){
                    // These icons are only ever made visible here, so for other users they keep
                    // whatever visibility the layout gives them.
                    vZan.setVisibility(View.VISIBLE);
                    vComment.setVisibility(View.VISIBLE);

                    vZan.setOnClickListener(v -> {
                        // Opening a list clears its dot right away. The next bind shows it again
                        // if the matching count is still above zero.
                        BackUrlListFragment.start(v.getContext(), 1);
                        vZanDot.setVisibility(View.GONE);
                    });
                    vComment.setOnClickListener(v -> {
                        BackUrlListFragment.start(v.getContext(), 2);
                        vCommentDot.setVisibility(View.GONE);
                    });
                }
            }

            vTopImage.setOnClickListener(v -> {
                if (callback != null) {
                    // callback may be null. When set, it learns whether the header belongs to the
                    // signed-in user, judged by the uid of the first bound VO.
                    callback.onManagerChanged(ObjectHelper.equalsSafe(userInfoVO.getUid(),AccountManager.getInstance().getUid()));
                }
            });
        }
        // Runs on every bind: a likeCount of 3 shows the dot, while 0 or a negative count hides
        // it. The comment dot works the same way.
        vZanDot.setVisibility(userInfoVO.getLikeCount() > 0 ? View.VISIBLE : View.GONE);
        vCommentDot.setVisibility(userInfoVO.getCommentCount() > 0 ? View.VISIBLE : View.GONE);

        String bgUrl = userInfoVO.getBackUrl();
        // TextUtils.isEmpty treats a null URL and an empty one alike, so either falls back to the
        // bundled cover below.
        if (!TextUtils.isEmpty(bgUrl)) {
            vTopImage.setImageURI(bgUrl);
        } else {
            // default cover, addressed by its resource id
            vTopImage.setImageURI("android.resource://" + vTopImage.getContext().getPackageName() + "/2131232305");
        }
    }
}
