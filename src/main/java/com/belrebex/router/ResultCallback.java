package com.belrebex.router;

/**
 * Declares no methods; FaceApi uses it typed with FaceResultData to say what result the caller
 * receives.
 */
public interface ResultCallback<T> {
}
