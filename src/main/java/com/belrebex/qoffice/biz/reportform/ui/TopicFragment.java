/*
 * Shows a paged list of topics for one department and type, with an empty view when nothing is
 * found. newInstance stores both ids in the arguments, onCreate reads them, and onCreateView binds
 * the views, attaches a new TopicListPresenter and requests the first page with cursor 0. Each
 * page arrives in showTopics, which appends it to the shared topics list and records the last
 * topic id as the cursor that onLoadMore sends next.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.reportform.adapter.TopicAdapter;
import com.belrebex.qoffice.biz.reportform.presenter.TopicListPresenter;
import com.belrebex.qoffice.biz.reportform.presenter.TopicListView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements TopicListView, AutoLoadRecyclerView.LoadMoreListener {

	@BindView(R.id.rv_list)
	AutoLoadRecyclerView mListView;

	@BindView(R.id.sev_empty)
	View mEmptyView;

	private TopicAdapter adapter;

	private TopicListPresenter presenter10;

	/**
	 * Same list object the adapter shows, so appending and notifying is enough to refresh the
	 * list.
	 */
	private List<TopicData> topics = new ArrayList<>();

	private long deptId;

	private long lastTopicId;

	private int typeId;

	public static TopicFragment newInstance(long deptId, int typeId) {
		TopicFragment fragment = new TopicFragment();
		Bundle args = new Bundle();
		args.putLong("deptId", deptId);
		args.putInt("typeId", typeId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void hideLoading() {
		dismissLoading();
	}


	@Override
	public void showMessage(String msg) {
		ToastUtils.showTextToast(getContext(), msg);
	}

	@Override
	public void onLoadMore() {
		presenter10.loadTopics(deptId, typeId, lastTopicId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			deptId = getArguments().getLong("deptId", 0);
			typeId = getArguments().getInt("typeId", 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_topic, container, false);
		ButterKnife.bind(this, view);

		adapter = new TopicAdapter(getBaseActivity(), topics);
		mListView.setLayoutManager(new LinearLayoutManager(getContext()));
		mListView.setAdapter(adapter);
		mListView.setLoadMoreListener(this);

		// The list outlives the view, so it is emptied before the first page is requested again
		// when the view is recreated.
		topics.clear();
		presenter10 = new TopicListPresenter();
		presenter10.attachView(this);
		presenter10.loadTopics(deptId, typeId, 0);

		return view;
	}

	@Override
	public void showTopics(List<TopicData> topics) {
		// An empty page stops further loading; the empty view replaces the list only when nothing
		// has been loaded at all.
		if (topics == null || topics.size() == 0) {
			mListView.setHasMore(false);
			if (this.topics.isEmpty()) {
				mListView.setVisibility(View.GONE);
				mEmptyView.setVisibility(View.VISIBLE);
			}
		} else {
			mEmptyView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			this.topics.addAll(topics);
			adapter.notifyDataSetChanged();

			// A page shorter than 20 is taken as the last one: 20 topics keeps paging on, 7 stops
			// it.
			if(topics.size() < 20){
				mListView.setHasMore(false);
			}
			int size = topics.size();
			if(size > 0){
				lastTopicId = topics.get(size - 1).getTopicId();
			}
		}
		// Cleared on every result, empty or not, so the list can ask for the next page.
		mListView.setLoading(false);
	}

	@Override
	public void showLoading() {
		showDefaultLoading();
	}
}
