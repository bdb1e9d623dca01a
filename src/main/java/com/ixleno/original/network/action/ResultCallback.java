/*
 * A single-method callback that hands one String result to its implementer.
 */
package com.ixleno.original.network.action;

public interface ResultCallback {
    void onResult(String result);
}
