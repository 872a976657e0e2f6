/*
 * Screen with a bound list view whose setup only enables the back action. getLayoutId defers to
 * the base class for the layout.
 */
package com.belrebex.qoffice.biz.im;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.sdcy.R;

public class SecurityChatDetailActivity extends SwipeBackActivity {

    @Override
    public int getLayoutId() {


        return super.getLayoutId();
    }

    @BindView(R.id.listview)
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();


    }
}
