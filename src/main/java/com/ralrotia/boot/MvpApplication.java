/*
 * Application base that installs itself as the process-wide uncaught exception handler while
 * keeping the previous handler. It sets up the shared context holder and main-thread handler,
 * records launch trace marks, and hands app-specific setup to onAppCreate. On a crash it reports
 * through a crash manager looked up by reflection, then passes the crash to the previous handler
 * unless the error text mentions a TimeoutException.
 */
package com.ralrotia.boot;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralrotia.boot.trace.Tracer;
import com.ralrotia.commonutils.ContextHolder;
import com.ralrotia.commonutils.MainHandler;

import java.lang.reflect.Method;

/**
 * 最基本的application
 * 规范了初始化的一些流程
 */
public abstract class MvpApplication extends Application implements Thread.UncaughtExceptionHandler {

    Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * When true, the reflective crash report is skipped but the chained handler still runs.
     */
    protected boolean crashHandled = false;

    public MvpApplication() {
        ContextHolder.init(this);

        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Installed in the constructor, so crashes during attachBaseContext or onCreate are
        // already caught.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextHolder.init(this);
        MainHandler.init(new Handler(Looper.getMainLooper()));
        Tracer.get("appLaunch").mark("MvpApplication attachBaseContext");
    }

    /**
     * 应用初始化，在onCreate中调用
     */
    public abstract void onAppCreate();

    @Override
    public void onCreate() {
        super.onCreate();
        Tracer.get("appLaunch").mark("MvpApplication onCreate 1");
        // The two trace marks bracket onAppCreate, so the gap between them is the subclass's own
        // startup work.
        onAppCreate();
        Tracer.get("appLaunch").mark("MvpApplication onCreate 2");
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean isTimeout = false;
        try{
            if(!crashHandled){
                Class rqdManagerClass = Class.forName("com.ralrotia.boot.rqd.RQDManager");
                if(null == rqdManagerClass) {
                    return;
                }
                Method method = rqdManagerClass.getDeclaredMethod("uncaughtFastCrash", Context.class,Thread.class,Throwable.class);
                if(null == method) {
                    return;
                }
                // The null receiver means uncaughtFastCrash is called as a static method; any
                // reflection failure is caught below so chaining still happens.
                method.invoke(null,this,t,e);
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try{
            // A TimeoutException anywhere in the error text stops the crash from reaching the
            // previous handler.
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
