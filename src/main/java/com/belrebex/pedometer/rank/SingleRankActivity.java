/*
 * Opens the ranking for one date, passed as the "rankDate" extra. A date within the last 30 days
 * gets a PedometerRankFragment placed in the content container. A "pageIndex" extra whose part
 * before the first dot is 1 is then posted as a sticky PedometerPageEvent. Older or missing dates
 * show an empty view whose button opens PedometerMainActivity.
 */
package com.belrebex.pedometer.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.DateUtils;
import com.belrebex.pedometer.PedometerMainActivity;
import com.belrebex.pedometer.R;
import com.belrebex.pedometer.R2;
import com.belrebex.pedometer.data.PedometerPageEvent;

import de.greenrobot.event.EventBus;

public class SingleRankActivity extends AppBaseActivity {
    @BindView(R2.id.sev_rank)
    StandardEmptyView emptyView;
    private PedometerRankFragment rankFragment;
    private long rankDate;
    private Unbinder unbinder9;

    @OnClick(R2.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_rank);
        unbinder9 = ButterKnife.bind(this);
        rankDate = getIntent().getLongExtra("rankDate", -1L);
        // The 30-day window is 2,592,000,000 ms. A missing date of -1 makes the difference today +
        // 1, which is beyond the window, so the empty view is shown.
        long today = DateUtils.currentTimeMillis();
        // only ranks from the last 30 days can be shown
        if (today - rankDate < 30 * 24 * 60 * 60 * 1000L) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            rankFragment = PedometerRankFragment.newInstance(1, rankDate);
            transaction.replace(R.id.id_content, rankFragment);
            transaction.commit();
            String pageIndex = getIntent().getStringExtra("pageIndex");
            String uid = getIntent().getStringExtra("fromUid");
            // For example, "1.0" splits on the literal dot into "1", which parses to 1, so the
            // event is posted.
            if (!TextUtils.isEmpty(pageIndex) && Integer.parseInt(pageIndex.split("\\.")[0]) == 1) {
                // Because the event is sticky, a subscriber that registers after this call still
                // receives it.
                EventBus.getDefault().postSticky(new PedometerPageEvent(pageIndex, uid));
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setMainButtonClickListener(view12 -> PedometerMainActivity.start(SingleRankActivity.this, "1.0", ""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder9.unbind();
    }
}
