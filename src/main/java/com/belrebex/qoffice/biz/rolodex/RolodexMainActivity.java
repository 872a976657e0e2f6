/*
 * Shows one organization's business cards as a list that can be filtered by group and drawn in one
 * of three modes, kept under the preference key Rolodex_list_type: 0 sorts by creation date, 1
 * groups cards by letter with a side index, and 2 is a multi-select list for batch delete, export
 * and moving cards to a group. allList holds every loaded card, and displayedList holds the subset
 * for the current group that the adapters are built on. Changes go into allList first; then
 * filterByGroup or the paired list helpers update displayedList and redraw the active adapter.
 * Cards come from a cached source when the screen is created, and again on resume once any
 * EventRolodex has arrived, while edits made on other screens arrive as EventBus events handled on
 * the main thread. A name-to-pinyin map is cached in preferences and extended on each load.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.letter.ContactIndexer;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.adapter.RolodexCardAdapter;
import com.belrebex.qoffice.biz.rolodex.adapter.SectionedRolodexAdapter;
import com.belrebex.qoffice.biz.rolodex.adapter.SelectableRolodexAdapter;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexNameSorter;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexContactClickListener;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.data.RolodexService;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RolodexMainActivity extends SwipeBackActivity implements AdapterView.OnItemLongClickListener {

	private ListView cardListView;
	private TextView selectText;
	private RolodexCardAdapter cardAdapter;
	private SectionedRolodexAdapter letterAdapter;
	private SelectableRolodexAdapter selectAdapter;
	private TextView cancelText;
	private LetterView letterView;
	private View normalBottomBar;
	private View selectBottomBar;
	private View selectAllText;
	private View deleteText;
	private View saveText;
	private View selectGroupText;
	private TextView titleText;
	private StandardEmptyView emptyView;
	private ContactIndexer sectionIndexer;
	private RolodexService rolodexService;
	/**
	 * Read from the launch intent with a default of 0, and forwarded to the upload and manual
	 * entry screens.
	 */
	private int cardType;
	/**
	 * The long-press menu; deleteCard dismisses it on every outcome, and deleteCard is only
	 * reached through that menu's item and confirmDelete.
	 */
	private ListDialog itemDialog;
	/**
	 * Defaults to the current account's organization when the intent has no orgId extra.
	 */
	private long orgId;

	/**
	 * Preference key under which pinyinMap is stored as JSON and read back in onCreate.
	 */
	private String pinyinMapKey = "rolodex_pinyin_map";
	/**
	 * Sort menu; each of its items dismisses it after acting, so it must be assigned before it is
	 * shown.
	 */
	private Dialog menuDialog = null;
	/**
	 * Name-to-pinyin lookup, loaded in onCreate and replaced by an empty HashMap when nothing is
	 * stored, so it is never null once onCreate has run.
	 */
	private Map<String, String> pinyinMap;


	/**
	 * Cards for the current group; passed to every adapter and to the letter indexer, and only
	 * ever cleared and refilled in place, never reassigned.
	 */
	private List<RolodexInfo> displayedList = new ArrayList<>();

	/**
	 * All loaded cards; cards added by events are inserted at index 0.
	 */
	private List<RolodexInfo> allList = new ArrayList<>();
	/**
	 * -1 means all groups; 0 also matches cards whose group id is -1 (see filterByGroup); reset to
	 * -1 when the shown group is deleted.
	 */
	private long groupId = -1;
	private String groupName = "";

	/**
	 * Set from the "isselect" intent extra; while true, showListMode always shows the selectable
	 * adapter whatever list type it is given.
	 */
	private boolean isSelectMode = false;
	/**
	 * Debounce shared by the three entry buttons: a tap less than 1000 ms after the last accepted
	 * one is ignored, so taps at t and t+600 ms open one screen and a tap at t+1200 ms opens
	 * another.
	 */
	private long lastClickTime = 0;
	/**
	 * True while the batch selection UI is active; it makes item clicks toggle selection, makes
	 * back leave the mode, and blocks the group picker.
	 */
	private boolean inSelectMode = false;
	/**
	 * Set by every EventRolodex; onResume reloads once and clears it.
	 */
	private boolean needReload = false;


	/**
	 * Sets the identified flag and type 1 on the first card with this id, then notifies the active
	 * adapter. Each list is searched separately because displayedList may not contain a card that
	 * allList does.
	 */
	private void markCardIdentified(String cardId) {
		for (RolodexInfo card : allList) {
			if (card.getCardId().equals(cardId)) {
				card.setIsIdentify(1);
				card.setType(1);
				break;
			}
		}

		for (RolodexInfo card : displayedList) {
			if (card.getCardId().equals(cardId)) {
				card.setIsIdentify(1);
				card.setType(1);
				break;
			}
		}

		refresh();
	}


	/**
	 * Only cards of card type 0 may be deleted; any other type shows an error and closes the menu.
	 * On success, instead of editing the lists here, it posts an EventRolodex with deleteCardId,
	 * so this activity's own onEventMainThread removes the card through removeCardById, the same
	 * path a delete from another screen takes.
	 */
	private void deleteCard(RolodexInfo info) {
		if (info.getCardType() != 0) {
			showToastRes(R.string.rolodex_select_del_error);
			itemDialog.dismiss();
			return;
		}
		DisposableObserver<Object> observer = new DisposableObserver<Object>() {
			@Override
			public void onError(Throwable e) {
				itemDialog.dismiss();
				ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(RolodexMainActivity.this, msg));
			}

			@Override
			public void onNext(Object o) {
				itemDialog.dismiss();
				ToastUtils.showTextToast(RolodexMainActivity.this, getString(R.string.delete_success));

				EventRolodex event = new EventRolodex();
				event.deleteCardId = info.getCardId();
				EventBus.getDefault().post(event);
			}

			@Override
			public void onComplete() {

			}
		};
		rolodexService.deleteCardById(info.getCardId()).subscribeWith(observer);
		disposables.add(observer);
	}

	/**
	 * Scans each list from the end, so removing by index cannot shift an element that has not yet
	 * been checked; it stops at the first match and then redraws.
	 */
	private void removeCardById(String cardId) {
		for (int i = allList.size() - 1; i >= 0; i--) {
			if (allList.get(i).getCardId().equals(cardId)) {
				allList.remove(i);

				break;
			}
		}

		for (int i = displayedList.size() - 1; i >= 0; i--) {
			if (displayedList.get(i).getCardId().equals(cardId)) {
				displayedList.remove(i);
				break;
			}
		}

		refresh();
	}

	/**
	 * Sends all selected ids in one request. On success each card is removed from both lists by
	 * equality, and cancel leaves selection mode, which also stores list type 0 and rebuilds the
	 * date-sorted list.
	 */
	private void deleteCards(final List<RolodexInfo> list) {
		showLoading();
		// With no cards, no request is sent.
		if (list == null || list.size() == 0) {
			return;
		}

		List<String> ids = new ArrayList<>();
		for (RolodexInfo card : list) {
			ids.add(card.getCardId());
		}

		DisposableObserver<Object> observer = new DisposableObserver<Object>() {
			@Override
			public void onError(Throwable e) {
				hideLoading();
				ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(RolodexMainActivity.this, msg));
			}

			@Override
			public void onNext(Object o) {
				hideLoading();
				ToastUtils.showTextToast(RolodexMainActivity.this, getString(R.string.delete_success));
				for (RolodexInfo card : list) {
					allList.remove(card);
					displayedList.remove(card);
				}

				cancel();

			}

			@Override
			public void onComplete() {

			}
		};
		rolodexService.deleteCards(ids).subscribeWith(observer);
		disposables.add(observer);
	}

	/**
	 * Puts the edited instance at the position of the first card with the same id in each list, so
	 * order is kept.
	 */
	private void replaceCard(RolodexInfo info) {
		for (int i = 0; i < allList.size(); i++) {
			if (info.getCardId().equals(allList.get(i).getCardId())) {
				allList.set(i, info);
				break;
			}
		}

		for (int i = 0; i < displayedList.size(); i++) {
			if (info.getCardId().equals(displayedList.get(i).getCardId())) {
				displayedList.set(i, info);
				break;
			}
		}

		refresh();
	}

	/**
	 * Rebuilds displayedList from allList: a negative groupId keeps every card, 0 keeps cards in
	 * group 0 or -1, and a positive id keeps exact matches. For example, with groupId 0 and cards
	 * in groups -1, 0 and 5, the first two are kept.
	 */
	private void filterByGroup() {
		displayedList.clear();
		if (groupId >= 0) {
			for (int i = 0; i < allList.size(); i++) {
				long currentGroupId = allList.get(i).getGroupId();
				if (groupId == currentGroupId || (groupId == 0 && currentGroupId == -1)) {
					displayedList.add(allList.get(i));
				}
			}
		} else {
			displayedList.addAll(allList);
		}
		// Redraws in the stored mode, so a change of filter keeps the current presentation.
		int value = PrefsHelper.getInstance().getInt("Rolodex_list_type");
		showListMode(value);
	}



	/**
	 * When all groups are shown (-1), uploads go to group 0; otherwise they go to the current
	 * group.
	 */
	private void uploadImages(String[] urls) {
		ActUploadListActivity.startWithPaths(this, urls, groupId == -1 ? 0 : groupId, orgId,cardType);
	}

	/**
	 * Passing true restores normal browsing (long-press menu on, normal bar, search and sort
	 * shown, cancel hidden) and sets inSelectMode to false; passing false does the reverse and
	 * sets it to true.
	 */
	private void setSelectMode(boolean visible) {
		if (visible) {
			inSelectMode = false;
			cardListView.setOnItemLongClickListener(this);
			normalBottomBar.setVisibility(View.VISIBLE);
			selectBottomBar.setVisibility(View.GONE);
			findViewById(R.id.img_search).setVisibility(View.VISIBLE);
			findViewById(R.id.changeListSort).setVisibility(View.VISIBLE);
			cancelText.setVisibility(View.GONE);
		} else {
			inSelectMode = true;
			cardListView.setOnItemLongClickListener(null);
			normalBottomBar.setVisibility(View.GONE);
			selectBottomBar.setVisibility(View.VISIBLE);
			findViewById(R.id.img_search).setVisibility(View.GONE);
			findViewById(R.id.changeListSort).setVisibility(View.GONE);
			cancelText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Called once, after the last pending export, with the combined result; on success it also
	 * leaves selection mode.
	 */
	private void finishSave(BooleanHolder b) {
		hideLoading();
		if (b.getValue()) {
			ToastUtils.showTextToast(this, getString(R.string.save_success));
			cancel();
		} else {
			ToastUtils.showTextToast(this, getString(R.string.save_failed));
		}
	}

	/**
	 * Leaving selection always stores and shows mode 0, so an earlier letter view is not restored.
	 */
	private void cancel() {
		inSelectMode = false;
		PrefsHelper.getInstance().putInt2("Rolodex_list_type", 0);
		showListMode(0);
	}

	/**
	 * Only a confirmed prompt reaches deleteCard.
	 */
	private void confirmDelete(final RolodexInfo card) {
		CommonDialog promptDialog = new CommonDialog(this);
		promptDialog.setTitle(R.string.rolodex_delete_title);
		promptDialog.setDescText(getString(R.string.rolodex_delete_content));
		promptDialog.setConfirmListener(() -> deleteCard(card));
		promptDialog.show();
	}

	/**
	 * Sets only orgId and cardType; with no "isselect" extra, isSelectMode stays false.
	 */
	public static void launch(Context context,long orgId,int cardType){
		Intent intent = new Intent(context, RolodexMainActivity.class);
		intent.putExtra("orgId",orgId);
		intent.putExtra("cardType",cardType);
		context.startActivity(intent);
	}

	/**
	 * Always offers batch mode, plus one toggle to the other sort: the pinyin option when the
	 * stored mode is 0 and the date option when it is 1. Batch mode is drawn without storing 2, so
	 * code that reads the stored type still sees the previous sort.
	 */
	private void showSortMenu() {
		int value = PrefsHelper.getInstance().getInt("Rolodex_list_type");

		List<ClickableItem> readItems = new ArrayList<>();

		readItems.add(new ClickableItem() {
			@Override
			public String getLabel() {
				return getString(R.string.card_list_batch);
			}

			@Override
			public void onClick() {
				DotClickReporter.report(CodeTable.rolodexBatch);
				DotClickReporter.report(UsageEvents.namecardListBatch);
				showListMode(2);
				menuDialog.dismiss();
			}
		});


		if (value == 0) {
			readItems.add(new ClickableItem() {
				@Override
				public String getLabel() {
					return getString(R.string.card_list_sort_pinyin);
				}

				@Override
				public void onClick() {
					DotClickReporter.report(CodeTable.rolodexSortPinyin);
					DotClickReporter.report(UsageEvents.namecardListSortPinyin);
					PrefsHelper.getInstance().putInt2("Rolodex_list_type", 1);
					showListMode(1);
					menuDialog.dismiss();
				}
			});
		} else if (1 == value) {
			readItems.add(new ClickableItem() {
				@Override
				public String getLabel() {
					return getString(R.string.card_list_sort_date);
				}

				@Override
				public void onClick() {
					DotClickReporter.report(UsageEvents.namecardListSortDate);
					PrefsHelper.getInstance().putInt2("Rolodex_list_type", 0);
					showListMode(0);
					menuDialog.dismiss();
				}
			});
		}


		// Assigned before show, because the items' click handlers dismiss it through this field.
		menuDialog = new ListDialog(this, readItems, false);
		menuDialog.setOnDismissListener((dialog) -> DotClickReporter.report(CodeTable.rolodexSortMenuDismiss));
		menuDialog.show();

	}

	/**
	 * The title shows the chosen group's name, or the "all" label when groupId is negative.
	 */
	private void updateTitleAndList() {
		// 更新标题和列表
		if (groupId >= 0) {
			titleText.setText(groupName);
		} else {
			titleText.setText(getString(R.string.rolodex_all));
		}
		filterByGroup();
	}

	/**
	 * Notifies only the adapter for stored mode 0 or 1; any other stored value triggers no redraw
	 * here.
	 */
	private void refresh() {
		int listType = PrefsHelper.getInstance().getInt("Rolodex_list_type");

		switch (listType) {
			case 0:
				cardAdapter.notifyDataSetChanged();
				break;
			case 1:
				letterAdapter.notifyDataSetChanged();
				break;
		}
	}


	/**
	 * Loads the cached cards. For a non-empty list that differs from allList, doOnNext first adds
	 * pinyin for names not yet mapped and saves the map; onNext then replaces allList and
	 * refilters. An empty list, or one equal to allList, changes nothing.
	 */
	public void loadRolodexList() {
		DisposableObserver<List<RolodexInfo>> observer = new DisposableObserver<List<RolodexInfo>>() {
			@Override
			public void onError(Throwable e) {
				ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(RolodexMainActivity.this, msg));
			}

			@Override
			public void onNext(List<RolodexInfo> list) {
				if (CollectionUtils.isNotEmptyCollection(list) && !CollectionUtils.equalLists(allList, list)) {
					allList.clear();
					allList.addAll(list);
					updateTitleAndList();
				}
			}

			@Override
			public void onComplete() {

			}
		};
		AppDataManager.getInstance().getRolodexSource().loadCachedRolodex().doOnNext(list -> {
					if (CollectionUtils.isNotEmptyCollection(list) && !CollectionUtils.equalLists(allList, list)) {
						for (RolodexInfo info : list) {
							String name = info.getName();
							try {
								// A name whose conversion throws gets no entry, so it is tried
								// again on the next load.
								if (!pinyinMap.containsKey(name)) {
									String py = PinyinMatcher.getPinyin(name);
									pinyinMap.put(name, py);
								}
							} catch (Exception e) {

							}

						}

						// Saved once per changed list, after all names have been processed.
						PrefsHelper.getInstance().putObject(pinyinMapKey, pinyinMap);
					}
				})
		  .subscribeWith(observer);
		disposables.add(observer);
	}

	/**
	 * Returns the field itself, so callers see later additions.
	 */
	public Map<String, String> getPinyinMap() {
		return pinyinMap;
	}

	/**
	 * Must run after setContentView. Clicks on the bottom bars, the title and the toolbar icons
	 * all go to this activity's onClick. An empty view is created, added to the list's parent and
	 * set as the list's empty view.
	 */
	public void initViews() {
		selectText = (TextView) findViewById(R.id.selecttext);
		cardListView = (ListView) findViewById(R.id.card_list);
		cardListView.setDivider(getResources().getDrawable(R.drawable.rolodex_list_divider));
		// Half of one dp in pixels with integer division; at 3 px per dp this gives 1 px.
		cardListView.setDividerHeight(CommonUtils.dpToPxDefault(1) / 2);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
		  RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The empty view leaves 56 dp free at the bottom of the parent.
		rlp.bottomMargin = RolodexInfoHelper.dpToPx(this, 56);
		cardListView.setOnItemLongClickListener(this);
		emptyView = new StandardEmptyView(this);
		emptyView.setLayoutParams(rlp);
		emptyView.setImageRes(R.drawable.empty_box);
		selectText.setVisibility(View.GONE);
		emptyView.setMainButtonVisibility(View.GONE);
		emptyView.setTitle(R.string.scan);
		emptyView.setSubTitle(R.string.rolodex_empty_subtitle);
		emptyView.setVisibility(View.GONE);
		emptyView.setLayoutParams(rlp);
		((ViewGroup) cardListView.getParent()).addView(emptyView);
		cardListView.setEmptyView(emptyView);


		normalBottomBar = findViewById(R.id.buttom_a);
		selectBottomBar = findViewById(R.id.buttom_b);
		normalBottomBar.setVisibility(View.VISIBLE);
		selectBottomBar.setVisibility(View.GONE);

		selectAllText = findViewById(R.id.select_all_text);
		deleteText = findViewById(R.id.delete_text);
		saveText = findViewById(R.id.save_text);
		selectGroupText = findViewById(R.id.select_group);

		selectAllText.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		saveText.setOnClickListener(this);
		selectGroupText.setOnClickListener(this);

		cancelText = (TextView) findViewById(R.id.celect_cancel);
		cancelText.setVisibility(View.GONE);
		cancelText.setOnClickListener(this);

		titleText = (TextView) findViewById(butterknife.R.id.title);
		FontIcon arrowText = (FontIcon) findViewById(R.id.fi_arrow_down);
		arrowText.setVisibility(View.VISIBLE);
		titleText.setOnClickListener(this);
		arrowText.setOnClickListener(this);

		letterView = (LetterView) findViewById(R.id.citys_bladeview);

		findViewById(R.id.img_search).setOnClickListener(this);
		findViewById(R.id.changeListSort).setOnClickListener(this);
		findViewById(R.id.rela_rolodex_import_photos).setOnClickListener(this);
		findViewById(R.id.rela_rolodex_camera_scanning).setOnClickListener(this);
		findViewById(R.id.rela_rolodex_manual_input).setOnClickListener(this);

		// In selection mode a tap toggles the item; otherwise it opens the card from the adapter
		// chosen by the stored mode, so the stored mode must match the adapter on screen.
		cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			  int position, long id) {
				if (inSelectMode) {
					if (selectAdapter != null) {
						selectAdapter.toggleItemSelection(position);
					}
				} else {
					if (PrefsHelper.getInstance().getInt("Rolodex_list_type") == 0) {
						RolodexInfoActivity.start(RolodexMainActivity.this, cardAdapter.getItem(position));
					} else {
						RolodexInfoActivity.start(RolodexMainActivity.this, letterAdapter.getItem(position));
					}
				}
			}
		});
	}

	/**
	 * Installs the adapter for a mode, creating it on first use and refreshing it afterwards.
	 * Modes 0 and 1 also restore the normal bars through setSelectMode(true); mode 2 needs a
	 * non-empty list.
	 */
	public void showListMode(final int listType) {

		// Picker launches override every mode and hide both bottom bars.
		if (isSelectMode) {
			normalBottomBar.setVisibility(View.GONE);
			selectBottomBar.setVisibility(View.GONE);
			selectText.setVisibility(View.GONE);

			if (selectAdapter == null) {
				selectAdapter = new SelectableRolodexAdapter(this, displayedList);
			}

			selectAdapter.updateSelectionButtons();
			cardListView.setAdapter(selectAdapter);
			letterView.setVisibility(View.GONE);
			inSelectMode = true;
			return;
		}

		switch (listType) {
			case 0: {
				setSelectMode(true);
				selectText.setVisibility(View.GONE);

				if (cardAdapter == null) {
					cardAdapter = new RolodexCardAdapter(this, displayedList, new RolodexContactClickListener(this));
					// Sorted each time it is shown, so cards added by events land in date order.
					cardAdapter.sortByCreateDate();
					cardListView.setAdapter(cardAdapter);
				} else {
					cardAdapter.sortByCreateDate();

					if (cardAdapter == cardListView.getAdapter()) {
						cardAdapter.notifyDataSetChanged();
					} else {
						cardListView.setAdapter(cardAdapter);
					}
				}

				letterView.setVisibility(View.GONE);

				break;
			}

			case 1: {
				setSelectMode(true);

				if (letterAdapter == null) {
					letterAdapter = new SectionedRolodexAdapter(this, displayedList, new RolodexContactClickListener(this));
					// The indexer works on displayedList and maps each letter to a section and its
					// first position.
					sectionIndexer = new RolodexNameSorter(displayedList);
					letterView.setLetterIndex(sectionIndexer);
					letterView.bindListView(cardListView, null);
					cardListView.setOnScrollListener(letterAdapter);
					letterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
						@Override
						public void onLetterChanged(String letter) {
							if (letterAdapter != null) {
								// 该字母首次出现的位置
								int section = sectionIndexer.getSectionForItem(letter);
								if (section >= 0) {
									int position = sectionIndexer.getPositionForSection(section);
									if (position >= 0) {
										// Header views come before the data rows, so their count
										// is added to the data position.
										cardListView.setSelection(position + cardListView.getHeaderViewsCount());
										selectText.setVisibility(View.VISIBLE);
										selectText.setText(letter);
									}
								}
							}
						}
					});
					letterView.setOnTouchingLetterFinishListener(() -> {
						selectText.setVisibility(View.GONE);
						selectText.setText("");
					});

					cardListView.setAdapter(letterAdapter);
				} else {
					// On reuse, the items and the indexer are both refreshed so that letter
					// positions match the current filtered list.
					letterAdapter.updateItems(displayedList);
					sectionIndexer.updateIndexer();
					letterView.invalidate();
					if (letterAdapter == cardListView.getAdapter()) {
						letterAdapter.notifyDataSetChanged();
					} else {
						cardListView.setAdapter(letterAdapter);
					}
				}

				letterView.setVisibility(View.VISIBLE);
				break;
			}

			case 2: {
				// With no cards, the current mode stays as it is.
				if (displayedList != null && displayedList.size() > 0) {
					setSelectMode(false);
					selectText.setVisibility(View.GONE);
					// A new adapter is built on every entry rather than reusing selectAdapter.
					selectAdapter = new SelectableRolodexAdapter(this, displayedList);
					selectAdapter.updateSelectionButtons();
					cardListView.setAdapter(selectAdapter);
					letterView.setVisibility(View.GONE);
					inSelectMode = true;
				}
				break;
			}
		}
	}

	/**
	 * The request codes match this activity's own launches: 91 from the scan screen, 100 from the
	 * title's group picker, 10001 from the picture selector, and 101 from the move-to-group
	 * picker.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A group-picker return without data still refreshes the title and list, whatever the
		// result code.
		if (requestCode == 100 && data == null) {
			updateTitleAndList();
		}

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 91:
					List<String> list = (ArrayList<String>) data.getSerializableExtra("urls");
					if (list != null && list.size() > 0) {
						uploadImages(list.toArray(new String[list.size()]));
					}
					break;
				case 100:
					if (data != null) {
						// A missing groupId extra becomes 0, which filterByGroup treats as group 0
						// or -1.
						long selectedGroupId = data.getLongExtra("groupId", 0);
						groupName = data.getStringExtra("groupName");
						groupId = selectedGroupId;

						updateTitleAndList();
					}
					break;
				case 10001:
					String[] urls = data.getStringArrayExtra("bitmapUrls");
					if (urls != null && urls.length > 0) {
						uploadImages(urls);
					}
					break;
				case 101:
					if (data != null) {
						// Moves the currently selected cards; on success the title and list are
						// rebuilt from allList.
						long targetGroupId = data.getLongExtra("groupId", 0);
						if (selectAdapter != null && selectAdapter.getSelectedItems() != null) {
							List<RolodexInfo> selectList = selectAdapter.getSelectedItems();
							List<String> ids  = new ArrayList<>();
							for (RolodexInfo card : selectList) {
								ids.add(card.getCardId());
							}
							DisposableObserver<String> observer = new DisposableObserver<String>() {
								@Override
								public void onNext(String o) {
									updateTitleAndList();
								}

								@Override
								public void onComplete() {

								}

								@Override
								public void onError(Throwable e) {
									ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(RolodexMainActivity.this, msg));
								}
							};
							rolodexService.moveCardsToGroup(targetGroupId, ids).subscribeWith(observer);
							disposables.add(observer);

						}
					}
					break;
			}
		}
	}

	/**
	 * In selection mode, back returns to the date-sorted list instead of closing the screen.
	 */
	@Override
	public void onBackPressed() {
		if (inSelectMode) {

			inSelectMode = false;
			PrefsHelper.getInstance().putInt2("Rolodex_list_type", 0);
			showListMode(0);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Cases that end with break pass the click on to super.onClick; the early returns in the
	 * delete and group cases skip it.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.img_search:
				//搜索
				DotClickReporter.report(CodeTable.rolodexSearch);
				SearchActivity.startNoTabLayoutKeyed(this, 8, "");
				break;
			case R.id.changeListSort:
				//切换排序
				DotClickReporter.report(CodeTable.rolodexChangeSort);
				DotClickReporter.report(UsageEvents.namecardListSort);
				showSortMenu();
				break;
			case R.id.rela_rolodex_import_photos:
				//相册导入
				DotClickReporter.report(CodeTable.rolodexImportPhotos);
				// Debounced through lastClickTime; 10001 is the request code handled in
				// onActivityResult.
				if (System.currentTimeMillis() - lastClickTime > 1000) {
					lastClickTime = System.currentTimeMillis();
					DotClickReporter.report(UsageEvents.namecardListPictureupload);
					MultiPictureSelectorActivity.launchWithAnimation(this, 0, 10001, 9, false);
				}

				break;
			case R.id.rela_rolodex_camera_scanning:
				//相机采集
				DotClickReporter.report(CodeTable.rolodexCameraScan);
				if (System.currentTimeMillis() - lastClickTime > 1000) {
					lastClickTime = System.currentTimeMillis();
					DotClickReporter.report(UsageEvents.namecardListScan);
					// Request code 91 is handled in onActivityResult.
					RolodexScanActivity.start(this, 91);
				}

				break;
			case R.id.rela_rolodex_manual_input:
				//手动输入
				DotClickReporter.report(CodeTable.rolodexManualInput);
				if (System.currentTimeMillis() - lastClickTime > 1000) {
					lastClickTime = System.currentTimeMillis();
					DotClickReporter.report(UsageEvents.namecardListInput);
					ActCardEditActivity.startWithGroup(this, groupId, orgId,cardType);
				}
				break;
			case butterknife.R.id.title:
			case R.id.fi_arrow_down:
				DotClickReporter.report(CodeTable.rolodexGroupTitle);
				if (!inSelectMode) {
					// Request code 100; ignored while selecting.
					RolodexGroupMainActivity.startWithHasGroup(this, 2, true, 100);
				}

				break;
			case R.id.celect_cancel:
				cancel();
				break;
			case R.id.select_all_text:
				selectAdapter.toggleSelectAll();
				break;
			case R.id.save_text:
				// Exports the selected cards. pending starts at 1 to stand for the loop itself:
				// each queued export adds 1, and each callback plus the decrement after the loop
				// subtracts 1, so finishSave runs once, after the loop and every callback. For
				// example, two cards with numbers take pending from 1 to 3; after the loop it is
				// 2, and two true callbacks bring it to 0 with b still true.
				if (selectAdapter != null) {
					List<RolodexInfo> list = selectAdapter.getSelectedItems();
					// Starts true and is cleared by an export callback that reports false or by a
					// null selected item.
					final BooleanHolder b = new BooleanHolder();
					b.setValue(true);
					final int[] pending = {1};
					if (list != null && list.size() > 0) {
						showLoading();
						for (int i = 0; i < list.size(); i++) {
							RolodexInfo info = list.get(i);
							// A null item stops the loop; any exports already queued still count
							// pending down, and the last one reports failure through finishSave.
							if (info == null) {
								ToastUtils.showTextToast(this, getString(R.string.RET_ERROR));
								b.setValue(false);
								if (--pending[0] == 0) {
									hideLoading();
								}
								return;
							} else {
								CloudContactVo vo = new CloudContactVo();
								vo.username = info.getName();
								String name = info.getName();
								JSONObject jsonObject = null;
								String jsonData = info.getContent();
								try {
									// Content that fails to parse leaves jsonObject null.
									jsonObject = new JSONObject(jsonData);

								} catch (JSONException e){
								}
								ArrayList<RolodexItemVo> phoneList =
								  RolodexInfoHelper.parseItemsByKey(RolodexMainActivity.this, 1, jsonObject);
								ArrayList<RolodexItemVo> mobileList =
								  RolodexInfoHelper.parseItemsByKey(RolodexMainActivity.this, 3, jsonObject);

								// Cards with neither a phone nor a mobile entry are skipped and do
								// not affect the result.
								if (CollectionUtils.isEmptyCollection(phoneList) && CollectionUtils.isEmptyCollection(mobileList)) {
									continue;
								}

								ArrayList<RolodexItemVo> faxList =
								  RolodexInfoHelper.parseItemsByKey(RolodexMainActivity.this, 2, jsonObject);
								ArrayList<RolodexItemVo> emailList =
								  RolodexInfoHelper.parseItemsByKey(RolodexMainActivity.this, 4, jsonObject);
								ArrayList<RolodexItemVo> addressList =
								  RolodexInfoHelper.parseItemsByKey(RolodexMainActivity.this, 5, jsonObject);
								ArrayList<RolodexItemVo> companyList =
								  RolodexInfoHelper.parseItemsByKey(RolodexMainActivity.this, 6, jsonObject);
								String remark = info.getRemarks();

								// Counted before the call, so this export is already included when
								// its callback runs.
								pending[0]++;
								rolodexService.exportRolodex(RolodexMainActivity.this, name, phoneList, faxList,
								  mobileList, emailList, addressList, companyList, remark, new DataCallback2<Boolean>(RolodexMainActivity.this) {
																				  @Override
																				  protected void onDataSuccess(Boolean data) {
																					  if(!data){
																						  b.setValue(false);
																					  }
																					  if (--pending[0] == 0) {
																						  finishSave(b);
																					  }
																				  }
																			  });
							}
						}
					}

					// Releases the loop's own count; if nothing was queued, for example because
					// every card was skipped, this reaches 0 at once and reports success.
					if (--pending[0] == 0) {
						finishSave(b);
					}
				}
				break;
			case R.id.delete_text:
				// Every selected card must be of card type 0; otherwise an error is shown and no
				// dialog opens.
				if (selectAdapter != null) {
					final List<RolodexInfo> selectList = selectAdapter.getSelectedItems();
					if (selectList == null || selectList.size() == 0) {
						ToastUtils.showTextToast(this, getString(R.string.no_choice));
						return;
					} else {
						for (RolodexInfo card : selectList) {
							if (card.getCardType() != 0) {
								showToastRes(R.string.rolodex_select_del_error);
								return;
							}
						}
						CommonDialog promptDialog = new CommonDialog(this);
						promptDialog.setTitle(R.string.rolodex_delete_title);
						promptDialog.setDescText(getString(R.string.rolodex_delete_content));
						promptDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								promptDialog.dismiss();
							}
						});
						promptDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
							@Override
							public void onConfirm() {
								promptDialog.dismiss();
								deleteCards(selectList);
							}
						});
						promptDialog.show();
					}
				}
				break;
			case R.id.select_group:
				if (selectAdapter != null) {
					List<RolodexInfo> selectList = selectAdapter.getSelectedItems();
					if (selectList == null || selectList.size() == 0) {
						ToastUtils.showTextToast(this, getString(R.string.no_choice));
						return;
					} else {
						// Request code 101 returns the target group for the move.
						RolodexGroupMainActivity.startWithHasGroup(this, 1, false, 101);
					}
				}
				break;
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CommonUtils.applyPushAnimationTheme(this);
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_rolodex_main);


		this.isSelectMode = getIntent().getBooleanExtra("isselect", false);
		// The intent's orgId wins; otherwise the current account's organization is used.
		this.orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
		this.cardType = getIntent().getIntExtra("cardType",0);
		this.rolodexService = AppDataManager.getInstance().getRolodexSource();

		initBackButton();
		initViews();

		// 本地缓存的拼音map
		Type type = new TypeToken<Map<String, String>>() {
		}.getType();
		pinyinMap = (Map<String, String>) PrefsHelper.getInstance().getJson(pinyinMapKey, type);
		if (pinyinMap == null) {
			pinyinMap = new HashMap<>();
		}

		loadRolodexList();
		// Starts in normal browsing with the long-press menu enabled.
		setSelectMode(true);

		DotClickReporter.report(CodeTable.rolodexOpen);
	}

	/**
	 * A stored mode of 2 is saved as 0, so the screen never reopens in batch mode.
	 */
	@Override
	protected void onDestroy() {
		int listType = PrefsHelper.getInstance().getInt("Rolodex_list_type");

		if (listType == 2) {
			listType = 0;
		}

		PrefsHelper.getInstance().putInt2("Rolodex_list_type", listType);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Each field of the event is applied independently, so one event can add, remove, edit and
	 * regroup at once. An appended card is converted to the stored form and added at the front;
	 * newRolodex is considered only when appendRolodex is null.
	 */
	public void onEventMainThread(EventRolodex event) {
		if (event.appendRolodex != null) {

			allList.add(0, RolodexInfoHelper.toDbInfo(event.appendRolodex));
			filterByGroup();
		} else if (event.newRolodex != null) {
			allList.add(0, event.newRolodex);
			filterByGroup();
		}

		if (!TextUtils.isEmpty(event.deleteCardId)) {
			removeCardById(event.deleteCardId);
		}

		if (event.editRolodex != null) {
			replaceCard(event.editRolodex);
		}

		// If the group being shown was deleted, the screen falls back to all groups.
		if (event.deleteGroupId > 0 && groupId == event.deleteGroupId) {
			groupId = -1;
			updateTitleAndList();
		}

		if(!TextUtils.isEmpty(event.cloudCardId)){
			markCardIdentified(event.cloudCardId);
		}

		// Moves the listed cards to event.groupId in allList, then rebuilds the filtered list.
		if(event.selectIds!=null) {
			for (RolodexInfo info : allList) {
				if (event.selectIds.contains(info.getCardId())) {
					info.setGroupId(event.groupId);
				}
			}
			updateTitleAndList();
		}

		// Any event schedules one reload on the next resume.
		if (!needReload) {
			needReload = true;
		}
	}


	/**
	 * Offers a single delete item; the card is looked up by the stored mode when the item is
	 * tapped. While selecting, this listener is removed by setSelectMode(false). Returns true to
	 * consume the long press.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

		ClickableItem delMenuItem = new ClickableItem() {
			@Override
			public String getLabel() {
				return getString(R.string.delete);
			}

			@Override
			public void onClick() {
				RolodexInfo rolodexInfo = null;
				int value = PrefsHelper.getInstance().getInt("Rolodex_list_type");
				switch (value) {
					case 0:
						rolodexInfo = cardAdapter.getItem(position);
						break;
					case 1:
						rolodexInfo = letterAdapter.getItem(position);
						break;
				}

				if (rolodexInfo != null) {
					confirmDelete(rolodexInfo);
				}
			}
		};

		List<ClickableItem> items = new ArrayList<>();
		items.add(delMenuItem);
		itemDialog = new ListDialog(this, items, false);
		itemDialog.show();
		return true;
	}

	/**
	 * Reloads at most once per batch of events received while the screen was away.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (needReload) {
			needReload = false;
			loadRolodexList();
		}
	}


}
