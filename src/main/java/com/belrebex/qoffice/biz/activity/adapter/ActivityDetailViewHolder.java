/*
 * Renders one activity's detail card inside a RecyclerView row. bind stores the activity, and
 * bindData then pushes its theme, content, attachments, address or map, sponsor, times, status
 * badge, members and sign-in state into the bound views. The constructor binds the views, starts
 * the embedded map with the host's saved state, locks the map's controls and wires every listener
 * once. Those listeners read the activityVo field when they fire, so they always act on the most
 * recently bound activity. Clicks either open other screens directly or hand the activity to the
 * presenter to load members or start sign-in, and startBlink briefly flashes the QR-code area.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.date.DateFormatUtils;
import com.belrebex.component.widget.textview.GradientTextSpan;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.biz.activity.listener.ActivityDetailPresenter;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignQrCodeActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignStatusActivity;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityDetailViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.theme_tv)
    TextView themeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;
    @BindView(R.id.content_line)
    View contentLine;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.map_title_tv)
    TextView mapTitleTv;
    @BindView(R.id.address_map_layout)
    CardView addressMapLayout;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.publish_time_tv)
    TextView publishTimeTv;
    @BindView(R.id.activity_time_tv)
    TextView activityTimeTv;
    @BindView(R.id.activity_time_layout)
    LinearLayout activityTimeLayout;
    @BindView(R.id.sign_time_tv)
    TextView signTimeTv;
    @BindView(R.id.sign_time_layout)
    LinearLayout signTimeLayout;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.member_num_layout)
    CommonItemView memberNumLayout;
    @BindView(R.id.member_sign_status_layout)
    MemberStatusLayout memberSignStatusLayout;
    @BindView(R.id.open_sign_tv)
    CustomizedButton openSignTv;
    @BindView(R.id.open_sign_layout)
    LinearLayout openSignLayout;
    @BindView(R.id.sign_num_layout)
    CommonItemView signNumLayout;
    @BindView(R.id.sign_desc_tv)
    TextView signDescTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.qr_code_layout)
    FrameLayout qrCodeLayout;
    @BindView(R.id.qr_code_fi)
    FontIcon qrCodeFi;
    @BindView(R.id.show_qr_code_layout)
    RelativeLayout showQrCodeLayout;
    @BindView(R.id.attach_num_tv)
    TextView attachNumTv;
    @BindView(R.id.bottom_space)
    Space bottomSpace;

    /**
     * The activity currently shown. It stays null until bind is called, and bind(null) hides the
     * whole row. The listeners and update methods all dereference it, so they need a bound
     * activity.
     */
    private ActivityVO activityVo;

    /**
     * Host screen, used as the context for strings, toasts, resources and starting other screens.
     */
    private Activity activity;

    private ActivityDetailPresenter presenter;

    /**
     * Map controller taken once from mapView in the constructor; updateAddress recenters and
     * redraws it on each bind.
     */
    private AMap aMap;

    /**
     * ButterKnife.bind must run first because mapView and every other view field are null until it
     * does. The bundle goes to MapView.onCreate, which is called here before getMap.
     */
    public ActivityDetailViewHolder(Activity activity, Bundle bundle, ActivityDetailPresenter presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.presenter = presenter;
        mapView.onCreate(bundle);
        aMap = mapView.getMap();
        // With zoom buttons and all gestures off, the map is a fixed preview. A tap cannot pan it
        // and instead reaches the click listener, which opens the full position screen.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);
        initListeners();
    }

    /**
     * Runs only once, from the constructor, not on each bind, so no listener is ever registered
     * twice on a reused holder.
     */
    private void initListeners() {
        // Long-pressing the theme, the content or the address copies the text currently displayed.
        // For the theme, that text includes the type prefix. Returning true consumes the long
        // press.
        themeTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(themeTv.getText().toString());
            ToastUtils.showTextToast(activity, activity.getString(R.string.copy_success));
            return true;
        });

        contentTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(contentTv.getText().toString());
            ToastUtils.showTextToast(activity, activity.getString(R.string.copy_success));
            return true;
        });

        addressTv.setOnLongClickListener(v -> {
            DeviceUtils.copyToClipboard(addressTv.getText().toString());
            ToastUtils.showTextToast(activity, activity.getString(R.string.copy_success));
            return true;
        });

        // Both a map tap and a marker tap open the position viewer. The marker listener returns
        // false, so AMap's default marker handling still runs after it.
        mapView.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                openPositionLook();
            }
        });
        mapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                openPositionLook();
                return false;
            }
        });

        // The avatar opens the sponsor's profile, passing an empty string where the phone goes.
        // Throttled listeners are used on every click target here.
        CommonUtils.setThrottledClickListener(hostAvatarView, v -> PersonDetailActivity.startWithPhone(activity, activityVo.getSponsorName(), activityVo.getSponsorUid(), "", SourceEnum.SOURCE_NULL));

        // The member-count row and the sign-status strip both call loadMembers. Only the second
        // argument, 0 or 1, tells the two entries apart.
        CommonUtils.setThrottledClickListener(memberNumLayout, v -> {
            DotClickReporter.report(EventIds.activityMemberClick);
            presenter.loadMembers(activityVo, 0);
        });
        CommonUtils.setThrottledClickListener(memberSignStatusLayout, v -> presenter.loadMembers(activityVo, 1));

        // The threshold is 24*60*60*1000 = 86,400,000 ms, measured against server time rather than
        // the device clock. Example: a start 30 hours away gives 108,000,000, so a confirmation
        // dialog runs first and sign-in starts only from its callback. A start 2 hours away, or
        // one already past (a negative difference), starts sign-in immediately.
        CommonUtils.setThrottledClickListener(openSignTv, v -> {
            DotClickReporter.report(UsageEvents.activitySigninLaunch);
            //如果活动时间和当前时间差大于了24小时 需要提醒
            if (activityVo.getBegTime() - AccountManager.getInstance().getServerTime() >= 24 * 60 * 60 * 1000) {
                DialogUtils.showMessageWithCallback(activity, activity.getText(R.string.activity_open_sign_tip), () -> presenter.initiateSignIn(activityVo));
            } else {
                presenter.initiateSignIn(activityVo);
            }
        });

        //签到人员信息
        CommonUtils.setThrottledClickListener(signNumLayout, v -> {
            DotClickReporter.report(EventIds.activitySignCountClick);
            MeetSignStatusActivity.startWithActivity(activity, activityVo);
        });

        //扫一扫
        CommonUtils.setThrottledClickListener(showQrCodeLayout, v -> MeetSignQrCodeActivity.startWithActivity(activity, activityVo));
    }

    /**
     * Copies the activity's address into a position message and opens the position viewer. It is
     * reached only from map taps, and the map is visible only when updateAddress found an address
     * with coordinates, so getAddressVo is non-null here in practice.
     */
    private void openPositionLook() {
        PositionMessageVo positionMessageVo = new PositionMessageVo();
        positionMessageVo.setType(26);
        positionMessageVo.setStatus(1);
        PositionVo positionVo = new PositionVo();
        positionVo.setLatitude(activityVo.getAddressVo().getLatitude());
        positionVo.setLongitude(activityVo.getAddressVo().getLongitude());
        positionVo.setTitle(activityVo.getAddressVo().getTitle());
        positionVo.setAddress(activityVo.getAddressVo().getDetail());
        positionMessageVo.positionVo = positionVo;
        PositionLookActivity.launchWithMessage(activity, positionMessageVo);
    }

    /**
     * Chooses one of four layouts. With no address, nothing is shown. With isCoordinate == 1, the
     * map card is shown. With only a non-empty title, a text line is shown. Otherwise nothing is
     * shown. The divider line is hidden only in the map case, where the card takes its place.
     */
    void updateAddress() {

        AddressVo addressVo = activityVo.getAddressVo();
        if (addressVo == null) {
            addressTv.setVisibility(View.GONE);
            addressMapLayout.setVisibility(View.GONE);
            contentLine.setVisibility(View.VISIBLE);
        } else if (addressVo.getIsCoordinate() == 1) {
            addressTv.setVisibility(View.GONE);
            addressMapLayout.setVisibility(View.VISIBLE);
            contentLine.setVisibility(View.GONE);
            // The AMap CameraPosition arguments are target, zoom 18, tilt 30 and bearing 0.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(addressVo.getLatitude(), addressVo.getLongitude()), 18, 30, 0)));
            // The holder is reused across binds, so the previous activity's marker is cleared
            // before the new one is added; otherwise markers would pile up.
            aMap.clear();
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(addressVo.getLatitude(), addressVo.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_mark))));
            mapTitleTv.setText(addressVo.getTitle());
        } else if (!TextUtils.isEmpty(addressVo.getTitle())) {
            addressTv.setVisibility(View.VISIBLE);
            addressMapLayout.setVisibility(View.GONE);
            contentLine.setVisibility(View.VISIBLE);
            addressTv.setText(activity.getString(R.string.calendar_address_title, addressVo.getTitle()));
        } else {
            addressTv.setVisibility(View.GONE);
            addressMapLayout.setVisibility(View.GONE);
            contentLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the attachment list from scratch on each bind. removeAllViews keeps a rebind from
     * appending duplicates. An attachment gets a picture view only when its source is 1 and
     * MeetRemindUtil treats it as an image; every other attachment gets a file view. Each builder
     * receives the item's index and the whole list.
     */
    private void updateAttachments() {
        if (CollectionUtils.isEmptyCollection(activityVo.getAttachments())) {
            contentAttachLayout.setVisibility(View.GONE);
        } else {
            contentAttachLayout.setVisibility(View.VISIBLE);
            contentAttachLayout.removeAllViews();

            List<AttachmentVO> attachmentVOList = activityVo.getAttachments();
            for (int i = 0; i < attachmentVOList.size(); i++) {
                AttachmentVO attachmentVO = attachmentVOList.get(i);

                View attachView;
                if (attachmentVO.getSource() == 1 && MeetRemindUtil.isImageAttachment(attachmentVO)) {
                    attachView = MeetRemindUtil.createPicAttachmentView(activity, contentAttachLayout, attachmentVO, i, attachmentVOList);
                } else {
                    attachView = MeetRemindUtil.createFileAttachmentView(activity, contentAttachLayout, attachmentVO, i, attachmentVOList);
                }
                contentAttachLayout.addView(attachView);
            }
        }
    }

    /**
     * The total member count is shown for every viewer, but the sign-status strip is shown only to
     * the activity's owner. The informed users are copied into a new list, so a null or empty
     * source list becomes an empty list rather than reaching the layout.
     */
    private void updateMembers() {
        memberNumLayout.setContent(String.valueOf(activityVo.getTotalUsersCount()));

        if (!activityVo.belongMe()) {
            memberSignStatusLayout.setVisibility(View.GONE);
            return;
        }

        memberSignStatusLayout.setVisibility(View.VISIBLE);
        List<MemberAble> memberAbleList = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(activityVo.getTotalInformedUsers())) {
            memberAbleList.addAll(activityVo.getTotalInformedUsers());
        }

        memberSignStatusLayout.setMembersWithCount(activity.getString(R.string.activity_register), memberAbleList, activityVo.getRegisterCount());
    }

    /**
     * Decides which sign-in widgets appear. For non-owners all three are hidden. For a cancelled
     * or invalid activity only the count is shown, and only when at least one person signed. For
     * sign-in not yet opened only the open button is shown. For closed sign-in the count appears
     * under the closed title. For open sign-in the count appears, plus the QR code when signWay is
     * 0.
     */
    private void updateSignStatus() {
        if (!activityVo.belongMe()) {
            openSignLayout.setVisibility(View.GONE);
            signNumLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
            return;
        }

        if (activityVo.isCancelOrInvalid()) {
            openSignLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);

            if (activityVo.getSignCount() > 0) {
                signNumLayout.setVisibility(View.VISIBLE);
                signNumLayout.setTitleContent(activity.getString(R.string.activity_sign),
                        activity.getString(R.string.meet_sign_count_detail, activityVo.getSignCount()));
            } else {
                signNumLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (activityVo.isSignUnOpen()) {
            //未开启
            openSignLayout.setVisibility(View.VISIBLE);
            signNumLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
        } else if (activityVo.isSignClosed()) {
            openSignLayout.setVisibility(View.GONE);
            signNumLayout.setVisibility(View.VISIBLE);
            showQrCodeLayout.setVisibility(View.GONE);
            signNumLayout.setTitleContent(activity.getString(R.string.activity_sign_closed),
                    activity.getString(R.string.meet_sign_count_detail, activityVo.getSignCount()));
        } else {
            openSignLayout.setVisibility(View.GONE);
            signNumLayout.setVisibility(View.VISIBLE);
            signNumLayout.setTitleContent(activity.getString(R.string.activity_sign),
                    activity.getString(R.string.meet_sign_count_detail, activityVo.getSignCount()));

            if (activityVo.getSignWay() == 0) {
                showQrCodeLayout.setVisibility(View.VISIBLE);
                // The QR bitmap is built from the activity id and its code, sized to the
                // meet_sign_qr_code_size dimension, and regenerated on every bind.
                String QRCodeUrl = MeetRemindUtil.getActivitySignUrl(activityVo.getActivityId(), activityVo.getQRCode());
                Bitmap qrCodeBitmap = CommonUtils.createQrCode(QRCodeUrl,
                        activity.getResources().getDimensionPixelSize(R.dimen.meet_sign_qr_code_size));
                qrCodeIv.setImageBitmap(qrCodeBitmap);
                signDescTv.setText(activity.getString(R.string.activity_sign_qr_code_title_common_hint, activity.getString(com.umeng.umzid.R.string.app_name)));
            } else {
                showQrCodeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The checks run in priority order and the first match wins. For example, a cancelled activity
     * the user already signed shows the cancel badge, because the cancel check comes before the
     * signed check. The registration-ongoing badge appears only when no other check matched.
     */
    private void updateStatusIcon() {
        if (activityVo.isInvalid()) {
            statusIv.setImageResource(R.drawable.emblem_invalid);
        } else if (activityVo.isCancel()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else if (activityVo.hasSigned()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_sign);
        } else if (activityVo.hasRegistered()) {
            statusIv.setImageResource(R.drawable.emblem_reg_ed);
        } else if (activityVo.isRegTimeOverdue()) {
            statusIv.setImageResource(R.drawable.emblem_reg_finish);
        } else {
            statusIv.setImageResource(R.drawable.emblem_reg_ing);
        }
    }

    /**
     * A null activity hides the row and skips every update, so none of the steps below runs with a
     * null activityVo.
     */
    private void bindData() {
        if (activityVo == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        // The text is built as " " + type + "  " + theme, and both spans cover the range [0,
        // typeName.length() + 2). Example: for the type "Run" the range is [0, 5), which covers "
        // Run ", meaning the leading space, the type and the first of the two spaces. The second
        // space stays unstyled and separates the badge from the theme.
        Spannable descriptor = EmojiTextUtils.toEmojiSpannable(activity, " " + activityVo.getTypeName() + "  " + activityVo.getTheme());
        descriptor.setSpan(new GradientTextSpan(activity.getResources().getColor(R.color.c_a_yellow),
                        activity.getResources().getColor(R.color.c_white)),
                0, activityVo.getTypeName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptor.setSpan(new RelativeSizeSpan(0.8f), 0,
                activityVo.getTypeName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        themeTv.setText(descriptor);
        TextLinkHelper.getInstance().linkifyText(activity, themeTv);

        // An empty or null content hides the text view instead of leaving a blank line.
        if (!TextUtils.isEmpty(activityVo.getContent())) {
            contentTv.setText(EmojiTextUtils.toEmojiSpannable(activity, activityVo.getContent()));
            contentTv.setVisibility(View.VISIBLE);
            TextLinkHelper.getInstance().linkifyText(activity, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        updateAttachments();

        updateAddress();

        // The owner sees "me" as the name, but the avatar always uses the sponsor's name and uid.
        if (activityVo.belongMe()) {
            ownerNameTv.setText(activity.getString(R.string.me));
        } else {
            ownerNameTv.setText(activityVo.getSponsorName());
        }
        hostAvatarView.setAvatarByUser(activityVo.getSponsorName(), activityVo.getSponsorUid());

        //发布时间
        publishTimeTv.setText(activity.getString(R.string.publish_time, DateTimeUtils.formatRecentDateTime(activityVo.getCreateTime())));

        //活动时间
        String timeText = DateFormatUtils.formatDateTime(activityVo.getBegTime());
        // An end time of zero or less is treated as absent, and only the start time is shown.
        // Otherwise the text becomes start + "-" + end.
        if (activityVo.getEndTime() > 0) {
            timeText = timeText + "-" + DateFormatUtils.formatDateTime(activityVo.getEndTime());
        }
        activityTimeTv.setText(activity.getString(R.string.activity_time, timeText));

        //报名截止时间
        signTimeTv.setText(activity.getString(R.string.activity_register_time, DateFormatUtils.formatDateTime(activityVo.getRegDeadline())));

        updateStatusIcon();

        updateMembers();

        updateSignStatus();

        //有评论并且是参与者或者创建者
        if (activityVo.getCommentCount() > 0 && activityVo.includeMe()) {
            attachNumTv.setVisibility(View.VISIBLE);
            attachNumTv.setText(activity.getString(R.string.meet_comment_num, activityVo.getCommentCount()));
            bottomSpace.setVisibility(View.GONE);
        } else {
            attachNumTv.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Entry point for the adapter. It stores the activity before rendering because bindData and
     * every listener read the field, and a null argument is allowed.
     */
    public void bind(ActivityVO activityVo) {
        this.activityVo = activityVo;
        bindData();
    }

    /**
     * Emits at 300, 600, 900, 1200 and 1500 ms. Ticks 0 and 2 paint the area gray and ticks 1 and
     * 3 paint it white, so the area blinks twice and ends white. Tick 4 disposes the subscription.
     * observeOn with the main thread keeps the background changes on the UI thread, and its true
     * flag lets errors wait behind queued ticks.
     */
    void startBlink() {
        Flowable.interval(300L, 300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), true)
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Long>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (aLong >= 4) {
                            dispose();
                            return;
                        }
                        if (aLong % 2 == 0) {
                            showQrCodeLayout.setBackgroundResource(R.color.c_gray3);
                        } else {
                            showQrCodeLayout.setBackgroundResource(R.color.c_white);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
}
