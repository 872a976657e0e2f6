/*
 * Hosts the monthly step ranking: the static start method launches the activity, and onCreate
 * places a PedometerRankFragment in the id_content container. The fragment receives type 2 and
 * date -1, which in that fragment selects the monthly title and monthly department and company
 * tabs.
 */
package com.belrebex.pedometer.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.pedometer.R;

public class MonthRankActivity extends AppBaseActivity {

    private PedometerRankFragment rankFragment;


    public static void start(Context context) {
        Intent intent = new Intent(context, MonthRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_rank);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace clears anything already in id_content, so the container holds only this
        // fragment.
        rankFragment = PedometerRankFragment.newInstance(2, -1);
        fragmentTransaction.replace(R.id.id_content, rankFragment);
        fragmentTransaction.commit();
    }
}
