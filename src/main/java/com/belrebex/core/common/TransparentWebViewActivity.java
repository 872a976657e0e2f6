package com.belrebex.core.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.sdcy.R;

public class TransparentWebViewActivity extends AppBaseActivity {

    /**
     * Assigned in onCreate only after a URL has been found. The back and result handlers forward
     * to it.
     */
    private BaseWebFragment fragment;
    private static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, TransparentWebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }


    public static void start(Context context, String url) {
        context.startActivity(createIntent(context, url));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(fragment,requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!fragment.handleBackPressed()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSPARENT);
        Intent intent = getIntent();
        String url = "";
        if (intent != null) {

            Uri uri = intent.getData();
            if (uri != null) {
                url = uri.toString();
            }
            if (TextUtils.isEmpty(url)) {
                url = intent.getStringExtra("url");
            }

        }

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = "http://" + url;
        }

        setContentView(R.layout.common_webview_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment = WebViewFragment4.newInstance(url);
        fragmentTransaction.add(R.id.common_webview_fragment, fragment);
        fragmentTransaction.commit();
    }
}
