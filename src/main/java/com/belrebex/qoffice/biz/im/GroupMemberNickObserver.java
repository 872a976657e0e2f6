/*
 * Applies an edited group nickname to the local member once the request emits. It then refreshes
 * every view that shows the name: the member list, the letter indexer and its view, and the search
 * results. Errors go through the group error mapper and are shown as a text toast.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;

class GroupMemberNickObserver extends DisposableObserver<Boolean> {
    final GroupMemberNickActivity activity;
    final GroupMemberVo member;
    final String nickname;

    GroupMemberNickObserver(GroupMemberNickActivity editor, GroupMemberVo member, String text) {
        this.activity = editor;
        this.member = member;
        this.nickname = text;
    }

    @Override
    public void onNext(Boolean s) {
        // The emitted Boolean is never read: any onNext, true or false, applies the new nickname
        // locally.
        member.name = nickname;
        // Pinyin is recomputed from the new name before the indexer is rebuilt, and the letter
        // view redraws only after that rebuild.
        member.pinyin = PinyinMatcher.getPinyin(member.name);
        activity.memberAdapter.notifyDataSetChanged();
        activity.letterIndexer.updateIndexer();
        activity.mLetterView.invalidate();
        activity.searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        ErrorMessages.handleGroupError(e, (code, message) -> ToastUtils.showTextToast(activity, message));
    }

    @Override
    public void onComplete() {

    }
}
