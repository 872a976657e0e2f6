/*
 * Gson type token that captures ArrayList<RecentGroupVo>, so a JSON array deserializes to that
 * generic list.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.google.gson.reflect.TypeToken;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;

import java.util.ArrayList;

class RemindView extends TypeToken<ArrayList<RecentGroupVo>> {
}
