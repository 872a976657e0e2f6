/*
 * A call-records screen that lists past phone meetings, with the organization's remaining time and
 * frequent members shown through RecordAdapter, and a delete mode for selecting and deleting
 * records. The records list and the selectedRecords set are shared with both adapters. Every
 * change goes through these collections and then through updateDeleteModeUi, which swaps the
 * RecyclerView's adapter and sets the title, buttons and delete label from deleteMode.
 * PhoneMeetPresenter loads the left time, members and records and reports back through the
 * PhoneMeetView callbacks, and an EventBus event also triggers a reload of records. The call
 * button offers a choice between selecting contacts and opening the dial pad.
 */
package com.belrebex.qoffice.biz.umeet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.UmeetHistoryTagEvent;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;
import com.belrebex.qoffice.biz.umeet.adapter.DeleteRecordAdapter;
import com.belrebex.qoffice.biz.umeet.adapter.RecordAdapter;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.service.OrgApi;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhoneRecordsActivity extends SwipeBackActivity implements PhoneMeetView, View.OnClickListener {
    @BindView(R2.id.back)
    FontIcon back;
    @BindView(R2.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R2.id.search_fi)
    FontIcon searchFi;
    @BindView(R2.id.title)
    TextView titleTv;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.call_layout)
    LinearLayout callLayout;
    @BindView(R2.id.delete_mode_fi)
    FontIcon deleteModeFi;
    @BindView(R2.id.delete_tv)
    TextView deleteTv;

    private Unbinder unbinder;
    private PhoneMeetPresenter presenter;
    private RecordAdapter recordAdapter;
    private DeleteRecordAdapter deleteRecordAdapter;
    /**
     * Shared by reference with both adapters, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<PhoneRecordVo> records = new ArrayList<>();
    /**
     * The records selected in delete mode, also shared with DeleteRecordAdapter. Membership
     * depends on PhoneRecordVo's equals and hashCode.
     */
    private Set<PhoneRecordVo> selectedRecords = new HashSet<>();

    /**
     * 0 is the normal list and 1 is delete mode. updateDeleteModeUi checks only for 1.
     */
    private int deleteMode = 0;



    /**
     * The cached left time is shown at once, then members and call records are reloaded.
     */
    private void refreshRecordCount() {
        int leftTime = PhoneMeetCache.getOrgLeftTime(OrderPhoneHelper.getCurrentOrgId2());
        recordAdapter.setLeftTimeValue(leftTime);
        presenter.loadMembers();
        presenter.loadCallRecords();
    }

    public static void start(Context context) {
        Intent i = new Intent(context, PhoneRecordsActivity.class);
        context.startActivity(i);
    }

    private void updateDeleteModeUi() {
        if (deleteMode == 1) {
            titleTv.setText(R.string.cancel);
            searchFi.setVisibility(View.GONE);
            deleteModeFi.setVisibility(View.GONE);
            selectAllTv.setVisibility(View.VISIBLE);
            // With everything selected, the label offers to cancel the selection. With zero
            // records both sizes are 0, so it shows the cancel text as well. onViewClicked reads
            // this label to decide what a tap does.
            if (selectedRecords.size() >= records.size()) {
                selectAllTv.setText(R.string.phone_select_all_cancel);
            } else {
                selectAllTv.setText(R.string.phone_select_all);
            }

            // The adapter is swapped only when the mode changes. Otherwise the current adapter is
            // just refreshed.
            if (recyclerView.getAdapter() != deleteRecordAdapter) {
                recyclerView.setAdapter(deleteRecordAdapter);
            } else {
                deleteRecordAdapter.notifyDataSetChanged();
            }
            deleteTv.setVisibility(View.VISIBLE);
            // The delete label shows the count and is clickable only when something is selected.
            // With no selection it is dimmed to half alpha.
            if (!CollectionUtils.isEmptyCollection(selectedRecords)) {
                deleteTv.setText(getString(R.string.phone_delete_num, selectedRecords.size()));
                deleteTv.setTextColor(getResources().getColor(R.color.c_caution));
                deleteTv.setClickable(true);
            } else {
                deleteTv.setText(R.string.phone_delete);
                deleteTv.setTextColor(ColorUtils.getResourceColorWithAlpha(0.5f, R.color.c_caution));
                deleteTv.setClickable(false);
            }

            callLayout.setVisibility(View.GONE);
        } else {
            titleTv.setText(R.string.phone_record);
            searchFi.setVisibility(View.VISIBLE);
            // The delete-mode icon is shown only when there are records to delete.
            if (!CollectionUtils.isEmptyCollection(records)) {
                deleteModeFi.setVisibility(View.VISIBLE);
            } else {
                deleteModeFi.setVisibility(View.GONE);
            }
            selectAllTv.setVisibility(View.GONE);

            if (recyclerView.getAdapter() != recordAdapter) {
                recyclerView.setAdapter(recordAdapter);
            } else {
                recordAdapter.notifyDataSetChanged();
            }
            deleteTv.setVisibility(View.GONE);
            callLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLeftTimeLoaded(int returnLeftTimes) {
        recordAdapter.setLeftTimeValue(returnLeftTimes);
    }

    @Override
    public void onMembersLoaded(List<PhoneMemberVo> result) {
        recordAdapter.setFrequentMembers(result);
    }

    @Override
    public void onCallRecordsLoaded(List<PhoneRecordVo> result) {
        // A null or empty result leaves the list empty.
        records.clear();
        if (!CollectionUtils.isEmptyCollection(result)) {
            records.addAll(result);
            // The order comes from PhoneRecordVo's natural ordering.
            Collections.sort(records);
        }
        // Drops selections for records that are no longer in the reloaded list, so the delete
        // count and the select-all label stay correct.
        selectedRecords.retainAll(records);
        recordAdapter.setFooterVisible(true);
        updateDeleteModeUi();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onRecordsDeleted() {
        showToast(getString(R.string.delete_success));
        // The deleted records are removed locally instead of reloading the list, and delete mode
        // is left.
        records.removeAll(selectedRecords);
        selectedRecords.clear();
        deleteMode = 0;
        updateDeleteModeUi();
    }

    @Override
    public void onError(String message) {
        showToast(message);
        // The screen is redrawn with whatever records it already holds.
        recordAdapter.setFooterVisible(true);
        updateDeleteModeUi();
    }

    @Override
    public void onBackPressed() {
        // In delete mode, back leaves the mode and clears the selection instead of closing the
        // screen.
        if (deleteMode == 1) {
            deleteMode = 0;
            selectedRecords.clear();
            updateDeleteModeUi();
        } else {
            hideKeyboard();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        presenter = new PhoneMeetPresenter();
        presenter.attachView(this);


        recordAdapter = new RecordAdapter(this, records);
        // Tapping a row toggles its record, read from the view's tag, in selectedRecords and then
        // redraws the mode UI.
        deleteRecordAdapter = new DeleteRecordAdapter(this, records, selectedRecords, v -> {
            PhoneRecordVo record = (PhoneRecordVo) v.getTag();
            if (selectedRecords.contains(record)) {
                selectedRecords.remove(record);
            } else {
                selectedRecords.add(record);
            }
            updateDeleteModeUi();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);

        // Runs only after both adapters exist, because it writes to recordAdapter and its
        // callbacks end in updateDeleteModeUi, which uses deleteRecordAdapter.
        refreshRecordCount();

        updateDeleteModeUi();

        DotClickReporter.report(EventIds.PHONE_RECORD_SHOW);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        presenter.detachView();
    }

    /**
     * Reloads call records whenever a UmeetHistoryTagEvent is posted, on the main thread. It is
     * registered in onCreate and unregistered in onDestroy.
     */
    public void onEventMainThread(UmeetHistoryTagEvent event) {
        presenter.loadCallRecords();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The left time is reloaded each time the screen becomes visible again, while onCreate
        // only showed the cached value.
        presenter.loadLeftTime();
    }

    @OnClick({R2.id.back, R2.id.select_all_tv, R2.id.search_fi, R2.id.delete_mode_fi, R2.id.delete_tv, R2.id.call_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.select_all_tv) {
            // The action follows the label. If it reads select-all, every record is added;
            // otherwise the selection is cleared.
            if (getString(R.string.phone_select_all).equals(selectAllTv.getText().toString())) {
                selectedRecords.addAll(records);
            } else {
                selectedRecords.clear();
            }
            updateDeleteModeUi();
        } else if (id == R.id.search_fi) {
            DotClickReporter.report(EventIds.PHONE_RECORD_SEARCH);
            SelectPersonRouter.openSelectPersonWithUsers(this, 5, 128, 19, 1, CommonUtils.getAppCode(), null,1,true);
        } else if (id == R.id.delete_mode_fi) {
            DotClickReporter.report(EventIds.PHONE_RECORD_DELETE);
            // Delete mode starts with the current selectedRecords, which back and a successful
            // delete both leave empty.
            deleteMode = 1;
            updateDeleteModeUi();
        } else if (id == R.id.delete_tv) {
            // With every record selected this calls clearCallRecords, with some selected it calls
            // deleteRecords, and with none it does nothing.
            if (selectedRecords.size() == records.size()) {
                presenter.clearCallRecords();
            } else if (!CollectionUtils.isEmptyCollection(selectedRecords)) {
                presenter.deleteRecords(selectedRecords);
            }
        } else if (id == R.id.call_layout) {
            DotClickReporter.report(EventIds.PHONE_RECORD_CALL);
            final List<String> items = new ArrayList<>();
            items.add(getString(R.string.phone_contact));
            items.add(getString(R.string.phone_dail));

            OrgApi orgService = Router.getService(OrgApi.class, "app");
            // which is the index of the chosen entry in items: 0 opens contact selection and 1
            // opens the dial pad.
            orgService.showListDialog(this,items, which -> {
                switch (which) {
                    case 1:
                        PhoneDailActivity.start(this);
                        break;
                    case 0:
                        SelectPersonRouter.openSelectPersonWithSelection(this,5, 128, 19, 1,CommonUtils.getAppCode(), null,1);
                    default:
                        break;
                }
            });
        }
    }
}
