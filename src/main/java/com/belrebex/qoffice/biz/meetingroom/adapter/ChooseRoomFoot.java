/*
 * Drives a footer made of a check glyph, an address field and a delete icon. Text typed into the
 * field is capped at 100 characters and mirrored into a StringBuilder shared with the caller.
 * bindChoice sets the glyph by comparing the choice with ChooseRoomAdapter.EMPTY_CHOICE and writes
 * the buffer back into the field. Taps on the footer or the field go through focusAddress, which
 * shows or hides the keyboard and then forwards the click to the caller's listener.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.meetingroom.ChooseRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.sdcy.R;

public class ChooseRoomFoot implements TextWatcher {
    @BindView(R.id.check_fi)
    FontIcon checkFi;
    @BindView(R.id.check_layout)
    LinearLayout checkLayout;
    @BindView(R.id.address_et)
    SmileEditText addressEt;
    @BindView(R.id.delete_fi)
    FontIcon deleteFi;

    /**
     * Owned by the caller and changed in place, so the caller always sees the latest address text.
     */
    private StringBuilder addressBuffer;
    private ChooseRoomActivity activity;
    private View rootView;
    private View.OnClickListener clickListener;

    /**
     * The last value passed to bindChoice, and null until the first call. focusAddress reads it.
     */
    private RoomChoiceVo choice;

    @SuppressLint("ClickableViewAccessibility")
    public ChooseRoomFoot(ChooseRoomActivity activity, View rootView, StringBuilder addressBuffer, View.OnClickListener clickListener) {
        this.activity = activity;
        this.rootView = rootView;
        this.addressBuffer = addressBuffer;
        this.clickListener = clickListener;
        // Binding has to come first, because every listener below is attached to a bound field.
        ButterKnife.bind(this, rootView);

        addressEt.addTextChangedListener(this);
        deleteFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addressEt.setText("");
            }
        });
        // Enter key events are consumed so they have no effect. Editor actions that arrive without
        // a key event fall through to the default handling.
        addressEt.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                focusAddress();
            }
        });
        addressEt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                focusAddress();
            }
        });
        // Every touch is consumed, so the field's own touch handling never runs. Only the
        // ACTION_UP event becomes a click, which reaches focusAddress through the click listener.
        addressEt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                addressEt.performClick();
            }
            return true;
        });
    }

    /**
     * Reads the choice bound before clickListener runs. The keyboard is shown through ThreadUtils
     * 100 ms later rather than straight away, while hiding happens at once.
     */
    private void focusAddress() {
        if (!ChooseRoomAdapter.EMPTY_CHOICE.equals(choice)) {
            ThreadUtils.postDelayed(() -> CommonUtils.showKeyboard(activity, addressEt), 100L);
        } else {
            CommonUtils.hideKeyboard(activity, addressEt);
        }

        if (clickListener != null) {
            clickListener.onClick(rootView);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: pasting 120 characters keeps the first 100. setText re-enters this method with
        // 100 characters, which takes the else branch, and the outer call then writes the same 100
        // characters into the buffer again.
        if (s.length() > 100) {
            String content = s.subSequence(0, 100).toString();
            addressEt.setText(content);
            addressEt.setSelection(content.length());
            addressBuffer.setLength(0);
            addressBuffer.append(content);
        } else {
            addressBuffer.setLength(0);
            addressBuffer.append(s.toString());
        }

        // s is the text before truncation, so for over-long input it is non-empty and the delete
        // icon is shown.
        if (!TextUtils.isEmpty(s)) {
            deleteFi.setVisibility(View.VISIBLE);
        } else {
            deleteFi.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the choice for focusAddress. EMPTY_CHOICE gets icon_font_xuanzhong in c_brand; any
     * other choice gets icon_font_weixuanzhong in c_gray3 and also hides the keyboard.
     */
    public void bindChoice(RoomChoiceVo choice) {
        this.choice = choice;
        if (ChooseRoomAdapter.EMPTY_CHOICE.equals(choice)) {
            checkFi.setText(R.string.icon_font_xuanzhong);
            checkFi.setTextColor(activity.getResources().getColor(R.color.c_brand));
        } else {
            checkFi.setText(R.string.icon_font_weixuanzhong);
            checkFi.setTextColor(activity.getResources().getColor(R.color.c_gray3));
            CommonUtils.hideKeyboard(activity, addressEt);
        }

        // setText triggers afterTextChanged, which clears and refills addressBuffer from the
        // field. The length read for setSelection therefore matches the restored text, and the
        // cursor lands at its end.
        if (!TextUtils.isEmpty(addressBuffer)) {
            addressEt.setText(addressBuffer);
            addressEt.setSelection(addressBuffer.length());
        } else {
            addressEt.setText("");
        }
    }


}
