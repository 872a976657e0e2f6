/*
 * Event contract that records an event from four strings and a count, and uploads events.
 */
package com.belrebex.router.service;

public interface EventUploader {
    void upload();
    void uploadToServer();
    boolean onEvent(String category, String action, String label, String id, int num1);
}
