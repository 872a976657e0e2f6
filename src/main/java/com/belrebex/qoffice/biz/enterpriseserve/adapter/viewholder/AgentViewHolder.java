/*
 * Fills an agent card with up to two app entries from the card's app list, each with an icon, a
 * title and an optional description, and opens the chosen app on a click. The first app goes into
 * the feedback row. The second, if present and named, goes into the order row with a divider line.
 * A separate assistant area reports a usage event and offers call options. Visibility is set
 * explicitly in every branch because the holder can be rebound with a different card.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class AgentViewHolder extends CardViewHolder {

    @BindView(R.id.image_avatar)
    AvatarImageView imageAvatar;
    @BindView(R.id.linear_feedback)
    LinearLayout linearFeedback;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.sdv_icon2)
    SimpleDraweeView sdvIcon2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.linear_order)
    LinearLayout linearOrder;
    @BindView(R.id.linear_apps)
    LinearLayout linearApps;
    @BindView(R.id.sdv_icon1)
    SimpleDraweeView sdvIcon1;

    private Activity activity;

    public AgentViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
        // The fixed icon is set once at construction, since it does not depend on the card.
        imageAvatar.setImageResource(R.drawable.icon_agent);
        imageAvatar.setRadius(0);
    }

    /**
     * A name that holds a comma is split into title and description: "Pay,Bills" gives title "Pay"
     * and description "Bills", while "A,B,C" shows A and B and drops C. The -1 limit keeps
     * trailing empty parts, so "Pay," still has a second element and shows an empty description.
     * Without a comma the description view is hidden. getName() must not return null here.
     */
    private void bindAppItem(AppInfoVo appInfo, SimpleDraweeView sdvIcon, TextView tvTitle, TextView tvDesc) {
        sdvIcon.setImageURI(appInfo.getIcon());
        if (appInfo.getName().contains(",")) {
            String[] split = appInfo.getName().split(",", -1);
            tvTitle.setText(split[0]);
            tvDesc.setText(split[1]);
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(appInfo.getName());
            tvDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindContent(MyCardVO myCardVO) {

        List<AppInfoVo> apps = myCardVO.getAppList();
        if (CollectionUtils.isNotEmptyCollection(apps)) {
            linearApps.setVisibility(View.VISIBLE);
            bindAppItem(apps.get(0), sdvIcon1, tvTitle1, tvDesc1);
            // The listener reads apps.get(0) at click time, from the list captured at this bind.
            linearFeedback.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AppUtils.openAppByTarget(activity, apps.get(0));
                }
            });

            // A second entry with an empty name is treated as absent.
            if (apps.size() > 1 && !TextUtils.isEmpty(apps.get(1).getName())) {
                bindAppItem(apps.get(1), sdvIcon2, tvTitle2, tvDesc2);
                line.setVisibility(View.VISIBLE);
                linearOrder.setVisibility(View.VISIBLE);

                linearOrder.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        AppUtils.openAppByTarget(activity, apps.get(1));
                    }
                });
            } else {
                // Hides both the divider and the second row, so a card with one app shows no slot
                // left over from an earlier bind.
                line.setVisibility(View.GONE);
                linearOrder.setVisibility(View.GONE);
            }
        } else {
            // An empty app list hides the whole apps area.
            linearApps.setVisibility(View.GONE);
        }
    }

    /**
     * Called through the click listener that the binding class installs on the assistant layout.
     */
    @OnClick(R.id.assistant_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.assistant_layout: //彩云电话
                DotClickReporter.report(UsageEvents.serviceCustomerserviceClick);
                // The click is reported first, then the dialog opens with the phone string
                // resource and both flags set to false.
                AppUtils.showCallOptionsDialog(activity, activity.getString(R.string.phone_to_caiyun), false, false);
                break;
            default:
        }
    }
}
