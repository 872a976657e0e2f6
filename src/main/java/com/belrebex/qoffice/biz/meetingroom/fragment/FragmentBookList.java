/*
 * Lists meeting-room bookings or approvals, current or past, depending on the type and isOld
 * arguments passed to newInstance. loadRecords picks one of four RoomApi calls and sets the title,
 * title button and empty-state texts to match. Each result goes through a BookListObserver, which
 * either replaces or extends the shared records list and then refreshes the adapter and empty
 * view. Only the past-record calls take a cursor and page size, and onLoadMore returns early for
 * current bookings. EventRoom events remove an entry, mark it canceled or reload the list, and
 * EventWorkDataChanged id 41 reloads type 1 screens.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.HistoryActivity;
import com.belrebex.qoffice.biz.meetingroom.adapter.HistoryAdapter;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApi;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApiImpl;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室预定与审批列表
 */
public class FragmentBookList extends BaseEventFragment implements AutoLoadRecyclerView.LoadMoreListener {

    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.title_btn)
    TextView titleBtn;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    private RoomApi repository;
    private long userId;
    /**
     * The HistoryAdapter shares this raw list, so it is only ever changed in place; the EventRoom
     * handler looks for BookRoomVo items in it.
     */
    private ArrayList records = new ArrayList();
    private HistoryAdapter adapter;
    /**
     * The default of 1 applies whenever no arguments were supplied.
     */
    private int type = 1;//1预定2审批
    /**
     * Page size is sent only with the paged history requests.
     */
    private int pageSize = 20;
    /**
     * Set from the isOld argument; true selects the past-records calls, titles and empty texts.
     */
    private boolean oldOnly = false;

    /**
     * With pageLoad true the new page is appended; with false the list is emptied first so the
     * result replaces it. Resetting the loading flag lets the recycler request further pages.
     */
    private void appendRecords(boolean pageLoad, List approveElems) {
        recyclerView.setLoading(false);
        if (!pageLoad) {
            records.clear();
        }
        records.addAll(approveElems);
        adapter.notifyDataSetChanged();
    }

    private void updateEmptyView() {
        if (CollectionUtils.isEmptyCollection(records)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The first load passes a cursor of 0, while later pages use the adapter's last bid; for
     * example, if the last shown item has bid 1207, the next request starts from 1207.
     */
    private long getLastId(boolean pageLoad) {
        return pageLoad ? adapter.getLastBid() : 0L;
    }

    /**
     * Arguments are placed in a Bundle so onCreate can read them back, including when the fragment
     * is recreated.
     */
    public static FragmentBookList newInstance(int type, boolean isOld) {
        FragmentBookList fragmentHistoryList = new FragmentBookList();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isOld", isOld);
        fragmentHistoryList.setArguments(bundle);
        return fragmentHistoryList;
    }

    @Override
    public void onLoadMore() {
        // Current bookings come from a single unpaged call, so reaching the end of the list does
        // nothing for them.
        if(type == 1&&!oldOnly){
            return ;
        }
        loadRecords(true);
    }

    @OnClick(R.id.back)
    public void onBack() {
        getHostActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = AccountManager.getInstance().getCurrentOrgId();
        // Without arguments the fragment stays in its defaults, type 1 with oldOnly false.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
            oldOnly = getArguments().getBoolean("isOld", false);
        }
        repository = new RoomApiImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter is given the same records instance and the oldOnly flag.
        adapter = new HistoryAdapter<>(getHostActivity(), records, userId,oldOnly);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);
        // The first load is a replacing load, and loadRecords also sets the titles for the chosen
        // mode.
        loadRecords(false);
        DotClickReporter.report(CodeTable.BOOK_LIST_VIEW);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Event type 6 removes the booking with the matching bid, 7 reloads from scratch, and 8 marks
     * the matching booking canceled in place; any other type is ignored.
     */
    public void onEventMainThread(EventRoom event) {
        // This local variable shadows the field, so the switch tests the event's type, not the
        // fragment's mode.
        int type = event.type;
        int index;
        switch (type) {
            case 6:
                if (CollectionUtils.isEmptyCollection(records)) {
                    return;
                }
                // Removing inside the for-each is followed at once by break, so iteration never
                // continues over the changed list, and only the first match is removed.
                for (Object elem:records) {
                    if(!(elem instanceof ApproveElem)
                            &&elem instanceof BookRoomVo){
                        BookRoomVo room = (BookRoomVo)elem;
                        if(room.getBid()==event.bId){
                            records.remove(elem);
                            adapter.notifyDataSetChanged();
                            break;
                        }

                    }
                }
                // The empty view is refreshed even when no item matched.
                updateEmptyView();

                break;
            case 7:
                loadRecords(false);
                break;
            case 8:
                if (CollectionUtils.isEmptyCollection(records)) {
                    return;
                }
                // An index loop is used so the updated booking can be put back at the same
                // position, keeping the order; returning right after means only the first match
                // changes.
                for(index = 0;index<records.size();index++){
                    Object elem = records.get(index);
                    if(!(elem instanceof ApproveElem)
                            &&elem instanceof BookRoomVo){
                        BookRoomVo room = (BookRoomVo)elem;
                        if(room.getBid()==event.bId){
                            records.remove(elem);
                            room.setIsCanceled(true);
                            records.add(index, room);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                break;

        }
    }

    @OnClick(R.id.title_btn)
    public void onViewClicked() {
        // Type 1 reports a click and opens history with 1; any other type opens it with 2 and
        // reports nothing.
        if(type==1){
            DotClickReporter.report(CodeTable.BOOK_HISTORY_CLICK);
            //历史预定
            HistoryActivity.start(getHostActivity(), 1);
        }else{
            HistoryActivity.start(getHostActivity(), 2);
        }
    }

    /**
     * The titles are rewritten on every call because the same layout serves all four modes.
     */
    public void loadRecords(boolean pageLoad) {
        if(type==1){
            if(oldOnly){
                //历史预定
                titleBtn.setVisibility(View.GONE);
                titleBar.setTitle(R.string.history_meeting);
                // This is a paged request: the cursor comes from getLastId and the page size from
                // pageSize.
                repository.listBookRoomsPage(userId, getLastId(pageLoad),pageSize).compose(RxSchedulers.applyIoMainObservable()).subscribe(new BookListObserver(pageLoad));
            }else{
                titleBar.setTitle(R.string.room_tab_book);
                titleBtn.setVisibility(View.VISIBLE);
                titleBtn.setText(R.string.history_meeting);
                // This call takes no cursor, so a pageLoad value passed here only affects whether
                // results are appended.
                repository.listBookRooms(userId).compose(RxSchedulers.applyIoMainObservable()).subscribe(new BookListObserver(pageLoad));
            }
            emptyView.setImageRes(R.drawable.empty_common);
            if(oldOnly){
                emptyView.setTitle(R.string.meeting_room_book_history_empty_title);
            }else{
                emptyView.setTitle(R.string.meeting_room_book_empty_title);
            }
        }else{
            if(oldOnly){
                titleBar.setTitle(R.string.history_approval);
                titleBtn.setVisibility(View.GONE);
                repository.listApproveElems(userId, getLastId(pageLoad),pageSize).compose(RxSchedulers.applyIoMainObservable()).subscribe(new BookListObserver(pageLoad));
            }else{
                titleBar.setTitle(R.string.room_tab_approval);
                titleBtn.setVisibility(View.VISIBLE);
                titleBtn.setText(R.string.history_approval);
                repository.listBookingApprovals(userId).compose(RxSchedulers.applyIoMainObservable()).subscribe(new BookListObserver(pageLoad));
            }
            emptyView.setImageRes(R.drawable.empty_common);
            if(oldOnly){
                emptyView.setTitle(R.string.meeting_room_approval_history_empty_title);
            }else{
                emptyView.setTitle(R.string.meeting_room_approval_empty_title);
            }
        }

    }


    public void onEventMainThread(EventWorkDataChanged dataChanged) {
        // Only type 1 screens reload on data id 41; approval screens ignore the event here.
        if (dataChanged != null &&dataChanged.getDataId() == 41&&type==1) {
            loadRecords(false);
        }
    }

    /**
     * Each observer keeps the pageLoad value of its own request, so a result is appended or
     * replaces the list as that request asked, even if another load has started since.
     */
    class BookListObserver implements Observer<List> {

        boolean pageLoad = false;

        public BookListObserver(boolean isLoad){
            pageLoad = isLoad;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List objects) {
            // The records are updated before the empty view so its visibility reflects the new
            // contents.
            appendRecords(pageLoad, objects);
            updateEmptyView();
        }

        @Override
        public void onError(Throwable e) {
            // On failure the list is left unchanged; the loading flag is reset so auto-load can
            // fire again, and the empty view is refreshed.
            recyclerView.setLoading(false);
            ErrorMessages.handleMeetingRoomError(e, (code, message) -> showToastSafely(message));
            updateEmptyView();
        }

        @Override
        public void onComplete() {

        }
    }
}
