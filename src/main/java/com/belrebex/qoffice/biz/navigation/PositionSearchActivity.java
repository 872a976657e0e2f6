/*
 * Lets the user type a place name, runs an asynchronous AMap POI search in the city code passed to
 * start(), and lists the matches. Each new non-blank keyword builds a fresh query. The callback
 * shows only results whose query equals the one held in the query field, so clearing the box or
 * typing on discards late answers. Matches without coordinates are dropped. Tapping a listed item
 * returns it with the typed text to the caller via setResult and closes the screen.
 */
package com.belrebex.qoffice.biz.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.navigation.decoration.DividerDecoration;
import com.belrebex.qoffice.biz.navigation.poi.PoiRecyclerAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置搜索
 */
public class PositionSearchActivity extends SwipeBackActivity implements PoiSearch.OnPoiSearchListener {

    //搜索框
    private EditText searchInput;

    //删除按钮
    private FontIcon deleteIcon;

    //地址列表
    private RecyclerView recyclerView;

    //无匹配结果
    private View noResultView;

    private TextView noResultText;

    //地址列表适配器
    private PoiRecyclerAdapter adapter = null;

    /**
     * Filled from the "cityCode" extra in onCreate; it is null if the caller did not put that
     * extra.
     */
    private String cityCode = "";

    //搜索关键字
    private String keyword = "";

    /**
     * Results of the latest successful search that have coordinates; rebuilt on each accepted
     * callback.
     */
    private List<PoiItem> poiItems = null;

    /**
     * The query in flight; while it is null, every search callback is ignored.
     */
    private PoiSearch.Query query = null;

    private void initViews() {
        noResultView = findViewById(R.id.no_result_view);
        noResultText = (TextView) findViewById(R.id.tv_no_result);
        searchInput = (EditText) findViewById(R.id.et_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only when the text is non-blank and differs from the last searched
                // keyword, so setting the same text again sends no new request.
                if (s != null && !TextUtil.isNullText(s.toString()) && !keyword.equals(s.toString())) {
                    keyword = s.toString();
                    searchPois(keyword);
                } else {
                    // Blank text, or text equal to the last keyword, clears the query so pending
                    // callbacks are dropped, and empties the list instead of showing the no-result
                    // hint.
                    query = null;
                    noResultView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(null);
                }
            }
        });

        deleteIcon = (FontIcon) findViewById(R.id.img_delete);
        // The activity handles this click in onClick, which empties the box and so runs the
        // watcher again.
        deleteIcon.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.aps_recycleview);
    }

    /**
     * 异步poi检索
     */
    private void searchPois(String searchContent) {
        // No category filter is passed, so the keyword alone is searched within cityCode.
        query = new PoiSearch.Query(searchContent, "", cityCode);
        // Asks for page 0 with a page size of 100000, so the list is filled from one response
        // without paging.
        query.setPageSize(100000);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; the answer arrives later in onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();
    }

    private void showNoResult(String keyWord) {
        noResultView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        //加载“没有找到”
        int high_light_color = getResources().getColor(R.color.c_brand);
        SpannableString spannableString = new SpannableString(getString(R.string.no_result_hint, keyWord));
        // Colours keyWord.length() characters starting at index 4, so the formatted hint must put
        // the keyword right after its first four characters; for the keyword "cafe", indices 4 to
        // 8 are coloured.
        spannableString.setSpan(new ForegroundColorSpan(high_light_color), 4, keyWord.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noResultText.setText(spannableString);
    }

    /**
     * The caller receives the chosen PoiItem under "point" and the typed text under "searchName",
     * with this requestCode.
     */
    public static void start(Activity context, String cityCode, int requestCode) {
        Intent intent = new Intent(context, PositionSearchActivity.class);
        intent.putExtra("cityCode", cityCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_item:
                // List rows carry their PoiItem as the view tag; a row whose tagged item has no
                // coordinates does nothing.
                if (view.getTag() != null && view.getTag() instanceof  PoiItem) {
                    PoiItem item = (PoiItem) view.getTag();
                    if (item != null && item.getLatLonPoint() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("point", item);
                        intent.putExtra("searchName", searchInput.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.img_delete:
                searchInput.setText("");
                break;
            default:
                break;
        }
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_positionsearch);
        this.cityCode = getIntent().getStringExtra("cityCode");
        initBack();
        initViews();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is the AMap success code. Any other code, or an empty result, shows the no-result
        // view for the current keyword. Results that do not belong to the current query are ignored.
        if (query == null || (poiResult != null && !query.equals(poiResult.getQuery()))) {
            return;
        }
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                poiItems = new ArrayList<>();
                for (PoiItem item:poiResult.getPois()) {
                    // Entries without coordinates are skipped, so a non-empty response can still
                    // end in the no-result view.
                    if (item != null && item.getLatLonPoint() != null) {
                        poiItems.add(item);
                    }
                }
                if (poiItems != null && poiItems.size() > 0) {
                    noResultView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    //加载地址列表
                    adapter = new PoiRecyclerAdapter(poiItems, this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // Each search runs this block again, and addItemDecoration adds one more
                    // divider on every call, so the divider is added only when none is attached.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new DividerDecoration());
                    }
                } else {
                    showNoResult(keyword);
                }
            } else {
                showNoResult(keyword);
            }
        } else {
            showNoResult(keyword);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
