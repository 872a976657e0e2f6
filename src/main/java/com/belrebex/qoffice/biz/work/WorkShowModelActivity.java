/*
 * Lets the user pick how the work page is shown, as a list or as cards. showType arrives in the
 * launching intent, and tapping either option updates both selection icons and showType. back
 * returns the choice to the caller as a RESULT_OK extra under the same key.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

/**
 * 工作台展示模式设置
 * 卡片形式/列表形式
 */
public class WorkShowModelActivity extends AppBaseActivity {

  @BindView(R.id.fi_list)
  FontIcon mFiList;
  @BindView(R.id.fi_card)
  FontIcon mFiCard;

  @BindView(R.id.ll_list)
  View mLlList;

  @BindView(R.id.ll_card)
  View mLlCard;

  /**
   * 1 means list and 2 means card, as set by onViewClicked. It is 0 when the intent carries no
   * value, and then neither icon changes on open.
   */
  private int showType;

  public static void start(Activity activity, int showType, int requestCode) {
    Intent intent = new Intent(activity, WorkShowModelActivity.class);
    intent.putExtra("showType", showType);
    activity.startActivityForResult(intent, requestCode);
  }

  @OnClick(R.id.back)
  public void back() {
    Intent intent = new Intent();
    intent.putExtra("showType", showType);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onBackPressed() {
    back();
    // back() has already set the result and called finish, so the chosen showType also reaches the
    // caller on a system back.
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showType = getIntent().getIntExtra("showType", 0);
    if (showType == 1) {
      // Reuses the click handler to mark the saved option. mLlList and mLlCard must already be
      // bound here, because the handler reads their ids.
      onViewClicked(mLlList);
    } else if (showType == 2) {
      onViewClicked(mLlCard);
    }
  }

  @OnClick({R.id.iv_card, R.id.ll_card, R.id.iv_list, R.id.ll_list})
  public void onViewClicked(View view) {
    int id = view.getId();
    // An icon and its row behave the same, so either id selects that option. Any other id leaves
    // showType unchanged.
    if (id == R.id.iv_card || id == R.id.ll_card) {
      mFiCard.setText(R.string.icon_font_xuanzhong);
      mFiCard.setTextColor(getResources().getColor(R.color.c_brand));
      mFiList.setText(R.string.icon_font_weixuanzhong);
      mFiList.setTextColor(getResources().getColor(R.color.c_gray3));
      showType = 2;
    } else if (id == R.id.iv_list || id == R.id.ll_list) {
      mFiList.setText(R.string.icon_font_xuanzhong);
      mFiList.setTextColor(getResources().getColor(R.color.c_brand));
      mFiCard.setText(R.string.icon_font_weixuanzhong);
      mFiCard.setTextColor(getResources().getColor(R.color.c_gray3));
      showType = 1;
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_work_show_model;
  }
}
