/*
 * Search entry row. updateContent fills mTvContent with a random hint from
 * ContactSearchRepository, and a tap on the search container opens SearchActivity with whatever
 * text is shown at that moment. Before the first updateContent call, the layout's own text is what
 * gets passed.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactSearchRepository;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.sdcy.R;

public class SearchViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_search_container)
    LinearLayout mLlSearchContainer;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Holds the activity as a Context, used both to fetch hints and to start the search screen.
     */
    private Context context;

    public SearchViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity;
        mLlSearchContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(UsageEvents.searchEntanceHometabClick);
                // The hint is read when the click happens, not when the holder is built, so the
                // most recent updateContent text is passed. The 0 and empty string are passed
                // through as given.
                SearchActivity.startWithHint(context, 0, "", mTvContent.getText().toString());
            }
        });
    }

    public void updateContent(){
        // Each call may pick a different hint, so calling this on every bind changes the text
        // shown.
        mTvContent.setText(ContactSearchRepository.getRandomSearchHint(context));
    }
}
