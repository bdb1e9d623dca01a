package com.ixleno.original.network;

/**
 * The name other screens give {@link ApiClient}: the same gateway calls.
 */
public class NetRequestHelper extends ApiClient {
}
