/*
 * Admin screen for the list of blocked words. onCreate calls loadBlockedNames, and the reply
 * arrives in showBlockedNames. Adding goes through an input dialog to addBlockedName, and deleting
 * goes through a confirm dialog to removeBlockedName. The words list changes only in the
 * showBlockedNames, onBlockedNameAdded and onBlockedNameRemoved callbacks, and each of them
 * refreshes the count label and the adapter. The add dialog's checks read that same list.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.circle.adapter.FilterWordAdapter;
import com.belrebex.qoffice.biz.circle.presenter.BlockedNamePresenter;
import com.belrebex.qoffice.biz.circle.presenter.BlockedNameView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class FilterWordsAdminActivity extends AppBaseActivity<BlockedNamePresenter> implements BlockedNameView {

    @BindView(R.id.word_list)
    RecyclerView mWordList;
    @BindView(R.id.tv_word_count)
    TextView mTvWordCount;

    private FilterWordAdapter wordAdapter;
    /**
     * Starts empty, is replaced by the presenter's list in showBlockedNames, and is then changed
     * in place by the add and remove callbacks.
     */
    private List<String> words = new ArrayList<>();

    private CommonDialog addWordDialog;
    private CommonDialog deleteWordDialog;

    private void showAddWordDialog(){
        // Inflated with no parent because it becomes the dialog's custom view.
        LinearLayout v = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        EditText titleEt = v.findViewById(R.id.editText);
        addWordDialog = new CommonDialog(this, () -> {
            // The checks run in this order: empty after trim, 40 words already, more than 10
            // characters, exact duplicate. Each failure shows a toast and keeps the dialog open.
            // For example, "  spam  " trims to "spam", which has 4 characters, so it passes the
            // length check.
            String title = titleEt.getText().toString().trim();
            if (!TextUtils.isEmpty(title)){
                if (words != null){
                    if (words.size() >= 40){
                        ToastUtils.showTextToast(FilterWordsAdminActivity.this, getString(R.string.filter_word_limit));
                        return;
                    }
                }
                if (title.length() > 10){
                    ToastUtils.showTextToast(FilterWordsAdminActivity.this, getString(R.string.filter_word_too_long));
                    return;
                }
                if (words.contains(title)) {
                    ToastUtils.showTextToast(FilterWordsAdminActivity.this, getString(R.string.circle_word_exist));
                    return;
                }
                getPresenter().addBlockedName(title);
                addWordDialog.dismiss();
            } else {
                ToastUtils.showTextToast(FilterWordsAdminActivity.this, getString(R.string.content_empty));
            }
        });
        // Keeping the dialog open lets a failed check leave the typed text in place; the callback
        // dismisses the dialog only after sending the request.
        addWordDialog.setKeepOpenOnConfirm(true);
        addWordDialog.setCustomView(v);
        addWordDialog.show();
    }

    public static void launchFilterWords(Context context){
        Intent intent = new Intent(context, FilterWordsAdminActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_words);
        ButterKnife.bind(this);
        mWordList.setLayoutManager(new LinearLayoutManager(this));
        wordAdapter = new FilterWordAdapter(this, R.layout.item_filter_word, words);
        mWordList.setAdapter(wordAdapter);

        wordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, String data, int position) {
                deleteWordDialog = new CommonDialog(FilterWordsAdminActivity.this, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The row stays visible until onBlockedNameRemoved arrives, because only
                        // that callback changes the list.
                        getPresenter().removeBlockedName(data);
                        deleteWordDialog.dismiss();
                    }
                });
                deleteWordDialog.setTitleText(getString(R.string.del_filter_word_hint));
                deleteWordDialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, String data, int position) {
                return false;
            }
        });

        getPresenter().loadBlockedNames();

    }

    @Override
    public BlockedNamePresenter createPresenter() {
        return new BlockedNamePresenter();
    }

    @Override
    public void showBlockedNames(List<String> blockedNames) {

        // The presenter's list is adopted by reference, and the later add and remove callbacks
        // change it in place.
        words = blockedNames;
        mTvWordCount.setText(getString(R.string.filter_words, words.size() + ""));
        wordAdapter.setWords(words);
    }

    @OnClick(R.id.add_layout)
    public void addWord(){
        showAddWordDialog();
    }

    @Override
    public void onBlockedNameAdded(String blockedName) {
        // New words go to index 0, so the most recent addition shows first.
        words.add(0, blockedName);
        mTvWordCount.setText(getString(R.string.filter_words, words.size() + ""));
        wordAdapter.setWords(words);
    }

    @Override
    public void onBlockedNameRemoved(String blockedName) {
        // List.remove(Object) removes only the first entry equal to the name. A name that is not
        // in the list leaves the list as it was, but the count label and the adapter are still
        // refreshed.
        words.remove(blockedName);
        mTvWordCount.setText(getString(R.string.filter_words, words.size() + ""));
        wordAdapter.setWords(words);
    }

    @OnClick(R.id.back)
    public void clickBack(){
        finish();
    }
}
