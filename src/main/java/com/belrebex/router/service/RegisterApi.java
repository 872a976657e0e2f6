/*
 * Single method that registers against the Application it is given.
 */
package com.belrebex.router.service;

import android.app.Application;

public interface RegisterApi {
    void register(Application app);
}
