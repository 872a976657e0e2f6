/*
 * Shows the user's organizations in a list, lets them filter the list by name or pinyin, and
 * switches the current organization when one is tapped. `allOrgs` holds the full list;
 * `filteredOrgs` is the subset the adapter displays, rebuilt on every text change. Search mode
 * hides the title bar and shows the search field; back leaves search mode first and closes the
 * screen only on a second press. A successful `EventOrgLoaded` reloads both lists. Picking a
 * different organization updates `AccountManager`, posts `EventOrgChange` and returns `RESULT_OK`.
 */
package com.belrebex.qoffice.biz.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventOrgChange;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.OrganizationAdapter;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;



import java.util.ArrayList;
import java.util.List;

public class SelectOrgActivity extends MBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@BindView(R.id.select_list)
    ListView selectList;
	@BindView(R.id.et_search)
	EditText editText;
	@BindView(R.id.linear_no_result)
    View        noResultView;
	@BindView(R.id.search_view_layout)
	View searchViewLayout;
	@BindView(R.id.search_layout)
    View        searchLayout;
	@BindView(R.id.img_delete)
    View imgDelete;

	@BindView(R.id.select_title)
	TitleTopBar titleTopBar;

	/**
	 * `filteredOrgs` is the very list given to the adapter, so it must be cleared and refilled in
	 * place and never reassigned, or the adapter would keep showing the old list.
	 */
	private OrganizationAdapter adapter;
	List<OrganizationVo> filteredOrgs = new ArrayList<>();
	List<OrganizationVo> allOrgs = new ArrayList<>();

	/**
	 * The organization selected when the screen opened, used to mark the list and to skip the work
	 * when the same one is tapped.
	 */
	private long currentOrgId;

	private void updateSearchViewState() {
		// 当总列表大于10的时候，添加搜索框
		if (allOrgs.size() > 10) {
			// The no-result view is set as the empty view only in this branch, so with 10 or fewer
			// organizations an empty list shows nothing. For example, 11 organizations show the
			// search entry, while 10 hide it.
			selectList.setEmptyView(noResultView);
			searchViewLayout.setVisibility(View.VISIBLE);
		} else {
			searchViewLayout.setVisibility(View.GONE);
		}
	}

    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, SelectOrgActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
    	// Leaving search mode restores the title bar and the search entry and refills the full
    	// list, so the back press does not close the screen.
    	if (searchLayout.getVisibility() == View.VISIBLE) {
			CommonUtils.hideKeyboard(this, editText);
			searchLayout.setVisibility(View.GONE);
			searchViewLayout.setVisibility(View.VISIBLE);
			titleTopBar.setVisibility(View.VISIBLE);
			editText.setText("");
			filteredOrgs.clear();
			filteredOrgs.addAll(allOrgs);
			adapter.notifyDataSetChanged();
		} else {
			super.onBackPressed();
		}
    }

    @OnClick({R.id.back, R.id.back2, R.id.title, R.id.img_delete, R.id.search_view_layout})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.back2:
				onBackPressed();
				break;
			// The title is bound as clickable but deliberately does nothing.
			case R.id.title:
				break;
			case R.id.img_delete:
				editText.setText("");
				break;
			case R.id.search_view_layout:
				searchLayout.setVisibility(View.VISIBLE);
				searchViewLayout.setVisibility(View.GONE);
				titleTopBar.setVisibility(View.GONE);
				CommonUtils.showKeyboard(this, editText);
				break;
			default:
				break;
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applies the push-animation theme before `super.onCreate`, since the theme must be set
        // before the window is created.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_org);
        ButterKnife.bind(this);
		// A null result leaves both lists empty instead of failing.
		List<OrganizationVo> all = AccountManager.getInstance().getOrganizationsSorted();
		if(all != null){
			allOrgs.addAll(all);
			filteredOrgs.addAll(all);
		}

		adapter = new OrganizationAdapter(this, filteredOrgs);
		currentOrgId = AccountManager.getInstance().getCurrentOrgIdOrDefault();
		adapter.setSelectedId(currentOrgId);
		selectList.setAdapter(adapter);
		selectList.setOnItemClickListener(this);

		updateSearchViewState();
		editText.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {	}
			@Override public void afterTextChanged(Editable s) {
				// Trimmed, so a keyword of only spaces counts as empty and shows the full list.
				String keyword = s.toString().trim();
				// 有输入内容时显示清除按钮
				if (keyword.length() > 0) {
					imgDelete.setVisibility(View.VISIBLE);
				} else {
					imgDelete.setVisibility(View.GONE);
				}

				filteredOrgs.clear();
				if(TextUtils.isEmpty(keyword)) {
					filteredOrgs.addAll(allOrgs);
				} else {
					// Matching uses case-sensitive `contains`. For example, with keyword "ab", a
					// name "Xab" matches, an empty name with pinyin "abc" matches, and an
					// organization with both name and pinyin empty is never listed.
					for (OrganizationVo org : allOrgs){
						if (!TextUtils.isEmpty(org.name)) {
							if (org.name.contains(keyword) || (!TextUtils.isEmpty(org.pinyin) && org.pinyin.contains(keyword))) {
								filteredOrgs.add(org);
							}
						}else if(!TextUtils.isEmpty(org.pinyin)) {
							if (org.pinyin.contains(keyword)) {
								filteredOrgs.add(org);
							}
						}
					}
				}

				adapter.notifyDataSetChanged();
			}
		});
    }

	/**
	 * Failed loads are ignored, so the current list stays as it was.
	 */
	public void onEventMainThread(EventOrgLoaded event) {
		if (event.isSuccess) {
			if (searchLayout.getVisibility() == View.VISIBLE) {
				// Leaves search mode first so the refreshed list is not shown under a stale
				// keyword.
				onBackPressed();
			}

			// The adapter null check guards against an event that arrives before `onCreate` has
			// built it.
			if (adapter != null) {
				filteredOrgs.clear();
				allOrgs.clear();
				List<OrganizationVo> all = AccountManager.getInstance().getOrganizationsSorted();
				if(all != null){
					allOrgs.addAll(all);
					filteredOrgs.addAll(all);
				}
				adapter.notifyDataSetChanged();
				// The organization count may have crossed the threshold of 10, so the search
				// entry's visibility is recomputed.
				updateSearchViewState();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes `filteredOrgs`, which is what the adapter shows, not `allOrgs`.
		if (position >= 0 && position < filteredOrgs.size()){
			OrganizationVo selected = filteredOrgs.get(position);
			long selectId = selected.id;
			if(currentOrgId != selectId){

				String oldAvatar = AccountManager.getInstance().getOrgAvatar(currentOrgId);
				String newAvatar = AccountManager.getInstance().getOrgAvatar(selectId);
				// Posts the conversation-change event only when at least one of the two
				// organizations has an avatar.
				if (!TextUtils.isEmpty(oldAvatar) || !TextUtils.isEmpty(newAvatar)) {
					EventBus.getDefault().post(new EventConversationChange(""));
				}
				AccountManager.getInstance().setCurrentOrgId(selectId);
				AppDataManager.getInstance().getAdvertSource().refreshAdvs();
				// Industry type 0 is stored as the latest normal organization and 1 as the latest
				// education organization; any other type stores nothing.
				if(selected.industryType == 0){
					PrefsHelper.getInstance().putLong2("latest_normal_org_id", selectId);
				} else if(selected.industryType == 1) {
					PrefsHelper.getInstance().putLong2("latest_edu_org_id", selectId);
				}

				EventBus.getDefault().post(new EventOrgChange());
				// `RESULT_OK` is set only when the organization actually changed; tapping the
				// current one just closes the screen with the default result.
				setResult(RESULT_OK);
			}

			finish();
		}

	}
}
