/*
 * Exercises the personal area's jobs against an OrangeServer shared by the whole class. The server
 * starts once, NetClient is pointed at its base URL through a system property, and the session is
 * cleared after all tests. call() turns NetClient's callback into a suspend call that resumes with
 * the parsed protobuf reply or throws with the error text. login() uses it to request and check a
 * verification code, then stores the uid and session key in Session. The tests cover cropping,
 * uploading and saving an avatar, an upload refused without a session, and two web bridge calls
 * handled by PluginEngine.
 */
package com.ralrotia.orange.personal

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import bellenor.MvpLoginservice
import com.google.protobuf.Message
import com.ralrotia.base_util.upload.ImageUploader
import com.ralrotia.base_util.upload.uploadFile
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.croper.NBCropImageLayout
import com.ralrotia.orange.web.jsapi.CollectInfoModule
import com.ralrotia.orange.web.jsapi.RouterModule
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.runBlocking
import lib.core.webview.PluginEngine
import net.core.http.NetCallback
import net.core.http.NetClient
import net.core.http.NetError
import net.core.http.NetRequest
import net.core.http.NetResponse
import net.core.http.Session
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.OrangeServer
import java.io.File
import java.net.URI
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The personal area's jobs through its own classes and the replacement server (screens wait for the Hilt graph). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonalJobsTest {
    companion object {
        private lateinit var server: OrangeServer

        @BeforeClass @JvmStatic fun start() {
            // Port 0 picks a free port, which baseUrl then carries.
            server = OrangeServer(0).start()
            System.setProperty(NetClient.URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic fun stop() {
            server.stop()
            System.clearProperty(NetClient.URL_PROPERTY)
            // Clears the login so later test classes don't inherit it.
            Session.clear()
        }
    }

    /**
     * proto is a default instance that tells parse which message type to build; the cast hands the
     * result back as T.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Message> call(path: String, body: Message, proto: T): T = suspendCoroutine { c ->
        NetRequest(path).apply {
            // Sent without requiring login, so login() can use it before any session exists.
            setNeedLogin(false)
            setBody(body)
            setCallback(object : NetCallback {
                // Each callback resumes the continuation once; a failure surfaces as a
                // RuntimeException carrying the NetError text.
                override fun onSuccess(request: NetRequest, response: NetResponse) = c.resume(response.parse(proto) as T)
                override fun onFailure(request: NetRequest, error: NetError) = c.resumeWithException(RuntimeException(error.toString()))
            })
            NetClient.send(this)
        }
    }

    private fun login(phone: String): Long = runBlocking {
        call("loginservice/LoginSendVcode", MvpLoginservice.LoginSendVcodeReq.newBuilder().setPhoneNo(phone).build(),
            MvpLoginservice.LoginSendVcodeRsp.getDefaultInstance())
        // The code comes from the server's state, which holds what LoginSendVcode just generated
        // for this phone.
        val rsp = call("loginservice/LoginCheckVcode", MvpLoginservice.LoginCheckVcodeReq.newBuilder().setPhoneNo(phone)
            .setVcode(server.state.sentCode(phone)).build(), MvpLoginservice.LoginCheckVcodeRsp.getDefaultInstance())
        // Session keeps the uid and key for later requests such as the upload.
        Session.set(rsp.uid, rsp.sKey)
        rsp.uid
    }

    /** Edit profile: the picked picture is cropped square, uploaded, and the update shows the new avatar. */
    @Test
    fun croppedAvatarIsUploadedAndBecomesTheProfileAvatar() = runBlocking {
        val uid = login("13900000021")
        val picked = File.createTempFile("picked", ".png")
        // A 40 by 20 picture; cropping it square keeps the shorter side, so the expected crop is
        // 20 by 20.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picked.outputStream())
        val crop = NBCropImageLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        crop.setImageUri(Uri.fromFile(picked))
        val cropped = crop.getCroppedBitmap()!!
        assertEquals(20, cropped.width)
        assertEquals(20, cropped.height)
        val out = File.createTempFile("picture_", ".jpg")
        // JPEG at quality 100 into a picture_ temp file, which is then uploaded.
        out.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        // The returned URL must serve back exactly the uploaded bytes.
        val url = ImageUploader().uploadFile(out.path, out.path, false)
        assertArrayEquals(out.readBytes(), URI(url).toURL().readBytes())
        // Updating the profile with the URL and nickname, then reading battle info, shows both
        // were stored for this uid.
        PersonalPageServerIml.getInstance().updateUserInfo(uid, "Dancer", url)
        val info = PersonalPageServerIml.getInstance().queryUserBattleInfo(uid)
        assertEquals(url, info.avatar)
        assertEquals("Dancer", info.nickName)
    }

    /**
     * Any exception passes; after Session.clear the upload must throw rather than return a URL.
     */
    @Test(expected = Exception::class)
    fun uploadWithoutSessionFails(): Unit = runBlocking {
        Session.clear()
        val f = File.createTempFile("a", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        ImageUploader().uploadFile(f.path, f.path, false)
    }

    /** Web view: a page's Router.navigateBack bridge call closes the current screen. */
    @Test
    fun navigateBackBridgeCallFinishesTheCurrentActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The current activity is set here, and the navigateBack call is then expected to leave it
        // finishing.
        ContextHolder.setCurrentActivity(activity)
        val engine = PluginEngine(WebView(activity))
        engine.register("Router", RouterModule())
        // An ordinary page URL is not intercepted and gives null; a jsbridge URL naming Router and
        // navigateBack is handled and gives true.
        assertEquals(null, engine.interceptUrl("https://example.org/page"))
        assertEquals(true, engine.interceptUrl("jsbridge://Router/navigateBack?params=%7B%7D&callbackId=1"))
        assertTrue(activity.isFinishing)
    }

    /** Web view: the information page's Common.getCollectInfo call is answered; another site's isn't. */
    @Test
    fun collectInfoBridgeCallAnswersOnlyTheAppsOwnPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // ContextHolder gets the application before CollectInfoModule runs.
        ContextHolder.init(activity.application)
        // Each call makes a new attached web view, loaded with the page first, and a new engine,
        // so the two pages' answers can't mix.
        fun answerOn(url: String): String? {
            val view = WebView(activity).apply { activity.setContentView(this); loadUrl(url) }
            val engine = PluginEngine(view)
            engine.register("Common", CollectInfoModule())
            engine.interceptUrl("jsbridge://Common/getCollectInfo?callbackId=7")
            shadowOf(Looper.getMainLooper()).idle()
            // The answer is the last JavaScript evaluated on the platform web view underneath;
            // null means no answer was sent.
            return shadowOf(view.view as android.webkit.WebView).lastEvaluatedJavascript
        }
        // The app's own page must be answered through jsBridgeCallback with id 7, the callbackId
        // from the bridge URL, and an object; the other site's page gets no answer.
        assertTrue(answerOn("https://app.example/dist/index.html#/information")!!.contains("jsBridgeCallback(\"7\", {"))
        assertEquals(null, answerOn("https://wap.cmpassport.com/resources/html/contract.html"))
    }
}
