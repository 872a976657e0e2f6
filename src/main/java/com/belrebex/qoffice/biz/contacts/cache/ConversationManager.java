package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;

import io.reactivex.a;
import io.reactivex.p;

import java.util.List;

public interface ConversationManager {

    p<List<RecentGroupVo>> getRecentGroups();

    a saveRecentGroup(RecentGroupVo vo);

    /**
     * Removal is keyed by both folderId and groupId.
     */
    a deleteRecentGroup(long folderId, String groupId);
}
