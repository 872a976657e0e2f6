/*
 * Shows a checklist of users for one of three follow-up actions chosen by the "type" extra: 2
 * places a phone call, 1 creates a team activity and 3 opens a one-to-one or new group chat.
 * Callers start it through startSelect or startSelectWithMail with an initial user list. onCreate
 * reads the type and cap, builds the views, then addUsers fills userList, initialUsers and the
 * selectedUsers map, adding the signed-in user to the selection first. Row taps, the select-all
 * box and results from another person picker change selectedUsers, and updateCompleteButton
 * refreshes the count label after each change. The complete button hands the selection to the
 * action for the type.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.detail.adapter.MemberSelectAdapter;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.ImApi;
import com.belrebex.router.service.MailServiceApi;
import com.belrebex.router.service.OrgApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class MailSelectMemberActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    private LinearLayout addPeopleLayout;

    private View checkboxLayout;
    private CheckBox selectAllBox;
    private TextView completeButton;
    private ListView memberList;
    private MemberSelectAdapter memberAdapter;
    /**
     * Rows shown in the list; addUsers only appends, so entries stay in the order they were
     * received.
     */
    private List<IUserVo> userList = new ArrayList<>();
    /**
     * Users received so far through addUsers; onItemClick compares the selection size with its
     * size to re-check select-all, and restoreCurrentUser looks up the signed-in user here.
     */
    private List<IUserVo> initialUsers = new ArrayList<>();
    /**
     * Current selection keyed by user id, so adding the same user twice keeps one entry; initData
     * hands this map to the adapter.
     */
    private Map<Long, IUserVo> selectedUsers = new HashMap<>();
    private int selectType;
    /**
     * Selection cap shown in the complete label: 20 for type 2 and 500 otherwise; row taps enforce
     * it only for type 2.
     */
    private int maxCount;
    private String subject;
    private MailShareVO shareMail;
    /**
     * Signed-in user's id, parsed from the session in loadCurrentUser; it keeps that user out of
     * the lists sent to other screens and stops their row from being toggled.
     */
    private long myUid;
    private IUserVo myUser;

    @BindView(R.id.title)
    TextView title;

    /**
     * Starts the screen for a result; the list must implement Serializable (an ArrayList does),
     * otherwise the cast throws ClassCastException before the intent is sent.
     */
    public static void startSelect(Activity activity, List<IUserVo> list, int type, String subject, int requestCode) {
        Intent intent = new Intent(activity, MailSelectMemberActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subject", subject);
        intent.putExtra("users", (Serializable) list);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startSelect, but also attaches a MailShareVO under "mail", which is later forwarded
     * to the chat and person-picker routes.
     */
    public static void startSelectWithMail(Activity activity, List<IUserVo> list, int type, String subject, int requestCode, MailShareVO mailShareVO) {
        Intent intent = new Intent(activity, MailSelectMemberActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subject", subject);
        intent.putExtra("users", (Serializable) list);
        intent.putExtra("mail", mailShareVO);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled; the picked users come from
        // MailServiceApi and are merged through addUsers like the initial list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<IUserVo> result = (List<IUserVo>) Router.getService(MailServiceApi.class, "app").getSelectPersonExtraData(data);
            addUsers(result);
        }
    }

    /**
     * Adds the signed-in user to the selection, then appends every user in result to userList and
     * initialUsers and selects them. For type 2 only the first 19 are selected, so together with
     * the signed-in user the selection stays at most 20; for example 25 results select indices 0
     * to 18 plus the signed-in user while all 25 rows are listed. A null result skips the loop and
     * the checkbox changes but still refreshes the list.
     */
    private void addUsers(List<IUserVo> result) {
        selectedUsers.put(myUid, myUser);
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                if (selectType == 2) {
                    if (i < 19) {
                        selectedUsers.put(result.get(i).getUserId(), result.get(i));
                    }
                } else {
                    selectedUsers.put(result.get(i).getUserId(), result.get(i));
                }
                userList.add(result.get(i));
                initialUsers.add(result.get(i));
            }
            // For type 2 the select-all box is shown only when the received list has at most 20
            // users; larger lists keep it hidden as initData left it.
            if (result.size() <= 20 && selectType == 2) {
                checkboxLayout.setVisibility(View.VISIBLE);
            }
            // Select-all starts checked after any non-null list, even when the type 2 cap left
            // some rows unselected.
            selectAllBox.setChecked(true);
            updateCompleteButton();
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The base class handles other ids; only the complete button, registered in initData, is
        // dispatched here.
        super.onClick(v);
        if (v.getId() == R.id.complete) {
            complete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_member_for_mail);
        ButterKnife.bind(this);
        initBackButton();
        // Must run before initData, because addUsers and updateCompleteButton read myUid and
        // myUser.
        loadCurrentUser();

        // Type and cap are read before initViews, which uses selectType to label the select-all
        // box; a missing type falls back to 0 and gets the 500 cap.
        selectType = getIntent().getIntExtra("type", 0);
        subject = getIntent().getStringExtra("subject");
        shareMail = getIntent().getParcelableExtra("mail");
        if (selectType == 2) {
            maxCount = 20;

        } else {
            maxCount = 500;
        }

        // initViews creates the adapter and finds completeButton and checkboxLayout, all of which
        // initData uses, so these two calls cannot be swapped.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // The adapter receives the selection map before any users are added.
        memberAdapter.setSelectedUsers(selectedUsers);

        completeButton.setVisibility(View.VISIBLE);
        completeButton.setOnClickListener(this);
        updateCompleteButton();
        // Select-all is shown for types 1 and 3; for type 2 addUsers may show it afterwards
        // depending on the list size.
        if (selectType == 3 || selectType == 1) {
            checkboxLayout.setVisibility(View.VISIBLE);
        } else {
            checkboxLayout.setVisibility(View.GONE);
        }
        // The list sent by startSelect under "users"; a missing extra arrives as null, so addUsers
        // adds only the signed-in user.
        List<IUserVo> users = (List<IUserVo>) getIntent().getSerializableExtra("users");
        addUsers(users);
    }

    private void initViews() {
        addPeopleLayout = findViewById(R.id.add_people_layout);
        // Opens the app's person picker seeded with the current selection, subject and mail, and
        // finishes this activity right after starting it.
        addPeopleLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int bizType = 0;
                int needType = 0;
                int count = 0;
                int itemType = 0;
                // Each type sets the title and the picker's limits: type 2 takes its item mode
                // from MailServiceApi and a count of 20, type 3 takes its count from ImApi's group
                // maximum, and type 1 uses 500. Any other type sends all zeros.
                switch (selectType) {
                    case 2:
                        title.setText(R.string.select_meeting);
                        itemType = Router.getService(MailServiceApi.class, "app").chooseMemberMode();
                        bizType = 9;
                        needType = 2;
                        count = 20;
                        break;
                    case 3:
                        title.setText(R.string.select_chat_group);
                        bizType = 8;
                        needType = 0;
                        count = Router.getService(ImApi.class, "app").MAX_GROUP_NUMBER_NUM();
                        itemType = 369;
                        break;
                    case 1:
                        title.setText(R.string.select_task);
                        bizType = 10;
                        needType = 0;
                        count = 500;
                        subject = subject;
                        itemType = 433;
                        break;
                }

                // The signed-in user is left out of the list passed to the picker.
                ArrayList<IUserVo> resultList = new ArrayList<>();
                for (IUserVo userVo : selectedUsers.values()) {
                    if (userVo.getUserId() != myUid) {
                        resultList.add(userVo);
                    }
                }

                DefaultUriRequest request = new DefaultUriRequest(MailSelectMemberActivity.this, "/app/selectPersonActivity");
                request.putExtra("bizType", bizType);
                request.putExtra("needType", needType);
                request.putExtra("count", count);
                request.putExtra("selectMeType", 2);
                request.putExtra("itemType", itemType);
                request.putExtra("selectedList", resultList);
                request.putExtra("defaultType", 1);
                request.putExtra("subject", subject);
                request.putExtra("mail", shareMail);
                request.putExtra("isRouter", true);
                request.start();
                finish();
            }
        });

        completeButton = (TextView) findViewById(R.id.complete);

        checkboxLayout = findViewById(R.id.checkbox_layout);
        selectAllBox = (CheckBox) findViewById(R.id.check_box);

        if (selectType == 1) {
            selectAllBox.setText(getString(R.string.all_member2));
        }

        // Checking selects every listed row, without the type 2 cap. Unchecking clears the map and
        // then re-adds the signed-in user if they are in initialUsers, so that row stays selected.
        selectAllBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (selectAllBox.isChecked()) {
                    for (IUserVo vo : userList) {
                        selectedUsers.put(vo.getUserId(), vo);
                    }
                } else {
                    selectedUsers.clear();
                    restoreCurrentUser();
                }
                updateCompleteButton();
                memberAdapter.notifyDataSetChanged();
            }
        });

        memberList = (ListView) findViewById(android.R.id.list);
        memberAdapter = new MemberSelectAdapter(this, userList, true);
        memberList.setAdapter(memberAdapter);
        memberList.setOnItemClickListener(this);

        switch (selectType) {
            case 2:
                title.setText(R.string.select_meeting);
                break;
            case 3:
                title.setText(R.string.select_chat_group);
                break;
            case 1:
                title.setText(R.string.select_task);
                break;
        }
    }

    /**
     * Needs at least one selected user. One selected user, or two where one is the signed-in user,
     * opens a one-to-one chat with the other person; any larger selection creates a group chat
     * named from the default_group string and the session user's name. For example {me, 42} opens
     * chat 42, while {me, 42, 57} creates a group.
     */
    private void openChat() {
        if (selectedUsers.size() < 1) return;

        long chatId = 0;
        String name = getIntent().getStringExtra("name");
        if (selectedUsers.size() == 1
                || (selectedUsers.size() == 2 && selectedUsers.get(myUid) != null)) {
            // Picks the entry that is not the signed-in user; if the only entry is the signed-in
            // user, chatId stays 0 and name keeps the "name" extra.
            for (Map.Entry<Long, IUserVo> entry : selectedUsers.entrySet()) {
                if (myUid != entry.getKey()) {
                    name = entry.getValue().getName();
                    chatId = entry.getKey();
                }
            }

            // Stops without opening anything when the chosen id, as a string, equals the session
            // user id.
            if (String.valueOf(chatId).equals(UserSession.getInstance().getUserId())) return;
            DefaultUriRequest request = new DefaultUriRequest(this, "/app/chatDetail");
            request.putExtra("cid", String.valueOf(chatId));
            request.putExtra("type", Router.getService(ImApi.class, "app").TYPE_P2P());
            request.putExtra("chatname", name);
            request.putExtra("mail", shareMail);
            request.setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            request.putExtra("isRouter", true);
            request.start();
        } else {
            createGroupChat(getString(R.string.default_group, UserSession.getInstance().getMyName()));
        }
    }

    /**
     * A blank name shows name_error and creates nothing. Otherwise the trimmed name and all
     * selected users, the signed-in one included when selected, go to createConversation through
     * RxSchedulers.applyIoMainObservable, and both callbacks dismiss the loading dialog.
     */
    private void createGroupChat(String newName) {
        if (CommonUtils.isNotBlank(newName)) {
            String name = newName.trim();
            showLoadingDialog();
            Router.getService(MailServiceApi.class, "app").createConversation(MailSelectMemberActivity.this, getSelectedUserList(),
                    name, 0, 0l)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long cid) throws Exception {
                            // On success the new conversation id opens a group chat and this
                            // screen finishes; on failure a toast is shown and the screen stays
                            // open.
                            dismissLoadingDialog();
                            DefaultUriRequest request = new DefaultUriRequest(MailSelectMemberActivity.this, "/app/chatDetail");
                            request.putExtra("cid", String.valueOf(cid));
                            request.putExtra("type", Router.getService(ImApi.class, "app").TYPE_GROUP());
                            request.putExtra("mail", shareMail);
                            request.setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            request.putExtra("isRouter", true);
                            request.start();
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showToastText("创建失败");
                            dismissLoadingDialog();
                        }
                    });
        } else {
            ToastUtils.showTextToast(this, getString(R.string.name_error));
        }
    }

    private void loadCurrentUser() {
        // Long.valueOf throws NumberFormatException if the session id is not numeric, so this
        // screen needs a signed-in session.
        myUid = Long.valueOf(UserSession.getInstance().getUserId());
        myUser = Router.getService(OrgApi.class, "app").getUserByUid(myUid);
    }

    /**
     * Copies every selected user, the signed-in one included, into a new list for
     * createConversation.
     */
    private ArrayList<IUserVo> getSelectedUserList() {
        ArrayList<IUserVo> userList = new ArrayList<>();
        for (Map.Entry<Long, IUserVo> entry : selectedUsers.entrySet()) {
            userList.add(entry.getValue());
        }
        return userList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes userList directly, since the adapter was built on that list in
        // initViews.
        IUserVo item = userList.get(position);
        long uid = item.getUserId();

        // The signed-in user's row cannot be toggled.
        if (uid == myUid) {
            return;
        }
        // Deselecting anyone unchecks select-all; adding is refused with a toast only for type 2,
        // once the selection reaches the cap of 20.
        if (selectedUsers.containsKey(uid)) {
            selectAllBox.setChecked(false);
            selectedUsers.remove(uid);
        } else {
            if (selectType == 2) {
                if (selectedUsers.size() >= maxCount) {
                    ToastUtils.showTextToast(this, getString(R.string.phone_select_error));
                    return;
                }
            }
            selectedUsers.put(uid, item);
        }

        // Re-checks select-all when the selection size equals the number of received users, for
        // example 6 received and 6 selected; it compares counts, not members.
        if (selectedUsers.size() == initialUsers.size()) {
            selectAllBox.setChecked(true);
        }
        updateCompleteButton();
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * The label reads the confirm text plus count/cap, for example 3/20. The button is disabled
     * only when the signed-in user is the sole selection; an empty selection leaves it enabled.
     */
    private void updateCompleteButton() {
        int count = selectedUsers.size();
        completeButton.setText(getString(R.string.confirm) + count + "/" + maxCount);
        boolean hasMe = (selectedUsers.get(myUid) != null);
        if (count <= 1) {
            if (hasMe) {
                completeButton.setEnabled(false);
                return;
            } else {
                completeButton.setEnabled(true);
            }
        } else {
            completeButton.setEnabled(true);
        }
    }

    /**
     * Type 2 passes every selected user, the signed-in one included, to startCallPhone and keeps
     * this screen open. Type 1 passes the other selected users with the subject and the launching
     * intent to createTeamActivity and finishes. Type 3 opens a chat, and any other type does
     * nothing.
     */
    private void complete() {
        switch (selectType) {
            case 2:
                if (null != selectedUsers && selectedUsers.size() > 0) {
                    List<IUserVo> userList = new ArrayList<>();
                    for (IUserVo userVo : selectedUsers.values()) {
                        userList.add(userVo);
                    }
                    Router.getService(MailServiceApi.class, "app").startCallPhone(this, userList);
                }
                break;
            case 1:
                Intent data = new Intent();
                if (selectAllBox.isChecked()) {
                    data.putExtra("isAll", true);
                }

                ArrayList<IUserVo> resultList = new ArrayList<>();
                for (IUserVo userVo : selectedUsers.values()) {
                    if (userVo.getUserId() != myUid) {
                        resultList.add(userVo);
                    }
                }
                Router.getService(MailServiceApi.class, "app").createTeamActivity(this, subject, resultList, getIntent());
                finish();
                break;
            case 3:
                openChat();
                break;
        }
    }

    /**
     * Looks up the signed-in user in initialUsers by getUid parsed as a long and re-adds only the
     * first match; if that user was never received, nothing is added.
     */
    private void restoreCurrentUser() {
        for (IUserVo userVo : initialUsers) {
            if (Long.valueOf(userVo.getUid()) == myUid) {
                selectedUsers.put(Long.valueOf(userVo.getUid()), userVo);
                break;
            }
        }
    }

}
