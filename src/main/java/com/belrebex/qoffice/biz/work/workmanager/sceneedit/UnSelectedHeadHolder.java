package com.belrebex.qoffice.biz.work.workmanager.sceneedit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.sdcy.R;

/**
 * The title above the scenes that can be added to the work page.
 */
public class UnSelectedHeadHolder extends RecyclerView.ViewHolder {

    public UnSelectedHeadHolder(Context context, View itemView) {
        super(itemView);
        ((TextView) itemView.findViewById(R.id.title_tv)).setText(context.getString(R.string.scene_edit_unselected));
    }
}
