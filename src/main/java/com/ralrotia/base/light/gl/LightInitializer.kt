/*
 * Gets the Light engine ready to use. The licence that initAuth reads sits in the folder that
 * loadResources fills, so the copy has to finish before auth. The "is_load_res" flag in "light_sp"
 * keeps the copy to a single run.
 */
package com.ralrotia.base.light.gl

import android.content.Context
import android.util.Log
import com.ralrotia.base.light.paths.ResourcePaths
import org.light.LightEngine
import org.light.utils.LightLogUtil
import java.io.File
import kotlin.concurrent.thread

object LightInitializer {

/**
 * App start: libraries, then (once per install) the resource copy, then auth, off the main thread.
 */
fun initialize(context: Context) {
    thread(name = "light-init") {
        loadNativeLibraries()
        // The flag is set only at the end of loadResources, so a run stopped before then copies
        // again on the next start.
        if (!context.getSharedPreferences("light_sp", Context.MODE_PRIVATE).getBoolean("is_load_res", false)) {
            loadResources(context)
        }
        initAuth(context)
    }
}

fun loadNativeLibraries() {
    try {
        System.loadLibrary("v8jni")
        System.loadLibrary("libpag")
        System.loadLibrary("light-sdk")
    } catch (e: UnsatisfiedLinkError) {
        // The host has no native libraries (the Light SDK is a stand-in there).
        Log.w("light", "native libraries not loaded: ${e.message}")
    }
    // Runs whether or not the native libraries loaded.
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
 * Synchronized on the object, so two callers cannot copy at the same time.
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
    // Both asset folders land in the same lightDir, so a benchmark entry with the same name as a
    // light entry replaces it.
    context.assets.list("benchmark")?.forEach {
        AssetCopier.copyAssets(
            context,
            "benchmark" + File.separator + it,
            ResourcePaths.lightDir(context) + it
        )
    }
    Log.i("light", "load res finish")
    // commit writes synchronously, so the flag is stored before initAuth runs on this thread.
    preferences.edit().putBoolean("is_load_res", true).commit()
}

fun initLogger() {
    LightLogUtil.init()
    LightLogUtil.setMinPriority(Log.ERROR)
}
}
