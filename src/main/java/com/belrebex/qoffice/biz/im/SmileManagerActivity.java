/*
 * Hosts two emoticon fragments in one container and swaps between them with the title-bar button:
 * the manager view on open, the sort view while sorting. Both fragments are created in onCreate
 * and reused, and the sorting flag records which one is showing.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.fragment.SmileManagerFragment;
import com.belrebex.qoffice.biz.im.fragment.SmileSortFragment;
import com.belrebex.sdcy.R;

public class SmileManagerActivity extends SwipeBackActivity {

    public static final void start(Context context) {
        Intent intent = new Intent(context, SmileManagerActivity.class);
        context.startActivity(intent);
    }

    SmileManagerFragment managerFragment;
    SmileSortFragment sortFragment;

    @BindView(R.id.right)
    TextView right;

    @BindView(R.id.frame_container)
    FrameLayout frameContainer;


    private boolean sorting;


    /**
     * Replaces whatever fragment is in the container; commitAllowingStateLoss lets the swap go
     * through even after the activity state has been saved.
     */
    private void switchFragment(BaseFragment fragment) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        beginTransaction.replace(R.id.frame_container, fragment);

        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();

        managerFragment = new SmileManagerFragment();
        switchFragment(managerFragment);
        sortFragment = new SmileSortFragment();
    }

    /**
     * Shows the other fragment, relabels the button and then flips the flag. The button reads sort
     * while managing and complete while sorting.
     */
    @OnClick(R.id.right)
    public void onViewClicked() {
        if (sorting) {
            switchFragment(managerFragment);
            right.setText(R.string.sort);
        } else {
            switchFragment(sortFragment);
            right.setText(R.string.complete);
        }
        sorting = !sorting;
    }

    /**
     * Layout resource handed to the base activity; this class never calls setContentView itself.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_smile_manager;
    }
}
