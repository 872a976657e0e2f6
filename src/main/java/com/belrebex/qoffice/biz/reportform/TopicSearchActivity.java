/*
 * Lets the user search topics by keyword and opens a tapped topic's address in a web view. Typing
 * enables the search button and shows a clear icon whenever the field is non-empty. search sends
 * the trimmed keyword together with the current org id to ReportRemoteDataSource and replaces the
 * shared topics list with the result. It then refreshes TopicSearchAdapter and toggles between the
 * list and a no-result view. The topics list is shared by reference with the adapter, so every
 * change to it is followed by notifyDataSetChanged.
 */
package com.belrebex.qoffice.biz.reportform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.reportform.adapter.TopicSearchAdapter;
import com.belrebex.qoffice.biz.reportform.data.ReportRemoteDataSource;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchActivity extends SwipeBackActivity {

    @BindView(R.id.et_search)
    EditText mEditText;

    @BindView(R.id.img_delete)
    View mClearView;

    @BindView(R.id.search)
    View mSearchView;

    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.no_result_view)
    View mNoResultView;

    @BindView(R.id.tv_no_result)
    TextView mNoResultTextView;

    private TopicSearchAdapter adapter;

    /**
     * The same list object is handed to TopicSearchAdapter, so it must be cleared and refilled in
     * place, never reassigned.
     */
    private List<TopicData> topics = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TopicSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field disables the search view and hides the clear icon, so search is
                // not triggered from an empty box through that button.
                if (charSequence.toString().length() > 0) {
                    mClearView.setVisibility(View.VISIBLE);
                    mSearchView.setEnabled(true);
                } else {
                    mSearchView.setEnabled(false);
                    mClearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        adapter = new TopicSearchAdapter(this, topics);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Guards against positions outside the list, for example a tap that arrives after
                // the list was cleared but before the view refreshed.
                if (i < 0 || i >= topics.size()) {
                    return;
                }
                TopicData topic = topics.get(i);
                // Topics without an address are not clickable in effect: the tap is ignored.
                if (!TextUtils.isEmpty(topic.getAddressUrl())) {
                    CommonWebViewActivity.start(TopicSearchActivity.this, topic.getAddressUrl());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_topic;
    }

    @OnClick(R.id.search)
    void search() {
        // The keyword is captured once and trimmed, so results and highlighting use exactly what
        // was searched even if the field changes while the request runs.
        final String keyword = mEditText.getText().toString().trim();

        // A blank or whitespace-only entry does nothing and shows no loading indicator.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        hideKeyboard();

        ReportDataQuery query = new ReportDataQuery();
        query.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        query.setKeyword(keyword);

        showLoading();

        // The subscription is added to disposables and composed with RxSchedulers' io-main
        // transformer before the observer runs.
        disposables.add(ReportRemoteDataSource.getInstance().queryTopicList(query)
                .compose(RxSchedulers.<List<TopicData>>applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<TopicData>>() {

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator is closed on error as well, so it never stays up
                        // after a failed request.
                        dismissLoadingDialog();

                        // Only the message from ErrorHandler is shown, as a toast; the error code
                        // is ignored.
                        ErrorHandler.dispatchError(e, (errorCode, msg) -> ToastUtils.showTextToast(TopicSearchActivity.this, msg));
                    }

                    @Override
                    public void onNext(List<TopicData> topicData) {
                        dismissLoadingDialog();

                        // The old results are cleared even when the new result is null or empty,
                        // so stale topics never remain next to the no-result view.
                        topics.clear();
                        if (topicData != null && topicData.size() > 0) {
                            topics.addAll(topicData);
                        }

                        // The list contents are updated even when updateResultView skips the
                        // visibility change because the field was edited.
                        updateResultView(topicData, keyword);
                        adapter.setKeyword(keyword);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @OnClick(R.id.img_delete)
    void textClear() {
        // Setting empty text fires onTextChanged, which hides the clear icon and disables the
        // search view.
        mEditText.setText("");
        // Clears the shared list in place so the adapter shows no rows; the no-result view is left
        // as it was.
        topics.clear();
        adapter.notifyDataSetChanged();
    }

    private void updateResultView(List data, String keyword) {
        // If the trimmed field no longer equals the searched keyword, the result views are left as
        // they are.
        if (!keyword.equals(mEditText.getText().toString().trim())) {
            return;
        }
        // A null or empty result hides the list and shows the no-result view with the keyword
        // highlighted.
        if (data == null || data.size() == 0) {
            mListView.setVisibility(View.GONE);
            mNoResultView.setVisibility(View.VISIBLE);

            int pointColor = getResources().getColor(R.color.c_brand);
            String finalKeyword = keyword;
            SpannableString spannableString = new SpannableString(getString(R.string.no_result_hint, finalKeyword));
            // Colours characters from offset 4 to keyword length plus 4 of the formatted hint; for
            // the keyword "sales" (5 characters) the span covers offsets 4 to 9.
            spannableString.setSpan(new ForegroundColorSpan(pointColor), 4, finalKeyword.length() + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNoResultTextView.setText(spannableString);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mNoResultView.setVisibility(View.GONE);
        }
    }

}
