// Stands in for the internal share library's entry (share.easypanda.shareentry, not served): hands
// a share on to WeChat through the served WeChat SDK. Channels: 1 WeChat chat, 2 WeChat moments,
// 3 QQ. The QQ SDK is not to be had, so QQ answers "not installed" (3); so does WeChat when the app
// is absent. The status reports whether WeChat took the request (1) or not (0).
package share.easypanda.shareentry

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import share.easypanda.model.ShareCallback
import share.easypanda.model.ShareEntity
import java.io.ByteArrayOutputStream

class ShareEntry private constructor() {
    private var qqAppId = ""
    private var wechatAppId = ""

    fun setQqAppId(id: String) {
        qqAppId = id
    }

    fun setWechatAppId(id: String) {
        wechatAppId = id
    }

    fun share(context: Context, entity: ShareEntity, scene: Int, callback: ShareCallback?) {
        val status = when (scene) {
            CHANNEL_WECHAT, CHANNEL_MOMENTS -> shareToWechat(context, entity, scene)
            CHANNEL_QQ -> STATUS_NOT_INSTALLED
            else -> STATUS_FAILED
        }
        callback?.onResult(scene, status)
    }

    private fun shareToWechat(context: Context, entity: ShareEntity, scene: Int): Int {
        val api = WXAPIFactory.createWXAPI(context, wechatAppId, true)
        if (!api.isWXAppInstalled) return STATUS_NOT_INSTALLED
        val image = entity.getImageData()
        val message = if (entity.isImageOnly() && image != null) {
            WXMediaMessage(WXImageObject(image)).apply { thumbData = thumbnail(image) }
        } else {
            WXMediaMessage(WXWebpageObject().apply { webpageUrl = entity.shareUrl }).apply {
                title = entity.title
                description = entity.description
                thumbData = entity.source?.takeIf { it.isNotEmpty() }
            }
        }
        val request = SendMessageToWX.Req().apply {
            transaction = "share" + System.currentTimeMillis()
            this.message = message
            this.scene = if (scene == CHANNEL_MOMENTS) SendMessageToWX.Req.WXSceneTimeline
            else SendMessageToWX.Req.WXSceneSession
        }
        return if (api.sendReq(request)) STATUS_OK else STATUS_FAILED
    }

    /** A small JPEG of the image, within WeChat's thumbnail limit. */
    private fun thumbnail(image: ByteArray): ByteArray? {
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size) ?: return null
        val scale = THUMB_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()),
            maxOf(1, (bitmap.height * scale).toInt()), true)
        return ByteArrayOutputStream().also { small.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
    }

    companion object {
        const val CHANNEL_WECHAT = 1
        const val CHANNEL_MOMENTS = 2
        const val CHANNEL_QQ = 3
        const val STATUS_FAILED = 0
        const val STATUS_OK = 1
        const val STATUS_NOT_INSTALLED = 3
        private const val THUMB_SIDE = 150
        private val shared by lazy { ShareEntry() }

        @JvmStatic
        fun getInstance(): ShareEntry = shared
    }
}
