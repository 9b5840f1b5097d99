package com.ralrotia.croper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The avatar crop area: shows the picked picture and crops the largest centred square of it (the
 * crop frame).
 */
class NBCropImageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var bitmap: Bitmap? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Throws NullPointerException when the file is not a picture that can be read. */
    fun setImageUri(uri: Uri) {
        bitmap = BitmapFactory.decodeFile(uri.path)!!
        imageView.setImageBitmap(bitmap)
    }

    fun getCroppedBitmap(): Bitmap? {
        val source = bitmap ?: return null
        val side = minOf(source.width, source.height)
        return Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
    }
}
