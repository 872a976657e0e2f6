/*
 * Interface with no members; it supplies a type but nothing to implement.
 */
package com.belrebex.router.service;

public interface EmptyApi {
}
