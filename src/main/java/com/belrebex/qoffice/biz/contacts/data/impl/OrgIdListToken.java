/*
 * Gson type token for a List of String values; the constructor ignores its repository argument.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrgIdListToken extends TypeToken<List<String>> {
    OrgIdListToken(CloudContactRepository manager) {
    }
}
