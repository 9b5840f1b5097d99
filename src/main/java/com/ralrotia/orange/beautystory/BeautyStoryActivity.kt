/*
 * Screen that lists story chapters horizontally, shows a guide dialog, and plays background audio.
 * onCreate wires up the layout, the back and title clicks, the chapter list and the LiveData
 * observers. Each onResume asks BeautyStoryViewModel to load chapters and config. The observers
 * then copy the chapters into an observable list that drives the adapter, and pass the config to
 * GuideDialog and the chapter binder. showEndGuide comes from the launching intent and is re-read
 * in onNewIntent. Audio starts on resume and stops on pause.
 */
package com.ralrotia.orange.beautystory

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mutable.adapter.multitype.MultiTypeAdapter
import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.mutableadapter_databinding.ObservableListCallback
import com.ralrotia.orange.beautystory.guide.GuideDialog
import com.ralrotia.orange.beautystory.list.ChapterAdapter
import com.ralrotia.orange.base.decoration.ItemSpacingDecoration
import com.ralrotia.orange.databinding.BeautyStoryBinding
import com.ralrotia.orange.personal.UserInfoViewModel
import com.ralrotia.orange.sound.SoundPoolManager
import com.ralrotia.route.DMRouteUri
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = BeautyStoryActivity.HOST_NAME)
class BeautyStoryActivity : Hilt_BeautyStoryActivity() {

    private lateinit var binding: BeautyStoryBinding

    private val chaptersAdapter = MultiTypeAdapter()
    /**
     * Changes to this list reach chaptersAdapter through the callback added in setupChapters, so
     * the observer only has to edit the list.
     */
    private val chapterItems = ObservableArrayList<BeautyStoryChapterItem>()

    /**
     * Lazily created item binder for BeautyStoryChapterItem, which also receives the episode guide
     * from each config.
     */
    private val chapterState by lazy { ChapterAdapter() }

    private val storyViewModel by viewModels<BeautyStoryViewModel>()
    private val userViewModel by viewModels<UserInfoViewModel>()

    private val chapterSpacing: Int = 12.dpToPxInt()

    /**
     * Passed as the first argument to GuideDialog.show whenever config arrives.
     */
    private var showEndGuide = false

    private fun setupChapters() {
        binding.chapters.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.chapters.adapter = chaptersAdapter
        // RecyclerView.HORIZONTAL is 0, which ItemSpacingDecoration treats as horizontal, so the
        // gaps go on the left and right.
        binding.chapters.addItemDecoration(ItemSpacingDecoration(chapterSpacing, RecyclerView.HORIZONTAL))
        // With no item animator, the clear-and-refill on each reload does not animate rows.
        binding.chapters.itemAnimator = null
        chaptersAdapter.register(BeautyStoryChapterItem::class, chapterState)
        chapterItems.addOnListChangedCallback(ObservableListCallback<BeautyStoryChapterItem>(chaptersAdapter))
    }

    private fun readIntent(intent: Intent?) {
        // A missing intent and a missing extra both give false.
        showEndGuide = intent?.getBooleanExtra(SHOW_END_GUIDE, false) ?: false
    }

    private fun setupViews() {
        binding.ivBack.setTimeLimitClickListener {
            onBackPressed()
        }
        binding.titleText.setOnClickListener {
            DMRouter.getInstance().build("air_play_page").jump()
        }
        setupChapters()
    }

    private fun observeData() {
        storyViewModel.chapterListData.observe(this) {
            // Replaces the whole list on each emission; both the clear and the addAll go through
            // the list callback to the adapter.
            chapterItems.clear()
            chapterItems.addAll(it)
        }
        // Runs on every config emission, calling GuideDialog.show each time and then updating the
        // chapter binder's episode guide.
        storyViewModel.configData.observe(this) { config ->
            GuideDialog.show(
                showEndGuide,
                config.chapterGuide.mmkvKey,
                config.chapterGuide.picUrl,
                config.chapterGuide.content,
                config.chapterGuide.voiceUrl,
                supportFragmentManager,
                object : GuideDialog.DismissListener {
                    override fun onDismiss() {
                        // Plays the same background track that onResume starts, once the guide is
                        // dismissed.
                        SoundPoolManager.playAsset("mp3/Back_Planet_Hollywood.mp3")
                    }
                }
            )
            chapterState.setGuideItem(config.episodeGuide)
        }
    }

    private fun refreshData() {
        // Loading runs in a coroutine, and the screen updates from the chapterListData and
        // configData observers rather than from a return value.
        launchInScope {
            storyViewModel.queryBeautyChapterListAndConfig()
        }
    }

    companion object {
        const val HOST_NAME = "beauty_story"
        const val SHOW_END_GUIDE = "show_end_guide"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BeautyStoryBinding.inflate(layoutInflater)
        binding.userInfoViewModel = userViewModel
        setContentView(binding.root)
        // readIntent runs before observeData, so showEndGuide is already set when the first config
        // arrives.
        readIntent(intent)
        setupViews()
        observeData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updates only the flag; the refreshData in the onResume that follows starts a new load.
        readIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stops audio while the screen is not in the foreground; onResume starts it again.
        SoundPoolManager.stopPlaying()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only on creation, so returning to this screen fetches
        // chapters and config again.
        refreshData()
        userViewModel.launchUserSportRecord("girl_group")
        SoundPoolManager.playAsset("mp3/Back_Planet_Hollywood.mp3")
    }
}
