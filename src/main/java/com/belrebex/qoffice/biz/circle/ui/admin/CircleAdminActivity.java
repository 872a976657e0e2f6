/*
 * Admin menu for the circle, with three rows that each open a management screen: filter words,
 * banned users and restrictions. Each row also reports its own usage event, and back closes the
 * screen. It extends AppCompatActivity directly, so it has no presenter.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.sdcy.R;

public class CircleAdminActivity extends AppCompatActivity{
    /**
     * No extras are attached, so the screen can be opened from any Context.
     */
    public static void launchCircleAdmin(Context context){
        Intent intent = new Intent(context, CircleAdminActivity.class);
        context.startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_admin);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.add_word_layout)
    public void clickAddWord(){
        // The next screen is started first and the click is reported afterwards; both run on every
        // tap.
        FilterWordsAdminActivity.launchFilterWords(this);
        DotClickReporter.report(UsageEvents.manageSensiviteClick);
    }

    @OnClick(R.id.forbidden_user_layout)
    public void clickForbidden(){
        // The banned-user list screen is also opened by AddForbidUserActivity's onGagUserRemoved
        // callback.
        ForbidMainActivity.start(this);
        DotClickReporter.report(UsageEvents.manageBanClick);
    }

    @OnClick(R.id.circle_restrict_layout)
    public void clickRestrict(){
        CircleRestrictActivity.launchCircleRestrict(this);
        DotClickReporter.report(UsageEvents.manageInvalidClick);
    }

    @OnClick(R.id.back)
    public void clickBack(){
        finish();
    }
}
