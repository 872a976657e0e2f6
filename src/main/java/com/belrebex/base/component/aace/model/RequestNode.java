/*
 * Tracks one outstanding remote call in one of two modes, chosen by the constructor used. In mode
 * 0 the caller supplies an Event to wait on and a ResponseNode to be filled. In mode 1 a
 * ResponseProcessor receives the result and no Event is kept. The fields are public and also have
 * accessors, so either may be used to update a node.
 */
package com.belrebex.base.component.aace.model;

import com.belrebex.base.net.callback.ResponseProcessor;

public class RequestNode {
    public String interface_;
    public String method_;
    public int mode_;
    public Event event_;
    public ResponseNode response_;
    public ResponseProcessor callback_;

    /**
     * Synchronous form: mode 0, and the caller keeps its own references to the event and response.
     */
    public RequestNode(String interf, String method, Event event, ResponseNode rsp) {
        this.interface_ = interf;
        this.method_ = method;
        this.mode_ = 0;
        this.event_ = event;
        this.response_ = rsp;
        this.callback_ = null;
    }

    /**
     * Asynchronous form: mode 1. The response starts with code -90099 and null data, and keeps
     * that code until it is replaced.
     */
    public RequestNode(String interf, String method, ResponseProcessor callback) {
        this.interface_ = interf;
        this.method_ = method;
        this.mode_ = 1;
        this.event_ = null;
        this.response_ = new ResponseNode(-90099);
        this.callback_ = callback;
    }

    public ResponseProcessor getCallback() {
        return callback_;
    }

    public Event getEvent() {
        return event_;
    }

    public String getInterface() {
        return interface_;
    }

    public String getMethod() {
        return method_;
    }

    public int getMode() {
        return mode_;
    }

    public ResponseNode getResponse() {
        return response_;
    }

    public void setCallback(ResponseProcessor callback_) {
        this.callback_ = callback_;
    }

    public void setEvent(Event event_) {
        this.event_ = event_;
    }

    public void setInterface(String interface_) {
        this.interface_ = interface_;
    }

    public void setMethod(String method_) {
        this.method_ = method_;
    }

    public void setMode(int mode_) {
        this.mode_ = mode_;
    }

    public void setResponse(ResponseNode response_) {
        this.response_ = response_;
    }
}
