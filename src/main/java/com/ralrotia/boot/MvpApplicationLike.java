/*
 * Tinker application-like base that splits startup into three stages: onPreCreate runs on the
 * calling thread during onCreate, initInBackground runs on a new thread, and initDelayed is posted
 * through TaskScheduler after getLaunchDelay. onBaseContextAttached stores the base context, sets
 * up the main-thread handler, adds a launch trace mark and installs MultiDex. Its uncaught
 * exception handling reports through a crash manager found by reflection unless isRqdDisabled
 * returns true, then passes the crash to the saved handler unless the error text mentions a
 * TimeoutException.
 */
package com.ralrotia.boot;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.ralrotia.boot.trace.Tracer;
import com.ralrotia.commonutils.MainHandler;
import com.ralrotia.commonutils.TaskScheduler;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.lang.reflect.Method;

public abstract class MvpApplicationLike extends DefaultApplicationLike implements Thread.UncaughtExceptionHandler{

    Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Used in crash reporting when getApplication returns null.
     */
    private Context baseContext;

    protected MvpApplicationLike() {
        super(null, 0, false, 0L, 0L, null);
    }

    @Override
    @TargetApi(14)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        baseContext = base;
        MainHandler.init(new Handler(Looper.getMainLooper()));
        Tracer.get("appLaunch").mark("MvpApplicationLike attachBaseContext");
        // MultiDex is installed after the handler and trace setup, so those must not depend on
        // classes from secondary dex files.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        Tracer.get("appLaunch").mark("MvpApplicationLike onCreate begin");

        super.onCreate();

        // Runs before the background thread is started, so setup done here is ready when
        // initInBackground begins.
        onPreCreate();
        // The background thread and the delayed task are not ordered relative to each other, so
        // initDelayed must not assume initInBackground has finished.
        new Thread() {
            @Override
            public void run() {
                super.run();
                initInBackground();
            }
        }.start();

        TaskScheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initDelayed();
            }
        }, getLaunchDelay());

        Tracer.get("appLaunch").mark("MvpApplicationLike onCreate end");
    }

    /**
     * onCreate 中最早调用
     */
    public abstract void onPreCreate();

    /**
     * 后台线程初始化
     */
    public abstract void initInBackground();

    /**
     * 延迟初始化
     */
    public abstract void initDelayed();

    /**
     * initDelayed 的延迟时间
     */
    public abstract int getLaunchDelay();

    /**
     * 是否关闭上报RQD
     */
    public abstract boolean isRqdDisabled();


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean isTimeout = false;
        try{
            if(!isRqdDisabled()){
                Class rqdManagerClass = Class.forName("com.ralrotia.boot.rqd.RQDManager");
                if(null == rqdManagerClass) {
                    return;
                }
                Method method = rqdManagerClass.getDeclaredMethod("uncaughtFastCrash", Context.class,Thread.class,Throwable.class);
                if(null == method) {
                    return;
                }
                // The application is passed when available, otherwise the stored base context.
                method.invoke(null,getApplication() != null ? getApplication() : baseContext,t,e);
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try{
            if (e != null && e.toString().contains("java.util.concurrent.TimeoutException")){
                isTimeout = true;
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Crashes are chained only when a previous handler is set and the error text does not
        // contain TimeoutException.
        if (defaultExceptionHandler != null && !isTimeout){
            defaultExceptionHandler.uncaughtException(t, e);
        }
    }
}
