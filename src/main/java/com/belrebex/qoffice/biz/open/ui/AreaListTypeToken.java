/*
 * Subclasses Guava's TypeToken so the full generic type List of AreaModel is kept at runtime, and
 * keeps the PickAreaActivity passed in.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.google.common.reflect.TypeToken;
import com.belrebex.qoffice.biz.open.model.AreaModel;

import java.util.List;

class AreaListTypeToken extends TypeToken<List<AreaModel>> {
    final  PickAreaActivity activity;
    AreaListTypeToken(PickAreaActivity activity){
        super();
        this.activity = activity;
    }
}
