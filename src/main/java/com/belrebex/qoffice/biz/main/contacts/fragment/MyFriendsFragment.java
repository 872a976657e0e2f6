/*
 * Shows the user's friends in a ListView with an alphabet LetterView for jumping between sections.
 * A header row at the top summarises unread friend requests. onCreateView binds the views, builds
 * the index, header and adapter, and then fetches the friends. Every change to the friends list
 * goes through refreshList, which rebuilds the index and redraws. Tapping the header opens the
 * new-friends screen, tapping a friend opens their detail page, and a long press offers deletion
 * through a menu and then a confirm dialog. Friend push and update events reload the list, and
 * changes to conversation "6" redraw the header.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.db.generator.FriendReqEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPage;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventFriendPush;
import com.belrebex.core.eventbus.EventFriendUpdate;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.model.FriendsIndex;
import com.belrebex.qoffice.biz.friends.NewFriendsActivity;
import com.belrebex.qoffice.biz.friends.adapter.FriendsAdapter;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class MyFriendsFragment extends BaseEventFragment implements AdapterView.OnItemLongClickListener,
        AdapterView.OnItemClickListener, HeaderViewPage {
    @BindView(R.id.contacts_listview)
    ListView mContactListView;
    @BindView(R.id.letter)
    LetterView letter;
    /**
     * Mutated in place by clear, addAll and remove and never reassigned, so it stays the same
     * object that was given to FriendsIndex and FriendsAdapter.
     */
    private List<FriendVo> friends = new ArrayList<>();
    private FriendsIndex friendsIndex;
    private FriendsAdapter friendsAdapter;
    /**
     * Kept in a field so the confirm callback can dismiss the dialog it belongs to.
     */
    private CommonDialog deleteDialog;
    private View headerView;
    /**
     * Kept in a field so the item listener can dismiss the menu after a choice.
     */
    private ListDialog actionDialog;

    /**
     * Drops the friend from the local list only after the server reports success. On failure the
     * local list stays as it was.
     */
    private void deleteFriend(final FriendVo friend) {
        AppDataManager.getInstance().getFriendsSource().removeFriend2(friend.getUid(), new DataCallback2<Void>(getHostActivity()) {
            @Override
            public void onDataSuccess(Void aVoid) {
                friends.remove(friend);
                refreshList();
            }
        });
    }

    private void initListView() {
        friendsIndex = new FriendsIndex(friends);
        letter.setLetterIndex(friendsIndex);
        letter.bindListView(mContactListView, null);
        // Maps a touched letter to a section, and that section to an item position. It then adds
        // the header count, because ListView positions include the header row. For example, with
        // one header and a section starting at item 3, the list selects row 4. A negative section
        // or position means there is no match, and the touch is ignored.
        letter.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                if (friendsAdapter != null) {
                    int section = friendsIndex.getSectionForItem(s);
                    if (section >= 0) {
                        int position = friendsIndex.getPositionForSection(section);
                        if (position >= 0) {
                            mContactListView.setSelection(position + mContactListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });
        mContactListView.setFastScrollEnabled(false);
        mContactListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        mContactListView.setOnItemLongClickListener(this);
        // Added before setAdapter so it becomes row 0, which onItemClick relies on.
        // refreshNewFriendsHeader then looks up views inside it.
        headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.activity_my_friends_hearder, null);
        mContactListView.addHeaderView(headerView);
        mContactListView.setHeaderDividersEnabled(false);
        refreshNewFriendsHeader();
        // The adapter is created last, so refreshList does nothing until this point because it
        // checks friendsAdapter for null.
        friendsAdapter = new FriendsAdapter(getHostActivity(), friends, friendsIndex);

        mContactListView.setAdapter(friendsAdapter);
        mContactListView.setOnItemClickListener(this);
    }

    private void showDeleteDialog(final FriendVo friend) {
        deleteDialog = new CommonDialog(getHostActivity(), new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteFriend(friend);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setConfirmText(getString(R.string.mail_menu_del));
        deleteDialog.setCancelText(getString(R.string.dialog_cancle));
        deleteDialog.setTitleAndDesc("", getString(R.string.remove_content, friend.getName()));
        deleteDialog.show();
    }

    /**
     * Shows either the empty layout or a summary of unread friend requests. The summary appears
     * only when conversation "6" exists with a positive unread count and the request store returns
     * at least one unread request. The first request fills the main avatar. A single request also
     * shows its name and message, while several requests show up to four more avatars in
     * box_layout. The badge shows the full count, so 7 requests give avatars for requests 0 to 4
     * and a badge of 7.
     */
    private void refreshNewFriendsHeader() {
        ChatConversation chatConversation = (ChatConversation) AppDataManager.getInstance().getImDataSource()
                .getConversation("6");
        if (null == chatConversation || chatConversation.getUnreadCount() <= 0) {
            headerView.findViewById(R.id.header_layout).setVisibility(View.GONE);
            headerView.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        } else {
            List<FriendReqEntity> reqEntities = ServiceLocator.getInstance().getFriendRequestStore().loadUnreadRequests();
            if (null == reqEntities || reqEntities.size() <= 0) {
                headerView.findViewById(R.id.header_layout).setVisibility(View.GONE);
                headerView.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
                return;
            }
            headerView.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.empty_layout).setVisibility(View.GONE);
            TextView redPoint = (TextView) headerView.findViewById(R.id.friend_dot);
            AvatarImageView avatar = (AvatarImageView) headerView.findViewById(R.id.img_avatar);
            avatar.setAvatarByUser(reqEntities.get(0).getName(), reqEntities.get(0).getUid());
            if (reqEntities.size() == 1) {
                headerView.findViewById(R.id.name_layout).setVisibility(View.VISIBLE);
                TextView nameTv = (TextView) headerView.findViewById(R.id.name_tv);
                TextView reqTv = (TextView) headerView.findViewById(R.id.req_tv);
                nameTv.setText(reqEntities.get(0).getName());
                reqTv.setText(reqEntities.get(0).getContent_new());
            } else {
                headerView.findViewById(R.id.name_layout).setVisibility(View.GONE);
                LinearLayout boxLayout = (LinearLayout) headerView.findViewById(R.id.box_layout);
                // Cleared first because this method runs again on conversation changes and would
                // otherwise stack duplicate avatars.
                boxLayout.removeAllViews();
                // Capped at five, so the loop starting at index 1 adds at most four avatars beside
                // the main one.
                int count = reqEntities.size() > 5 ? 5 : reqEntities.size();
                for (int i = 1; i < count; i++) {
                    AvatarImageView image = new AvatarImageView(getHostActivity());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dipToPx(getHostActivity(), 40.0F),
                            CommonUtils.dipToPx(getHostActivity(), 40.0F));
                    lp.setMargins(CommonUtils.dipToPx(getHostActivity(), 15.0F), 0, 0, 0);
                    image.setLayoutParams(lp);
                    image.setAvatarByUser(reqEntities.get(i).getName(), reqEntities.get(i).getUid());
                    boxLayout.addView(image);
                }
            }
            redPoint.setVisibility(View.VISIBLE);
            redPoint.setText(String.valueOf(reqEntities.size()));
        }
    }

    @Override
    public boolean isAtTop(int y) {
        return HeaderViewPageUtils.isAtTop(mContactListView,y);
    }

    /**
     * Replaces the whole list with the server result, and a null result leaves the list empty.
     * onException is overridden with an empty body, so a failed fetch skips DataCallback2's own
     * handling and leaves the current list as is.
     */
    public void loadFriends() {
        AppDataManager.getInstance().getFriendsSource().fetchFriendList(new DataCallback2<List<FriendVo>>(getHostActivity()) {
            @Override
            public void onDataSuccess(List<FriendVo> friendses) {
                friends.clear();
                if (friendses != null) {
                    friends.addAll(friendses);
                }
                refreshList();
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Offers a single delete option. The tapped row is matched by its text against the same string
     * resource before the confirm dialog opens. The menu closes after any tap.
     */
    public void showItemMenu(final FriendVo friend) {
        String[] data = {getString(R.string.my_friend_del)};
        actionDialog = new ListDialog(getHostActivity(), data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Adapter adapter = adapterView.getAdapter();
                String opera = (String) adapter.getItem(position);
                if (opera.equals(getString(R.string.my_friend_del))) {
                    showDeleteDialog(friend);
                }
                actionDialog.dismiss();
            }
        });
        actionDialog.show();
    }

    /**
     * Does nothing before initListView has created the adapter. Otherwise the index is rebuilt
     * from friends before the letter bar redraws and the adapter refreshes, so section lookups
     * match the new rows.
     */
    public void refreshList() {

        if (null != friendsAdapter) {
            friendsIndex.updateIndexer();
            letter.invalidate();
            friendsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_friends, null, false);
        ButterKnife.bind(this, view);
        // The views must be bound before initListView runs. initListView must also run before
        // loadFriends, so the adapter exists when results arrive.
        initListView();
        loadFriends();
        return view;
    }

    public void onEventMainThread(EventFriendPush event) {
        loadFriends();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the new-friends header added in initListView.
        if (position == 0) {
            DotClickReporter.report(CodeTable.newFriendsClick);
            DotClickReporter.report(UsageEvents.contactsFriendsNewFriendsClick);
            NewFriendsActivity.start(getHostActivity());
        } else {
            // Friend rows are shifted by the header count, so with one header, row 1 is friends
            // index 0. Results outside the list are ignored.
            position = position - mContactListView.getHeaderViewsCount();
            if (position < 0 || position >= friends.size()) {
                return;
            }
            DotClickReporter.report(CodeTable.friendClick);
            DotClickReporter.report(UsageEvents.contactsFriendsFriendClick);
            PersonDetailActivity.startWithUser(getHostActivity(), friends.get(position), null, SourceEnum.SOURCE_CONTACTS);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up through the ListView's adapter, which also covers header rows. A
        // null item opens no menu. Returning true consumes the long press, so no click follows it.
        Adapter adapter = parent.getAdapter();
        FriendVo friend = (FriendVo) adapter.getItem(position);
        if (null != friend) {
            showItemMenu(friend);
        }
        return true;
    }

    public void onEventMainThread(EventFriendUpdate event) {
        loadFriends();
    }

    public void onEventMainThread(EventConversationChange event) {
        // Redraws the header only for conversation "6", the same one that refreshNewFriendsHeader
        // reads.
        if (event.cid.equals("6")) {
            refreshNewFriendsHeader();
        }

    }
}
