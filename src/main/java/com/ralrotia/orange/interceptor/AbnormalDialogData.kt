package com.ralrotia.orange.interceptor

/**
 * 异常对话框数据
 *
 * @param title 对话框标题
 * @param content 对话框内容
 * @param dismissable 是否可关闭
 */
class AbnormalDialogData(
    private val title: String,
    private val content: String,
    versionName: String,
    private val dismissable: Boolean
) {
    /**
     * Getters return the constructor values unchanged; nothing here can modify them.
     */
    fun getTitle(): String {
        return title
    }

    fun getContent(): String {
        return content
    }

    fun isDismissable(): Boolean {
        return dismissable
    }
}
