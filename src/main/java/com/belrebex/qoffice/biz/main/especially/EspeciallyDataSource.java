/*
 * Contract for the user's special-attention member list. Reads (membership check, uids, MemberVo
 * list) return plain values directly. Writes (sync, add, remove, rename note) return RxJava
 * Completables that signal success or error.
 */
package com.belrebex.qoffice.biz.main.especially;

import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import io.reactivex.Completable;

import java.util.List;

public interface EspeciallyDataSource {

    /**
     * 同步特别关注
     */
    Completable syncEspeciallyMembers();

    /**
     * 是否特别关注
     */
    boolean isEspecially(String uid);

    /**
     * 获取特别关注的uids
     */
    List<String> getEspeciallyUids();

    /**
     * 获取特别关注的memberVos
     */
    List<MemberVo> getEspeciallyMembers();

    /**
     * 删除特别关注
     */
    Completable removeEspecially(String uid);

    /**
     * 添加特别关注
     */
    Completable addEspeciallyMembers(List<MemberVo> members);

    /**
     * 修改名字
     */
    Completable updateMemberNote(String uid, String name);
}
