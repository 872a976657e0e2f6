/*
 * Shows one report as a list of charts followed by its comments, and lets the user add, reply to
 * and delete comments. onCreate reads the report id and organisation from the intent and asks
 * ReportCommentPresenter for the detail; showReportDetail builds the adapter and then requests
 * comments, whose arrival through showComments updates the count badge and the list. Comment
 * writing goes through AddCommentActivity with request code 1001; onActivityResult submits the
 * returned draft and onCommentSubmitted reloads the comments scrolled to the end. The table part
 * of the detail reaches OriginalFormActivity through its static field.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.recyclerview.layoutmanager.FastScrollLinearLayoutManager;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentMapper;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.reportform.adapter.ReportDetailAdapter;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.biz.reportform.presenter.ReportCommentPresenter;
import com.belrebex.qoffice.biz.reportform.presenter.ReportDetailView;
import com.belrebex.qoffice.taskcomment.CommentListener;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends SwipeBackActivity<ReportCommentPresenter> implements ReportDetailView,
		CommentListener {

	@BindView(R.id.tv_title)
	TextView mTvTitle;

	@BindView(R.id.rv_list)
	RecyclerView mListView;

	@BindView(R.id.fi_comment)
	FontIcon mFiComment;

	@BindView(R.id.tv_count)
	TextView mTvCount;

	@BindView(R.id.aiv_header)
	AvatarImageView mAvatarImageView;

	/**
	 * Falls back to the current account's organisation when the intent carries none.
	 */
	private long orgId;

	private String reportId;

	private int commentCount;

	private LinearLayoutManager layoutManager;

	private ReportDetailAdapter adapter;

	/**
	 * Source table for the original-form screen; stays null until showReportDetail runs.
	 */
	private List<List<String>> tableData;

	/**
	 * Draft passed to the comment editor and replaced by the one it returns, so its text and
	 * placeholder persist between launches until clearReplyTarget makes a new one.
	 */
	private CommentObject commentObject = new CommentObject();
	/**
	 * Reply target handed to CommentMapper when a draft is submitted; empty strings mean a plain
	 * comment.
	 */
	private String replyUserName = "";

	private String replyUserId = "";

	/**
	 * Zero or less hides the number and shows the outline icon in gray; above zero shows the
	 * filled icon in orange, with 150 shown as 99+ and 42 as 42.
	 */
	private void updateCommentCount(int count) {
		if (count <= 0) {
			mTvCount.setVisibility(View.GONE);
			mFiComment.setText(R.string.icon_font_pinglun);
			mFiComment.setTextColor(getResources().getColor(R.color.c_gray5));
		} else {
			String countText;
			if (count > 99) {
				countText = "99+";
			} else {
				countText = "" + count;
			}
			mTvCount.setVisibility(View.VISIBLE);
			mTvCount.setText(countText);
			mFiComment.setText(R.string.icon_font_pinglun_mian);
			mFiComment.setTextColor(getResources().getColor(R.color.c_a_orange));
		}
	}

	public static void startWithOrgId(Context context, long id, long orgId) {
		Intent intent = new Intent(context, ReportDetailActivity.class);
		intent.putExtra("org_id", orgId);
		intent.putExtra("id", id);

		context.startActivity(intent);
	}

	public static void startWithTitle(Context context, String title, long id) {
		Intent intent = new Intent(context, ReportDetailActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("id", id);

		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_report_detail;
	}

	@Override
	public ReportCommentPresenter createPresenter() {
		return new ReportCommentPresenter();
	}

	@Override
	public void showReportDetail(Triplet<List<List<String>>, List<ChartValue>, String> data) {
		// The adapter is created here, so showComments, onCommentDeleted and setPosition depend on
		// this having run; comments are requested only afterwards for that reason.
		adapter = new ReportDetailAdapter(new ArrayList<>(), data.getSecond(), this, this);
		tableData = data.getFirst();

		// A title from the intent is kept unless the report supplies a non-empty one;
		// startWithOrgId passes none, so this is its only title source.
		if (!TextUtils.isEmpty(data.getThird())) {
			mTvTitle.setText(data.getThird());
		}
		layoutManager = new FastScrollLinearLayoutManager(this);
		mListView.setLayoutManager(layoutManager);
		mListView.setAdapter(adapter);

		getPresenter().loadComments(reportId, false);
	}

	@Override
	public void showComments(List<CommentInfo> commentInfos, boolean isScroll) {
		// The count is taken from the loaded list and afterwards only decremented by
		// onCommentDeleted until the next load.
		commentCount = commentInfos.size();

		updateCommentCount(commentCount);

		adapter.setComments(commentInfos, commentCount);

		// True after submitting, so the new comment at the end comes into view.
		if (isScroll) {
			mListView.scrollToPosition(adapter.getItemCount() - 1);
		}
	}

	@Override
	public void onReplyToUser(String userName, String userId) {
		replyUserName = userName;
		replyUserId = userId;
		// The placeholder is set on the current draft, so unsent text from an earlier editor
		// launch is kept.
		commentObject.setPlaceholder(getString(R.string.comment_replay_user, userName));
		AddCommentActivity.start(ReportDetailActivity.this, commentObject, 1001);
	}

	@Override
	public void onDeleteComment(CommentInfo commentInfo, int position) {
		getPresenter().deleteComment(reportId, commentInfo, position);
	}

	@OnClick(R.id.tv_comment_publish)
	public void addComment(View view) {
		// A pending reply target left by a cancelled reply is dropped, so this is a plain comment.
		if (!TextUtils.isEmpty(replyUserId)) {
			clearReplyTarget();
		}
		AddCommentActivity.start(ReportDetailActivity.this, commentObject, 1001);
	}

	@Override
	public void onCommentSubmitted() {
		clearReplyTarget();
		getPresenter().loadComments(reportId, true);
	}

	private void clearReplyTarget() {
		commentObject = new CommentObject();
		replyUserName = "";
		replyUserId = "";
	}

	@Override
	public void onCommentDeleted(int position, CommentInfo commentInfo) {
		adapter.removeComment(commentInfo, position);
		commentCount--;
		updateCommentCount(commentCount);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled editor returns here, leaving the reply target in place for addComment to
		// drop.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 1001:
				// Replaces the draft with the editor's copy even when it is not sent, which keeps
				// the typed text for the next launch.
				commentObject = (CommentObject) data.getSerializableExtra("commentObject");
				if (commentObject.isSendComment()) {
					CommentInfo commentInfo = CommentMapper.INSTANCE.convertToCommon(commentObject, replyUserName, replyUserId);
					getPresenter().submitComment(reportId, 12, orgId, commentInfo);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBack();

		String title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			mTvTitle.setText(title);
		}

		// -1 marks a missing extra, which is the case for startWithTitle.
		orgId = getIntent().getLongExtra("org_id", -1);
		if (orgId == -1) {
			orgId = AccountManager.getInstance().getCurrentOrgId();
		}

		// The id is sent as a long for the detail and as a string for every comment call.
		long id = getIntent().getLongExtra("id", 0);
		reportId = "" + id;

		mAvatarImageView.setRadius(CommonUtils.dpToPxDefault(17));
		mAvatarImageView.setAvatarByUser(AccountManager.getInstance().getUserName(),
				AccountManager.getInstance().getUid());

		getPresenter().loadReportDetail(id, orgId);
	}

	@OnClick(R.id.right_tv)
	void originalForm(View view) {
		// Must be set before start, as OriginalFormActivity reads it in onCreate and clears it
		// when it finishes.
		OriginalFormActivity.sharedTable = tableData;
		OriginalFormActivity.start(this, mTvTitle.getText().toString());
	}

	@OnClick(R.id.fi_comment)
	public void setPosition() {
		// With no comments there is nothing to scroll to, so the icon opens the editor; this also
		// covers the time before the adapter exists, since commentCount is still zero then.
		if (commentCount == 0) {
			AddCommentActivity.start(ReportDetailActivity.this, commentObject, 1001);
			return;
		}

		// The item type at the last visible position decides which way to jump.
		int position = layoutManager.findLastVisibleItemPosition();
		int type = adapter.getItemViewType(position);
		// Outside the comment area: jump to the comments, otherwise back to the top
		if (type != 9998 && type != 9997) {
			position = adapter.getCommentPosition();
		} else {
			position = 0;
		}
		mListView.smoothScrollToPosition(position);
	}
}
