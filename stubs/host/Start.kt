/*
 * Stand-in for the device's launcher (the host's part of the start, no more): starts the
 * replacement server, then runs the app under Robolectric, its host here. It sends the launcher
 * intent to SplashActivity, runs the main looper, starts each activity the app asks for as the
 * system would, then prints the activity that shows, its visible texts and those of a dialog on
 * it, and saves a screenshot of both, as a landscape phone 360dp high (robolectric.properties'
 * qualifiers, which the tests share).
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrotia.orange.SplashActivity
import net.core.http.NetClient
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.OrangeServer
import java.io.File
import kotlin.system.exitProcess

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = OrangeServer(Integer.getInteger(OrangeServer.PORT_PROPERTY, 8090)).start()
        System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        if (System.getProperty("upgrade.server") == null) System.setProperty("upgrade.server", server.baseUrl)
        // The server serves its course files over plain http.
        System.setProperty(com.ralrotia.orange.dance.Downloader.HTTPS_PROPERTY, "false")
        println("replacement server on ${server.baseUrl}")
        val result = JUnitCore.runClasses(Launch::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launch() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("activity: ${activity.javaClass.name}")
        val shot = screenshot(activity, File(System.getProperty("orange.screenshot", "target/start-screenshot.png"))) { println(it) }
        println("screenshot: ${shot.absolutePath}")
    }
}

/**
 * Draws the activity and the dialogs showing on it into [file] (PNG), as the screen shows them,
 * and hands each visible text (the activity's, then the dialogs') to [text].
 */
fun screenshot(activity: Activity, file: File, text: (String) -> Unit = {}): File {
    val root = activity.window.decorView
    texts(root).forEach { text("  text: $it") }
    val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    dialogs.forEach { dialog -> texts(dialog).forEach { text("  dialog text: $it") } }
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    root.draw(canvas)
    dialogs.forEach {
        canvas.save()
        canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
        it.draw(canvas)
        canvas.restore()
    }
    file.absoluteFile.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
