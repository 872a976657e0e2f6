/*
 * Binds contacts to invite rows in a ListView adapter and sends single activation SMS invites from
 * them. Each row shows name, optional title, avatar, an invite button and, when the indexer
 * reports a section for that position, an alphabet header. The button's state comes from a
 * PrefsHelper timestamp keyed by group id and user id, and a successful send writes that timestamp
 * and redraws the list. groupId is 0 until setGroupId is called, and it is part of both the key
 * and the request.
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
import com.belrebex.core.widget.letter.UserContactIndexer;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class ContactInviteAdapter extends BaseListAdapter<UserVo> implements View.OnClickListener {
    /**
     * Queried with the same positions as items, so it has to index the list in the same order.
     */
    private UserContactIndexer indexer;
    private long groupId;

    public ContactInviteAdapter(Context context, List<UserVo> items, UserContactIndexer indexer) {
        super(context, items);
        this.indexer = indexer;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.invite_item, null);
        }

        UserVo vo = items.get(position);

        TextView tvTitle = (TextView) ViewHolder.findView(convertView, R.id.tv_title);
        TextView tvSub = (TextView) ViewHolder.findView(convertView, R.id.tv_sub_title);
        AvatarImageView imgAvatar =
                (AvatarImageView) ViewHolder.findView(convertView, R.id.img_avatar);
        TextView tvInvite = (TextView) ViewHolder.findView(convertView, R.id.invite);

        tvInvite.setTextColor(ContextCompat.getColor(context, R.color.content_two_level_button_text_bk));

        // The state-list background lets the button's look follow the enabled flag that is set
        // further down.
        tvInvite.setBackground(
                DrawableUtils.createStateListDrawableRes(
                        context, 5, 1, -1, -1, R.color.c_white, R.color.c_brand,
                        R.color.btn_unable, R.color.btn_unable));

        View sectionLayout = ViewHolder.findView(convertView, R.id.section_layout);
        TextView tvSection = (TextView) ViewHolder.findView(convertView,
                R.id.contacts_list_item_section_tv);

        // A non-negative result is a section index whose letter is shown; a negative one hides the
        // header, and setting visibility both ways keeps recycled rows from showing a stale
        // header.
        int i = indexer.getAlphaSession(position);
        if (i >= 0) {
            sectionLayout.setVisibility(View.VISIBLE);
            tvSection.setText(indexer.getSessionAlpha(i));
        } else {
            sectionLayout.setVisibility(View.GONE);
        }
        tvTitle.setText(vo.name);

        if (TextUtils.isEmpty(vo.title)) {
            tvSub.setVisibility(View.GONE);
        } else {
            tvSub.setVisibility(View.VISIBLE);
            tvSub.setText(vo.title);
        }
        // For group 7 and user 42 the key is single_invite_7_42; a key never written reads as 0,
        // which leaves the button in its unsent state.
        long time = PrefsHelper.getInstance().getLongWithDefault("single_invite_" + groupId + "_" + vo.uid, 0);
        // The unsent state is applied first because convertView may be a recycled row left
        // disabled with the sent text.
        tvInvite.setEnabled(true);
        tvInvite.setText(context.getString(R.string.has_been_unsent_unactivated));
        // An invitation sent today cannot be sent again
        if (time > 0) {
            // A time from an earlier day keeps the unsent state, so the contact can be invited
            // again.
            if (CommonUtils.isSameDay(time)) {
                tvInvite.setEnabled(false);
                tvInvite.setText(context.getString(R.string.has_been_sent));
            }
        }


        imgAvatar.setAvatarByUser(vo.name, String.valueOf(vo.uid));

        // The position rides on the button's tag so the one shared onClick can find the contact;
        // it is reset on every bind, so a recycled button points at its current row.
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
                // Without a mobile number only a toast is shown and no request is made; the button
                // stays enabled.
                if (TextUtils.isEmpty(user.mobile)) {
                    ToastUtils.showResToast(context, R.string.call_no_phone);
                } else {
                    // Disabling before the request keeps further taps from starting a second send
                    // while this one is pending.
                    v.setEnabled(false);
                    // The request runs on the IO scheduler and its result arrives on the main
                    // thread, where toasts and view changes are allowed.
                    ContactsRemoteRepository.getInstance().sendActiveSmsByMobile2(groupId, user.mobile)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {
                                    ToastUtils.showResToast(context, R.string.active_single_success);
                                    // Writing the time under the key getView reads turns this row
                                    // to the sent state for the rest of the day once
                                    // notifyDataSetChanged redraws it.
                                    PrefsHelper.getInstance().putLong2("single_invite_" + groupId + "_" + user.uid, System.currentTimeMillis());
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showTextToast(context, ErrorMessage.getErrorMessage(context, (Exception) e));
                                    // Only failure re-enables the view directly; after success the
                                    // redraw sets the button from the stored time.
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
