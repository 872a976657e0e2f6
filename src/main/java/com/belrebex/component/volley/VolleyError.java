package com.belrebex.component.volley;

/**
 * Why an image request failed.
 */
public class VolleyError extends Exception {
    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
