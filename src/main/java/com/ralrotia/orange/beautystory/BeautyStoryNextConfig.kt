/*
 * Holds the next step of the story as sent in a next-section response: the next chapter and
 * episode, the finish status, the unlock delay in hours, and whether a new chapter or episode was
 * unlocked, with the new chapter's cover, title and subtitle.
 */
package com.ralrotia.orange.beautystory

import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

data class BeautyStoryNextConfig(
    val nextChapterId:Int,
    val finishStatus: FcgiCzStoryMode.FinishStatus,
    val nextEpisodeItem: BeautyStoryEpisodeItem,
    val nextChapterUnlockHour:Int,
    val unlockNewChapter:Boolean,
    val unlockNewChapterCover:String,
    val unlockNewChapterTitle:String,
    val unlockNewChapterSubtitle:String,
    val unlockNewEpisode:Boolean
) {
    /**
     * Apart from finishStatus and nextChapterUnlockHour, every field is read from the nested
     * nextSection message.
     */
    constructor(pb: FcgiCzStoryMode.NextSectionRsp):this(
        nextChapterId = pb.nextSection.nextChapterID,
        finishStatus = pb.finishStatus,
        nextEpisodeItem = BeautyStoryEpisodeItem(pb.nextSection.nextSection),
        nextChapterUnlockHour = pb.nextChapterUnlockHour,
        unlockNewChapter = pb.nextSection.nextChapterNewUnlocked,
        unlockNewChapterCover = pb.nextSection.nextNewChapterPic,
        unlockNewChapterTitle = pb.nextSection.chapterInfo.title,
        unlockNewChapterSubtitle = pb.nextSection.chapterInfo.subTitle,
        unlockNewEpisode = pb.nextSection.nextSectionNewUnlocked
    )
}
