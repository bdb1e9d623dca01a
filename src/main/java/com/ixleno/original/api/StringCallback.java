/*
 * An abstract callback that receives one String result through onResult.
 */
package com.ixleno.original.api;

public abstract class StringCallback {
    public abstract void onResult(String result);
}
