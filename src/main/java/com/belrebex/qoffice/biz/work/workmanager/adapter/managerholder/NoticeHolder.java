/*
 * Backs a list row that pairs an on/off switch for the notice board with a tip text whose last
 * four characters open an explanation dialog. The constructor binds the views, wires the switch to
 * an analytics report and to the caller's listener, and builds the styled tip text once.
 * setNoticeChecked later pushes a known state into the switch from outside.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import com.belrebex.base.analytics.event.EventIds;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.dialog.NewFunctionDialog;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.work.workmanager.NoticeSwitchListener;
import com.belrebex.sdcy.R;

public class NoticeHolder extends BaseViewHolder {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.switch_notice)
    SwitchButton mSwitchNotice;

    public NoticeHolder(final Context context, View itemView, final NoticeSwitchListener listener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        // Runs on every check change the switch reports. Only turning the switch on is reported to
        // analytics, while the listener receives both states, and a null listener is simply
        // skipped.
        mSwitchNotice.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                DotClickReporter.report(EventIds.NOTICE_BOARD_OPEN);
            }
            if (listener != null) {
                listener.setNoticeSwitch(isChecked);
            }
        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(context.getText(R.string.notice_board_tips));
        // the last four characters of the tips act as a link that opens the explanation dialog
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each tap builds a new dialog that shows only a confirm button, so nothing
                // carries over between taps.
                NewFunctionDialog dialog = new NewFunctionDialog(context);
                dialog.setTitleAndDesc(context.getString(R.string.notice_board), context.getString(R.string.notice_board_open_tips), R.drawable.work_notice_tips);
                dialog.hideCancelButton();
                dialog.setConfirmText(context.getString(R.string.i_know));
                dialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline, so the clickable part is marked by its color
                // alone.
                ds.setUnderlineText(false);
            }
        }, builder.length() - 4, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same four-character range as the clickable span. The tip string must be at
        // least four characters long, or the negative start index makes setSpan throw.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_link)), builder.length() - 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, and
        // the dialog would never open.
        mTvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDesc.setText(builder);
    }

    public void setNoticeChecked(Boolean isOpen) {
        // Passes the given state to the switch through setCheckedImmediatelyNoEvent, so both
        // branches amount to forwarding isOpen.
        if (isOpen) {
            mSwitchNotice.setCheckedImmediatelyNoEvent(true);
        } else {
            mSwitchNotice.setCheckedImmediatelyNoEvent(false);
        }
    }
}
