/*
 * Search screen where the user filters a member list by name or pinyin and picks several members.
 * The caller passes allList and selectList through start, and complete returns selectedMembers
 * under "selectList" with RESULT_OK. displayList is one shared instance read by the indexer, the
 * list adapter and the letter bar, so filtering mutates it in place and refresh rebuilds the index
 * and redraws. selectedMembers is likewise shared by the member adapter and the avatar strip
 * adapter, so every edit to it is followed by updateSelection or refresh to keep both views
 * current.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.im.SearchBaseActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.MeetMemberAdapter;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.PinyinMemberIndexer;
import com.belrebex.qoffice.biz.workbench.meetremind.adapter.SelectAvatarAdapter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按姓名或拼音搜索并多选成员
 */

public class CommonSearchActivity extends SearchBaseActivity implements AdapterView.OnItemClickListener {

  @BindView(R.id.listview)
  ListView mListView;
  @BindView(R.id.letter)
  LetterView mLetterView;
  @BindView(R.id.checkbox_layout)
  View mCheckAllLayout;
  @BindView(R.id.check_box)
  CheckBox mCheckALl;

  /**
   * Mutated in place, never reassigned, because indexer and memberAdapter hold this exact
   * instance.
   */
  private List<PinyinMemberAble> displayList = new ArrayList<>();
  private List<PinyinMemberAble> allMembers = new ArrayList<>();
  private ArrayList<PinyinMemberAble> selectedMembers = new ArrayList<>();
  private MeetMemberAdapter memberAdapter;
  private PinyinMemberIndexer indexer;
  private SelectAvatarAdapter selectAdapter;
  /**
   * Size of allList, set in onCreate before initSearchViews, so the adapter and the strip width
   * see the final value.
   */
  private int totalCount;

  /**
   * Keeps members whose name or pinyin contains the keyword, ignoring case: "zh" matches a pinyin
   * of "zhangsan". An empty result turns on the no-result view.
   */
  private void filterMembers(String keyWord) {
    displayList.clear();
    for (PinyinMemberAble member : allMembers) {
      String name = member.getName();
      if (TextUtil.containsIgnoreCase(name, keyWord) || TextUtil.containsIgnoreCase(member.getPinyin(), keyWord)) {
        displayList.add(member);
      }
    }
    if (displayList.size() == 0) {
      showNoResult(true);
    } else {
      showNoResult(false);
    }
    refresh();
  }

  /**
   * Returns early until initSearchViews has created selectAdapter. When isScroll is set, the
   * avatar strip scrolls to the last position, where add() puts a new member.
   */
  private void updateSelection(boolean isScroll) {
    if (selectAdapter == null) {
      return;
    }
    updateSelectCount(selectedMembers.size(), totalCount);
    selectAdapter.notifyDataSetChanged();
    if (isScroll) {
      mSelectRecyclerView.scrollToPosition(selectedMembers.size() - 1);
    }
    refresh();
  }

  /**
   * The lists travel through IntentWrapper under the keys that onCreate reads back.
   */
  public static void start(Activity activity, List<PinyinMemberAble> allList, List<PinyinMemberAble> selectList, int requestCode) {
    Intent intent = new Intent(activity, CommonSearchActivity.class);
    IntentWrapper.putExtra(intent, "allList", allList);
    IntentWrapper.putExtra(intent, "selectList", selectList);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * The index is rebuilt before notifying the adapter, so the letter bar and sections match the
   * current displayList.
   */
  private void refresh() {
    if (memberAdapter != null) {
      indexer.updateIndexer();
      mLetterView.invalidate();
      memberAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void doSearch() {
    displayList.clear();
    refresh();
    noResultView.setVisibility(View.GONE);
  }

  @Override
  protected void updateSelectCount(int selectSize, int totalCount) {
    // With no members the button shows the plain complete text; otherwise it shows a
    // selected/total string.
    if (totalCount == 0) {
      mCompleteView.setText(getString(R.string.complete));
    } else {
      mCompleteView.setText(getString(R.string.selected, selectSize, totalCount));
    }
  }

  @Override
  protected void initSearchViews() {
    super.initSearchViews();
    mSearchTextView.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke with text refilters from allMembers; an empty field hides the clear
        // button and empties the list through doSearch.
        keyword = s.toString();
        if (s.length() > 0) {
          filterMembers(s.toString());
          mSearchCloseView.setVisibility(View.VISIBLE);
        } else {
          mSearchCloseView.setVisibility(View.GONE);
          doSearch();
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    mCheckALl.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Check-all replaces the whole selection with whatever displayList holds, and unchecking
        // leaves the selection empty.
        selectedMembers.clear();
        if (mCheckALl.isChecked()) {
          selectedMembers.addAll(displayList);
          updateSelection(true);
        } else {
          updateSelection(false);
        }
        updateSelectedCount();
        refresh();
      }
    });
    indexer = new PinyinMemberIndexer(displayList);
    memberAdapter = new MeetMemberAdapter(this, displayList, selectedMembers, indexer,totalCount);
    mListView.setAdapter(memberAdapter);
    mListView.setOnItemClickListener(this);
    mLetterView.setLetterIndex(indexer);
    mLetterView.bindListView(mListView, null);
    mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
      @Override public void onLetterChanged(String alpha) {

        if (null != memberAdapter) {
          // A negative section means no member sits under that letter, so the touch is ignored.
          // The list header count is added because ListView positions include headers.
          int sectionPos = indexer.getSectionForItem(alpha);
          if (sectionPos < 0) {
            return;
          }
          int position = indexer.getPositionForSection(sectionPos);
          if (position >= 0) {
            int headViewPos = position + mListView.getHeaderViewsCount();
            mListView.setSelection(headViewPos);
          }
        }
      }
    });

    selectAdapter = new SelectAvatarAdapter(this, selectedMembers);
    mSelectRecyclerView.setAdapter(selectAdapter);
    mSelectRecyclerView.addOnItemTouchListener(
        new RecyclerItemClickListener(CommonSearchActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
          @Override public void onItemClick(View view, int position) {
            // Tapping an avatar removes that member and clears check-all, since the selection is
            // no longer complete.
            if (position >= 0 && position < selectedMembers.size()) {
              selectedMembers.remove(position);
              updateSelection(false);
              if (mCheckALl.isChecked()) {
                mCheckALl.setChecked(false);
              }
            }
          }
        }));
    // The avatar strip gets a share of screen width that shrinks as the member count grows: with
    // 150 members on a 1080px screen, 0.66 gives 712px.
    float ratio = 0.7f;
    if (totalCount >= 1000) {
      ratio = 0.6f;
    } else if (totalCount >= 100) {
      ratio = 0.66f;
    }
    int width = (int) (getResources().getDisplayMetrics().widthPixels * ratio);
    mSelectRecyclerView.getLayoutParams().width = width;
  }

  @Override
  protected void exitSearchMode() {
    super.exitSearchMode();
    displayList.clear();
    displayList.addAll(allMembers);
    refresh();
    mCheckAllLayout.setVisibility(View.VISIBLE);
  }

  @Override
  protected void enterSearchMode() {
    super.enterSearchMode();
    mCheckAllLayout.setVisibility(View.GONE);
  }

  void updateSelectedCount() {
    int selectSize = selectedMembers.size();
    // Writes the confirm text followed by "selected/total", such as 3/20, over the text set by
    // updateSelectCount.
    mCompleteView.setText(getString(R.string.confirm) + selectSize + "/" + totalCount);
  }

  @OnClick(R.id.btn_confirm)
  void complete() {
    Intent intent = new Intent();
    IntentWrapper.putExtra(intent, "selectList", selectedMembers);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing or empty allList finishes the screen at once, before any view is wired.
    List allList = (List) IntentWrapper.getExtra(getIntent(), "allList");
    if (CollectionUtils.isEmptyCollection(allList)) {
      this.finish();
      return;
    }
    allMembers.addAll(allList);
    displayList.addAll(allList);
    totalCount = allList.size();
    List selectList = (List) IntentWrapper.getExtra(getIntent(), "selectList");
    if (CollectionUtils.isNotEmptyCollection(selectList)) {
      selectedMembers.addAll(selectList);
    }
    initSearchViews();
    updateSelectedCount();
  }

  @Override
  public int getLayoutId() {
    return R.layout.select_member;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Toggles the tapped member and scrolls the strip only on add. Check-all is ticked exactly
    // when the selection size equals the full member count.
    PinyinMemberAble member = displayList.get(position);
    if (selectedMembers.contains(member)) {
      selectedMembers.remove(member);
      updateSelection(false);
    } else {
      selectedMembers.add(member);
      updateSelection(true);
    }
    if (selectedMembers.size() == totalCount) {
      mCheckALl.setChecked(true);
    } else {
      mCheckALl.setChecked(false);
    }
    updateSelectedCount();
    memberAdapter.notifyDataSetChanged();
  }

}
