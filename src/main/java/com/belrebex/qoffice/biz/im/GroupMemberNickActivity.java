/*
 * Shows the members of one group as a letter-indexed list with a search mode, and lets the user
 * set a member's nickname within that group. onCreate reads the group id from the intent and quits
 * when the id is 0 or the group is unknown. It then builds both adapters in initViews before
 * loadMembers fetches the members asynchronously. Both adapters, the letter indexer and the search
 * filter read the shared members and searchResults lists. These lists are filled in place rather
 * than replaced, so they must keep their identity. Tapping a row in either list opens the nickname
 * dialog through one shared listener.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.widget.letter.GroupMemberContactIndexer;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.im.adapter.MemberListAdapter;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberNickActivity extends SwipeBackActivity{

    @BindView(butterknife.R.id.title)
    TextView mTitleView;
    @BindView(R.id.list_layout)
    View mListViewLayout;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.search)
    View mSearchView;
    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.img_delete)
    View mSearchDeleteView;
    @BindView(R.id.et_search_layout)
    View mSearchLayout;
    @BindView(R.id.search_listView)
    ListView mSearchListView;
    @BindView(R.id.letter)
    LetterView mLetterView;
    @BindView(R.id.no_result_view)
    View noResultView;
    @BindView(R.id.tv_no_result)
    TextView noResultTV;

    /**
     * Group id taken from the "cid" extra. A missing extra reads as 0, which ends the activity in
     * onCreate.
     */
    private long groupId;
    private GroupVo group;

    MemberListAdapter searchAdapter;
    MemberListAdapter memberAdapter;
    /**
     * Both lists are handed to adapters and the indexer in initViews, so they are only ever
     * cleared and refilled, never reassigned.
     */
    private List<GroupMemberVo> searchResults = new ArrayList<>();
    private List<GroupMemberVo> members = new ArrayList<>();
    GroupMemberContactIndexer letterIndexer;

    /**
     * Passes the id under "cid", the key onCreate reads back.
     */
    public static void start(Context context, long groupId) {
        Intent intent = new Intent(context, GroupMemberNickActivity.class);
        intent.putExtra("cid", groupId);
        context.startActivity(intent);
    }

    /**
     * Switches to search mode: hides the normal list and title, shows the search box and its
     * result list, and raises the keyboard on the input.
     */
    @OnClick(R.id.search)
    void clickSearch() {
        mSearchView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchListView.setVisibility(View.VISIBLE);
        mListViewLayout.setVisibility(View.GONE);
        mTitleView.setVisibility(View.GONE);
        showKeyboard(this, mSearchText);
    }

    @OnClick(R.id.back)
    void clickBack() {
        // Back first leaves search mode when it is open. Only a back press with the search layout
        // already gone finishes the activity.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mSearchLayout.setVisibility(View.GONE);
            mSearchView.setVisibility(View.VISIBLE);
            mSearchListView.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            mListViewLayout.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.VISIBLE);
            // Runs after the search layout is hidden, so the text watcher clears searchResults and
            // returns early without touching the result views.
            mSearchText.setText("");
            hideKeyboard();
        } else {
            finish();
        }
    }

    @OnClick(R.id.img_delete)
    void clickDelete() {
        mSearchText.setText("");
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getLongExtra("cid", 0);
        group = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
        // The group must already be cached locally. Without it nothing is initialised and the
        // activity closes at once.
        if (groupId == 0 || group == null) {
            finish();
            return;
        }
        // initViews must run before loadMembers, because updateMembers uses the letterIndexer and
        // memberAdapter created there.
        initViews();
        loadMembers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member_nick;
    }

    private void loadMembers() {
        // The id is sent as a string. A null result is ignored, leaving the list as it was.
        AppDataManager.getInstance().getImDataSource().getGroupMembers(String.valueOf(groupId), new DataCallback2<List<GroupMemberVo>>(this) {
            @Override
            public void onDataSuccess(List<GroupMemberVo> result) {
                if (result != null) {
                    updateMembers(result);
                }
            }
        });
    }

    // Asks for a new nickname for the tapped member and saves it for this group
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GroupMemberVo memberVo = (GroupMemberVo) v.getTag();
            // The dialog opens empty with a limit of 10 passed to DialogUtils. The entered text is
            // trimmed, and the request's subscription is added to disposables.
            // GroupMemberNickObserver receives the member and the trimmed nickname.
            DialogUtils.showEditDialogWithHint(GroupMemberNickActivity.this,"请输入成员昵称", "", "请输入", "", 10, s -> {
                String nick = s.trim();
                disposables.add(AppDataManager.getInstance().getImDataSource().modifyMemberNick(groupId,memberVo.uid,nick)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribeWith(new GroupMemberNickObserver(GroupMemberNickActivity.this,memberVo,nick)));
            });
        }
    };

    private void initViews() {
        mSearchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the keyboard only when there is text. Returning false lets the
                // EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!mSearchText.getText().toString().equals("")) {
                        hideKeyboard();
                    }
                }
                return false;
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sKey = s.toString();
                // Results are cleared on every change, even when the search layout is hidden and
                // the method returns early.
                searchResults.clear();
                if (mSearchLayout.getVisibility() == View.GONE) {
                    return;
                }
                if (sKey.length() > 0) {
                    mSearchDeleteView.setVisibility(View.VISIBLE);
                    for (GroupMemberVo vo : members) {
                        // Matching is a case-sensitive substring test on the display name or its
                        // pinyin. Members renamed in updateMembers are therefore found by
                        // nickname.
                        if (vo.name.contains(sKey) || vo.pinyin.contains(sKey))
                            searchResults.add(vo);
                    }
                    if (searchResults.size() == 0) {
                        noResultView.setVisibility(View.VISIBLE);
                        mSearchListView.setVisibility(View.GONE);
                        int color = getResources().getColor(R.color.c_brand);
                        SpannableString string = new SpannableString(getString(R.string.no_result_hint, sKey));
                        // Colors sKey.length() characters starting at offset 4 of the hint. For
                        // the key "li" that is characters 4 to 6.
                        string.setSpan(new ForegroundColorSpan(color), 4, sKey.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        noResultTV.setText(string);
                    } else {
                        noResultView.setVisibility(View.GONE);
                        mSearchListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With an empty key the result list stays visible but empty, since
                    // searchResults was cleared above.
                    noResultView.setVisibility(View.GONE);
                    mSearchListView.setVisibility(View.VISIBLE);
                    mSearchDeleteView.setVisibility(View.GONE);
                }
                // The keyword reaches the search adapter on every change, including an empty one.
                if (searchAdapter != null) {
                    searchAdapter.setKeyword(sKey);
                    searchAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The indexer wraps the same members list, so updateIndexer later re-reads it in place.
        letterIndexer = new GroupMemberContactIndexer(members);

        memberAdapter = new MemberListAdapter(GroupMemberNickActivity.this, members, letterIndexer, 0, groupId);
        memberAdapter.setClickListener(itemClickListener);
        mListView.setAdapter(memberAdapter);
        mLetterView.setLetterIndex(letterIndexer);
        mLetterView.bindListView(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (memberAdapter != null) {
                    // Maps the touched letter to a section and then to that section's first row. A
                    // negative value at either step leaves the list where it is. The header count
                    // is added because setSelection counts header rows.
                    int section = letterIndexer.getSectionForItem(letter);
                    if (section >= 0) {
                        int pos = letterIndexer.getPositionForSection(section);
                        if (pos >= 0) {
                            mListView.setSelection(pos + mListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });

        // The search adapter gets no letter indexer and passes 7 where the member list passes 0.
        searchAdapter = new MemberListAdapter(GroupMemberNickActivity.this, searchResults, null, 7,groupId);
        searchAdapter.setClickListener(itemClickListener);
        mSearchListView.setAdapter(searchAdapter);

    }

    // Shows each member under their group nickname when one is set
    private void updateMembers(List<GroupMemberVo> groupMembers) {
        // Refilled in place, so the adapter and indexer built in initViews see the new rows.
        members.clear();
        if (groupMembers != null) {
            for (GroupMemberVo groupMemberVo : groupMembers) {
                // A stored nickname overwrites name and pinyin on the member object itself, so
                // search matching and letter grouping both use the nickname.
                String nick = AppDataManager.getInstance().getImDataSource().getMemberNick(String.valueOf(groupId),groupMemberVo.uid);
                if (!TextUtils.isEmpty(nick)){
                    groupMemberVo.name = nick;
                    groupMemberVo.pinyin = PinyinMatcher.getPinyin(nick);
                }
                members.add(groupMemberVo);
            }
        }
        // The indexer is rebuilt before the adapter is notified, so the letter sections match the
        // new rows.
        letterIndexer.updateIndexer();
        mLetterView.invalidate();
        memberAdapter.notifyDataSetChanged();
    }

}
