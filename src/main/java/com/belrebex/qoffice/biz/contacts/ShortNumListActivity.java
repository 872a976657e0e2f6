/*
 * Hosts the short-number list fragment and a search bar; tapping the bar opens SearchActivity with
 * 19 and an empty keyword.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.biz.contacts.shortnum.fragment.ShortNumListFragment;
import com.belrebex.sdcy.R;

public class ShortNumListActivity extends AppBaseActivity {

    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;

    public static final void start(Context context) {
        Intent intent = new Intent(context, ShortNumListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_num_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        ShortNumListFragment listFragment = ShortNumListFragment.newInstance(true);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Uses replace rather than add, so a fragment restored after recreation is swapped out
        // instead of stacked with a second copy.
        beginTransaction.replace(R.id.content_layout, listFragment);
        // commitAllowingStateLoss does not throw if state was already saved, at the cost that the
        // transaction may be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        SearchActivity.startNoTabLayoutKeyed(this, 19,"");
    }
}
