/*
 * An empty model type with no fields, constructors or methods.
 */
package com.belrebex.router.model;

public class CallInfo {
}
