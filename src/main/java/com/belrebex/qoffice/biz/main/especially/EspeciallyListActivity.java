/*
 * Screen listing the special-attention members, backed by the EspeciallyDataSource from
 * AppDataManager. onCreate binds views, fetches the source and builds the adapter; onResume
 * reloads the whole list from the source each time the screen is shown. Adding goes through
 * SelectPersonActivity, comes back in onActivityResult under request code 111, and then addMembers
 * writes to the source and prepends to the adapter. A long press opens a one-item dialog that
 * removes the member through the source and then from the adapter.
 */
package com.belrebex.qoffice.biz.main.especially;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.main.especially.adapter.EspeciallyMemberListAdapter;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class EspeciallyListActivity extends MBaseActivity implements EspeciallyMemberListAdapter.OnMemberActionListener {
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.list)
    RecyclerView recyclerList;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Created in setupViews with no members; onResume supplies the data, so it must exist before
     * the first onResume.
     */
    private EspeciallyMemberListAdapter adapter;

    /**
     * Set in onCreate before setupViews; every add and remove goes through it.
     */
    private EspeciallyDataSource service;

    private void addMembers(List<MemberVo> members) {
        // An empty selection returns here, so no progress dialog or request is started.
        if (CollectionUtils.isEmptyCollection(members)) {
            return;
        }
        showProgressDialog();
        service.addEspeciallyMembers(members)
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        showToastRes(R.string.especially_add_success);
                        // New members go to the front of the list the adapter shows: with [A, B]
                        // shown and [C] added, the list becomes [C, A, B]. The source is not
                        // re-read until the next onResume.
                        List<MemberVo> current = adapter.getMembers();
                        current.addAll(0, members);
                        adapter.setMembers(current);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorHandler.dispatchError(e, (code, message) -> {
                            // Code 999 gets the member-limit message instead of the text from the
                            // error.
                            if (code == 999) {
                                //上限提示
                                showToastRes(R.string.especially_add_error_max);
                            } else {
                                showToastText(message);
                            }
                        });
                    }
                });
    }

    private void setupViews() {
        setDebouncedClick(addBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to open the picker when the list holds exactly 50 members; the current
                // members, converted to user objects, are passed to the picker below.
                if (adapter.getItemCount() == 50) {
                    showToastRes(R.string.especially_max);
                    return;
                }
                // Request code 111 is what onActivityResult checks to recognise the picker's
                // answer.
                SelectPersonActivity.launchBasic(EspeciallyListActivity.this, 0, 1,
                        50, 1, 19,
                        WorkbenchMapper.INSTANCE.memberVoToUserVos(adapter.getMembers()), 0, 111);
            }
        });

        // The null member list is replaced in onResume; emptyView is handed to the adapter, and
        // this activity serves as its member click listener.
        adapter = new EspeciallyMemberListAdapter(this, null, emptyView, this);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
    }

    /**
     * The row leaves the adapter only after the source reports success, so a failed removal keeps
     * the list unchanged and shows the error message.
     */
    private void cancelEspecially(MemberVo member) {
        showProgressDialog();
        service.removeEspecially(member.getUid())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        adapter.removeMember(member);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorHandler.dispatchError(e, (code, message) -> showToastText(message));
                    }
                });
    }

    /**
     * Kept in a field so the item listener created inside showCancelDialog can dismiss the same
     * dialog.
     */
    private ListDialog cancelDialog;

    private void showCancelDialog(MemberVo member) {
        cancelDialog = new ListDialog(this, new String[]{getString(R.string.cancel_especially)}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the dialog's only entry, the cancel-attention text.
                if (position == 0) {
                    cancelEspecially(member);
                    cancelDialog.dismiss();
                }
            }
        });
        cancelDialog.show();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EspeciallyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onMemberClick(MemberVo member) {
        // Opens the person detail with the member's name and uid; the third argument is an empty
        // string and the last is null.
        PersonDetailActivity.startWithPhone(this, member.getName(), member.getUid(), "",null);

    }

    @Override
    public void onMemberLongClick(MemberVo member) {
        showCancelDialog(member);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the answer from the picker launched with 111 and finished with RESULT_OK is
        // handled; a cancelled picker adds nothing.
        if (resultCode == RESULT_OK && requestCode == 111) {
            // The userList extra is read as a raw List and mapped back to MemberVo before adding.
            List list = (List) IntentWrapper.getExtra(data, "userList");
            addMembers(WorkbenchMapper.INSTANCE.userVotoMemberVos(list));
        }
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View v) {
        // back is the only id routed here, through the @OnClick binding.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_especially_list);
        // Binding must follow setContentView, since it looks the ids up in the content just set.
        ButterKnife.bind(this);
        // Fetched before setupViews, so it is ready before any click can reach addMembers or
        // cancelEspecially.
        service = AppDataManager.getInstance().getEspeciallyPageSource();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the adapter contents with the source's current list on every resume, so changes
        // made elsewhere appear when the user returns.
        adapter.setMembers(service.getEspeciallyMembers());
    }
}
