/*
 * Shows muted users, one row each with avatar, name, description and end time, and lets the user
 * lift a mute. A mute counts as active when its end time is -1 or still after the current time in
 * milliseconds. Active rows are fully opaque and expired ones half transparent. Removal goes
 * through the presenter of ForbidMainActivity, so the context must be that activity.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.qoffice.biz.circle.ui.admin.ForbidMainActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class GagUserAdapter extends BaseRecyclerAdapter<WQGagUserInfo> {

    /**
     * Holds the most recently built confirmation dialog; onConfirm dismisses whatever this field
     * refers to when it runs.
     */
    private CommonDialog confirmDialog;

    public GagUserAdapter(Context context, int layoutResId,List<WQGagUserInfo> data) {
        super(context, layoutResId,data);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, final WQGagUserInfo user) {
        AvatarImageView img_avatar = holder.findView(R.id.img_avatar);
        img_avatar.setAvatarByUser(user.getName(),user.getUid());
        // An end time of -1 shows the forever label instead of a date.
        if(user.getEndTime() == -1){
            holder.setText2(R.id.tv_deadline,context.getString(R.string.forever));
        }else{
            holder.setText2(R.id.tv_deadline,DateUtils.formatDateAndTime(user.getEndTime()));
        }
        holder.setText2(R.id.tv_name,user.getName());
        holder.setText2(R.id.tv_content,user.getDesc());

       // Butter Knife's debouncing listener drops a click that comes right after a handled one, so
       // a quick double tap is handled once.
       holder.findView(R.id.bt_remove).setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View v) {
               // A permanent mute, or one whose end time is still in the future, asks for
               // confirmation first; any other is removed at once.
               if(user.getEndTime() == -1 || user.getEndTime() > System.currentTimeMillis()){
                   confirmDialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
                       @Override
                       public void onConfirm() {
                           ((ForbidMainActivity)context).getPresenter().ungagUser(user);
                           confirmDialog.dismiss();
                       }
                   });
                   confirmDialog.setTitleText(context.getString(R.string.remove_forbid_hint));
                   confirmDialog.show();
               }else{
                   ((ForbidMainActivity)context).getPresenter().ungagUser(user);
               }
           }
       });
        // Example: an end time one second in the past gives a row at 0.5 alpha that is ungagged
        // without confirmation.
        if(user.getEndTime() == -1 || user.getEndTime() > System.currentTimeMillis()){
            holder.getItemView().setAlpha(1);
        }else{
            holder.getItemView().setAlpha(0.5f);
        }

    }

    /**
     * Uses the given list object as the data and redraws all rows.
     */
    public void setGagUsers(List<WQGagUserInfo> users) {
        this.data = users;
        notifyDataSetChanged();
    }
}
