/*
 * Builds one HttpProxyCacheServer per application on first use and serves it through the static
 * getProxy. The cast in getProxy requires the application class to be VideoApplication or a
 * subclass.
 */
package com.obridor;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoApplication extends Application {

    public HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        VideoApplication app = (VideoApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    public HttpProxyCacheServer newProxy() {
        // The cache cap is 1024*1024*1024 bytes, which is 1 GiB.
        return new HttpProxyCacheServer.Builder(this).maxCacheSize(1024 * 1024 * 1024).build();
    }
}
