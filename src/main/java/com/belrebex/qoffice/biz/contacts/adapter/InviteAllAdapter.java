/*
 * Shows every user of a list as an invite row without section headers and sends a single
 * activation SMS when a row's invite button is tapped. A row's button is disabled with the sent
 * text when PrefsHelper holds a time from today under single_invite_, the group id, an underscore
 * and the user id. A successful send stores the current time under that key and redraws, while a
 * failure re-enables the button.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class InviteAllAdapter extends BaseListAdapter<UserVo> implements View.OnClickListener {
    /**
     * Stays 0 until setGroupId runs; it goes into the prefs key and the SMS request alike.
     */
    private long groupId;


    public InviteAllAdapter(Context context, List<UserVo> items) {
        super(context, items);
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.invite_item_all, null);
        }

        UserVo vo = items.get(position);

        TextView tvTitle = (TextView) ViewHolder.findView(convertView, R.id.tv_title);
        TextView tvSub = (TextView) ViewHolder.findView(convertView, R.id.tv_sub_title);
        AvatarImageView imgAvatar =
                (AvatarImageView) ViewHolder.findView(convertView, R.id.img_avatar);
        TextView tvInvite = (TextView) ViewHolder.findView(convertView, R.id.invite);
        tvInvite.setTextColor(ContextCompat.getColor(context, R.color.content_two_level_button_text_bk));

        // The state-list background makes the button's appearance track the enabled flag set
        // below.
        tvInvite.setBackground(
                DrawableUtils.createStateListDrawableRes(
                        context, 5, 1, -1, -1, R.color.c_white, R.color.c_brand,
                        R.color.btn_unable, R.color.btn_unable));


        tvTitle.setText(vo.name);

        if (TextUtils.isEmpty(vo.title)) {
            tvSub.setVisibility(View.GONE);
        } else {
            tvSub.setVisibility(View.VISIBLE);
            tvSub.setText(vo.title);
        }
        // For group 3 and user 15 the key is single_invite_3_15; with nothing stored the default 0
        // skips the same-day check.
        long time = PrefsHelper.getInstance().getLongWithDefault("single_invite_" + groupId + "_" + vo.uid, 0);
        // Reset to enabled and unsent first, since convertView may come back from a row that was
        // in the sent state.
        tvInvite.setEnabled(true);
        tvInvite.setText(context.getString(R.string.has_been_unsent_unactivated));
        // An invitation sent today cannot be sent again
        if (time > 0) {
            if (CommonUtils.isSameDay(time)) {
                tvInvite.setEnabled(false);
                tvInvite.setText(context.getString(R.string.has_been_sent));
            }
        }


        imgAvatar.setAvatarByUser(vo.name, String.valueOf(vo.uid));

        // The tag carries the row position to the shared onClick and is refreshed on each bind for
        // recycled views.
        tvInvite.setTag(position);
        tvInvite.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.invite:
                DotClickReporter.report(UsageEvents.addphonecontactInviteClick);
                int position = (int) v.getTag();
                final UserVo user = items.get(position);
                // An empty mobile only produces a toast and leaves the button usable.
                if (TextUtils.isEmpty(user.mobile)) {
                    ToastUtils.showResToast(context, R.string.call_no_phone);
                } else {
                    // Disabled while the request is pending so repeated taps cannot send twice.
                    v.setEnabled(false);
                    ContactsRemoteRepository.getInstance().sendActiveSmsByMobile2(groupId, user.mobile)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    ToastUtils.showResToast(context, R.string.active_single_success);
                                    // Same key that getView reads, so after the redraw this row
                                    // shows the sent state until the day changes.
                                    PrefsHelper.getInstance().putLong2("single_invite_" + groupId + "_" + user.uid, System.currentTimeMillis());
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showTextToast(context, ErrorMessage.getErrorMessage(context, (Exception) e));
                                    // Failure is the only path that re-enables the view here;
                                    // success relies on the redraw.
                                    v.setEnabled(true);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
}
