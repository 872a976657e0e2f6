/*
 * Feeds a RecyclerView with a mixed travel list. Each WorkBenchTypeItemVO's getType value picks
 * the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * item to the bind method of the hotel, air, train or empty-month holder. Header, footer, booking
 * and empty-state rows carry no per-item data and are set up once in their constructors. Content
 * holders keep the last bound travel object in a field that their click listeners read at tap
 * time. Previous-month and map taps go to the two listeners passed in; other taps open activities
 * directly and report a click event.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.main.AirTravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.HotelTravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.TrainTravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.TravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchTypeItemVO;
import com.belrebex.qoffice.biz.workbench.travel.TravelHistoryListActivity;
import com.belrebex.sdcy.R;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Uses the raw RecyclerView.Adapter type, so holders come back as RecyclerView.ViewHolder and
 * onBindViewHolder has to dispatch with instanceof checks.
 */
public class TravelListAdapter extends RecyclerView.Adapter {
    /**
     * Used as the inflater context, for string and color resources, and as the start context for
     * every navigation.
     */
    private Activity         activity;
    /**
     * Held by reference, not copied, so the caller must call the adapter's notify methods after
     * changing it. It may be null, in which case getItemCount reports 0.
     */
    private List<WorkBenchTypeItemVO> items;
    /**
     * Called with previousMonthLayout as the view when the previous-month footer is tapped. If it
     * is null the tap does nothing and no event is reported.
     */
    private View.OnClickListener  previousMonthListener;
    /**
     * Called with rightAddressView, whose tag has just been set to a LatLng, so the listener can
     * read the hotel coordinates from the view's tag. It may be null.
     */
    private View.OnClickListener  addressListener;

    public TravelListAdapter(
        Activity activity,
        List<WorkBenchTypeItemVO> items,
        View.OnClickListener previousMonthListener,
        View.OnClickListener addressListener
    ) {
        this.activity = activity;
        this.items = items;
        this.previousMonthListener = previousMonthListener;
        this.addressListener = addressListener;
    }

    /**
     * Opens a travel's detail action only when the travel has no creator id or its creator id
     * matches the signed-in account's uid. Travels created by others ignore the tap and report
     * nothing. The travel is dereferenced at once, so it must not be null.
     */
    private void openTravel(TravelVO travel){
        if (TextUtils.isEmpty(travel.getCreatorId()) || TextUtil.isSameText(travel.getCreatorId(), AccountManager.getInstance().getUid())) {
            CommonRedirectActivity.start2(activity, travel.getOnclickAction());
            DotClickReporter.report(CodeTable.TRAVEL_DETAIL);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so getItemViewType and onBindViewHolder are never
        // called on it. The type 0 empty-state row is not produced here; the caller must put an
        // item of that type into the list to show it.
        return CollectionUtils.isNotEmptyCollection(items) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is returned unchanged and selects the case in onCreateViewHolder. Values
        // outside 0 to 8 reach its default branch.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, footer, booking and empty-state holders match none of the branches below. Their
        // content is fixed when they are created, so binding them to another position changes
        // nothing.
        WorkBenchTypeItemVO item = items.get(position);
        if (holder instanceof HotelContentViewHolder) {
            ((HotelContentViewHolder) holder).bind(item);
        } else if (holder instanceof AirContentViewHolder) {
            ((AirContentViewHolder) holder).bind(item);
        } else if (holder instanceof TrainContentViewHolder) {
            ((TrainContentViewHolder) holder).bind(item);
        } else if (holder instanceof MonthNoDataViewHolder) {
            ((MonthNoDataViewHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflate below passes parent with attachToRoot false. The layout's own LayoutParams
        // are resolved against the RecyclerView, but RecyclerView does the attaching itself.
        LayoutInflater inflater =  LayoutInflater.from(activity);
        // Type codes: 1 hotel, 2 air, 3 train, 4 booking prompt, 5 history header, 6 half-year
        // footer, 7 previous-month footer, 8 month with no data, 0 empty state. The header and
        // footer rows reuse the item_meet_ layouts.
        switch (viewType) {
            case 5:
                return new HeaderSeeHistoryViewHolder(inflater.inflate(R.layout.item_meet_header_see_history, parent, false));
            case 8:
                return new MonthNoDataViewHolder(inflater.inflate(R.layout.item_meet_list_month_no_data, parent, false));
            case 6:
                return new FooterShowHalfYearViewHolder(inflater.inflate(R.layout.item_meet_footer_show_half_year, parent, false));
            case 7:
                return new FooterSeePreviousMonthViewHolder(inflater.inflate(R.layout.item_meet_footer_see_previous_month, parent, false));
            case 1:
                return new HotelContentViewHolder(inflater.inflate(R.layout.item_travel_hotel, parent, false));
            case 2:
                return new AirContentViewHolder(inflater.inflate(R.layout.item_travel_air, parent, false));
            // Train rows inflate item_travel_air too, which is why TrainContentViewHolder binds
            // air_layout and the other air-row ids.
            case 3:
                return new TrainContentViewHolder(inflater.inflate(R.layout.item_travel_air, parent, false));
            case 4:
                return new BookContentViewHolder(inflater.inflate(R.layout.item_travel_book, parent, false));
            // The empty state is built in code instead of inflated. It is sized MATCH_PARENT in
            // both directions so it fills the list area, and RecyclerView.LayoutParams is given
            // directly.
            case 0:
                StandardEmptyView emptyView = new StandardEmptyView(activity);
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                emptyView.setImageRes(R.drawable.empty_common);
                emptyView.setTitle(R.string.empty_travel_title);
                emptyView.setSubTitle(R.string.empty_travel_subtitle);
                emptyView.setMainButton(R.string.empty_travel_btn);
                // The main button opens the same booking web page and reports the same TRAVEL_BOOK
                // event as BookContentViewHolder.
                emptyView.setMainButtonClickListener(v -> {
                   CommonWebViewActivity.start(activity, com.belrebex.uban.UrlConfig.travelPageUrl);
                    DotClickReporter.report(CodeTable.TRAVEL_BOOK);
                });
                return new EmptyViewHolder(emptyView);
            default:
                return null;
        }
    }

    /**
     * Fixed header row: tapping its layout opens the travel history screen. It is never rebound.
     */
    class HeaderSeeHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.see_history_layout)
        LinearLayout seeHistoryLayout;

        private HeaderSeeHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The debouncing listener ignores rapid repeat taps, so a double tap does not start
            // the history activity twice.
            seeHistoryLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    TravelHistoryListActivity.start(activity);
                    DotClickReporter.report(CodeTable.TRAVEL_HISTORY);
                }
            });
        }
    }

    /**
     * Row for a month that has no travels. Only this holder among the non-travel rows is rebound
     * per position.
     */
    class MonthNoDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView  timeTv;
        @BindView(R.id.content_tv)
        TextView  contentTv;

        private void bind(WorkBenchTypeItemVO item){
            // Stores the bound item as the row's tag, replacing the item from any earlier bind of
            // this recycled view.
            itemView.setTag(item);
            // The month label comes from item.getTime(). The body text is the same string resource
            // for every month.
            timeTv.setText(DateUtils.formatMonth(item.getTime()));
            contentTv.setText(R.string.travel_month_no_history);
        }

        private MonthNoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Static footer. Its text is set once in the constructor from meet_month_show_three_month and
     * does not change when the row is rebound.
     */
    class FooterShowHalfYearViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView  titleTv;

        FooterShowHalfYearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            titleTv.setText(R.string.meet_month_show_three_month);
        }
    }

    class FooterSeePreviousMonthViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.previous_month_layout)
        LinearLayout previousMonthLayout;

        private FooterSeePreviousMonthViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // throttleFirst passes the first tap and drops further taps for one second. For
            // example, taps at 0 ms and 600 ms trigger one call, and a tap at 1200 ms goes through
            // again.
            RxView.clicks(previousMonthLayout)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        // The null check runs on each tap, so a null listener makes the footer
                        // inert and also skips the analytics report.
                        if (previousMonthListener != null) {
                            previousMonthListener.onClick(previousMonthLayout);
                            DotClickReporter.report(CodeTable.TRAVEL_PREVIOUS_MONTH);
                        }
                    });
        }
    }

    /**
     * Wraps the code-built StandardEmptyView. It has no bound fields and is never rebound.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Hotel row: a stay summary, a call action, a map tap on the hotel image, and a car section.
     */
    class HotelContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.city_tv)
        TextView  cityTv;
        @BindView(R.id.start_time_tv)
        TextView  startTimeTv;
        @BindView(R.id.title_icon_view)
        AvatarImageView titleIconView;
        @BindView(R.id.title_tv)
        TextView  titleTv;
        @BindView(R.id.address_tv)
        TextView  addressTv;
        @BindView(R.id.desc_tv)
        TextView  descTv;
        @BindView(R.id.right_address_view)
        AvatarImageView rightAddressView;
        @BindView(R.id.line_view)
        View      lineView;
        @BindView(R.id.call_fi)
        FontIcon  callFi;
        @BindView(R.id.call_tv)
        TextView  callTv;
        @BindView(R.id.hotel_layout)
        RelativeLayout hotelLayout;

        @BindView(R.id.car_icon_view)
        AvatarImageView carIconView;
        @BindView(R.id.car_title_tv)
        TextView        carTitleTv;
        @BindView(R.id.car_layout)
        LinearLayout    carLayout;

        /**
         * Travel shown by the last bind. Every listener set in the constructor reads this field at
         * tap time, so they act on whatever item the row currently shows.
         */
        private HotelTravelVO hotelTravel;

        /**
         * Fills the hotel row from the item's detail and caches the HotelTravelVO for the click
         * listeners.
         */
        private void bind(WorkBenchTypeItemVO item){
            // Rows missing a detail or travel object are hidden with GONE but still count as rows.
            // The cast assumes a type 1 item always carries RxView HotelTravelVO; any other type throws
            // ClassCastException.
            if (item.getDetail() != null && item.getDetail().getTravelVO() != null) {
                itemView.setVisibility(View.VISIBLE);
                hotelTravel = (HotelTravelVO) item.getDetail().getTravelVO();
                cityTv.setText(hotelTravel.getCity());
                // Unlike the air and train holders, the date label comes from the item's detail
                // start time, not from the travel object. The hotel's own start and end times feed
                // only the stay range below.
                startTimeTv.setText(DateTimeUtils.formatDateWithDayLabel(item.getDetail().getStartTime()));
                titleIconView.setAvatarUrl(hotelTravel.getIcon());
                titleTv.setText(hotelTravel.getTitle());
                addressTv.setText(hotelTravel.getHotelName());
                // The stay range fills a two-argument string resource with the formatted start
                // date, then the end date.
                descTv.setText(activity.getString(R.string.workbench_travel_hotel_time,
                        DateUtils.formatDate(hotelTravel.getStartTime()), DateUtils.formatDate(hotelTravel.getEndTime())));
                rightAddressView.setAvatarUrl(hotelTravel.getImage());

                carIconView.setAvatarUrl(hotelTravel.getCarIcon());
                carTitleTv.setText(hotelTravel.getCarTitle());
            } else {
                hotelLayout = null;
                itemView.setVisibility(View.GONE);
            }
        }

        private HotelContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tap goes through openTravel, so travels created by other users are not opened.
            CommonUtils.setThrottledClickListener(hotelLayout, v -> openTravel(hotelTravel));
            // One listener serves both the call icon and its label. An empty hotel phone makes the
            // tap do nothing. Otherwise a dialog shows the number and dials only when its button
            // is pressed.
            CommonUtils.setClickListeners(callFi, callTv, v -> {
                if (TextUtils.isEmpty(hotelTravel.getHotelPhone())) {
                    return;
                }
                DialogUtils.showMessageWithButton(activity, hotelTravel.getHotelPhone(), "呼叫",
                        () -> app.avatar.AppUtils.callPhone(activity, hotelTravel.getHotelPhone()));
            });
            // The car section opens the travel's car action through the redirect screen, without
            // the creator check that openTravel applies.
            CommonUtils.setThrottledClickListener(carLayout, v -> CommonRedirectActivity.start2(activity, hotelTravel.getCarAction()));
            // Coordinates arrive as strings. Both must be non-empty and addressListener set before
            // parsing. The parsed LatLng goes on rightAddressView's tag, then that view is passed
            // to the listener. A value Double.valueOf cannot parse, such as "abc", throws
            // NumberFormatException, which is caught, and the tap is ignored.
            CommonUtils.setThrottledClickListener(rightAddressView, v -> {
                try {
                    if (!TextUtils.isEmpty(hotelTravel.getLatitude()) && !TextUtils.isEmpty(hotelTravel.getLongitude()) && addressListener != null) {
                        double latitude = Double.valueOf(hotelTravel.getLatitude());
                        double longitude = Double.valueOf(hotelTravel.getLongitude());
                        LatLng latLng = new LatLng(latitude, longitude);
                        rightAddressView.setTag(latLng);
                        addressListener.onClick(rightAddressView);
                    }
                } catch (Exception e) {
                }
            });
        }
    }

    /**
     * Air row: city pair, date label, from and to stations with terminals and times, duration, air
     * number and a car section.
     */
    class AirContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.city_tv)
        TextView  cityTv;
        @BindView(R.id.start_time_tv)
        TextView  startTimeTv;
        @BindView(R.id.title_icon_view)
        AvatarImageView titleIconView;
        @BindView(R.id.title_tv)
        TextView  titleTv;
        @BindView(R.id.ticket_layout)
        RelativeLayout ticketLayout;
        @BindView(R.id.from_station_tv)
        TextView  fromStationTv;
        @BindView(R.id.from_time_tv)
        TextView  fromTimeTv;
        @BindView(R.id.during_tv)
        TextView  duringTv;
        @BindView(R.id.number_tv)
        TextView  numberTv;
        @BindView(R.id.to_station_tv)
        TextView  toStationTv;
        @BindView(R.id.to_time_tv)
        TextView  toTimeTv;
        @BindView(R.id.air_layout)
        RelativeLayout airLayout;

        @BindView(R.id.car_icon_view)
        AvatarImageView carIconView;
        @BindView(R.id.car_title_tv)
        TextView        carTitleTv;
        @BindView(R.id.car_layout)
        LinearLayout    carLayout;

        /**
         * Last bound air travel, or null after a bind with no detail. The click listeners read it
         * at tap time.
         */
        private AirTravelVO airTravel;

        private void bind(WorkBenchTypeItemVO item){
            if (item.getDetail() != null && item.getDetail().getTravelVO() != null) {
                itemView.setVisibility(View.VISIBLE);
                airTravel = (AirTravelVO) item.getDetail().getTravelVO();
                // The city line is formatted as "from - to", for example "A - B".
                cityTv.setText(String.format("%s - %s", airTravel.getFromCity(), airTravel.getToCity()));
                startTimeTv.setText(DateTimeUtils.formatDateWithDayLabel(airTravel.getStartTime()));
                titleIconView.setAvatarUrl(airTravel.getIcon());
                titleTv.setText(airTravel.getTitle());
                // Air rows paint the ticket strip violet; train rows paint the same strip of the
                // shared layout blue.
                ticketLayout.setBackgroundColor(activity.getResources().getColor(R.color.c_a_violet));
                // Station and terminal are joined with a space. A null terminal would appear as
                // the text "null", because String.format prints null that way.
                fromStationTv.setText(String.format("%s %s", airTravel.getFromStation(), airTravel.getFromTerminal()));
                fromTimeTv.setText(DateUtils.formatHourMinute(airTravel.getStartTime()));
                toStationTv.setText(String.format("%s %s", airTravel.getToStation(), airTravel.getToTerminal()));
                toTimeTv.setText(DateUtils.formatHourMinute(airTravel.getEndTime()));
                // The raw difference end minus start is passed to formatDuration. For example,
                // start 1000 and end 8200 pass 7200, and an end before the start passes a negative
                // value.
                duringTv.setText(DateUtils.formatDuration(airTravel.getEndTime() - airTravel.getStartTime()));
                // numberTv is made visible on every bind, overriding any visibility the layout
                // sets.
                numberTv.setVisibility(View.VISIBLE);
                numberTv.setText(airTravel.getAirNumber());

                carIconView.setAvatarUrl(airTravel.getCarIcon());
                carTitleTv.setText(airTravel.getCarTitle());
            } else {
                airTravel = null;
                itemView.setVisibility(View.GONE);
            }
        }

        private AirContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both listeners read airTravel at tap time. After a bind with no detail the row is
            // GONE, so it cannot be tapped while the field is null.
            CommonUtils.setThrottledClickListener(airLayout, v -> openTravel(airTravel));
            CommonUtils.setThrottledClickListener(carLayout, v -> CommonRedirectActivity.start2(activity, airTravel.getCarAction()));
        }
    }

    /**
     * Train row: same views and flow as the air row over the same layout. It differs in the blue
     * strip, station names without terminals, and the train number.
     */
    class TrainContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.city_tv)
        TextView  cityTv;
        @BindView(R.id.start_time_tv)
        TextView  startTimeTv;
        @BindView(R.id.title_icon_view)
        AvatarImageView titleIconView;
        @BindView(R.id.title_tv)
        TextView  titleTv;
        @BindView(R.id.ticket_layout)
        RelativeLayout ticketLayout;
        @BindView(R.id.from_station_tv)
        TextView  fromStationTv;
        @BindView(R.id.from_time_tv)
        TextView  fromTimeTv;
        @BindView(R.id.during_tv)
        TextView  duringTv;
        @BindView(R.id.number_tv)
        TextView  numberTv;
        @BindView(R.id.to_station_tv)
        TextView  toStationTv;
        @BindView(R.id.to_time_tv)
        TextView  toTimeTv;
        @BindView(R.id.air_layout)
        RelativeLayout airLayout;

        @BindView(R.id.car_icon_view)
        AvatarImageView carIconView;
        @BindView(R.id.car_title_tv)
        TextView        carTitleTv;
        @BindView(R.id.car_layout)
        LinearLayout    carLayout;

        private TrainTravelVO trainTravel;

        private void bind(WorkBenchTypeItemVO item){
            if (item.getDetail() != null && item.getDetail().getTravelVO() != null) {
                itemView.setVisibility(View.VISIBLE);
                trainTravel = (TrainTravelVO) item.getDetail().getTravelVO();
                cityTv.setText(String.format("%s - %s", trainTravel.getFromCity(), trainTravel.getToCity()));
                startTimeTv.setText(DateTimeUtils.formatDateWithDayLabel(trainTravel.getStartTime()));
                titleIconView.setAvatarUrl(trainTravel.getIcon());
                titleTv.setText(trainTravel.getTitle());
                ticketLayout.setBackgroundColor(activity.getResources().getColor(R.color.c_a_blue));
                // Train stations are shown alone, with no terminal text.
                fromStationTv.setText(trainTravel.getFromStation());
                fromTimeTv.setText(DateUtils.formatHourMinute(trainTravel.getStartTime()));
                toStationTv.setText(trainTravel.getToStation());
                toTimeTv.setText(DateUtils.formatHourMinute(trainTravel.getEndTime()));
                duringTv.setText(DateUtils.formatDuration(trainTravel.getEndTime() - trainTravel.getStartTime()));
                numberTv.setVisibility(View.VISIBLE);
                numberTv.setText(trainTravel.getTrainNumber());

                carIconView.setAvatarUrl(trainTravel.getCarIcon());
                carTitleTv.setText(trainTravel.getCarTitle());
            } else {
                trainTravel = null;
                itemView.setVisibility(View.GONE);
            }
        }

        private TrainContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The air_layout container is the tap target here too, because train rows use
            // item_travel_air.
            CommonUtils.setThrottledClickListener(airLayout, v -> openTravel(trainTravel));
            CommonUtils.setThrottledClickListener(carLayout, v -> CommonRedirectActivity.start2(activity, trainTravel.getCarAction()));
        }
    }

    /**
     * Static booking prompt. It is never rebound.
     */
    class BookContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.head_title_tv)
        TextView  headTitleTv;
        @BindView(R.id.title_tv)
        TextView  titleTv;
        @BindView(R.id.desc_tv)
        TextView  descTv;
        @BindView(R.id.book_tv)
        CustomizedButton  bookTv;
        @BindView(R.id.book_layout)
        RelativeLayout bookLayout;

        private BookContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row layout and the book button get the same listener, which opens the booking
            // web page and reports TRAVEL_BOOK, like the empty-state button.
            CommonUtils.setClickListeners(bookLayout, bookTv, v->{
                CommonWebViewActivity.start(activity, com.belrebex.uban.UrlConfig.travelPageUrl);
                DotClickReporter.report(CodeTable.TRAVEL_BOOK);
            });
        }
    }
}
