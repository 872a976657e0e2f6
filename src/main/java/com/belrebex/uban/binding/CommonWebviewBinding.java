/*
 * Wraps a web page screen whose root is a LinearLayout. inflate builds the layout, and bind looks
 * up ten views by ID, failing at once if any is absent. Callers get the web view, the title bar,
 * the right-hand icon and dot, the GIF and loading indicators and the no-network panel as final
 * fields; getRoot returns the outer layout.
 */
package com.belrebex.uban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.common.jsbridge.BelrebexWebview;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.sdcy.R;

/**
 * A view binding class for the resource layout/common_webview_fragment.xml.
 *
 * Rather than instantiating instances of this class directly,
 * use the static <code>inflate()</code> methods, such as {@link #inflate(LayoutInflater)}.
 *
 * <p>
 * This class also contains the IDs for views in the layout that have
 * an ID attribute.  These are bound to the following fields:
 * <ul>
 *   <li>{@link #webview}</li>
 *   <li>{@link #webviewRight}</li>
 *   <li>{@link #webviewRightDot}</li>
 *   <li>{@link #webviewRightIcon}</li>
 *   <li>{@link #titleLayout}</li>
 *   <li>{@link #water}</li>
 *   <li>{@link #webviewGif}</li>
 *   <li>{@link #webviewGifLayout}</li>
 *   <li>{@link #webviewLoading}</li>
 *   <li>{@link #webviewNoNet}</li>
 * </ul>
 */
public final class CommonWebviewBinding {

    /**
     * The same view bind received, cast to LinearLayout. If the root is any other type, bind
     * throws ClassCastException after all lookups succeed.
     */
    private final LinearLayout rootView;

    public final BelrebexWebview webview;

    public final RelativeLayout webviewRight;

    public final ImageView webviewRightDot;

    public final FontIcon webviewRightIcon;

    public final TitleTopBar titleLayout;

    public final ChatBgView water;

    public final SimpleDraweeView webviewGif;

    public final RelativeLayout webviewGifLayout;

    public final ProgressBar webviewLoading;

    public final LinearLayout webviewNoNet;

    private CommonWebviewBinding(LinearLayout rootView, BelrebexWebview webview,
            RelativeLayout webviewRight, ImageView webviewRightDot,
            FontIcon webviewRightIcon, TitleTopBar titleLayout,
            ChatBgView water, SimpleDraweeView webviewGif,
            RelativeLayout webviewGifLayout, ProgressBar webviewLoading,
            LinearLayout webviewNoNet) {
        this.rootView = rootView;
        this.webview = webview;
        this.webviewRight = webviewRight;
        this.webviewRightDot = webviewRightDot;
        this.webviewRightIcon = webviewRightIcon;
        this.titleLayout = titleLayout;
        this.water = water;
        this.webviewGif = webviewGif;
        this.webviewGifLayout = webviewGifLayout;
        this.webviewLoading = webviewLoading;
        this.webviewNoNet = webviewNoNet;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
     * parameters from and are dropped. The caller attaches the root itself.
     */
    public static CommonWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Even when the root is not attached, the parent supplies the layout parameters used during
     * inflation.
     */
    public static CommonWebviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root, which
        // bind needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.common_webview_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonWebviewBinding bind(View rootView) {
        int id;
        // Each lookup leaves this labeled block on the first null and skips the constructor call.
        // id still holds the ID that failed, so the message below names it.
        missingId: {
            id = R.id.common_webview;
            // findViewById matches rootView itself or any descendant, returning the first view
            // with that ID that the search reaches.
            BelrebexWebview webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            id = R.id.common_webview_right;
            RelativeLayout webviewRight = rootView.findViewById(id);
            if (webviewRight == null) {
                break missingId;
            }

            id = R.id.common_webview_right_dot;
            ImageView webviewRightDot = rootView.findViewById(id);
            if (webviewRightDot == null) {
                break missingId;
            }

            id = R.id.common_webview_right_icon;
            FontIcon webviewRightIcon = rootView.findViewById(id);
            if (webviewRightIcon == null) {
                break missingId;
            }

            id = R.id.common_webview_title_layout;
            TitleTopBar titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.water;
            ChatBgView water = rootView.findViewById(id);
            if (water == null) {
                break missingId;
            }

            id = R.id.webview_gif;
            SimpleDraweeView webviewGif = rootView.findViewById(id);
            if (webviewGif == null) {
                break missingId;
            }

            id = R.id.webview_gif_layout;
            RelativeLayout webviewGifLayout = rootView.findViewById(id);
            if (webviewGifLayout == null) {
                break missingId;
            }

            id = R.id.webview_loading;
            ProgressBar webviewLoading = rootView.findViewById(id);
            if (webviewLoading == null) {
                break missingId;
            }

            id = R.id.webview_no_net;
            LinearLayout webviewNoNet = rootView.findViewById(id);
            if (webviewNoNet == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new CommonWebviewBinding((LinearLayout) rootView, webview, webviewRight,
                    webviewRightDot, webviewRightIcon, titleLayout, water, webviewGif,
                    webviewGifLayout, webviewLoading, webviewNoNet);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
