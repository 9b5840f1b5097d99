/*
 * start finds a FragmentActivity behind the context, lets MediaPickerConfig's permission hook
 * decide if one is set, then registers a GetContent launcher under a unique key and launches it.
 * The chosen image is copied under cacheDir/media_picker, written into the shared
 * SelectedMediaCollection and handed to the callback.
 */
package com.ralrotia.mediaPicker

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia
import com.ralrotia.mediaPicker.model.collection.SelectedMediaCollection
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picks one image through the system picker. After the permission hook agrees, the chosen image
 * is copied into the app's cache and the callback gets (RESULT_OK, [that media], true); a cancel,
 * a refusal or a failed copy gives (RESULT_CANCEL, [], true).
 */
class MediaPicker private constructor(private val context: Context) {
    private var options = MediaPickerOptions()
    /**
     * Null until setCallback; finish then only updates the collection.
     */
    private var callback: ((Int, List<AlbumMedia>, Boolean) -> Unit)? = null

    fun setOptions(options: MediaPickerOptions): MediaPicker = apply { this.options = options }

    fun setCallback(callback: (resultCode: Int, medias: List<AlbumMedia>, finished: Boolean) -> Unit): MediaPicker =
        apply { this.callback = callback }

    fun start() {
        // A context with no FragmentActivity in its wrapper chain ends at once with a cancel.
        val activity = context.findActivity() ?: return finish(RESULT_CANCEL, emptyList())
        // API 33 and up name READ_MEDIA_IMAGES, lower levels READ_EXTERNAL_STORAGE; the name only
        // goes to the hook and is not requested here.
        val permission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else Manifest.permission.READ_EXTERNAL_STORAGE
        val hook = MediaPickerConfig.permissionHandler
        // Without a hook the system picker opens at once.
        if (hook == null) {
            pick(activity)
        } else {
            hook(activity, { granted -> if (granted) pick(activity) else finish(RESULT_CANCEL, emptyList()) }, arrayOf(permission))
        }
    }

    private fun pick(activity: FragmentActivity) {
        // Declared before register so the result callback can unregister its own launcher, since a
        // launcher registered straight on the registry is not removed by any lifecycle.
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        // Registering on the registry, not through registerForActivityResult, works after the
        // activity has started. The shared counter makes each key unique, e.g. MediaPicker#0 and
        // then MediaPicker#1.
        launcher = activity.activityResultRegistry.register(
            "MediaPicker#" + keys.getAndIncrement(), ActivityResultContracts.GetContent()
        ) { uri ->
            launcher?.unregister()
            // A null uri means the user backed out; a failed copy also yields null, and both end
            // as a cancel.
            val media = uri?.let { copyToCache(activity, it) }
            if (media == null) finish(RESULT_CANCEL, emptyList()) else finish(RESULT_OK, listOf(media))
        }
        launcher.launch("image/*")
    }

    /**
     * The current millisecond time serves as both the media id and the file name, e.g. id 123
     * gives 123.jpg whatever the source type. Any exception, including the !! on a null stream,
     * returns null.
     */
    private fun copyToCache(context: Context, uri: Uri): AlbumMedia? = try {
        // The mkdirs result is ignored; if the folder is missing, opening the output stream throws
        // and the catch returns null.
        val dir = File(context.cacheDir, "media_picker").apply { mkdirs() }
        val id = System.currentTimeMillis()
        val file = File(dir, "$id.jpg")
        // use closes both streams even when the copy throws.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        AlbumMedia(id, uri, file.absolutePath)
    } catch (e: Exception) {
        null
    }

    /**
     * The collection is overwritten before the callback runs, so the callback can read it; a
     * cancel empties it.
     */
    private fun finish(resultCode: Int, medias: List<AlbumMedia>) {
        SelectedMediaCollection.getInstance().overwrite(medias)
        callback?.invoke(resultCode, medias, true)
    }

    /**
     * Follows baseContext through ContextWrapper layers until a FragmentActivity turns up; tailrec
     * makes the walk a loop.
     */
    private tailrec fun Context.findActivity(): FragmentActivity? = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    companion object {
        const val RESULT_OK = 1
        const val RESULT_CANCEL = 0
        /**
         * Shared by all pickers so launcher keys stay unique within the process.
         */
        private val keys = AtomicInteger()

        @JvmStatic
        fun create(context: Context): MediaPicker = MediaPicker(context)
    }
}
