/*
 * View that is told when loading finishes, ends, or reloads.
 */
package com.obridor.baselib.mvp.view;

public interface IBaseLoadView extends IBaseView {

    void onLoadFinished();

    void onLoadAll();

    void onReload();
}
