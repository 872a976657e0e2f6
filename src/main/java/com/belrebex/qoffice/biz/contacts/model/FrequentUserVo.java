/*
 * Represents a frequently contacted user and converts it to and from UserVo, FriendVo and the
 * Frequent database row. It is also exposed to selection code and to pinyin matching. Data comes
 * in from a user, a friend or a stored row, and goes out as a new UserVo or a new Frequent row.
 * compareTo puts the largest modifyTime first, and equals looks at uid alone.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.base.core.db.generator.Frequent;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.router.model.Selectable;

public class FrequentUserVo implements Comparable<FrequentUserVo>,PinyinMemberAble, Selectable {

	public String uid;
	public String title;
	public String name;
	public String mobile;
	/**
	 * Defaults to true; setFromFriend forces it to true and setGroupFromDb leaves it unchanged.
	 */
	public boolean isLogin = true;
	/**
	 * Carried to and from the Frequent row; no method here increments it.
	 */
	public int clickSize = 0;
	public long modifyTime;

	public FrequentUserVo() {
	}

	public FrequentUserVo(String uid) {
		this.uid = uid;
	}

	@Override
	public int compareTo(FrequentUserVo arg0) {
		if (modifyTime > arg0.modifyTime) {
			return -1;
		} else if (modifyTime < arg0.modifyTime) {
			return 1;
		}
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		// Equality rests only on uid, so two entries with the same uid but different names or
		// times count as equal, for example in List.contains or remove.
		if (o != null) {
			FrequentUserVo theOjb = (FrequentUserVo) o;
			if (this.uid.equals(theOjb.uid)){
				return true;
			} else {
                return false;
            }
		} else {
            return false;
        }
	}

	public void setFromUserVo(UserVo vo) {
		// The numeric UserVo uid is kept here as its decimal string, e.g. 1024 becomes "1024".
		this.uid = String.valueOf(vo.uid);
		this.name = vo.name;
		this.title = vo.title;
		this.mobile = vo.mobile;
		this.isLogin = vo.isLogin;
	}

	public UserVo getUserVo() {
		UserVo vo = new UserVo();
        // Reverses that conversion; Long.valueOf throws NumberFormatException when uid is null or
        // is not a decimal number.
        vo.uid = Long.valueOf(this.uid);
        vo.name = this.name;
        vo.title = this.title;
        vo.mobile = this.mobile;
        vo.isLogin = this.isLogin;

		return vo;
	}

	/**
	 * title is left as it was, and isLogin is set true whatever the friend's state.
	 */
	public void setFromFriend(FriendVo fv) {
		this.uid = fv.getUid();
		this.name = fv.getName();
		this.mobile = fv.getMobile();
		this.isLogin = true;
	}

	/**
	 * Builds a new row carrying every stored field, including modifyTime and clickSize;
	 * setGroupFromDb reads them back.
	 */
	public Frequent getGroupFromDb() {
        Frequent dbDepartmentVo = new Frequent();
        dbDepartmentVo.setModifytime(modifyTime);
        dbDepartmentVo.setName(name);
        dbDepartmentVo.setTitle(title);
        dbDepartmentVo.setUid(uid);
        dbDepartmentVo.setMobile(mobile);
        dbDepartmentVo.setIsLogin(isLogin);
        dbDepartmentVo.setClickSize(clickSize);
		return dbDepartmentVo;
	}
	
	/**
	 * isLogin is not read from the row, so it keeps its current value.
	 */
	public void setGroupFromDb(Frequent dbDepartmentVo) {
		this.uid = dbDepartmentVo.getUid();
		this.name = dbDepartmentVo.getName();
		this.title = dbDepartmentVo.getTitle();
		this.modifyTime = dbDepartmentVo.getModifytime();
		this.mobile = dbDepartmentVo.getMobile();
		this.clickSize = dbDepartmentVo.getClickSize();
	}

	@Override
	public String getSelectId() {
		return uid;
	}

	@Override
	public String getSelectType() {
		return "user";
	}

	@Override
	public String getPinyin() {
		// Worked out from name on every call; nothing is cached.
		return PinyinMatcher.toShortPinyin(name);
	}

	@Override
	public String getUid() {
		return this.uid;
	}

	@Override
	public String getName() {
		return name;
	}
}
