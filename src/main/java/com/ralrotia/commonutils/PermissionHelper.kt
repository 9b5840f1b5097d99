/*
 * Requests that are already granted report success at once. For the rest, a fresh entry is
 * registered in the activity's result registry, and that entry unregisters itself when the result
 * arrives, so each request reports once.
 */
package com.ralrotia.commonutils

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/** Asks the system for permissions through the activity's result registry and reports once. */
object PermissionHelper {
    interface PermissionResultCallback {
        fun onResult(granted: Boolean, permanentlyDenied: Boolean, deniedPermission: String?)
    }

    /**
     * Gives each registration its own key, for example PermissionHelper#0 and then
     * PermissionHelper#1, so overlapping requests never share an entry.
     */
    private val nextKey = AtomicInteger()

    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, callback: PermissionResultCallback, vararg permissions: String) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // Also covers an empty permission list, which reports granted without touching the
        // registry.
        if (denied.isEmpty()) {
            callback.onResult(true, false, null)
            return
        }
        // Declared before registering so that the result lambda can unregister the launcher it
        // belongs to.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "PermissionHelper#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // Only the first refused permission is reported; if CAMERA and RECORD_AUDIO are asked
            // for and only RECORD_AUDIO is refused, the callback gets RECORD_AUDIO.
            val first = denied.firstOrNull { result[it] != true }
            if (first == null) {
                callback.onResult(true, false, null)
            } else {
                // When no rationale is to be shown after a refusal, the permission is reported as
                // permanently denied.
                callback.onResult(false, !ActivityCompat.shouldShowRequestPermissionRationale(activity, first), first)
            }
        }
        launcher.launch(denied.toTypedArray())
    }
}
