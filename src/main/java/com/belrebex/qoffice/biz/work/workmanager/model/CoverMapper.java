/*
 * Converts between advertisement transfer objects and WorkCover items in both directions, either
 * one item at a time or as lists. The list and wrapping helpers call the per-item methods in list
 * order. Converting a WorkCover back fills in fixed fields and reads the organization id and user
 * name from AccountManager at call time, so the current session decides those values.
 */
package com.belrebex.qoffice.biz.work.workmanager.model;

import com.belrebex.protocol.advertise.AdvDTO;
import com.belrebex.protocol.advertise.Condition;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class CoverMapper {

    /**
     * Created lazily under double-checked locking, where volatile keeps other threads from seeing
     * a half-built instance. The mapper holds no other state.
     */
    private static volatile CoverMapper singleton;

    private CoverMapper() {
    }

    public static CoverMapper getInstance() {
        if (singleton == null) {
            synchronized (CoverMapper.class) {
                if (singleton == null) {
                    singleton = new CoverMapper();
                }
            }
        }
        return singleton;
    }

    public static long defaultEndTime = 4102415999000l;//2099-12-31 23:59:59 (UTC+8)

    public WorkCover aceToVo(AdvDTO advDTO) {
        WorkCover workCover1 = new WorkCover();
        workCover1.setId(advDTO.getId());
        workCover1.setUrl(advDTO.getAction());
        workCover1.setStartTime(advDTO.getStartTime());
        workCover1.setEndTime(advDTO.getEndTime());
        // A cover counts as timed whenever its end time differs from defaultEndTime. An end of
        // 4102415999000 gives false, and any other value, for example 4102415998000, gives true.
        workCover1.setTiming(advDTO.getEndTime() != defaultEndTime);
        workCover1.setTitle(advDTO.getName());
        workCover1.setImgUrl(advDTO.getImgUrl());
        workCover1.setSort(advDTO.getSort());
        return workCover1;
    }

    public List<WorkCover> acesToVos(List<AdvDTO> advDTOs) {
        List<WorkCover> workCovers = new ArrayList<>();
        // An empty list yields an empty result, a null list throws from the for-each, and output
        // order matches input one-to-one.
        for (AdvDTO advDTO : advDTOs) {
            workCovers.add(aceToVo(advDTO));
        }
        return workCovers;
    }

    public AdvDTO voToAce(final WorkCover workCover) {
        AdvDTO advDTO = new AdvDTO();
        advDTO.setId(workCover.getId());
        advDTO.setStartTime(workCover.getStartTime());
        advDTO.setEndTime(workCover.getEndTime());
        advDTO.setAction(workCover.getUrl());
        advDTO.setActionType(0);
        // The condition list always holds exactly one entry, which carries the current
        // organization id.
        ArrayList<Condition> list = new ArrayList<>();
        {
            Condition condition = new Condition();
            condition.setConditionId(14);
            // String concatenation turns the numeric organization id into its text form.
            condition.setValue(AccountManager.getInstance().getCurrentOrgId() + "");
            list.add(condition);
        }
        advDTO.setCondition(list);
        advDTO.setCreator(AccountManager.getInstance().getUserName());
        advDTO.setFlag(1);
        advDTO.setImgUrl(workCover.getImgUrl());
        advDTO.setLocId(18L);
        advDTO.setName(workCover.getTitle());
        advDTO.setSource(1);
        advDTO.setStatus(8);
        advDTO.setSort(workCover.getSort());
        return advDTO;

    }

    /**
     * Wraps a single converted cover in a one-element list.
     */
    public ArrayList<AdvDTO> voToAces(WorkCover workCover) {
        ArrayList<AdvDTO> advDTOS = new ArrayList<>();
        advDTOS.add(voToAce(workCover));
        return advDTOS;
    }

    public ArrayList<AdvDTO> vosToAces(List<WorkCover> workCovers) {
        ArrayList<AdvDTO> advDTOS = new ArrayList<>();
        for (WorkCover workCover : workCovers) {
            advDTOS.add(voToAce(workCover));
        }
        return advDTOS;
    }
}
