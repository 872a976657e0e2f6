package com.belrebex.core.eventbus;

import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;

import java.util.List;

/**
 * Posted when business cards or card groups change; only the fields of the change are set.
 */
public class EventRolodex {
    public RolodexInfoVo appendRolodex;
    public RolodexInfo newRolodex;
    public RolodexInfo editRolodex;
    public BCradInfo editCardInfo;
    public String cloudCardId;
    public String deleteCardId;
    public long deleteGroupId;
    public long groupId;
    public List<String> selectIds;
}
