/*
 * Hosts a meeting list screen. launch packs a start time, an end time and a type into intent
 * extras. onCreate reads them back and puts a MeetingListFragment built from those three values
 * into the content container. The activity only passes the values on and does nothing else with
 * them.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.workbench.main.MeetingListFragment;
import com.belrebex.sdcy.R;

public class MeetingListActivity extends SwipeBackActivity {

    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;

    private int type;
    private long startTime;
    private long endTime;

    /**
     * The extra keys written here must match the keys onCreate reads, or the values fall back to
     * their defaults.
     */
    public static void launch(Context context, long startTime, long endTime, int type) {
        Intent intent = new Intent(context, MeetingListActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_list);
        ButterKnife.bind(this);
        initBack();
        // Each missing extra reads as 0, so an intent not built by launch gives the fragment zero
        // times and type 0.
        type = getIntent().getIntExtra("type", 0);
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);

        // Put the meeting list fragment into the content container
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // onCreate runs again when the activity is recreated, so replace swaps out any restored
        // fragment in the container instead of stacking a second one on top of it.
        transaction.replace(R.id.content_layout, MeetingListFragment.newInstanceWithTime(startTime,endTime,type));
        transaction.commit();

    }

}
