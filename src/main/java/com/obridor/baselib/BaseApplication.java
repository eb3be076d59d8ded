/*
 * Keeps a static reference to the application instance for code without a Context; both the
 * constructor and onCreate set it.
 */
package com.obridor.baselib;

import com.obridor.VideoApplication;

/**
 * 每个程序启动时，先启动Application,
 */
public class BaseApplication extends VideoApplication {
    private static BaseApplication context;

    public BaseApplication() {
        super();
        context = this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static  BaseApplication getIntance(){
        // If no instance exists yet, getIntance constructs one here.
        if(context==null){
            context=new BaseApplication();
        }
        return context;

    }

}
