/*
 * ListView adapter for a step ranking. Each item's type picks one of two row layouts: 0 uses the
 * "me" row and any other value uses the normal row. getView inflates a row and stores its holder
 * in the view's tag once, and hides the praise controls if asked. On every call it then refills
 * rank, name, step count, medal, avatar, highlight and praise state, because rows are recycled. A
 * tap on a praise button sends a praise request through StepCounterManager. On success it marks
 * the matching items, redraws and posts an EmptyMarker on EventBus. The request is kept in a
 * CompositeDisposable, so release can dispose of one that is still pending. A tap on the praise-me
 * area opens PraiseMeActivity.
 */
package com.belrebex.pedometer.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.pedometer.R;
import com.belrebex.pedometer.R2;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.data.EmptyMarker;
import com.belrebex.pedometer.model.PedometerItem;
import com.belrebex.pedometer.rank.PraiseMeActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 排行榜列表适配器
 */
public class RankAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<PedometerItem> items;
    private LayoutInflater inflater;
    /**
     * Holds the praise request subscriptions made in onClick; release disposes of them.
     */
    private CompositeDisposable disposable;

    /**
     * When true, praise views are hidden when a row is inflated, and the praise-me listener and
     * praise state are never set.
     */
    private boolean hidePraise = false;

    /**
     * -1 is treated specially: only then does the praise button get this adapter as its listener,
     * and the praise-me page is opened with 0 instead of -1.
     */
    private long userId;

    public RankAdapter(Context context, List<PedometerItem> items, boolean hidePraise, long userId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.hidePraise = hidePraise;
        this.userId = userId;
        disposable = RxUtils.ensureComposite(disposable);
    }

    /**
     * Ranks 1, 2 and 3 get the first, second and third medal drawables; any other rank, for
     * example 4 or 0, hides the icon. Setting GONE is needed because a recycled row may still show
     * a medal from a higher-ranked item.
     */
    private void setRankIcon(RankViewHolder holder, int i) {
        switch (i) {
            case 1:
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackgroundResource(R.drawable.rank_first);
                break;
            case 2:
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackgroundResource(R.drawable.rank_second);
                break;
            case 3:
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setBackgroundResource(R.drawable.rank_third);
                break;
            default:
                holder.rankIcon.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public PedometerItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow positions, not items, when the list
        // changes.
        return i;
    }

    public void release() {
        RxUtils.disposeQuietly(disposable);
    }

    /**
     * Null is accepted; getCount then reports 0 rows.
     */
    public void setItems(List<PedometerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ListView requires this to be in the range 0 to getViewTypeCount() - 1, so each item's
        // type must be 0 or 1.
        return items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        int type = getItemViewType(i);
        RankViewHolder holder = null;
        // Stays null for recycled rows, so the praise-me listener is attached only when a row is
        // first inflated and is then kept by that view.
        View llPraiseMe = null;

        if (view == null) {
            switch (type) {
                case 0:
                    view = inflater.inflate(R.layout.rank_me_item, null);
                    holder = new RankViewHolder(view);
                    view.setTag(holder);
                    break;
                default:
                    view = inflater.inflate(R.layout.rank_item, null);
                    holder = new RankViewHolder(view);
                    view.setTag(holder);
                    break;
            }

            // Found through rootLayout and may be null, because not every row layout contains this
            // view.
            llPraiseMe = holder.rootLayout.findViewById(R.id.ll_praise_me);

            if (hidePraise) {
                if (llPraiseMe != null) {
                    llPraiseMe.setVisibility(View.GONE);
                }
                holder.llPraise.setVisibility(View.GONE);
                // With the praise button gone, the step count is anchored to the parent's right
                // edge, centered vertically, with a 10dp right margin. This replaces its layout
                // params, so the row's parent of tvStepCount must be a RelativeLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.setMargins(0, 0, CommonUtils.dipToPx(context, 10.0f), 0);

                holder.tvStepCount.setLayoutParams(params);
            }
        } else {
            // A recycled view already carries its holder and any layout changes made when it was
            // inflated.
            holder = (RankViewHolder) view.getTag();
        }

        // Concatenating with "" turns the number into text; setText with a bare int would be read
        // as a string resource id.
        holder.tvRank.setText("" + items.get(i).rank);
        holder.tvName.setText(items.get(i).name);
        holder.tvStepCount.setText("" + items.get(i).stepCount);

        setRankIcon(holder, items.get(i).rank);

        // The current user's own row uses the session name for the avatar instead of the name in
        // the item.
        String myId = UserSession.getInstance().getUserId();
        String myName = UserSession.getInstance().getMyName();
        if (items.get(i).uid.equals(myId)) {
            holder.avatarImg.setAvatarByUser(myName, myId);
        } else {
            holder.avatarImg.setAvatarByUser(items.get(i).name, items.get(i).uid);
        }

        // On normal rows, the current user's row is highlighted and labeled with the "myself"
        // string. Other rows are reset to white because a recycled view may still carry the
        // highlight. The type 0 row is always labeled as the current user.
        if (type != 0) {
            if (items.get(i).uid.equals(myId))//自己高亮
            {
                holder.rootLayout.setBackgroundResource(R.color.c_tips);
                holder.tvName.setText(context.getString(R.string.pedometer_myself));
            } else {
                holder.rootLayout.setBackgroundResource(R.color.c_white);
            }
        } else {
            holder.tvName.setText(context.getString(R.string.pedometer_myself));
        }
        if (userId == -1) {
            holder.llPraise.setOnClickListener(this);
        }

        if (!hidePraise) {
            //点赞设置
            if (items.get(i).isPraise) {
                holder.fiPraise.setTextColor(context.getResources().getColor(R.color.c_a_red));
                holder.llPraise.setClickable(false);
            } else {
                holder.fiPraise.setTextColor(context.getResources().getColor(R.color.c_gray3));
                holder.llPraise.setClickable(true);
            }

            // The uid in the tag tells onClick whose praise button was tapped.
            holder.llPraise.setTag(items.get(i).uid);
            holder.txtPraiseCount.setText("" + items.get(i).praiseNumber);
            if (llPraiseMe != null) {
                llPraiseMe.setOnClickListener(this);
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_praise) {
            DotClickReporter.report(CodeTable.CLICK_PRAISE);
            // The tag is the uid set in getView for the row that was tapped.
            final String uid = (String) v.getTag();

            // The request runs on the IO scheduler and delivers its result on the main thread so
            // views can be changed. The subscription is added to the composite so release can
            // cancel it.
            disposable.add(StepCounterManager.getInstance().praiseUser(uid).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(uid1 -> {
                        // The icon is colored only when the uid returned matches the uid that was
                        // tapped; v is the tapped praise button.
                        if (uid.equals(uid1)) {
                            FontIcon fontIcon = v.findViewById(R.id.fi_praise);
                            fontIcon.setTextColor(context.getResources().getColor(R.color.c_a_red));
                        }

                        //点赞成功，界面增加一名
                        for (PedometerItem it : items) {
                            // Every item with this uid is updated. For example, if the current
                            // user appears both in the "me" row and in the list, both entries
                            // become praised and their count goes from 5 to 6.
                            if (uid.equals(it.uid)) {
                                it.isPraise = true;
                                it.praiseNumber = it.praiseNumber + 1;
                            }
                        }
                        // The redraw makes the rows pick up the new praise flag, which also
                        // disables the button.
                        notifyDataSetChanged();
                        // Subscribers on the default bus are told that a praise succeeded; the
                        // event itself carries no data.
                        EventBus.getDefault().post(new EmptyMarker());
                    },
                    throwable -> {
                        // On failure only a toast is shown; items and the button are left
                        // unchanged, so the user can tap again.
                        ToastUtils.showTextToast(context, "点赞失败,请重试");
                    })
            );
            // This is reported when the request is sent, not when it succeeds.
            DotClickReporter.report(UsageEvents.RANK_PRAISE);

        } else if (v.getId() == R.id.ll_praise_me) {
            // -1 is passed on as 0; any other id is passed unchanged.
            if (-1 == userId) {
                PraiseMeActivity.start(context, 0L);
            } else {
                PraiseMeActivity.start(context, userId);
            }
            DotClickReporter.report(UsageEvents.RANK_PRAISE_ME);
        }
    }

    /**
     * A plain holder, not a RecyclerView one, kept in each row view's tag so recycled rows skip
     * the view lookups.
     */
    class RankViewHolder {

        @BindView(R2.id.img_avatar)
        AvatarImageView avatarImg;
        @BindView(R2.id.tv_rank)
        TextView tvRank;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.icon_rank)
        ImageView rankIcon;
        @BindView(R2.id.tv_step_count)
        TextView tvStepCount;
        @BindView(R2.id.root_layout)
        View rootLayout;
        @BindView(R2.id.ll_praise)
        LinearLayout llPraise;
        @BindView(R2.id.fi_praise)
        FontIcon fiPraise;

        @BindView(R2.id.txt_praise_count)
        TextView txtPraiseCount;

        RankViewHolder(View view) {
            // The generated binding fills every field from the given view and fails if any bound
            // id is missing from the inflated layout.
            ButterKnife.bind(this, view);
        }

    }

}
