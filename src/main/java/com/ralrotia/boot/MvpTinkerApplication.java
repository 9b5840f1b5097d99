/*
 * Tinker application entry that hands the class name of an application-like delegate to
 * TinkerLoader and installs itself as the default uncaught exception handler, keeping the previous
 * one. It sets up the shared context holder and main-thread handler and records launch trace
 * marks. Unlike the other bases it reports every crash, with no opt-out flag, through a crash
 * manager looked up by reflection. It then forwards the crash to the previous handler unless the
 * error text mentions a TimeoutException.
 */
package com.ralrotia.boot;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralrotia.boot.trace.Tracer;
import com.ralrotia.commonutils.ContextHolder;
import com.ralrotia.commonutils.MainHandler;
import com.tencent.tinker.loader.app.TinkerApplication;

import java.lang.reflect.Method;

public abstract class MvpTinkerApplication extends TinkerApplication implements Thread.UncaughtExceptionHandler {

    Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public MvpTinkerApplication(String applicationLike) {
        super(15, applicationLike,
                "com.tencent.tinker.loader.TinkerLoader", false);
        ContextHolder.init(this);
        // Saved before replacement so crashes can still reach the earlier handler.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextHolder.init(this);
        MainHandler.init(new Handler(Looper.getMainLooper()));
        Tracer.get("appLaunch").mark("MvpTinkerApplication attachBaseContext");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Tracer.get("appLaunch").mark("MvpTinkerApplication onCreate");
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean isTimeout = false;
        try{
            // Class.forName throws when the class is missing; the catch below handles that, and
            // chaining still runs afterwards.
            Class rqdManagerClass = Class.forName("com.ralrotia.boot.rqd.RQDManager");
            if(null == rqdManagerClass) {
                return;
            }
            Method method = rqdManagerClass.getDeclaredMethod("uncaughtFastCrash", Context.class,Thread.class,Throwable.class);
            if(null == method) {
                return;
            }
            method.invoke(null,this,t,e);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try{
            // A TimeoutException in the text suppresses chaining, so the previous handler never
            // sees such crashes.
            if (e != null && e.toString().contains("java.util.concurrent.TimeoutException")){
                isTimeout = true;
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (defaultExceptionHandler != null && !isTimeout){
            defaultExceptionHandler.uncaughtException(t, e);
        }
    }
}
