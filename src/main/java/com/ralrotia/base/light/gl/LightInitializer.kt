package com.ralrotia.base.light.gl

import android.content.Context
import android.util.Log
import com.ralrotia.base.light.paths.ResourcePaths
import org.light.LightEngine
import org.light.utils.LightLogUtil
import java.io.File

/**
 * Libraries load in this order before any LightEngine call; logging is set up once they are in.
 */
fun loadNativeLibraries() {
    System.loadLibrary("v8jni")
    System.loadLibrary("libpag")
    System.loadLibrary("light-sdk")
    initLogger()
}

fun initAuth(context: Context) {
    val licensePath = ResourcePaths.licensePath(context)
    val ret = LightEngine.initAuth(
        context, licensePath, "YOUR_LIGHT_APP_ID", "YOUR_LIGHT_ENTRY_ID"
    )
    Log.i("light", "init auth ret :$ret")
}

/**
 * Synchronized so two callers never copy into the same files at once; the flag is set only after
 * both folders are copied.
 */
@Synchronized
fun loadResources(context: Context) {
    val preferences = context.getSharedPreferences("light_sp", Context.MODE_PRIVATE)
    context.assets.list("light")?.forEach {
        AssetCopier.copyAssets(
            context,
            "light" + File.separator + it,
            ResourcePaths.lightDir(context) + it
        )
    }
    context.assets.list("benchmark")?.forEach {
        AssetCopier.copyAssets(
            context,
            "benchmark" + File.separator + it,
            ResourcePaths.lightDir(context) + it
        )
    }
    Log.i("light", "load res finish")
    // commit writes synchronously, so the flag is stored before this returns.
    preferences.edit().putBoolean("is_load_res", true).commit()
}

fun initLogger() {
    LightLogUtil.init()
    LightLogUtil.setMinPriority(Log.ERROR)
}
