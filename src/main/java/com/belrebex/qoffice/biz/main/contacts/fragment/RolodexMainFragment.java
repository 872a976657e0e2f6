/*
 * Shows the user's business cards in a list under a header with two entries, one opening the full
 * card list and one opening the scanner. onCreate fetches the rolodex data source, and
 * onCreateView binds views, builds the header and adapter, then loads cached cards. The adapter is
 * given rolodexList, and every later change edits that same list in place before refresh notifies
 * the adapter and toggles the empty view. EventRolodex messages add, replace, remove or mark
 * cards. A long press offers deletion through the data source, and a scan result is forwarded to
 * the upload screen.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageCallback;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.ActUploadListActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexScanActivity;
import com.belrebex.qoffice.biz.rolodex.adapter.RolodexCardAdapter;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexContactClickListener;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.data.RolodexService;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RolodexMainFragment extends BaseEventFragment implements AdapterView.OnItemLongClickListener, AppBaseActivity.ActivityResultListener, HeaderViewPageCallback {


    /**
     * Assigned by the ButterKnife binding in onCreateView; null before binding and after unbind.
     */
    @BindView(R.id.card_list)
    ListView mListView;
    private RolodexCardAdapter adapter;
    /**
     * Rolodex data source, set in onCreate so it is ready before onCreateView loads cards.
     */
    private RolodexService presenter4;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    /**
     * Handed to the adapter and to the detail screen. It stays one object that is edited in place
     * and never reassigned.
     */
    private List<RolodexInfo> rolodexList = new ArrayList<>();

    /**
     * Holds the most recently shown delete dialog so the delete observer can dismiss it.
     */
    private ListDialog deleteDialog;

    /**
     * Flags the first card with a matching id as identified and sets its type to 1. An unknown id
     * changes nothing but still refreshes.
     */
    private void markCardIdentified(String cardId) {
        for (RolodexInfo cur : rolodexList) {
            if (cur.getCardId().equals(cardId)) {
                cur.setIsIdentify(1);
                cur.setType(1);
                break;
            }
        }
        refresh();
    }

    private void removeCard(String cardId) {
        // Breaking right after the removal stops the for-each from advancing over the modified
        // list, which would throw ConcurrentModificationException.
        for (RolodexInfo cur : rolodexList) {
            if (cur.getCardId().equals(cardId)) {
                rolodexList.remove(cur);
                break;
            }
        }

        for (RolodexInfo cur : rolodexList) {
            if (cur.getCardId().equals(cardId)) {
                rolodexList.remove(cur);
                break;
            }
        }

        refresh();

    }

    private void replaceCard(RolodexInfo card) {

        // Swaps in the edited card at the index of the first card with the same id, so it keeps
        // its position. A card with no match is not added.
        for (int i = 0; i < rolodexList.size(); i++) {
            if (card.getCardId().equals(rolodexList.get(i).getCardId())) {
                rolodexList.set(i, card);
                break;
            }
        }

        for (int i = 0; i < rolodexList.size(); i++) {
            if (card.getCardId().equals(rolodexList.get(i).getCardId())) {
                rolodexList.set(i, card);
                break;
            }
        }
        refresh();
    }

    /**
     * Must run after any change to rolodexList. The empty view shows exactly when the list holds
     * no cards; header rows are not counted.
     */
    private void refresh() {
        adapter.notifyDataSetChanged();

        if (CollectionUtils.isNotEmptyCollection(rolodexList)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean canScroll(int direction) {
        // Lets the header-pager container ask whether the card list can still scroll in the given
        // direction.
        return HeaderViewPageUtils.canScrollView(mListView, direction);
    }

    public void loadRolodexList() {
        DisposableObserver<List<RolodexInfo>> rolodexObserver = new DisposableObserver<List<RolodexInfo>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<RolodexInfo> rolodexInfoList) {
                // A null emission is ignored and keeps the current cards. Otherwise the list is
                // refilled in place and sorted by creation date before being redrawn.
                if (rolodexInfoList != null) {
                    rolodexList.clear();
                    rolodexList.addAll(rolodexInfoList);
                    adapter.sortByCreateDate();
                    refresh();
                }
            }
        };
        // Errors are swallowed, leaving the list as it was. The observer goes into disposables so
        // a pending load can be cancelled.
        presenter4.loadCachedRolodex().subscribeWith(rolodexObserver);
        disposables.add(rolodexObserver);

    }

    public void setupHeaderAndList() {
        // Inflated against mListView without attaching, so the list's layout params apply; it is
        // added as a list header below.
        View headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.fragment_rolodex_header, mListView, false);
        headerView.findViewById(R.id.rolodex_item).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //通讯录-点击公务名片入口
                DotClickReporter.reportEvent(UsageEvents.contactsCallCardsEntryClick);
                //通讯录-点击进入公务名片
                DotClickReporter.reportEvent(CodeTable.rolodexEntryCode);

                // Opens the full card list for the current organization.
                RolodexMainActivity.launch(getHostActivity(), AccountManager.getInstance().getCurrentOrgId(), 0);
            }
        });

        headerView.findViewById(R.id.add_rolodex_item).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //通讯录-点击公务名片的加号按钮
                DotClickReporter.reportEvent(UsageEvents.contactsCallCardsAddClick);
                //通讯录-点击扫描名片
                DotClickReporter.reportEvent(CodeTable.rolodexAddCode);

                // 91 is the request code that onActivityResult matches to handle the scanned
                // images.
                RolodexScanActivity.start(getHostActivity(), 91);
            }
        });

        // The header is added before setAdapter, which older Android releases require for list
        // headers.
        mListView.addHeaderView(headerView);

        mListView.setOnItemLongClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // The adapter receives rolodexList itself, and later in-place edits are redrawn through
        // notifyDataSetChanged.
        adapter = new RolodexCardAdapter(getHostActivity(), rolodexList, new RolodexContactClickListener(getHostActivity()));
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //通讯录-点击个人名片
                DotClickReporter.reportEvent(UsageEvents.contactsCallCardsPersonClick);
                //通讯录-点击进入个人名片详情
                DotClickReporter.reportEvent(CodeTable.rolodexPersonCode);

                // Click positions count the header rows. With one header, a tap on the first card
                // arrives as 1 and maps to index 0, and a tap on the header becomes negative and
                // is ignored.
                position -= mListView.getHeaderViewsCount();
                if (position >= 0 && position < rolodexList.size()) {

                    RolodexInfo rolodexInfo = rolodexList.get(position);
                    RolodexInfoActivity.startWithList(getHostActivity(), rolodexInfo, rolodexList);
                }

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 91: request code used when starting the card scan
            if (requestCode == 91) {
                // The scanner returns image paths as a serializable list under "urls". An absent
                // or empty list does nothing.
                List<String> urls = (ArrayList<String>) data.getSerializableExtra("urls");
                if (null != urls && urls.size() > 0) {
                    String[] imgPaths = (String[]) urls.toArray(new String[urls.size()]);
                    // The upload screen is only started when getHostActivity still returns an
                    // activity.
                    if (getHostActivity() != null) {
                        ActUploadListActivity.startWithPaths(getHostActivity(), imgPaths, 0L, AccountManager.getInstance().getCurrentOrgId(), 0);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter4 = AppDataManager.getInstance().getRolodexSource();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setupHeaderAndList and loadRolodexList, which use mListView,
        // emptyView and the adapter.
        View view = inflater.inflate(R.layout.fragment_rolodex_main, null);
        ButterKnife.bind(this, view);

        setupHeaderAndList();

        loadRolodexList();

        return view;
    }

    /**
     * One event may carry several changes. They are applied in this order, and each field that is
     * set triggers its own refresh.
     */
    public void onEventMainThread(EventRolodex event) {

        if (!TextUtils.isEmpty(event.deleteCardId)) {
            removeCard(event.deleteCardId);
        }

        if (event.editRolodex != null) {
            replaceCard(event.editRolodex);
        }

        // New cards go to the end of the list. Appended cards, handled below, are converted to the
        // database model and inserted at the front.
        if (event.newRolodex != null) {
            rolodexList.add(event.newRolodex);
            refresh();
        }

        if (!TextUtils.isEmpty(event.cloudCardId)) {
            markCardIdentified(event.cloudCardId);
        }

        if (event.appendRolodex != null) {
            rolodexList.add(0, RolodexInfoHelper.toDbInfo(event.appendRolodex));
            refresh();
        }

        if (!TextUtils.isEmpty(event.deleteCardId)) {
            for (int i = rolodexList.size() - 1; i >= 0; i--) {
                if (event.deleteCardId.equals(rolodexList.get(i).getCardId())) {
                    rolodexList.remove(i);
                    refresh();
                    break;
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ClickableItem deleteBtn = new ClickableItem() {
            @Override
            public String getLabel() {
                return getString(R.string.delete);
            }

            @Override
            public void onClick() {
                // ListView wraps its adapter to include the header, so position needs no offset
                // here. The header row yields a null item and returns early.
                RolodexInfo item = (RolodexInfo) parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                // Only cards whose card type is 0 may be deleted. Any other type shows an error
                // toast, and no delete call is made.
                if (item.getCardType() != 0) {
                    showToast(R.string.rolodex_select_del_error);
                    return;
                }
                DisposableObserver<Object> deleteObserver = new DisposableObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        deleteDialog.dismiss();
                        // ErrorHandler turns the failure into a message, which is shown as a toast
                        // after the dialog closes.
                        ErrorHandler.dispatchError(e, (code, msg) -> {
                            ToastUtils.showTextToast(getHostActivity(), msg);
                        });
                    }


                    @Override
                    public void onNext(Object o) {
                        deleteDialog.dismiss();
                        ToastUtils.showTextToast(getHostActivity(), getString(R.string.delete_success));
                        // The card leaves the local list only after the data source reports
                        // success.
                        removeCard(item.getCardId());
                    }

                    @Override
                    public void onComplete() {
                    }
                };
                presenter4.deleteCardById(item.getCardId()).subscribeWith(deleteObserver);
                disposables.add(deleteObserver);
            }
        };
        ArrayList<ClickableItem> items = new ArrayList<>();
        items.add(deleteBtn);
        // The dialog is rebuilt for each long press and stored in the field that the delete
        // observer dismisses.
        deleteDialog = new ListDialog(getHostActivity(), items, false);
        deleteDialog.show();
        // Returning true consumes the long press, so the list does not also treat it as a click.
        return true;
    }
}
