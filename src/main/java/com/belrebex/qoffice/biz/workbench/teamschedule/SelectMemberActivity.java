/*
 * Lets the user pick members of one team, or tick a header row that stands for all of them, and
 * returns the choice to the caller. start packs teamId, the current selection and the all flag
 * into the intent, and onCreate reads them back under the same keys. onCreate then looks up the
 * team's member details in AppDataManager's team schedule source and closes the screen if none are
 * found. Manual picks in the adapter arrive through onSelectionChanged and clear the all flag,
 * while ticking all hands the adapter a null selection. oncomplete sends both values back.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.Map;

public class SelectMemberActivity extends SwipeBackActivity implements MemberSelectAdapter.SelectionListener {


    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_list)
    ListView selectList;

    private MemberSelectAdapter adapter;
    private TeamMemberDetailVo teamMemberDetail;

    private long teamId;
    private ArrayList<MemberVo> memberVos;

    private FontIcon selectIcon;

    /**
     * Mirrors whether the header's select icon is visible; the header click reads the icon, not
     * this field.
     */
    private boolean isAll = false;

    /**
     * The caller must match this code in onActivityResult to read "memberVos" and "ISALL" from the
     * result.
     */
    public static int requestCode = 1000;


    public static void start(Activity activity, long teamId,
                             ArrayList<MemberVo> selectSponsors, boolean isAll) {
        Intent it = new Intent(activity, SelectMemberActivity.class);
        it.putExtra("teamId", teamId);
        it.putExtra("memberVos", selectSponsors);
        it.putExtra("ISALL", isAll);
        activity.startActivityForResult(it, requestCode);
    }

    /**
     * This needs selectIcon, so it can only run after onCreate has inflated the header. The
     * adapter may not exist yet at that point, hence the null check.
     */
    public void setAllSelected(boolean isAll) {
        this.isAll = isAll;
        selectIcon.setVisibility(isAll ? View.VISIBLE : View.GONE);
        if (isAll && adapter != null) adapter.setSelectedMembers(null);
    }

    @Override
    public void onSelectionChanged() {
        setAllSelected(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_select_item);

        ButterKnife.bind(this);

        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.common_select_item, null);
        TextView nameTv = ViewHolder.findView(view, R.id.name);
        nameTv.setText(R.string.teamremind_select_all_leader);
        View line = ViewHolder.findView(view, R.id.line);
        line.setVisibility(View.GONE);

        selectIcon = ViewHolder.findView(view, R.id.select_iv);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Toggles the state: a visible icon means all is ticked, so the tap unticks it,
                // and a hidden icon means the tap ticks it.
                setAllSelected(!(selectIcon.getVisibility() == View.VISIBLE));
            }
        });
        teamId = getIntent().getLongExtra("teamId", -1);
        isAll = getIntent().getBooleanExtra("ISALL", false);
        // When all is preselected, any incoming list is ignored. setAllSelected runs here before
        // the adapter exists, so only the icon changes.
        if (isAll) {
            memberVos = null;
            setAllSelected(true);
        } else {
            memberVos = (ArrayList<MemberVo>) getIntent().getSerializableExtra("memberVos");
        }
        Map<Long, TeamMemberDetailVo> map = AppDataManager.getInstance().getTeamScheduleSource().getTeamMemberDetails();
        // The return statements matter because finish only schedules closing; without them the
        // code would carry on with a null map or null team detail.
        if (map == null) {
            finish();
            return;
        }

        teamMemberDetail = map.get(teamId);
        if (teamMemberDetail == null) {
            finish();
            return;
        }

        adapter = new MemberSelectAdapter(this,this,  teamMemberDetail.getMembers(), memberVos);
        // The header is added before setAdapter, which older ListView versions require. It sits
        // above the member rows.
        selectList.addHeaderView(view);

        selectList.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.right_tv)
    public void oncomplete(){
        Intent it = new Intent();
        ArrayList<MemberVo> list = adapter.getSelectedMembers();
        // An empty or null selection leaves "memberVos" out of the result entirely, while "ISALL"
        // is always sent.
        if(!CollectionUtils.isEmptyCollection(list)){
            it.putExtra("memberVos", list);
        }
        it.putExtra("ISALL", isAll);
        setResult(Activity.RESULT_OK, it);
        finish();
    }
}
