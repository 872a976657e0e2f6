/*
 * Shows the details of one call record: a header with either one counterpart's avatar, name and
 * department or phone, or a grid of group members, above a history list grouped under date rows.
 * launch passes the record in the intent; onCreate closes the screen if it is missing, then
 * registers with EventBus, builds the views and loads data. The history is reloaded when a
 * UmeetHistoryTagEvent carries a record with the same MD5 tag, and the bottom button starts a new
 * call chosen by the record's type.
 */
package com.belrebex.qoffice.biz.umeet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.core.eventbus.UmeetHistoryTagEvent;
import com.belrebex.qoffice.biz.umeet.adapter.CallHistoryAdapter;
import com.belrebex.qoffice.biz.umeet.adapter.MemberGridAdapter;
import com.belrebex.qoffice.biz.umeet.data.impl.PhoneRecordRepository;
import com.belrebex.qoffice.biz.umeet.floating.FloatService;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.qoffice.biz.umeet.time.DateHolder;
import com.belrebex.router.service.OrgApi;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class RecordDetailActivity extends SwipeBackActivity implements View.OnClickListener {

    private TextView nameTv;
    private TextView companyTv;
    private AvatarImageView headImage;
    private LinearLayout businessDetailLayout;
    private NoScrollGridView callGridView;
    private ListView historyListView;
    private MemberGridAdapter gridAdapter;
    private CallHistoryAdapter historyAdapter;
    private TextView titleTv;
    private PhoneRecordVo phoneRecord;
    /**
     * Backing list for gridAdapter; filled only for type 2 records.
     */
    private ArrayList<PhoneMemberVo> members = new ArrayList<>();
    /**
     * Mixes DateHolder rows and PhoneRecordVo rows in display order; historyAdapter holds this
     * same list, so it is cleared and refilled in place rather than replaced.
     */
    private List records = new ArrayList<>();

    public static void launch(Context context, PhoneRecordVo phoneRecord) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        // The record travels as a Serializable extra under the same key that onCreate reads back.
        intent.putExtra("phoneRecord", phoneRecord);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int switchId = v.getId();
        // Tapping the title closes the screen; the bottom call button starts a new call.
        if (switchId == R.id.tvTitle) {
            finish();
        } else if (switchId == R.id.rela_mutipl_call) {
            startCall();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_umeet_detail);
        phoneRecord = (PhoneRecordVo) getIntent().getSerializableExtra("phoneRecord");
        // Every later step reads phoneRecord, so without one the screen closes before any view
        // setup or data load.
        if (phoneRecord == null) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        initViews();
        loadData();
    }

    /**
     * Appends every member of the record, so a second call would list them twice; it relies on
     * gridAdapter having been created by the grid branch of initViews.
     */
    private void addMembers() {
        for (PhoneMemberVo member : phoneRecord.getUmeetMembers()) {
            members.add(member);
        }
        gridAdapter.notifyDataSetChanged();
    }

    private void loadData() {

        // Only type 2 records fill the member grid.
        if (phoneRecord.type == 2) {
            addMembers();
        }
        loadRecords();
    }

    private void loadRecords() {
        // A null result leaves the history already on screen unchanged.
        PhoneRecordRepository.getInstance().queryRecords(phoneRecord, new DataCallback2<List<PhoneRecordVo>>(this) {
            @Override
            protected void onDataSuccess(List<PhoneRecordVo> phoneRecordVos) {
                if (phoneRecordVos != null) {
                    groupRecordsByDate(phoneRecordVos);
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initViews() {
        initBack();
        // The header is inflated on its own and added to the ListView as a header view, so it
        // scrolls together with the history.
        View head = View.inflate(this, R.layout.head_record_detail, null);
        callGridView = (NoScrollGridView) head.findViewById(R.id.umeettxlGridView);
        businessDetailLayout = (LinearLayout) head.findViewById(R.id.show_bussiness_detail);
        headImage = (AvatarImageView) head.findViewById(R.id.head_image);
        nameTv = (TextView) head.findViewById(R.id.tv_name);
        companyTv = (TextView) head.findViewById(R.id.tv_company);

        // Type 3 and normal calls show one counterpart's details; every other type shows the
        // member grid instead.
        if (phoneRecord.type == 3 || phoneRecord.isNormalCall()) {
            businessDetailLayout.setVisibility(View.VISIBLE);
            PhoneMemberVo vipInfo = phoneRecord.getP2pMember();
            if (vipInfo != null) {
                String uid = vipInfo.getUserId();
                String name = vipInfo.getDisplayName();
                headImage.setAvatarFromUid(name, uid);
                nameTv.setText(name);
                // With no department and a non-empty member name, the phone number fills the
                // company line; otherwise the department is shown, even when it is empty.
                if (TextUtils.isEmpty(phoneRecord.department) && !TextUtils.isEmpty(vipInfo.getName())) {
                    companyTv.setText(vipInfo.getPhone());
                } else {
                    companyTv.setText(phoneRecord.department);
                }
            }
        } else {
            callGridView.setVisibility(View.VISIBLE);
            gridAdapter = new MemberGridAdapter(this, members, false);
            callGridView.setAdapter(gridAdapter);
        }

        historyListView = (ListView) findViewById(R.id.call_history);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        historyListView.addHeaderView(head);
        historyAdapter = new CallHistoryAdapter(this, records);
        historyListView.setAdapter(historyAdapter);

        findViewById(R.id.rela_mutipl_call).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.tvTitle);
        titleTv.setText(getString(R.string.call_umeet_detail));
    }

    private void startCall() {
        // While FloatService is running, no new call starts and only a tip is shown.
        if (FloatService.isRunning(this)) {
            showMessage(getString(R.string.in_meeting_tips));
        } else {
            // Type 3 opens the single-call screen, type 2 a group call with all members, and type
            // 4 a call through the OrgApi service; any other type does nothing.
            if (phoneRecord.type == 3) {
                PhoneMemberVo member = phoneRecord.getP2pMember();
                if (member != null) {
                    SinglePhoneCallActivity.start(this, member.getUserId(),
                            member.getName(), member.getPhone());
                }
            } else if (phoneRecord.type == 2) {
                GroupPhoneCallActivity.startCall(this, phoneRecord.getUmeetMembers());
            } else if (phoneRecord.type == 4) {
                PhoneMemberVo member = phoneRecord.getP2pMember();
                if (member != null) {
                    Router.getService(OrgApi.class, "app")
                            .doAPhoneCall(this, member.getPhone(), member.getName(), member.getUserId());
                }
            }
        }
    }

    private void groupRecordsByDate(List<PhoneRecordVo> phoneRecordVos) {
        records.clear();
        // Sorts the list in place in descending order, comparing each record's time as a decimal
        // string.
        Collections.sort(phoneRecordVos, new Comparator<PhoneRecordVo>() {
            @Override
            public int compare(PhoneRecordVo lhs, PhoneRecordVo rhs) {
                return String.valueOf(rhs.time).compareTo(String.valueOf(lhs.time));
            }
        });
        String lastDate = "";
        // A DateHolder row is inserted whenever the formatted day changes, e.g. records on days A,
        // A, B become [A, r1, r2, B, r3].
        for (PhoneRecordVo record : phoneRecordVos) {
            String currentDate = DateUtils.formatDay(record.time);
            if (!lastDate.equals(currentDate)) {
                DateHolder day = new DateHolder(new Date(record.time));
                records.add(day);
                lastDate = currentDate;
            }
            records.add(record);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(UmeetHistoryTagEvent event) {
        // Only an event for a record with the same MD5 tag reloads the history.
        if (event.phoneRecordVo != null && phoneRecord.getMD5Tag().equals(event.phoneRecordVo.getMD5Tag())) {
            loadRecords();
        }
    }

}
