/*
 * Row model EpisodeAdapter binds: an episode, its observable selected and locked flags, and its
 * position.
 */
package com.ralrotia.orange.beautystory.list

import androidx.databinding.ObservableField
import com.ralrotia.orange.beautystory.BeautyStoryEpisodeItem

data class BeautyStoryEpisodeUiBean(
    val episodeItem: BeautyStoryEpisodeItem,
    val isSelected: ObservableField<Boolean>,
    val isLocked: ObservableField<Boolean>,
    val index: Int,
)
