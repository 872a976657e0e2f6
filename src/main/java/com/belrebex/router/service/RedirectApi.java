/*
 * Redirects from a Context by code, in a common form or a web form.
 */
package com.belrebex.router.service;

import android.content.Context;

public interface RedirectApi {

    void commonRedirect(Context context, String code);

    void commonWebRedirect(Context context, String code);
}
