package com.belrebex.qoffice.biz.im;

import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;

class GroupMemberNickObserver extends DisposableObserver<Boolean> {
    final GroupMemberNickActivity.GroupMemberNickEditor activity;
    final GroupMemberVo member;
    final String nickname;

    GroupMemberNickObserver(GroupMemberNickActivity.GroupMemberNickEditor editor, GroupMemberVo member, String text) {
        this.activity = editor;
        this.member = member;
        this.nickname = text;
    }

    @Override
    public void onNext(Boolean s) {
        // The member is changed locally only after the observable emits. Pinyin is recomputed from
        // the new name so indexing and search match it.
        member.name = nickname;
        member.pinyin = PinyinMatcher.getPinyin(member.name);
        activity.nickActivity.memberAdapter.notifyDataSetChanged();
        // The indexer is rebuilt before the letter view is invalidated, so the redraw uses the new
        // letters.
        activity.nickActivity.indexer.updateIndexer();
        activity.nickActivity.mLetterView.invalidate();
        activity.nickActivity.searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // On error only a toast is shown, and the member keeps its old name and pinyin.
        ErrorMessages.handleError(e, (code, message) -> ToastUtils.showTextToast(activity.nickActivity, message));
    }

    @Override
    public void onComplete() {

    }
}
