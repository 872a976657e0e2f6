/*
 * Shows one paged list of packet records for the record type passed in the arguments. The
 * presenter, also passed through the arguments, is asked for the first page of 20 in onCreateView.
 * Further pages are requested using the last record's id whenever the list asks for more.
 * setRecords takes each page, replacing or appending it, and pushes the result to the adapter,
 * while updateRecord patches a single row after a packet's details change. getScrollableView
 * exposes the list to the scroll helper.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.viewpagerheader.ScrollHelper;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.redpacket.adapter.PacketRecordsAdapter;
import com.belrebex.qoffice.biz.redpacket.model.RecvRedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.SendRedPacketRecordVO;
import com.belrebex.qoffice.biz.redpacket.presenter.RedPacketDetailPresenter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class RecordListFragment extends BaseFragment implements ScrollHelper.ViewProvider {
    private RedPacketDetailPresenter presenter;
    private AutoLoadRecyclerView recyclerView;
    private PacketRecordsAdapter adapter;
    private RedPacketRecordsDetailVO recordsDetail;
    private int type;

    /**
     * The presenter goes into the Bundle through IntentWrapper and is read back in onCreateView,
     * where bizCode defaults to 1 when missing.
     */
    public static RecordListFragment newInstance(RedPacketDetailPresenter presenter, int type, int bizCode) {
        RecordListFragment fragment = new RecordListFragment();
        Bundle bundle = new Bundle();
        IntentWrapper.putExtra(bundle, "presenter", presenter);
        bundle.putInt("type", type);
        bundle.putInt("bizCode", bizCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void updateRecord(RedPacketDetailVO vo, int position) {
        if (adapter != null && recordsDetail != null
                && CollectionUtils.isNotEmptyCollection(recordsDetail.getRecordVOS())) {
            // the adapter position is offset by one from the record list
            RedPacketRecordVO redPacketRecordVO = recordsDetail.getRecordVOS().get(position - 1);
            // A differing id means the row at that position holds another packet, so it is left
            // untouched.
            if (redPacketRecordVO.getId() != vo.getId()) {
                return;
            }

            // Sent records copy the duplicate flag, status and opened count. Received records get
            // status 2 when the money reached the account, 3 when duplicated, and 1 otherwise,
            // checked in that order.
            if (redPacketRecordVO instanceof SendRedPacketRecordVO) {
                SendRedPacketRecordVO sendRecord = (SendRedPacketRecordVO) redPacketRecordVO;
                sendRecord.setIsDup(vo.getIsDup());
                sendRecord.setStatus(vo.getStatus());
                sendRecord.setGetCount((int) vo.getOpenNum());
            } else if (redPacketRecordVO instanceof RecvRedPacketRecordVO) {
                if (vo.moneyIntoAccount()) {
                    ((RecvRedPacketRecordVO) redPacketRecordVO).setGetStatus(2);
                } else if (vo.getIsDup()) {
                    ((RecvRedPacketRecordVO) redPacketRecordVO).setGetStatus(3);
                } else {
                    ((RecvRedPacketRecordVO) redPacketRecordVO).setGetStatus(1);
                }
            }

            // Refreshes only that row, using the adapter position rather than the list index.
            adapter.notifyItemChanged(position);
        }
    }

    public void setRecords(RedPacketRecordsDetailVO data, boolean refresh) {
        // A refresh, or the first page, replaces the stored detail. Later pages append their
        // records, creating the list first if it is null.
        if (refresh || recordsDetail == null) {
            recordsDetail = data;
        } else {
            if (recordsDetail.getRecordVOS() == null) {
                recordsDetail.setRecordVOS(new ArrayList<>());
            }

            if (CollectionUtils.isNotEmptyCollection(data.getRecordVOS())) {
                recordsDetail.getRecordVOS().addAll(data.getRecordVOS());
            }
        }

        // When called before onCreateView has created the adapter, the data is only stored.
        if (adapter != null) {
            adapter.setRecordsDetail(recordsDetail);

            // A page that is empty or shorter than the page size of 20 sets the loading flag to
            // true; a full page sets it to false.
            if (CollectionUtils.isEmptyCollection(data.getRecordVOS()) || data.getRecordVOS().size() < 20) {
                recyclerView.setLoading(true);
            } else {
                recyclerView.setLoading(false);
            }
            // With one adapter item or fewer, e.g. after an empty first page, the list takes the
            // activity background colour instead of white.
            if (adapter.getItemCount() > 1) {
                recyclerView.setBackgroundColor(getBaseActivity().getResources()
                        .getColor(com.belrebex.sdcy.R.color.c_white));
            } else {
                recyclerView.setBackgroundColor(getBaseActivity().getResources()
                        .getColor(com.belrebex.sdcy.R.color.activity_bg));
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        presenter = (RedPacketDetailPresenter) IntentWrapper.getExtra(bundle, "presenter");
        type = bundle.getInt("type");
        int bizCode = bundle.getInt("bizCode", 1);
        View view = inflater.inflate(R.layout.fragment_packet_records, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new PacketRecordsAdapter(getBaseActivity(), bizCode, presenter);
        recyclerView.setAdapter(adapter);
        // Uses the last loaded record's id as the cursor for the next 20; with no records loaded,
        // nothing is requested.
        recyclerView.setLoadMoreListener(() -> {
            //加载更多
            List<RedPacketRecordVO> recordVOS = recordsDetail.getRecordVOS();
            if (CollectionUtils.isNotEmptyCollection(recordVOS)) {
                RedPacketRecordVO vo = recordVOS.get(recordVOS.size() - 1);
                if (presenter != null) {
                    presenter.loadRedPacketRecords(type, vo.getId(), 20, false);
                }
            }
        });

        if (presenter != null) {
            // The first load starts from cursor 0 with refresh set to true, so its result replaces
            // anything already stored.
            presenter.loadRedPacketRecords(type, 0, 20, true);
        }

        return view;
    }
}
