/*
 * Feeds an episode intro screen. The init block copies text from BeautyStoryHelper's header when
 * it is a Card. startTimer posts a "finish" event through EventViewModel after a three-second
 * delay.
 */
package com.ralrotia.orange.beauty

import androidx.databinding.ObservableField
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.beautystory.BeautyStoryHelper
import com.ralrotia.orange.beautystory.Card

class BeautyNewEpisodeViewModel: EventViewModel() {
    val title = ObservableField<String>("")
    val subtitle = ObservableField<String>("")
    val summary = ObservableField<String>("")
    init {
        val headerInfo = BeautyStoryHelper.getHeaderInfo()
        // A header that is not a Card leaves all three fields as empty strings.
        if(headerInfo is Card) {
            title.set(headerInfo.cover)
            subtitle.set(headerInfo.title)
            summary.set(headerInfo.content)
        }
    }

    private suspend fun nextPage() {
        kotlinx.coroutines.delay(3000L)
        postEventData("finish")
    }

    fun startTimer() {
        // Every call starts a separate delayed coroutine, so repeated calls post "finish"
        // repeatedly.
        launchInScope {
            nextPage()
        }
    }
}
