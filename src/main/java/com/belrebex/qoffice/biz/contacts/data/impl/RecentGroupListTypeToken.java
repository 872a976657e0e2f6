/*
 * Gives Gson the generic type ArrayList<RecentGroupVo>, which a class literal cannot express.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.google.gson.reflect.TypeToken;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;

import java.util.ArrayList;

class RecentGroupListTypeToken extends TypeToken<ArrayList<RecentGroupVo>> { }
