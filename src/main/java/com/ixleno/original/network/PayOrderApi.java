package com.ixleno.original.network;

/**
 * The name the pay and rights screens give {@link ApiRequest}: the same checked gateway calls.
 */
public class PayOrderApi extends ApiRequest {
}
