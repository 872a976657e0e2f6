/*
 * A custom row that shows a title and three reminder buttons (app, message and phone), with
 * optional top and bottom divider lines. The title and divider mode come from XML attributes read
 * once in initView. The message and phone selections are local booleans. They change only when the
 * host's Predicate callback accepts the proposed new state, or when the host calls
 * setRemindStates. Every change is redrawn through refreshViews.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

import com.annimon.stream.function.Predicate;

public class NotifyWayItemView extends RelativeLayout {

    private View                      topLineView;
    private View                      bottomLineView;

    private TextView                  titleTv;
    private TextView                  appRemindTv;
    private TextView                  msgRemindTv;
    private TextView                  phoneRemindTv;

    private String                    title;
    /**
     * Selects which divider lines refreshViews shows; 0 to 3 are handled, and any other value
     * leaves the lines as inflated.
     */
    private int                       showMode;

    /**
     * Each predicate receives the state the button would switch to and returns whether that switch
     * is allowed.
     */
    private Predicate<Boolean>              msgRemindCallback;
    private Predicate<Boolean>              phoneRemindCallback;

    /**
     * These states are kept locally and painted by refreshViews; the callbacks only approve or
     * reject a change.
     */
    private boolean                   msgRemindSelected;
    private boolean                   phoneRemindSelected;

    public NotifyWayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public NotifyWayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void setupListeners() {
        // The app reminder cannot be toggled; tapping it only shows a hint toast.
        appRemindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ToastUtils.showTextToast(getContext(), getContext().getString(R.string.meet_app_remind_hint));
            }
        });

        msgRemindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // With no callback set, or when it returns false, the tap leaves the state
                // unchanged. For example, when the state is false the predicate gets true, and a
                // true result flips the state and repaints.
                if (msgRemindCallback != null && msgRemindCallback.test(!msgRemindSelected)) {
                    msgRemindSelected = !msgRemindSelected;
                    refreshViews();
                }
            }
        });

        phoneRemindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the same approve-then-flip rule as the message button, applied to the phone
                // state.
                if (phoneRemindCallback != null && phoneRemindCallback.test(!phoneRemindSelected)) {
                    phoneRemindSelected = !phoneRemindSelected;
                    refreshViews();
                }
            }
        });
    }

    private void initView(AttributeSet set) {
        RelativeLayout.inflate(getContext(), R.layout.notify_way_item_view, this);

        topLineView = findViewById(R.id.top_line);
        bottomLineView = findViewById(R.id.bottom_line);

        titleTv = (TextView) findViewById(R.id.title_tv);
        appRemindTv = (TextView) findViewById(R.id.app_remind_tv);
        msgRemindTv = (TextView) findViewById(R.id.msg_remind_tv);
        phoneRemindTv = (TextView) findViewById(R.id.phone_remind_tv);

        // When there is no AttributeSet, the title stays null and showMode stays 0, which hides
        // both lines.
        if (set != null) {
            TypedArray ta = getContext().obtainStyledAttributes(set, R.styleable.NotifyWayItemView);
            // Reads styleable index 1 as the title and index 0 as showMode, which defaults to 0
            // when the attribute is absent.
            title = ta.getString(1);
            showMode = ta.getInt(0, 0);

            ta.recycle();
        }

        setupListeners();
        // Runs after the attributes are read, so the first paint already shows the XML title and
        // line mode.
        refreshViews();
    }

    private void refreshViews() {
        // A null or empty title clears the text, so a reused view shows no stale title.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }

        // A selected button is drawn with white text on round_bg_3, and an unselected one with
        // black text on round_bg_4.
        if (msgRemindSelected) {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        if (phoneRemindSelected) {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        // Mode 0 hides both lines, 1 shows only the top, 2 only the bottom, and 3 both. With any
        // other mode, refreshViews never changes visibility.
        switch (showMode) {
        case 0:
            topLineView.setVisibility(GONE);
            bottomLineView.setVisibility(GONE);
            break;

        case 1:
            topLineView.setVisibility(VISIBLE);
            bottomLineView.setVisibility(GONE);
            break;

        case 2:
            topLineView.setVisibility(GONE);
            bottomLineView.setVisibility(VISIBLE);
            break;

        case 3:
            topLineView.setVisibility(VISIBLE);
            bottomLineView.setVisibility(VISIBLE);
            break;

        default:
            break;
        }
    }

    /**
     * Either argument may be null, which makes taps on that button do nothing.
     */
    public void setRemindCallbacks(Predicate<Boolean> msgCallback, Predicate<Boolean> phoneCallback) {
        msgRemindCallback = msgCallback;
        phoneRemindCallback = phoneCallback;
    }

    /**
     * Sets both states directly, without consulting the callbacks, and repaints once.
     */
    public void setRemindStates(boolean msgRemind, boolean phoneRemind) {
        msgRemindSelected = msgRemind;
        phoneRemindSelected = phoneRemind;

        refreshViews();
    }
}
