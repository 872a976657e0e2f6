/*
 * Carries one public count, uploadNum, starting at zero.
 */
package com.belrebex.core.eventbus;

public class EventUpload {
    public int uploadNum;
}
