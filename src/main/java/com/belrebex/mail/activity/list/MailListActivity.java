package com.belrebex.mail.activity.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.dialog.ListDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.event.Badge;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.manager.MailManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邮箱列表
 */
public class MailListActivity extends MBaseActivity implements ViewPager.OnPageChangeListener, MessageListView, MailManager.MessageCountListener {

    @BindView(R2.id.back)
    FontIcon       back;
    @BindView(R2.id.top_bar)
    View           topBar;
    @BindView(R2.id.title)
    TextView       title;
    @BindView(3659)
    TextView       selectSize;
    @BindView(R2.id.tv_select)
    TextView       tvSelect;
    @BindView(R2.id.tv_set)
    TextView       tvSet;
    @BindView(R2.id.action_search)
    View           actionSearch;
    @BindView(R2.id.top_btn)
    View        toTopBtn;
    @BindView(3018)
    View        editBar;
    @BindView(3021)
    LinearLayout       editMenu;
    @BindView(R2.id.progress)
    ProgressBar        progress;
    @BindView(R2.id.tv_del)
    TextView           tvDel;
    @BindView(R2.id.tv_set_all_read)
    TextView           tvSetAllRead;
    @BindView(R2.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.tabs)
    TabLayout tabLayout;
    private ListDialog        actionDialog;

    private String                 folderName;
    private Account                account;
    private MailListPresenter      presenter;
    private MailListPagerAdapter   pagerAdapter;
    private ArrayList<MailListFragment> fragments;
    private MailListFragment            currentFragment;
    private List<MailMessage>           messages;
    /**
     * Selection reported by the current fragment; updateSelection replaces the map rather than
     * changing it, and a page change resets it. Null until a selection is first reported.
     */
    private HashMap<String, MailMessage> selectedMessages;


    /**
     * Builds three pages over the same folder. Fragment n+1 sits at pager position n, whose title
     * is tabTitles[n]. The first becomes currentFragment because the pager opens on page 0.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        currentFragment = MailListFragment.newInstance(account, folderName, 1);
        fragments.add(currentFragment);
        fragments.add(MailListFragment.newInstance(account, folderName, 2));
        fragments.add(MailListFragment.newInstance(account, folderName, 3));
        pagerAdapter = new MailListPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Delete and set stay disabled until updateSelection reports a non-empty selection.
        tvDel.setClickable(false);
        tvSet.setClickable(false);
        // The set options are hidden in the drafts folder. The isEmpty check keeps an account
        // without a drafts folder name from matching.
        if (!TextUtils.isEmpty(account.getDraftsFolderName()) && folderName.equals(account.getDraftsFolderName())) {
            tvSet.setVisibility(View.GONE);
        }
    }


    /**
     * Serves a fixed fragment list. The count comes from tabTitles, so the list must hold at least
     * as many fragments as there are titles.
     */
    class MailListPagerAdapter extends FragmentPagerAdapter {
        public final int[] tabTitles = {R.string.mail_more_action_all, R.string
                .mail_more_action_unread, R.string.mail_more_action_have_attchment};
        private Context context;
        private ArrayList<MailListFragment>       fragments;

        public MailListPagerAdapter(androidx.fragment.app.FragmentManager fm, Context context, ArrayList<MailListFragment> fragments) {
            super(fm);
            this.context = context;
            this.fragments = fragments;
        }


        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Returning the fragment's index keeps existing pages in place when the adapter is
         * notified of changes; unknown objects get POSITION_NONE, so the pager drops them.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object != null && fragments.contains(object)) {
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i).equals(object)) {
                        return i;
                    }
                }
            }
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position inside the three titles.
            return context.getString(tabTitles[position % tabTitles.length]);
        }

        @Override
        public MailListFragment getItem(int position) {
            return fragments.get(position);
        }
    }


    /**
     * onCreate reads the same extra keys: the account under Account's simple class name and the
     * folder under "FolderName".
     */
    public static void start(Context context, Account account, String folderName) {
        Intent intent = new Intent(context, MailListActivity.class);
        intent.putExtra(Account.class.getSimpleName(), account);
        intent.putExtra("FolderName", folderName);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
        ButterKnife.bind(this);
        presenter = new MailListPresenter(this);
        account = (Account) getIntent().getSerializableExtra(Account
                .class.getSimpleName());
        folderName = getIntent().getStringExtra("FolderName");
        // Without a folder name there is nothing to show. Returning here skips the pager setup and
        // loading, which need folderName.
        if(TextUtils.isEmpty(folderName)){
            finish();
            return;
        }
        MailHelper.setFolderName(title,folderName);
        // The pager must exist before refreshMessages, which calls
        // currentFragment.showLoadingState().
        initViewPager();
        startLoading();
        refreshMessages(true);
    }


    @Override
    @OnClick({R2.id.back, R2.id.action_new_email, R2.id.tv_set, R2.id.tv_del, R2.id.tv_set_all_read, R2.id.top_btn, R2.id.action_search})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_set) {
            showSetOptions();
        } else if (id == R.id.tv_del) {
            if (selectedMessages != null)
                presenter.deleteMails(new ArrayList<>(selectedMessages.values()));
        } else if (id == R.id.tv_set_all_read) {
            DotClickReporter.report(EventIds.emailListpageReadallbuttonClick);
            setAllRead();
        } else if (id == R.id.action_new_email) {
            DotClickReporter.report(EventIds.emailWritebuttonClick);
            MailWriteActivity.startCompose(this, account);
        } else if (id == R.id.top_btn) {
            currentFragment.scrollToTop();
        } else if (id == R.id.action_search) {
            currentFragment.onTopMenuClick();
        }
    }

    public void refreshMessages(boolean backgroundSync) {
        currentFragment.showLoadingState();
        presenter.syncFolderMails(account, folderName, backgroundSync,this);

    }

    public void startLoading() {
        presenter.loadFolderMails(account, folderName);
    }

    public void setAllRead() {
        presenter.markMailsAsRead(account, folderName, messages);
    }

    /**
     * The selection counter resets to 0 either way. Leaving edit mode also passes an empty map to
     * updateSelection, which disables delete and set.
     */
    public void setEditMode(boolean editMode, MailMessage messageWarp) {
        currentFragment.setEditMode(editMode, messageWarp);
        selectSize.setText(getString(R.string.mail_select_size, 0));
        if (editMode) {
            tabLayout.setVisibility(View.GONE);
            // Swiping is locked while editing so the selection stays on one tab.
            viewPager.setNoScroll(true);
            topBar.setVisibility(View.GONE);
            editBar.setVisibility(View.VISIBLE);
            editMenu.setVisibility(View.VISIBLE);
            if (currentFragment.isLoading()) {
                tvSetAllRead.setTextColor(getResources().getColor(R.color.c_dark));
                tvSetAllRead.setClickable(true);
            } else {
                tvSetAllRead.setTextColor(Color.parseColor("#8B8B8B"));
                tvSetAllRead.setClickable(false);
            }
        } else {
            updateSelection(new HashMap<String, MailMessage>());
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setNoScroll(false);
            topBar.setVisibility(View.VISIBLE);
            editBar.setVisibility(View.GONE);
            editMenu.setVisibility(View.GONE);
            tvSelect.setText(getString(R.string.select_all));
        }
    }


    public void setMessageFlag(MailMessage messageWarp, Flag flag) {
        presenter.setMailFlag(account, messageWarp, folderName, flag);

    }

    /**
     * The local SEEN flag is changed right after the presenter call without waiting for its
     * result; a local failure is only logged.
     */
    public void setMessageRead(MailMessage messageWarp) {
        presenter.markMailAsRead(account, folderName, messageWarp.getUid());
        try {
            messageWarp.setFlag(Flag.SEEN, true);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(Throwable e) {
        int type = MailHelper.getErrorType(e);
        MailHelper.showResultError(type, account.getEmail(), this);
        // currentFragment is null only before initViewPager has run.
        if (currentFragment != null) {
            currentFragment.stopRefreshing();
        }
    }





    public void setMessageUnread(MailMessage messageWarp) {
        presenter.markMailAsUnread(account, messageWarp, folderName);
        try {
            messageWarp.setFlag(Flag.SEEN, false);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    public void setSearchVisible(boolean visible) {
        actionSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setToTopVisible(boolean visible) {
        toTopBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.tv_select)
    void selectAll() {
        currentFragment.setSelectAll(currentFragment.isAllSelected());
    }

    @OnClick(3625)
    void cacleSelect() {
        setEditMode(false, null);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode; only a second back closes the screen.
        if (currentFragment.isSelectMode()) {
            setEditMode(false, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showMessages(List<MailMessage> warps) {
        // Kept so that switching tabs can hand the same list to the newly selected fragment.
        this.messages = warps;
        currentFragment.refreshMessages(warps);

    }

    @Override
    public void hideLoadMore() {
        currentFragment.hideLoadMore();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showAllRead() {
        setEditMode(false, null);
        if (currentFragment != null) {
            currentFragment.markAllRead();
        }
    }

    @Override
    public void showMessage(String text) {

    }

    @Override
    public void removeMessages(List<MailMessage> mails) {
        currentFragment.removeMessages(mails);
        setEditMode(false, null);

    }



    @Override
    public void onMessageCount(int count) {
        currentFragment.updateSelectAllState(count);
    }

    public void updateSelection(HashMap<String, MailMessage> selectedMessages) {
        // The select-all label follows the fragment's own state, not the size of the map passed
        // in.
        if (currentFragment.isAllSelected()) {
            tvSelect.setText(getString(R.string.mail_cancel_all_select));
        } else {
            tvSelect.setText(getString(R.string.select_all));
        }
        selectSize.setText(getString(R.string.mail_select_size, selectedMessages.size()));
        this.selectedMessages = selectedMessages;
        // Delete and set are enabled only while at least one message is selected.
        if (selectedMessages.size() > 0) {
            tvDel.setTextColor(Color.parseColor("#F52D1E"));
            tvDel.setClickable(true);
            tvSet.setTextColor(getResources().getColor(R.color.c_dark));
            tvSet.setClickable(true);
        } else {
            tvDel.setTextColor(Color.parseColor("#8B8B8B"));
            tvDel.setClickable(false);
            tvSet.setTextColor(getResources().getColor(R.color.c_gray4));
            tvSet.setClickable(false);
        }
    }

    @Override
    public void onMessageUpdated(MailMessage message) {
        currentFragment.addMessage(message);
    }


    /**
     * Only messages not yet flagged are sent, so already flagged ones cause no calls.
     */
    private void flagSelectedMessages() {
        for (MailMessage warp : selectedMessages.values()) {
            if (!warp.isSet(Flag.FLAGGED)) {
                setMessageFlag(warp, Flag.FLAGGED);
            }
        }
    }

    private void markSelectedRead() {
        // Only unread messages are marked read.
        for (MailMessage warp : selectedMessages.values()) {
            if (!warp.isSet(Flag.SEEN)) {
                setMessageRead(warp);
            }
        }
    }

    private void markSelectedUnread() {
        // Only read messages are marked unread.
        for (MailMessage warp : selectedMessages.values()) {
            if (warp.isSet(Flag.SEEN)) {
                setMessageUnread(warp);
            }
        }
    }

    private void showSetOptions() {
        String[] items = new String[]{getString(R.string.mail_list_set_read), getString(R.string
                .mail_list_set_un_read), getString(R.string.mail_list_set_flag)};
        actionDialog = new ListDialog(this, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of items: read, unread, flag. Any choice, including
                // an unknown one, leaves edit mode and closes the dialog.
                switch (position) {
                    case 0:
                        markSelectedRead();
                        break;
                    case 1:
                        markSelectedUnread();
                        break;
                    case 2:
                        flagSelectedMessages();
                        break;
                    default:
                        break;
                }
                setEditMode(false, null);
                actionDialog.dismiss();
            }
        });
        actionDialog.show();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Edit mode closes before the switch so the previous tab's selection does not carry over.
        // The new fragment then gets the cached list, which is null if nothing has loaded yet.
        setEditMode(false, null);
        selectedMessages = new HashMap<>();
        currentFragment = pagerAdapter.getItem(position);
        currentFragment.refreshMessages(messages);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to all three fragments, so whichever one started the request receives its
        // result.
        for (Fragment fragment : fragments) {
            dispatchActivityResult(fragment, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }





    public void onEventMainThread(Badge event) {
    }
}
