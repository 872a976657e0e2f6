/*
 * Captures the generic type List<List<UserVo>> so JsonUtils can decode the cached recent-contact
 * groups. The constructor's repository argument is not stored.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.google.gson.reflect.TypeToken;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

class UserVoListTypeToken extends TypeToken<List<List<UserVo>>> {
    UserVoListTypeToken(CloudContactRepository repository) {
    }
}
