/*
 * Converts between protocol FriendInfo, database FriendEntity and FriendReqEntity, and view-layer
 * FriendVo objects. The list methods return Collections.emptyList() for null or empty input and a
 * new ArrayList otherwise. That empty list rejects additions, so callers must not add to a result
 * built from empty input.
 */
package com.belrebex.qoffice.biz.friends.data.converter;

import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.db.generator.FriendReqEntity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.friendcenter.FriendInfo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FriendEntityConverter {

    /**
     * Copies the request fields one by one. For null or empty input the freshly created ArrayList
     * is discarded in favour of the empty list, and a null element inside the collection would
     * throw.
     */
    public List<FriendVo> toFriendVosFromRequests(Collection<FriendReqEntity> friends) {
        List<FriendVo> results= new ArrayList<>();
        if(CollectionUtils.isNotEmptyCollection(friends)) {
            for(FriendReqEntity friend:friends) {
                FriendVo vo = new FriendVo();
                vo.setName(friend.getName());
                vo.setOrgName(friend.getOrgName());
                vo.setUid(friend.getUid());
                vo.setMobile(friend.getMobile());
                vo.setState(friend.getState());
                vo.setSource(friend.getSource());
                vo.setContent_new(friend.getContent_new());
                vo.setModifyTime(friend.getModifyTime());
                results.add(vo);
            }
        } else {
            results = Collections.emptyList();
        }
        return results;
    }

    /**
     * Copies only uid, name, mobile, note name and org label, and rejects null with
     * IllegalArgumentException.
     */
    public FriendEntity toFriendEntity(FriendInfo friendInfo) {
        if(friendInfo == null)
            throw new IllegalArgumentException("Cannot transform a null value");

        FriendEntity friendEntity = new FriendEntity();
        friendEntity.setUid(friendInfo.getUid());
        friendEntity.setName(friendInfo.getName());
        friendEntity.setMobile(friendInfo.getMobile());
        friendEntity.setNoteName(friendInfo.getNoteName());
        friendEntity.setOrgLabel(friendInfo.getOrgLabel());
        return friendEntity;
    }

    /**
     * Transform FriendEntity to FriendVo.
     */
    public FriendVo toFriendVo(FriendEntity friend) {
        return friend != null ? new FriendVo(friend.getUid(), friend.getName(), friend.getMobile(),
                friend.getRemark(), friend.getPinyin(), friend.getShortPinyin(), friend.getModifyTime(),friend.getOrgLabel(),friend.getNoteName()) : null;
    }

    /**
     * A null element inside the collection throws through toFriendEntity.
     */
    public List<FriendEntity> toFriendEntities(Collection<FriendInfo> friends) {
        List<FriendEntity> results;
        if(friends == null || friends.isEmpty())
            results = Collections.emptyList();
        else {
            results = new ArrayList<>();
            for(FriendInfo friendInfo:friends)
              results.add(toFriendEntity(friendInfo));

        }
        return results;
    }

    /**
     * Null entities become null entries through toFriendVo, whereas toFriendEntities throws on a
     * null element.
     */
    public List<FriendVo> toFriendVos(Collection<FriendEntity> friends) {
        List<FriendVo> results;
        if(friends == null || friends.isEmpty())
            results = Collections.emptyList();
        else {
            results = new ArrayList<>();
            for(FriendEntity friend:friends)
                results.add(toFriendVo(friend));
        }
        return results;
    }
}
