/*
 * Carries one request from a selection view to its handler: an action code plus one payload. The
 * static factories are the only way to construct it. Each factory picks the code and fills only
 * the field that matches it, so a handler reads getActionCode first and then the one getter that
 * code implies, while the other payload getters return null. The public setters can later change
 * the code or the payload on their own, so any change through them must keep the two matched.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.model;

import java.util.List;

public class SelectCallbackVo {




    /**
     * Codes 1 to 4 go with a single SelectVO or a list payload; 5 goes with a SelectFragmentVO and
     * 6 with a single SelectVO.
     */
    public static final int ACTION_ADD_ONE = 1;
    public static final int ACTION_ADD_LIST = 2;
    public static final int ACTION_DELETE_ONE = 3;
    public static final int ACTION_DELETE_LIST = 4;
    public static final int ACTION_NEW_FRAGMENT = 5;
    public static final int ACTION_SEARCH_MORE = 6;

    private int actionCode;
    private SelectVO selectVO;
    private List<SelectVO> selectVOList;
    private SelectFragmentVO selectFragmentVO;



    public static SelectCallbackVo nextRequest(SelectFragmentVO selectFragmentVO) {
        return new SelectCallbackVo(ACTION_NEW_FRAGMENT, selectFragmentVO);
    }

    public static SelectCallbackVo searchMoreRequest(SelectVO selectVO) {
        return new SelectCallbackVo(ACTION_SEARCH_MORE, selectVO);
    }


    /**
     * isDelete chooses between the delete and add codes; for example selectRequest(vo, true)
     * yields code 3 with vo in selectVO and selectVOList left null.
     */
    public static SelectCallbackVo selectRequest(SelectVO selectVO, boolean isDelete) {
        if(isDelete){
            return new SelectCallbackVo(ACTION_DELETE_ONE, selectVO);
        }
        else
        {
            return new SelectCallbackVo(ACTION_ADD_ONE, selectVO);
        }
    }

    /**
     * List counterpart: the list goes into selectVOList, giving code 4 when deleting and 2 when
     * adding, with selectVO left null.
     */
    public static SelectCallbackVo selectRequest(List<SelectVO> selectVO, boolean isDelete) {
        if(isDelete){
            return new SelectCallbackVo(ACTION_DELETE_LIST, selectVO);
        }
        else
        {
            return new SelectCallbackVo(ACTION_ADD_LIST, selectVO);
        }
    }


    /**
     * The private constructors are overloaded by payload type, so the factory's argument type
     * alone decides which field receives the payload.
     */
    private SelectCallbackVo(int actionCode, SelectVO selectVO) {
        this.actionCode = actionCode;
        this.selectVO = selectVO;
    }


    private SelectCallbackVo(int actionCode, List<SelectVO> selectVO) {
        this.actionCode = actionCode;
        this.selectVOList = selectVO;
    }



    private SelectCallbackVo(int actionCode, SelectFragmentVO selectFragmentVO) {
        this.actionCode = actionCode;
        this.selectFragmentVO = selectFragmentVO;
    }


    public int getActionCode() {
        return actionCode;
    }

    public SelectFragmentVO getSelectFragmentVO() {
        return selectFragmentVO;
    }

    public SelectVO getSelectVO() {
        return selectVO;
    }

    public List<SelectVO> getSelectVOList() {
        return selectVOList;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setSelectFragmentVO(SelectFragmentVO selectFragmentVO) {
        this.selectFragmentVO = selectFragmentVO;
    }

    public void setSelectVO(SelectVO selectVO) {
        this.selectVO = selectVO;
    }

    public void setSelectVOList(List<SelectVO> selectVOList) {
        this.selectVOList = selectVOList;
    }
}
