package com.belrebex.qoffice.biz.orderphonemeeting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.google.common.collect.Lists;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.TopRightPopupMenu;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneMapper;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.qoffice.biz.umeet.GroupPhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.router.model.MemberAble;

import java.util.ArrayList;
import java.util.List;

public class OrderPhoneDetailActivity extends SwipeBackActivity implements OrderPhoneDetailView {
    private OrderPhoneVo orderPhone;
    @BindView(R2.id.title)
    TextView titleTv;
    @BindView(R2.id.more_fi)
    FontIcon moreFi;
    @BindView(R2.id.member_statue_tv)
    TextView memberStatueTv;
    @BindView(R2.id.member_arrow_iv)
    FontIcon memberArrowIv;
    @BindView(R2.id.member_layout)
    RelativeLayout memberLayout;
    @BindView(R2.id.readed_status_layout)
    MemberStatusLayout readedStatusLayout;
    @BindView(R2.id.refuse_status_layout)
    MemberStatusLayout refuseStatusLayout;
    @BindView(R2.id.unread_status_layout)
    MemberStatusLayout unreadStatusLayout;
    @BindView(R2.id.receive_status_layout)
    MemberStatusLayout receiveStatusLayout;
    @BindView(R2.id.not_receive_status_layout)
    MemberStatusLayout notReceiveStatusLayout;
    @BindView(R2.id.body_scroll_view)
    CustomScrollView bodyScrollView;
    @BindView(R2.id.refuse_fi)
    FontIcon refuseFi;
    @BindView(R2.id.refuse_tv)
    TextView refuseTv;
    @BindView(R2.id.refuse_layout)
    LinearLayout refuseLayout;
    @BindView(R2.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.subject_tv)
    TextView subjectTv;
    @BindView(R2.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R2.id.status_iv)
    ImageView statusIv;
    @BindView(R2.id.order_remind_tv)
    TextView orderRemindTv;
    @BindView(R2.id.order_remind_layout)
    LinearLayout orderRemindLayout;

    private OrderPhoneDetailPresenter presenter;

    private boolean dataChanged = false;



    private void showMoreMenu(View view) {

        final List<TopRightPopupMenu.MenuItem> items = new ArrayList<>();

        if (orderPhone != null && orderPhone.belongMe() && orderPhone.canEdit()) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.order_phone_manager)));
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.order_phone_cancel_order)));
        }
        //已结束或已取消的电话可以删除
        if (orderPhone != null && orderPhone.getStatus() >= 2) {
            items.add(new TopRightPopupMenu.MenuItem("", getString(R.string.delete)));
        }


        if (items.size() == 0) {
            refreshViews();
            return;
        }

        final TopRightPopupMenu menu = new TopRightPopupMenu(this, items);
        menu.setItemClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                menu.dismiss();
                int pos = (int) v.getTag();
                String content = items.get(pos).content;
                if (content.equals(getString(R.string.order_phone_manager))) {
                    if (orderPhone.canEdit()) {
                        CreateOrEditOrderPhoneActivity.startEdit(OrderPhoneDetailActivity.this, orderPhone.getOrderId(), 20000);
                    } else {
                        showToast(getString(R.string.order_phone_3_min_not_edit));
                        refreshViews();
                    }
                }else if(content.equals(getString(R.string.order_phone_cancel_order))){
                    if (orderPhone.canEdit()) {
                        DialogUtils.showMessageWithCallback(OrderPhoneDetailActivity.this, getString(R.string.order_phone_cancel_check), () -> presenter.cancelOrder(orderPhone));
                    } else {
                        showToast(getString(R.string.order_phone_3_min_not_cancel));
                        refreshViews();
                    }
                } else if(content.equals(getString(R.string.delete))){
                    //执行移除操作
                    DialogUtils.showMessageWithCallback(OrderPhoneDetailActivity.this, getString(R.string.del_card), () ->
                            presenter.deleteOrder(orderPhone));
                }

            }
        });
        menu.showAlignedEnd(view, OrderPhoneDetailActivity.this);
    }

    private void initListeners(){
        setDebouncedClick(memberLayout, v -> {
            if(orderPhone.getStatus() == 2){
                OrderPhoneHelper.showReceiveStatusDialog(this, orderPhone.getMembers());
            }else {
                OrderPhoneHelper.showReadStatusDialog(this, orderPhone.getMembers());
            }
        });

        setDebouncedClick(readedStatusLayout, v -> {
            OrderPhoneHelper.showReadStatusDialogWithType(this, orderPhone.getMembers(), 2);
        });
        setDebouncedClick(refuseStatusLayout, v -> {
           OrderPhoneHelper.showReadStatusDialog(this, orderPhone.getMembers());
        });
        setDebouncedClick(unreadStatusLayout, v -> {
            OrderPhoneHelper.showReadStatusDialogWithType(this, orderPhone.getMembers(), 1);
        });
        setDebouncedClick(receiveStatusLayout, v -> {
            OrderPhoneHelper.showReceiveStatusDialog(this, orderPhone.getMembers());
        });
        setDebouncedClick(notReceiveStatusLayout, v -> {
            OrderPhoneHelper.showReceiveStatusDialogWithType(this, orderPhone.getMembers(), 1);
        });

        setDebouncedClick(refuseLayout, v -> {
            if (getString(R.string.meet_cant_attend).equals(refuseTv.getText().toString())) {
                showRefuseReasonDialog();
            }else if(getString(R.string.call_again).equals(refuseTv.getText().toString())){
                List<PhoneMemberVo> members= OrderPhoneMapper.INSTANCE.member2MemberList(orderPhone.getMembers());
                members.add(OrderPhoneMapper.INSTANCE.member2Member(orderPhone.getCreator()));
                GroupPhoneCallActivity.startCallWithSyncOrder(OrderPhoneDetailActivity.this, members);
            }
        });

        subjectTv.setOnLongClickListener((view) -> {
            DeviceUtils.copyToClipboard(subjectTv.getText().toString());
            showToast(getString(R.string.copy_success));
            return true;
        });
    }



    private void showRefuseReasonDialog() {
        final List<String> reasonList = Lists.newArrayList("时间冲突", "和我无关", "其他");
        ListDialog listDialog = new ListDialog(this, reasonList);

        listDialog.setItemClickListener((parent, view, position, id) -> {
            listDialog.dismiss();
            orderPhone.setReason(reasonList.get(position));
            presenter.refuseOrder(orderPhone);
        });
        listDialog.show();
    }

    public static void startForResult(Activity activity, long orderId, int requestCode) {
        Intent intent = new Intent(activity, OrderPhoneDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, long orderId) {
        DotClickReporter.report(EventIds.ORDER_PHONE_DETAIL);
        Intent intent = new Intent(context, OrderPhoneDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void refreshViews() {
        if (orderPhone == null) {
            bodyScrollView.setVisibility(View.GONE);
            refuseLayout.setVisibility(View.GONE);
            return;
        }
        bodyScrollView.setVisibility(View.VISIBLE);
        avatarView.setAvatarByUser(orderPhone.getCreator().getDisplayName(), orderPhone.getCreator().getUid());
        nameTv.setText(orderPhone.getCreator().getDisplayName());

        if (!TextUtils.isEmpty(orderPhone.getSubject())) {
            subjectTv.setText(orderPhone.getSubject());
        } else {
            subjectTv.setText(getString(R.string.order_phone_somes_meet, orderPhone.getCreator().getDisplayName()));
        }

        orderTimeTv.setText(DateUtils.formatDateTime(orderPhone.getBeginTime()));

        if (orderPhone.getRemindType() == 2) {
            if (orderPhone.getRemindMin() > 0) {
                orderRemindTv.setText(getString(R.string.order_phone_msg_remind_time, orderPhone.getRemindMin()));
            } else {
                orderRemindTv.setText(getString(R.string.order_phone_msg_remind_time_2));
            }
        } else {
            if (orderPhone.getRemindMin() > 0) {
                orderRemindTv.setText(getString(R.string.order_phone_remind_time, orderPhone.getRemindMin()));
            } else {
                orderRemindTv.setText(getString(R.string.order_phone_remind_time_2));
            }
        }
        if (orderPhone.getStatus() == 3) {
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.order_phone_cancel);
        } else if(orderPhone.getStatus() == 2){
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.order_phone_over);
        } else {
            statusIv.setVisibility(View.GONE);
        }
        if(orderPhone.getStatus() == 2){
            readedStatusLayout.setVisibility(View.GONE);
            refuseStatusLayout.setVisibility(View.GONE);
            unreadStatusLayout.setVisibility(View.GONE);
            List<MemberAble> receiveMembers = new ArrayList<>();
            List<MemberAble> notReceiveMembers = new ArrayList<>();
            if(!CollectionUtils.isEmptyCollection(orderPhone.getMembers())) {
                memberStatueTv.setText(orderPhone.getMembers().size()+"");
                for (OrderMemberVo member : orderPhone.getMembers()) {
                    if(member.receivePhone()){
                        receiveMembers.add(member);
                    }else {
                        notReceiveMembers.add(member);
                    }
                }
            }
            receiveStatusLayout.setMembersWithTitle(getString(R.string.phone_receive), receiveMembers);
            notReceiveStatusLayout.setMembersWithTitle(getString(R.string.phone_not_receive), notReceiveMembers);

        }else {
            receiveStatusLayout.setVisibility(View.GONE);
            notReceiveStatusLayout.setVisibility(View.GONE);
            List<MemberAble> refuseMembers = new ArrayList<>();
            List<MemberAble> unreadMembers = new ArrayList<>();
            List<MemberAble> readedMembers = new ArrayList<>();
            if(!CollectionUtils.isEmptyCollection(orderPhone.getMembers())) {
                memberStatueTv.setText(orderPhone.getMembers().size()+"");
                for (OrderMemberVo member : orderPhone.getMembers()) {
                    if(member.getIsRefuse()) {
                        refuseMembers.add(member);
                    }else if(!member.getIsRead()){
                        unreadMembers.add(member);
                    }else {
                        readedMembers.add(member);
                    }
                }
            }
            readedStatusLayout.setMembersWithTitle(getString(R.string.read), readedMembers);
            refuseStatusLayout.setMembersWithTitle(getString(R.string.refuse), refuseMembers);
            unreadStatusLayout.setMembersWithTitle(getString(R.string.unread), unreadMembers);
        }
        refuseLayout.setVisibility(View.VISIBLE);
        if (orderPhone.getStatus() == 3 || orderPhone.getStatus() == 2) {
            refuseFi.setVisibility(View.VISIBLE);
            refuseFi.setText(R.string.icon_font_dianhua);
            refuseTv.setText(R.string.call_again);
            refuseTv.setTextColor(getResources().getColor(R.color.c_caution));
            refuseLayout.setClickable(true);
        } else {
            if(orderPhone.isInMember()) {
                if (orderPhone.getIsRefuse()) {
                    refuseFi.setVisibility(View.GONE);
                    refuseTv.setText(R.string.refused);
                    refuseTv.setTextColor(getResources().getColor(R.color.c_gray3));
                    refuseLayout.setClickable(false);
                } else {
                    refuseFi.setVisibility(View.VISIBLE);
                    refuseFi.setText(R.string.icon_font_xiaolian);
                    refuseTv.setText(R.string.meet_cant_attend);
                    refuseTv.setTextColor(getResources().getColor(R.color.c_caution));
                    refuseLayout.setClickable(true);
                }
            }else {
                refuseLayout.setVisibility(View.GONE);
            }
        }

        if(orderPhone.getStatus() >= 2 ||
                (orderPhone.belongMe() && orderPhone.canEdit())){
            moreFi.setVisibility(View.VISIBLE);
        }else {
            moreFi.setVisibility(View.GONE);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_phone_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK ){
            if(requestCode == 20000) {
                orderPhone = (OrderPhoneVo) data.getSerializableExtra("edit_orderPhoneVo");
                refreshViews();
                dataChanged = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(dataChanged){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    @OnClick({R2.id.back, R2.id.more_fi})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            hideKeyboard();
            if(dataChanged){
                setResult(RESULT_OK);
            }
            finish();
        }else if(id == R.id.more_fi){
            showMoreMenu(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderPhoneDetailPresenter();
        presenter.attachView(this);
        long orderId = getIntent().getLongExtra("orderId", -1);
        if (orderId < 0) {
            showToast(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }
        titleTv.setText(getString(R.string.order_phone_member_detail_title));
        initListeners();
        presenter.loadOrderPhoneById(orderId);
        refreshViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void onOrderDeleted(OrderPhoneVo orderPhone) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showOrderPhone(OrderPhoneVo orderPhone) {
        this.orderPhone = orderPhone;
        refreshViews();

    }

    @Override
    public void showErrorWithCode(int errorCode, String errorMsg) {
        showToast(errorMsg);
        if(errorCode == 1003){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onOrderRefused() {
        dataChanged = true;
        refreshViews();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showCancelled() {
        dataChanged = true;
        refreshViews();
    }
}
