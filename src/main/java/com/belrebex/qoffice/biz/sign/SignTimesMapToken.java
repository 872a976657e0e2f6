/*
 * Gson type token for deserializing the cached Map<Long, SignTimes>.
 */
package com.belrebex.qoffice.biz.sign;

import com.google.gson.reflect.TypeToken;
import com.belrebex.qoffice.biz.sign.model.SignTimes;

import java.util.Map;

class SignTimesMapToken extends TypeToken<Map<Long, SignTimes>> {

}
