/*
 * Interface with no members; it supplies only a type.
 */
package com.belrebex.router.service;

public interface MarkerApi {
}
