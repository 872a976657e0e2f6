/*
 * Lets the user type a place name, runs the map SDK's POI keyword search for it within the
 * caller's city code, and returns the chosen place as an AddressVo result. Each text change starts
 * a new asynchronous search; onPoiSearched refills poiItems and shows the list only when a reply
 * matches the text still in the field. The user can pick a listed result, which returns
 * coordinates, title and snippet, or tap the row echoing the typed text, which returns an address
 * built from the text alone.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.adapter.PoiAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends SwipeBackActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    FontIcon imgDelete;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.input_tv)
    TextView inputTv;
    @BindView(R.id.input_layout)
    FrameLayout inputLayout;
    @BindView(R.id.input_content_line)
    View inputContentLine;

    /**
     * Filled in place by onPoiSearched and never reassigned; it is the list passed to the adapter.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private PoiAdapter adapter;
    /**
     * Taken from the start intent and passed to every query; null if the caller omitted it.
     */
    private String cityCode;

    /**
     * Shared exit for both pick paths, so the caller always reads the result under the "addressVo"
     * key.
     */
    private void finishWithAddress(AddressVo addressVo) {
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "addressVo", addressVo);
        setResult(RESULT_OK, intent);
        SearchAddressActivity.this.finish();
    }

    private void setupListeners() {
        setDebouncedClick(back, v -> finish());
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is capped at 30 characters: pasting 35 trims to the first 30, and setText
                // re-enters this method with length 30, which takes the search branch below; the
                // selection is moved to the end of the trimmed text.
                if (s.length() > 30) {
                    String newString = s.subSequence(0, 30).toString();
                    etSearch.setText(newString);
                    etSearch.setSelection(30);
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        inputLayout.setVisibility(View.VISIBLE);
                        String keyword = s.toString();
                        inputTv.setText(keyword);
                        // One search per change, with no delay, so fast typing can leave several
                        // requests in flight; onPoiSearched discards stale replies.
                        searchPoi(keyword);
                    } else {
                        // Clearing the field hides the echo row, the divider line and the list,
                        // while poiItems keeps its old contents until the next reply.
                        inputLayout.setVisibility(View.GONE);
                        inputContentLine.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
        setDebouncedClick(imgDelete, v -> etSearch.setText(""));
        // Returns the typed text as an address without coordinates.
        setDebouncedClick(inputLayout, v -> {
            String inputStr = inputTv.getText().toString();
            AddressVo addressVo = new AddressVo(inputStr);
            finishWithAddress(addressVo);
        });
    }

    private void searchPoi(String keyword) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityCode);
        // Only page 0 with up to 100 items is requested, so any further matches are not shown.
        query.setPageNum(0);
        query.setPageSize(100);
        // A new PoiSearch is built per keyword; its reply comes back through this activity's
        // onPoiSearched.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public static void startSearchForResult(Activity activity, String cityCode, int requestCode) {
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra("cityCode", cityCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        ButterKnife.bind(this);
        cityCode = getIntent().getStringExtra("cityCode");

        setupListeners();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiAdapter(this, poiItems, v -> {
            // Each row's tag carries its PoiItem; a row without one, or a place without
            // coordinates, is ignored and the screen stays open.
            PoiItem poiItem = (PoiItem) v.getTag();
            if (poiItem != null) {
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                if (latLonPoint != null) {
                    AddressVo addressVo = new AddressVo(latLonPoint.getLongitude(), latLonPoint.getLatitude(), poiItem.getTitle(), poiItem.getSnippet());
                    finishWithAddress(addressVo);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Everything below the search field starts hidden until text is entered.
        inputLayout.setVisibility(View.GONE);
        inputContentLine.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 1000 is the success code of the POI search
        if (resultCode != 1000) {
            return;
        }
        // Ignore replies for a keyword that no longer matches the field.
        if (poiResult != null && poiResult.getQuery() != null
                && !TextUtils.equals(poiResult.getQuery().getQueryString(), etSearch.getText().toString())) {
            return;
        }
        // A null result or an empty POI list leaves poiItems empty, which hides the line and list
        // below.
        poiItems.clear();
        if (poiResult != null && CollectionUtils.isNotEmptyCollection(poiResult.getPois())) {
            poiItems.addAll(poiResult.getPois());
        }

        if (CollectionUtils.isNotEmptyCollection(poiItems)) {
            inputContentLine.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setKeyword(etSearch.getText().toString());
        } else {
            inputContentLine.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }
}
