package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize.media): a web page link.
 */
public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
