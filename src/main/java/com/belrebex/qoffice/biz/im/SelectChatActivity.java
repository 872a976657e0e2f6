/*
 * Lets the user pick one or more chats and sends them a forwarded message, a list of messages or a
 * file. The static starters put the payload and flags into the Intent, onCreate reads them back,
 * and each send path takes the first non-null payload in its own order. In single mode a tap on a
 * recent chat or a search hit opens a confirm dialog, and the screen finishes after the send. In
 * multi mode taps toggle entries in selectedChats, capped at 9, and the confirm button sends to
 * all of them. Contact fragments report picks through onPersonSelect, and branch picks expand into
 * users on a background thread through runBranchWork.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.MultiForwardDialog;
import com.belrebex.core.widget.dialog.ShareOutsideDialog;
import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.qoffice.biz.circle.model.CircleShare;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.presenter.SpeakFreePublisher;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.contacts.MyGroupActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.fragment.OnPersonSelectListener;
import com.belrebex.qoffice.biz.contacts.fragment.OrgSelectFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectFriendFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectGroupFragment3;
import com.belrebex.qoffice.biz.contacts.fragment.SelectMainFragment2;
import com.belrebex.qoffice.biz.contacts.fragment.SelectPersonBaseFragment;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.im.adapter.AvatarAdapter;
import com.belrebex.qoffice.biz.im.adapter.SearchResultAdapter;
import com.belrebex.qoffice.biz.im.adapter.SelectChatAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Several views share the selection state. selectedChats is handed to the avatar strip and the
 * recent list, selectedUserMap and selectedGroupIds to the search adapter, and selectedUserMap and
 * selectedBranchKeys to the contact fragments. After a change to any of these,
 * notifySelectionChanged redraws them.
 */
public class SelectChatActivity extends SearchBaseActivity implements OnPersonSelectListener, AdapterView.OnItemClickListener {
    @BindView(R.id.select_chat_layout)
    View mChatLayout;
    @BindView(R.id.select_contact_layout)
    View mContactLayout;
    @BindView(R.id.search_listview)
    ListView mSearchListView;
    @BindView(R.id.multi_select)
    TextView mMultiView;
    @BindView(R.id.select_bottom_layout)
    View mBottomView;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.recycler_view)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.choose_contact)
    View mChooseContact;
    @BindView(R.id.btn_confirm)
    CustomizedButton mConfirmBtn;

    /**
     * Header-row views found in initSearchViews; multiClick swaps their text, icon and visibility
     * when the mode changes.
     */
    View selectOneGroupView;
    View selectFileTransView;
    TextView chatTitleView;
    SimpleDraweeView avatarView;

    /**
     * Back stack for the contact browser: pushFragment pushes the fragment being replaced together
     * with the title it showed, and onBack pops one of each, so the two stacks stay the same size.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();
    private Stack<String> titleStack = new Stack<>();
    /**
     * Null while the recent-chat list is showing; switchFragment sets it and onBack clears it when
     * leaving the contact browser. Several visibility checks use it to tell the two screens apart.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Last shown fragment that implements Refreshable; switchFragment leaves it as it is for
     * fragments that don't, and notifySelectionChanged and the cap checks in onPersonSelect call
     * refreshView on it.
     */
    private SelectPersonActivity.Refreshable selectPersonCallback;
    /**
     * Toggled by multiClick; decides whether a tap on a recent chat or a search result toggles a
     * selection or opens a single-chat confirm dialog.
     */
    private boolean multiSelectMode;

    /**
     * Payload fields filled from the Intent extras in onCreate, each of which may be null; the
     * send paths use the first non-null one in their own order.
     */
    private ArrayList<ForwardMessageVo> forwardMessages;
    private ForwardMessageVo forwardMessage;
    private BaseFileInfo baseFileInfo;
    private boolean isSend;
    /**
     * fromOutside together with a forwardMessage of type 10 switches the taps to the outside-share
     * dialogs; srcGroupId is 0 when the extra is absent.
     */
    private boolean fromOutside;
    private long srcGroupId;


    /**
     * Null until the first results arrive in refreshSearchAdapter; most other uses null-check it.
     */
    private SearchResultAdapter searchAdapter;
    /**
     * Last posted search, kept after it has run so scheduleSearch can reuse its keyword with
     * another mode.
     */
    private SearchTask searchTask;
    /**
     * Normalized current query; every SearchTask callback drops results whose keyword no longer
     * equals it.
     */
    private String searchKeywordText;
    /**
     * Set by onChatPicked right before it empties the search box, so the watcher's empty branch
     * skips doSearch for that one change and then clears the flag.
     */
    boolean clearingSearch;

    private List<SearchResult> searchResults = new ArrayList<>();
    private String searchText;

    /**
     * Recent chats listed under the header; refresh refills this list in place because it is the
     * list handed to recentAdapter.
     */
    private List<ChatConversation> recentContacts = new ArrayList<>();
    private SelectChatAdapter recentAdapter;

    /**
     * Selected targets in pick order; the add paths compare its size with 9 before adding.
     */
    private List<ChatView> selectedChats = new ArrayList<>();
    /**
     * Keyed by conversation id, the user's uid as a string, and filled only for type 1 selections.
     * Entries added from recent chats or search hits are UserVo objects built from the cid and the
     * name.
     */
    private Map<String, IUserVo> selectedUserMap = new HashMap<>();
    /**
     * Conversation ids of selected chats whose type is not 1.
     */
    private Set<String> selectedGroupIds = new HashSet<>();
    // Keys are "orgId-branchId"
    private Set<String> selectedBranchKeys = new HashSet<>();
    /**
     * Both are passed unchanged to the contact fragments' configure, and selectType also goes to
     * the AppUtils map lookups; nothing here changes them.
     */
    private int selectType = 1;
    private int selectFlag = 1;
    private AvatarAdapter selectedAdapter;



    /**
     * The only starter that passes eid and gid. When both are non-empty, several success paths
     * report a DotEvent with them, and the caller's onActivityResult receives RESULT_OK after a
     * send.
     */
    public static void startForResultWithMessage(Activity activity, ForwardMessageVo message, boolean isSend, String eid, String gid, int requestCode) {
        Intent intent = new Intent(activity, SelectChatActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("isSend", isSend);
        intent.putExtra("eid", eid);
        intent.putExtra("gid", gid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * srcGroupId is handed to forwardToConversation and forwardMessagesFromGroup as their first
     * argument.
     */
    public static void startWithMessageAndGroup(Context context, long groupId, ForwardMessageVo message) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("srcGroupId", groupId);
        context.startActivity(intent);
    }

    /**
     * The list travels under messageList; onCreate reads it into forwardMessages, which the send
     * paths use only when no single message is set.
     */
    public static void startWithMessageList(Context context, long groupId, ArrayList<ForwardMessageVo> messageList) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putParcelableArrayListExtra("messageList", messageList);
        intent.putExtra("srcGroupId", groupId);
        context.startActivity(intent);
    }

    public static void startWithMessage(Context context, ForwardMessageVo message) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    public static void startWithMessageAndSend(Context context, ForwardMessageVo message, boolean isSend) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("isSend", isSend);
        context.startActivity(intent);
    }

    /**
     * The only starter that sets baseFileInfo, and it also sets fromOutside.
     */
    public static void startWithFileInfo(Context context, BaseFileInfo baseFileInfo) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("baseFileInfo", baseFileInfo);
        intent.putExtra("fromOutside", true);
        context.startActivity(intent);
    }

    /**
     * With fromOutside set, a message of type 10 gets the outside-share dialogs and the circle
     * header entry instead of the plain forward dialog.
     */
    public static void startWithMessageFromOutside(Context context, ForwardMessageVo message) {
        Intent intent = new Intent(context, SelectChatActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("fromOutside", true);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, ForwardMessageVo message, int requestCode) {
        Intent intent = new Intent(activity, SelectChatActivity.class);
        intent.putExtra("message", message);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns false without a toast when 9 chats are already selected. The new entry is a type 1
     * conversation keyed by the user's uid, and the map stores the user object passed in. It
     * doesn't look for an existing entry; addUsers checks selectedUserMap before calling it.
     */
    private boolean addSelectedUser(IUserVo user) {
        if (selectedChats.size() < 9) {
            ChatConversation chat = new ChatConversation(user.getUid(), 1);
            chat.setConversationName(user.getName());
            selectedChats.add(chat);
            selectedUserMap.put(chat.getCid(), user);
            return true;
        }

        return false;
    }

    /**
     * The title is read before it is overwritten so the previous title can be pushed, and an empty
     * title leaves the current one showing. The fragment shown by showContactFragment goes through
     * switchFragment directly, so the first push here puts it at the bottom of the stack.
     */
    private void pushFragment(Fragment fragment, String title) {
        String currentTitle = mTitleView.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }
        if (currentFragment != null) {
            fragmentStack.add(currentFragment);
            titleStack.add(currentTitle);
        }

        switchFragment(fragment);
    }

    /**
     * Switches from the recent list to the contact browser in place; only the header entry calls
     * it, and only in multi-select mode. The fragment is shown with switchFragment, not pushed, so
     * back from it runs the onBack branch that restores the chat list and removes the alignment
     * rule added here.
     */
    private void showContactFragment() {
        mContactLayout.setVisibility(View.VISIBLE);
        mChatLayout.setVisibility(View.GONE);
        mMultiView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mSearchView.setLayoutParams(layoutParams);

        SelectMainFragment2 fragment = SelectMainFragment2.newInstance();
        fragment.configure(0, selectType, selectedUserMap, new HashMap<>(), new ArrayList<>(), selectFlag, this);
        fragment.setSelectionState(selectedBranchKeys, 115, 0);

        switchFragment(fragment);
    }

    /**
     * Re-runs the last query in another search mode after 50 ms and cancels any task still
     * pending. Nothing happens when no search has been posted yet. Example: query "li", then a tap
     * on a type 19 row posts SearchTask("li", 19).
     */
    private void scheduleSearch(int searchMode) {
        if (this.searchTask != null) {
            VolleyManager.getInstance().getHandler().removeCallbacks(searchTask);
            this.searchTask = new SearchTask(searchTask.keyword, searchMode);
            VolleyManager.getInstance().getHandler().postDelayed(searchTask, 50L);
        }

    }

    /**
     * Linear search that matches both conversation type and cid, so a user and a group with the
     * same id string stay distinct. Returns -1 when nothing matches.
     */
    private int indexOfSelected(ChatView chat) {
        if (selectedChats != null) {
            int index = -1;
            for (ChatView item : selectedChats) {
                ++index;
                if (item.getConversationType() == chat.getConversationType() && item.getCid().equals(chat.getCid())) {
                    return index;
                }
            }
        }

        return -1;
    }

    /**
     * Unselects a user. When any branch is marked fully selected, it first finds every department
     * the user is in, through both org membership and friend records. It then clears the keys of
     * those departments and their ancestors, because those branches are no longer complete. The
     * lookups run only for a positive userId.
     */
    private void onUserPicked(IUserVo userVo) {
        if (!selectedBranchKeys.isEmpty()) {
            List<UserVo> allFriends = new ArrayList<>();
            List<UserVo> allOrgMember = new ArrayList<>();

            if (userVo.getUserId() > 0) {
                List<UserVo> orgMemberList = ServiceLocator.getInstance().getContactsDbHelper().getUsersByUid(userVo.getUserId());
                if (orgMemberList != null && orgMemberList.size() > 0) {
                    allOrgMember.addAll(orgMemberList);
                }

                List<UserVo> userFriend = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(userVo.getUserId());
                if (userFriend != null && userFriend.size() > 0) {
                    allFriends.addAll(userFriend);
                }
            }

            if (allFriends.size() > 0) {
                removeBranchUsers(allFriends, false);
            }
            if (allOrgMember.size() > 0) {
                removeBranchUsers(allOrgMember, true);
            }
        }

        // removeUser drops the chat and the cid-keyed map entry, then AppUtils removes any entry
        // that matches by its own rule for selectType.
        removeUser(userVo);
        AppUtils.removeUserFromMap(selectType, selectedUserMap, userVo);

    }

    /**
     * Handles a tap on a search result. The search box is cleared with clearingSearch set, so the
     * watcher leaves the result list as it is. In multi mode the target is toggled; otherwise a
     * confirm dialog opens for that single target.
     */
    private void onChatPicked(String id, int type, String name) {
        clearingSearch = true;
        mSearchTextView.setText("");

        if (multiSelectMode) {
            // Each removal inside this for-each is followed by return, so the loop never goes on
            // after the list has changed.
            for (ChatView selectedChat : selectedChats) {
                if (selectedChat.getConversationType() == type && selectedChat.getCid().equals(id)) {
                    selectedChats.remove(selectedChat);
                    if (type == 1) {
                        selectedUserMap.remove(id);
                    } else {
                        selectedGroupIds.remove(id);
                    }
                    notifySelectionChanged(false);
                    return;
                }
            }

            // Example: with 9 chats selected a new target is refused with a toast, while a tap on
            // one of the 9 is still handled above as a removal.
            if (selectedChats.size() == 9) {
                showMaxSelectToast();
                return;
            }

            ChatConversation chat = new ChatConversation(id, type);
            chat.setConversationName(name);
            selectedChats.add(chat);
            if (chat.getConversationType() == 1) {
                UserVo user = new UserVo(Long.valueOf(chat.getCid()), chat.getName());
                selectedUserMap.put(chat.getCid(), user);

            } else {
                selectedGroupIds.add(chat.getCid());
            }
            notifySelectionChanged(true);
            return;
        }

        // Outside share of a type 10 message. The dialog passes back the optional text the user
        // typed; the message is forwarded first and the text is sent after it as a separate
        // message, then a success dialog is shown.
        if (forwardMessage != null && fromOutside && forwardMessage.getType() == 10) {
            ShareOutsideDialog shareOutsideDialog = new ShareOutsideDialog(this, (message) -> {
                // Reuses the cached conversation when there is one; otherwise a bare one is built
                // from the tapped id, name and type so the forward can still go out.
                ChatConversation chat = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(id);
                if (chat == null) {
                    chat = new ChatConversation();
                    chat.setCid(id);
                    chat.setConversationName(name);
                    chat.setConversationType(type);
                }
                chat.forwardToConversation(srcGroupId, forwardMessage, true);

                if (!TextUtils.isEmpty(message)) {
                    chat.sendText(message, false, null, null, false, false);
                }

                new ShareSuccessDialog(SelectChatActivity.this, new SelectChatDialogCallback(SelectChatActivity.this), forwardMessage.getAssistant().getFrom()).show();
            }, forwardMessage);
            if (!shareOutsideDialog.isShowing()) {
                shareOutsideDialog.show();
            }
        } else {
            ForwardDialog confirmDialog = new ForwardDialog(this, () -> {
                ChatConversation chat = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(id);
                if (chat == null) {
                    chat = new ChatConversation();
                    chat.setCid(id);
                    chat.setConversationName(name);
                    chat.setConversationType(type);
                }
                // The payload order here is single message, then message list, then file, and only
                // the first non-null one is sent.
                if (forwardMessage != null) {
                    chat.forwardToConversation(srcGroupId, forwardMessage, true);
                } else if (!CollectionUtils.isEmptyCollection(forwardMessages)) {
                    chat.forwardMessagesFromGroup(srcGroupId, forwardMessages);
                } else if (baseFileInfo != null) {
                    chat.shareFile(baseFileInfo);
                }
                ToastUtils.showTextToast(this, getString(R.string.send_success));
                setResult(RESULT_OK);
                finish();
            });

            // A group avatar is set only when the group's conversation is cached; otherwise the
            // dialog opens without an avatar.
            if (type == 1) {
                confirmDialog.showSingleAvatar(id, name);
            } else if (type == 2 && AppDataManager.getInstance().getImDataSource().getConversation(id) != null) {
                confirmDialog.showGroupAvatar(Long.valueOf(id), name);
            }
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        }
    }


    /**
     * Groups the users' department ids by org and queries the branch rows for each org, using the
     * contacts store that isOrg selects. It then removes the key of each returned branch and of
     * every id in its comma-separated parentIds. Example: users in org 5, depts 10 and 11, give
     * {5: {10, 11}}; a branch 10 with parentIds "1,4" removes "5-10", "5-1" and "5-4" when they
     * are present.
     */
    private void removeBranchUsers(List<UserVo> users, boolean isOrg) {
        Map<Long, Set<Long>> orgAllBranchId = new HashMap<>();
        for (UserVo userVo : users) {
            if (orgAllBranchId.containsKey(userVo.orgId)) {
                orgAllBranchId.get(userVo.orgId).add(userVo.departmentId);
            } else {
                Set<Long> branchList = new HashSet<>();
                orgAllBranchId.put(userVo.orgId, branchList);
                branchList.add(userVo.departmentId);
            }
        }

        for (Map.Entry<Long, Set<Long>> orgBranch : orgAllBranchId.entrySet()) {
            Set<Long> branchIds = orgBranch.getValue();
            List<Long> allBranchId = new ArrayList<>(branchIds);
            long orgId = orgBranch.getKey();
            List<BranchVo> result;
            if (isOrg) {
                result = ServiceLocator.getInstance().getContactsDbHelper().getBranches(orgId, allBranchId);
            } else {
                result = ServiceLocator.getInstance().getContactsDbManager().findBranchVosByDeptIds(orgId, allBranchId);
            }

            if (result != null && result.size() > 0) {
                for (BranchVo branchVo : result) {
                    if (selectedBranchKeys.contains(orgId + "-" + branchVo.departmentId)) {
                        selectedBranchKeys.remove(orgId + "-" + branchVo.departmentId);
                    }
                    if (!TextUtils.isEmpty(branchVo.parentIds)) {
                        String[] parentIds = branchVo.parentIds.split(",");
                        if (parentIds != null && parentIds.length > 0) {
                            for (String id : parentIds) {
                                if (selectedBranchKeys.contains(orgId + "-" + id)) {
                                    selectedBranchKeys.remove(orgId + "-" + id);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Adds the users not yet selected and checks the cap before each one, duplicates included.
     * After a toast it returns false as soon as 9 are selected; otherwise it returns true, also
     * for a null or empty list. Example: 8 selected plus three new users adds one and returns
     * false on the second.
     */
    private boolean addUsers(List<UserVo> users) {
        if (users != null && users.size() > 0) {
            for (UserVo chooseUser : users) {
                if (selectedChats.size() >= 9) {
                    showMaxSelectToast();
                    return false;
                }

                if (!selectedUserMap.containsKey(String.valueOf(chooseUser.uid))) {
                    addSelectedUser(chooseUser);
                }
            }
        }
        return true;
    }

    /**
     * Pushes an org browser rooted at the branch and titled with its name; the fragment gets
     * selectedBranchKeys and selectedUserMap so it can draw the current checks.
     */
    private void showBranchFragment(BranchVo branch, boolean isOrg) {
        SelectPersonBaseFragment fragment = OrgSelectFragment.newInstanceForOrg(branch.orgId, branch.departmentId, 0, 0, selectedBranchKeys, isOrg);
        fragment.configure(0, selectType, selectedUserMap, new HashMap<>(), new ArrayList<>(), selectFlag, this);
        pushFragment(fragment, branch.name);
    }

    /**
     * Like showBranchFragment, but rooted at the whole org with 0 as the department id.
     */
    private void showOrganizationFragment(OrganizationVo org, boolean isOrg) {
        SelectPersonBaseFragment fragment = OrgSelectFragment.newInstanceForOrg(org.id, 0, 0, 0, selectedBranchKeys, isOrg);
        fragment.configure(0, selectType, selectedUserMap, new HashMap<>(), new ArrayList<>(), selectFlag, this);
        pushFragment(fragment, org.name);
    }

    /**
     * R.string.selected is formatted with the count and the cap of 9; the button is enabled only
     * while something is selected.
     */
    private void updateConfirmButton() {
        mConfirmBtn.setText(getString(R.string.selected, selectedChats.size(), 9));
        if (selectedChats.size() > 0) {
            mConfirmBtn.setEnabled(true);
        } else {
            mConfirmBtn.setEnabled(false);
        }
    }

    /**
     * The list contents are replaced rather than the list object, because searchResults is the
     * list passed to the adapter.
     */
    private void showSearchResults(List<SearchResult> result, String search, int searchMode) {
        this.searchText = search;
        searchResults.clear();

        if (result != null) {
            searchResults.addAll(result);
        }
        refreshSearchAdapter();
    }

    private void showFriendsFragment() {
        SelectPersonBaseFragment fragment = SelectFriendFragment.newInstance();
        fragment.configure(0, selectType, selectedUserMap, new HashMap<>(), new ArrayList<>(), selectFlag, this);
        pushFragment(fragment, getString(R.string.my_friends));
    }

    private void showGroupsFragment() {
        SelectGroupFragment3 fragment = SelectGroupFragment3.newInstance();
        fragment.setSelection(true, selectedGroupIds);
        pushFragment(fragment, getString(R.string.my_group));
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_chat;
    }

    /**
     * Runs when typing empties the query: clears the results and shows the list again with no
     * no-result message.
     */
    @Override
    public void doSearch() {
        searchResults.clear();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        mSearchListView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
    }

    @Override
    protected void initSearchViews() {
        super.initSearchViews();


        // recentAdapter is given selectedChats along with the recent list.
        recentAdapter = new SelectChatAdapter(this, recentContacts, selectedChats);

        // The header rows sit above the recent chats, and ListView counts them in item positions,
        // which onItemClick subtracts.
        View headerView = View.inflate(this, R.layout.select_chat_header, null);
        avatarView = headerView.findViewById(R.id.contact_icon);

        headerView.findViewById(R.id.create_new_chat).setOnClickListener(this);
        chatTitleView = headerView.findViewById(R.id.select_chat_text);
        selectOneGroupView = headerView.findViewById(R.id.select_one_group);
        selectOneGroupView.setOnClickListener(this);
        selectFileTransView = headerView.findViewById(R.id.select_file_trans);
        selectFileTransView.setOnClickListener(this);
        // The file-transfer entry is hidden whenever OrgTypeManager reports no org ids. multiClick
        // applies the same rule again after it toggles visibility.
        if (OrgTypeManager.getInstance().hasNoOrgIds()) {
            selectFileTransView.setVisibility(View.GONE);
        }
        // The circle entry's parent is made visible only for an outside share of a type 10
        // message.
        if (fromOutside && forwardMessage != null && forwardMessage.getType() == 10) {
            View circleView = headerView.findViewById(R.id.select_circle);
            ((View) circleView.getParent()).setVisibility(View.VISIBLE);
            circleView.setOnClickListener(this);
        }
        mListView.addHeaderView(headerView);
        mListView.setAdapter(recentAdapter);
        mListView.setOnItemClickListener(this);

        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending task and posts a new one 50 ms later, so fast
                // typing runs a single search for the final text.
                if (s.length() > 0) {
                    if (searchTask != null) {
                        VolleyManager.getInstance().getHandler().removeCallbacks(searchTask);
                    }
                    // SearchTask gets the normalized form that it compares its keyword against
                    // before it shows results; the base's no-result line reads it as keyword.
                    keyword = searchKeywordText = s.toString().toLowerCase().trim().replaceAll(" ", "");
                    // Example: typing " Zhang San " gives the keyword "zhangsan".
                    searchTask = new SearchTask(searchKeywordText);
                    VolleyManager.getInstance().getHandler().postDelayed(searchTask, 50L);
                    mSearchCloseView.setVisibility(View.VISIBLE);
                    clearingSearch = false;
                } else {
                    mSearchCloseView.setVisibility(View.GONE);
                    // An emptied box clears the results unless onChatPicked emptied it.
                    // searchKeywordText is reset so callbacks from earlier tasks no longer match.
                    if (!clearingSearch) {
                        doSearch();
                        searchKeywordText = "";
                    }
                    if (clearingSearch) {
                        clearingSearch = false;
                    }
                }
            }
        });

        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mSearchListView gets no header view here, so positions index the adapter
                // directly.
                Object item = searchAdapter.getItem(position);

                if (item instanceof SearchResult) {
                    SearchResult result = (SearchResult) searchAdapter.getItem(position);
                    switch (result.type) {
                        case 1:
                        case 18:
                        case 21:
                            UserVo user = result.userVo;
                            // The current account's uid is compared as a string; picking your own
                            // account only shows a toast.
                            if (!AccountManager.getInstance().getUid().equals(String.valueOf(user.uid))) {
                                onChatPicked(String.valueOf(user.uid), 1, user.name);
                            } else {
                                ToastUtils.showTextToast(SelectChatActivity.this, "不能转发给自己");
                            }
                            break;
                        case 7:
                            GroupVo group = ((SearchResult) item).groupVo;
                            onChatPicked(String.valueOf(group.cid), 2, group.name);
                            break;
                        case 3:
                        case 5:
                        case 19:
                        case 22:
                            // Rows of these types re-run the current keyword in the search mode
                            // equal to their type; SearchTask handles modes 3, 5, 19 and 22.
                            scheduleSearch(result.type);
                            break;
                        default:
                            break;
                    }


                }
            }
        });
    }

    /**
     * The multi-select toggle comes back only on the recent-chat screen and stays hidden in the
     * contact browser.
     */
    @Override
    protected void exitSearchMode() {
        super.exitSearchMode();

        mListView.setVisibility(View.VISIBLE);
        mSearchListView.setVisibility(View.GONE);
        if(currentFragment == null) {
            mMultiView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void enterSearchMode() {
        super.enterSearchMode();

        mListView.setVisibility(View.GONE);
        mMultiView.setVisibility(View.GONE);
    }

    /**
     * Adds each listed branch in turn and stops at the first one that reaches the cap.
     */
    void addUsersFromList(long orgId, List<Long> branchIds, boolean isOrg) {
        for (Long branchId : branchIds) {
            if (addBranch(orgId, branchId, isOrg)) {
                break;
            }
        }
    }

    // Returns true once the selection limit has been reached.
    public boolean addBranch(long orgId, long branchId, boolean isOrg) {
        // Runs on a background thread when it is called from onPersonSelect.
        List<UserVo> result;
        if (isOrg) {
            result = ServiceLocator.getInstance().getContactsDbHelper().getUsersByDepartment(orgId, branchId);
        } else {
            result = ServiceLocator.getInstance().getContactsDbManager().findUserVosInDept(orgId, branchId);
        }

        // Child branches are read from getContactsDbManager whichever store supplied the users.
        List<BranchVo> branch = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(orgId, branchId);


        // A leaf branch gets its key once its users fit, or at once when it has no users; a failed
        // add returns before any key is set.
        if (result != null && result.size() > 0) {
            if (!addUsers(result)) {
                return true;
            } else {
                if(branch == null || branch.size() == 0) {
                    selectedBranchKeys.add(orgId + "-" + branchId);
                }
            }

        }else {
            if (branch == null || branch.size() == 0) {
                selectedBranchKeys.add(orgId + "-" + branchId);
            }
        }

        // Recursion covers the whole subtree. The parent key is added only after every child
        // returned false, that is, when no child reached the limit. A child that reaches the limit
        // stops the loop over its siblings and the limit is passed upward.
        if (branch != null && branch.size() > 0) {
            for (BranchVo bv : branch) {
                if (addBranch(orgId, bv.departmentId, isOrg)) {
                    return true;
                }
            }
            selectedBranchKeys.add(orgId + "-" + branchId);
        }
        return false;
    }

    /**
     * With the contact browser open, search shows the chat layout in place of the contact layout,
     * and onBack reverses this when search is left.
     */
    @OnClick(R.id.search_view)
    @Override
    protected void clickSearch() {
        enterSearchMode();
        if(currentFragment != null) {
            mContactLayout.setVisibility(View.GONE);
            mChatLayout.setVisibility(View.VISIBLE);
        }
        CommonUtils.showKeyboard(this, mSearchTextView);
    }

    /**
     * Multi-mode send. After one confirm dialog that lists all targets, each target gets the
     * payload in the order file, message, message list, and the screen closes with RESULT_OK. No
     * DotEvent is reported here.
     */
    @OnClick(R.id.btn_confirm)
    void confirm() {
        if (selectedChats.size() == 0) {
            return;
        }
        MultiForwardDialog dialog = new MultiForwardDialog(this, selectedChats, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                for (ChatView chat : selectedChats) {
                    if (baseFileInfo != null) {
                        chat.shareFile(baseFileInfo);
                    } else if (forwardMessage != null) {
                        chat.forwardToConversation(srcGroupId, forwardMessage, true);
                    } else if (!CollectionUtils.isEmptyCollection(forwardMessages)) {
                        chat.forwardMessagesFromGroup(srcGroupId, forwardMessages);
                    }
                }
                ToastUtils.showTextToast(SelectChatActivity.this, getString(R.string.send_success));
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Reverse of addBranch. It clears the branch key, unselects each selected member through
     * onUserPicked, which also clears ancestor keys, and then recurses into every child. No cap is
     * involved, so it walks the whole subtree.
     */
    public void removeBranch(long orgId, long branchId, boolean isOrg) {
        selectedBranchKeys.remove(orgId + "-" + branchId);

        List<UserVo> result;
        if (isOrg) {
            result = ServiceLocator.getInstance().getContactsDbHelper().getUsersByDepartment(orgId, branchId);
        } else {
            result = ServiceLocator.getInstance().getContactsDbManager().findUserVosInDept(orgId, branchId);
        }

        if (result != null && result.size() > 0) {
            for (UserVo user : result) {
                if (AppUtils.isUserInMap(selectedUserMap, user, selectType)) {
                    onUserPicked(user);
                }
            }
        }

        List<BranchVo> branch = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(orgId, branchId);

        if (branch != null && branch.size() > 0) {
            for (BranchVo bv : branch) {
                removeBranch(orgId, bv.departmentId, isOrg);
            }

        }
    }

    /**
     * Runs removeBranch for each id in list order.
     */
    public void removeBranches(long orgId, List<Long> branchIds, boolean isOrg) {
        for (Long branchId : branchIds) {
            removeBranch(orgId, branchId, isOrg);
        }
    }

    /**
     * Entering multi mode starts from an empty selection: the group ids and branch keys are
     * cleared, the chats and users too, and the group and file-transfer header rows are hidden.
     * Leaving it keeps the selection and restores the header rows and the single-mode texts.
     */
    @OnClick(R.id.multi_select)
    void multiClick() {
        multiSelectMode = !multiSelectMode;
        if (searchAdapter != null) {
            searchAdapter.setCheckable(multiSelectMode);
        }

        if (recentAdapter != null) {
            recentAdapter.setCheckMode(multiSelectMode);
        }

        if (multiSelectMode) {
            selectedGroupIds.clear();
            selectedBranchKeys.clear();
            // Only a non-empty selection needs the views redrawn.
            if (selectedChats.size() > 0) {
                selectedChats.clear();
                selectedUserMap.clear();

                notifySelectionChanged(false);
            }
            mMultiView.setText(R.string.vote_single_choice);
            selectOneGroupView.setVisibility(View.GONE);
            selectFileTransView.setVisibility(View.GONE);

            chatTitleView.setText(R.string.select_from_contact);
            avatarView.setActualImageResource(R.drawable.icon_contact_1);
            mBottomView.setVisibility(View.VISIBLE);
        } else {
            chatTitleView.setText(R.string.create_new_chat);
            avatarView.setActualImageResource(R.drawable.icon_group_2);
            mMultiView.setText(R.string.vote_multiple_choice);
            selectOneGroupView.setVisibility(View.VISIBLE);
            selectFileTransView.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.GONE);
        }

        if (OrgTypeManager.getInstance().hasNoOrgIds()) {
            selectFileTransView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code this screen passes to MyGroupActivity and SelectPersonActivity
        // in onClick, so a successful send there closes this picker too.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            finish();
        }
    }

    /**
     * Back steps out one level at a time: search mode first, then the pushed fragments, then the
     * contact browser back to the recent list, and only after that the activity itself.
     */
    @OnClick({R.id.close})
    @Override
    void onBack() {
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            exitSearchMode();
            if(currentFragment != null) {
                mContactLayout.setVisibility(View.VISIBLE);
                mChatLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (fragmentStack.size() > 0) {
            Fragment lastFragment = fragmentStack.pop();
            switchFragment(lastFragment);

            String title = titleStack.pop();
            mTitleView.setText(title);
        } else if (currentFragment != null) {
            currentFragment = null;
            mContactLayout.setVisibility(View.GONE);
            mChatLayout.setVisibility(View.VISIBLE);
            mMultiView.setVisibility(View.VISIBLE);

            // Removes the right-alignment rule that showContactFragment added to the search view.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            mSearchView.setLayoutParams(layoutParams);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for the base class's own views; the cases below handle the
        // header rows registered in initSearchViews.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.select_circle:
                // Publishes a circle post that carries the typed text and the shared item's title
                // and url, instead of sending to a chat. It then shows the success dialog and
                // reports the DotEvent when eid and gid were passed.
                if (forwardMessage.getType() == 10) {
                    ShareOutsideDialog shareOutsideDialog = new ShareOutsideDialog(this, (message) -> {
                        SpeakFreePublisher publisher = new SpeakFreePublisher();
                        SpeakFreeVO speakFreeVO = new SpeakFreeVO();
                        speakFreeVO.setContent(message);
                        CircleShare circleShare = new CircleShare();
                        circleShare.setTitle(forwardMessage.getAssistant().getTitle());
                        circleShare.setUrl(forwardMessage.getAssistant().getUrl());
                        speakFreeVO.setCircleShare(circleShare);
                        publisher.send(speakFreeVO);
                        new ShareSuccessDialog(SelectChatActivity.this, new SelectChatDialogListener(SelectChatActivity.this), forwardMessage.getAssistant().getFrom()).show();

                        String eid = getIntent().getStringExtra("eid");
                        String gid = getIntent().getStringExtra("gid");

                        if (!TextUtils.isEmpty(eid) && !TextUtils.isEmpty(gid)) {

                            // upload runs only when reportEvent returns false.
                            if (!DotClickReporter.reportEvent(DotEvent.create(eid, gid))) {
                                DotClickReporter.upload();
                            }
                        }
                    }, forwardMessage);
                    shareOutsideDialog.show();
                }
                break;
            case R.id.select_one_group:
                // MyGroupActivity gets the payload in the order message, message list, file; its
                // request code 10001 lets onActivityResult finish this screen.
                if (forwardMessage != null) {
                    MyGroupActivity.startWithMessage(this, srcGroupId, forwardMessage, 10001, isSend, fromOutside);
                } else if (!CollectionUtils.isEmptyCollection(forwardMessages)) {
                    MyGroupActivity.startWithMessages(this, srcGroupId, forwardMessages, 10001, isSend, fromOutside);
                } else if (baseFileInfo != null) {
                    MyGroupActivity.startWithFile(this, baseFileInfo, 10001, isSend, fromOutside);
                }
                break;
            case R.id.select_file_trans:
                // Uses a fixed conversation id. When it isn't cached, a type 1 conversation named
                // from a string resource is built, so the confirm dialog and the send still work.
                ChatView fileChat = AppDataManager.getInstance().getImDataSource().getConversation("19999");
                if (fileChat == null) {
                    fileChat = new ChatConversation("19999", 1);
                    ((ChatConversation) fileChat).setConversationName(getString(R.string.web_file_assistant));
                }
                showChatConfirmDialog(fileChat, new ForwardConfirmListener(fileChat));
                break;
            case R.id.create_new_chat:
                // In multi mode the contact browser opens in place; in single mode
                // SelectPersonActivity handles the pick and gets the file payload when no message
                // or message list is set.
                if (multiSelectMode) {
                    showContactFragment();
                } else {
                    if (forwardMessage != null) {
                        SelectPersonActivity.launchForForward(this, srcGroupId, 11, forwardMessage, isSend, fromOutside, 10001);
                    } else if (!CollectionUtils.isEmptyCollection(forwardMessages)) {
                        SelectPersonActivity.launchForForwardList(this, srcGroupId, 11, forwardMessages, isSend, fromOutside, 10001);
                    } else {
                        SelectPersonActivity.launchForFile(this, 11, baseFileInfo, isSend, fromOutside, 10001);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it already holds while the base class
        // creates the screen.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        fragmentManager = getSupportFragmentManager();
        // The extras are read before initSearchViews, whose header setup checks fromOutside and
        // forwardMessage.
        forwardMessage = getIntent().getParcelableExtra("message");
        forwardMessages = getIntent().getParcelableArrayListExtra("messageList");
        baseFileInfo = (BaseFileInfo) getIntent().getSerializableExtra("baseFileInfo");
        isSend = getIntent().getBooleanExtra("isSend", false);
        fromOutside = getIntent().getBooleanExtra("fromOutside", false);
        srcGroupId = getIntent().getLongExtra("srcGroupId", 0);

        // Registered here and unregistered in onDestroy; while registered, EventConversationChange
        // events reload the recent list.
        EventBus.getDefault().register(this);
        initSearchViews();
        // Must run before anything calls notifySelectionChanged, which uses selectedAdapter
        // without a null check.
        initSelectedRecycler();
        refresh();
        // The bottom selection bar starts hidden and appears when multiClick turns multi mode on.
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEventMainThread handlers on the main thread, so refresh can update the
     * adapter directly.
     */
    public void onEventMainThread(EventConversationChange event) {
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include the header rows. Subtracting them turns a header tap into a
        // negative index, which is ignored. Example: with one header, position 3 maps to
        // recentContacts index 2.
        position -= mListView.getHeaderViewsCount();
        if (position >= 0 && position < recentContacts.size() && recentContacts.size() != 0) {
            ChatView chat = recentContacts.get(position);

            if (multiSelectMode) {
                int index = indexOfSelected(chat);
                //已经选中，去除
                if (index >= 0) {
                    selectedChats.remove(index);
                    if (chat.getConversationType() == 1) {
                        selectedUserMap.remove(chat.getCid());
                    } else {
                        selectedGroupIds.remove(chat.getCid());
                    }
                    notifySelectionChanged(false);
                } else {
                    if (selectedChats.size() == 9) {
                        showMaxSelectToast();
                        return;
                    }

                    selectedChats.add(chat);
                    if (chat.getConversationType() == 1) {
                        UserVo user = new UserVo(Long.valueOf(chat.getCid()), chat.getName());
                        selectedUserMap.put(chat.getCid(), user);
                    } else {
                        selectedGroupIds.add(chat.getCid());
                    }
                    notifySelectionChanged(true);
                }
            } else {
                // Same outside-share flow as onChatPicked, but it calls forwardMessage on the
                // tapped conversation and has its own success listener. onStay opens MainActivity
                // and returns RESULT_OK, while onBack only finishes.
                if (forwardMessage != null && fromOutside && forwardMessage.getType() == 10) {
                    ShareOutsideDialog shareOutsideDialog = new ShareOutsideDialog(this, new ShareOutsideDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmed(String message) {
                            chat.forwardMessage(forwardMessage,
                                    false, false);

                            if (!TextUtils.isEmpty(message)) {
                                chat.sendText(message, false, null, null, false, false);
                            }

                            new ShareSuccessDialog(SelectChatActivity.this, new ShareSuccessDialog.ShareSuccessListener() {
                                @Override
                                public void onStay() {
                                    MainActivity.start(SelectChatActivity.this);
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onBack() {
                                    finish();
                                }
                            }, forwardMessage.getAssistant().getFrom()).show();

                            // The DotEvent is reported only when both the eid and gid extras are
                            // non-empty.
                            String eid = getIntent().getStringExtra("eid");
                            String gid = getIntent().getStringExtra("gid");

                            if (!TextUtils.isEmpty(eid) && !TextUtils.isEmpty(gid)) {

                                if (!DotClickReporter.reportEvent(DotEvent.create(eid, gid))) {
                                    DotClickReporter.upload();
                                }
                            }
                        }
                    }, forwardMessage);
                    if (!shareOutsideDialog.isShowing()) {
                        shareOutsideDialog.show();
                    }
                } else {
                    // In single mode, a forward to a recent chat goes through
                    // ForwardConfirmListener.
                    showChatConfirmDialog(chat, new ForwardConfirmListener(chat));
                }
            }
        }
    }

    /**
     * Switches between the list and the base class's no-result view. The adapter is created once
     * with the multiSelectMode of that moment; later calls only update its keyword and redraw, and
     * later toggles reach it through setCheckable.
     */
    public void refreshSearchAdapter() {
        boolean empty = searchResults.size() == 0;
        showNoResult(empty);
        if (empty) {
            mSearchListView.setVisibility(View.GONE);
        } else {
            mSearchListView.setVisibility(View.VISIBLE);
        }

        if (searchAdapter == null) {
            searchAdapter = new SearchResultAdapter(this, searchText, searchResults, multiSelectMode, selectedUserMap, selectedGroupIds);
            mSearchListView.setAdapter(searchAdapter);
        } else {
            searchAdapter.setKeyword(searchText);
            searchAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Dispatches on the first field the fragment filled in, checked in this order: branch or org
     * to browse, group list, friend list, a group toggle, a list of branches, one branch, a user
     * list, one user.
     */
    @Override
    public void onPersonSelect(EventSelectPerson event) {
        if (event.branchVo != null) {
            showBranchFragment(event.branchVo, event.isShare);
        } else if (event.orgVo != null) {
            showOrganizationFragment(event.orgVo, event.isShare);
        } else if (event.isClickGroup) {
            showGroupsFragment();
        } else if (event.isClickFriend) {
            showFriendsFragment();
        } else if (event.groupId != 0) {
            String groupId = String.valueOf(event.groupId);
            // A group missing from the conversation cache is built from the group source so it can
            // be stored in selectedChats.
            ChatView groupChat = AppDataManager.getInstance().getImDataSource().getConversation(String.valueOf(event.groupId));
            if (groupChat == null) {
                groupChat = new ChatConversation();
                ((ChatConversation) groupChat).fromGroup(AppDataManager.getInstance().getGroupSource().getGroup(event.groupId));
            }

            int selectedIndex = indexOfSelected(groupChat);
            // Toggles: a group already selected is removed; otherwise it is added if the cap
            // allows.
            if (selectedIndex >= 0) {
                selectedGroupIds.remove(groupId);
                selectedChats.remove(selectedIndex);
            } else {
                if (selectedChats.size() == 9) {
                    showMaxSelectToast();
                    return;
                }
                selectedGroupIds.add(groupId);
                selectedChats.add(groupChat);
            }
            notifySelectionChanged(true);
        } else if (!CollectionUtils.isEmptyCollection(event.allBranchIdList)) {
            // The cap is checked only here, up front; an add can still stop partway when addUsers
            // reaches 9 inside the background work. refreshView lets the fragment redraw after the
            // refused add.
            if (event.isAdd && selectedChats.size() >= 9) {
                showMaxSelectToast();
                if (selectPersonCallback != null) {
                    selectPersonCallback.refreshView();
                }
                return;
            }

            // runBranchWork dismisses the loading dialog in its UI-thread step once the work is
            // done.
            showLoadingDialog();
            runBranchWork(new Runnable() {
                @Override
                public void run() {
                    if (event.isAdd) {
                        // The listed branches are added first, then the parent branch; addBranch
                        // on the parent walks its subtree again, but users already in
                        // selectedUserMap are skipped.
                        addUsersFromList(event.orgId, event.allBranchIdList, event.isShare);
                        addBranch(event.orgId, event.allBranchId, event.isShare);
                    } else {
                        removeBranches(event.orgId, event.allBranchIdList, event.isShare);
                        removeBranch(event.orgId, event.allBranchId, event.isShare);
                    }
                }
            });
        } else if (event.selectBranch != null) {
            if (event.isAdd && selectedChats.size() >= 9) {
                showMaxSelectToast();
                if (selectPersonCallback != null) {
                    selectPersonCallback.refreshView();
                }
                return;
            }

            showLoadingDialog();
            runBranchWork(new Runnable() {
                @Override
                public void run() {
                    if (event.isAdd) {
                        addBranch(event.selectBranch.orgId, event.selectBranch.departmentId, event.isShare);
                    } else {
                        removeBranch(event.selectBranch.orgId, event.selectBranch.departmentId, event.isShare);
                    }
                }
            });
        } else if (event.userList != null) {
            // Adds are capped by addUsers; removal calls onUserPicked only for users that AppUtils
            // finds in the map.
            if (event.isAdd) {
                addUsers(event.userList);
            } else {
                for (UserVo chooseUser : event.userList) {
                    if (AppUtils.isUserInMap(selectedUserMap, chooseUser, selectType)) {
                        onUserPicked(chooseUser);
                    }
                }
            }

            notifySelectionChanged(true);
        } else if (event.userVo != null) {
            // A single user toggles: a selected user is removed along with the branch keys, any
            // other is added, and at the cap addSelectedUser refuses without a toast.
            if (AppUtils.isUserInMap(selectedUserMap, event.userVo, selectType)) {
                onUserPicked(event.userVo);
            } else {
                addSelectedUser(event.userVo);
            }
            notifySelectionChanged(true);
        }
    }

    /**
     * Hides every fragment the manager holds, then adds the target to the contact container on
     * first use or shows it again later, so fragments on the back stack are hidden rather than
     * removed. commitAllowingStateLoss lets the switch commit even after the instance state has
     * been saved.
     */
    private void switchFragment(Fragment to) {
        currentFragment = to;
        if(to instanceof SelectPersonActivity.Refreshable) {
            selectPersonCallback = (SelectPersonActivity.Refreshable) to;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment f : fragments) {
            transaction.hide(f);
        }
        if(!to.isAdded()) {
            transaction.add(R.id.select_contact_layout, to);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(to);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Redraws every view that shows the selection. hasMore scrolls the avatar strip to the newest
     * entry, and the choose-contact hint shows only while nothing is selected.
     */
    private void notifySelectionChanged(boolean hasMore) {
        updateConfirmButton();
        selectedAdapter.notifyDataSetChanged();
        if (recentAdapter != null) {
            recentAdapter.notifyDataSetChanged();
        }
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        if (hasMore) {
            mSelectRecyclerView.scrollToPosition(selectedChats.size() - 1);
        }

        if (selectedChats.size() > 0) {
            mChooseContact.setVisibility(View.GONE);
        } else {
            mChooseContact.setVisibility(View.VISIBLE);
        }

        if (selectPersonCallback != null) {
            selectPersonCallback.refreshView();
        }
    }

    private void showMaxSelectToast() {
        ToastUtils.showTextToast(this, "最多只能选择9个聊天");
    }

    /**
     * Runs branch work off the main thread on copies of the selection, so the adapters keep
     * reading the originals. The results are copied back and the views refreshed on the UI thread.
     */
    private void runBranchWork(Runnable work) {
        // The originals are kept so they can be refilled; the fields now point at copies, which
        // the background work writes through addBranch, removeBranch and the methods they call.
        List<ChatView> chats = selectedChats;
        Map<String, IUserVo> users = selectedUserMap;
        Set<String> keys = selectedBranchKeys;
        selectedChats = new ArrayList<>(chats);
        selectedUserMap = new HashMap<>(users);
        selectedBranchKeys = new HashSet<>(keys);
        BackgroundExecutor.execute(() -> {
            work.run();
            // Copying back into the original objects and restoring the fields keeps the instances
            // handed to the adapters and fragments up to date. Branch work doesn't touch
            // selectedGroupIds, so it is not swapped.
            ThreadUtils.runOnUiThread(() -> {
                chats.clear();
                chats.addAll(selectedChats);
                users.clear();
                users.putAll(selectedUserMap);
                keys.clear();
                keys.addAll(selectedBranchKeys);
                selectedChats = chats;
                selectedUserMap = users;
                selectedBranchKeys = keys;
                dismissLoadingDialog();
                notifySelectionChanged(true);
            });
        });
    }

    /**
     * Shows a single avatar for type 1 chats and a group avatar for type 2; other types open the
     * dialog without one.
     */
    private void showChatConfirmDialog(ChatView chat, CommonDialog.ConfirmCallback forwardConfirmListener) {
        ForwardDialog confirmDialog = new ForwardDialog(this, forwardConfirmListener);
        if (chat.getConversationType() == 1) {
            confirmDialog.showSingleAvatar(chat.getCid(), chat.getName());
        } else if (chat.getConversationType() == 2) {
            confirmDialog.showGroupAvatar(Long.valueOf(chat.getCid()), chat.getName());
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    private void initSelectedRecycler() {
        // Strip of selected avatars drawn from selectedChats; tapping an avatar unselects that
        // chat.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mSelectRecyclerView.getContext(), 0, false);
        layoutManager.setInitialPrefetchItemCount(2);
        mSelectRecyclerView.setLayoutManager(layoutManager);
        selectedAdapter = new AvatarAdapter(this, selectedChats);
        mSelectRecyclerView.setAdapter(selectedAdapter);
        mSelectRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < selectedChats.size()) {
                    ChatView chat = selectedChats.get(position);
                    selectedChats.remove(position);
                    if (chat.getConversationType() == 1) {
                        selectedUserMap.remove(chat.getCid());
                    } else {
                        selectedGroupIds.remove(chat.getCid());
                    }
                    notifySelectionChanged(false);
                }
            }
        }));


        // The strip is 70% of the screen width, for example 756 px on a 1080 px wide display.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7f);
        mSelectRecyclerView.getLayoutParams().width = width;
    }

    /**
     * Rebuilds the recent list from the IM source, leaving out hidden conversations and type 3,
     * and sorts it by ChatConversation's natural order. An empty source leaves the previous list
     * as it was.
     */
    private void refresh() {
        List<ChatConversation> contacts = AppDataManager.getInstance().getImDataSource().getConversations();
        if (contacts.size() > 0) {
            recentContacts.clear();
            for (ChatView chat : contacts) {
                if (!AppDataManager.getInstance().getImDataSource().isHiddenConversation(chat.getCid())
                        && chat.getConversationType() != 3) {
                    recentContacts.add((ChatConversation) chat);
                }
            }
            Collections.sort(recentContacts);
        }
        if (recentAdapter != null) {
            recentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first type 1 chat whose cid equals the user's uid, together with its map entry,
     * and returns false when none matches.
     */
    private boolean removeUser(IUserVo userVo) {
        for (ChatView selectedChat : selectedChats) {
            if (selectedChat.getConversationType() == 1 && selectedChat.getCid().equals(userVo.getUid())) {
                selectedChats.remove(selectedChat);
                selectedUserMap.remove(userVo.getUid());
                return true;
            }
        }
        return false;
    }

    /**
     * Confirm action for single-chat sends. The payload order is file, message, message list,
     * followed by a success toast, the optional DotEvent report and RESULT_OK before the screen
     * finishes.
     */
    class ForwardConfirmListener implements CommonDialog.ConfirmCallback {
        private ChatView chat;

        public ForwardConfirmListener(ChatView chat) {
            this.chat = chat;
        }

        @Override
        public void onConfirm() {
            if (baseFileInfo != null) {
                chat.shareFile(baseFileInfo);
            } else if (forwardMessage != null) {
                chat.forwardToConversation(srcGroupId, forwardMessage, true);
            } else if (!CollectionUtils.isEmptyCollection(forwardMessages)) {
                chat.forwardMessagesFromGroup(srcGroupId, forwardMessages);
            }
            ToastUtils.showTextToast(SelectChatActivity.this, getString(R.string.send_success));

            String eid = getIntent().getStringExtra("eid");
            String gid = getIntent().getStringExtra("gid");

            if (!TextUtils.isEmpty(eid) && !TextUtils.isEmpty(gid)) {

                if (!DotClickReporter.reportEvent(DotEvent.create(eid, gid))) {
                    DotClickReporter.upload();
                }
            }

            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Debounced search for one keyword and mode, posted to the Volley handler. Mode 0, set by the
     * one-argument constructor, runs the combined search, and modes 3, 5, 19 and 22 run narrower
     * searches; any other mode does nothing.
     */
    class SearchTask implements Runnable {

        private String keyword;
        private int searchMode;

        public SearchTask(String keyword) {
            this.keyword = keyword;
        }

        public SearchTask(String keyword, int searchMode) {
            this.keyword = keyword;
            this.searchMode = searchMode;
        }

        @Override
        public void run() {
            if (searchMode == 0) {
                AppDataManager.getInstance().getContactSearchSource().searchCombined(keyword, true, false, false, false, true, true, true, new DataCallback2<List<SearchResult>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<SearchResult> results) {
                        // Results are shown only while the box still holds this keyword; callbacks
                        // for older keywords are dropped.
                        if (keyword.equals(searchKeywordText)) {
                            showSearchResults(results, keyword, searchMode);
                        }
                    }
                });
            } else if (searchMode == 5) {
                AppDataManager.getInstance().getContactSearchSource().searchUsersFiltered(null, false, keyword, new DataCallback2<List<SearchResult>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<SearchResult> results) {
                        if (keyword.equals(searchKeywordText)) {
                            showSearchResults(results, keyword, searchMode);
                        }
                    }
                });
            } else if (searchMode == 22) {
                AppDataManager.getInstance().getContactSearchSource().searchUsersFiltered(null, true, keyword, new DataCallback2<List<SearchResult>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<SearchResult> results) {
                        if (keyword.equals(searchKeywordText)) {
                            showSearchResults(results, keyword, searchMode);
                        }
                    }
                });
            } else if (searchMode == 3) {
                AppDataManager.getInstance().getContactSearchSource().searchTribsWithCallback(keyword, true, new DataCallback2<List<SearchResult>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<SearchResult> results) {
                        if (keyword.equals(searchKeywordText)) {
                            showSearchResults(results, keyword, searchMode);
                        }
                    }
                });
            } else if (searchMode == 19) {
                AppDataManager.getInstance().getContactSearchSource().searchFriendsWithCallback(keyword, new DataCallback2<List<SearchResult>>(SelectChatActivity.this) {
                    @Override
                    public void onDataSuccess(List<SearchResult> results) {
                        if (keyword.equals(searchKeywordText)) {
                            if (results != null && results.size() > 0) {
                                for (SearchResult searchResult : results) {
                                    // Each friend result gets a UserVo built from its friend
                                    // record, so code that reads result.userVo finds one.
                                    searchResult.userVo = new UserVo().setFromFriend(searchResult.friendVo);
                                }
                            }
                            showSearchResults(results, keyword, searchMode);
                        }
                    }
                });
            }
        }


    }
}
