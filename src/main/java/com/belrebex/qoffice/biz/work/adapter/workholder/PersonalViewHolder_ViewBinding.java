/*
 * Binds the seventeen view fields of a PersonalViewHolder to views found by id under a source
 * view, and clears them again on unbind. The constructor looks up each view and checks it against
 * the declared class before storing it. Fields with the suffixes 1 and 2 come from their own ids,
 * so the layout must contain every one of them. unbind drops the holder reference before anything
 * else, so a second call throws instead of quietly doing nothing.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PersonalViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. The constructor sets it and unbind nulls it, and a null
   * value marks the bindings as already cleared.
   */
  private PersonalViewHolder target;

  public PersonalViewHolder_ViewBinding(PersonalViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field text is used in that error message.
    target.mTvHelloName = Utils.findRequiredViewAsType(source, R.id.tv_hello_name, "field 'mTvHelloName'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvParent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'mTvParent'", TextView.class);
    target.mTvMyApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_my_apply_count, "field 'mTvMyApplyCount'", TextView.class);
    target.mBtnMyApply = Utils.findRequiredViewAsType(source, R.id.btn_my_apply, "field 'mBtnMyApply'", LinearLayout.class);
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mTvHelloName1 = Utils.findRequiredViewAsType(source, R.id.tv_hello_name_1, "field 'mTvHelloName1'", TextView.class);
    target.mTvTeacher1 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_1, "field 'mTvTeacher1'", TextView.class);
    target.mTvParent1 = Utils.findRequiredViewAsType(source, R.id.tv_parent_1, "field 'mTvParent1'", TextView.class);
    target.mTvMyApplyCount1 = Utils.findRequiredViewAsType(source, R.id.tv_my_apply_count_1, "field 'mTvMyApplyCount1'", TextView.class);
    // mBtnMyApply1 is looked up as a RelativeLayout, while mBtnMyApply and mBtnMyApply2 are
    // LinearLayouts. The layout must use these exact types or the lookup fails.
    target.mBtnMyApply1 = Utils.findRequiredViewAsType(source, R.id.btn_my_apply_1, "field 'mBtnMyApply1'", RelativeLayout.class);
    target.mTvMyApplyCount2 = Utils.findRequiredViewAsType(source, R.id.tv_my_apply_count_2, "field 'mTvMyApplyCount2'", TextView.class);
    target.mBtnMyApply2 = Utils.findRequiredViewAsType(source, R.id.btn_my_apply_2, "field 'mBtnMyApply2'", LinearLayout.class);
    target.mTvAppManage = Utils.findRequiredViewAsType(source, R.id.tv_app_manage, "field 'mTvAppManage'", TextView.class);
    target.mLlAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'mLlAdmin'", LinearLayout.class);
    target.mTvOrgManage = Utils.findRequiredViewAsType(source, R.id.tv_org_manage, "field 'mTvOrgManage'", TextView.class);
    target.mLlEduContainer = Utils.findRequiredViewAsType(source, R.id.ll_edu_container, "field 'mLlEduContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalViewHolder target = this.target;
    // Guards against unbinding twice. This runs before any field is touched, so a repeated call
    // changes nothing before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the holder is null, so holder code must not use these
    // views once unbind has run.
    target.mTvHelloName = null;
    target.mTvTeacher = null;
    target.mTvParent = null;
    target.mTvMyApplyCount = null;
    target.mBtnMyApply = null;
    target.mLlNormal = null;
    target.mTvHelloName1 = null;
    target.mTvTeacher1 = null;
    target.mTvParent1 = null;
    target.mTvMyApplyCount1 = null;
    target.mBtnMyApply1 = null;
    target.mTvMyApplyCount2 = null;
    target.mBtnMyApply2 = null;
    target.mTvAppManage = null;
    target.mLlAdmin = null;
    target.mTvOrgManage = null;
    target.mLlEduContainer = null;
  }
}
