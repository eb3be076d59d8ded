/*
 * Shared numeric codes for common and unknown-host HTTP errors.
 */
package com.obridor.baselib.net;

/**
 * net配置约定
 */

public interface NetConfig {
    public static final int HTTP_ERR_COMMON = 999;
    public final static int HTTP_ERR_UNKNOWHOST = 990;
}
