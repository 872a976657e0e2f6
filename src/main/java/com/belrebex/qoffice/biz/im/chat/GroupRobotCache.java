/*
 * Keeps the robots configured for each org and group in greenDAO, mapping rows to GroupRobotVo
 * through MessageMapper. Reads run synchronously on the caller's thread; writes are posted to the
 * constructor's Handler and run in posting order. replaceRobots swaps the whole robot set of one
 * org and group pair, and setRobotOpen changes the open flag of one robot within it.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.os.Handler;

import com.belrebex.base.core.db.entity.GroupRobotEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupRobotEntityDao;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;
import com.belrebex.qoffice.biz.im.model.mapper.MessageMapper;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class GroupRobotCache {
    private Handler handler;

    public GroupRobotCache(Handler handler){
        this.handler=handler;
    }

    /**
     * Never returns null: empty when there is no session or no row for the pair. The order is
     * whatever the query returns, since no ordering is given.
     */
    public ArrayList<GroupRobotVo> getRobots(long orgId,long groupId){
        ArrayList<GroupRobotVo> list=new ArrayList<>();
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            List<GroupRobotEntity> robots=ss.getGroupRobotEntityDao().queryBuilder().where(GroupRobotEntityDao.Properties.OrgId.eq(orgId),GroupRobotEntityDao.Properties.GroupId.eq(groupId))
                    .build().list();
            if(robots!=null&&robots.size()>0){
                for(GroupRobotEntity entity:robots){
                    list.add(MessageMapper.INSTANCE.robotDbToVo(entity));
                }
            }

        }
        return list;
    }

    /**
     * Matches RobotId against cid across all orgs and groups; a robot open in several groups gives
     * its first row. Null for no match.
     */
    public GroupRobotVo getOpenRobot(String cid){
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            // limit(1) keeps unique() from throwing when several open rows share the robot id.
            GroupRobotEntity robot=ss.getGroupRobotEntityDao().queryBuilder().where(GroupRobotEntityDao.Properties.RobotId.eq(cid),GroupRobotEntityDao.Properties.IsOpen.eq(1)).limit(1).build().unique();
            if(robot!=null){
                return MessageMapper.INSTANCE.robotDbToVo(robot);
            }
        }
        return null;
    }

    /**
     * The delete and the insert run in the same posted task but not in one transaction. A null or
     * empty list just clears the pair's robots.
     */
    public void  replaceRobots(final long orgId, final long groupId, final List<GroupRobotVo> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss= ServiceLocator.getInstance().getDaoSession();
                if(ss!=null){
                    ss.getGroupRobotEntityDao().queryBuilder().where(GroupRobotEntityDao.Properties.OrgId.eq(orgId),GroupRobotEntityDao.Properties.GroupId.eq(groupId))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    if(list!=null&&list.size()>0){
                        List<GroupRobotEntity> robots = new ArrayList<>();
                        for(GroupRobotVo vo:list){
                            robots.add(MessageMapper.INSTANCE.robotVoToDb(vo,orgId,groupId));
                        }
                        ss.getGroupRobotEntityDao().insertOrReplaceInTx(robots);
                    }
                }
            }
        });
    }

    public void setRobotOpen(final long orgId,final long groupId,final String cid,final boolean isOpen) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss= ServiceLocator.getInstance().getDaoSession();
                if(ss!=null){
                    // Expects at most one row per org, group and robot id; a missing row makes
                    // unique() return null and nothing is written.
                    GroupRobotEntity entity=ss.getGroupRobotEntityDao().queryBuilder().where(GroupRobotEntityDao.Properties.OrgId.eq(orgId),GroupRobotEntityDao.Properties.GroupId.eq(groupId),
                            GroupRobotEntityDao.Properties.RobotId.eq(cid)).unique();
                    if(entity!=null){
                        entity.setIsOpen(isOpen);
                        // Open time uses the device clock and is set only when opening, so closing
                        // keeps the last open time.
                        if(isOpen){
                            entity.setOpenTime(System.currentTimeMillis());
                        }
                        ss.getGroupRobotEntityDao().updateInTx(entity);
                    }

                }
            }
        });
    }

}
