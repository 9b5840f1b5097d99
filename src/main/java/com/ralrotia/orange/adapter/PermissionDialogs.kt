/*
 * Builds the dialogs shown around runtime permission requests and installs a MediaPickerConfig
 * handler that drives them. The handler first collects the requested permissions that are not
 * granted and reports success at once if there are none. Otherwise it shows a rationale dialog for
 * the first denied permission. Its authorize button asks PermissionHelper for all denied
 * permissions, and a refusal opens a second dialog that can send the user to the app's system
 * settings page. The PermissionDialogs object only forwards to the top-level functions.
 */
package com.ralrotia.orange.adapter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.ralrotia.base_util.ext.getString
import com.ralrotia.base_util.ext.showDialog
import com.ralrotia.base_util.ext.showDialogIfAbsent
import com.ralrotia.commonutils.PermissionHelper
import com.ralrotia.mediaPicker.MediaPickerConfig
import com.ralrotia.orange.R
import com.ralrotia.orange.component.MessageDialog

/**
 * The permission dialogs, for callers that name the object.
 */
object PermissionDialogs {
    /**
     * Returns the permissions that are not granted, in input order; an empty array gives an empty
     * list.
     */
    fun getDeniedPermissions(context: Context, permissions: Array<out String>): List<String> =
        com.ralrotia.orange.adapter.getDeniedPermissions(context, permissions)

    fun showRationaleDialog(
        fragmentManager: FragmentManager,
        permissions: List<String>,
        requestReason: String,
        leftOnclick: View.OnClickListener?,
        rightOnclick: View.OnClickListener?
    ) = fragmentManager.showRationaleDialog(permissions, requestReason, leftOnclick, rightOnclick)

    fun showPermissionDeniedDialog(
        context: Context,
        permission: String,
        defaultTip: String = "",
        fragmentManager: FragmentManager,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null
    ) = context.showCancelPermissionDialog(permission, defaultTip, fragmentManager, onCancel, onConfirm)

    /**
     * This only registers the handler with MediaPickerConfig; it requests nothing by itself.
     */
    fun requestPermissions() = com.ralrotia.orange.adapter.requestPermissions()
}

private fun getDeniedPermissions(
    context: Context,
    permissions: Array<out String>
): ArrayList<String> {
    val deniedList = ArrayList<String>()
    permissions.forEach {
        // A permission counts as denied whenever its state is anything other than
        // PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
            deniedList.add(it)
        }
    }
    return deniedList
}

/**
 * Shows a non-cancelable dialog for a missing permission under the tag "no_permission". Cancel
 * runs onCancel. Confirm opens the settings page and then runs onConfirm.
 */
fun Context.showCancelPermissionDialog(
    permission: String,
    defaultTip: String = "",
    childFragmentManager: FragmentManager,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    var toastText = defaultTip
    var wantText = ""
    // A non-empty defaultTip is used as is. Otherwise the message is picked per permission, and
    // any permission not listed here leaves it empty.
    if (defaultTip.isEmpty()) {
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                toastText = com.ralrotia.base_util.ext.getString(R.string.no_permission_of_write_external_storage)
            }

            Manifest.permission.CAMERA -> {
                toastText = com.ralrotia.base_util.ext.getString(R.string.no_permission_of_camera)
            }

            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                toastText = com.ralrotia.base_util.ext.getString(R.string.no_permission_of_write_external_storage)
            }

            Manifest.permission.RECORD_AUDIO -> {
                toastText = com.ralrotia.base_util.ext.getString(R.string.no_permission_of_record_audio)
            }
        }
    }

    // The title is chosen whatever defaultTip is; RECORD_AUDIO and unlisted permissions leave it
    // empty.
    when (permission) {
        Manifest.permission.READ_EXTERNAL_STORAGE -> {
            wantText = com.ralrotia.base_util.ext.getString(R.string.want_permission_of_write_external_storage)
        }

        Manifest.permission.CAMERA -> {
            wantText = com.ralrotia.base_util.ext.getString(R.string.want_permission_of_camera)
        }

        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
            wantText = com.ralrotia.base_util.ext.getString(R.string.want_permission_of_write_external_storage)
        }

        Manifest.permission.RECORD_AUDIO -> {
        }
    }

    MessageDialog.BUILDER.create(
        wantText,
        toastText,
        com.ralrotia.base_util.ext.getString(R.string.cancel),
        com.ralrotia.base_util.ext.getString(R.string.goto_set),
        { onCancel?.invoke() },
        {
            // The settings page is launched before onConfirm runs. In requestPermissions this
            // confirm path still reports false, even if the user then grants the permission in
            // settings.
            toPermissionSettingPage()
            onConfirm?.invoke()
        },
        cancelable = false
    ).showDialogIfAbsent(childFragmentManager, "no_permission")
}

/**
 * Shows a non-cancelable rationale dialog. Only the first permission in the list shapes its title
 * and message, and an empty list gives both as empty strings. The tips line uses
 * OpenWebViewListener as its click listener.
 */
private fun FragmentManager.showRationaleDialog(
    permissions: List<String>,
    requestReason: String = "",
    leftOnclick: View.OnClickListener?,
    rightOnclick: View.OnClickListener?
) {
    MessageDialog.BUILDER.create(
        permissions.getOrNull(0)?.let { getWantPermissionText(it) } ?: "",
        permissions.getOrNull(0)?.let { getRequestReasonText(it, requestReason) } ?: "",
        getString(R.string.cancel),
        getString(R.string.go_to_authorization),
        leftOnclick,
        rightOnclick,
        cancelable = false,
        tips = getString(R.string.app_privacy_protect_guide),
        tipsListener = OpenWebViewListener
    ).showDialog(this)
}

/**
 * Maps camera and both storage permissions to a title; any other permission, such as RECORD_AUDIO,
 * maps to an empty string.
 */
private fun getWantPermissionText(permission: String): String {
    return when (permission) {
        Manifest.permission.CAMERA -> {
            getString(R.string.want_permission_of_camera)
        }

        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> {
            getString(R.string.want_permission_of_write_external_storage)
        }

        else -> {
            ""
        }
    }
}

private fun getRequestReasonText(permission: String, requestReason: String): String {
    // A non-empty requestReason overrides the per-permission default text.
    if (requestReason.isNotEmpty()) {
        return requestReason
    } else {
        return when (permission) {
            Manifest.permission.CAMERA -> {
                getString(R.string.req_camera_permission_reason)
            }

            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> {
                getString(R.string.req_write_permission_reason)
            }

            else -> {
                ""
            }
        }
    }

}

/**
 * Replaces the media picker's permission handler. The handler receives an activity, a result
 * callback and the requested permissions, and already granted requests skip every dialog.
 */
fun requestPermissions() {
    MediaPickerConfig.setPermissionHandler { activity, callback, permissions ->
        val deniedPermissions = getDeniedPermissions(activity, permissions)
        if (deniedPermissions.isEmpty()) {
            callback(true)
        } else {
            // Only the first denied permission is explained, but the authorize button requests all
            // denied permissions together, and cancel reports false.
            activity.supportFragmentManager.showRationaleDialog(
                deniedPermissions,
                requestReason = "",
                leftOnclick = {
                    callback(false)
                },
                rightOnclick = {
                    PermissionHelper.requestPermissions(activity, object : PermissionHelper.PermissionResultCallback {
                        override fun onResult(
                            granted: Boolean,
                            permanentlyDenied: Boolean,
                            deniedPermission: String?
                        ) {
                            // A refusal never asks again; it only offers the settings page, and
                            // both buttons of that page report false to the picker.
                            if (granted) {
                                callback(true)
                            } else {
                                // Safe to index: this branch runs only when deniedPermissions is
                                // non-empty. The permission reported as denied is explained in the
                                // follow-up dialog, else the first one asked.
                                val firstPermission = deniedPermission ?: deniedPermissions[0]
                                activity.showCancelPermissionDialog(
                                    firstPermission,
                                    "",
                                    activity.supportFragmentManager,
                                    onCancel = {
                                        callback(false)
                                    },
                                    onConfirm = {
                                        callback(false)
                                    })
                            }
                        }

                    }, *deniedPermissions.toTypedArray())
                }
            )
        }
    }
}

/**
 * Opens this app's details screen in system settings, using ACTION_APPLICATION_DETAILS_SETTINGS
 * with a "package:" uri built from the context's package name.
 */
fun Context.toPermissionSettingPage() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:${packageName}")
    )
    startActivity(intent)
}
