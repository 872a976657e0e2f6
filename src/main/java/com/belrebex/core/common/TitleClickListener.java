/*
 * No-op handler; setting it makes the title bar consume taps.
 */
package com.belrebex.core.common;

import android.view.View;

class TitleClickListener implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        // 仅拦截标题栏点击，不做处理
    }
}
