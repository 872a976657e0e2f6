/*
 * Fragment that layers a transparent web view with a delayed close button over the base
 * WebViewFragment2 view. It lets the parent build its view first. It then inflates an extra layout
 * into the inherited containerLayout and points the inherited webView3 at that layout's web view
 * before handling the URL from the arguments. It finishes the host activity if the parent produced
 * no view.
 */
package com.belrebex.core.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.common.jsbridge.BelrebexWebview;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.sdcy.R;

@SuppressLint("NewApi")
public class WebViewFragment4 extends WebViewFragment2 {


    /**
     * Passes url to the fragment through its arguments under the key "url".
     */
    public static WebViewFragment4 newInstance(String url) {
        WebViewFragment4 webViewFragment = new WebViewFragment4();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View superView = super.onCreateView(inflater, container, savedInstanceState);


        // Any failure while adding the overlay is swallowed, leaving the parent's view as the
        // result.
        try {
            View view = inflater.inflate(R.layout.transparent_webview_fragment, null);
            containerLayout.addView(view);

            View close = view.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });

            // Reassigns the inherited webView3 to the overlay's web view before the arguments' URL
            // is handled.
            webView3 = (BelrebexWebview) view.findViewById(R.id.common_webview);
            initUrlFromArguments();

            // Color 0 is fully transparent, so content behind the web view shows through.
            webView3.setBackgroundColor(0);
            // The close button stays hidden until a runnable posted with a 500 ms delay makes it
            // visible.
            close.setVisibility(View.GONE);

            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close.setVisibility(View.VISIBLE);
                }
            }, 500);


        } catch (Exception e) {
            //ignore
        }


        if (superView == null) {
            getActivity().finish();
            return null;
        } else {
            return superView;
        }
    }


}
