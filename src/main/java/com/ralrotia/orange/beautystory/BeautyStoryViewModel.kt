/*
 * Loads a chapter's episodes and the full chapter list with its guide config, and publishes them
 * to the UI through read-only LiveData. Each LiveData wraps a private mutable holder that only
 * this class writes. Episode loading also chooses the default selection, and setSelectedEpisode
 * lets the UI replace it later. When the config fetch fails, the chapter list still loads.
 */
package com.ralrotia.orange.beautystory

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.orange.beautystory.list.BeautyStoryEpisodeUiBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

@HiltViewModel
class BeautyStoryViewModel @Inject constructor(private val beautyStoryManager: BeautyStoryManager) :
    CoroutineViewModel() {

    private val chapters = MutableLiveData<List<BeautyStoryChapterItem>>()
    val chapterListData: LiveData<List<BeautyStoryChapterItem>> = chapters
    private val config = MutableLiveData<BeautyStoryGuideConfig>()
    val configData: LiveData<BeautyStoryGuideConfig> = config
    private val episodes = MutableLiveData<List<BeautyStoryEpisodeUiBean>>()
    val episodeListData: LiveData<List<BeautyStoryEpisodeUiBean>> = episodes
    private val selectedEpisode = MutableLiveData<BeautyStoryEpisodeUiBean?>()
    val selectedEpisodeData: LiveData<BeautyStoryEpisodeUiBean?> = selectedEpisode


    /**
     * Runs in the view-model scope. Statuses [UnlockAndReach, UnlockAndNoReach, Locked] give
     * selectedIndex 1, so only the bean at index 1 is marked selected and only the bean at index 2
     * is marked locked.
     */
    fun loadChapterEpisodes(cId: Int) {
        launchInScope {
            val data = beautyStoryManager.getBeautyChapterEpisodeList(cId)
            // 最后一个已解锁的剧集作为选中项，没有则为 -1
            val selectedIndex = data.indexOfLast { episode ->
                episode.episodeStatus == FcgiCzStoryMode.SectionStatus.UnlockAndNoReach
                    || episode.episodeStatus == FcgiCzStoryMode.SectionStatus.UnlockAndReach
            }
            // Preallocates the list to data.size. Each bean keeps its position as the index
            // argument.
            val resultList = data.mapIndexedTo(
                ArrayList<BeautyStoryEpisodeUiBean>(data.size)
            ) { index, episode ->
                val selectedItem = selectedIndex == index
                val lockStatus = episode.episodeStatus == FcgiCzStoryMode.SectionStatus.Locked
                BeautyStoryEpisodeUiBean(
                    episode,
                    ObservableField(selectedItem),
                    ObservableField(lockStatus),
                    index
                )
            }
            // getOrNull(-1) gives null, so a chapter with no unlocked episode clears the
            // selection. The selection is posted before the list.
            selectedEpisode.setValueSafely(resultList.getOrNull(selectedIndex))
            episodes.setValueSafely(resultList)
        }
    }

    suspend fun queryBeautyChapterListAndConfig() {
        // Both requests start at once. Each has its own SupervisorJob, so a failure shows up only
        // at its own await and does not cancel the other request.
        val deferredChapters = async(SupervisorJob()) { beautyStoryManager.getBeautyChapterList() }
        val deferredConfig = async(SupervisorJob()) { beautyStoryManager.queryBeautyChapterConfig() }
        try {
            // 异步, 部分信息没有先显示。
            config.setValueSafely(deferredConfig.await())
        } catch (e: Exception) {
            // 配置获取失败时忽略，章节列表仍会更新
        } finally {
            // This runs in finally, so the chapters are posted whether the config succeeded or
            // failed. A failure in the chapter request is still thrown to the caller.
            chapters.setValueSafely(deferredChapters.await())
        }
    }

    /**
     * Null is allowed here and clears the selection.
     */
    fun setSelectedEpisode(data: BeautyStoryEpisodeUiBean?) {
        selectedEpisode.setValueSafely(data)
    }


}
