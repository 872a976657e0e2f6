/*
 * Indexes groups for search. buildIndex loads every group, queries that group's members, and adds
 * one entry per group whose text is the group name followed by the non-empty member user names,
 * all joined by "|". Groups with no member rows are not indexed.
 */
package app.contacts.index.entry;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Group;
import com.belrebex.base.core.db.generator.GroupMember;
import com.belrebex.base.core.db.generator.GroupMemberDao;
import com.belrebex.component.filetrie.TrieStore;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 群组搜索索引
 */
public class GroupEntry extends BaseEntry<String> {

    public GroupEntry(String entryName, int indexType) {
        super(entryName, indexType);
    }

    @Override
    protected void buildIndex(TrieStore treeIndex) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();

        if (session != null) {
            AbstractDao groupDao = session.getGroupDao();

            List<Group> groups =  groupDao.queryBuilder().build().list();
            if (groups != null) {
                for (Group group : groups) {
                    // One member query per group, matching Cid against the group id.
                    List<GroupMember> members = session.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(group.getGroupId())).build().list();
                    if (members != null && members.size() > 0) {
                        List<String> memberNames = new ArrayList<>();
                        for (GroupMember member : members) {
                            if (!TextUtils.isEmpty(member.getUserName())) {
                                memberNames.add(member.getUserName());
                            }
                        }

                        // Stays empty when every member name is empty, so a group named "Team" is
                        // stored as "Team|".
                        String memberFields = "";
                        if (memberNames.size() > 0) {
                            // For example, members "Ann" and "Bo" become "Ann|Bo", and with group
                            // name "Ops" the entry text is "Ops|Ann|Bo".
                            memberFields = Joiner.on("|").join(memberNames);
                        }

                        // A null group id is stored under id 0.
                        long groupId = 0;
                        if (group.getGroupId() != null) {
                            groupId = group.getGroupId();
                        }

                        // A null group name is joined as an empty string.
                        treeIndex.add(groupId, Joiner.on("|").join(group.getName() != null ? group.getName() : "", memberFields));
                    }
                }
                // Reached only when the query returned a list. The store becomes the live index
                // after every group has been added.
                index = treeIndex;
            }
        }
    }
}
