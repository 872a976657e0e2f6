/*
 * Plain holder for one search-result row: public fields with no logic. A row can carry a matched
 * contact, a user, an app list or a single app, a service, a group, contacts, a department, a
 * message, a friend, a rolodexVo or an open account, plus the keyword, a type code and a selection
 * flag.
 */
package com.belrebex.qoffice.biz.contacts.search;

import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.MessageVO;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexSortItem;

import java.util.List;

public class SearchResult {

    public ContactsMatchedVo matchedVo;
    public UserVo userVo;
    /**
     * appList holds several apps while appVo holds one; the two fields are independent.
     */
    public List<AppInfoVo> appList;
    public String keyword;
    public ServiceVO serviceVo;
    public GroupVo groupVo;

	/**
	 * Mutable flag that starts false and is flipped by whatever code uses the row.
	 */
	public boolean selected;

    public AppInfoVo appVo;
    public int type;

    public Contacts contacts;
    public BranchVo branchVo;
    public MessageVO messageVo;
    public FriendVo friendVo;
    public RolodexSortItem rolodexVo;
    public OpenAccountVo openAccountVo;
}
