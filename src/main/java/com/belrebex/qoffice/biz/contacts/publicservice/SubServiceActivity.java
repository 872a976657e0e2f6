/*
 * Lists the phone entries of one public service group and dials the one the user taps. The start
 * method packs the group name and entry list into the intent. onCreate applies the theme, sets the
 * layout, then reads those extras back to fill the title and the adapter. A tap on a row calls the
 * entry's phone through the permission-aware helper. The search icon opens the search screen.
 */
package com.belrebex.qoffice.biz.contacts.publicservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.R;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.adapter.ServicePhoneAdapter;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;

import app.avatar.AppUtils;

import java.io.Serializable;
import java.util.List;

public class SubServiceActivity extends SwipeBackActivity  implements AdapterView.OnItemClickListener {

    private ListView      serviceListView;
    private ServicePhoneAdapter serviceAdapter;
    private List<ServiceVO> services;
    private String title;
    private View searchView;


    /**
     * Must run after setContentView, since every view here is looked up in that layout; the extra
     * keys match those written by start.
     */
    private void initViews() {
        title = getIntent().getStringExtra("name");
        services = (List<ServiceVO>) getIntent().getSerializableExtra("data");
        ((TextView)findViewById(R.id.title)).setText(title);
        serviceListView = (ListView) findViewById(com.belrebex.sdcy.R.id.service_phone_list);
        serviceAdapter = new ServicePhoneAdapter(this,services);
        serviceListView.setAdapter(serviceAdapter);
        serviceListView.setOnItemClickListener(this);
        searchView = findViewById(com.belrebex.sdcy.R.id.img_search);
        searchView.setOnClickListener(this);
    }

    /**
     * The list is cast to Serializable, so callers must pass a serializable List implementation
     * such as ArrayList, or the cast fails at runtime.
     */
    public static void start(Context context, String subService, List<ServiceVO> datas) {
        Intent intent = new Intent(context, SubServiceActivity.class);
        intent.putExtra("data", (Serializable) datas);
        intent.putExtra("name",subService);
        context.startActivity(intent);
    }

    /**
     * The search icon is handled here before the call passes on to the superclass.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.belrebex.sdcy.R.id.img_search) {
            SearchActivity.startNoTabLayoutKeyed(SubServiceActivity.this, 4, "");
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it takes effect when the window is set up.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.sdcy.R.layout.public_service_phone);
        initBackButton();
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceVO vo = (ServiceVO) serviceAdapter.getItem(position);
        AppUtils.callPhoneWithPermission(this, vo.phone, vo.subService, "");
    }
}
