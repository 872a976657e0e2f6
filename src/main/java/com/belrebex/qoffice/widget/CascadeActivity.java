/*
 * Lets the user pick a path through a tree of CascadeVo items, one tab and pager page per level.
 * The chosen value for each level lives in selectedValues, and rebuildLevels derives levelLists
 * from it by following each value into the previous level's subdata. The pager adapter serves one
 * CascadeFragment per level. A pick in a page drops any deeper choices, rebuilds the levels,
 * refreshes the pager and moves to the next page. Confirm is enabled only when the last choice has
 * no further options, and it returns the selected values with RESULT_OK.
 */
package com.belrebex.qoffice.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class CascadeActivity extends AppBaseActivity {

    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Root level as passed by the caller; onCreate finishes the activity if it is empty.
     */
    private List<CascadeVo> cascadeVoList;
    /**
     * One chosen value per level, in order from the root; may start with the caller's earlier
     * selection.
     */
    private List<String> selectedValues = new ArrayList<>();
    /**
     * Option list for each level, derived from selectedValues; index 0 is always the root list.
     */
    private List<List<CascadeVo>> levelLists = new ArrayList<>();

    private CascadePagerAdapter pagerAdapter;
    /**
     * Passed to every page; a page reports its level and the value picked there.
     */
    private CascadeSelectListener selectListener = new CascadeSelectListener() {
        @Override
        public void onSelect(int level, String selectedValue) {
            // Picking the value already chosen at a level changes nothing, so it returns before
            // rebuilding.
            if (level < selectedValues.size() &&
                    TextUtil.isSameText(selectedValue, selectedValues.get(level))) {
                return;
            }
            // Choosing at an existing level drops that level and every deeper choice before adding
            // the new value; for example, [A, B, C] with a pick of D at level 1 becomes [A, D].
            if (level < selectedValues.size()) {
                for (int i = selectedValues.size() - 1; i >= level; i--) {
                    selectedValues.remove(i);
                }
                selectedValues.add(selectedValue);
            } else {
                // A pick at the first unchosen level simply extends the path.
                selectedValues.add(selectedValue);
            }
            rebuildLevels();
            pagerAdapter.notifyDataSetChanged();
            updateConfirmState();
            // The pager moves to the next page, clamped to the last one; with three levels, a pick
            // at level 2 gives 3, which becomes 2.
            level = level + 1;
            level = level >= levelLists.size() ? levelLists.size() - 1 : level;
            viewPager.setCurrentItem(level);
        }
    };

    /**
     * Both lists go through IntentWrapper under the keys that onCreate reads back.
     */
    public static void start(Activity activity, List<CascadeVo> cascadeVoList, List<String> selected, int requestCode) {
        Intent intent = new Intent(activity, CascadeActivity.class);
        IntentWrapper.putExtra(intent, "cascadeVoList", cascadeVoList);
        IntentWrapper.putExtra(intent, "selected", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cascade);
        // The window spans the full width but is only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        cascadeVoList = (List<CascadeVo>) IntentWrapper.getExtra(getIntent(), "cascadeVoList");
        List<String> selectValues = (List<String>) IntentWrapper.
                getExtra(getIntent(), "selected");
        // With no root list there is nothing to choose, so the activity closes without setting a
        // result.
        if (CollectionUtils.isEmptyCollection(cascadeVoList)) {
            finish();
            return;
        }
        if (CollectionUtils.isNotEmptyCollection(selectValues)) {
            selectedValues.addAll(selectValues);
        }

        rebuildLevels();
        pagerAdapter = new CascadePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        // Tapping the background goes through the back handling.
        setDebouncedClick(bgView, v -> onBackPressed());
        setDebouncedClick(confirmTv, v -> {
            Intent intent = new Intent();
            // Returns the whole chosen path under cascadeSelected.
            IntentWrapper.putExtra(intent, "cascadeSelected", selectedValues);
            setResult(RESULT_OK, intent);
            finish();
        });
        updateConfirmState();
    }

    /**
     * Walks selectedValues from the root: a value found in the current list moves the walk into
     * its subdata, and non-empty subdata becomes the next level. A value not found is skipped, and
     * the walk keeps looking in the same list.
     */
    private void rebuildLevels() {
        levelLists.clear();
        List<CascadeVo> levelList = cascadeVoList;
        if (CollectionUtils.isNotEmptyCollection(levelList)) {
            levelLists.add(levelList);
        }
        for (String selectedValue : selectedValues) {
            CascadeVo cascadeVo = CascadeVo.getCascadeVo(levelList, selectedValue);
            if (cascadeVo != null) {
                levelList = cascadeVo.getSubdata();
                if (CollectionUtils.isNotEmptyCollection(levelList)) {
                    levelLists.add(levelList);
                }
            }
        }
    }

    /**
     * Confirm stays disabled while any level still needs a choice.
     */
    private void updateConfirmState() {
        if (hasMoreLevels()) {
            confirmTv.setEnabled(false);
        } else {
            confirmTv.setEnabled(true);
        }
    }

    /**
     * True when some level lacks a choice or the last choice leads to more options. If the last
     * value is not in the last level's list, it is removed from selectedValues and true is
     * returned, so this check can change the selection.
     */
    private boolean hasMoreLevels() {
        if (levelLists.size() > selectedValues.size()) {
            return true;
        }
        // Reached only when every level has a choice; levelLists holds at least the root, so
        // selectedValues is non-empty here.
        List<CascadeVo> levelList = levelLists.get(levelLists.size() - 1);
        CascadeVo cascadeVo = CascadeVo.getCascadeVo(levelList,
                selectedValues.get(selectedValues.size() - 1));
        if (cascadeVo == null) {
            selectedValues.remove(selectedValues.size() - 1);
            return true;
        }
        return CollectionUtils.isNotEmptyCollection(cascadeVo.getSubdata());
    }

    public interface CascadeSelectListener {
        void onSelect(int level, String selectedValue);
    }

    private class CascadePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        CascadePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged recreate every page, so each page
         * gets its new level list and selection.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // A page past the chosen path gets a null selection.
            return CascadeFragment.newInstance(levelLists.get(position),
                    position >= selectedValues.size() ? null : selectedValues.get(position),
                    position, selectListener);
        }

        @Override
        public int getCount() {
            return levelLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab shows the chosen value, or a "please choose" prompt for the first unchosen
            // level.
            if (position >= selectedValues.size()) {
                return "请选择";
            }
            return selectedValues.get(position);
        }
    }
}
