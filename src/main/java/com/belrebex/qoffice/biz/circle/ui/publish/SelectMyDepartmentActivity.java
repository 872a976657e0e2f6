/*
 * Shows the current organization's departments and hands a choice back to the caller through
 * startActivityForResult. The select_type extra picks the source: 1 reads the user's own
 * departments, and any other value reads the departments the user administers. The query runs as
 * an RxJava Observable, and its result refills the branches list the adapter was built with before
 * the adapter is refreshed. The subscription goes into the inherited disposables container.
 */
package com.belrebex.qoffice.biz.circle.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.service.locator.ServiceLocator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.circle.adapter.DepartmentAdapter;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectMyDepartmentActivity extends AppBaseActivity {

  @BindView(R.id.back)
  FontIcon backFi;

  @BindView(butterknife.R.id.title)
  TextView titleTv;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  /**
   * Refilled in place by onNext and never reassigned, because the adapter was built around this
   * same list object; in type 1 its first entry is null.
   */
  private List<BranchVo> branches = new ArrayList<>();
  private DepartmentAdapter adapter;

  /**
   * Always sets select_type to 1, and the result comes back to the caller's onActivityResult under
   * the given request code.
   */
  public static void startSelectDepartment(Activity context, long currentDeptId, int request) {
    Intent intent = new Intent(context, SelectMyDepartmentActivity.class);
    intent.putExtra("departmentId", currentDeptId);
    intent.putExtra("select_type", 1);
    context.startActivityForResult(intent, request);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_my_department);
    ButterKnife.bind(this);

    // select_type 1: 我的部门（列表首项为空）  2: 管理的部门（只有一个时直接返回）
    int selectType = getIntent().getIntExtra("select_type", 1);
    // Any value other than 1 takes the admin path here and in loadBranches, but only exactly 2
    // triggers the single-result shortcut in onNext.
    if (selectType == 1) {
      titleTv.setText(R.string.circle_show_department);
    } else {
      titleTv.setText(R.string.select_department);
    }

    // -1 when the caller passed no departmentId extra.
    long currentDeptId = getIntent().getLongExtra("departmentId", -1);
    adapter = new DepartmentAdapter(this, branches, currentDeptId);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    backFi.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            finish();
          }
        });

    // The observer below changes branches and notifies the adapter, so the composed transformer
    // must deliver results on the main thread.
    disposables.add(
        loadBranches(selectType)
            .compose(RxSchedulers.applyIoMainObservable())
            .subscribeWith(
                new DisposableObserver<List<BranchVo>>() {
                  @Override
                  public void onNext(List<BranchVo> branchVos) {
                    // Clearing first makes a repeated onNext replace the rows rather than append
                    // to them; in type 1 the null added next becomes row 0, ahead of the fetched
                    // departments.
                    branches.clear();
                    if (selectType == 1) {
                      branches.add(null);
                    }
                    // An empty or null result leaves type 1 with only the null row and type 2 with
                    // an empty list, and either stays on screen.
                    if (!CollectionUtils.isEmptyCollection(branchVos)) {
                      branches.addAll(branchVos);
                      // With exactly one administered department there is nothing to choose, so
                      // its id and name go back as departmentId and departmentName, and
                      // notifyDataSetChanged is skipped because the activity is finishing.
                      if (selectType == 2 && branchVos.size() == 1) {
                        BranchVo branchVo = branchVos.get(0);
                        Intent intent = new Intent();
                        intent.putExtra("departmentId", branchVo.departmentId);
                        intent.putExtra("departmentName", branchVo.name);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                      }
                    }
                    adapter.notifyDataSetChanged();
                  }

                  // On error the screen closes and the caller receives RESULT_CANCELED.
                  @Override
                  public void onError(Throwable throwable) {
                    setResult(RESULT_CANCELED);
                    finish();
                  }

                  @Override
                  public void onComplete() {}
                }));
  }

  private Observable<List<BranchVo>> loadBranches(int selectType) {
    if (selectType == 1) {
      return queryMyBranches();
    } else {
      return queryAdminBranches();
    }
  }

  private Observable<List<BranchVo>> queryAdminBranches() {
    return Observable.create(
        emitter -> {
          try {
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            // If getDeptAdminInfo returns null, info.getDeptIds() throws a NullPointerException;
            // the catch turns it into onError, and the screen closes.
            AdminInfo info =
                AccountManager.getInstance()
                    .getDeptAdminInfo(AccountManager.getInstance().getCurrentOrgId());
            List<BranchVo> vos =
                ServiceLocator.getInstance().getContactsDbManager().queryBranchesByDeptIds(orgId, info.getDeptIds());
            emitter.onNext(vos);
            emitter.onComplete();
          } catch (Exception e) {
            emitter.onError(e);
          }
        });
  }

  private Observable<List<BranchVo>> queryMyBranches() {
    return Observable.create(
        emitter -> {
          try {
            List<BranchVo> branchVos =
                AppDataManager.getInstance().getContactsDataSource().queryMyDepartments(AccountManager.getInstance().getCurrentOrgId(),
                        Long.valueOf(AccountManager.getInstance().getUid()));
            // A null query result becomes an empty list, so onNext always receives a value; RxJava
            // 2 rejects a null passed to onNext.
            if (branchVos == null) {
              branchVos = new ArrayList<>();
            }
            emitter.onNext(branchVos);
            emitter.onComplete();
          } catch (Exception e) {
            emitter.onError(e);
          }
        });
  }
}
