/*
 * Next-action state that pairs an episode item with an Int index.
 */
package com.ralrotia.orange.beautystory

class EpisodeSelected(val episode: BeautyStoryEpisodeItem, val index: Int) : BeautyStoryNextAction()
