/*
 * Answers two questions about whatever view the registered ViewProvider returns at the moment of
 * the call: whether its content is scrolled to the very top, and how to pass a fling on to it.
 * Each public method asks the provider again, so the result follows whichever view the provider
 * returns at that time. It then picks a strategy by the view's type. A missing provider or view
 * counts as being at the top, and in that case fling2 does nothing.
 */
package com.belrebex.component.widget.viewpagerheader;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 子控件滚动工具类
 */
public class ScrollHelper {
    /**
     * Stays null until setViewProvider is called, and until then isChildAtTop reports true.
     */
    private ViewProvider viewProvider;

    //提供当前子控件的接口
    public interface ViewProvider {
        View getScrollableView();
    }

    private View getCurrentView() {
        return viewProvider == null ? null : viewProvider.getScrollableView();
    }

    //判断是否滚动到顶部
    public boolean isChildAtTop() {
        View childView = getCurrentView();
        // No view, and any view type not matched below, defaults to true, so nothing is treated as
        // blocking the top.
        if (childView == null) {
            return true;
        }
        if (childView instanceof AdapterView) {
            return isAdapterViewAtTop((AdapterView) childView);
        } else if (childView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) childView);
        } else if (childView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) childView);
        } else if (childView instanceof WebView) {
            return isWebViewAtTop((WebView) childView);
        }
        return true;
    }

    private static boolean isAdapterViewAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View firstItemView = adapterView.getChildAt(0);
            // A list with no laid-out child counts as at top. Otherwise adapter position 0 must be
            // first visible with its top edge exactly at 0, so a first item scrolled off by even
            // 1px, or top padding, gives false.
            return firstItemView == null || (firstVisiblePosition == 0
                    && firstItemView.getTop() == 0);
        } else {
            return false;
        }
    }

    private static boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only linear managers are checked (GridLayoutManager extends LinearLayoutManager). A
            // missing or other layout manager falls through to false.
            if (layoutManager instanceof LinearLayoutManager) {
                int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View firstChild = recyclerView.getChildAt(0);
                return firstChild == null || (firstItemPosition == 0 && firstChild.getTop() == 0);
            }
        }
        return false;
    }

    private static boolean isScrollViewAtTop(ScrollView scrollView) {
        // Any offset of 0 or less is read as the top; the WebView check below uses the same rule.
        return scrollView != null && scrollView.getScrollY() <= 0;
    }

    private static boolean isWebViewAtTop(WebView webView) {
        return webView != null && webView.getScrollY() <= 0;
    }

    public void setViewProvider(ViewProvider provider) {
        viewProvider = provider;
    }

    /**
     * 根据当前view的类型触发滚动
     *
     * @param velocityY 速度
     * @param dy        y轴滚动的距离
     * @param duration  滚动所耗时长
     */
    @SuppressLint("NewApi")
    public void fling2(int velocityY, int dy, int duration) {
        View currentView = getCurrentView();
        // ListView and GridView are AbsListViews. On API 21+ they get a real fling; older releases
        // smooth-scroll dy pixels over duration ms instead. Every other branch uses only
        // velocityY.
        if (currentView instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) currentView).fling(velocityY);
            } else {
                ((AbsListView) currentView).smoothScrollBy(dy, duration);
            }
        } else if (currentView instanceof ScrollView) {
            ((ScrollView) currentView).fling(velocityY);
        } else if (currentView instanceof RecyclerView) {
            ((RecyclerView) currentView).fling(0, velocityY);
        } else if (currentView instanceof WebView) {
            ((WebView) currentView).flingScroll(0, velocityY);
        }
    }

}
