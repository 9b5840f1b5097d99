/*
 * Drives a course browser: tags are built from CourseCategory, choosing a tag loads the first page
 * of its courses, choosing a course loads its PK recommendation videos, and one video is
 * preselected for the rank page. Each selection step starts the next, so calling loadCourseTags
 * sets off the whole chain. Results go to the view through postEventData keys such as
 * get_first_page and get_next_page, and through observable fields. Suspending loads check whether
 * the tag or course is still selected before applying their result, so an older response cannot
 * overwrite a newer selection.
 */
package com.ralrotia.orange.dance.singledance

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import com.ralrotia.base_util.ext.getString
import com.ralrotia.orange.R
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.dance.CourseManager
import com.ralrotia.orange.dance.DanceData
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.util.ext.addOnPropertyChanged
import com.ralrotia.route.DMRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import bellenor.cz.course.mvp.MvpCzCourse

@HiltViewModel
class CourseListViewModel @Inject constructor(private val courseManager: CourseManager) :
    EventViewModel() {

    /**
     * Pages of courses for the current tag, appended in order; its size is the offset for the next
     * page request.
     */
    private val courses = ArrayList<Any>()
    var selectedCourse: CourseData? = null
        private set
    private var selectedTag: CourseTagData? = null
    private var selectedUserVideo: UserVideoItem? = null

    val hasCount = ObservableBoolean()
    /**
     * Keeps hasCount in step with totalCount: a rank of 3 sets hasCount to true, and a rank of 0
     * sets it to false.
     */
    val totalCount = ObservableLong().apply { addOnPropertyChanged { hasCount.set(it.get() > 0) } }
    val userVideos = ObservableArrayList<UserVideoItem>()
    val selectionState = CourseListPreviewBean()

    /**
     * Builds one tag per CourseCategory entry, in declaration order, then selects the first tag,
     * which starts loading its first page.
     */
    fun loadCourseTags(): ArrayList<Any> {

        val tags = ArrayList<Any>()
        for (tagBean in CourseCategory.values()) {
            tags.add(tagBean.courseTagData)
        }
        postEventData("")
        if (tags.isNotEmpty()) {
            selectTag(tags[0] as CourseTagData)
        }
        return tags
    }

    private suspend fun fetchCourseList(
        offset: Int,
        category: CourseTagData
    ): CourseListData = courseManager.getCourseListData(offset = offset, courseTag = category)

    /**
     * With 20 courses already held, the request uses offset 20. If no tag has been chosen yet, the
     * All category is used. Only the new page is posted, not the whole list.
     */
    fun loadNextCoursePage() {
        launch(uiContext) {
            val list = fetchCourseList(
                courses.size,
                selectedTag ?: CourseCategory.All.courseTagData
            ).courseList
            courses.addAll(list)
            postEventData("get_next_page", null, list)
        }
    }

    private fun launchGetCourseListFirst(tag: CourseTagData) {
        launch(uiContext) {
            courses.clear()
            val courseListData = fetchCourseList(offset = 0, category = tag)
            // Reference check that drops this result if another tag was picked while the fetch was
            // suspended.
            if (selectedTag !== tag) return@launch
            val list = courseListData.courseList
            // Cleared again because a next-page load may have appended to the list while this
            // fetch was waiting.
            courses.clear()
            courses.addAll(list)
            //更新课程列表
            postEventData("get_first_page", value = list)
            //选中第一门课程，更新老友堂列表
            if (courses.isNotEmpty()) {
                // Selecting the first course goes on to load its recommendation list.
                selectCourse(0, courses[0] as CourseData)
            }
        }
    }

    private fun launchGetUserPkRecommendList(courseId: Long) {
        launch {
            // Clears the count and videos before fetching, so the old course's entries are not
            // shown while the request is in flight.
            totalCount.set(0)
            userVideos.clear()

            val pkRecommendRsp = courseManager.getUserPkRecommendList(courseId)
            // Drops the response if the user moved to another course during the fetch.
            if (selectedCourse?.courseId != courseId) return@launch
            totalCount.set(pkRecommendRsp.currentPkUser.rank)
            userVideos.clear()
            userVideos.addAll(pkRecommendRsp.userVideosList)
            //默认选中老二，如果没有就选中老大
            when (userVideos.size) {
                0 -> {
                    //老友堂列表为空
                }
                1 -> {
                    val selectedVideo = userVideos[0]
                    selectUserVideo(selectedVideo)
                    selectedVideo.highlighted.set(true)
                }
                else -> {
                    //选中第二个并高亮显示
                    val selectedVideo = userVideos[1]
                    selectUserVideo(selectedVideo)
                    selectedVideo.highlighted.set(true)
                }
            }
        }
    }

    fun onUserVideoClick(v: View, position: Int) {
        // Ignores positions outside the current list, such as a click that arrives after the list
        // was cleared.
        if (position < 0 || position >= userVideos.size) {
            return
        }
        selectUserVideo(userVideos[position])
    }

    fun openPkRank() {
        // Does nothing until a video is selected and the list is non-empty. The route host comes
        // from the danceType of a DanceData built from the selected course.
        if (selectedUserVideo != null && userVideos.size > 0) {
            PkRankListViewModel.trackBattleInviteClick(
                selectedCourse,
                selectedUserVideo?.userId.toString()
            )
            val danceItemBean = selectedCourse?.let { DanceData(it) }

            DMRouter.getInstance().build(danceItemBean?.danceType?.host).withObject("dance_data", danceItemBean)
                .withObject("pk_user_video_item", selectedUserVideo).jump()
        }
    }

    /**
     * Clears the highlight on the previous tag before marking the new one, so only one tag is
     * shown as selected.
     */
    private fun selectTag(tagBean: CourseTagData) {
        //高亮显示
        selectedTag?.isSelected?.set(false)
        selectedTag = tagBean
        tagBean.isSelected.set(true)
        launchGetCourseListFirst(tagBean)
    }

    /**
     * Turns preview mode off, tells the view about the new course, then fetches that course's
     * recommendations. The !! depends on the assignment just above.
     */
    private fun selectCourse(position: Int, courseItemBean: CourseData) {
        //高亮显示
        selectedCourse?.selected?.set(false)
        selectedCourse = courseItemBean
        selectionState.isPreview.set(false)
        selectedCourse?.selected?.set(true)

        postEventData("update_course_list", value = selectedCourse)
        launchGetUserPkRecommendList(selectedCourse!!.courseId)
    }

    /**
     * Moves the selected flag from the previous video to this one.
     */
    private fun selectUserVideo(pkRecommendDataBean: UserVideoItem) {
        //高亮显示
        selectedUserVideo?.selected?.set(false)
        selectedUserVideo = pkRecommendDataBean
        selectedUserVideo?.selected?.set(true)
    }

    fun collectCourse(courseItemBean: CourseData) {
        // The request type comes from the state before the call: a course that is already
        // collected sends a cancel request.
        val collectType = when (courseItemBean.collected.get()) {
            true -> MvpCzCourse.CollectType.CollectTypeCancel
            else -> MvpCzCourse.CollectType.CollectTypeCollect
        }
        launch {
            courseManager.collectCourse(courseItemBean.courseId, collectType)
            // The flag is flipped only after collectCourse returns, so the toast and the report
            // both show the new state.
            courseItemBean.collected.set(courseItemBean.collected.get() == false)

            reportCollectClick(courseItemBean, courseItemBean.collected.get() == true)

            ToastHelper.showInfoToast(
                when (courseItemBean.collected.get()) {
                    true -> R.string.collect_success.getString()
                    else -> R.string.cancel_collect_success.getString()
                }
            )
            //更新列表
            when (selectedTag?.categoryCourseType) {
                // Only the collection tab removes the course from the list. If the removed course
                // was selected, the new first course is selected, and the remaining list is posted
                // as the first page.
                MvpCzCourse.CategoryCourseType.CollectCategoryCourseType -> {
                    //在我的收藏列表
                    courses.remove(courseItemBean)
                    //选中第一门课程，更新老友堂列表
                    if (courseItemBean.selected.get() == true && courses.isNotEmpty()) {
                        selectCourse(0, courses[0] as CourseData)
                    }
                    postEventData("get_first_page", value = courses)
                }
                else -> {}
            }
        }
    }

    // region 上报
    private fun reportCollectClick(courseData: CourseData, collected: Boolean) {
        //收藏点击
        val collectEvent = when (collected) {
            // A true value reports a collect click, and false reports a cancel.
            true -> {
                "my_collection_click"
            }
            else -> "my_collection_cancel_click"
        }
        ReportProxy.reportEvent(
            collectEvent,
            mapOf("course_id" to courseData.courseId.toString())
        )
    }

    /**
     * Position is the index reported by the list click, sent as a string.
     */
    private fun reportCourseClick(index: Int, courseData: CourseData) {
        ReportProxy.reportEvent(
            "home_page_course_click",
            mapOf(
                "course_name" to courseData.name,
                "course_id" to courseData.courseId.toString(),
                "position" to index.toString(),
                "category" to courseData.category.toString()
            )
        )
    }

    private fun reportTypeFilterClick(courseTagData: CourseTagData) {
        //课程筛选点击
        ReportProxy.reportEvent(
            "course_type_filter_click",
            mapOf(
                "type" to courseTagData.reportText
            )
        )
    }

    // endregion 上报


    // region 绑定事件

    val courseItemClick: (position: Int, item: Any) -> Unit = { position, item ->
        selectCourse(position, item as CourseData)
        reportCourseClick(position, item)
    }

    /**
     * Selecting a tag restarts loading from offset 0 for that tag.
     */
    val tagItemClick: (position: Int, item: Any) -> Unit = { position, item ->
        selectTag(item as CourseTagData)
        reportTypeFilterClick(item)
    }

    val toggleClickListener = View.OnClickListener {
        val isPreview = selectionState.isPreview.get()
        // Flips the preview flag each time the button is tapped.
        selectionState.isPreview.set(isPreview != true)
    }

    val pkClickListener = View.OnClickListener {
        openPkRank()
    }

    val airPlayClickListener = View.OnClickListener {
        // Goes to a fixed route without any course data.
        DMRouter.getInstance().build("air_play_page").jump()
    }
    // endregion 绑定事件
}
