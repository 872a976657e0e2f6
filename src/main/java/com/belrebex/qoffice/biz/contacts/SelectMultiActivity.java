/*
 * Lets the user pick several users and branches for the orgId passed in the intent, starting from
 * a SelectPersonFragment that is handed the two selection maps. Fragments are shown through a
 * stack: pushAndShow stacks the current fragment before showing a new one, onBackPressed pops it,
 * and showFragment is the one place that sets currentFragment and switches what is visible. Typing
 * in the search bar posts a SearchRunnable on VolleyManager's handler after 50 ms, and an empty
 * query shows an empty SearchResultFragment2. Back first closes the search bar, then pops the
 * stack, then exits, asking first if anything is selected.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.qoffice.biz.contacts.fragment.SearchResultFragment2;
import com.belrebex.qoffice.biz.contacts.fragment.SelectPersonFragment;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class SelectMultiActivity extends SwipeBackActivity {

	@BindView(butterknife.R.id.title)
	TextView mTitleView;
	@BindView(R.id.et_search)
	EditText mSearchTextView;
	@BindView(R.id.img_delete)
	ImageView mSearchCloseView;
	@BindView(R.id.search)
	View mSearchView;
	@BindView(R.id.et_search_layout)
	View mSearchLayout;
	@BindView(R.id.btn_confirm)
	CustomizedButton mConfirmBtn;
	private Stack<Fragment> fragmentStack = new Stack<>();
	private SearchResultFragment2 searchFragment;
	private Fragment currentFragment;

	private Map<Long, IBranchVo> selectedBranches = new HashMap<>();
	private Map<Long, IUserVo> selectedUsers = new HashMap<>();

	private FragmentManager fragmentManager;
	private SearchRunnable searchRunnable;
	private long orgId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		Intent intent = getIntent(); 
		// Defaults to 0 when the intent carries no "orgId" extra.
		orgId = intent.getLongExtra("orgId", 0);
		initSearch();

		fragmentManager = getSupportFragmentManager();
		SelectPersonFragment selectPersonFragment = SelectPersonFragment
				.newInstance(orgId, 0L);
		selectPersonFragment.setSelectionMaps(selectedUsers, selectedBranches);
		// currentFragment is still null here, so nothing is stacked and this fragment becomes the
		// root; a back press on it reaches handleExit.
		pushAndShow(selectPersonFragment);
	}

	private void pushAndShow(Fragment fragment) {
		if (currentFragment != null) {
			fragmentStack.add(currentFragment);
		}
		showFragment(fragment);
	}

	@OnClick(R.id.btn_confirm)
	void confirm() {
		// The result intent carries no extras; only RESULT_OK is reported.
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@OnClick(R.id.back)
	void onBack() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// With the search bar open, back restores the title and clears the query; it goes on to
		// pop the stack only when the search fragment is the one showing.
		if (mSearchLayout.getVisibility() == View.VISIBLE) {
			mTitleView.setVisibility(View.VISIBLE);
			mSearchLayout.setVisibility(View.GONE);
			mSearchTextView.setText("");
			mSearchView.setVisibility(View.VISIBLE);
			hideSoftInput();
			if (currentFragment != searchFragment) {
				return;
			}
		}

		// Returns to the fragment shown before the current one; the current one is dropped, not
		// stacked.
		if (fragmentStack.size() > 0) {
			Fragment fragment = fragmentStack.pop();
			showFragment(fragment);
			return;
		}

		handleExit();
	}

	private void resetSearch() {
		showSearchResults(null, "");
	}

	private void handleExit() {
		if (selectedUsers.size() <= 0 && selectedBranches.size() <= 0) {
			finish();
		} else {
			// finish runs only from the dialog's confirm callback, so dismissing the dialog keeps
			// the screen and its selections.
			CommonDialog cd = new CommonDialog(this, new CommonDialog.ConfirmCallback() {

				@Override
				public void onConfirm() {
					finish();
				}
			});
			cd.setTitleText(getString(R.string.cancel_select_hint));
			cd.show();
		}
	}

	// Reuses the search fragment; goes back to it if it lies just below the top of the stack
	private void showSearchResults(List<SearchResult> searchResults,
								   String key) {
		if (searchFragment == null) {
			searchFragment = SearchResultFragment2.newInstance();
		}
		// Results are stored before choosing a branch so the fragment holds the latest data
		// whichever way it is shown; resetSearch passes null results and an empty key.
		searchFragment.setSearchResults(searchResults, key);
		if (currentFragment == searchFragment) {
			searchFragment.updateNoResult();
		} else {
				// Example: stack [root, search] with a person fragment showing; a new query finds
				// search on top, pops it and shows it. With only one stacked fragment the search
				// fragment is pushed even if it is that one.
				if (fragmentStack.size() > 1) {
					Fragment peekFragment = fragmentStack.peek();
					if (searchFragment == peekFragment) {
						Fragment fragment = fragmentStack.pop();
						showFragment(fragment);
					} else {
						pushAndShow(searchFragment);
					}
				} else {
					pushAndShow(searchFragment);
				}
		}
	}

	private void initSearch() {
		String orgName = AccountManager.getInstance().getOrgName(orgId);
		// An empty name keeps the title from the layout.
		if (!TextUtils.isEmpty(orgName)) {
			mTitleView.setText(orgName);
		}

		mSearchTextView.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each change cancels the pending runnable and posts a new one, so typing "a" then
				// "ab" within 50 ms runs only the one for "ab".
				if (s.length() > 0) {
					if (searchRunnable != null) {
						VolleyManager.getInstance().getHandler()
								.removeCallbacks(searchRunnable);
					}
					searchRunnable = new SearchRunnable(s.toString());

					VolleyManager.getInstance().getHandler().postDelayed(searchRunnable, 50L);
					mSearchCloseView.setVisibility(View.VISIBLE);
				} else {
					mSearchCloseView.setVisibility(View.GONE);
					resetSearch();
				}
			}

		});

		mSearchTextView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter on key-up hides the keyboard only for a non-empty query; returning false
				// leaves the event to the default handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_UP) {
					if (!mSearchTextView.getText().toString().equals("")) {
						hideKeyboard();
					}
					return false;
				}
				return false;
			}
		});

	}

	/**
	 * Built by the text watcher per query; run starts a search range list with orgId.
	 */
	class SearchRunnable implements Runnable {
		public SearchRunnable(String key) {

		}

		@Override
		public void run() {
			List<Long> searchRanges = new ArrayList<>();
			searchRanges.add(orgId);
		}
	}

	// Hides every fragment, then shows the given one (adding it first if needed)
	private void showFragment(Fragment fragment) {
		// Set before the commit, so later calls see the new fragment even though the transaction
		// runs asynchronously.
		currentFragment = fragment;
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		List<Fragment> fragments = fragmentManager.getFragments();
		// Every fragment the manager holds is hidden, the target included; the add or show later
		// in the same transaction makes only the target visible.
		for (Fragment hideFragment : fragments) {
			transaction.hide(hideFragment);
		}
		if (!fragment.isAdded()) {
			transaction.add(R.id.select_peopel_content, fragment);
			transaction.commit();
		} else {
			transaction.show(fragment);
			transaction.commit();
		}
	}

	@OnClick(R.id.img_delete)
	void onClearText() {
		// Setting empty text fires the text watcher, which hides the clear icon and resets the
		// search results.
		mSearchTextView.setText("");
	}

	@OnClick(R.id.search)
	void onSearch() {
		// Opening the search bar shows the empty search fragment at once, before any text is
		// typed.
		mTitleView.setVisibility(View.GONE);
		mSearchLayout.setVisibility(View.VISIBLE);
		mSearchView.setVisibility(View.GONE);
		CommonUtils.showKeyboard(this, mSearchTextView);
		resetSearch();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_select_multi;
	}
}
