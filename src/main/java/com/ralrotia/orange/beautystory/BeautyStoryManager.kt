/*
 * Loads beauty-story chapters, the chapter guide config and a chapter's episodes from an injected
 * server, always passing the current biz and user id, then maps the protobuf responses into
 * app-side items. The Assembler injection in init must complete before any suspend call, because
 * beautyStoryServer is lateinit and would otherwise throw on first access.
 */
package com.ralrotia.orange.beautystory

import android.text.TextUtils
import app.base.info.BaseInfo
import app.base.inject.assembler.Assembler
import com.ralrotia.groupx.user.manager.UserManager

class BeautyStoryManager {
    init {
        // Fills in the injected fields such as beautyStoryServer
        Assembler.inject(this)
    }

    lateinit var beautyStoryServer: BeautyStoryServer

    /**
     * Chapters whose static title or subtitle is null or empty (TextUtils.isEmpty) are dropped
     * before mapping, so the result can be shorter than the server's list.
     */
    suspend fun getBeautyChapterList() = beautyStoryServer.getChapterList(BaseInfo.getInstance().biz,
        UserManager.getUserId()).chapterListList.filter {
        !TextUtils.isEmpty(it.staticInfo.title) && !TextUtils.isEmpty(it.staticInfo.subTitle)
    }.map {
        BeautyStoryChapterItem(
            it.chapterID,
            it.chapterPicUrl,
            it.chapterStatus,
            it.chapterUnlockSeconds,
            it.staticInfo.title,
            it.staticInfo.subTitle,
            it.staticInfo.content
        )
    }

    suspend fun queryBeautyChapterConfig(): BeautyStoryGuideConfig {
        val rsp = beautyStoryServer.getChapterConfig(
            BaseInfo.getInstance().biz, UserManager.getUserId())
        val chapterItem = rsp.chapterOutDataList.getOrNull(0)
        val chapterInnerItem =  rsp.chapterOutDataList.getOrNull(1)
        val episodeItemFirst = rsp.chapterInnerDataList.getOrNull(0)
        // A second outer entry, when present, supplies the prefix with an empty key; otherwise the
        // first entry (or blanks) is used with key StoryChapterPrefix_<chapterID>, e.g. chapterID
        // 3 gives StoryChapterPrefix_3.
        val prefixChapterItem = chapterInnerItem?.run {
            BeautyStoryGuideItem(rsp.chapterID,
                "", picUrl, voiceUrl,text)
        } ?: BeautyStoryGuideItem(rsp.chapterID,
            "StoryChapterPrefix_${rsp.chapterID}",
            chapterItem?.picUrl ?: "",chapterItem?.voiceUrl ?: "", chapterItem?.text ?: "")
        // Takes only the first inner entry, falling back to empty strings when the list is empty.
        val prefixEpisodeItem = BeautyStoryGuideItem(
            rsp.chapterID,"StoryEpisodePrefix_${rsp.chapterID}",
            episodeItemFirst?.picUrl ?: "",episodeItemFirst?.voiceUrl ?: "",episodeItemFirst?.text ?: "")
        return BeautyStoryGuideConfig(prefixChapterItem, prefixEpisodeItem)
    }

    suspend fun getBeautyChapterEpisodeList(id:Int) = beautyStoryServer.getSectionList(
        BaseInfo.getInstance().biz, UserManager.getUserId(),id).sectionListList.map {
        BeautyStoryEpisodeItem(it)
    }
}
