/*
 * No-op handler the second page variant uses to absorb title taps.
 */
package com.belrebex.core.common;

import android.view.View;

class TitleClickListenerX5 implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        // 仅拦截标题栏点击，不做处理
    }
}
