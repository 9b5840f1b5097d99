/*
 * Lets a coroutine ask for a set of permissions and suspend until the answer is known.
 * checkPermission collects the denied permissions and shows a rationale dialog. On confirm it
 * stores a one-shot callback and starts launcher, and the launch result map must then be passed to
 * resultCallback. resultCallback reports whether everything was granted and clears the stored
 * callback.
 */
package com.ralrotia.orange.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 权限请求器基类，封装协程权限检查和回调
 */
abstract class PermissionRequester(
    private val permissions: Array<String>
) {
    /**
     * Subclasses must assign this before a confirm can happen, because it is the only path that
     * starts the request and leads back to resultCallback.
     */
    protected var launcher: ActivityResultLauncher<Array<String>>? = null
    private var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * True only when no entry is false, so an empty map counts as granted.
     */
    protected val resultCallback: (Map<String, Boolean>) -> Unit = { result ->
        val allGranted = !result.containsValue(false)
        permissionCallback?.invoke(allGranted)
        permissionCallback = null
    }

    @SuppressLint("ObsoleteSdkInt")
    suspend fun checkPermission(
        context: Context,
        fragmentManager: FragmentManager,
        showTip: Boolean = true,
        rationaleMessage: String = "",
        checkPermissions: Array<String> = permissions
    ): Boolean = suspendCoroutine { continuation ->
        val deniedPermissions = arrayListOf<String>()
        // Below API 23 nothing is collected, so the call resumes with true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deniedPermissions.addAll(PermissionDialogs.getDeniedPermissions(context, checkPermissions))
        }

        if (deniedPermissions.isNotEmpty()) {
            PermissionDialogs.showRationaleDialog(
                fragmentManager,
                deniedPermissions,
                rationaleMessage,
                { continuation.resume(false) },
                {
                    permissionCallback = { isGranted ->
                        permissionCallback = null
                        if (!isGranted && showTip) {
                            PermissionDialogs.showPermissionDeniedDialog(
                                context,
                                deniedPermissions[0],
                                fragmentManager = fragmentManager
                            )
                        }
                        continuation.resume(isGranted)
                    }
                    launcher?.launch(deniedPermissions.toTypedArray())
                }
            )
        } else {
            continuation.resume(true)
        }
    }
}
