package com.ralrotia.orange.beautystory

import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

/**
 * Description: 美体 章节展示信息
 */
data class BeautyStoryChapterItem(
    val chapterId: Int,
    val chapterCover: String,
    val status: FcgiCzStoryMode.ChapterStatus,
    val unlockSeconds: Long,
    val title: String,
    val subTitle: String,
    private val content: String
)
