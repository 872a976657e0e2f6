/*
 * Shows the people of a mail thread as a list, resolves each person to an organisation user in the
 * background, and lets the screen filter them by a typed keyword. Entries with a non-empty title
 * act as section headers: they are skipped by both the lookup and the filter. Tapping a person
 * opens their detail page or starts a new mail to them. The title buttons hand the resolved users
 * to call, chat-share and meeting flows through Router services. onCreate fixes the order: the
 * layout, the current user, the bindings, the intent data, the views, then the adapter that starts
 * the lookup.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.adapter.PeopleListAdapter;
import com.belrebex.mail.helper.MailHelper;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.vo.PeopleListVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.MemoApi;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.service.MailServiceApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleListActivity extends MailBaseActivity implements PeopleListAdapter.PeopleActionListener{
    /**
     * These three header buttons are filled in and wired to goYban, goChat and goCall by the
     * generated binding class when ButterKnife.bind runs in onCreate.
     */
    @BindView(R2.id.title_more)
    View titleMore;

    /**
     * The search views are looked up by hand in initViews instead of being bound by annotation.
     */
    private EditText searchEdit;
    private ImageView deleteImg;
    private ListView searchListView;

    @BindView(R2.id.title_chat)
    View titleChat;

    @BindView(R2.id.title_phone)
    View titlePhone;


    private ListView peopleListView;

    /**
     * Comes from the intent's "data" extra and is the adapter's full list. The background lookup
     * attaches org users to its entries in place.
     */
    private List<PeopleListVo> peopleList;
    /**
     * Reused for every filter pass: it is cleared and refilled, and the same list instance is
     * handed to the adapter.
     */
    private List<PeopleListVo> filteredPeople = new ArrayList<>();

    private PeopleListAdapter adapter;
    private Account account;
    /**
     * Written only by the background lookup. Here it is read only to check whether any address
     * resolved.
     */
    private Map<String, IUserVo> userByEmail = new HashMap<>();
    /**
     * Static so launch can hand the share object over without putting it in the intent. It is
     * cleared in onDestroy once the screen finishes.
     */
    public static MailShareVO shareVo;
    private String subject;

    private long currentUid;
    private IUserVo currentUser;

    /**
     * Must run before initViews and initAdapter, since both read peopleList.
     */
    private void readIntent() {
        Intent intent = getIntent();
        account = (Account) intent.getSerializableExtra("Account");
        peopleList = (List<PeopleListVo>) intent.getSerializableExtra("data");
        List<PeopleListVo> fromPeople = (List<PeopleListVo>) intent.getSerializableExtra("fromPerson");
        subject = intent.getStringExtra("subject");

    }

    private void loadCurrentUser() {
        // The session user id is turned into a long so it can be compared against org user ids in
        // getUserList and removeSelf.
        currentUid = Long.valueOf(UserSession.getInstance().getUserId());
        currentUser = Router.getService(OrgApi.class, "app").getUserByUid(currentUid);
    }

    /**
     * When isAdd is false, the current user is dropped from the map before the values are copied.
     * goYban passes true, so it keeps the signed-in user.
     */
    private List<IUserVo> getUserList(boolean isAdd) {
        List<IUserVo> userList = new ArrayList<>();
        Map<Long, IUserVo> map = getUserMap();
        if (!isAdd) {
            map.remove(currentUid);
        }
        userList.addAll(map.values());
        return userList;
    }
    /**
     * Includes only entries whose background lookup found an org user. Keying by user id removes
     * duplicates: someone listed twice in the thread appears once, and the later entry wins.
     */
    private Map<Long, IUserVo> getUserMap() {
        Map<Long, IUserVo> userMap = new HashMap<>();
        for(int i=0;i<peopleList.size();i++){
            if(peopleList.get(i).getUserVo() != null){
                userMap.put(peopleList.get(i).getUserVo().getUserId(), peopleList.get(i).getUserVo());
            }
        }
        return userMap;
    }


    /**
     * With an empty list no adapter is created and no background lookup starts.
     */
    private void initAdapter() {
        if (peopleList.size() == 0) {
            return;
        }
        adapter = new PeopleListAdapter(this, account.getEmail(), this, peopleList);
        peopleListView.setAdapter(adapter);
        // Started after setAdapter so the result callback has an adapter to refresh.
        queryUsersByEmail();
    }

    private void initViews(){
        peopleListView = findViewById(R.id.lv_people_list);

        searchEdit = findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the whole list, header entries included, with no highlight
                // keyword.
                if (TextUtils.isEmpty(s)) {
                    filteredPeople.clear();
                    filteredPeople.addAll(peopleList);
                    adapter.setItemsWithKeyword(filteredPeople, "");
                } else {
                    filterByKeyword(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        deleteImg = findViewById(R.id.img_delete);
        searchListView = findViewById(R.id.search_listview);
        deleteImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Setting empty text also fires the watcher above, which restores the full list.
                // This handler then only swaps the list views' visibility.
                searchEdit.setText("");
                peopleListView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            }
        });
    }

    // Resolves org users by e-mail in the background for entries that are not section titles
    private void queryUsersByEmail() {
        // doInBackground changes peopleList entries off the main thread. onDataReceived then
        // redraws the adapter only if at least one address was resolved.
        createRequest("queryPeople", new BackgroundTask<Object>() {
            @Override
            public void onDataReceived(Object data) {
                if (userByEmail.size() > 0) {
                    adapter.setItems(peopleList);
                }
            }

            @Override
            public Object doInBackground() throws Exception {
                if (peopleList.size() > 0) {
                    for (int i=0;i<peopleList.size();i++){
                        // Header entries carry a title instead of an address, so only untitled
                        // entries are sent to the org lookup.
                        if(TextUtils.isEmpty(peopleList.get(i).getTitle())){
                            IUserVo userVo = Router.getService(OrgApi.class, "app").getUserByMail(peopleList.get(i).getEmail());
                            if (userVo != null) {
                                peopleList.get(i).setUserVo(userVo);
                                userByEmail.put(peopleList.get(i).getEmail(), userVo);
                            }
                        }
                    }
                }
                return super.doInBackground();
            }
        });
    }

    /**
     * Changes the given list in place and removes only the first entry whose id equals currentUid,
     * then stops.
     */
    private ArrayList<IUserVo> removeSelf(ArrayList<IUserVo> vos) {
        for (int i = 0; i < vos.size(); i++) {
            if (vos.get(i).getUserId() == currentUid) {
                vos.remove(i);
                break;
            }
        }
        return vos;
    }

    private void filterByKeyword(String keyword) {
        filteredPeople.clear();
        for (PeopleListVo vo : peopleList){
            if(TextUtils.isEmpty(vo.getTitle())) {
                IUserVo userVo = vo.getUserVo();
                if (vo.getEmail().contains(keyword) || vo.getName().contains(keyword) || (userVo != null && userVo.getName().contains(keyword))) {
                    filteredPeople.add(vo);
                }
            }
        }

        adapter.setItemsWithKeyword(filteredPeople, keyword);
    }


    /**
     * The share object is parked in the static field rather than the intent, so it must be set
     * before startActivity.
     */
    public static void launch(Activity activity, Account account, List<PeopleListVo> allPeopleList, List<PeopleListVo> userList, String subject, MailShareVO shareVo) {
        Intent intent = new Intent(activity, PeopleListActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("data", (Serializable) allPeopleList);
        intent.putExtra("fromPerson", (Serializable) userList);
        intent.putExtra("subject", subject);
        PeopleListActivity.shareVo = shareVo;

        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(PeopleListVo peopleListVo) {
           // A resolved org user opens by its name and uid. Otherwise the detail page is opened
           // from the raw address and display name.
           if(peopleListVo.getUserVo() != null){
               Router.getService(OrgApi.class, "app").startPersonDetailActivityForMail(this, peopleListVo.getUserVo().getName(), peopleListVo.getUserVo().getUid(),"");
           }else{
               Router.getService(OrgApi.class, "app").startPersonDetailActivityForMail(this, peopleListVo.getEmail(), peopleListVo.getName());
            }
    }

    @OnClick(R2.id.title_phone)
    void goCall() {
        DotClickReporter.report(UsageEvents.emailCallbuttonClick);
        // Passes every resolved user, including the signed-in one, together with currentUser to
        // the call or member-selection flow.
        List<IUserVo> userList  = new ArrayList<>();
        userList.addAll(getUserMap().values());
        MailHelper.startCallOrSelectMember(this, userList, currentUser, subject, true);
    }

    @OnClick(R2.id.title_chat)
    void goChat() {
        DotClickReporter.report(UsageEvents.emailChatbuttonClick);
        List<IUserVo> userList  = new ArrayList<>();
        userList.addAll(getUserMap().values());
        MailHelper.openSelectMemberForShare(this, userList, currentUser, subject, true, shareVo);
    }

    @OnClick(R2.id.title_more)
    void goYban() {
        DotClickReporter.report(UsageEvents.emailUbanbuttonClick);
        // Unlike a call with false, true keeps the signed-in user in the list passed to the
        // service.
        List<IUserVo> userList = getUserList(true);
        Router.getService(MailServiceApi.class, "app").goYban(this, userList, currentUser, subject, "", "", "", true);
    }

    @Override
    public void onMailClick(PeopleListVo peopleListVo) {
        // Prefers the org user's name over the name parsed from the mail, keeping the same address
        // either way.
        String name = peopleListVo.getUserVo() == null ? peopleListVo.getName() : peopleListVo.getUserVo().getName();
        MailWriteActivity.startWriteTo(this, name, peopleListVo.getEmail());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Result 10002 carries the chosen user ids as a long array, which is boxed one by one
            // into the list that startCallForIds expects.
            if (requestCode == 10002) {
                long[] sendUids = data.getLongArrayExtra("uids");
                List<Long> userIds = new ArrayList<>();
                for (long id : sendUids) {
                    userIds.add(id);
                }
                Router.getService(MemoApi.class, "app").startCallForIds(this, userIds);
            } else if (requestCode == 10003) {
                ArrayList<IUserVo> vos = new ArrayList<>();
                Serializable serializable = data.getSerializableExtra("data");
                if (serializable != null) {
                    vos = (ArrayList<IUserVo>) serializable;
                    // The returned users are copied into vos, and the signed-in user is removed
                    // before the reminder is created. When the extra is absent, the reminder gets
                    // an empty list.
                    removeSelf(vos);
                }
                // A blank subject falls back to the string resource for mails without a subject.
                Router.getService(MemoApi.class, "app").createNewRemindActivityForMail(this, TextUtils.isEmpty(subject) ? getString(R.string.mail_no_subject) : subject, vos, "");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MailManager.getInstance().updateLastSyncTime();
        setContentView(R.layout.activity_people_list);
        // Runs before readIntent and initAdapter, so currentUid and currentUser are set before any
        // list or button handler reads them.
        loadCurrentUser();
        ButterKnife.bind(this);
        initBack();
        readIntent();
        // initViews must precede initAdapter: it finds peopleListView, which initAdapter calls
        // setAdapter on.
        initViews();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        // Clears the static share object once the screen finishes, so it does not outlive it; a
        // screen recreated on a turn still shares the mail.
        if (isFinishing()) {
            shareVo = null;
        }
        super.onDestroy();
    }
}
