/*
 * Shows the episodes of one chapter in a vertical list, along with the selected episode's picture,
 * audio and level icon, and the percentage of episodes that are unlocked. Intent extras supply the
 * chapter id, the chapter name and an optional guide item. onCreate wires up the views, the
 * observers and the guide dialog, and every onResume reloads the chapter through
 * BeautyStoryViewModel. episodeListData replaces the observable episode list, which feeds
 * MultiTypeAdapter through a callback, and selectedEpisodeData drives the image, audio and icon.
 * SoundPoolManager audio waits while the guide dialog is up and stops on pause.
 */
package com.ralrotia.orange.beautystory

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.loadImage
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.mutableadapter_databinding.ObservableListCallback
import com.ralrotia.orange.R
import com.ralrotia.orange.base.decoration.ItemSpacingDecoration
import com.ralrotia.orange.beautystory.guide.GuideDialog
import com.ralrotia.orange.beautystory.list.EpisodeAdapter
import com.ralrotia.orange.beautystory.list.BeautyStoryEpisodeUiBean
import com.ralrotia.orange.databinding.LayoutBeautyChapterActivityBinding
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.dance.singledance.CourseLevelUtils
import com.ralrotia.orange.personal.UserInfoViewModel
import com.ralrotia.orange.sound.SoundPoolManager
import com.ralrotia.route.DMRouteUri
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import mutable.adapter.multitype.MultiTypeAdapter

@DMRouteUri(host = BeautyStoryChapterActivity.HOST_NAME)
@AndroidEntryPoint
class BeautyStoryChapterActivity : Hilt_BeautyStoryChapterActivity() {

    /**
     * HOST_NAME is the route host used in the class annotation, and CHAPTER_ID is both read from
     * the incoming intent and passed on when jumping to a dance screen.
     */
    companion object {
        const val HOST_NAME = "beauty_story_chapter"
        const val CHAPTER_ID = "chapter_id"
        const val CHAPTER_NAME = "chapter_name"
        const val EPISODE_CONFIG = "episode_config"
    }


    private lateinit var binding:LayoutBeautyChapterActivityBinding

    private val adapter = MultiTypeAdapter()
    /**
     * The RecyclerView adapter sees changes only through the callback added in setupRecyclerView,
     * so list updates must go through this list.
     */
    private val episodes = ObservableArrayList<BeautyStoryEpisodeUiBean>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private var chapterName = ""
    private var chapterId = 0
    private var guideItem: BeautyStoryGuideItem? = null
    /**
     * Holds the selected episode's audioUrl, not an id. An empty value means there is nothing to
     * play.
     */
    private var episodeId = ""
    /**
     * Stays null until the first selection arrives. The selection observer uses that null both to
     * scroll once and to know there is no old highlight to clear.
     */
    private var selectedEpisode: BeautyStoryEpisodeUiBean? = null



    private val itemSpacing = dpToPxInt(4)
    /**
     * True while the guide dialog is on screen. Playback in onResume and in the selection observer
     * is skipped then, and the dismiss listener starts it again.
     */
    private var dialogShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutBeautyChapterActivityBinding.inflate(layoutInflater)
        binding.userInfoViewModel = userInfoViewModel
        setContentView(binding.root)
        // Extras must be read first: setupViews shows chapterName, and showGuideDialog compares
        // chapterId.
        readIntentExtras()
        setupViews()
        observeViewModel()
        showGuideDialog()
    }

    override fun onPause() {
        super.onPause()
        SoundPoolManager.stopPlaying()
    }

    override fun onResume() {
        super.onResume()
        userInfoViewModel.launchUserSportRecord("girl_group")
        // Reloads the episodes on every resume, so unlock states changed on another screen show up
        // on return.
        refreshData()
        // Restarts the audio that onPause stopped, but only if an episode was already selected and
        // no guide dialog is covering the screen.
        if (episodeId.isNotEmpty() && !dialogShowing) {
            SoundPoolManager.playUrl(episodeId)
        }
    }

    private fun readIntentExtras() {
        chapterId = intent.getIntExtra(CHAPTER_ID, 0)
        chapterName = intent.getStringExtra(CHAPTER_NAME) ?: ""
        guideItem = intent.getParcelableExtra<BeautyStoryGuideItem>(EPISODE_CONFIG)
    }

    private fun setupViews() {
        binding.chapterName.text = chapterName
        binding.ivBack.setTimeLimitClickListener { onBackPressed() }
        setupRecyclerView()
        binding.titleText.setOnClickListener {
                // Does nothing until an episode has been selected. The route host comes from the
                // DanceData built from that episode.
                selectedEpisode?.episodeItem?.let {
                    val danceData = DanceData(it, chapterId)
                    BeautyStoryHelper.setCurrentChapterId(chapterId)
                    DMRouter.getInstance().build(danceData.danceType.host)
                        .withObject("dance_data", danceData)
                        .withValue(CHAPTER_ID, chapterId).jump()
                }
        }
    }

    private fun setupRecyclerView() {
        binding.episodes.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.episodes.adapter = adapter
        binding.episodes.addItemDecoration(
            ItemSpacingDecoration(itemSpacing, LinearLayoutManager.VERTICAL)
        )
        // With no animator, the clear-and-refill on each load swaps the items without change
        // animations.
        binding.episodes.itemAnimator = null

        val episodeAdapter = EpisodeAdapter().apply {
            setOnEpisodeClickListener(object : EpisodeAdapter.OnEpisodeClickListener {
                override fun onEpisodeClick(data: BeautyStoryEpisodeUiBean) {
                    // The click only informs the view model. All UI changes happen in the
                    // selectedEpisodeData observer.
                    viewModel.setSelectedEpisode(data)
                }
            })
        }

        adapter.register(BeautyStoryEpisodeUiBean::class, episodeAdapter)
        episodes.addOnListChangedCallback(ObservableListCallback<BeautyStoryEpisodeUiBean>(adapter))
    }

    private fun observeViewModel() {
        viewModel.episodeListData.observe(this) {
            // Each emission fully replaces the list, and the progress is then recomputed from the
            // new contents.
            episodes.clear()
            episodes.addAll(it)
            updateUnlockProgress()
        }
        viewModel.selectedEpisodeData.observe(this) {
            // Scrolls only for the first selection. A null bean or index scrolls to position 0.
            if (selectedEpisode == null) binding.episodes.scrollToPosition(it?.index ?: 0)
            // Clears the previous bean's flag before selectedEpisode is overwritten at the end, so
            // only the new bean stays marked.
            selectedEpisode?.isSelected?.set(false)
            binding.episodeImage.loadImage(it?.episodeItem?.picUrl?:"")
            episodeId = it?.episodeItem?.audioUrl?:""
            if (!dialogShowing) SoundPoolManager.playUrl(episodeId)
            updateLevelIcon(it?.episodeItem?.passLevel)
            selectedEpisode = it
        }
    }

    private fun refreshData() {
        with(MainCoroutineSupport) {
            this@BeautyStoryChapterActivity.launchInScope(loadingContext) {
                viewModel.loadChapterEpisodes(chapterId)
            }
        }
    }

    private fun showGuideDialog() {
        guideItem?.let {
            // The guide is shown only when its chapterId matches this chapter. The return value of
            // show sets dialogShowing, which gates audio playback.
            if (chapterId == it.chapterId)
                dialogShowing = GuideDialog.show(
                    firstEnter = false,
                    mmkvKey = it.mmkvKey ?: "",
                    imageUrl = it.picUrl ?: "",
                    guideText = it.content ?: "",
                    guideVoiceUrl = it.voiceUrl ?: "",
                    fm = supportFragmentManager,
                    dismissListener = object : GuideDialog.DismissListener {
                        override fun onDismiss() {
                            dialogShowing = false
                            // Starts the selected episode's audio that was held back while the
                            // dialog was up.
                            if (episodeId.isNotEmpty()) SoundPoolManager.playUrl(episodeId)
                        }
                    }
                )
        }
    }

    private fun updateLevelIcon(level: FcgiCzStoryMode.CourseLevel?) {
        level?.let {
            // If no drawable maps to the level, or the level is null, the arrow image is left
            // unchanged.
            CourseLevelUtils.getLevelDrawable(it)?.let { resId ->
                binding.arrowImage.setImageResource(resId)
            }
        }
    }

    // Percentage of unlocked episodes among all valid ones
    private fun updateUnlockProgress() {
        // Invalid sections are excluded from the total. For example, 10 episodes with 2 invalid
        // give a denominator of 8.
        val denominator = episodes.filter { it.episodeItem.episodeStatus != FcgiCzStoryMode.SectionStatus.SectionInvalid }.size.toFloat()
        if (denominator < 0) return
        val numerator = episodes.filter { it.episodeItem.episodeStatus == FcgiCzStoryMode.SectionStatus.UnlockAndReach || it.episodeItem.episodeStatus == FcgiCzStoryMode.SectionStatus.UnlockAndNoReach }.size.toFloat()
        // Truncates toward zero. With 6 of 8 unlocked, the result is 75, and with 2 of 3 it is 66.
        val possible = ((numerator / denominator) * 100).toInt()
        with(binding) {
            progressBar.setProgress(possible, false)
            unlockProgress.text = getFormattedString(R.string.unlock_progress_percent, possible)
        }
    }

    /**
     * Declared last but created lazily, so the earlier uses in the click listener and the
     * observers still work once onCreate has run.
     */
    private val viewModel by viewModels<BeautyStoryViewModel>()
}
