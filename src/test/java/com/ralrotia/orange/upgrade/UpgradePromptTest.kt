/*
 * Tests the upgrade prompt on Robolectric. start runs a JDK HttpServer on a free local port,
 * answering the strategy query with whatever JSON strategy holds and serving a 1024-byte apk;
 * upgrade.server points at it. offer sets the strategy and initialises the upgrade manager with
 * UpgradeDialogCallback, then waits for the AbnormalDialogData posted on LiveEventBus and shows
 * UpgradeTipDialog from it. The tests then check the forced and optional dialogs, recreation, and
 * the download. Two tests instead run the full ThisApplication with a SignedInApp host, whose
 * server offers an upgrade only when ServerState.UPGRADE_VERSION is set.
 */
package com.ralrotia.orange.upgrade

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralrotia.orange.R
import com.sun.net.httpserver.HttpServer
import com.tencent.upgrade.bean.UpgradeConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.orange.base.UpgradeDialogCallback
import com.ralrotia.orange.interceptor.AbnormalDialogData
import com.tencent.upgrade.core.UpgradeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import com.ralrotia.orange.shoot
import com.ralrotia.orange.tap
import com.ralrotia.orange.SignedInApp
import com.ralrotia.orange.base.ThisApplication
import server.ServerState
import java.io.File
import java.net.InetSocketAddress

/**
 * The upgrade prompt: the upgrade SDK asks the (local) strategy server, and an offered upgrade
 * goes through the app's dialog callback (UpgradeDialogCallback) and shows UpgradeTipDialog as
 * DialogEventInterceptor would (forced: no "later", download on
 * "download now"; optional: "later" closes it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradePromptTest {
    private lateinit var server: HttpServer
    /**
     * The strategy handler reads this field on each request, so offer can set it after the server
     * is running; it starts empty.
     */
    private var strategy = ""
    /**
     * Set by offer, so only tests that call offer may use it.
     */
    private lateinit var screen: ActivityController<FragmentActivity>

    @Before fun start() {
        com.ralrotia.commonutils.ContextHolder.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system choose a free port, read back later through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/gray/queryTactics") { ex ->
            val body = strategy.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.createContext("/orange-2.0.apk") { ex ->
            val body = ByteArray(1024) { it.toByte() }
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("upgrade.server", "http://127.0.0.1:${server.address.port}")
    }

    @After fun stop() {
        System.clearProperty("upgrade.server")
        server.stop(0)
    }

    /** Offers an upgrade; returns the dialog shown as the app's callback would show it. */
    private fun offer(force: Boolean): UpgradeTipDialog {
        // force is spliced into the JSON unquoted, so it arrives as a real boolean; the download
        // URL points back at this server's apk context.
        strategy = """{"code":0,"data":{"title":"新版本 2.0","content":"更流畅的舞蹈课","forceUpgrade":$force,
            "apkBasicInfo":{"versionName":"2.0","buildNo":200,
            "downloadUrl":"http://127.0.0.1:${server.address.port}/orange-2.0.apk"}}}"""
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        var offered: AbnormalDialogData? = null
        // The observer is registered before the upgrade manager is initialised, so it is already
        // in place when the check posts its data.
        LiveEventBus.get(AbnormalDialogData::class.qualifiedName!!, AbnormalDialogData::class.java)
            .observeForever { offered = it }
        UpgradeManager.getInstance().init(activity, UpgradeConfig().apply {
            autoCheckUpgrade = true
            customDialogCallback = UpgradeDialogCallback
        })
        // The check answers off the main thread, so the loop sleeps and drains the main looper in
        // turns for up to 5 seconds; if nothing arrives, offered!! throws.
        val deadline = System.currentTimeMillis() + 5000
        while (offered == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val data = offered!!
        assertEquals(listOf("新版本 2.0", "更流畅的舞蹈课", force), listOf(data.getTitle(), data.getContent(), data.isDismissable()))
        // as DialogEventInterceptor shows the posted data
        val dialog = UpgradeTipDialog.newInstance(data.getTitle(), data.getContent(), data.isDismissable())
        dialog.show(activity.supportFragmentManager, "upgrade")
        // past the buttons' one-second double-click guard (the host clock starts near zero)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        return dialog
    }

    private fun UpgradeTipDialog.text(id: Int) = requireView().findViewById<TextView>(id)!!

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun forcedUpgradeHasNoLaterAndDownloadsOnDownloadNow() {
        val dialog = offer(force = true)
        shoot(dialog.requireActivity(), "upgrade-forced")
        assertEquals("新版本 2.0", dialog.text(R.id.tv_title).text)
        assertEquals("更流畅的舞蹈课", dialog.text(R.id.tv_content).text)
        assertEquals(View.GONE, dialog.text(R.id.later).visibility)

        dialog.text(R.id.upgrade_now).tap()
        // The button switches to the downloading text at once while the dialog stays added; the
        // file is saved under the cache's upgrade folder, named after versionName.
        assertEquals("下载中…", dialog.text(R.id.upgrade_now).text)
        assertTrue(dialog.isAdded)
        val apk = File(RuntimeEnvironment.getApplication().cacheDir, "upgrade/2.0.apk")
        val deadline = System.currentTimeMillis() + 5000
        // The download runs in the background, so the test polls the file length for up to 5
        // seconds before asserting it.
        while (apk.length() < 1024 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(1024L, apk.length())
    }

    @Test fun aForcedDialogRebuiltWithItsActivityKeepsItsTextsAndStaysForced() {
        offer(force = true)
        // recreate destroys and rebuilds the activity; single() asserts that the fragment manager
        // restored exactly one UpgradeTipDialog.
        val rebuilt = screen.recreate().get().supportFragmentManager.fragments.filterIsInstance<UpgradeTipDialog>().single()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("新版本 2.0", rebuilt.text(R.id.tv_title).text)
        assertEquals(View.GONE, rebuilt.text(R.id.later).visibility)
        // After the rebuild the forced dialog is still not cancelable.
        assertFalse(rebuilt.isCancelable)
    }

    /** The real app against the replacement server, whose upgrade check offers what the setting names. */
    @Test @Config(application = ThisApplication::class)
    fun theServerOffersTheSettingsUpgradeOnceTheProtocolIsAgreed() {
        val signed = SignedInApp()
        System.setProperty("upgrade.server", signed.server.baseUrl)
        // These properties make the replacement server offer version 1.2.0.1300 as a forced
        // upgrade.
        System.setProperty(ServerState.UPGRADE_VERSION, "1.2.0.1300")
        System.setProperty(ServerState.UPGRADE_FORCE, "true")
        // The finally block clears the properties and stops the host even when an assertion fails,
        // so later tests see no offer.
        try {
            val login = signed.agreeOnFirstStart()
            signed.waitUntil { login.supportFragmentManager.fragments.any { it is UpgradeTipDialog } }
            val dialog = login.supportFragmentManager.fragments.filterIsInstance<UpgradeTipDialog>().single()
            // Two seconds of clock clear the buttons' one-second tap guard before the tap below.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            assertEquals("发现新版本 1.2.0.1300", dialog.text(R.id.tv_title).text)
            assertEquals(View.GONE, dialog.text(R.id.later).visibility)
            dialog.text(R.id.upgrade_now).tap()
            val apk = File(RuntimeEnvironment.getApplication().cacheDir, "upgrade/1.2.0.1300.apk")
            val served = signed.server.state.file("upgrade/1.2.0.1300.apk")!!
            // Waits until the saved file's size equals the bytes the server holds for that path.
            signed.waitUntil { apk.length() == served.size.toLong() }
        } finally {
            listOf(ServerState.UPGRADE_VERSION, ServerState.UPGRADE_FORCE).forEach { System.clearProperty(it) }
            signed.stop()
        }
    }

    @Test @Config(application = ThisApplication::class)
    fun withoutTheSettingTheServerOffersNoUpgrade() {
        val signed = SignedInApp()
        System.setProperty("upgrade.server", signed.server.baseUrl)
        val login = signed.agreeOnFirstStart()
        // With nothing to wait for, the test gives the check about 2 seconds of real time (100 ×
        // 20 ms) while advancing the looper, then asserts that no dialog appeared.
        repeat(100) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        assertTrue(login.supportFragmentManager.fragments.none { it is UpgradeTipDialog })
        signed.stop()
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun optionalUpgradeCanBeLeftForLater() {
        val dialog = offer(force = false)
        shoot(dialog.requireActivity(), "upgrade-optional")
        assertEquals("新版本 2.0", dialog.text(R.id.tv_title).text)
        assertEquals("稍后再说", dialog.text(R.id.later).text)
        assertEquals(View.VISIBLE, dialog.text(R.id.later).visibility)

        dialog.text(R.id.later).tap()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping later dismisses the optional dialog, so once the looper is drained it is no
        // longer added.
        assertFalse(dialog.isAdded)
    }
}
