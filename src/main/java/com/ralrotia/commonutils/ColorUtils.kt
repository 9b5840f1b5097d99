/*
 * Resolves colours, drawables and strings against the application context from ContextHolder, so
 * ContextHolder.init must have run first. format and formatString take the same getString(id,
 * args) path as getFormattedString.
 */
package com.ralrotia.commonutils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resource lookups on the application context. */
object ColorUtils {
    /**
     * The colour comes through the application context, so no activity theme takes part.
     */
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ContextHolder.getAppContext(), id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(ContextHolder.getAppContext(), id)

    @JvmStatic
    fun getString(@StringRes id: Int): String? = ContextHolder.getAppContext().getString(id)

    @JvmStatic
    fun getFormattedString(@StringRes id: Int, vararg args: Any): String? =
        ContextHolder.getAppContext().getString(id, *args)

    @JvmStatic
    fun formatString(@StringRes id: Int, vararg args: Any): String = ContextHolder.getAppContext().getString(id, *args)

    /**
     * Gives the same result as formatString; for example, a string "%1$d items" with the argument
     * 3 gives "3 items".
     */
    @JvmStatic
    fun format(@StringRes id: Int, vararg args: Any): String = formatString(id, *args)
}
