/*
 * Binds episode rows and reports taps on playable episodes. bind picks the info text, the score
 * line and the lock mask from the episode status and the user's last level. onBindViewHolder also
 * hands the whole ui bean to the layout's data binding. It also wires a click that acts only for
 * the two unlocked statuses: it calls the listener and then marks the bean selected.
 */
package com.ralrotia.orange.beautystory.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.getString
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.loadImage
import com.ralrotia.base_util.ext.showView
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.NumberFormatter
import com.ralrotia.orange.adapter.TimeUtils
import com.ralrotia.orange.beautystory.BeautyStoryEpisodeItem
import com.ralrotia.orange.dance.singledance.CourseLevelUtils
import com.ralrotia.orange.databinding.BeautyStoryEpisodeBinding
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode

class EpisodeAdapter : mutable.adapter.multitype.ItemViewBinder<BeautyStoryEpisodeUiBean, EpisodeAdapter.EpisodeViewHolder>() {

    /**
     * Optional. If it is unset, taps on unlocked rows still mark them selected.
     */
    private var listener: OnEpisodeClickListener? = null

    class EpisodeViewHolder(val binding: BeautyStoryEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: BeautyStoryEpisodeItem) {
            binding.cover.loadImage(data.picUrl)
            binding.episodeName.text = data.name
            binding.levelIcon.setImageResource(CourseLevelUtils.getLevelDrawable(data.userLastLevel))
            // Each branch sets episodeInfo, the lock mask and the level group visibility, so a
            // recycled holder shows nothing from its previous episode.
            when (data.episodeStatus) {
                FcgiCzStoryMode.SectionStatus.UnlockAndNoReach -> {
                    // An invalid or unrecognized last level hides the level group and uses the
                    // undo variant of the info text. Any other level shows the group with the
                    // not-reached text.
                    if (data.userLastLevel == FcgiCzStoryMode.CourseLevel.InvalidLevel ||
                        data.userLastLevel == FcgiCzStoryMode.CourseLevel.UNRECOGNIZED
                    ) {
                        binding.levelGroup.hideView()
                        binding.episodeInfo.text =
                            getFormattedString(
                                R.string.beauty_story_episode_info_undo,
                                data.calorie,
                                TimeUtils.formatter.formatDuration(data.duration) ?: "",
                                NumberFormatter.formatCount(data.rankCount)
                            )
                    } else {
                        binding.episodeInfo.text =
                            getFormattedString(
                                R.string.beauty_story_episode_info,
                                data.calorie,
                                TimeUtils.formatter.formatDuration(data.duration) ?: "",
                                NumberFormatter.formatCount(data.rankCount)
                            )
                        binding.levelScore.text = getString(R.string.target_not_reach)
                        binding.levelGroup.showView()
                    }
                    binding.lockMask.hideView()
                }

                FcgiCzStoryMode.SectionStatus.UnlockAndReach -> {
                    binding.episodeInfo.text = getFormattedString(
                        R.string.beauty_story_episode_info,
                        data.calorie,
                        TimeUtils.formatter.formatDuration(data.duration) ?: "",
                        NumberFormatter.formatCount(data.rankCount)
                    )
                    // 通过
                    val formattedString =
                        getFormattedString(R.string.episode_score, data.userLastScore)
                    // bold the part between the brackets, then drop the brackets
                    val spanStart = formattedString.indexOfFirst { it == '[' }
                    // Removing the brackets shifts every later index left by one. In "ab[cd]e" the
                    // '[' at 2 stays the start, and the ']' at 5 gives an exclusive end of 4, so
                    // "cd" in "abcde" is bold. This relies on the formatted text holding one [ ]
                    // pair.
                    val spanEnd = formattedString.indexOfLast { it == ']' } - 1
                    val spanString = formattedString.replace(Regex("[\\[\\]]"), "")
                    val spannableStringBuilder = SpannableStringBuilder(spanString)
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the bold
                    // style and text at its end does not.
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        spanStart,
                        spanEnd,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.levelScore.text = spannableStringBuilder
                    binding.lockMask.hideView()
                    binding.levelGroup.showView()
                }

                else -> {
                    // Locked and unlisted statuses replace the stats with the unlock hint and hide
                    // the score group.
                    binding.episodeInfo.text =
                        getString(R.string.finish_last_episode_then_unlock)
                    binding.lockMask.showView()
                    binding.levelGroup.hideView()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): EpisodeViewHolder {
        return EpisodeViewHolder(
            BeautyStoryEpisodeBinding.inflate(
                inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: EpisodeViewHolder,
        data: BeautyStoryEpisodeUiBean
    ) {
        holder.bind(data.episodeItem)
        // data binding variable id of the ui bean
        holder.binding.setVariable(1, data)
        // A new listener is set on each bind, so the click acts on the bean this holder currently
        // shows. Locked episodes ignore taps.
        holder.binding.root.setOnClickListener {
            if (checkSectionUnlocked(data.episodeItem.episodeStatus)) {
                selectItem(data)
            }
        }
    }

    fun setOnEpisodeClickListener(l: OnEpisodeClickListener) {
        this.listener = l
    }

    /**
     * Only these two statuses count as unlocked. Every other value, unrecognized ones included, is
     * treated as locked.
     */
    private fun checkSectionUnlocked(status: FcgiCzStoryMode.SectionStatus): Boolean {
        return FcgiCzStoryMode.SectionStatus.UnlockAndNoReach == status ||
            FcgiCzStoryMode.SectionStatus.UnlockAndReach == status
    }

    private fun selectItem(bean: BeautyStoryEpisodeUiBean) {
        // The listener is called before isSelected becomes true, and this adapter never sets it
        // back to false.
        listener?.onEpisodeClick(bean)
        bean.isSelected.set(true)
    }

    interface OnEpisodeClickListener {
        fun onEpisodeClick(episodeItem: BeautyStoryEpisodeUiBean)
    }
}
