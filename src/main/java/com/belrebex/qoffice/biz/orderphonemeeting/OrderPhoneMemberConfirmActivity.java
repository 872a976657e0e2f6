/*
 * Lets the user review the people for a group phone call, add or remove them, pick a number for
 * each, and then start the call. Members arrive as IUserVo objects in the intent and are each
 * wrapped in a MemberConfirmVO. loadUserPhones queries the organization service for each member
 * and fills that member's phone list. refreshView redraws the count, the list and the confirm
 * button. The members list is shared with MemberConfirmAdapter, and onActivityResult merges a new
 * selection from the person pickers into it. Confirm copies each member's selected number into its
 * mobile field and hands the users to GroupPhoneCallActivity.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

import com.belrebex.qoffice.biz.login.session.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.businesscall.R2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.orderphonemeeting.adapter.MemberConfirmAdapter;
import com.belrebex.qoffice.biz.orderphonemeeting.model.MemberConfirmVO;
import com.belrebex.qoffice.biz.umeet.GroupPhoneCallActivity;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.launch.SelectReceiverRouter;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.OrgApi;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OrderPhoneMemberConfirmActivity extends SwipeBackActivity {

    @BindView(R2.id.count_tv)
    TextView countTv;
    @BindView(R2.id.add_member_tv)
    TextView addMemberTv;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.confirm_btn)
    CustomizedButton confirmBtn;

    private MemberConfirmAdapter adapter;
    /**
     * Shared by reference with the adapter, so every change is made in place and followed by
     * refreshView.
     */
    private List<MemberConfirmVO> members = new ArrayList<>();

    /**
     * Issues one query per member, each collecting into its own found list, so results from
     * different members never mix. When a query completes, its numbers are merged into that
     * member's phone list, sorted by ascending order value, and the whole view is redrawn. Calling
     * it again for the same members adds only numbers not already present.
     */
    private void loadUserPhones() {
        for (MemberConfirmVO vo : members) {
            List<IUserVo> found = new ArrayList<>();
            // The lookup runs inside a Completable composed with RxSchedulers.applyIoCompletable,
            // and its subscription is kept in disposables.
            disposables.add(Completable.create(emitter -> {
                List<IUserVo> list = Router.getService(OrgApi.class, "app").queryUsersByUid(vo.getUserVo().getUserId());
                if (CollectionUtils.isNotEmpty(list)) {
                    found.addAll(list);
                }

                emitter.onComplete();
            }).compose(RxSchedulers.applyIoCompletable()).subscribe(() -> {
                if (CollectionUtils.isNotEmpty(found)) {
                    for (IUserVo userVo : found) {
                        addPhones(userVo, vo);
                    }
                    // With orders 4, 1, 3 the list becomes 1, 3, 4. Equal orders, such as the two
                    // landlines, compare as 0 and keep their insertion order, since
                    // Collections.sort is stable.
                    Collections.sort(vo.getPhoneList(), (first, second) -> first.getOrder() < second.getOrder() ? -1 : first.getOrder() == second.getOrder() ? 0 : 1);
                }
                refreshView();
            }));
        }
    }

    /**
     * Compares by IUserVo.equals, the same test retData.contains applies in onActivityResult.
     */
    private boolean containsMember(IUserVo userVo) {
        for (MemberConfirmVO vo : members) {
            if (userVo.equals(vo.getUserVo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty list contains nothing; otherwise numbers are compared with
     * TextUtil.isSameText.
     */
    private boolean containsPhone(List<MemberConfirmVO.PhoneVO> phoneVOList, String phone) {
        if (CollectionUtils.isEmpty(phoneVOList)) {
            return false;
        }
        for (MemberConfirmVO.PhoneVO vo : phoneVOList) {
            if (TextUtil.isSameText(vo.getPhone(), phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends each non-empty number not already listed, so querying the same user twice adds
     * nothing. The last argument is the sort key: mobile 1, second mobile (homePhone) 2, virtual
     * short number (personalCellPhone) 3, both landlines 4; the labels follow the person detail page.
     */
    private void addPhones(IUserVo userVo, MemberConfirmVO parent) {
        // Creates the list on first use, so the adds below and the later sort have a list to work
        // on.
        if (parent.getPhoneList() == null) {
            parent.setPhoneList(new ArrayList<>());
        }
        List<MemberConfirmVO.PhoneVO> phoneList = parent.getPhoneList();
        if (!TextUtils.isEmpty(userVo.getMobile()) && !containsPhone(phoneList, userVo.getMobile())) {
            phoneList.add(new MemberConfirmVO.PhoneVO(userVo.getMobile(), "工作手机", 1));
        }
        if (!TextUtils.isEmpty(userVo.getHomePhone()) && !containsPhone(phoneList, userVo.getHomePhone())) {
            phoneList.add(new MemberConfirmVO.PhoneVO(userVo.getHomePhone(), "工作手机2", 2));
        }
        if (!TextUtils.isEmpty(userVo.getPersonalCellPhone()) && !containsPhone(phoneList, userVo.getPersonalCellPhone())) {
            phoneList.add(new MemberConfirmVO.PhoneVO(userVo.getPersonalCellPhone(), "虚拟短号", 3));
        }
        String workPhone = userVo.getWorkPhone();
        if (!TextUtils.isEmpty(workPhone) && !containsPhone(phoneList, workPhone)) {
            phoneList.add(new MemberConfirmVO.PhoneVO(workPhone, "固话", 4));
        }
        workPhone = userVo.getWorkPhone2();
        if (!TextUtils.isEmpty(workPhone) && !containsPhone(phoneList, workPhone)) {
            phoneList.add(new MemberConfirmVO.PhoneVO(workPhone, "固话", 4));
        }
    }

    /**
     * Passes the users through IntentWrapper under the memberList key, which onCreate reads back.
     */
    public static void start(Context context, List<IUserVo> members) {
        Intent intent = new Intent(context, OrderPhoneMemberConfirmActivity.class);
        Bundle bundle = new Bundle();
        IntentWrapper.putExtra(bundle, "memberList", members);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void refreshView() {
        countTv.setText(getString(R.string.order_phone_members_count, members.size()));
        adapter.notifyDataSetChanged();
        // Confirm is enabled only when there are at least two members: zero or one disables it,
        // two enables it.
        if (CollectionUtils.isEmpty(members) || members.size() <= 1) {
            confirmBtn.setEnabled(false);
        } else {
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_phone_member_confirm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code that both pickers are launched with in onCreate.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            List<IUserVo> retData = (List<IUserVo>) IntentWrapper.getExtra(data, "ret_data");
            // An empty or missing selection removes every member.
            if (CollectionUtils.isEmpty(retData)) {
                members.clear();
                refreshView();
                return;
            }
            // Merges rather than rebuilds. People already listed keep their MemberConfirmVO and
            // its loaded numbers, new people are appended, and anyone absent from the result is
            // dropped. With members A, B and a result of B, C, the list becomes B, C.
            for (IUserVo userVo : retData) {
                if (!containsMember(userVo)) {
                    members.add(new MemberConfirmVO(userVo, userVo.getPhone()));
                }
            }
            Iterator<MemberConfirmVO> it = members.iterator();
            while (it.hasNext()) {
                if (!retData.contains(it.next().getUserVo())) {
                    it.remove();
                }
            }
            refreshView();
            // Queries all members again, including those kept; containsPhone stops their numbers
            // from being added twice.
            loadUserPhones();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<IUserVo> temp = (List<IUserVo>) IntentWrapper.getExtra(getIntent(), "memberList");
        if (temp != null) {
            for (IUserVo userVo : temp) {
                // The signed-in user, matched by uid against the session user id, is put first,
                // and everyone else keeps the incoming order.
                if (UserSession.getInstance().getUserId().equals(userVo.getUid())) {
                    members.add(0, new MemberConfirmVO(userVo, userVo.getPhone()));
                } else {
                    members.add(new MemberConfirmVO(userVo, userVo.getPhone()));
                }
            }
        }

        loadUserPhones();
        // A delete asks for confirmation first, then removes the member and redraws.
        adapter = new MemberConfirmAdapter(this, members, vo -> {
            DialogUtils.showMessageWithCallback(this, "确认删除?", () -> {
                members.remove(vo);
                refreshView();
            });
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initBack();

        setDebouncedClick(addMemberTv, view -> {
            // With no members the plain person picker opens; otherwise the current users are
            // passed to the receiver picker. Both return under request code 10000.
            if (CollectionUtils.isEmpty(members)) {
                SelectPersonRouter.openSelectPersonForResult(this, 128, 20, 2, CommonUtils.getAppCode(), 10000);
            } else {
                ArrayList<IUserVo> temp2 = new ArrayList<>();
                for (MemberConfirmVO vo : members) {
                    temp2.add(vo.getUserVo());
                }
                SelectReceiverRouter.openSelectReceiver(this, 128, 20, 2, CommonUtils.getAppCode(), temp2, 10000);
            }
        });

        setDebouncedClick(confirmBtn, view -> {
            List<IUserVo> list = new ArrayList<>();
            for (MemberConfirmVO vo : members) {
                IUserVo userVo = vo.getUserVo();
                // Every slash is removed from the selected number before it replaces the user's
                // mobile. This changes the IUserVo objects that the members themselves hold.
                userVo.setMobile(vo.getSelect().replace("/", ""));
                list.add(userVo);
            }

            GroupPhoneCallActivity.startCallWithSyncOrderFromUsers(this, list);
            // The screen closes 2000 ms after the call screen is started, not at once.
            ThreadUtils.postDelayed(this::finish, 2000L);
        });

        // Draws the initial count and button state before any phone query has finished.
        refreshView();

    }
}
