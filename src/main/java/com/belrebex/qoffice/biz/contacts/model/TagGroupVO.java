/*
 * Represents a tag group with its id, name, creation time and member list, and converts it to and
 * from the TagGroupDetail protocol object. Identity rests on bId alone, which also serves as the
 * selection id under the fixed type "tag". toAce and the TagGroupDetail constructor map members
 * between UserVo and MemberUser: the uid becomes a string one way and is parsed back as a long the
 * other. A null or empty member list is not carried across.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.taggroupsrv.TagGroupDetail;
import com.belrebex.router.model.Selectable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagGroupVO implements Serializable, Cloneable, Selectable {
	private long bId;
	private String tagName;
	private long createTime;
	private List<UserVo> tagUsers;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || TagGroupVO.class != obj.getClass()) {
			return false;
		}
		TagGroupVO other = (TagGroupVO) obj;
		// Name, time and members are ignored, so groups with the same bId are equal.
		return this.bId == other.bId;
	}

	public long getBId() {
		return bId;
	}

	public long getCreateTime() {
		return createTime;
	}

	@Override
	public String getSelectId() {
		return String.valueOf(bId);
	}

	@Override
	public String getSelectType() {
		return "tag";
	}

	public String getTagName() {
		return tagName;
	}

	public List<UserVo> getTagUsers() {
		return tagUsers;
	}

	@Override
	public int hashCode() {
		// Folds the high and low 32 bits of bId together, the same formula as Long.hashCode, so
		// equal bIds give equal hashes.
		return (int) (this.bId ^ (this.bId >>> 32));
	}

	public void setBId(long bId) {
		this.bId = bId;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setTagUsers(List<UserVo> tagUsers) {
		this.tagUsers = tagUsers;
	}

	public TagGroupDetail toAce() {
		TagGroupDetail tagGroupDetail = new TagGroupDetail();
		tagGroupDetail.setBId(this.bId);
		tagGroupDetail.setTagName(this.tagName);
		tagGroupDetail.setCreateTime(this.createTime);
		if(CollectionUtils.isNotEmptyCollection(tagUsers)) {
			tagGroupDetail.setTagUsers(new ArrayList<>());
			for(UserVo vo : this.tagUsers){
				MemberUser user = new MemberUser();
				user.setUid(String.valueOf(vo.uid));
				user.setName(vo.name);
				tagGroupDetail.getTagUsers().add(user);
			}
		}
		return tagGroupDetail;
	}

	public TagGroupVO() {
	}

	public TagGroupVO(long bId) {
		this.bId = bId;
	}

	@Override
	public TagGroupVO clone() {
		TagGroupVO tagGroup = null;
		try {
			// super.clone copies fields shallowly. A non-empty member list is then copied, so
			// adding or removing members on the clone leaves the original's list alone, though the
			// UserVo elements stay shared.
			tagGroup = (TagGroupVO) super.clone();
			if (!CollectionUtils.isEmptyCollection(this.tagUsers)) {
				tagGroup.tagUsers = new ArrayList<>(this.tagUsers);
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return tagGroup;
	}

	public TagGroupVO(TagGroupDetail tagGroupDetail) {
		this.bId = tagGroupDetail.getBId();
		this.tagName = tagGroupDetail.getTagName();
		this.createTime = tagGroupDetail.getCreateTime();
		if(CollectionUtils.isNotEmptyCollection(tagGroupDetail.getTagUsers())) {
			this.tagUsers = new ArrayList<>();
			for(MemberUser user : tagGroupDetail.getTagUsers()){
				// Long.valueOf throws NumberFormatException if a member's uid is not a decimal
				// number, for example "12a".
				UserVo vo = new UserVo(Long.valueOf(user.getUid()), user.getName());
				this.tagUsers.add(vo);
			}
		}
	}

}
