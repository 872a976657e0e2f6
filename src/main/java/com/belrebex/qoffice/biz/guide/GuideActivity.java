/*
 * Shows a three-page intro pager with page dots. After every page change updateButtons picks the
 * controls: dots on every page but the last, and on the last page either the enter button when a
 * user id is stored or the login and password buttons when it is empty. The fromSetting extra, set
 * through start, makes the enter and login buttons just close the screen instead of opening the
 * main or login screen. onCreate must bind views before building the pager and build the pager
 * before updateButtons, since each step uses fields the previous one sets.
 */
package com.belrebex.qoffice.biz.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppBaseActivity implements View.OnClickListener {

    private CommonHintView hintView;
    private ViewPager viewPager;
    private View loginButton;
    private View pswButton;
    private View buttonLayout;
    private CustomizedButton enterButton;

    private List<View> pages;
    private boolean fromSetting;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void start(Context context, boolean fromSetting) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("fromSetting", fromSetting);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.activity_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        bindViews();
        setupViewPager();
        updateButtons();
        // Read after updateButtons, which is safe because the flag is only used in onClick.
        fromSetting = getIntent().getBooleanExtra("fromSetting", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening from settings only closes the guide; otherwise the main screen opens first
            // and the guide then finishes so back does not return to it.
            case R.id.ag_enter:
                if (fromSetting) {
                    finish();
                } else {
                    MainActivity.start(this);
                    finish();
                }
                break;
            case R.id.btnLogin:
                if (fromSetting) {
                    finish();
                } else {
                    LoginActivity.launch(this);
                    finish();
                }
                break;
            // Does not check fromSetting, so it always opens the default login screen and closes
            // the guide.
            case R.id.btnPsw:
                LoginActivity.launchDefault(this);
                finish();
                break;
        }
    }

    private void bindViews() {
        hintView = (CommonHintView) findViewById(R.id.chv_hint);
        enterButton = (CustomizedButton) findViewById(R.id.ag_enter);
        enterButton.setText(getString(R.string.guide_enter_app)
            + getString(R.string.app_name));
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        loginButton = findViewById(R.id.btnLogin);
        buttonLayout = findViewById(R.id.btn_layout);
        pswButton = findViewById(R.id.btnPsw);
        loginButton.setOnClickListener(this);
        pswButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    private void setupViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
                // Runs on every selected page so the last-page controls appear and disappear as
                // the user swipes.
                updateButtons();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // do nothing here
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing here
            }

        });

        pages = new ArrayList<View>();
        pages.add(createPageItem(R.drawable.image01, "「考勤打卡」", "上下班启动APP自动打卡",
            "多维度考勤数据一键导出"));
        pages.add(createPageItem(R.drawable.image02, "「工作短号」", "来这里，找同事，打短号",
            "让话费接近免费！"));
        pages.add(createPageItem(R.drawable.image03, getString(R.string.guide_text_3_title),
            getString(R.string.guide_text_3), getString(R.string.guide_text_desc)));
        // The dot count comes from the page list, so adding a page keeps the dots in step.
        hintView.initView(pages.size(), 1);
        hintView.setCurrent(0);

        // Pages are built once and reused, so instantiateItem adds the stored view and returns it
        // as its own key, isViewFromObject compares by identity, and destroyItem only detaches the
        // view.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pages.get(position));
            }

            @Override
            public boolean isViewFromObject(View v, Object obj) {
                return v == obj;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }
        });

    }

    private ViewGroup createPageItem(int imageRes, String title, String line1, String line2) {
        // Inflated without a parent; the pager adapter attaches it later.
        ViewGroup item = (ViewGroup) getLayoutInflater().inflate(R.layout.page_item, null);
        ((ImageView) item.findViewById(R.id.iv_image)).setImageResource(imageRes);
        ((TextView) item.findViewById(R.id.title)).setText(title);
        ((TextView) item.findViewById(R.id.desc1)).setText(line1);
        ((TextView) item.findViewById(R.id.desc2)).setText(line2);
        return item;
    }


    private void updateButtons() {

        // With three pages, positions 0 and 1 show the dots and hide both button areas; position 2
        // hides the dots.
        int pos = viewPager.getCurrentItem();
        if (pos != (pages.size() - 1)) {
            enterButton.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
            // An empty or null user id means no signed-in account, so the login choices are
            // offered instead of entering directly.
            if (TextUtils.isEmpty(AccountManager.getInstance().getUserId())) {
                // INVISIBLE rather than GONE, so the enter button still keeps its space in the
                // layout.
                enterButton.setVisibility(View.INVISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                enterButton.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }
        }
    }
}
