/*
 * Shows, for a chosen start and end time, which of the given users have schedule conflicts.
 * start() packs users, times and an invite id into arguments, and initViews reads them back.
 * onViewCreated builds the views and calls refresh, which asks the presenter to run the conflict
 * check. The answer arrives in showConflict, which turns each user's schedule items into one grid
 * row for ConflictView and one name-and-flag pair for the name list, then scrolls the selected
 * time region into view. The time picker can replace startTime and endTime, which starts another
 * check, and isLazyLoadEnabled hands the current times back to the host activity as its result.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.conflict;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ObjectHelper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ConflictHelper;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ConflictView2;
import com.belrebex.qoffice.biz.workbench.meetremind.remind.ConflictPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.widget.ConflictView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ConflictVo;
import com.belrebex.qoffice.common.CommonActivity;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;
import com.belrebex.sdcy.R;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>@desc 日程冲突检测列表</p>
 */
public class MeetingConflictFragment extends BaseFragment<ConflictPresenter> implements ConflictView2 {

    /**
     * Users to check: their uids form the request and their names label the rows. Filled only from
     * the arguments in initViews.
     */
    private List<UserVo> userVoList;

    /**
     * Selected range. It is sent to the presenter, drawn on conflictView and returned as the
     * activity result, and the time picker replaces both bounds together.
     */
    private long startTime;
    private long endTime;
    /**
     * Passed unchanged to every conflict check.
     */
    private long meetingInviteId;

    private ConflictView conflictView;//冲突详情展示控件

    private ConflictNameAdapter adapter;//冲突人列表的结果

    /**
     * Opens this fragment in CommonActivity for a result, so the bundle keys must match those read
     * in initViews. The list is copied into an ArrayList because the bundle method takes only that
     * type, and a null first or second in the pair throws NullPointerException on unboxing.
     */
    public static void start(Context context, List<UserVo> userVos, Pair<Long,Long> startEndTime, long id, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("userVoList", new ArrayList<>(userVos));
        bundle.putLong("meetingInviteId", id);
        bundle.putLong("startTime", startEndTime.first);
        bundle.putLong("endTime", startEndTime.second);
        CommonActivity.startFragmentForResult(context, MeetingConflictFragment.class, bundle, requestCode);
    }

    /**
     * 检查日历冲突
     */
    private void refresh() {
        // The loading shown here is dismissed in showConflict. Uids go in the order of userVoList,
        // and the range and invite id are read at call time, so a picker change is sent with the
        // new range.
        showDefaultLoading();
        getPresenter().checkConflict(AccountManager.getInstance().getCurrentOrgId(),
                Stream.of(userVoList).map(UserVo::getUid).toList(),startTime,endTime,meetingInviteId);
    }

    @Override
    public ConflictPresenter createPresenter() {
        return new ConflictPresenter();
    }

    @Override
    public void showConflict(ConflictVo conflictVo) {
        dismissLoading();
        conflictView.setStartTime(startTime);
        conflictView.setEndTime(endTime);
        //生成待绘制的数据
        List<Pair<String,Boolean>> names = new ArrayList<>();
        List datas;
        // Each response entry becomes one grid row and, in the same order, one name pair, so row i
        // of the grid and row i of the name list describe the same user. AtomicBoolean and
        // StringBuilder serve as mutable holders because locals used in a lambda must be
        // effectively final.
        datas = Stream.of(conflictVo.getData()).map(vo -> {
            AtomicBoolean conflict = new AtomicBoolean(false);
            StringBuilder sb = new StringBuilder();
            List scheduleTimeVOS = Stream.of(vo.getScheduleTimes()).map(scheduleVo->{
                // Once an item has businessType 1 and usedType 1, the flag stays true, and later
                // items are still mapped but cannot clear it. For example, types (1,1) then (2,1)
                // give true.
                if (!conflict.get()) {
                    conflict.set(scheduleVo.getBusinessType() == 1 && scheduleVo.getUsedType() == 1);
                }
                // Builds a trace-only string of the type pairs, logged with the name below, and it
                // does not affect the drawn data.
                sb.append(scheduleVo.getBusinessType()).append(scheduleVo.getUsedType()).append("，");
                return scheduleVo.toConflictItemData();
            }).toList();
            String uid = vo.getUid();
            UserVo userVo = CollectionUtils.findFirst(userVoList, vo1 -> ObjectHelper.equalsSafe(uid, vo1.getUid()));
            // The name comes from the matching passed-in user, else from the signed-in user's own
            // name when the uid is theirs. Otherwise it stays empty, so the row shows blank text.
            String name = "";
            if (userVo != null) {
                name = userVo.getName();
            } else if (ObjectHelper.equalsSafe(uid, AccountManager.getInstance().getUid())) {
                name = AccountManager.getInstance().getUserName();
            }
            names.add(new Pair<>(name,conflict.get()));
            sb.append("----").append(name);
            LogUtils.logTrace("XXX", sb.toString());
            return scheduleTimeVOS;
        }).toList();
        // Region edges are sampled before the new grid is applied, so the delayed check can tell
        // whether applying it moved the region.
        float x1 = conflictView.getRegionStartX();
        float x2 = conflictView.getRegionEndX();
        conflictView.setGridData(datas);

        //延迟等待重新布局后，若选中时间区域变化，则把它滚动到可见范围
        ThreadUtils.runDelayed(() -> {
            float x1After = conflictView.getRegionStartX();
            float x2After = conflictView.getRegionEndX();
            if (x1 != x1After || x2 != x2After) {
                // Relies on conflictView's direct parent being a HorizontalScrollView, and any
                // other parent throws ClassCastException.
                HorizontalScrollView scrollView = (HorizontalScrollView) conflictView.getParent();
                int scrollX = scrollView.getScrollX();
                int width = scrollView.getWidth();
                // If the region starts past the right edge, scroll so its start sits 24dp in from
                // the left edge. With scrollX 0, width 1000, x1After 1500 and 24dp = 72px, the gap
                // is 1428. A region that is partly visible matches neither branch and causes no
                // scroll.
                if (x1After > scrollX + width) {
                    int gap = (int) (x1After - scrollX) - CommonUtils.dpToPx(24);
                    scrollView.smoothScrollBy(gap, 0);
                } else if (x2After < scrollX) {
                    // If the region ends before the left edge, the negative gap puts its end at
                    // the middle of the viewport. With scrollX 1600, width 1000 and x2After 700,
                    // the gap is -1400 and the new scrollX is 200, so the end then shows at 500px.
                    int gap = (int) (x2After - scrollX) - width / 2;
                    scrollView.smoothScrollBy(gap, 0);
                }
            }
        }, 200);
        // The adapter keeps this list by reference and rebinds every row.
        adapter.setItems(names);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_conflict;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: a null user list and zero times.
        if (bundle == null) {
            return;
        }
        userVoList = bundle.getParcelableArrayList("userVoList");
        startTime = bundle.getLong("startTime");
        endTime = bundle.getLong("endTime");
        meetingInviteId = bundle.getLong("meetingInviteId");
        ComponentActivity activity = getHostActivity();
        // With no users to check, the host activity is sent back as if the back key were pressed.
        if (CollectionUtils.isEmptyCollection(userVoList) && activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // Each call sets RESULT_OK with the current startTime and endTime on the host, so the
        // caller of start() receives the range as of the last call here. The lazy-load answer
        // itself comes from the base class.
        Activity activity = getHostActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        return super.isLazyLoadEnabled();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        conflictView = view.findViewById(R.id.conflict_view);
        RecyclerView nameRecyclerView = view.findViewById(R.id.name_recycler);
        StartAndEndTimeLayout timeLayout = view.findViewById(R.id.start_and_end_time_layout);
        adapter = new ConflictNameAdapter();
        nameRecyclerView.setAdapter(adapter);
        // The picker callback rejects a start or end in the past and an end before the start,
        // showing a toast and returning false, while an equal start and end pass. An accepted
        // range replaces both fields, is reported as a click event and starts a new check.
        timeLayout.setData(getHostActivity(), startTime, endTime, (startTime1, endTime1) -> {
            if (DateTimeUtils.isBeforeNow(startTime1)) {
                showToast(getString(R.string.begin_time_overdue));
                return false;
            }
            if (DateTimeUtils.isBeforeNow(endTime1)) {
                showToast(getString(R.string.end_time_overdue));
                return false;
            }
            if (endTime1 < startTime1) {
                showToast(getString(R.string.end_time_smaller));
                return false;
            }
            startTime = startTime1;
            endTime = endTime1;
            DotClickReporter.report(CodeTable.CONFLICT_TIME_CHANGE);
            refresh();
            return true;
        });
        // First check uses the range from the arguments, so it relies on initViews having already
        // set userVoList and the times.
        refresh();
    }

    @Override
    public void showSwitchState(boolean switchV) {
        // Leaves the handling of the switch state to ConflictHelper, passing this fragment.
        ConflictHelper.handle(this, switchV);
    }

    /**
     * One row per checked user: the text is the name, and the text color depends on the conflict
     * flag.
     */
    private static class ConflictNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Pair<String,Boolean>> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<Pair<String,Boolean>> items) {
            // Keeps the given list itself rather than a copy, then redraws every row.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View itemView = holder.itemView;
            // Only a TextView root is bound, so the item layout's root must be a TextView or rows
            // stay as inflated.
            if (itemView instanceof TextView) {
                Pair<String,Boolean> data = items.get(position);
                TextView textView = (TextView) itemView;
                textView.setText(data.first);
                // The flag from showConflict picks the color: true takes the first constant, false
                // the second.
                textView.setTextColor(data.second ? 0xfff34040 : 0xff5c626b);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass. attachToRoot is false
            // because RecyclerView attaches the view itself.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_meeting_conflict_item, parent, false)) {
            };
        }
    }

}
