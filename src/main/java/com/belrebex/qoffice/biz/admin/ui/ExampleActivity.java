/*
 * Shows a screen with a caller-supplied title and image resource, both passed as extras by start,
 * on a swipe-back base activity.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.sdcy.R;

public class ExampleActivity extends SwipeBackActivity {


    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.example_img)
    ImageView exampleImg;

    /**
     * res is a resource ID for the image; -1 is reserved to mean no image.
     */
    public static void start(Context context, String title, int res) {
        Intent intent = new Intent(context, ExampleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("res", res);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        ButterKnife.bind(this);
        int res = getIntent().getIntExtra("res", -1);
        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        // Without a res extra the image view keeps whatever the layout gave it.
        if (res != -1) {
            exampleImg.setImageResource(res);
        }
        initBackButton();
    }
}
