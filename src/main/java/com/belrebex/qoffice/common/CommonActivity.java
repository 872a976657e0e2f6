/*
 * Hosts any Fragment class full screen inside a swipe-back activity. The static starters put the
 * fragment class and an optional bundle into an intent and launch this activity, from an activity
 * or a fragment. onCreate reads the class back and reuses a fragment found under its simple-name
 * tag, or creates one with the intent extras as its arguments. Back presses are offered to the
 * hosted fragment first.
 */
package com.belrebex.qoffice.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class CommonActivity extends SwipeBackActivity {

    private Fragment currentFragment;

    public static void startFragment(Context context, Class<? extends Fragment> clz, Bundle bundle) {

        // Passes -1 as the code. Android treats a negative request code as a plain start with no
        // result.
        startFragmentForResult(context,clz,bundle,-1);
    }

    public static void startFragmentForResult(Context context, Class<? extends Fragment> clz, Bundle bundle, int code) {
        // Only Activity contexts start anything. With any other context the call does nothing.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, CommonActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.putExtra("_FRAGMENT_CLASS", clz);
            // Any code other than 0 takes this path when the caller is itself a CommonActivity,
            // including the -1 from startFragment.
            if(code != 0 &&context instanceof CommonActivity){
                // start from the topmost BaseFragment so that it receives the result
                List<Fragment> fragments=((CommonActivity)context).getSupportFragmentManager().getFragments();
                Fragment fragment=null;
                // Walks from the end of the fragment list, so the last-added BaseFragment is
                // picked. If there is none, the activity starts the screen itself.
                for(int i=fragments.size()-1;i>=0;i--){
                    Fragment tmpFragment=fragments.get(i);
                    if(tmpFragment instanceof BaseFragment){
                        fragment=tmpFragment;
                        break;
                    }
                }
                if(fragment!=null){
                    fragment.startActivityForResult(intent,code);
                }else {
                    ((Activity) context).startActivityForResult(intent, code);
                }
            }else {
                ((Activity) context).startActivityForResult(intent, code);
            }
        }
    }

    public static void startFragmentFromFragment(Fragment fragment, Class<? extends Fragment> clz, Bundle bundle, int code) {

        Intent intent = new Intent(fragment.getContext(), CommonActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("_FRAGMENT_CLASS", clz);
        fragment.startActivityForResult(intent, code);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen unless the hosted fragment is a BaseFragment whose back hook
        // (isLazyLoadEnabled) takes the press.
        if(!(currentFragment instanceof BaseFragment) || !((BaseFragment)currentFragment).isLazyLoadEnabled()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);
        // The programmatic container gets R.id.container, the id the fragment transaction below
        // adds into.
        frameLayout.setId(R.id.container);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(frameLayout);
        Intent intent = getIntent();
        // Every starter above puts this extra. onCreate needs it, because both the tag and the new
        // fragment come from it.
        final Class<? extends Fragment> clz = (Class<? extends Fragment>) intent.getSerializableExtra("_FRAGMENT_CLASS");
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = clz.getSimpleName();
        // After recreation the FragmentManager has already restored the fragment under this tag,
        // so reusing it avoids adding a second copy.
        currentFragment = fragmentManager.findFragmentByTag(tag);
        if (currentFragment == null) {
            currentFragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), clz.getName());
            // All intent extras, including the _FRAGMENT_CLASS entry, become the fragment's
            // arguments.
            currentFragment.setArguments(intent.getExtras());

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, currentFragment, tag);
            fragmentTransaction.commitAllowingStateLoss();

        }
    }
}
