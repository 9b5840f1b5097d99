/*
 * Binds one chapter row: the cover, the titles, and a lock state chosen from the chapter status.
 * Only unlocked chapters get a click. That click opens the chapter page through DMRouter with the
 * chapter id, the full title and the adapter's guide item. Locked rows clear their click and show
 * either an unlock countdown or a hint to finish the previous chapter.
 */
package com.ralrotia.orange.beautystory.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.getString
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.loadImage
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.base_util.ext.showView
import com.ralrotia.orange.R
import com.ralrotia.orange.beautystory.BeautyStoryChapterItem
import com.ralrotia.orange.beautystory.BeautyStoryGuideItem
import com.ralrotia.orange.databinding.StoryChapterBinding
import com.ralrotia.route.DMRouter
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

/**
 * Adapter for the chapter list. onCreateViewHolder creates the row holder and onBindViewHolder binds it with the
 * current guideItem.
 */
class ChapterAdapter : mutable.adapter.multitype.ItemViewBinder<BeautyStoryChapterItem, ChapterAdapter.ChapterViewHolder>() {

    /**
     * Shared by all rows and read at bind time, so an unlocked row's click carries the value that
     * was set when the row was bound.
     */
    private var guideItem: BeautyStoryGuideItem? = null

    class ChapterViewHolder(private val binding: StoryChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: BeautyStoryChapterItem, guideItem: BeautyStoryGuideItem?) {
            binding.cover.loadImage(data.chapterCover)
            binding.title.text = getFormattedString(R.string.beauty_story_title, data.title)
            binding.subTitle.text = data.subTitle
            when (data.status) {
                // Every branch sets or clears the root click listener. Otherwise a recycled holder
                // would keep the jump from an earlier unlocked chapter.
                FcgiCzStoryMode.ChapterStatus.Unlocked -> {
                    binding.lockMask.hideView()
                    binding.lock.hideView()
                    binding.root.setTimeLimitClickListener {
                        DMRouter.getInstance().build("beauty_story_chapter")
                            .withValue("chapter_id", data.chapterId)
                            .withValue(
                                "chapter_name", getFormattedString(
                                    R.string.beauty_story_full_title,
                                    data.title,
                                    data.subTitle
                                )
                            )
                            .withObject("episode_config", guideItem)
                            .jump()
                    }
                }

                FcgiCzStoryMode.ChapterStatus.TimeNoReachLock -> {
                    binding.root.setOnClickListener(null)
                    binding.lock.showView()
                    binding.lockMask.showView()
                    // Integer division truncates. 2700 seconds gives 0 hours, so the row shows 45
                    // minutes. 5400 seconds gives 1 hour and shows the hour text, not 1.5.
                    val hours = data.unlockSeconds / 3600
                    if (hours in 0L until 1L) {
                        // 不足1小时，显示分钟
                        binding.lockTip.text = getFormattedString(
                            R.string.chapter_unlock_count_down_minute,
                            data.unlockSeconds / 60
                        )
                    } else {
                        // 否则显示小时
                        binding.lockTip.text =
                            getFormattedString(R.string.chapter_unlock_count_down_hour, hours)
                    }
                }

                else -> {
                    // Any other status, including values not listed here, is shown as waiting on
                    // the previous chapter.
                    binding.lock.showView()
                    binding.lockMask.showView()
                    binding.lockTip.text = getString(R.string.finish_last_chapter_unlock)
                    binding.root.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): ChapterViewHolder {
        return ChapterViewHolder(
            StoryChapterBinding.inflate(
                inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, data: BeautyStoryChapterItem) {
        holder.bind(data, guideItem)
    }

    /**
     * Only stores the item. Rows already on screen keep the item they were bound with until they
     * are bound again.
     */
    fun setGuideItem(guideItem: BeautyStoryGuideItem?) {
        this.guideItem = guideItem
    }
}
