/*
 * Shows a list of filters in a side panel opened from a Fragment and returns the edited filters.
 * start passes the list through IntentWrapper under "filter". onCreate sizes the window,
 * deep-copies the received filters and hands the copy to BaseFilterAdapter, which edits those
 * copied objects in place. Reset clears them through the adapter. Confirm checks the times with a
 * listener from MeetingRoomUtils and returns the copy under "result" with RESULT_OK.
 */
package com.belrebex.qoffice.biz.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.filter.adapter.BaseFilterAdapter;
import com.belrebex.qoffice.biz.filter.model.FilterData;
import com.belrebex.qoffice.biz.meetingroom.MeetingRoomUtils;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterActivity extends AppBaseActivity {
    @BindView(R.id.recycler_view_filter)
    RecyclerView recyclerViewFilter;
    @BindView(R.id.cb_filter_reset)
    CustomizedButton cbFilterReset;
    @BindView(R.id.cb_filter_confirm)
    CustomizedButton cbFilterConfirm;

    private BaseFilterAdapter adapter;
    private List<FilterData> filterList;
    private FilterData.CheckTimeListener checkListener;

    public static void start(Fragment fragment, List<FilterData> filters, int requestCode) {
        // An empty list starts nothing, so the caller's onActivityResult is never called for this
        // requestCode.
        if (CollectionUtils.isEmptyCollection(filters)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), BaseFilterActivity.class);
        IntentWrapper.putExtra(intent, "filter", filters);
        fragment.startActivityForResult(intent, requestCode);
    }

    /***
     * 深度复制 FilterData
     *
     * @param sourceDatas 需要进行修改的数据，不应该直接修改源数组
     */
    public List<FilterData> cloneFilters(List<FilterData> sourceDatas) {
        // Returns null instead of an empty list; onCreate only calls this after its own emptiness
        // check, so it always gets a filled copy there.
        if (CollectionUtils.isEmptyCollection(sourceDatas)) {
            return null;
        }
        List<FilterData> result = new ArrayList<>();
        for (FilterData filterData : sourceDatas) {
            result.add(filterData.clone());
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //右边的dialog
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.RIGHT;//右边
        // A 1080-pixel-wide screen gives 864; the cast truncates any fraction. With full height
        // and right gravity the panel sits against the right edge.
        int width = ((int) (getResources().getDisplayMetrics().widthPixels * 0.8));
        window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        filterList = (List<FilterData>) IntentWrapper.getExtra(getIntent(), "filter");
        // An empty list closes the screen at once, leaving the caller with the default
        // RESULT_CANCELED.
        if (CollectionUtils.isEmptyCollection(filterList)) {
            finish();
            return;
        }
        filterList = cloneFilters(filterList);
        // The listener may be null, in which case confirm returns the filters unchecked.
        checkListener = MeetingRoomUtils.getCheckListener(filterList);
        adapter = new BaseFilterAdapter(filterList, this);
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewFilter.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_filter;
    }

    @OnClick({R.id.back, R.id.cb_filter_reset, R.id.cb_filter_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // keeps its own filters.
                finish();
                break;
            }
            case R.id.cb_filter_reset: {
                adapter.reset();
                break;
            }
            case R.id.cb_filter_confirm: {
                if (checkListener != null) {
                    // A failed check keeps the panel open with the edits intact and sets no
                    // result.
                    if (!checkListener.checkTimeLegal(filterList)) {
                        return;
                    }
                }
                Intent data = new Intent();
                IntentWrapper.putExtra(data, "result", filterList);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            }
            default:
                break;
        }
    }
}
