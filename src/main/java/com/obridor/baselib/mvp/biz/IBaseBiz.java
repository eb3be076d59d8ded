/*
 * Contract for business objects whose pending request can be cancelled.
 */
package com.obridor.baselib.mvp.biz;

public interface IBaseBiz {
    void cancelRequest();
}
