/*
 * Drives a mail search screen with four tabbed SearchFragment pages that share one query box and
 * one bottom edit bar. Text typed into the box goes through filterByKeyword to whichever fragment
 * the ViewPager is showing, and switching pages runs the query again there and resets selection.
 * The edit bar has two states set by setEditMode: idle, with an edit label, and multi-select, with
 * delete, select-all and cancel. goEdit, cancel, back and page changes move between these states.
 * Deleting copies the current fragment's selection, leaves multi-select, then removes the mails in
 * a background task and from the fragment's list.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.event.Badge;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.fragment.SearchFragment;
import com.belrebex.mail.activity.setup.adapter.FragmentTabPagerAdapter;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.manager.MailManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements SearchFragment.SearchCallback so the fragments can report list scrolls and result
 * lists back to this activity.
 */
public class MailSearchActivity extends MailBaseActivity implements ViewPager.OnPageChangeListener, SearchFragment.SearchCallback {

    @BindView(R.id.back)
    View searchBack;
    @BindView(R.id.et_search)
    EditText searchInput;
    @BindView(R.id.img_delete)
    View imgDelete;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    private FragmentTabPagerAdapter adapter;
    /**
     * Holds the pages in pager order. Every lookup indexes it with viewpager.getCurrentItem() or
     * the selected position, so it must stay in the same order as the adapter's pages.
     */
    private List tabFragments;

    private Account account;
    private String folderName;
    /**
     * Holds the last isSelect reported through updateSelectionState. selectAll passes it to
     * toggleSelectAll, and page changes and back reset it to false.
     */
    private boolean allSelected = false;
    private MailManager mailManager;

    /**
     * Opens the screen for a result with request code 1001. onCreate reads the account back with
     * getSerializableExtra under the same "Account" key.
     */
    public static void start(Activity activity, Account account, String folderName) {
        Intent intent = new Intent(activity, MailSearchActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("folderName", folderName);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Does the same as the Activity variant, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, Account account, String folderName) {
        Intent intent = new Intent(fragment.getActivity(), MailSearchActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("folderName", folderName);
        fragment.startActivityForResult(intent, 1001);

    }

    /**
     * Enables the delete label only while at least one mail is selected; an empty map greys and
     * disables it. The select-all label switches to its cancel text when isSelect is true.
     */
    public void updateSelectionState(HashMap<String, MailMessage> selectMap, boolean isSelect) {
        if (selectMap.size() > 0) {
            tvEdit.setTextColor(Color.parseColor("#F52D1E"));
            tvEdit.setEnabled(true);
        } else {
            tvEdit.setTextColor(Color.parseColor("#8B8B8B"));
            tvEdit.setEnabled(false);
        }
        allSelected = isSelect;
        if (isSelect) {
            tvSelectAll.setText(R.string.mail_cancel_all_select);
        } else {
            tvSelectAll.setText(R.string.select_all);
        }
    }

    /**
     * true restores the idle bar: the edit label is enabled and select-all and cancel are hidden
     * with INVISIBLE, so they keep their space. false enters multi-select: the label becomes
     * delete and stays disabled until updateSelectionState reports a selection, and select-all and
     * cancel are shown.
     */
    public void setEditMode(boolean isEdit) {
        if (isEdit) {
            tvEdit.setText(R.string.mail_lsit_edit);
            tvEdit.setTextColor(Color.parseColor("#F52D1E"));
            tvEdit.setEnabled(true);
            tvSelectAll.setVisibility(View.INVISIBLE);
            tvCancel.setVisibility(View.INVISIBLE);
        } else {
            tvEdit.setText(R.string.mail_lsit_del);
            tvEdit.setTextColor(Color.parseColor("#8B8B8B"));
            tvEdit.setEnabled(false);
            tvSelectAll.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onListScrolled() {
        // Hides the keyboard when a fragment calls onListScrolled.
        CommonUtils.hideKeyboard(this, searchInput);
    }

    @Override
    public void updateResults(List mails) {
        // Shows the edit bar only for a non-null, non-empty result list. Null or zero results hide
        // it with GONE.
        if (mails != null && mails.size() > 0) {
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        int currentItem = viewpager.getCurrentItem();
        // Leaves multi-select on the current page but, unlike back, does not clear its selection
        // or reset allSelected.
        SearchFragment fragment = (SearchFragment) tabFragments.get(currentItem);
        fragment.setMultiSelect(false);
        setEditMode(true);
    }

    @OnClick(R.id.img_delete)
    void delAll() {
        // Clearing the text fires the TextWatcher, so the current page is searched again with an
        // empty keyword.
        searchInput.setText("");
    }

    @OnClick(R.id.tv_edit)
    void goEdit() {
        int currentItem = viewpager.getCurrentItem();
        SearchFragment fragment = (SearchFragment) tabFragments.get(currentItem);
        // A press while in select mode deletes. A press outside it only enters multi-select and
        // logs the usage event.
        if (fragment.isSelectMode()) {
            deleteSelected(fragment);
        } else {
            DotClickReporter.report(UsageEvents.emailSearchpageeditClick);
            fragment.setMultiSelect(true);
            setEditMode(false);
        }
    }

    @OnClick(R.id.select_all)
    void selectAll() {
        int currentItem = viewpager.getCurrentItem();
        SearchFragment fragment = (SearchFragment) tabFragments.get(currentItem);
        // Passes the stored allSelected flag, so the fragment decides from the last reported state
        // whether to select or clear all.
        fragment.toggleSelectAll(allSelected);
    }

    /**
     * While select mode is on, back only leaves multi-select and resets the labels. A second
     * press closes the screen.
     */
    @Override
    public void onBackPressed() {
        int currentItem = viewpager.getCurrentItem();
        SearchFragment fragment = (SearchFragment) tabFragments.get(currentItem);

        if (fragment.isSelectMode()) {
            fragment.clearSelection();
            fragment.setMultiSelect(false);
            setEditMode(true);
            allSelected = false;
            tvSelectAll.setText(R.string.select_all);
        } else {
            // RESULT_OK goes back to the caller that started the screen with request code 1001.
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_search);
        ButterKnife.bind(this);
        mailManager = MailManager.getInstance();
        account = (Account) getIntent().getSerializableExtra("Account");
        folderName = getIntent().getStringExtra("folderName");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Looks up the back view again and gives it a debounced listener that goes through
        // onBackPressed, so the arrow follows the same two-stage back rule.
        searchBack = findViewById(R.id.back);
        searchBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });


        // Tab titles come from the R.array.mail_search resource and pages from createTabFragments,
        // which also fills tabFragments before the pager is used.
        adapter = new FragmentTabPagerAdapter(this, getSupportFragmentManager(), createTabFragments(), R.array.mail_search);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including a programmatic setText, searches the current page with the
                // full box text.
                filterByKeyword(s.toString());
            }
        });

        CommonUtils.showKeyboard(this, searchInput);

    }

    private void deleteSelected(SearchFragment fragment) {
        HashMap<String, MailMessage> selectedMails = fragment.getSelectedMails();
        // Copies the selected mails into a new list before onBackPressed clears the fragment's
        // selection, so the task and removeMails still have them.
        final List<MailMessage> messages = new ArrayList<>();
        messages.addAll(selectedMails.values());
        // Leave edit mode before the mails are deleted in the background
        onBackPressed();
        // Shows a loading dialog when the task begins and deletes on the background thread. When
        // it finishes, the task hides the dialog, posts a Badge event on EventBus and drops the
        // mails from the fragment's list.
        createRequestWithDefaults("mailTask", "delMessages", new BackgroundTask<Void>() {

            @Override
            public void onPrepare() {
                super.onPrepare();
            }

            @Override
            public void onBegin() {
                showLoadingDialog(getString(R.string.mail_delete));
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
                EventBus.getDefault().post(new Badge(11));
                fragment.removeMails(messages);

            }

            @Override
            public Void doInBackground() throws Exception {
                try {
                    // Prints and swallows a MessagingException so it does not leave
                    // doInBackground. Other exceptions are not caught here.
                    mailManager.deleteMessages(messages);
                } catch (MessagingException e) {
                    e.printStackTrace();
                }
                return super.doInBackground();
            }

            @Override
            public void onSuccess(Void aVoid) {
                super.onSuccess(aVoid);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
            }

            @Override
            public void onProgress(long l, long l1, Object... objects) {
            }
        });


    }

    /**
     * Builds four pages for the same account and folder that differ only in the int argument 1 to
     * 4. Also stores them in tabFragments as a side effect.
     */
    private List createTabFragments() {
        tabFragments = new ArrayList<>();
        tabFragments.add(SearchFragment.newInstance(account, folderName, 1));
        tabFragments.add(SearchFragment.newInstance(account, folderName, 2));
        tabFragments.add(SearchFragment.newInstance(account, folderName, 3));
        tabFragments.add(SearchFragment.newInstance(account, folderName, 4));
        return tabFragments;
    }

    private void filterByKeyword(String keyword) {
        int currentItem = viewpager.getCurrentItem();
        SearchFragment fragment = (SearchFragment) tabFragments.get(currentItem);
        // Strips only space characters for the emptiness test: "   " searches "", while " a " is
        // passed on unchanged, spaces included.
        if (TextUtils.isEmpty(keyword.replace(" ", ""))) {
            fragment.search("");
        } else {
            fragment.search(keyword);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets only the newly selected page. It hides the keyboard, turns multi-select off and
     * clears the selection, and searches the current box text again so each tab shows results for
     * the same query.
     */
    @Override
    public void onPageSelected(int position) {
        CommonUtils.hideKeyboard(this, searchInput);
        SearchFragment fragment = (SearchFragment) tabFragments.get(position);
        fragment.setMultiSelect(false);
        setEditMode(true);
        fragment.search(searchInput.getText().toString());
        allSelected = false;
        tvSelectAll.setText(R.string.select_all);
        fragment.clearSelection();
        tvEdit.setText(R.string.mail_lsit_edit);
        tvEdit.setTextColor(Color.parseColor("#F52D1E"));
        tvEdit.setEnabled(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonUtils.hideKeyboard(this, searchInput);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the search again on return only when the box has text. An empty box leaves the page
        // as it was.
        if (!TextUtils.isEmpty(searchInput.getText())) {
            filterByKeyword(searchInput.getText().toString());
        }

    }


}
