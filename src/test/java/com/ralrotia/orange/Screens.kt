package com.ralrotia.orange

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Taps the view as a user does: it shows and lies wholly on the screen, once a scrolling parent has brought it in. */
fun View.tap(): Boolean {
    assertOnScreen()
    return performClick()
}

fun View.assertOnScreen() {
    val name = if (id != View.NO_ID) resources.getResourceEntryName(id) else toString()
    check(isShown) { "$name does not show" }
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val seen = Rect()
    check(getGlobalVisibleRect(seen) && seen.width() == width && seen.height() == height) {
        "$name (${width}x$height) is not wholly on the screen: $seen"
    }
}

/** A screenshot of the activity and its dialogs, target/screens/[name].png. */
fun shoot(activity: Activity, name: String): File = host.screenshot(activity, File("target/screens/$name.png"))
