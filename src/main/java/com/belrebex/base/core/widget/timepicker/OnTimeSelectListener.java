/*
 * Receives the time that TimePicker builds with DateUtils.toMillis when confirm is pressed.
 */
package com.belrebex.base.core.widget.timepicker;

public interface OnTimeSelectListener {

	void onTimeSelected(long time);

}
