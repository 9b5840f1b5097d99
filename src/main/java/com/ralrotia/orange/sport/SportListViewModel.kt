/*
 * Loads the sport course list through CourseManager in a coroutine and publishes the result as
 * LiveData, which SportListFragment observes. Only the private MutableLiveData is written, and
 * callers see the read-only courseLiveData.
 */
package com.ralrotia.orange.sport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralrotia.base_util.ext.getString
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport.MainCoroutineSupportHelpers
import com.ralrotia.orange.R
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.dance.CourseManager
import com.ralrotia.orange.dance.singledance.CourseListData
import com.ralrotia.orange.dance.singledance.CourseTagData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import bellenor.cz.course.mvp.MvpCzCourse

/**
 * 运动列表
 */
@HiltViewModel
class SportListViewModel @Inject constructor(
    val courseManager: CourseManager
) : EventViewModel() {

    private val mutableCourseList = MutableLiveData<CourseListData>()
    val courseLiveData: LiveData<CourseListData> = mutableCourseList

    //查询运动课程列表
    fun querySportCourseList() {
        // The query runs in a coroutine launched for this ViewModel, so the caller returns at once
        // and the result arrives later through courseLiveData.
        MainCoroutineSupportHelpers.launchInScope(this) {
            // The tag is built on each call, so the title string is read from resources at query
            // time.
            val result = courseManager.getSportCourseListData(
                CourseTagData(
                    R.string.sport_list_title.getString(),
                    0,
                    MvpCzCourse.CategoryCourseType.InvalidCategoryCourseType,
                    0
                )
            )
            // Each finished query overwrites the previous value, and observers receive only the
            // latest list.
            mutableCourseList.setValueSafely(result)
        }
    }
}
