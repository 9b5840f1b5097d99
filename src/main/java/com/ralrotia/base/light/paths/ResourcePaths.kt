/*
 * Builds absolute paths to Light resources under the app's files folder, where loadResources
 * copies them.
 */
package com.ralrotia.base.light.paths

import android.content.Context
import java.io.File

object ResourcePaths {

    fun licensePath(context: Context): String = lightDir(context) + "license.lic"

    fun beautyTemplatePath(context: Context): String =
        lightDir(context) + "beauty_0617/template.json"

    fun wink303TemplatePath(context: Context): String =
        lightDir(context) + "video_303wink/template.json"

    fun emptyTemplatePath(context: Context): String =
        lightDir(context) + "video_empty/template.json"

    /**
     * Ends with a separator so names can be appended directly; for example, files dir /f gives
     * /f/light/, and licensePath gives /f/light/license.lic.
     */
    fun lightDir(context: Context): String =
        context.filesDir.toString() + File.separator + "light" + File.separator
}
