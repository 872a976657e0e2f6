/*
 * Lets the user drill down a region tree fetched from TeamOrgService and returns the chosen leaf.
 * The JSON is parsed into AreaModel lists, and the first root's districts are shown. Entering an
 * area pushes the list being left onto mAreaStack and the current path onto mAreaPathStack, and
 * back pops both. Picking a leaf finishes with RESULT_OK, carrying the raw "name,code" string as
 * areaInfo and a text/value map as h5AreaInfo.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.open.adapter.AreaAdapter;
import com.belrebex.qoffice.biz.open.model.AreaModel;
import com.belrebex.qoffice.org.team.TeamOrgService;
import com.belrebex.sdcy.R;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class PickAreaActivity extends SwipeBackActivity implements AreaAdapter.OnAreaSelectListener {
    @BindView(R.id.rv_area)
    RecyclerView mRecyclerView;

    private AreaAdapter mAreaAdapter;

    /**
     * The list on screen; the adapter is given the same list when it is created.
     */
    private List<AreaModel> mAreas;

    /**
     * Name of the most recently entered area, null at the top level; only that one name is kept,
     * not the full chain.
     */
    private String mAreaPath;

    // Area lists of the upper levels, used to navigate back
    private Stack<List<AreaModel>> mAreaStack = new Stack<>();

    // Area names of the upper levels, restored when navigating back
    private Stack<String> mAreaPathStack = new Stack<>();

    @Override
    protected void onCreate(Bundle arg0) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(arg0);

        setContentView(R.layout.activity_pick_area);
        ButterKnife.bind(this);

        // The RecyclerView and adapter are set up only once data arrives, so the adapter exists
        // only after a successful load.
        loadAreas();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAreaAdapter = new AreaAdapter(mAreas, this);
        mRecyclerView.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnAreaSelectListener(this);
    }

    private void loadAreas() {
        showLoading();
        disposables
                .add(TeamOrgService.getInstance()
                        .getRegion2().compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(result -> {
                            hideLoading();
                            // A single region object is wrapped into an array
                            if (result.startsWith("{")) {
                                // Example: {...} becomes [{...}], so both response shapes parse as
                                // a list.
                                StringBuilder sb = new StringBuilder(result);
                                sb.insert(0, "[");
                                sb.insert(sb.length(), "]");
                                result = sb.toString();
                            }
                            List<AreaModel> locations = JsonUtils.fromJsonType(result, new AreaListTypeToken(this).getType());
                            // The root list stays at the bottom of the stack; back() treats a
                            // stack of one as the top level.
                            mAreaStack.push(locations);
                            if (locations != null) {
                                // Only the first root's districts are shown.
                                mAreas = locations.get(0).getDistricts();
                            }
                            initRecyclerView();
                        }, error -> {
                            hideLoading();
                            ErrorHandler.dispatchError(error, (code, errorMsg) ->
                                    ToastUtils.showTextToast(this, errorMsg));
                        }));
    }

    @Override
    public void onEnterArea(List<AreaModel> parentAreas, List<AreaModel> areaModels, String area) {
        // Example: from the top level (stack size 1), entering an area makes the size 2; one back
        // returns to size 1, and the next back closes the picker.
        mAreaStack.push(parentAreas);
        mAreas = areaModels;

        mAreaAdapter.setAreas(areaModels);

        // The previous path, null at the top, is saved so back can restore it.
        mAreaPathStack.push(mAreaPath);
        mAreaPath = area;
    }

    @OnClick(R.id.back)
    public void back() {
        // At the first level the picker closes; deeper down, the parent list is restored.
        // mAreaPath is restored to the name of the parent level.
        if (mAreaStack.size() <= 1) {
            finish();
        } else {
            mAreas = mAreaStack.pop();
            mAreaPath = mAreaPathStack.pop();
            mAreaAdapter.setAreas(mAreas);
        }
    }

    @Override
    public void onAreaPicked(String areaInfo) {
        Intent intent = new Intent();
        intent.putExtra("areaInfo", areaInfo);

        // areaInfo comes from AreaAdapter as "name,code".
        String[] split = areaInfo.split(",");

        // The text starts with a fixed province prefix, then adds the entered area's name if any,
        // then the picked name. For example, path CityA and pick "DistB,200" give
        // "<prefix>-CityA-DistB" with value 200.
        String str = TextUtils.isEmpty(mAreaPath) ? "山东省" : "山东省" + "-" + mAreaPath;
        if (TextUtils.isEmpty("山东省")) {
            str = mAreaPath;
        }

        String value = "";

        // Without a code part, the text leaves out the picked name and value stays empty.
        if (split.length > 1) {
            str += "-" + split[0];
            value = split[1];
        }

        HashMap<String, String> h5Data = new HashMap<>();
        h5Data.put("text", str);
        h5Data.put("value", value);
        intent.putExtra("h5AreaInfo", h5Data);


        // Both extras are returned; CreateTeamActivity reads only areaInfo.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Started for a result, which arrives in the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PickAreaActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
