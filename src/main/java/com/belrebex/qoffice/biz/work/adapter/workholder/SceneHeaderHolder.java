/*
 * Header row whose edit area opens the scene settings screen. ButterKnife.bind wires the click to
 * goEdit in the constructor, and the activity is kept only to launch from.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.qoffice.biz.work.WorkSceneSettingActivity;
import com.belrebex.sdcy.R;

public class SceneHeaderHolder extends RecyclerView.ViewHolder {

    private Activity activity;

    public SceneHeaderHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    /**
     * Invoked through the debounced listener on ll_edit. The 1002 matches the value the other
     * scene holders pass.
     */
    @OnClick(R.id.ll_edit)
    void goEdit(View view){
        WorkSceneSettingActivity.start(activity, 1002);
    }
}
