/*
 * Base for anchored popups wrapping an Android PopupWindow. Callers first pass a content view,
 * which is wrapped in a PopupContainer and given a dismiss listener. showAtLocation then
 * configures the window, measures the content, asks the subclass for coordinates and shows it. The
 * popup closes on an outside touch, when the anchor detaches from its window, or when the
 * container sees a configuration change. Subclasses hook in through onPreShow, onDismissed and
 * onConfigChanged.
 */
package com.belrebex.base.core.widget.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopup {

    protected Context context;
    protected PopupWindow popupWindow;
    protected Drawable background = null;
    protected WindowManager windowManager;
    protected Point screenSize = new Point();
    protected int popupHeight = 0;
    protected int popupWidth = 0;
    protected View contentView;
    private PopupWindow.OnDismissListener dismissListener;
    private PopupContainer container;
    private boolean needMeasure = true;

    public BasePopup(Context context) {
        this.context = context;
        // Created here and not reassigned in this class, so the other methods can use it without a
        // null check.
        popupWindow = new PopupWindow(context);
        //点击popupwindow之外的区域，popup消失，但不拦截touch事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both branches return false so the window still handles the event normally; an
                // outside touch only adds the dismiss.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return false;
                }
                return false;
            }
        });
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 返回位置
     */
    protected abstract Point calculatePosition(View anchor);

    /**
     * 测量视图
     */
    private void measureContent() {
        contentView.measure(-2, -2);
        // These sizes feed subclasses' position calculations, such as ArrowPopup placing itself
        // popupHeight above the anchor.
        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();
    }

    /**
     * Called when the view is about to be shown.
     */
    protected void onPreShow() {

    }

    /**
     * Called when the view was hided.
     */
    protected void onDismissed() {
    }

    protected void onConfigChanged(Configuration newConfig) {
    }

    /**
     * 初始化窗口
     */
    private void preparePopup() {
        // Checked on every show, so setContentView must have been called at least once before any
        // show.
        if (container == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        // 回调
        onPreShow();

        // Without a caller-supplied background a fully transparent ColorDrawable is used.
        if (this.background == null) {
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        } else {
            this.popupWindow.setBackgroundDrawable(this.background);
        }

        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        // Outside-touchable lets ACTION_OUTSIDE reach the interceptor set up in the constructor.
        this.popupWindow.setOutsideTouchable(true);
        // Sets the same container again that setContentView installed.
        this.popupWindow.setContentView(container);
    }

    /**
     * Dismiss the popup window.
     */
    public void dismiss() {
        this.popupWindow.dismiss();
    }

    /**
     * Indicates whether the popup window is showing.
     */
    public boolean isShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    /**
     * 设置内容视图
     */
    public void setContentView(View contentView) {
        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        // Each call builds a new container, so only the most recent content view is shown.
        this.container = new PopupContainer(context);
        this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentView = contentView;
        this.container.addView(contentView);
        this.popupWindow.setContentView(container);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onDismissed();

                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Show the popup window. <p>
     * 在指定锚点下唤出属性浮窗
     */
    public final void showAtAnchor(View anchor) {
        // The anchor also serves as the parent whose window the popup attaches to.
        showAtLocation(anchor, anchor);
    }

    /**
     * Show the popup window. <p>
     * 在父布局锚点下唤出属性浮窗
     *
     * @param parent the parent container
     * @param anchor the show location near the anchor
     */
    public final void showAtLocation(View parent, View anchor) {
        preparePopup();

        // Refreshed on every show so subclasses see the current display size.
        windowManager.getDefaultDisplay().getSize(screenSize);
        // 只测量一次
        if (popupWidth == 0 || popupHeight == 0 || !needMeasure) {
            measureContent();
        }

        // Must follow measuring, since subclasses read popupWidth and popupHeight.
        Point location = calculatePosition(anchor);

        // With NO_GRAVITY the point is used directly as the window's top-left offset.
        this.popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location.x, location.y);

        //监听视图的消失,关闭悬浮窗
        anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Non-static, so it can reach the outer popupWindow and onConfigChanged.
     */
    public class PopupContainer extends FrameLayout {

        public PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            // The popup is closed before the subclass hook runs, so the hook sees it already
            // dismissed.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            onConfigChanged(newConfig);
        }
    }
}
