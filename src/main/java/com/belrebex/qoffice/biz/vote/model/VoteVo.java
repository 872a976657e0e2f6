/*
 * Models one vote: subject, creator, timing, counters, status codes, display flags, options, the
 * current user's picks and the invited attenders. Most fields are public and also have getters and
 * setters. VoteMapper reads them through these accessors when it builds a request. canCreate and
 * canExit judge a draft that is being edited. isSelf compares the creator with the signed-in
 * account, and getVoteUsers turns attenders into contact UserVo objects.
 */
package com.belrebex.qoffice.biz.vote.model;

import android.text.TextUtils;

import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.io.Serializable;
import java.util.ArrayList;

public class VoteVo implements Serializable {

	public static final int NO_IMG = 0;
	public static final int HAVE_IMG = 1;
	public String subject;
	public String userId;
	public String userName;
	public long voteId;
	public long voterCounts;
	public long createdTime;
	public long endTime;
	public int voteStatus;
	public int userStatus;
	public int optType;
	public int priority;
	public int votedOptCounts;
	public long attenderCounts;
	/**
	 * This field is private, unlike its neighbours, so outside code reads it only through
	 * getBeginTime. VoteMapper sends it as the begin time in the vote parameters.
	 */
	private long beginTime;
	public int optCanBeSelected = 1;
	public boolean isAnonymous = false; // 是否匿名
	public boolean isResultShown = true; // 是否在投完后显示结果
	public boolean isRsltShownAtd = false; // 结果是否在结束时显示
	public boolean isOptionDisplayedRandom = false; // 选项是否乱序显示
	public boolean isOrgVote = false; // 是否为团队调查

	/**
	 * The options, the current user's picks and the attenders start as empty lists, but their
	 * setters accept any list, including null.
	 */
	public ArrayList<VoteOption> voteOptions = new ArrayList<>();
	public ArrayList<Integer> myOptions = new ArrayList<Integer>();
	public ArrayList<VoteUser> attenders = new ArrayList<VoteUser>();

	/**
	 * These three flags can be reached only through their accessors. VoteMapper.voToVoteBasicInfo
	 * copies them into the outgoing request.
	 */
	private boolean isFromIm = false;
	private boolean isCreatorIncluded = false;
	private boolean ifSendSms = false;

	/**
	 * A draft can be submitted only with a non-empty subject and at least two options. For
	 * example, subject "Lunch" with one option gives false and with two options gives true. A null
	 * option list also gives false.
	 */
	public boolean canCreate() {
		return (!TextUtils.isEmpty(subject) && (voteOptions != null && voteOptions.size() >= 2));
	}

	/**
	 * Returns true only for an untouched draft: an empty or null subject and zero options. A
	 * subject alone, or a single option, makes it false.
	 */
	public boolean canExit() {
		if (TextUtils.isEmpty(subject) && voteOptions.size() == 0)
			return true;

		return false;
	}

	public long getAttenderCounts() {
		return attenderCounts;
	}

	public ArrayList<VoteUser> getAttenders() {
		return attenders;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getMinSelectCount() {
		return minSelectCount;
	}

	public int getOptCanBeSelected() {
		return optCanBeSelected;
	}

	public int getOptType() {
		return optType;
	}

	public String getSubject() {
		return subject;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public long getVoteId() {
		return voteId;
	}

	public ArrayList<VoteOption> getVoteOptions() {
		return voteOptions;
	}

	public int getVoteStatus() {
		return voteStatus;
	}

	/**
	 * Builds a new list of contact UserVo objects from attenders, parsing each text uid with
	 * Long.valueOf. So "42" becomes 42, and a non-numeric uid throws NumberFormatException. Null
	 * or empty attenders give an empty list, never null.
	 */
	public ArrayList<UserVo> getVoteUsers() {
		ArrayList<UserVo> uservos = new ArrayList<UserVo>();
		if (attenders != null && attenders.size() > 0) {

			for (int i = 0; i < attenders.size(); i++) {
				UserVo uservo = new UserVo();
				uservo.uid = Long.valueOf(attenders.get(i).uid);
				uservo.name = attenders.get(i).name;
				uservos.add(uservo);
			}
		}

		return uservos;
	}

	public long getVoterCounts() {
		return voterCounts;
	}

	public boolean isAnonymous() {
		return isAnonymous;
	}

	public boolean isCreatorIncluded() {
		return isCreatorIncluded;
	}

	public boolean isFromIm() {
		return isFromIm;
	}

	public boolean isIfSendSms() {
		return ifSendSms;
	}

	public boolean isOptionDisplayedRandom() {
		return isOptionDisplayedRandom;
	}

	public boolean isOrgVote() {
		return isOrgVote;
	}

	public boolean isResultShown() {
		return isResultShown;
	}

	public boolean isRsltShownAtd() {
		return isRsltShownAtd;
	}

	/**
	 * Tells whether the signed-in account created this vote by comparing userId with
	 * AccountManager's uid. An empty or null userId counts as not self.
	 */
	public boolean isSelf() {
		if (TextUtils.isEmpty(userId)) {
			return false;
		}

		return userId.equals(AccountManager.getInstance().getUid());
	}

	public void setAnonymous(boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	public void setAttenderCounts(long attenderCounts) {
		this.attenderCounts = attenderCounts;
	}

	public void setAttenders(ArrayList<VoteUser> attenders) {
		this.attenders = attenders;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public void setCreatorIncluded(boolean isCreatorIncluded) {
		this.isCreatorIncluded = isCreatorIncluded;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setFromIm(boolean isFromIm) {
		this.isFromIm = isFromIm;
	}

	public void setIfSendSms(boolean ifSendSms) {
		this.ifSendSms = ifSendSms;
	}

	public void setIsForAll(boolean isForAll) {
		this.isForAll = isForAll;
	}

	public void setMinSelectCount(int minSelectCount) {
		this.minSelectCount = minSelectCount;
	}

	public void setOptCanBeSelected(int optCanBeSelected) {
		this.optCanBeSelected = optCanBeSelected;
	}

	public void setOptType(int optType) {
		this.optType = optType;
	}

	public void setOptionDisplayedRandom(boolean isOptionDisplayedRandom) {
		this.isOptionDisplayedRandom = isOptionDisplayedRandom;
	}

	public void setOrgVote(boolean isOrgVote) {
		this.isOrgVote = isOrgVote;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setResultShown(boolean isResultShown) {
		this.isResultShown = isResultShown;
	}

	public void setRsltShownAtd(boolean isRsltShownAtd) {
		this.isRsltShownAtd = isRsltShownAtd;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public void setVoteId(long voteId) {
		this.voteId = voteId;
	}

	public void setVoteOptions(ArrayList<VoteOption> voteOptions) {
		this.voteOptions = voteOptions;
	}

	public void setVoteStatus(int voteStatus) {
		this.voteStatus = voteStatus;
	}

	public void setVoterCounts(long voterCounts) {
		this.voterCounts = voterCounts;
	}

	/**
	 * This field is declared after the methods but is initialised like the others, so a new VoteVo
	 * starts with minSelectCount 1 and optCanBeSelected 1.
	 */
	public int minSelectCount = 1;
	public boolean isForAll;

}
