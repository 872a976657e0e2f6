/*
 * Lists team-schedule members grouped by team for selection, built from the team member details
 * held by the app data manager. onCreate reads the list type, the current team and, for type 3, a
 * user id from the intent, then fills selectMembers and hands that same list to the adapter.
 * reloadMembers rebuilds the list in place. So when a team is created (request 20000 returning OK)
 * or an EventModifyTeam event arrives, the adapter only needs notifyDataSetChanged. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventModifyTeam;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.adapter.ScheduleMemberAdapter;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScheduleMemberSelectActivity extends SwipeBackActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.create_team_tv)
    TextView createTeamTv;

    /**
     * Mode passed by the caller: 1 checks the leading entry, 2 checks the current team's header,
     * and selectUserId is read from the intent only when this is 3.
     */
    private int listType;
    private TeamMemberDetailVo teamMemberDetail;
    /**
     * The adapter holds this same list object, and reloadMembers clears and refills it rather than
     * replacing it, so the adapter always sees the current rows.
     */
    private List<SelectScheduleMemberVO> selectMembers = new ArrayList<>();
    private String selectUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_schedule_member;
    }

    /**
     * Builds one leading entry, then, for each team with at least one member, a team header
     * followed by one row per member. Teams whose member list is empty are skipped. If the map is
     * empty, the list stays empty, without even the leading entry. Example: listType 2, current
     * team 5 with members A and B, and team 7 with C gives leading(false), team5(true), A, B,
     * team7(false), C.
     */
    private void reloadMembers() {

        selectMembers.clear();

        Map<Long, TeamMemberDetailVo> map = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetails();
        if (CollectionUtils.isNotEmptyMap(map)) {
            if (listType == 1) {
                selectMembers.add(new SelectScheduleMemberVO(1, true));
            } else {
                selectMembers.add(new SelectScheduleMemberVO(1, false));
            }

            for (Map.Entry<Long, TeamMemberDetailVo> entry : map.entrySet()) {
                if (CollectionUtils.isNotEmptyCollection(entry.getValue().getMembers())) {
                    boolean currentTeam = false;
                    // A team counts as current only when its map key matches the id of the team
                    // detail passed in, and only if one was passed.
                    if (teamMemberDetail != null && teamMemberDetail.getTeamId() == entry.getKey()) {
                        currentTeam = true;
                    }
                    if (currentTeam && listType == 2) {
                        selectMembers.add(new SelectScheduleMemberVO(entry.getValue(), true));
                    } else {
                        selectMembers.add(new SelectScheduleMemberVO(entry.getValue(), false));
                    }

                    for (MemberVo member : entry.getValue().getMembers()) {
                        // A member is pre-checked only inside the current team, so the same uid
                        // listed under another team stays unchecked.
                        if (currentTeam && TextUtil.isSameText(member.getUid(), selectUserId)) {
                            selectMembers.add(new SelectScheduleMemberVO(entry.getValue(), member, true));
                        } else {
                            selectMembers.add(new SelectScheduleMemberVO(entry.getValue(), member, false));
                        }
                    }
                }
            }
        }
    }

    /**
     * Packs the extras that onCreate reads back; the team detail goes through IntentWrapper under
     * the same key that onCreate reads. The activity is opened with startActivity, so no request
     * code is set for a result.
     */
    public static void start(Context context, TeamMemberDetailVo teamMemberDetailVo, int listType, String selectUserId) {
        Intent intent = new Intent(context, ScheduleMemberSelectActivity.class);
        IntentWrapper.putExtra(intent, "teamMemberDetailVo", teamMemberDetailVo);
        intent.putExtra("listType", listType);
        intent.putExtra("selectUserId", selectUserId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20000 is the request code used when the create-team button opens CreateTeamActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 20000) {
            reloadMembers();
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events stop reaching the activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
        listType = getIntent().getIntExtra("listType", 1);
        teamMemberDetail = (TeamMemberDetailVo) IntentWrapper.getExtra(getIntent(), "teamMemberDetailVo");
        // selectUserId stays null for every other list type.
        if (listType == 3)
            selectUserId = getIntent().getStringExtra("selectUserId");
        initBack();
        // The result of this launch comes back through onActivityResult with request 20000.
        CommonUtils.setThrottledClickListener(createTeamTv, v -> {
            CreateTeamActivity.start(ScheduleMemberSelectActivity.this, 20000);
        });
        // The list is filled before the adapter is created, so the first layout already shows the
        // rows.
        reloadMembers();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ScheduleMemberAdapter(this, selectMembers));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so the adapter can be
     * notified directly here.
     */
    public void onEventMainThread(EventModifyTeam eventModifyTeam) {
        reloadMembers();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
