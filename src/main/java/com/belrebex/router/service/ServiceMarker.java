/*
 * Interface with no members; implementing it adds only the type.
 */
package com.belrebex.router.service;

public interface ServiceMarker {
}
