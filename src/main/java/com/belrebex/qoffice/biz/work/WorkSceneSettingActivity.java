/*
 * Lets the user reorder work cards. onCreate loads the cards for WorkCache's home request and
 * shows them in a list whose rows move only when the adapter asks for a drag. Saving sends the
 * same list back and returns RESULT_OK to the caller.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.qoffice.biz.work.adapter.WorkSceneAdapter;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.HomeCardRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 工作场景设置
 */
public class WorkSceneSettingActivity extends SwipeBackActivity {

  @BindView(R.id.rv_list)
  RecyclerView  mRvList;

  /**
   * Null until the load succeeds, and save checks it so nothing is sent before the list exists.
   * The adapter receives this same list object.
   */
  private List<HomeCardVo> cards;
  private ItemTouchHelper   itemTouchHelper;

  /**
   * The caller gets RESULT_OK through onActivityResult for requestCode only after a successful
   * save.
   */
  public static void start(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, WorkSceneSettingActivity.class), requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initBackButton();
    showLoadingDialog();
    disposables.add(HomeCardRepository.getInstance().loadWorkCards(WorkCache.buildHomeRequest())
        .compose(RxSchedulers.applyIoMainObservable())
        .subscribe(cards -> {
          dismissLoadingDialog();
          this.cards = cards;
          initList(cards);
        }, error -> {
          // The loading dialog is closed inside the ErrorHandler callback, together with showing
          // its message.
          ErrorHandler.dispatchError(error, (integer, s) -> {
            dismissLoadingDialog();
            showMessage(s);
          });
        })
    );
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_work_scene_setting;
  }

  @OnClick(R.id.right_tv)
  void save() {
    // A tap before loading finishes, or after a failed load, does nothing.
    if (cards != null) {
      saveSettings();
    }
  }

  private void saveSettings() {
    showLoadingDialog();
    disposables.add(HomeCardRepository.getInstance().saveWorkCards(WorkCache.buildHomeRequest(), cards)
        .compose(RxSchedulers.applyNetworkCompletable())
        .subscribe(() -> {
          dismissLoadingDialog();
          setResult(RESULT_OK);
          finish();
        }, error -> {
          dismissLoadingDialog();
          ErrorHandler.dispatchError(error, (integer, s) -> showMessage(s));
        }));
    // Reported right after the save starts, whether or not the save later succeeds.
    DotClickReporter.report(UsageEvents.worktabWokSceneFinishClick);
  }

  private void initList(List<HomeCardVo> list) {
    WorkSceneAdapter adapter = new WorkSceneAdapter(this, list, item -> {
      // Reads itemTouchHelper only when a drag starts, so it need only be set before the first
      // drag request, which the code below does.
      itemTouchHelper.startDrag(item);
    });
    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setAdapter(adapter);

    DragItemCallback dragItemCallback = new DragItemCallback(adapter) {
      @Override
      public boolean isLongPressDragEnabled() {
        // Long-press drag is turned off, so startDrag from the adapter callback is the only way a
        // row moves.
        return false;
      }
    };

    itemTouchHelper = new ItemTouchHelper(dragItemCallback);
    itemTouchHelper.attachToRecyclerView(mRvList);

  }
}
