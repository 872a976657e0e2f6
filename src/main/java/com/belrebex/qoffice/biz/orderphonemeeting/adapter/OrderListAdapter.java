/*
 * Shows a mixed list of order rows in a RecyclerView, where each OrderListItemVo's type picks the
 * layout: 0 is an empty-state placeholder, 1 to 3 section titles, 4 to 6 "more" links, 7
 * not-started orders, and 8 or 9 started orders. getItemViewType supplies the type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands the item at that
 * position to the holder's bind. Each bind stores the item as a view tag, and the click handlers,
 * set once per holder, read that tag at click time, so a recycled holder acts on the item it
 * currently shows.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.businesscall.R;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneDetailActivity;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneListPresenter;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneMoreListActivity;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderListItemVo;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneVo;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, resolve colors and strings, and start the detail and more-list
     * screens.
     */
    private Context context;
    /**
     * The caller's list is held by reference, so after changing it the caller must notify the
     * adapter.
     */
    private List<OrderListItemVo> items;
    /**
     * Receives joinMeeting from not-started rows and deleteOrder from started rows.
     */
    private OrderPhoneListPresenter actionListener;


    public OrderListAdapter(Context context, List<OrderListItemVo> items, OrderPhoneListPresenter actionListener) {
        this.context = context;
        this.items = items;
        this.actionListener = actionListener;
    }


    @Override
    public int getItemCount() {
        // An empty list still yields one row so the placeholder can appear; otherwise there is one
        // row per item, e.g. 5 items give 5 rows.
        return CollectionUtils.isEmptyCollection(items) ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, the single row is the placeholder, type 0, which onCreateViewHolder turns
        // into the empty view.
        if (CollectionUtils.isEmptyCollection(items)) {
            return 0;
        }
        OrderListItemVo vo = items.get(position);
        // Otherwise the type comes straight from the item, so one value both chooses the layout
        // here and drives the text and click behaviour inside the holders.
        return vo.getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The placeholder's EmptyViewHolder matches none of these branches, so items.get is never
        // called on the empty list.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof OrderNotStartViewHolder) {
            ((OrderNotStartViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof OrderStartedViewHolder) {
            ((OrderStartedViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                StandardEmptyView emptyView1 = new StandardEmptyView(context);
                // The placeholder takes the parent's current measured size so that the single row
                // fills the list area.
                int height1 = parent.getMeasuredHeight();
                int width1 = parent.getMeasuredWidth();
                emptyView1.setLayoutParams(new RecyclerView.LayoutParams(width1, height1));
                emptyView1.setImageRes(com.belrebex.businesscall.R.drawable.empty_dianhuahuiyi);
                emptyView1.setTitle(com.belrebex.businesscall.R.string.empty_group_call_title);
                emptyView1.setSubTitle(com.belrebex.businesscall.R.string.empty_group_call_subtitle);
                emptyView1.setMainButtonVisibility(View.GONE);
                return new EmptyViewHolder(emptyView1);
            // Types 1, 2 and 3 share one title layout; TitleViewHolder.bind picks the text by
            // type.
            case 1:
            case 2:
            case 3:
                // Inflating against parent with attachToRoot false gives the row layout params
                // from the parent while leaving attachment to RecyclerView.
                View vTitle = LayoutInflater.from(context).inflate(R.layout.item_order_list_title, parent, false);
                return new TitleViewHolder(vTitle);
            // Types 4 to 6 share the "more" layout; its click handler maps each type to a
            // different argument for the more-list screen.
            case 4:
            case 5:
            case 6:
                View vMore = LayoutInflater.from(context).inflate(R.layout.item_order_list_more, parent, false);
                return new MoreViewHolder(vMore);
            case 7:
                View vNotStart = LayoutInflater.from(context).inflate(R.layout.item_order_list_not_start, parent, false);
                return new OrderNotStartViewHolder(vNotStart);
            case 8:
            case 9:
                View vStarted = LayoutInflater.from(context).inflate(R.layout.item_order_list_started, parent, false);
                return new OrderStartedViewHolder(vStarted);
        }
        return null;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(3581)
        TextView titleTv;

        private TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bind(OrderListItemVo itemVo) {
            itemView.setTag(itemVo);
            // Only types 1 to 3 are routed to this holder, and each has its own title string.
            if (itemVo.getType() == 1) {
                titleTv.setText(R.string.order_phone_list_title_1);
            } else if (itemVo.getType() == 2) {
                titleTv.setText(R.string.order_phone_list_title_2);
            } else if (itemVo.getType() == 3) {
                titleTv.setText(R.string.order_phone_list_title_3);
            }

        }
    }

    /**
     * Holds the type 0 empty view; it needs no per-position binding because that view is fully set
     * up when it is created.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Type 7 row. A tap opens the order detail, and the enter button passes the order to
     * actionListener.joinMeeting.
     */
    class OrderNotStartViewHolder extends RecyclerView.ViewHolder {

        @BindView(2993)
        View duringPhoneView;
        @BindView(3581)
        TextView titleTv;
        @BindView(3508)
        TextView subTitleTv;
        @BindView(3008)
        TextView enterPhoneTv;
        @BindView(3154)
        TextView leftTimeTv;

        private OrderNotStartViewHolder(View view) {
            super(view);
            // Binding must come before the listeners below, since enterPhoneTv is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The tag is the item set by bind; a row whose item has no order data does
                    // nothing on tap.
                    OrderListItemVo itemVo = (OrderListItemVo) v.getTag();
                    if (itemVo != null && itemVo.getOrderPhoneVo() != null) {
                        OrderPhoneDetailActivity.start(context, itemVo.getOrderPhoneVo().getOrderId());
                    }
                }
            });

            enterPhoneTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The button needs its own copy of the item tag because v here is the button,
                    // not the row.
                    OrderListItemVo itemVo = (OrderListItemVo) v.getTag();
                    if (itemVo != null && itemVo.getOrderPhoneVo() != null) {
                        actionListener.joinMeeting(itemVo.getOrderPhoneVo());
                    }
                }
            });

        }

        private void bind(OrderListItemVo itemVo) {
            itemView.setTag(itemVo);
            // Tags are set before the null check so the click handlers never read an item left
            // over from an earlier binding.
            enterPhoneTv.setTag(itemVo);
            OrderPhoneVo phoneVo = itemVo.getOrderPhoneVo();
            if (phoneVo == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // Status 1 shows the row as in progress, with the indicator and enter button on and
            // the countdown off; every other status shows the creator's name and start time
            // instead.
            if (phoneVo.getStatus() == 1) {
                duringPhoneView.setVisibility(View.VISIBLE);
                titleTv.setTextColor(context.getResources().getColor(R.color.c_success));
                titleTv.setText(phoneVo.getSubject());
                subTitleTv.setTextColor(context.getResources().getColor(R.color.c_gray4));
                subTitleTv.setText(context.getString(R.string.order_phone_during_some_time));
                enterPhoneTv.setVisibility(View.VISIBLE);
                leftTimeTv.setVisibility(View.GONE);
            } else {
                duringPhoneView.setVisibility(View.GONE);
                titleTv.setTextColor(context.getResources().getColor(R.color.c_success));
                titleTv.setText(phoneVo.getSubject());
                subTitleTv.setTextColor(context.getResources().getColor(R.color.c_gray4));
                subTitleTv.setText(context.getString(R.string.order_phone_name_and_time, phoneVo.getCreator().getDisplayName(), DateTimeUtils.formatRecentDateTime(phoneVo.getBeginTime())));
                enterPhoneTv.setVisibility(View.GONE);
                // The countdown shows only when the start is after the server time by at most
                // 3,600,000 ms (one hour); e.g. a start 1,800,000 ms ahead shows it, while a start
                // already passed or 7,200,000 ms ahead hides it.
                if (phoneVo.getBeginTime() - UserSession.getInstance().getServerTime() > 0 && phoneVo.getBeginTime() - UserSession.getInstance().getServerTime() <= 3600000) {
                    leftTimeTv.setVisibility(View.VISIBLE);
                    leftTimeTv.setText(context.getString(R.string.order_phone_min_time, DateTimeUtils.minutesUntil(phoneVo.getBeginTime())));
                } else {
                    leftTimeTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Row for types 8 and 9. A tap opens the detail, and a long press asks for confirmation before
     * calling actionListener.deleteOrder.
     */
    class OrderStartedViewHolder extends RecyclerView.ViewHolder {

        @BindView(3581)
        TextView titleTv;
        @BindView(3508)
        TextView subTitleTv;
        @BindView(3566)
        TextView timeTv;

        private OrderStartedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    OrderListItemVo vo = (OrderListItemVo) v.getTag();
                    if (vo != null && vo.getOrderPhoneVo() != null) {
                        OrderPhoneDetailActivity.start(context, vo.getOrderPhoneVo().getOrderId());
                    }
                }
            });

            view.setOnLongClickListener(v -> {
                // The item is read from the tag only when the user confirms, so it is the one
                // bound to the row at that moment.
                DialogUtils.showMessageWithCallback(context, context.getString(R.string.del_card), () -> {
                    OrderListItemVo vo = (OrderListItemVo) v.getTag();
                    if (vo != null && vo.getOrderPhoneVo() != null) {
                        actionListener.deleteOrder(vo.getOrderPhoneVo());
                    }
                });
                // Returning true consumes the long press, so the row's click listener does not
                // also fire and open the detail.
                return true;
            });
        }

        private void bind(OrderListItemVo itemVo) {
            itemView.setTag(itemVo);
            OrderPhoneVo phoneVo = itemVo.getOrderPhoneVo();
            if (phoneVo == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            titleTv.setText(phoneVo.getSubject());
            subTitleTv.setText(phoneVo.getMemberName());
            timeTv.setText(DateTimeUtils.formatShortDateTime(phoneVo.getBeginTime()));
        }
    }

    /**
     * Link row for types 4 to 6; a tap opens OrderPhoneMoreListActivity with an argument chosen by
     * the item's type.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(3228)
        TextView moreTv;

        private MoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    OrderListItemVo vo = (OrderListItemVo) v.getTag();
                    if (vo != null) {
                        // The mapping is 4 to 0, 5 to 2 and 6 to 3; any other type does nothing.
                        switch (vo.getType()) {
                            case 6:
                                OrderPhoneMoreListActivity.start(context, 3);
                                break;
                            case 5:
                                OrderPhoneMoreListActivity.start(context, 2);
                                break;
                            case 4:
                                OrderPhoneMoreListActivity.start(context, 0);
                                break;
                        }
                    }
                }
            });
        }

        private void bind(OrderListItemVo itemVo) {
            itemView.setTag(itemVo);
            moreTv.setText(R.string.order_phone_list_more);
        }
    }
}
