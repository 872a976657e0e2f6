/*
 * Builds a tabbed message box of conversation categories. onCreate scans the stored conversations
 * and keeps those whose cid passes AppUtils.isCustomServiceId in pinnedCategories. It joins their
 * cids into comma-separated strings: all of them for the first tab, and only those not passing
 * isSpecialServiceId for the last tab. Six categories with fixed ids sit between those two tabs.
 * onDestroy writes each pinned conversation back through updateConversation.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.adapter.MessageBoxPagerAdapter;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxActivity extends SwipeBackActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    MessageBoxPagerAdapter pagerAdapter;
    /**
     * Handed to MessageBoxPagerAdapter while still empty and filled before setAdapter runs; each
     * entry becomes one page, in insertion order.
     */
    private List<ChatConversation> categories       = new ArrayList<>();
    private List<ChatConversation> pinnedCategories = new ArrayList<>();

    public static final void start(Context context) {
        Intent intent = new Intent(context, MessageBoxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        mTabLayout.setupWithViewPager(mViewPager);

        pagerAdapter = new MessageBoxPagerAdapter(getSupportFragmentManager(), categories);

        List<ChatConversation> tempList = AppDataManager.getInstance().getImDataSource().getConversations();
        String customIds = "";
        String mixCustoms = "";
        // Example: custom cids A and B, where only B is special, give customIds "A,B," and
        // mixCustoms "A," before trimming.
        if (tempList.size() > 0) {
            for (ChatConversation category : tempList) {
                String cid = category.getCid();
                if (AppUtils.isCustomServiceId(cid)) {
                    pinnedCategories.add(category);
                    customIds = customIds + cid + ',';
                    if (!AppUtils.isSpecialServiceId(cid)) {
                        mixCustoms = mixCustoms + category.getCid() + ',';
                    }
                }
            }
        }

        // Removes the trailing comma, turning "A,B," into "A,B"; an empty string is left
        // unchanged.
        if (customIds.length() > 0) {
            customIds = customIds.substring(0, customIds.length() - 1);
        }

        if (mixCustoms.length() > 0) {
            mixCustoms = mixCustoms.substring(0, mixCustoms.length() - 1);
        }

        categories.add(new ChatConversation(customIds, getString(R.string.all)));
        categories.add(new ChatConversation("10102", "审批"));
        categories.add(new ChatConversation("10100", "签到"));
        categories.add(new ChatConversation("10109", "报销"));
        categories.add(new ChatConversation("10107", "日程"));
        categories.add(new ChatConversation("10115", "工作报告"));
        categories.add(new ChatConversation("10103", "任务"));
        categories.add(new ChatConversation(mixCustoms, "其他"));
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes each pinned conversation's own cid, name and type.
        for (ChatConversation category : pinnedCategories) {
            AppDataManager.getInstance().getImDataSource().updateConversation(category.getCid(), category.getName(), category.getConversationType());
        }
    }

    /**
     * Supplies the layout to the base activity; onCreate here never calls setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_messagebox;
    }
}
