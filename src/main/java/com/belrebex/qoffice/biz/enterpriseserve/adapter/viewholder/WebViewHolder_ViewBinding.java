/*
 * Looks up WebViewHolder's title text and MeasureWebView by id when built, and sets both to null
 * in unbind. A missing view makes construction throw, and a second unbind throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.enterpriseserve.widget.MeasureWebView;
import com.belrebex.sdcy.R;

public class WebViewHolder_ViewBinding implements Unbinder {
    private WebViewHolder target;

    public WebViewHolder_ViewBinding(WebViewHolder webViewHolder, View view) {
        this.target = webViewHolder;
        // title_tv is the same id that CardViewHolder.bindCard looks up, so both write to the same
        // title view.
        webViewHolder.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        webViewHolder.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", MeasureWebView.class);
    }

    @Override
    public void unbind() {
        WebViewHolder webViewHolder = this.target;
        if (webViewHolder != null) {
            this.target = null;
            webViewHolder.titleTv = null;
            webViewHolder.webView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
