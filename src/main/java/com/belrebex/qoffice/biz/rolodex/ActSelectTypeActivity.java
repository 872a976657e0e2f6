/*
 * Lets the user pick one string from a list supplied by the caller and returns it as the activity
 * result. The options come from the String[] extra "strings", and the extra "current" is passed to
 * the adapter. Without options the screen closes at once, without setting a result.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.rolodex.adapter.SelectTypeAdapter;
import com.belrebex.sdcy.R;

public class ActSelectTypeActivity extends SwipeBackActivity{

    private ListView typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_select_type);
        initBackButton();
        typeList = (ListView)findViewById(R.id.type_list);
        final String[] strings = (String[])getIntent().getSerializableExtra("strings");
        String current = getIntent().getStringExtra("current");
        if(strings == null){
            finish();
            return;
        }
        SelectTypeAdapter adapter = new SelectTypeAdapter(this,strings,current);
        typeList.setAdapter(adapter);
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String)parent.getAdapter().getItem(position);
                Intent data = new Intent(ActSelectTypeActivity.this,ActCardEditActivity.class);
                data.putExtra("select",item);
                // The caller must check for result code 11. The class named in data does not route
                // the result: it goes back to whichever activity started this one for a result.
                setResult(11,data);
                finish();
            }
        });
        ((TextView)(findViewById(R.id.tvTitle))).setText(R.string.card_select_label);
    }
}
