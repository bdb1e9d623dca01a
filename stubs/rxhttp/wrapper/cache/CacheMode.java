// Stand-in for RxHttp's rxhttp.wrapper.cache.CacheMode (RxHttp is not served).
package rxhttp.wrapper.cache;

public enum CacheMode {
    ONLY_NETWORK, READ_CACHE_FAILED_REQUEST_NETWORK, REQUEST_NETWORK_FAILED_READ_CACHE
}
