/*
 * Shows and edits the list of work-manager rows (ManagerTypeVo) and saves it through
 * ManagerPresenter. loadManagerCards fills typeList through showManagerTypes, and the adapter
 * reports deletes and add clicks back to this activity. Results from other screens arrive in
 * onActivityResult. Code 1001 brings a chosen HomeCardVo that can replace the card of a type-6
 * row. Code 1003 brings one Shortcut whose visibility setting is copied onto every matching
 * shortcut in type-2 and type-6 rows. Two dirty flags make back confirm before edits are dropped,
 * and onSaved toasts, returns RESULT_OK, posts EventUpdateWork and closes.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.qoffice.biz.work.adapter.ManagerWorkAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.ManagerTypeVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.VisibleVo;
import com.belrebex.qoffice.biz.work.presenter.ManagerPresenter;
import com.belrebex.qoffice.biz.work.presenter.ManagerView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ManagerWorkActivity extends AppBaseActivity<ManagerPresenter> implements ManagerView, ManagerWorkAdapter.OnItemDeleteListener, ManagerWorkAdapter.OnAddClickListener {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ManagerWorkAdapter adapter;
    /**
     * Owned by the activity and handed once to ManagerWorkAdapter, so it is refilled in place
     * rather than reassigned.
     */
    private List<ManagerTypeVo> typeList = new ArrayList<>();

    /**
     * hasVisibilityChanges is set only by 1003 results. hasChanges is set by onItemDelete or by a
     * 1001 result. Either one makes back ask before leaving.
     */
    private boolean hasVisibilityChanges = false;
    private boolean hasChanges = false;
    /**
     * -1 means no row is waiting for a result; the adapter sets the row through
     * onAddClick.
     */
    private int pendingPosition = -1;

    @Override
    public ManagerPresenter createPresenter() {
        return new ManagerPresenter();
    }

    public static void launchForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, ManagerWorkActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ManagerWorkActivity.class);
        context.startActivity(intent);
    }

    /**
     * Copies visibility edits onto a newly chosen card. For each of the card's shortcuts that
     * equals one in the list, it takes isVisibleModified and visibleSetting from the first equal
     * entry (indexOf). Example: if the list holds A with setting S and targetCard holds an equal A
     * with none, A leaves with S. An empty list, a null card or a card without shortcuts changes
     * nothing.
     */
    private void mergeVisibilitySettings(List<Shortcut> topLevelVisibilityList, HomeCardVo targetCard) {
        if (CollectionUtils.isEmptyCollection(topLevelVisibilityList)
                || targetCard == null
                || CollectionUtils.isEmptyCollection(targetCard.getShortCuts())) {
            return;
        }

        for (Shortcut shortcut : targetCard.getShortCuts()) {
            if (topLevelVisibilityList.contains(shortcut)) {
                Shortcut saved = topLevelVisibilityList.get(topLevelVisibilityList.indexOf(shortcut));
                shortcut.setIsVisibleModified(saved.getIsVisibleModified());
                shortcut.setVisibleSetting(saved.getVisibleSetting());
            }
        }
    }

    @Override
    public void onAddClick(int position) {
        this.pendingPosition = position;
    }

    @Override
    public void onItemDelete() {
        this.hasChanges = true;
    }

    @Override
    public void onSaved() {
        showToastMessage(getString(R.string.save_success));
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new EventUpdateWork());
        finish();
    }

    @Override
    public void showManagerTypes(List<ManagerTypeVo> typeVos) {
        typeList.clear();
        // A null or empty result clears all rows.
        if (!CollectionUtils.isEmptyCollection(typeVos)) {
            typeList.addAll(typeVos);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1001) {
                HomeCardVo selectedCard = (HomeCardVo) data.getSerializableExtra("homeCardVo");
                // Gathers the shortcuts already shown in type-2 and type-6 rows, so visibility
                // edits made to them here carry over to the returned card.
                List<Shortcut> topLevelVisibilityList = new ArrayList<>();

                // only types 2 and 6 carry a card with shortcuts
                for (ManagerTypeVo type : typeList) {
                    if (type.getType() == 2
                            || type.getType() == 6) {
                        HomeCardVo card = (HomeCardVo) type.getData();
                        if (card != null && !CollectionUtils.isEmptyCollection(card.getShortCuts())) {
                            topLevelVisibilityList.addAll(card.getShortCuts());
                        }
                    }
                }
                mergeVisibilitySettings(topLevelVisibilityList, selectedCard);

                // Only a type-6 row at the remembered position takes the returned card. Otherwise
                // the card is merged but not placed, and hasChanges is still set.
                if (pendingPosition != -1 && pendingPosition < adapter.getItemCount()) {
                    ManagerTypeVo type = this.typeList.get(pendingPosition);
                    if (type.getType() == 6) {
                        type.setData(selectedCard);
                        adapter.notifyItemChanged(pendingPosition);
                    }
                }
                this.hasChanges = true;
            } else if (requestCode == 1003) {
                // A missing shortcut ends handling with no flag change and no redraw.
                Shortcut shortcut = data.getParcelableExtra("shortcut");
                if (shortcut == null) return;

                for (ManagerTypeVo type : typeList) {
                    if (type.getType() == 2
                            || type.getType() == 6) {
                        HomeCardVo card = (HomeCardVo) type.getData();
                        if (card != null && !CollectionUtils.isEmptyCollection(card.getShortCuts())) {
                            for (Shortcut current : card.getShortCuts()) {
                                if (shortcut.equals(current)) {
                                    VisibleVo newSetting = shortcut.getVisibleSetting();
                                    VisibleVo oldSetting = current.getVisibleSetting();

                                    // Only the first difference matters: once hasVisibilityChanges
                                    // is true it is never set back to false. The compare is
                                    // null-safe: a new null against an old non-null counts as a
                                    // change, and null against null does not.
                                    if (!hasVisibilityChanges) {
                                        boolean changed = (newSetting != null)
                                                ? !newSetting.equals(oldSetting)
                                                : (oldSetting != null);
                                        this.hasVisibilityChanges = changed;
                                    }
                                    // Each matching shortcut is marked as modified even when its
                                    // setting did not change.
                                    current.setIsVisibleModified(1);
                                    current.setVisibleSetting(newSetting);
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With either flag set, leaving goes through a confirm dialog that is given finish as an
        // action. Without either flag, back closes at once.
        if (hasChanges || hasVisibilityChanges) {
            DialogUtils.showDualButtonDialog(this,
                    getString(R.string.work_manager_give_up_confirm),
                    getString(R.string.cancel_edit), getString(R.string.continue_edit),
                    ManagerWorkActivity.this::finish, null);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is both the delete listener and the add-click listener, which set
        // hasChanges and pendingPosition.
        adapter = new ManagerWorkAdapter(this, typeList, this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Saves the whole typeList as it stands; onSaved is the callback that closes the screen.
        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                presenter.saveManagerTypes(typeList);
            }
        });

        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        presenter.loadManagerCards();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_managerwork;
    }

}
