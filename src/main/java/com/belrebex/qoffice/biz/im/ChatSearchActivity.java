/*
 * Searches the messages of one chat as the user types and lists the matches. Each text change
 * clears the current results and, after a 50 ms pause, posts a SearchRunnable that queries either
 * the single-chat store or the group-chat store depending on chatType. Results come back through a
 * callback into showResults, which drops any answer whose keyword no longer matches the box. The
 * results list is shared with the adapter, so it is cleared and refilled in place rather than
 * replaced. Tapping a result opens the chat positioned at that message's send time.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.im.adapter.MessageSearchAdapter;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天详情里面的搜索
 */
public class ChatSearchActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.et_search)
    EditText mSearchView;
    @BindView(R.id.img_delete)
    View mDeleteView;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.no_result_view)
    View noResultView;
    @BindView(R.id.tv_no_result)
    TextView noResultTv;

    /**
     * Chat id and type come from the "cid" and "type" extras written by launch; type 1 is a single
     * chat and 2 a group, and any other value (0 when the extra is missing) makes both searching
     * and item taps do nothing.
     */
    private String chatId;
    private int chatType;


    private List<MessageVo> results = new ArrayList<>();


    private MessageSearchAdapter adapter;

    /**
     * Last posted search, kept so a newer keystroke can cancel it before it runs.
     */
    private SearchRunnable pendingSearch;

    /**
     * Empties the shared list and resets the highlight keyword; both branches reset the keyword.
     */
    private void clearResults() {
        if (results != null) {
            results.clear();
            adapter.setKeyword("");
        } else {
            adapter.setKeyword("");
        }
    }

    private void showResults(List<MessageVo> list, String keyword) {
        // Stale answers are ignored: if the user typed "ab" and then "abc", the callback for "ab"
        // arrives while the box holds "abc" and is dropped, so only the latest query can change
        // the screen.
        if (!keyword.equals(getSearchKeyword()))
            return;
        if (list == null || list.size() == 0) {
            mListView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            int color = getResources().getColor(R.color.c_brand);
            // The brand colour covers keyword.length() characters from offset 4, so this relies on
            // the formatted hint placing the keyword at index 4; a 3-character keyword colours
            // indices 4 to 6.
            SpannableString spanStr = new SpannableString(getString(R.string.no_result_hint, keyword));
            spanStr.setSpan(new ForegroundColorSpan(color), 4, keyword.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            noResultTv.setText(spanStr);

        } else {

            // Refilled in place because the adapter was built on this same list object.
            results.clear();
            results.addAll(list);
            mListView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            adapter.setKeyword(keyword);
            // Jumps back to the first match for each new result set.
            mListView.setSelection(0);


        }
    }

    private String getSearchKeyword() {
        // Lowercased to match the query given to SearchRunnable, since showResults compares the
        // two with equals.
        if (TextUtils.isEmpty(mSearchView.getText())) return "";
        return mSearchView.getText().toString().toLowerCase();
    }

    /**
     * Both search methods hand their keyword to the callback so showResults can tell whether the
     * answer is still current.
     */
    private void searchGroupChat(String keyword) {

        AppDataManager.getInstance().getContactSearchSource().getChatGroupSearch().loadChatMessages(chatId, keyword, new DataCallback2<List<MessageVo>>(this) {
            @Override
            public void onDataSuccess(List<MessageVo> list) {
                showResults(list, keyword);
            }
        });
    }

    private void searchSingleChat(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().getLocalContactSearch().asyncLoadMessages(chatId, keyword, new DataCallback2<List<MessageVo>>(this) {

            @Override
            public void onDataSuccess(List<MessageVo> list) {
                showResults(list, keyword);
            }
        });
    }

    public static final void launch(Context context, String cid, int type) {
        Intent intent = new Intent(context, ChatSearchActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @OnClick(R.id.img_delete)
    void delete() {
        // Setting empty text fires afterTextChanged, which hides this button; the lines after it
        // also make the list visible again in case the no-result view was showing.
        mSearchView.setText("");
        results.clear();
        mListView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
        adapter.setKeyword("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chatId = getIntent().getStringExtra("cid");
        chatType = getIntent().getIntExtra("type",0);


        initBackButton();

        mSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Old results are dropped on every edit, before any new search, so the list never
                // shows matches for a previous keyword.
                clearResults();
                if (s.length() > 0) {
                    mDeleteView.setVisibility(View.VISIBLE);

                    // Cancelling the previous runnable means that when keystrokes come less than
                    // 50 ms apart, only the last query runs.
                    if (pendingSearch != null) {
                        ThreadUtils.handler.removeCallbacks(pendingSearch);
                    }
                    // debounce: only search once typing pauses briefly
                    ThreadUtils.handler.postDelayed(pendingSearch = new SearchRunnable(s.toString().toLowerCase()), 50);
                } else {
                    // With an empty box no search is posted; a search already pending still runs,
                    // but its answer is dropped by the keyword check in showResults.
                    mDeleteView.setVisibility(View.GONE);
                    noResultView.setVisibility(View.GONE);
                }
            }
        });
        mDeleteView.setVisibility(View.GONE);
        adapter = new MessageSearchAdapter(this, results);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        mSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the keyboard, and only on key-up with non-empty text; returning
                // false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (!mSearchView.getText().toString().equals("")) {
                            hideSoftInput();
                        }
                    }
                }
                return false;
            }
        });
        
        //一进来就弹出键盘
        showKeyboard(this, mSearchView);

        // Touching the list hides the keyboard; returning false keeps scrolling and item clicks
        // working.
        mListView.setOnTouchListener((v,event)->{
            hideSoftInput();
            return false;
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_search;
    }

    class SearchRunnable implements Runnable {
        private String query;

        public SearchRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            // Dispatches by chat type; the query was already lowercased when the runnable was
            // created.
            switch (chatType) {
                case 1:
                    searchSingleChat(query);
                    break;
                case 2:
                    searchGroupChat(query);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the shared results list directly, which is the list the adapter shows.
        MessageVo vo = results.get(position);
        switch (chatType) {
            case 1:
                ChatDetailActivity.openChatWithTime(ChatSearchActivity.this, vo.cid, vo.name, 1, vo.sendTime, true);
                break;
            case 2:
                // Group chats are opened with an empty name, single chats with the message's name.
                ChatDetailActivity.openChatWithTime(ChatSearchActivity.this, vo.cid, "", 2, vo.sendTime, true);
                break;
        }
    }
}
