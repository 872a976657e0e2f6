/*
 * Hosts one full-screen fragment in a swipe-back activity, reusing the common web-view layout as a
 * plain container. `startWithTab` passes a tab index in the intent. `onCreate` reads it back and
 * puts either the contacts tab or the work container fragment into the container view.
 */
package com.belrebex.qoffice.biz.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.main.contacts.ContactsTab;
import com.belrebex.qoffice.biz.workbench.main.SdContainerFragment;
import com.belrebex.sdcy.R;

public class OutsideActivity extends SwipeBackActivity {

    /**
     * Any index other than 0 selects the work container fragment; only 0 selects contacts.
     */
    public static void startWithTab(Context context,int index) {
        Intent intent = new Intent(context, OutsideActivity.class);
        intent.putExtra("tab",index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview_activity);
        BaseFragment fragment = null;
        // A missing "tab" extra defaults to 0, so the contacts tab is shown.
        if (getIntent().getIntExtra("tab",0)==0){
            ContactsTab contactsTab = new ContactsTab();
            // Marks the contacts fragment visible before it is attached, because here it is not
            // inside a tab host that would do so.
            contactsTab.onBecomeVisible(true);
            fragment = contactsTab;
        }else {
            SdContainerFragment sdContainerFragment = SdContainerFragment.newInstance();
            // Turns on the back button, since this fragment is opened as a standalone screen here.
            sdContainerFragment.setShowBack(true);
            fragment = sdContainerFragment;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // `replace` puts the chosen fragment into the container from the web-view layout, so that
        // layout must contain `common_webview_fragment`.
        fragmentTransaction.replace(R.id.common_webview_fragment, fragment);
        fragmentTransaction.commit();
    }

}
