package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache). Videos are
 * played straight from their URL, so the server caches nothing.
 */
public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
