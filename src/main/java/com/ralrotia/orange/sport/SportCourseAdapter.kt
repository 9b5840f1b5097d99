/*
 * Binds each CourseData item of a multitype list to a SportEpisodeItemBinding row.
 * onCreateViewHolder inflates the row without attaching it to the parent, and onBindViewHolder
 * passes the item to CourseViewHolder.bind, which fills the cover, name, studio and formatted
 * texts. RecyclerView reuses holders, so bind sets the texts and the lock state from the current
 * item every time. SportListFragment registers this binder for CourseData.
 */
package com.ralrotia.orange.sport

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralrotia.base_util.ext.getFormattedString
import com.ralrotia.base_util.ext.hideView
import com.ralrotia.base_util.ext.loadImage
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.base_util.ext.showView
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.SportEpisodeItemBinding
import com.ralrotia.orange.dance.singledance.CourseData
import mutable.adapter.multitype.ItemViewBinder

/**
 * 运动列表adapter
 */
class SportCourseAdapter : ItemViewBinder<CourseData, SportCourseAdapter.CourseViewHolder>() {
    override fun onBindViewHolder(
        holder: CourseViewHolder,
        dataHolder: CourseData
    ) {
        holder.bind(dataHolder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): CourseViewHolder {
        return CourseViewHolder(SportEpisodeItemBinding.inflate(inflater, parent, false))
    }

    class CourseViewHolder(val binding: SportEpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dataHolder: CourseData) {
            binding.apply {
                cover.loadImage(dataHolder.picUrl)
                // The string resource is formatted with practiceCount and shown as the player
                // count on the card.
                playerTag.text = R.string.how_many_people_playing.getFormattedString(
                    dataHolder.practiceCount
                )
                courseName.text = dataHolder.name
                // The duration is turned into text before formatting, while calorie is passed as
                // it is.
                courseInfo.text = R.string.sport_course_info.getFormattedString(
                    dataHolder.calorie,
                    dataHolder.duration.toString()
                )
                coachName.text = dataHolder.studio

                // Tapping the menu reveals reportBtn, and tapping reportBtn hides the view that
                // the listener receives, so the button closes itself.
                menu.setTimeLimitClickListener {
                    reportBtn.showView()
                }
                reportBtn.setTimeLimitClickListener {
                    it?.hideView()
                }
                // Both branches set both views, so a reused holder never keeps the previous item's
                // state. A passed course shows the player count, and a locked one shows lockGroup
                // instead.
                if (dataHolder.isPass) {
                    playerTag.showView()
                    lockGroup.hideView()
                } else {
                    playerTag.hideView()
                    lockGroup.showView()
                }
            }
        }
    }
}
