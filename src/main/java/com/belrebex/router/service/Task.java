/*
 * Single unit of work with no arguments and no result, run through execute.
 */
package com.belrebex.router.service;

public interface Task {
    void execute();
}
