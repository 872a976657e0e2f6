/*
 * Lets the user move meeting report members between the three lists held in a MeetReportInfoVo.
 * launchForResult passes in the report, which list to show and an edit flag. onCreate reads these,
 * setupTitle picks the title and the list for the type, and setupPeopleList shows that list. When
 * the adapter reports a leave or absent action, the member is moved out of the shown list into
 * another one. The edited report goes back to the caller only on a back press, with result code
 * -3.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.qoffice.biz.workbench.main.adapter.ReportSelectPeopleAdapter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

/**
 * 生成纪要 选择用户
 */
public class ReportSelectActivity extends SwipeBackActivity {


    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.title_layout)
    TitleTopBar titleLayout;
    private ReportSelectPeopleAdapter adapter;

    private MeetReportInfoVo reportInfo;

    /**
     * setupTitle fills this from reportInfo according to type. For a type outside 0 to 2 it stays
     * null, and the adapter receives that null.
     */
    private ArrayList<MeetInviteMemberVo> users;

    //0 参到人员，1 请假人员，2 缺席人员
    private int type;

    private boolean canEdit;

    /**
     * The caller gets the edited report back only through the result set in onBackPressed, so
     * requestCode is what lets it match that result.
     */
    public static void launchForResult(Activity activity, MeetReportInfoVo reportInfo,int type, boolean canEdit, int requestCode) {
        Intent intent = new Intent(activity, ReportSelectActivity.class);
        intent.putExtra("MeetReportInfoVo", reportInfo);
        intent.putExtra("type", type);
        intent.putExtra("canEdit", canEdit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("MeetReportInfoVo",reportInfo);
        // The caller must check for -3. This result is set on every back press, whether or not
        // anything was edited.
        setResult(-3,intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_select_people);
        ButterKnife.bind(this);
        // The order matters: setupTitle needs type and reportInfo from readIntentExtras, and
        // setupPeopleList needs the users list that setupTitle fills.
        readIntentExtras();
        setupTitle();
        setupPeopleList();
    }

    private void setupTitle() {

        switch (type){
            case 2:
                titleLayout.setTitle("缺席人员");
                // The cast requires the getter to return an ArrayList; any other List type throws
                // ClassCastException here.
                users = (ArrayList<MeetInviteMemberVo>)reportInfo.getAbsentUsers();
                break;
            case 1:
                titleLayout.setTitle("请假人员");
                users = (ArrayList<MeetInviteMemberVo>)reportInfo.getLeaveUsers();
                break;
            case 0:
                 titleLayout.setTitle("参到人员");
                users = (ArrayList<MeetInviteMemberVo>)reportInfo.getAttendUsers();
                 break;
            // An unknown type leaves the title as set by the layout and users null.
            default:
                break;
        }
    }

    private void setupPeopleList() {
        rvPeople.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportSelectPeopleAdapter(this,type,canEdit, users);
        rvPeople.setAdapter(adapter);
        adapter.setListener(new ReportSelectPeopleAdapter.OnActionListener() {
            @Override
            public void onLeaveClick(MeetInviteMemberVo vo, int pos) {
                // Moves vo out of the shown list. For type 0 it goes from attendees to leave; for
                // types 1 and 2 it goes to attendees. The contains check keeps duplicates out of
                // the target list, as judged by the member's equals.
                switch (type){
                    case 0:
                        if(!reportInfo.getLeaveUsers().contains(vo)){
                            reportInfo.getLeaveUsers().add(vo);
                        }
                        // The add happens before the remove, so for a moment the member is in both
                        // lists. remove drops only the first entry equal to vo.
                        reportInfo.getAttendUsers().remove(vo);
                        break;
                    case 1:
                        if(!reportInfo.getAttendUsers().contains(vo)){
                            reportInfo.getAttendUsers().add(vo);
                        }
                        reportInfo.getLeaveUsers().remove(vo);
                        break;
                    case 2:
                        if(!reportInfo.getAttendUsers().contains(vo)){
                            reportInfo.getAttendUsers().add(vo);
                        }
                        reportInfo.getAbsentUsers().remove(vo);
                        break;
                    default:
                        break;
                }
                // The whole list is redrawn because the shown list has lost the moved member, and
                // pos is not used to update a single row.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAbsentClick(MeetInviteMemberVo vo, int pos) {
                // Works like onLeaveClick, except that attendees and people on leave move to
                // absent, while absent members move to leave.
                switch (type){
                    case 0:
                        if(!reportInfo.getAbsentUsers().contains(vo)){
                            reportInfo.getAbsentUsers().add(vo);
                        }
                        reportInfo.getAttendUsers().remove(vo);
                        break;
                    case 1:
                        if(!reportInfo.getAbsentUsers().contains(vo)){
                            reportInfo.getAbsentUsers().add(vo);
                        }
                        reportInfo.getLeaveUsers().remove(vo);
                        break;
                    case 2:
                        if(!reportInfo.getLeaveUsers().contains(vo)){
                            reportInfo.getLeaveUsers().add(vo);
                        }
                        reportInfo.getAbsentUsers().remove(vo);
                        break;
                    default:
                        break;
                }
                 adapter.notifyDataSetChanged();
            }
        });
    }

    private void readIntentExtras() {

        // The report extra is required, because setupTitle calls its getters for types 0 to 2 with
        // no null check.
        reportInfo = (MeetReportInfoVo)getIntent().getSerializableExtra("MeetReportInfoVo");
        type = getIntent().getIntExtra("type", 0);
        // canEdit defaults to false when the extra is absent, and this activity only passes it on
        // to the adapter.
        canEdit = getIntent().getBooleanExtra("canEdit", false);
    }

}
