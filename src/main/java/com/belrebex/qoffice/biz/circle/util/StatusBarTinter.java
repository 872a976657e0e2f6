/*
 * Adjusts an activity's status bar through a small fluent object. with wraps the activity and a
 * StatusBarConfig, the setters change config flags and return the same object, and apply reads the
 * flags in a fixed order. apply can make the bar transparent, set light or stable system UI flags,
 * colour the bar or give it a drawable, make the root child fit system windows, and pad the
 * content view. Bars are mostly drawn by an inserted view the height of the status bar, except
 * that colours outside drawer mode use the window's own status bar colour from Lollipop on.
 */
package com.belrebex.qoffice.biz.circle.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class StatusBarTinter {

    /**
     * A null config is replaced with a fresh StatusBarConfig, so config is never null afterwards.
     */
    private StatusBarTinter(Activity activity, StatusBarConfig config) {
        this.activity = activity;
        if (config != null) {
            this.config = config;
        } else {
            this.config = new StatusBarConfig();
        }
    }

    private Activity activity;
    private StatusBarConfig config;

    /**
     * Does nothing before KitKat. In drawer mode, the view named by contentViewId is moved into a
     * vertical LinearLayout below a coloured status-bar-sized view, and that wrapper becomes the
     * DrawerLayout's first child. Otherwise the content is padded down by the status bar height,
     * and the bar is coloured by the window on Lollipop and later or by an added decor view on
     * KitKat.
     */
    private void applyStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (config.fitDrawer) {
                ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
                View drawer = contentView.getChildAt(0);

                if (drawer instanceof DrawerLayout) {
                    DrawerLayout drawerLayout = (DrawerLayout) drawer;

                    if (drawerLayout.getChildCount() > 0) {
                        View child = ((ViewGroup) drawer).getChildAt(0);
                        // The tag marks a wrapper added by an earlier call, so applying again does
                        // not nest the content a second time.
                        if (child instanceof LinearLayout && "addStatusViewWithColor-LinearLayout".equals(child.getTag())) {
                            return;
                        }
                    }

                    LinearLayout content = new LinearLayout(activity);
                    content.setTag("addStatusViewWithColor-LinearLayout");
                    content.setOrientation(LinearLayout.VERTICAL);

                    View statusView = new View(activity);
                    ViewGroup.LayoutParams statusViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                    statusView.setBackgroundColor(color);
                    content.addView(statusView, statusViewParams);

                    View realContent = activity.findViewById(config.contentViewId);
                    // The content must be detached before it is added to the wrapper, because a
                    // view can have only one parent.
                    drawerLayout.removeView(realContent);
                    content.addView(realContent, realContent.getLayoutParams());
                    // Index 0 keeps the wrapper as the drawer's main content, ahead of the drawer
                    // panels.
                    drawerLayout.addView(content, 0);
                }
            } else {
                ViewGroup androidContent = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
                androidContent.setPadding(0, getStatusBarHeight(this.activity), 0, 0);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(color);
                } else {
                    ViewGroup container = (ViewGroup) this.activity.getWindow().getDecorView();
                    // The tagged decor view is added only once per window.
                    if (container.findViewWithTag("addStatusViewWithColor-View") != null) {
                        return;
                    }
                    View statusView = new View(activity);
                    statusView.setTag("addStatusViewWithColor-View");
                    ViewGroup.LayoutParams statusViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                    statusView.setBackgroundColor(color);
                    container.addView(statusView, statusViewParams);
                }
            }
        }
    }

    /**
     * Uses the same placement as the colour path but with a drawable as the status view's
     * background. In drawer mode, the content root's first child must be a DrawerLayout for the
     * cast to succeed.
     */
    private void applyStatusBarDrawable(Activity activity, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusView = new View(activity);
            ViewGroup.LayoutParams statusViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                statusView.setBackground(drawable);
            } else {
                statusView.setBackgroundDrawable(drawable);
            }

            if (config.fitDrawer) {
                ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
                View drawer = contentView.getChildAt(0);
                LinearLayout content = new LinearLayout(activity);
                content.setOrientation(LinearLayout.VERTICAL);
                content.addView(statusView, statusViewParams);
                DrawerLayout drawerLayout = (DrawerLayout) drawer;
                View realContent = activity.findViewById(config.contentViewId);
                drawerLayout.removeView(realContent);
                content.addView(realContent, realContent.getLayoutParams());
                drawerLayout.addView(content, 0);
            } else {
                ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
                // The status view is added to the decor view, and the content is padded by the
                // same height so that it starts below that view.
                decorView.addView(statusView, statusViewParams);

                ViewGroup androidContent = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
                androidContent.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            }
        }
    }

    /**
     * Lets the root child handle window insets. A DrawerLayout also stops clipping to its padding,
     * so it can draw beneath the status bar.
     */
    private void fitSystemWindows(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View drawer = contentView.getChildAt(0);

        if (drawer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            drawer.setFitsSystemWindows(true);
            if (drawer instanceof DrawerLayout) {
                ((DrawerLayout) drawer).setClipToPadding(false);
            }
        }
    }

    private void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Layout fullscreen together with layout stable lets content draw behind the
                // status bar while inset sizes stay stable. Drawing system bar backgrounds is
                // required for setStatusBarColor to take effect, and the translucent flag is
                // cleared first.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // On KitKat only the translucent-status window flag is available.
                Window window = activity.getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(winParams);
            }
        }
    }

    /**
     * Holds the options that apply reads. It is an inner class with a private constructor, so its
     * instances are created inside StatusBarTinter.
     */
    public class StatusBarConfig {

        private boolean translucentStatus;

        /**
         * A value of -1 means no colour. Because -1 is also opaque white as an ARGB int, that
         * colour counts as unset.
         */
        private int statusBarColor = -1;

        private Drawable background;

        private boolean lightStatusBar;

        private boolean paddingTopEnabled;

        private boolean fitDrawer;

        /**
         * Id of the view that is moved into the drawer wrapper; it is used only when fitDrawer is
         * set.
         */
        private int contentViewId;

        private StatusBarConfig() {
        }
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels using the display
     * metrics. The result is 0 below Ice Cream Sandwich.
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    /**
     * Looks up the framework status_bar_height dimension by name. getIdentifier returns 0 when the
     * dimension is missing, and the height then stays 0.
     */
    public static int getStatusBarHeight(Activity com) {
        int statusHeight = 0;

        int resourceId = com.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = com.getResources().getDimensionPixelSize(resourceId);
        }

        return statusHeight;
    }

    public static StatusBarTinter with(Activity activity) {
        return with(activity, null);
    }

    public static StatusBarTinter with(Activity activity, StatusBarConfig config) {
        return new StatusBarTinter(activity, config);
    }

    /**
     * Steps run in this order, so the final content padding overwrites any top padding set by the
     * colour or drawable step. For example, a 24 px status bar and a 56 px action bar give 80 px.
     */
    public void apply() {
        if (config.translucentStatus) {
            makeStatusBarTransparent(activity);
        }

        if (config.lightStatusBar) {
            View decorView = activity.getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int vis = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(vis);
                }
            }
        } else {
            // When the light option is off, only LAYOUT_STABLE is OR-ed in, and the other existing
            // system UI flags are kept.
            View decorView = activity.getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        if (config.statusBarColor != -1) {
            applyStatusBarColor(activity, config.statusBarColor);
        }

        if (config.background != null) {
            applyStatusBarDrawable(activity, config.background);
        }

        if (config.fitDrawer) {
            fitSystemWindows(activity);
        }

        if (config.paddingTopEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup androidContent = (ViewGroup) activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
            androidContent.setPadding(0, getStatusBarHeight(activity) + getActionBarHeight(activity), 0, 0);
        }
    }

    /**
     * The setters return this so calls can chain, as in
     * with(activity).setLightStatusBar(true).apply().
     */
    public StatusBarTinter setLightStatusBar(boolean lightStatusBar) {
        config.lightStatusBar = lightStatusBar;
        return this;
    }

    public StatusBarTinter setTransparentStatusBar(boolean transparent) {
        config.translucentStatus = transparent;
        return this;
    }


}
