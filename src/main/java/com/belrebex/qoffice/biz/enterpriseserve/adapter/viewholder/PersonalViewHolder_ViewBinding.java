/*
 * Binds PersonalViewHolder's app list on top of the views and click handlers that
 * UserInfoViewHolder_ViewBinding sets up, and clears it again in unbind.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PersonalViewHolder_ViewBinding extends UserInfoViewHolder_ViewBinding {
    private PersonalViewHolder target;

    public PersonalViewHolder_ViewBinding(PersonalViewHolder personalViewHolder, View view) {
        super(personalViewHolder, view);
        this.target = personalViewHolder;
        // The superclass constructor has already bound the shared views; a missing app_list view
        // makes this lookup throw.
        personalViewHolder.appList = Utils.findRequiredViewAsType(view, R.id.app_list, "field 'appList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonalViewHolder personalViewHolder = this.target;
        if (personalViewHolder != null) {
            this.target = null;
            personalViewHolder.appList = null;
            // The parent's unbind runs after this class clears its own field, and it removes the
            // inherited fields and listeners.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
