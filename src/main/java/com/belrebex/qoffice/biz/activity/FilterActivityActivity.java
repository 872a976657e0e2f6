/*
 * Shows the filter groups a caller passes in, lets the user change, reset or confirm them, and
 * returns the groups to the caller. After the list is shown, the presenter loads activity types.
 * The last group's options are then rebuilt from those types with an "all" entry of value -1
 * first, keeping any earlier selection whose value matches a loaded id. The groups travel under
 * the "filter" extra both ways: startForResult puts them in, onCreate reads them, and confirm
 * sends the same list back with RESULT_OK.
 */
package com.belrebex.qoffice.biz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.activity.adapter.ActivityFilterAdapter;
import com.belrebex.qoffice.biz.activity.repository.ActivityGroupList;
import com.belrebex.qoffice.biz.activity.repository.ActivityOptionGroup;
import com.belrebex.qoffice.biz.activity.listener.ActivityTypePresenter;
import com.belrebex.qoffice.biz.activity.listener.ActivityTypeView;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class FilterActivityActivity extends SwipeBackActivity<ActivityTypePresenter>
        implements ActivityTypeView {

    @BindView(R.id.cb_filter_reset)
    CustomizedButton cbFilterReset;
    @BindView(R.id.cb_filter_confirm)
    CustomizedButton cbFilterConfirm;

    /**
     * The last group in filters, the one whose options come from the loaded activity types.
     */
    private ActivityOptionGroup currentFilter;
    private List<ActivityOptionGroup> filters;
    private ActivityFilterAdapter filterAdapter;
    @BindView(R.id.recycler_view_filter)
    RecyclerView recyclerViewFilter;

    /**
     * Wraps the list in ActivityGroupList so it can be sent as one extra; the caller gets the
     * result in onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, List<ActivityOptionGroup> filters, int requestCode) {
        Intent intent = new Intent(activity, FilterActivityActivity.class);
        intent.putExtra("filter", new ActivityGroupList(filters));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ActivityTypePresenter createPresenter() {
        return new ActivityTypePresenter();
    }

    @Override
    public void showActivityTypes(List<ActivityTypeVO> activityTypes) {
        // On an empty result the last group keeps its current options and selection.
        if (CollectionUtils.isEmptyCollection(activityTypes)) return;
        // The earlier choices are copied before clearing so they can still be matched against the
        // new types. For example, if type 7 was selected and types 3 and 7 load, the options
        // become all, 3 and 7, with the new 7 selected; a choice matching no loaded id is dropped.
        List<ActivityOptionGroup.Option> selected = new ArrayList<>(currentFilter.getSelected());
        currentFilter.clearSelected();
        currentFilter.getOptions().clear();
        currentFilter.getOptions().add(new ActivityOptionGroup.Option(getString(R.string.activity_filter_all), -1));
        for (ActivityTypeVO vo:
             activityTypes) {
            ActivityOptionGroup.Option option = new ActivityOptionGroup.Option(vo.getName(), vo.getId());
            currentFilter.getOptions().add(option);
            // keep types that were selected before the reload selected
            for (ActivityOptionGroup.Option selectedOption:selected){
                if (selectedOption.getValue().equals(vo.getId()))
                    currentFilter.addSelected(option);
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filters = ((ActivityGroupList) getIntent().getSerializableExtra("filter")).getGroups();
        // Requires at least one group; with an empty list the index is -1 and get throws.
        currentFilter = filters.get(filters.size() - 1);
        // The adapter works on the same list that the confirm branch returns.
        filterAdapter = new ActivityFilterAdapter(filters, this);
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewFilter.setAdapter(filterAdapter);
        // Types are loaded only after the adapter exists, since showActivityTypes calls it.
        getPresenter().loadActivityTypes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_activity;
    }

    @OnClick({R.id.back, R.id.cb_filter_reset, R.id.cb_filter_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
            case R.id.cb_filter_reset:
                filterAdapter.resetFilters();
                break;
            case R.id.cb_filter_confirm:
                Intent intent = new Intent();
                intent.putExtra("filter", new ActivityGroupList(filters));
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
