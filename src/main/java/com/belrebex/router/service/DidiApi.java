package com.belrebex.router.service;

import android.app.Activity;

/**
 * The ride-hailing module, registered with the router under "didi": opens its page for the
 * page's arguments and the user's phone number.
 */
public interface DidiApi {
    void open(Activity activity, String args, String phone);
}
