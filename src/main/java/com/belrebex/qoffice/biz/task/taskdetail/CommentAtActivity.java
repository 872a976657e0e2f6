/*
 * Shows a searchable list of task members, lets the user pick some or all of them, and returns the
 * picks to the caller. start puts the member list in the "members" extra. onCreate reads it into
 * allMembers and copies it into displayedMembers, which the adapter renders. Search text rewrites
 * displayedMembers in place, while selectedMembers, keyed by uid, keeps picks across searches.
 * complete packs the selection into "data", adds "isAll" when the select-all box is checked, and
 * finishes with RESULT_OK.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.taskdetail.adapter.SelectMemberAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommentAtActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {
  /**
   * The adapter holds this same list instance, so the list is always cleared and refilled in
   * place. Assigning a new list would leave the adapter showing the old one.
   */
  private ArrayList<TaskUserVO> displayedMembers = new ArrayList<>();
  private ArrayList<TaskUserVO> allMembers = new ArrayList<>();
  private ListView listView;
  private SelectMemberAdapter memberAdapter;
  private CheckBox selectAllCheckBox;
  private View checkboxLayout;
  /**
   * Keyed by uid as a Long, so picking the same member twice keeps one entry. The adapter receives
   * this same map in showSelection.
   */
  private Map<Long, TaskUserVO> selectedMembers = new HashMap<>();
  private EditText searchEdit;
  private View deleteView;
  private TextView completeView;

  /**
   * Must run after initViews, since it uses memberAdapter, completeView and checkboxLayout.
   * Because the adapter shares the selectedMembers map, its check marks follow later changes
   * whenever notifyDataSetChanged is called.
   */
  private void showSelection() {
    memberAdapter.setSelectedUsers(selectedMembers);
    completeView.setVisibility(View.VISIBLE);
    completeView.setOnClickListener(this);
    updateCompleteButton();
    checkboxLayout.setVisibility(View.VISIBLE);
  }

  private void initViews() {
    completeView = (TextView) findViewById(R.id.complete);

    searchEdit = (EditText) findViewById(R.id.et_search);
    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty query restores the full list. Any other text is passed to filterMembers.
        if (TextUtils.isEmpty(s)) {
          displayedMembers.clear();
          displayedMembers.addAll(allMembers);
          memberAdapter.notifyDataSetChanged();
        } else {
          filterMembers(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    checkboxLayout = findViewById(R.id.checkbox_layout);
    selectAllCheckBox = (CheckBox) findViewById(R.id.check_box);
    selectAllCheckBox.setText(getString(R.string.all_member2));
    selectAllCheckBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Checking the box adds only the members currently displayed, so with an active search
        // only the matches are added. Unchecking clears the whole selection, including members
        // hidden by the search.
        if (selectAllCheckBox.isChecked()) {
          for (TaskUserVO user : displayedMembers) {
            selectedMembers.put(Long.valueOf(user.getUid()), user);
          }
        } else {
          selectedMembers.clear();
        }
        updateCompleteButton();
        memberAdapter.notifyDataSetChanged();
      }
    });

    deleteView = findViewById(R.id.img_delete);
    deleteView.setOnClickListener(this);

    listView = (ListView) findViewById(android.R.id.list);
    memberAdapter = new SelectMemberAdapter(this, displayedMembers);
    listView.setAdapter(memberAdapter);
    listView.setOnItemClickListener(this);
  }


  /**
   * Matching is a case-sensitive substring test on getName. For example, "an" matches "Diana" but
   * not "Anna". An empty result leaves the list empty.
   */
  private void filterMembers(String text) {
    displayedMembers.clear();
    for (TaskUserVO vo : allMembers) {
      if (vo.getName().contains(text)) {
        displayedMembers.add(vo);
      }
    }
    memberAdapter.notifyDataSetChanged();
  }

  /**
   * The label is always the confirm string. Only the enabled state changes: the button is enabled
   * with one or more selections and disabled with zero.
   */
  private void updateCompleteButton() {
    int checkedCount = selectedMembers.size();

    completeView.setText(getString(R.string.confirm));

    if (checkedCount > 0) {
      completeView.setEnabled(true);
    } else {
      completeView.setEnabled(false);
    }
  }

  /**
   * The caller receives the result in its onActivityResult under requestCode. The list travels as
   * a Serializable extra.
   */
  public static void start(Activity activity, ArrayList<TaskUserVO> list, int requestCode) {
    Intent intent = new Intent(activity, CommentAtActivity.class);
    intent.putExtra("members", list);
    activity.startActivityForResult(intent, requestCode);
  }

  private void complete() {
    Intent intent = new Intent();
    // "isAll" is added only when the box is checked, so a reader should treat its absence as
    // false.
    if (selectAllCheckBox.isChecked()) {
      intent.putExtra("isAll", true);
    }

    // The order follows HashMap iteration over selectedMembers, not the order in which members
    // were picked or listed.
    ArrayList<TaskUserVO> data = new ArrayList<>();
    for (TaskUserVO vo : selectedMembers.values()) {
      data.add(vo);
    }
    intent.putExtra("data", data);

    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onClick(View v) {
    // The base class's handling runs first. After that, only the complete and delete ids are acted
    // on here.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.complete:
        DotClickReporter.report(EventIds.taskTaskdetailCommentInputAtFinishClick);
        complete();
        break;
      case R.id.img_delete:
        // Clearing the text triggers the TextWatcher, which restores the full member list.
        searchEdit.setText("");
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_commentat);
    initBack();
    // Unchecked cast of the "members" extra that start supplies.
    allMembers = (ArrayList<TaskUserVO>) getIntent().getSerializableExtra("members");
    // Must come before initViews, so the adapter built there starts with the full list.
    displayedMembers.addAll(allMembers);
    initViews();
    showSelection();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes displayedMembers, the same list the adapter shows, so it stays correct
    // while a search filter is active.
    TaskUserVO item = displayedMembers.get(position);
    long uid = Long.valueOf(item.getUid());
    // Tapping a selected member removes it and unchecks select-all. Tapping an unselected member
    // adds it.
    if (selectedMembers.containsKey(uid)) {
      selectAllCheckBox.setChecked(false);
      selectedMembers.remove(uid);
    } else {
      selectedMembers.put(uid, item);
    }
    // The box is re-checked once the selection size equals the full member count. For example,
    // with 3 members, picking the third one checks the box.
    if (selectedMembers.size() == allMembers.size()) {
      selectAllCheckBox.setChecked(true);
    }
    updateCompleteButton();
    memberAdapter.notifyDataSetChanged();
  }
}
