/*
 * Gson TypeToken that captures the HashMap<Long, Integer> type despite erasure.
 */
package com.belrebex.qoffice.biz.persondetail.service;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LongIntMapTypeToken extends TypeToken<HashMap<Long, Integer>> {
}
