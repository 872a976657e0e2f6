/*
 * Runs one screen for booking a new phone meeting or editing an existing booking, with all form
 * state held in one OrderPhoneVo. onCreate reads the "type" extra to choose create or edit setup,
 * builds the member grid, wires the listeners and calls refreshUi, which copies the object into
 * the views. Each listener writes user input straight back into the object. In edit mode the
 * object arrives later through showOrderPhone, which also stores a clone used to restore member
 * details. Submitting validates the data and hands it to the presenter, whose callbacks close the
 * screen or ask the user about disabled members.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.RemindOptions;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.core.widget.timepicker.SingleStringPickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.main.adapter.NoScrollGridLayoutManager;
import com.belrebex.qoffice.biz.orderphonemeeting.adapter.OrderPhoneMemberAdapter;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrderPhoneView so the presenter can report loading, results and messages back to this
 * screen.
 */
public class CreateOrEditOrderPhoneActivity extends SwipeBackActivity implements OrderPhoneView {

    /**
     * onActivityResult requires this request code before it reads picked members from the returned
     * intent.
     */
    private static final int REQ_ORDER_PHONE = 10000;

    /**
     * Matches the literal 1 that startCreate puts in the "type" extra.
     */
    private static final int TYPE_CREATE = 1;

    /**
     * Matches the literal 2 that startEdit puts in the "type" extra.
     */
    private static final int TYPE_EDIT = 2;

    @BindView(R2.id.back)
    FontIcon           backFi;

    @BindView(R2.id.title)
    TextView           titleTv;
    @BindView(R2.id.right_tv)
    TextView           rightTv;
    @BindView(R2.id.member_statue_tv)
    TextView           memberStatueTv;
    @BindView(R2.id.member_layout)
    LinearLayout       memberLayout;
    @BindView(R2.id.subject_et)
    SmileEditText      subjectEt;
    @BindView(R2.id.order_time_tv)
    TextView           orderTimeTv;
    @BindView(R2.id.order_time_layout)
    RelativeLayout     orderTimeLayout;
    @BindView(R2.id.remind_time_tv)
    TextView           remindTimeTv;
    @BindView(R2.id.remind_time_layout)
    RelativeLayout     remindTimeLayout;
    @BindView(R2.id.msg_sbtn)
    SwitchButton       msgSbtn;
    @BindView(R2.id.msg_layout)
    RelativeLayout     msgLayout;
    @BindView(R2.id.scroll_view)
    CustomScrollView   scrollView;
    @BindView(R2.id.confirm_tv)
    TextView           confirmTv;
    @BindView(R2.id.recycler_view)
    RecyclerView       recyclerView;

    /**
     * Created on the first tap of the time row and reused afterwards, so the time is pushed into
     * the dialog only on that first opening.
     */
    private DateTimePickerDialog timePicker;

    private Unbinder             unbinder;

    /**
     * Read once in onCreate; any value other than the two types finishes the screen.
     */
    private int                  editType;

    /**
     * Live form state; stays null in edit mode until showOrderPhone runs, which is why refreshUi
     * checks for null.
     */
    private OrderPhoneVo         orderPhoneVo;

    /**
     * Clone of the order as loaded, used by onActivityResult to restore full records for members
     * who were already in it.
     */
    private OrderPhoneVo         originalVo;

    private OrderPhoneOperatePresenter       presenter;

    /**
     * Reminder labels for the picker, rebuilt from the begin time in refreshUi and after a new
     * time is chosen.
     */
    private List<String>         timeSlots;

    private OrderPhoneMemberAdapter memberAdapter;

    /**
     * 提交订单
     */
    private void submitOrder(boolean needNotify) {

        // The checks run in this order and stop at the first failure, so nothing reaches the
        // presenter unless the start is still ahead and the member list is not empty.
        if (DateTimeUtils.isBeforeNow(orderPhoneVo.getBeginTime())) {
            showToast(getString(R.string.order_phone_order_time_check));
            return;
        }

        if (CollectionUtils.isEmptyCollection(orderPhoneVo.getMembers())){
            showToast(getString(R.string.order_phone_members_check));
            return;
        }

        // A blank subject is replaced with the same default text that refreshUi shows as the hint,
        // so the submitted order always has a subject.
        if (TextUtil.isBlank(orderPhoneVo.getSubject())){
            orderPhoneVo.setSubject(getString(R.string.order_phone_somes_meet, UserSession.getInstance().getMyName()));
        }
        if (editType == TYPE_CREATE) {
            long beginTime = orderPhoneVo.getBeginTime();
            long remindMin = orderPhoneVo.getRemindMin();

            // remindMin is in minutes; a 10:00 start with 15 gives 09:45, and if that moment has
            // already passed the new order is refused.
            long remindTime = beginTime - remindMin * 60 * 1000;

            if (DateTimeUtils.isBeforeNow(remindTime)) {
                showToast(getString(R.string.order_phone_remind_time_check));
                return;
            }
            // needNotify is true from the confirm button and false when showDisabledMembers
            // resubmits after dropping members.
            presenter.submitNewOrder(orderPhoneVo, needNotify);
        } else if (editType == TYPE_EDIT) {
            presenter.submitEditedOrder(orderPhoneVo, needNotify);
        }
    }

    /**
     * 初始化预订新建
     */
    private void initCreateMode() {
        titleTv.setText(R.string.order_phone_order_phone);
        rightTv.setVisibility(View.GONE);
        // A caller may pass a prefilled order under "orderPhoneVo"; startCreate passes none, so a
        // fresh object is created.
        orderPhoneVo = (OrderPhoneVo) getIntent().getSerializableExtra("orderPhoneVo");
        if (orderPhoneVo == null) {
            orderPhoneVo = new OrderPhoneVo();
        }
        // Without a begin time, a default start and a 15 minute reminder are used.
        if (orderPhoneVo.getBeginTime() <= 0) {
            orderPhoneVo.setBeginTime(DateUtils.getDefaultStartTime());
            orderPhoneVo.setRemindMin(15);
        } else {
            // Otherwise the reminder is the largest of 15, 10 or 5 minutes that is shorter than
            // the time left; a start 12 minutes away gives 10, and one 4 minutes away gives 0.
            long before = orderPhoneVo.getBeginTime() - System.currentTimeMillis();
            if (before > 15 * 60 * 1000) {
                orderPhoneVo.setRemindMin(15);
            } else if (before > 10 * 60 * 1000) {
                orderPhoneVo.setRemindMin(10);
            } else if (before > 5 * 60 * 1000) {
                orderPhoneVo.setRemindMin(5);
            } else {
                orderPhoneVo.setRemindMin(0);
            }
        }
        // Type 1 corresponds to the message switch being off and type 2 to it being on, as set by
        // the msgSbtn listener.
        orderPhoneVo.setRemindType(1);
    }

    /**
     * 初始化预订编辑页
     */
    private void initEditMode() {

        // -1 is the default when the extra is absent; any id that is not positive calls finish.
        long orderId = getIntent().getLongExtra("orderId", -1);
        if (orderId <= 0) {
            finish();
        }
        titleTv.setText(R.string.order_phone_manager);
        rightTv.setText(R.string.order_phone_cancel);
        // The loaded order comes back through showOrderPhone, which fills the form.
        presenter.loadOrderPhone(orderId);
    }

    private void bindListeners() {
        // canEdit is checked again at tap time; when it fails, refreshUi hides this button,
        // because it is shown only when canEdit holds in edit mode.
        setDebouncedClick(rightTv, v -> {
            if (orderPhoneVo.canEdit()) {
                DialogUtils.showMessageWithCallback(this, getString(R.string.order_phone_cancel_check),
                        () -> presenter.cancelOrder(orderPhoneVo));
            } else {
                showToast(getString(R.string.order_phone_3_min_not_cancel));
                refreshUi();
            }
        });

        scrollView.setOnScrollListener(() -> hideKeyboard());

        subjectEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits the subject to 20 characters. The setText call fires this watcher again
                // with the shortened text, which then takes the else branch. Pasting 25 characters
                // keeps the first 20 and puts the cursor at the end.
                if (s.length() > 20) {
                    String substring = s.subSequence(0, 20).toString();
                    subjectEt.setText(substring);
                    subjectEt.setSelection(substring.length());
                    orderPhoneVo.setSubject(substring);
                } else {
                    orderPhoneVo.setSubject(s.toString());
                }

            }
        });

        // Returning true for Enter key events consumes them, so the subject does not act on Enter.
        subjectEt.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });

        // Together with the scrolling movement method, this lets a long subject scroll sideways on
        // a single line.
        subjectEt.setHorizontallyScrolling(true);
        subjectEt.setMovementMethod(new ScrollingMovementMethod());

        msgSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            DotClickReporter.reportEvent(EventIds.ORDER_PHONE_MSG_SWITCH);
            if (isChecked) {
                orderPhoneVo.setRemindType(2);
            } else {
                orderPhoneVo.setRemindType(1);
            }
        });

        // The begin time must be more than 5 minutes ahead; choosing 10:03 at 10:00 shows a toast
        // and changes nothing.
        setDebouncedClick(orderTimeLayout, v -> {
            DotClickReporter.reportEvent(EventIds.ORDER_PHONE_ORDER_TIME);
            if (timePicker == null) {
                timePicker = new DateTimePickerDialog(this, (value) -> {
                    long beginTime = DateUtils.parseDateTime(value);
                    if (DateTimeUtils.isBeforeNow(beginTime - 5 * 60 * 1000)) {
                        showToast(getString(R.string.order_phone_order_time_check));
                        return;
                    }
                    orderPhoneVo.setBeginTime(beginTime);
                    orderTimeTv.setText(value);

                    // New reminder choices are built for the new start, and adjustRemindMin then
                    // shortens the current reminder if it no longer fits.
                    timeSlots = RemindOptions.getRemindOptions(orderPhoneVo.getBeginTime());

                    //根据预定时间调整提醒时间
                    adjustRemindMin();
                });
                timePicker.show();
                // The stored begin time is pushed into the dialog only when it is first built;
                // later openings keep the dialog's own state.
                timePicker.setTime(orderPhoneVo.getBeginTime());
            } else {
                timePicker.show();
            }
        });

        // Each chosen label is matched back to minutes by comparing it with the same string
        // resources; a label that matches none updates the text but leaves remindMin unchanged.
        setDebouncedClick(remindTimeLayout, v -> {
            DotClickReporter.reportEvent(EventIds.ORDER_PHONE_REMIND_TIME);
            SingleStringPickerDialog singleStringPickerDialog = new SingleStringPickerDialog(this, value -> {
                remindTimeTv.setText(value);
                if (value.equals(getString(R.string.remind_before_5min))) {
                    orderPhoneVo.setRemindMin(5);
                } else if (value.equals(getString(R.string.remind_before_10min))) {
                    orderPhoneVo.setRemindMin(10);
                } else if (value.equals(getString(R.string.remind_before_15min))) {
                    orderPhoneVo.setRemindMin(15);
                } else if (value.equals(getString(R.string.order_phone_remind_before_30_min))) {
                    orderPhoneVo.setRemindMin(30);
                }
            });
            singleStringPickerDialog.show();
            singleStringPickerDialog.setTitle(getString(R.string.schedule_new_alert_time));
            // The choices depend on the current begin time, and the row's current text is
            // preselected.
            singleStringPickerDialog.setItems(timeSlots);
            singleStringPickerDialog.setSelectedValue(remindTimeTv.getText().toString());
        });

        setDebouncedClick(confirmTv, v -> {
            DotClickReporter.reportEvent(EventIds.ORDER_PHONE_CONFIRM);
            hideKeyboard();
            // Confirm always submits with notification turned on.
            submitOrder(true);
        });
    }

    /**
     * Starts without a result and passes no orderId, so initCreateMode runs.
     */
    public static void startCreate(Activity activity) {
        Intent intent = new Intent(activity, CreateOrEditOrderPhoneActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    /**
     * Starts for a result with the caller's request code; onOrderUpdated returns RESULT_OK with
     * the edited order under "edit_orderPhoneVo".
     */
    public static void startEdit(Activity activity, long orderId, int request) {
        Intent intent = new Intent(activity, CreateOrEditOrderPhoneActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, request);
    }

    /**
     * 调整提醒时间到最近一个选项
     */
    private void adjustRemindMin() {
        // Acts only when the reminder is longer than the time left before the start. It then picks
        // the largest of 30, 15, 10 or 5 minutes that is strictly shorter than the time left. For
        // example, a 15 minute reminder with the start 12 minutes away becomes 10. With 5 minutes
        // or less left, no branch matches and the value is kept.
        long remind = orderPhoneVo.getRemindMin() * 60 * 1000L;

        long before = orderPhoneVo.getBeginTime() - System.currentTimeMillis();

        if (remind > before) {
            //总时间小程 选中调整
            if (30 * 60 * 1000 < before) {
                orderPhoneVo.setRemindMin(30);
                remindTimeTv.setText(R.string.order_phone_remind_before_30_min);
            } else if (15 * 60 * 1000 < before) {
                orderPhoneVo.setRemindMin(15);
                remindTimeTv.setText(R.string.remind_before_15min);
            } else if (10 * 60 * 1000 < before) {
                orderPhoneVo.setRemindMin(10);
                remindTimeTv.setText(R.string.remind_before_10min);
            } else if (5 * 60 * 1000 < before) {
                orderPhoneVo.setRemindMin(5);
                remindTimeTv.setText(R.string.remind_before_5min);
            }

        }
    }

    /**
     * 主界面显示刷新
     */
    private void refreshUi() {
        // In edit mode this runs before the order loads. Content and actions stay hidden until
        // showOrderPhone supplies a value.
        if (orderPhoneVo == null) {
            rightTv.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            confirmTv.setVisibility(View.GONE);
            return;
        }
        // Reaching this point means an order is present, so the form and the confirm button are
        // shown.
        scrollView.setVisibility(View.VISIBLE);
        confirmTv.setVisibility(View.VISIBLE);
        // Cancel is offered only when editing an order that canEdit still allows.
        if (orderPhoneVo.canEdit() && editType == TYPE_EDIT) {
            rightTv.setVisibility(View.VISIBLE);
        } else {
            rightTv.setVisibility(View.GONE);
        }

        //根据预定时间刷新提醒时间
        timeSlots = RemindOptions.getRemindOptions(orderPhoneVo.getBeginTime());

        List<OrderMemberVo> members = orderPhoneVo.getMembers();
        int memberSize = 0;
        if (!CollectionUtils.isEmptyCollection(members)) {
            memberSize = members.size();
        }
        // Shows the list size plus one, because onActivityResult filters the current user out of
        // the list; two members display 3.
        memberStatueTv.setText(getString(R.string.order_phone_member_num, memberSize + 1));

        //成员刷新
        memberAdapter.updateMembers(members);


        subjectEt.setHint(getString(R.string.order_phone_somes_meet, UserSession.getInstance().getMyName()));

        // An empty subject leaves the field as it is so the hint stays visible. setText also fires
        // the watcher, which writes the same text back.
        if (!TextUtils.isEmpty(orderPhoneVo.getSubject())) {
            subjectEt.setText(orderPhoneVo.getSubject());
        }

        if (orderPhoneVo.getBeginTime() > 0) {
            orderTimeTv.setText(DateUtils.formatDateTime(orderPhoneVo.getBeginTime()));
        }

        // Uses the generic minutes format rather than the picker's label strings.
        remindTimeTv.setText(getString(R.string.remind_before_xmin, orderPhoneVo.getRemindMin()));

        if (orderPhoneVo.getRemindType() == 2) {
            msgSbtn.setChecked(true);
        } else {
            msgSbtn.setChecked(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order_phone);

        // Views must be bound before the mode setup, because both setup methods write to titleTv
        // and rightTv.
        unbinder = ButterKnife.bind(this);

        // The presenter must be attached before initEditMode, which calls loadOrderPhone.
        presenter = new OrderPhoneOperatePresenter();
        presenter.attachView(this);
        editType = getIntent().getIntExtra("type", 0);
        switch (editType) {
            case TYPE_CREATE:
                initCreateMode();
                break;
            case TYPE_EDIT:
                initEditMode();
                break;
            default:
                finish();
                break;
        }
        // The first callback opens the member picker with the current members. The second removes
        // the tapped member taken from the view tag, refuses to remove the current user's own
        // number, and refreshes the form.
        memberAdapter = new OrderPhoneMemberAdapter(this, v1 -> {
            hideKeyboard();
            DotClickReporter.reportEvent(EventIds.ORDER_PHONE_ADD_MEMBER);
            OrderPhoneHelper.startMemberPicker(CreateOrEditOrderPhoneActivity.this, orderPhoneVo.getMembers());
        }, v2 -> {
            OrderMemberVo orderMemberVo = (OrderMemberVo) v2.getTag();
            if (OrderPhoneHelper.getCurrentPhone().equals(orderMemberVo.getMobile()))
                return;

            orderPhoneVo.getMembers().remove(orderMemberVo);
            refreshUi();
        });
        recyclerView.setAdapter(memberAdapter);
        // The member grid has 5 columns.
        recyclerView.setLayoutManager(new NoScrollGridLayoutManager(this, 5));

        bindListeners();

        // Runs after all setup, so in edit mode it sees a null order and hides the form until
        // showOrderPhone.
        refreshUi();
        DotClickReporter.reportEvent(EventIds.ORDER_PHONE_OPEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and clears the bound views; unbinding a second time throws.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void onOrderCreated() {
        showToast(getString(R.string.order_phone_create_success));
        finish();
    }

    @Override
    public void onOrderEnded() {
        finish();
    }

    @Override
    public void showOrderPhone(OrderPhoneVo vo) {
        orderPhoneVo = vo;
        // Keeps a clone as the reference that onActivityResult searches for members who were
        // already in the order.
        originalVo = vo.clone();
        refreshUi();
    }

    @Override
    public void showDisabledMembers(List<OrderMemberVo> disabledMembers) {
        // If only some members are disabled, confirming removes them and resubmits without
        // notification; three members with one disabled resubmit with two. If every member is
        // disabled, a dialog with a single button removes them all and refreshes, and nothing is
        // submitted.
        if (disabledMembers.size() < orderPhoneVo.getMembers().size()) {
            DialogUtils.showMessageWithCallback(this, getString(R.string.order_phone_member_part_disable), () -> {
                orderPhoneVo.getMembers().removeAll(disabledMembers);
                refreshUi();
                submitOrder(false);
            });
        } else {
            TextView root = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            root.setText(R.string.order_phone_member_all_disable);

            CommonDialog dialog = new CommonDialog(this, () -> {
                orderPhoneVo.getMembers().removeAll(disabledMembers);
                refreshUi();
            });
            dialog.setCustomView(root);
            dialog.hideCancelButton();
            dialog.show();
        }
    }

    @Override
    public void onOrderUpdated() {
        showToast(getString(R.string.edit_successful));
        Intent intent = new Intent();
        // The edited order goes back to the caller that used startEdit.
        intent.putExtra("edit_orderPhoneVo", orderPhoneVo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces the whole member list: it is created if null, then cleared and
        // refilled.
        if (resultCode == RESULT_OK && requestCode == REQ_ORDER_PHONE) {
            List<IUserVo> members = (List<IUserVo>) IntentWrapper.getExtra(data, "ret_data");
            if (orderPhoneVo.getMembers() == null) {
                orderPhoneVo.setMembers(new ArrayList<>());
            }
            orderPhoneVo.getMembers().clear();
            if (members != null) {
                for (IUserVo userVo : members) {

                    /*
                    过滤自己
                    */
                    if (OrderPhoneHelper.getCurrentPhone().equals(userVo.getMobile()))
                        continue;

                    // New entries are keyed by mobile number, and the current user's own number is
                    // skipped just above.
                    OrderMemberVo memberVo = new OrderMemberVo();
                    memberVo.setMobile(userVo.getMobile());

                    /*
                    过滤人员数据,避免clone队其他数据覆盖
                     */
                    if (editType == TYPE_EDIT && originalVo != null && !CollectionUtils.isEmptyCollection(originalVo.getMembers()) &&
                            originalVo.getMembers().contains(memberVo)) {
                        // contains and indexOf depend on OrderMemberVo equality. A person already
                        // in the loaded order gets a clone of the stored record so its other data
                        // is kept; anyone else takes name and uid from the picker.
                        int index = originalVo.getMembers().indexOf(memberVo);
                        memberVo = originalVo.getMembers().get(index).clone();
                    } else {
                        memberVo.setName(userVo.getName());
                        memberVo.setUid(String.valueOf(userVo.getUid()));
                    }

                    orderPhoneVo.getMembers().add(memberVo);
                }
            }

            // Redraws the grid and the member count from the new list.
            refreshUi();
        }
    }

    @Override
    @OnClick({R2.id.back, R2.id.subject_et})
    public void onClick(View v) {
        // Only the back icon and the subject field reach this method, through the binding class.
        int id = v.getId();
        if (id == R.id.back) {
            // trackBack runs even when onBackPressed only opened a confirmation dialog.
            onBackPressed();
            // trackBack runs even when onBackPressed only opened a confirmation dialog.
            trackBack();
        } else if (id == R.id.subject_et) {
            DotClickReporter.reportEvent(EventIds.ORDER_PHONE_SUBJECT);
            // Tapping the subject reports the event and opens the keyboard on the field.
            CommonUtils.showKeyboard(this, subjectEt);
        }
    }

    @Override
    public void onBackPressed() {
        // Edit mode always asks before discarding. Create mode asks only when members were added;
        // an empty new order closes at once.
        if (editType == TYPE_EDIT) {
            DialogUtils.showMessageWithCallback(this, getText(R.string.order_phone_edit_give_up), this::finish);
        } else {
            if (!CollectionUtils.isEmptyCollection(orderPhoneVo.getMembers())) {
                DialogUtils.showMessageWithCallback(this, getText(R.string.order_phone_create_give_up), this::finish);
            } else {
                finish();
            }
        }
    }
}
