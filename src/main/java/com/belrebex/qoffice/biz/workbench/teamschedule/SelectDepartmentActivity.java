/*
 * Lets the user pick departments for a team, either from the team's known department names or by
 * typing new ones. The caller passes the team id and the current selection as one string joined by
 * "、". Known names become checkbox rows and unknown ones become editable rows, plus one empty
 * editable row when none of the current names is unknown. The adapter tracks picks by row
 * position. The complete button joins them back with "、" and returns them as "data" with
 * RESULT_OK, for request code 1001.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SelectDepartmentActivity extends SwipeBackActivity {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_list)
    ListView selectList;

    /**
     * Row model shared with the adapter; the text watcher writes typed text back into the rows'
     * names.
     */
    private List<DepartmentItem> items = new ArrayList<>();
    private long teamId;
    private String departmentNames;
    private DepartmentAdapter adapter;

    public static void start(Activity activity, long teamId, String departmentNames) {
        Intent intent = new Intent(activity, SelectDepartmentActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("departmentNames", departmentNames);
        activity.startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_select_item);
        ButterKnife.bind(this);
        title.setText(R.string.team_schedule_dept_title);

        teamId = getIntent().getLongExtra("teamId", -1);
        departmentNames = getIntent().getStringExtra("departmentNames");

        TeamMemberDetailVo teamMemberDetailVo = WorkbenchScheduleUtils.getTeamMemberDetail(teamId);
        // Without team details there is nothing to list, so the screen closes at once.
        if (teamMemberDetailVo == null) {
            finish();
            return;
        }

        // Copy of the team's names; also used below to decide which of the current names are
        // known.
        List<String> teamDepartmentNames = new CopyOnWriteArrayList<>(teamMemberDetailVo.getDepartmentNames());
        for (String departmentName : teamDepartmentNames) {
            DepartmentItem departmentItem = new DepartmentItem(0, departmentName);
            items.size();
            items.add(departmentItem);
        }


        List<String> currentDepartmentNames = new ArrayList<>();
        if (!TextUtils.isEmpty(departmentNames)) {
            // Example: "Sales、Ops" with team names [Sales, HR] gives a checked Sales row, an
            // unchecked HR row and an editable row holding Ops, with no empty row added.
            String[] departments = departmentNames.split("、");
            if (departments != null && departments.length >= 0) {
                currentDepartmentNames = Arrays.asList(departments);
            }
        }

        boolean addNewItemFlag = false;
        List<String> selectedNames = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(currentDepartmentNames)) {
            for (int i = 0; i < currentDepartmentNames.size(); i++) {
                String departmentName = currentDepartmentNames.get(i);
                if (!teamDepartmentNames.contains(departmentName)) {
                    DepartmentItem departmentItem = new DepartmentItem(1, departmentName);
                    items.size();
                    items.add(departmentItem);
                    addNewItemFlag = true;
                } else {
                    selectedNames.add(departmentName);
                }
            }

        }

        // The empty editable row is added only when no unknown name was found, so there is an
        // editable row in either case.
        if (!addNewItemFlag) {
            DepartmentItem departmentItem = new DepartmentItem(1, "");
            items.add(departmentItem);
        }

        adapter = new DepartmentAdapter(this, items, selectedNames);
        selectList.setAdapter(adapter);

    }


    @OnClick(R.id.complete)
    public void oncomplete() {
        Intent intent = new Intent();
        String data = adapter.joinSelected();
        intent.putExtra("data", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * For edit rows, name is updated in place as the user types, so it survives when rows are
     * rebound.
     */
    class DepartmentItem {
        // 0 选择列表 1:编辑列表
        int type;
        String name;

        public DepartmentItem(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    class DepartmentAdapter extends BaseListAdapter<DepartmentItem> {

        private Context context;
        /**
         * Maps row position to name for every selected row, both checked rows and non-empty edit
         * rows; joinSelected reads only this map.
         */
        private Map<Integer, String> selectedByPosition = new HashMap<>();
        /**
         * The same list object built in onCreate, so toggles here change it too; rebinding reads
         * it to restore a checkbox.
         */
        private List<String> selectedNames;
        /**
         * Position of the last touched edit row, so focus returns to it when the list rebinds; -1
         * means none.
         */
        private int focusedPosition = -1;
        private SelectTextWatcher textWatcher = null;

        public DepartmentAdapter(Context context, List<DepartmentItem> items, List<String> selectedNames) {
            super(context, items);
            this.context = context;
            this.selectedNames = selectedNames;
        }

        /**
         * Walks positions in order and appends each mapped name, adding "、" after every name but
         * the last. dataLength counts the names written so far, which tells when the last one is
         * reached. Example: map {0: Sales, 2: Ops} over 3 rows gives "Sales、Ops".
         */
        public String joinSelected() {
            String data = "";
            if (selectedByPosition != null && selectedByPosition.size() > 0) {
                int dataLength = 0;
                for (int i = 0; i < getCount(); i++) {
                    if (selectedByPosition.get(i) != null) {
                        if (dataLength < selectedByPosition.size() - 1) {
                            data = data + selectedByPosition.get(i) + "、";
                        } else {
                            data = data + selectedByPosition.get(i);
                        }
                        dataLength++;
                    }
                }
            }
            return data;
        }

        @Override
        public DepartmentItem getItem(int position) {
            if (!CollectionUtils.isEmptyCollection(items) && items.size() > position) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public int getViewTypeCount() {
            // Two layouts matching type values 0 and 1, so ListView recycles each kind of row only
            // into its own kind.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            DepartmentItem departmentItem = getItem(position);
            if (departmentItem != null) {
                return departmentItem.type;
            }
            return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View line;
            TextView name;
            DepartmentItem departmentItem = items.get(position);
            if (type == 0) {
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.common_select_item, null);
                }
                line = ViewHolder.findView(convertView, R.id.line);
                name = (TextView) ViewHolder.findView(convertView, R.id.name);
                CheckBox checkBox = (CheckBox) ViewHolder.findView(convertView, R.id.check_box);
                checkBox.setVisibility(View.VISIBLE);
                View item = ViewHolder.findView(convertView, R.id.item);
                name.setText(departmentItem.name);
                // Checked state comes from selectedNames, and binding adds the position to the
                // map, so a pre-checked row counts even before it is tapped.
                if (selectedNames.contains(departmentItem.name)) {
                    checkBox.setChecked(true);
                    selectedByPosition.put(position, departmentItem.name);
                } else {
                    checkBox.setChecked(false);
                }
                item.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Toggles on presence in the map and updates both the map and
                        // selectedNames, so a later rebind shows the same state.
                        if (selectedByPosition.get(position) == null) {
                            checkBox.setChecked(true);
                            selectedByPosition.put(position, departmentItem.name);
                            selectedNames.add(departmentItem.name);
                        } else {
                            checkBox.setChecked(false);
                            selectedByPosition.remove(position);
                            selectedNames.remove(departmentItem.name);
                        }
                    }
                });
            } else {
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.edit_text_select_item, null);
                }
                line = ViewHolder.findView(convertView, R.id.line);
                EditText editText = (EditText) ViewHolder.findView(convertView, R.id.name);
                // The watcher attached to this view is removed. It is detached before setText
                // so the new text isn't recorded under that watcher's position.
                Object oldWatcher = editText.getTag(R.id.name);
                if (oldWatcher != null) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // A non-empty name counts as selected as soon as the row is bound, without any
                // typing.
                editText.setText(departmentItem.name);
                if (!TextUtils.isEmpty(departmentItem.name)) {
                    selectedByPosition.put(position, departmentItem.name);
                }
                // A new watcher is made per bind for this position; storing it in the tag lets the
                // next bind of this recycled view remove it.
                textWatcher = new SelectTextWatcher(position, departmentItem.name);
                editText.setTag(R.id.name, textWatcher);
                editText.addTextChangedListener(textWatcher);
                // The touch only records the position and returns false, so the EditText still
                // handles the touch itself.
                editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        focusedPosition = position;
                        return false;
                    }
                });

                // Restores focus to the last touched edit row after rebinding, with the caret at
                // the end of its text.
                if (focusedPosition == position) {
                    editText.requestFocus();
                    editText.setSelection(editText.getText().length());
                } else {
                    editText.clearFocus();
                }
            }
            // Only the first row hides its divider line.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class SelectTextWatcher implements TextWatcher {
            int position;

            SelectTextWatcher(int position, String title) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * Writes the text into the row's name in every case, and drops the position from the
             * selection when the text is empty, so a cleared edit row is left out of the joined
             * result.
             */
            @Override
            public void afterTextChanged(Editable s) {
                boolean condition = s != null;
                condition &= !TextUtils.isEmpty(s.toString());
                items.get(position).name = s.toString();
                if (condition) {
                    selectedByPosition.put(position, s.toString());
                } else {
                    selectedByPosition.remove(position);
                }
            }
        }

    }

}
