/*
 * Declares suspending story calls keyed by biz and user id, with getSectionList also taking a
 * chapter id; each returns a raw FcgiCzStoryMode response for BeautyStoryManager to map.
 */
package com.ralrotia.orange.beautystory

import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

interface BeautyStoryServer {
    suspend fun getSectionList(biz: String,
                               userId: Long,
                               chapterId:Int) : FcgiCzStoryMode.SectionListRsp

    suspend fun getChapterList(biz: String,
                               userId: Long) : FcgiCzStoryMode.ChapterListRsp

    suspend fun getChapterConfig(biz: String,
                               userId: Long) : FcgiCzStoryMode.ChapterConfigRsp
}
