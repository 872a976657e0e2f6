/*
 * Holds the handler, method name and mode stored for one registered remote method.
 */
package com.belrebex.base.component.aace.model;

import com.belrebex.base.component.aace.handler.BaseHandler;

public class MethodInfo {
    private BaseHandler handler_;
    private String method_;
    private int mode_;

    public MethodInfo() {
        this.mode_ = 0;
    }

    /**
     * The method name stays null until setMethod is called.
     */
    public MethodInfo(BaseHandler handler, int mode) {
        this.handler_ = handler;
        this.mode_ = mode;
    }

    public BaseHandler getHandler() {
        return handler_;
    }

    public String getMethod() {
        return method_;
    }

    public int getMode() {
        return mode_;
    }

    public void setHandler(BaseHandler handler_) {
        this.handler_ = handler_;
    }

    public void setMethod(String method_) {
        this.method_ = method_;
    }

    public void setMode(int mode_) {
        this.mode_ = mode_;
    }
}
