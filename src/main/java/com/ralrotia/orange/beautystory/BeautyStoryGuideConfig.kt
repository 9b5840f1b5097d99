/*
 * Pairs the guide items for the chapter level and the episode level.
 */
package com.ralrotia.orange.beautystory

data class BeautyStoryGuideConfig(
    val chapterGuide: BeautyStoryGuideItem,
    val episodeGuide: BeautyStoryGuideItem
)
