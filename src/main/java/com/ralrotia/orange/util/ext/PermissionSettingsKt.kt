/*
 * Opens the system app-details settings screen for this app, where permissions can be changed.
 */
package com.ralrotia.orange.util.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun Context.toPermissionSettingPage() {
    // The package: URI selects which app's details page opens.
    val packageUri: Uri = Uri.parse("package:$packageName")
    val intent: Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
    startActivity(intent)
}
