/*
 * Screen with a list view bound from the activity_security_list layout. onCreate adds only the
 * back action to the base class setup.
 */
package com.belrebex.qoffice.biz.im;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.sdcy.R;

public class SecurityListActivity extends SwipeBackActivity {

    @BindView(R.id.listview)
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_list;
    }
}
