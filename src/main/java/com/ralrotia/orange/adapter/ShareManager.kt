/*
 * Lazily created singleton whose init block sets the QQ and WeChat app ids on ShareEntry, once per
 * instance. Each share call is then forwarded to ShareEntry, using the application context unless
 * the caller passes another one.
 */
package com.ralrotia.orange.adapter

import android.content.Context
import com.ralrotia.commonutils.ContextHolder
import share.easypanda.model.ShareCallback
import share.easypanda.model.ShareEntity
import share.easypanda.shareentry.ShareEntry

class ShareManager private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent getInstance calls construct at
         * most one instance.
         */
        private val lazyInstance = lazy { ShareManager() }

        fun getInstance(): ShareManager = lazyInstance.value
    }

    init {
        // 初始化分享配置
        ShareEntry.getInstance().setQqAppId("YOUR_QQ_APP_ID")
        ShareEntry.getInstance().setWechatAppId("YOUR_WECHAT_APP_ID")
    }

    /**
     * 执行分享
     */
    fun share(shareEntity: ShareEntity, scene: Int, context: Context = ContextHolder.getAppContext(), callback: ShareCallback? = null) {
        ShareEntry.getInstance().share(context, shareEntity, scene, callback)
    }
}
