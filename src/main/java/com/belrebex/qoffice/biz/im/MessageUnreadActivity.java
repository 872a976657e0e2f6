/*
 * Shows two tabs, unread and read, each listing member names for one message of one group, both
 * taken from the launch extras. onCreate builds both adapters over two name lists and wires them
 * into a two-page pager. A background task then fetches the group's members and asks the group
 * chat client for the message's unread list. The answer comes back through GroupUnreadCallback and
 * GroupUnreadListener to a DataCallback that moves to the UI thread. showMembers refills both
 * lists from each member's isRead flag, so together the two tabs cover every member of the page.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.qoffice.biz.im.data.impl.ConversationDataImpl;
import com.belrebex.qoffice.biz.im.data.impl.GroupUnreadCallback;
import com.belrebex.qoffice.biz.im.data.impl.GroupUnreadListener;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.transfer.MemberPage;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

import app.core.service.locator.ServiceLocator;

/**
 * Who has and has not read one group message: two tabs listing the group's members by name.
 */
public class MessageUnreadActivity extends SwipeBackActivity {
    /**
     * Both must be non-null by the time onCreate calls setAdapter and setupWithViewPager after
     * super.onCreate().
     */
    TabLayout tabLayout;
    ViewPager mViewPager;

    /**
     * The adapters wrap these very lists, so showMembers edits them in place and then notifies.
     * Assigning new lists would leave the adapters showing the old ones.
     */
    private final List<String> unreadNames = new ArrayList<>();
    private final List<String> readNames = new ArrayList<>();
    private ArrayAdapter<String> unreadAdapter;
    private ArrayAdapter<String> readAdapter;

    /**
     * onCreate reads these extras back, using 0 when one is missing.
     */
    public static void launch(Context context, long groupId, long messageId) {
        Intent intent = new Intent(context, MessageUnreadActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("messageId", messageId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_unread;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        unreadAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, unreadNames);
        readAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, readNames);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The pager has exactly two pages: position 0 is unread and 1 is read, in both
                // instantiateItem and getPageTitle.
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ListView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ListView listView = new ListView(container.getContext());
                // Each page's ListView is new, but it shares the adapter kept in the field. Data
                // loaded before or after the page exists therefore shows once notifyDataSetChanged
                // runs.
                listView.setAdapter(position == 0 ? unreadAdapter : readAdapter);
                container.addView(listView);
                return listView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem added. The adapter stays in its field for
                // when the page is created again.
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.unread : R.string.read);
            }
        });
        // The tab titles come from getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
        // Loading starts only after the pager and adapters are in place, because the callback
        // updates them.
        loadReadStatus(getIntent().getLongExtra("groupId", 0), getIntent().getLongExtra("messageId", 0));
    }

    private void loadReadStatus(long groupId, long messageId) {
        // The cast requires the IM data source to be a ConversationDataImpl, which
        // GroupUnreadListener is given. Any other type throws ClassCastException here.
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        GroupUnreadListener listener = new GroupUnreadListener(groupId, messageId, conversationData, new DataCallback<MemberPage>() {
            @Override
            public void onDataReceived(MemberPage page) {
                // Both callbacks move to the UI thread before touching the name lists or views.
                ThreadUtils.runOnUiThread(() -> showMembers(page.members));
            }

            @Override
            public void onException(int errorCode, String message) {
                ThreadUtils.runOnUiThread(() -> showToastMessage(getString(R.string.server_error)));
            }
        });
        // The member lookup and the client call run off the main thread. The members go to
        // GroupUnreadCallback together with the listener.
        BackgroundExecutor.execute(() -> {
            List<GroupMemberVo> members = ServiceLocator.getInstance().getGroupMemberManager().getGroupMembers(groupId);
            GroupChatClient.get().async_getGroupMsgUnreadList(groupId, messageId, new GroupUnreadCallback(members, listener));
        });
    }

    private void showMembers(List<GroupMemberVo> members) {
        // An answer that arrives after the screen was destroyed is dropped.
        if (isActivityDestroyed()) {
            return;
        }
        // Both lists are cleared first, so a repeated answer replaces the names instead of adding
        // to them. Example: A read, B and C unread give unread [B, C] and read [A].
        unreadNames.clear();
        readNames.clear();
        for (GroupMemberVo member : members) {
            (member.isRead ? readNames : unreadNames).add(member.name);
        }
        // Both adapters are notified only after both lists are complete.
        unreadAdapter.notifyDataSetChanged();
        readAdapter.notifyDataSetChanged();
    }
}
