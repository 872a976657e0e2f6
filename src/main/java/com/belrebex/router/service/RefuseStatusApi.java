/*
 * Single getter that returns the person refuse status as an int.
 */
package com.belrebex.router.service;

public interface RefuseStatusApi {
    int getPersonRefuseStatus();
}
