/*
 * Event with one public flag, isLogin, which defaults to false.
 */
package com.belrebex.core.eventbus;

public class EventWebLogin {
    public boolean isLogin;
}
