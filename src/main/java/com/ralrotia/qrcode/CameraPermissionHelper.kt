/*
 * Turns the callback-based camera permission request into a suspend call that returns whether
 * access was granted. The launcher is registered when the helper is constructed. A request stores
 * a one-shot callback, and the launcher's result invokes it to resume the waiting coroutine.
 */
package com.ralrotia.qrcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CameraPermissionHelper(private val fragment: Fragment) {

    private var resultCallback: ((Boolean) -> Unit)? = null

    private val permissionCallback: (isGranted: Boolean) -> Unit = { isGranted ->
        resultCallback?.invoke(isGranted)
        resultCallback = null
    }

    /**
     * Registered at construction because registerForActivityResult must be called before the
     * fragment reaches STARTED, so create the helper as a field of the fragment.
     */
    private val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> permissionCallback(isGranted) }

    @SuppressLint("ObsoleteSdkInt")
    suspend fun requestCameraPermission(context: Context): Boolean =
        suspendCoroutine { continuation ->
            val alreadyGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

            if (alreadyGranted) {
                continuation.resume(true)
            } else {
                resultCallback = { isGranted ->
                    resultCallback = null
                    continuation.resume(isGranted)
                }
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
}
