/*
 * Describes one task edit: callers set a sub-type code, getType derives the broad category from
 * it, and result records success or failure.
 */
package com.belrebex.qoffice.biz.task.model;

public class EditTaskType {

    public static final int TYPE_MODIFY_TASK_BASE_INFO = 0;
    public static final int TYPE_MODIFY_TASK_STATUS = 1;
    public static final int TYPE_MODIFY_TASK_CHARGER = 2;
    public static final int TYPE_MODIFY_TASK_MEMBERS = 3;
    public static final int TYPE_MODIFY_SUB_TASK_STATUS = 4;
    public static final int TYPE_MODIFY_TASK_NOTIFIERS = 5;

    /**
     * Sub-type codes below 100 are changes to the task's basic fields, and getType maps each of
     * them to TYPE_MODIFY_TASK_BASE_INFO.
     */
    public static final int TYPE_SUB_EDIT_STAR = 1;
    public static final int TYPE_SUB_EDIT_CONTENT = 2;
    public static final int TYPE_SUB_EDIT_PROGRESS = 3;
    public static final int TYPE_SUB_EDIT_REMIND_TIME = 9;
    public static final int TYPE_SUB_EDIT_REMIND_TYPE = 8;
    public static final int TYPE_SUB_EDIT_DEADLINE = 11;

    public static final int TYPE_SUB_EDIT_MAJOR_TASK_STATUS = 100;
    public static final int TYPE_SUB_EDIT_CHARGER = 102;
    public static final int TYPE_SUB_EDIT_MEMBERS = 103;
    public static final int TYPE_SUB_EDIT_SUB_TASK_STATUS = 106;
    public static final int TYPE_SUB_EDIT_NOTIFIERS = 107;

    /**
     * Values for result. A new instance starts at RESULT_SUCCESS because the int field defaults to
     * 0.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = 1;

    private int type;
    private int typeSub;
    private int result;

    /**
     * Leaves typeSub at 0, which getType reports as a base-info edit.
     */
    public EditTaskType(){

    };



    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }


    public EditTaskType (int typeSub){
        this.typeSub =typeSub;
    }

    public void setTypeSub(int typeSub) {
        this.typeSub = typeSub;
    }

    public int getTypeSub() {
        return typeSub;
    }

    public void setType(int type){
        this.type=type;
    }


    /**
     * Derived from typeSub alone. For example, TYPE_SUB_EDIT_CHARGER (102) returns
     * TYPE_MODIFY_TASK_CHARGER (2), while TYPE_SUB_EDIT_DEADLINE (11) or any unlisted code such as
     * 0 falls through to TYPE_MODIFY_TASK_BASE_INFO.
     */
    public int getType(){
        switch (typeSub){
            case TYPE_SUB_EDIT_MAJOR_TASK_STATUS:
                return TYPE_MODIFY_TASK_STATUS;
            case TYPE_SUB_EDIT_CHARGER:
                return TYPE_MODIFY_TASK_CHARGER;
            case TYPE_SUB_EDIT_MEMBERS:
                return TYPE_MODIFY_TASK_MEMBERS;
            case TYPE_SUB_EDIT_SUB_TASK_STATUS:
                return TYPE_MODIFY_SUB_TASK_STATUS;
            case TYPE_SUB_EDIT_NOTIFIERS:
                return TYPE_MODIFY_TASK_NOTIFIERS;
        }
        return TYPE_MODIFY_TASK_BASE_INFO;
    }

}
