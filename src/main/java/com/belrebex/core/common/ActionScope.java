/*
 * Marker type with no members; BaseAction takes one but never stores it.
 */
package com.belrebex.core.common;

public interface ActionScope {

}
