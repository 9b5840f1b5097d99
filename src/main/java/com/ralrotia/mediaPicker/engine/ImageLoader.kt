/*
 * Abstracts how a thumbnail of a content uri is drawn into an ImageView at a given pixel size.
 */
package com.ralrotia.mediaPicker.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/** Loads picker images into views. */
interface ImageLoader {
    fun loadThumbnail(context: Context, uri: Uri, imageView: ImageView, width: Int, height: Int)
}
