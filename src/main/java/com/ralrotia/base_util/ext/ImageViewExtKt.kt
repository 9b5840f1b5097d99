/*
 * Loads images into ImageViews through Glide, skipping destroyed activities and resolving non-URL
 * strings to drawables by name first.
 */
package com.ralrotia.base_util.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 图片视图扩展函数
 * 提供图片加载的扩展方法，支持Glide配置和资源ID转换
 */

// 辅助方法：安全地获取Activity
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

// 加载图片，所在Activity已销毁时跳过
fun ImageView.loadImage(url: String) {
    // Unwraps ContextWrapper layers to reach the Activity, since Glide rejects loads for a
    // destroyed one; with no Activity, loading proceeds.
    var activity = context.findActivity()
    if (activity?.isDestroyed == true) {
        return
    }
    Glide.with(context).load(url).into(this)
}

// 加载图片：非网络地址时优先按名称查找本地drawable资源
fun loadImageWithOptions(url: String?, imageView: ImageView, error: Drawable? = null, placeholder: Drawable? = null, isUrl: Boolean = false, isCircle: Boolean = false) {
    val url = url ?: ""
    // Empty, http(s) or forced URLs go to Glide; error, placeholder and circle crop apply only
    // here, not to local drawables.
    if (isUrl || url.isEmpty() || url.startsWith("http")) {
        var builder = Glide.with(imageView.context).load(url)
        error?.let {
            builder = builder.error(it)
        }
        placeholder?.let {
            builder = builder.placeholder(it)
        }
        if (isCircle) {
            builder = builder.circleCrop()
        }
        builder.into(imageView)
    } else {
        val resId = getDrawableId(url)
        if (resId != 0) {
            imageView.setImageResource(resId)
        } else {
            // No drawable has that name, so retry as a URL, where isUrl = true stops further
            // recursion; e.g. "ic_logo" shows the drawable if present, else Glide loads the
            // string.
            loadImageWithOptions(url, imageView, error, placeholder, isUrl = true, isCircle = isCircle)
        }
    }
}

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String) = imageView.loadImage(url)
