/*
 * Lets the user send a forced reminder for one meeting to members chosen from a list. onCreate
 * reads a meeting id and a candidate member list from the starting intent and closes at once if
 * either is missing. It then wires listeners that write every user choice into a single
 * ForceRemindVO: the text (with a live length counter against a limit of 30), the message and
 * phone switches, and the selected recipients. Recipients come back through onActivityResult from
 * CommonSearchActivity under request code 20000. submit checks the collected values and hands the
 * meeting id and the VO to the presenter, which reports back through onForceRemindSuccess.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ForceRemindPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ForceRemindView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.sdcy.R;

import java.util.List;

public class ForceRemindActivity extends SwipeBackActivity<ForceRemindPresenter> implements ForceRemindView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(R.id.notify_layout)
    NotifyWayItemView notifyLayout;
    @BindView(R.id.select_member_view)
    SelectMemberView selectMemberView;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * Candidate members taken from the intent. The picker chooses recipients from this list, and
     * it must be non-empty or the screen closes.
     */
    private List<PinyinMemberAble> members;

    /**
     * Shared state for the whole screen. Every listener writes into it, and both submit and the
     * member picker read from it instead of from the views.
     */
    private ForceRemindVO remindVo = new ForceRemindVO();
    /**
     * Stays -1 when the intent has no "meetingId", and onCreate treats any negative value as
     * missing.
     */
    private long meetingId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet_force_remind;
    }

    @Override
    public ForceRemindPresenter createPresenter() {
        return new ForceRemindPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, because a theme applied after the window content is created
        // would not affect that content.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Unchecked raw cast; the list elements are trusted to be PinyinMemberAble because start
        // puts them in under the same key.
        members = (List) IntentWrapper.getExtra(intent, "members");
        meetingId = getIntent().getLongExtra("meetingId", -1);
        // An empty or missing member list, or a negative id such as the -1 default, closes the
        // screen. The return skips all listener setup.
        if (CollectionUtils.isEmptyCollection(members) || meetingId < 0) {
            finish();
            return;
        }
        // The text watcher must be attached before the next setText. setText then fires
        // afterTextChanged, which puts the preset text into remindVo and draws the counter for it.
        bindListeners();
        contentEt.setText(R.string.meet_force_remind_hint);
        // Moves the cursor to the end of the preset text.
        contentEt.setSelection(contentEt.length());
        // The switches start from the VO's own default values, so the view and remindVo agree
        // before the user touches anything.
        notifyLayout.setRemindStates(remindVo.msgRemind(), remindVo.phoneRemind());
    }

    private void bindListeners() {
        setDebouncedClick(backFi, view -> onBackPressed());
        setDebouncedClick(rightTv, view -> submit());
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formats the counter text from the current length and the limit of 30. For 35
                // characters, len is 2 and the caution colour is passed in; at 30 or fewer, the
                // dark colour is used instead.
                String contentLimit = getString(R.string.hint_content_length, s.length(), 30);
                CharSequence content;
                // number of characters of the current length, used to colour it apart
                int len = ("" + s.length()).length();
                if (s.length() > 30) {
                    content = TextUtil.colorSplit(contentLimit, len,
                            getResources().getColor(R.color.c_caution),
                            getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(content);
                } else {
                    content = TextUtil.colorSplit(contentLimit, len,
                            getResources().getColor(R.color.c_dark),
                            getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(content);
                }
                // The raw text is stored on every change, including text past the limit. submit
                // therefore sees the overlong value and can reject it.
                remindVo.setWarnContent(s.toString());
            }
        });
        // Each switch toggle is written straight into remindVo; nothing else on this screen reads
        // the switches themselves.
        notifyLayout.setRemindCallbacks(msgRemind -> {
                    remindVo.setMsgRemind(msgRemind);
                    return true;
                }, phoneRemind -> {
                    remindVo.setPhoneRemind(phoneRemind);
                    return true;
                }
        );
        // Opens the picker with both the candidate list and the current selection, under request
        // code 20000, which is the code onActivityResult checks for.
        setDebouncedClick(selectMemberView, view -> CommonSearchActivity.start(this, members, remindVo.getWarnMembers(), 20000));
    }

    /**
     * Runs the checks in order and stops at the first failure: blank text, more than 30
     * characters, then no recipients. Only input that passes all three reaches the presenter.
     */
    private void submit() {
        if (TextUtil.isBlank(remindVo.getWarnContent())) {
            showToast(getString(R.string.meet_force_remind_no_content));
            return;
        }
        if (remindVo.getWarnContent().length() > 30) {
            showToast(getString(R.string.meet_force_remind_long_content));
            return;
        }
        if (CollectionUtils.isEmptyCollection(remindVo.getWarnMembers())) {
            showToast(getString(R.string.meet_force_remind_no_member));
            return;
        }
        getPresenter().forceRemind(meetingId, remindVo);
    }

    @Override
    public void onForceRemindSuccess() {
        // Shows a fixed toast text and closes the screen.
        showToast("已发送提醒");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns early, so the previous recipient selection stays in
        // place.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 20000) {
            // The returned list replaces the whole recipient selection. The view is then refreshed
            // from remindVo, so the display shows the stored value.
            List<PinyinMemberAble> selectList = (List) IntentWrapper.getExtra(data, "selectList");
            remindVo.setWarnMembers(selectList);
            selectMemberView.setMemberAbles(remindVo.getWarnMembers());
        }
    }

    /**
     * The extra keys written here must match the ones onCreate reads. The member list goes through
     * IntentWrapper, and requestCode is whatever the caller will check in its own
     * onActivityResult.
     */
    public static void start(Activity activity, long meetId, List<PinyinMemberAble> members, int requestCode) {
        Intent starter = new Intent(activity, ForceRemindActivity.class);
        starter.putExtra("meetingId", meetId);
        IntentWrapper.putExtra(starter, "members", members);
        activity.startActivityForResult(starter, requestCode);
    }

}
