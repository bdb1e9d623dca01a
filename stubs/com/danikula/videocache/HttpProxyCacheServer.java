// Stand-in for videocache's HttpProxyCacheServer (not served): caches nothing and hands the URL
// back unchanged.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    /**
     * Does nothing here; the library's shutdown stops its local proxy server.
     */
    public void shutdown() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder cacheDirectory(File file) {
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
