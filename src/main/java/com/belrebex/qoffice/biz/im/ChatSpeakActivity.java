/*
 * Lists the gagged members of one group and lets the user add or release them. On start it fetches
 * all group members and keeps those flagged isGag; the add button becomes visible only once that
 * load returns. Members picked in SelectMemberActivity are appended to the list, and the row
 * button built in onCreate clears one member's gag through an IO-scheduled request, removing the
 * row when it completes. The members list is shared with the adapter, so every change is made in
 * place and followed by notifyDataSetChanged.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.observers.DisposableCompletableObserver;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.im.adapter.SelectedMemberAdapter;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ChatSpeakActivity extends SwipeBackActivity {

    /**
     * Read from the "groupId" extra set by launch; 0 when absent.
     */
    private long groupId;
    private ArrayList<GroupMemberVo> members = new ArrayList<>();

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.action_add)
    View mAddView;

    private SelectedMemberAdapter adapter;

    public static final void launch(Context context, long groupId) {
        Intent i = new Intent(context, ChatSpeakActivity.class);
        i.putExtra("groupId", groupId);
        context.startActivity(i);
    }

    private void loadGaggedMembers() {

        AppDataManager.getInstance().getImDataSource().getGroupMembers(String.valueOf(groupId), new DataCallback2<List<GroupMemberVo>>(this) {
            @Override
            public void onDataSuccess(List<GroupMemberVo> list) {
                // Only members with isGag set are kept; a null list leaves the list empty but
                // still reveals the add button.
                if(list!=null){
                    for(GroupMemberVo vo:list){
                        if(vo.isGag){
                            members.add(vo);

                        }
                    }
                }

                mAddView.setVisibility(View.VISIBLE);

                adapter.notifyDataSetChanged();

            }
        });

    }


    @OnClick(R.id.action_add)
    void add() {
        // The current members are passed so the picker is given the existing list; the returned
        // selection is handled in onActivityResult.
        SelectMemberActivity.startSelectWithList(this, String.valueOf(groupId),
                12, members, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result is taken regardless of request code, and the returned members are appended
        // to the existing list.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<GroupMemberVo> array = data.getParcelableArrayListExtra("data");
            if (array != null && array.size() > 0) {

                members.addAll(array);


                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBackButton();

        groupId = getIntent().getLongExtra("groupId", 0);

        adapter = new SelectedMemberAdapter(this, members, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The tag is expected to hold the row's position in members as an Integer; the
                // cast fails otherwise.
                int pos = (int) view.getTag();
                final GroupMemberVo item = members.get(pos);
                // Disabled while the request runs so the same member cannot be sent twice; it is
                // re-enabled only on error.
                view.setEnabled(false);
                ArrayList<GroupMemberVo> ar = new ArrayList<>();
                ar.add(item);

                showLoadingDialog();

                // The subscription is added to disposables alongside the activity's other
                // subscriptions.
                disposables.add(AppDataManager.getInstance().getImDataSource().setGroupMemberGag(groupId, ar, false).
                        compose(RxSchedulers.applyIoCompletable()).
                        subscribeWith(new DisposableCompletableObserver() {


                            @Override
                            public void onComplete() {
                                dismissLoadingDialog();
                                // Removed by object rather than by position, so the right row goes
                                // even if the list shifted while the request ran.
                                members.remove(item);
                                adapter.notifyDataSetChanged();

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                view.setEnabled(true);
                                ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(ChatSpeakActivity.this, msg));
                            }
                        }));

            }
        });
        mListView.setAdapter(adapter);
        // The adapter must exist before loading, because the load callback notifies it.
        loadGaggedMembers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_speak;
    }
}
