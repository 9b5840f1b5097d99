// Stands in for the internal share library's content (share.easypanda.model, not served; also
// imported as share.core.model.ShareContent and share.sdk.api.ShareInvite, which alias it): what to
// share, either a web page (title, description, link, thumbnail bytes in source) or an image only.
package share.easypanda.model

open class ShareEntity(
    var title: String = "",
    var description: String = "",
    var shareUrl: String = "",
    var imgUrl: String = ""
) {
    /** Thumbnail image bytes. */
    var source: ByteArray? = null

    /** The thumbnail is already at the size the target app asks for. */
    var thumbUrlSize: Boolean = false

    private var imageBytes: ByteArray? = null
    private var onlyImage: Boolean = false

    fun setImageData(data: ByteArray?) {
        imageBytes = data
    }

    fun getImageData(): ByteArray? = imageBytes

    fun setImageOnly(imageOnly: Boolean) {
        onlyImage = imageOnly
    }

    fun isImageOnly(): Boolean = onlyImage
}
