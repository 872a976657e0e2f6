/*
 * Plain mutable holder for one item's enabled and checked flags, status, numeric value, label and
 * hint text.
 */
package com.belrebex.qoffice.biz.selector.support;

public class ItemState {
	public boolean enabled;
	public boolean checked;
	
	public int status;
	
	public long value;
	public String label;
	public String hint;

}
