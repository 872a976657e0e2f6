/*
 * Shows the cached rolodex as an alphabetical contact list with a letter bar at the side, and
 * reports a tapped contact through the base class callback. The users list is one shared instance
 * read by both the indexer and the adapter. It is therefore filled in place, and refreshView
 * rebuilds the index before the adapter redraws. Data loads only when that list is still empty at
 * the time the view is built.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.core.widget.letter.UserContactIndexer;
import com.belrebex.qoffice.biz.contacts.adapter.UserListAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class LetterIndexFragment extends SelectPersonBaseFragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private LetterView letterView;
    private UserListAdapter userAdapter;

    private UserContactIndexer indexer;
    /**
     * The same list object is passed to the indexer and the adapter, so it must be changed in
     * place; replacing it would leave them reading the old list.
     */
    private List<UserVo> users = new ArrayList<>();

    public static LetterIndexFragment newInstance() {
        LetterIndexFragment fragment = new LetterIndexFragment();
        return fragment;
    }

    public void initViews(View view) {
        // The indexer must exist before the adapter and the letter bar, because both are built
        // with it.
        indexer = new UserContactIndexer(users);
        listView = view.findViewById(R.id.listview);
        userAdapter = new UserListAdapter(getHostActivity(), users, selectedUsers, disabledUsers, selectMode, ownerId,
                indexer, scope);
        listView.setAdapter(userAdapter);
        listView.setOnItemClickListener(this);

        letterView = view.findViewById(R.id.letter);
        letterView.setVisibility(View.VISIBLE);
        letterView.setLetterIndex(indexer);
        letterView.bindListView(listView, null);
        letterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                if (userAdapter != null) {
                    // A touched letter maps to a section and then to that section's first row. If
                    // either lookup returns a negative value, no contact starts with that letter
                    // and the list stays where it is.
                    int section = indexer.getSectionForItem(s);
                    if (section >= 0) {
                        int pos = indexer.getPositionForSection(section);
                        if (pos >= 0) {
                            // setSelection counts header rows, so they are added: a first row of 5
                            // with one header selects position 6.
                            listView.setSelection(pos + listView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });

        // Skips the load when users is already filled, for example when the view is built again
        // for the same fragment instance.
        if (users.size() == 0) {
            Observable<List<RolodexInfo>> observable = AppDataManager.getInstance().getRolodexSource()
                    .loadCachedRolodex();

            DisposableObserver<List<RolodexInfo>> callbackObserver = new DisposableObserver<List<RolodexInfo>>() {
                @Override
                public void onNext(List<RolodexInfo> rolodexInfos) {
                    // Only the first non-empty emission fills the list; any later emission is
                    // ignored once users holds an entry.
                    if (users.size() > 0) {
                        return;
                    }

                    if (rolodexInfos != null && rolodexInfos.size() > 0) {
                        users.clear();
                        for (RolodexInfo rolodexInfo : rolodexInfos) {
                            // Contacts with an empty name are left out, so they never reach the
                            // index or the list.
                            if (TextUtils.isEmpty(rolodexInfo.getName())) {
                                continue;
                            }

                            UserVo userVo = new UserVo();
                            userVo.setFromRolodexInfo(rolodexInfo, ownerId);
                            users.add(userVo);
                        }

                        refreshView();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };

            observable.subscribeWith(callbackObserver);
            // Kept in disposables together with the fragment's other subscriptions.
            disposables.add(callbackObserver);
        }
    }

    @Override
    public void refreshView() {
        // Does nothing until initViews has built the adapter.
        if (userAdapter != null) {
            indexer.updateIndexer();  // update indexer
            // The letter bar is redrawn because its letters come from the rebuilt index.
            letterView.invalidate();
            userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside users are ignored before the lookup.
        if (position < 0 || position >= users.size()) {
            return;
        }

        UserVo userVo = users.get(position);
        selectUser(userVo);
    }

    private void selectUser(UserVo userVo) {
        postSelectEvent(new EventSelectPerson(userVo));
    }
}
