/*
 * Shows a list screen that hosts a FragmentBookList in its content container. The list type comes
 * from the launch extra, defaulting to 1, and is passed to the fragment together with a true flag.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.meetingroom.fragment.FragmentBookList;
import com.belrebex.sdcy.R;

public class HistoryActivity extends SwipeBackActivity {

    private int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Falls back to 1 when start was not used to launch the screen.
        type = getIntent().getIntExtra("type",1);
        FragmentBookList history = FragmentBookList.newInstance(type, true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses replace rather than add, so the container holds only this fragment.
        transaction.replace(R.id.layout_content, history);
        transaction.commit();
    }

}
