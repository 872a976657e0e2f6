/*
 * Screen that hosts the tag list. start launches it from any Context. onCreate sets its layout,
 * wires the back button and puts a TagListFragment created with true into content_layout.
 */
package com.belrebex.qoffice.biz.tag.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.sdcy.R;

public class TagListActivity extends SwipeBackActivity {
    private TagListFragment listFragment;

    public static void start(Context context) {
        Intent i = new Intent(context, TagListActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);
        ButterKnife.bind(this);

        initBackButton();
        listFragment = TagListFragment.newInstance(true);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace puts this fragment in place of whatever content_layout currently holds.
        fragmentTransaction.replace(R.id.content_layout, listFragment);
        fragmentTransaction.commit();
    }
}
