/*
 * Shows one vote image full screen in a PictureViewFragment and, when opened with the action bar,
 * lets the user delete or replace it. Delete returns a result with type 1. Replace opens
 * MultiPictureSelectorActivity under request code 123 and returns type 2 with the first chosen
 * url. start always hides the bar, while startForResult passes the caller's flag.
 */
package com.belrebex.qoffice.biz.vote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.qoffice.biz.im.fragment.PictureViewFragment;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.sdcy.R;

public class VoteShowImageActivity extends FragmentActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class; null before that
     * call.
     */
    @BindView(R.id.action_bar)
    LinearLayout actionBar;
    @BindView(R.id.del_layout)
    LinearLayout delLayout;
    @BindView(R.id.re_upload_layout)
    LinearLayout reUploadLayout;
    
    private boolean haveBar;

    private String url;
    private String path;

    public static void startForResult(Activity activity, String url, String path, boolean haveBar) {
        Intent intent = new Intent(activity, VoteShowImageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra("have_bar", haveBar);
        // The caller gets the type 1 or type 2 result under request code 1001.
        activity.startActivityForResult(intent, 1001);
    }

    public static void start(Context context, String url, String path) {
        Intent intent = new Intent(context, VoteShowImageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra("have_bar", false);
        context.startActivity(intent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Handles only picker results under request code 123, the code onClick passes to the
        // selector.
        if (resultCode == RESULT_OK && requestCode == 123) {
            String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
            // Only the first chosen url is returned; an empty array leaves this screen open.
            if (bitmapUrls.length != 0) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.putExtra("url", bitmapUrls[0]);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Both ids route here; the binding class wraps this in a debouncing listener.
     */
    @OnClick({R.id.del_layout, R.id.re_upload_layout})
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.del_layout:
                // Delete returns type 1 with no url and closes the screen.
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.re_upload_layout:
                MultiPictureSelectorActivity.launchWithMode(this, 123);
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_show_image);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        path = getIntent().getStringExtra("path");
        // The default of true applies only when the extra is absent; both start helpers always set
        // it.
        haveBar = getIntent().getBooleanExtra("have_bar", true);
        if (haveBar) {
            actionBar.setVisibility(View.VISIBLE);
        } else {
            actionBar.setVisibility(View.GONE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        PictureViewFragment fragment = PictureViewFragment.newVoteInstance(url, path, false, true);
        // replace puts the single picture fragment into id_content.
        fragmentTransaction.replace(R.id.id_content, fragment);
        fragmentTransaction.commit();
    }
    
}
