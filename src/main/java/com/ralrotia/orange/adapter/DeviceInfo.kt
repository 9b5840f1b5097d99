/*
 * Exposes platform device and locale facts, read afresh on each access, and joins brand and model
 * with one space for the description.
 */
package com.ralrotia.orange.adapter

import android.os.Build
import java.util.Locale

object DeviceInfo {
    val osVersion: String
        get() = Build.VERSION.RELEASE

    val brand: String
        get() = Build.BRAND

    val model: String
        get() = Build.MODEL

    val deviceDescription: String
        get() = "$brand $model"

    val language: String
        get() = Locale.getDefault().language
}
