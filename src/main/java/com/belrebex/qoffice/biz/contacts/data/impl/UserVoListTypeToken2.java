/*
 * Gives Gson the nested List<List<UserVo>> type used by loadCachedRecent.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.google.gson.reflect.TypeToken;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

class UserVoListTypeToken2 extends TypeToken<List<List<UserVo>>> { }
