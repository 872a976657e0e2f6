/*
 * Overlay menu with four action rows, a guide tip and an add button. open() stores the listeners
 * and expands the menu: it becomes visible, slides the rows in from the right and rotates the
 * button. Any tap on the background, a row or the button collapses it. The rows slide out, and
 * after the animation time onCollapsed fires and the layout hides. The expanded flag sets the
 * direction of every animation, so it is set before the slides start.
 */
package com.belrebex.qoffice.biz.workbench.main.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.sdcy.R;

public class FloatActionLayout extends FrameLayout {
    @BindView(R.id.tip_view)
    TipsView tipView;
    @BindView(R.id.meet_layout)
    LinearLayout meetLayout;
    @BindView(R.id.remind_layout)
    LinearLayout remindLayout;
    @BindView(R.id.notify_layout)
    LinearLayout notifyLayout;
    @BindView(R.id.calendar_layout)
    LinearLayout calendarLayout;
    @BindView(R.id.add_btn)
    FloatingActionButton addBtn;

    private boolean expanded = false;

    /**
     * The same 200 ms drives the slides, the rotation and the delayed hide, so the layout hides
     * only after the slide-out ends.
     */
    private int animDuration = 200;

    private ActionListener actionListener;
    private StateListener stateListener;

    private void init(AttributeSet attrs) {
        // Inflation and binding must come before the listeners below, because the bound fields are
        // null until bind runs.
        inflate(getContext(), R.layout.float_action_layout, this);
        ButterKnife.bind(this);

        setOnClickListener(v -> collapse());

        meetLayout.setOnClickListener(v -> {
            collapse();
            if (actionListener != null) {
                // Rows report positions 0 to 3 in the order meet, remind, notify, calendar.
                actionListener.onItemClick(meetLayout, 0);
            }
        });

        remindLayout.setOnClickListener(v -> {
            collapse();
            if (actionListener != null) {
                actionListener.onItemClick(v, 1);
            }
        });

        notifyLayout.setOnClickListener(v -> {
            collapse();
            if (actionListener != null) {
                actionListener.onItemClick(v, 2);
            }
        });

        calendarLayout.setOnClickListener(v -> {
            collapse();
            if (actionListener != null) {
                actionListener.onItemClick(v, 3);
            }
        });

        // The add button only collapses the menu. Expanding goes through open().
        addBtn.setOnClickListener(v -> {
            collapse();
        });
    }


    public FloatActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FloatActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void animateAddButton() {
        ObjectAnimator rotation;
        // Expanded turns the button from 0 to -45 degrees, and collapsing turns it back.
        if (expanded) {
            rotation = ObjectAnimator.ofFloat(addBtn, "rotation", 0, -45);
        } else {
            rotation = ObjectAnimator.ofFloat(addBtn, "rotation", -45, 0);
        }
        rotation.setDuration(animDuration);
        rotation.start();
    }

    private void collapse() {
        expanded = false;

        // The tip slides out only if it is showing, since expand sets it to GONE when the guide
        // preference is false.
        if (tipView.isShown()) {
            slideView(tipView);
        }
        slideView(meetLayout);
        slideView(remindLayout);
        slideView(notifyLayout);
        slideView(calendarLayout);

        animateAddButton();

        // Hiding waits for animDuration so the slide-out stays visible. Listeners hear onCollapsed
        // just before the layout becomes GONE.
        postDelayed(() -> {
            if (stateListener != null) {
                stateListener.onCollapsed();
            }
            setVisibility(GONE);
        }, animDuration);
    }

    private void slideView(View view) {
        ObjectAnimator translationX;
        // Expanding moves the view from one width to the right back to 0, and collapsing does the
        // reverse. For example, a width of 300 goes from 300 to 0. A view not yet laid out has
        // width 0 and does not move.
        if (expanded) {
            translationX = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
        } else {
            translationX = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth());
        }
        translationX.setDuration(animDuration);
        translationX.start();
    }

    private void expand() {
        // The layout is made visible before the slides start, so the slide-in can be seen.
        setVisibility(VISIBLE);
        expanded = true;

        if (stateListener != null) {
            stateListener.onExpanded();
        }

        // The flag is read on every expand and defaults to true, so the tip shows until something
        // stores false under this key.
        if (PrefsHelper.getCache().getBoolean("showCalendarGuide", true)) {
            tipView.setVisibility(View.VISIBLE);
            slideView(tipView);
        } else {
            tipView.setVisibility(View.GONE);
        }
        slideView(meetLayout);
        slideView(remindLayout);
        slideView(notifyLayout);
        slideView(calendarLayout);
        animateAddButton();
    }

    /**
     * Returns true only when the menu was open and a collapse has started, so the caller knows the
     * event was used.
     */
    public boolean collapseIfExpanded() {
        if (expanded) {
            collapse();
            return true;
        } else {
            return false;
        }
    }


    public void open(ActionListener listener, StateListener stateListener) {
        // Each call replaces both listeners before expanding.
        this.actionListener = listener;
        this.stateListener = stateListener;
        expand();
    }

    public interface ActionListener {
        void onItemClick(View v, int position);
    }

    public interface StateListener {
        void onExpanded();

        void onCollapsed();
    }
}
