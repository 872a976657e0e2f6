/*
 * Holds one STEPS row keyed by the nullable date. steps is also nullable, while goal is a
 * primitive that defaults to 0. StepsDao binds these fields into statements and fills them from
 * cursor rows.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the STEPS table, keyed by date. Read and written through StepsDao.
 */
public class Steps {

    /**
     * Also the SQLite row id; StepsDao.updateKeyAfterInsert writes the inserted row's id here.
     */
    private Long date;
    private Integer steps;
    private int goal;

    public Steps() {
    }

    public Steps(Long date, Integer steps, int goal) {
        this.date = date;
        this.steps = steps;
        this.goal = goal;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }
}
