/*
 * Gives view models one LiveData channel for named events. Each post replaces the whole value with
 * a new ViewModelData, so observers see only the latest event.
 */
package com.ralrotia.orange.base

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralrotia.core_lib.CoroutineViewModel

open class EventViewModel: CoroutineViewModel() {
    data class ViewModelData(var name: String, var view: View?, var value: Any?, var time: Int?)
    private val lazyLiveData: MutableLiveData<ViewModelData> by lazy {
        /**
         * Starts with an empty-named placeholder, which a newly active observer receives at once
         * and should ignore.
         */
        MutableLiveData<ViewModelData>().apply { value = ViewModelData("", null, null, 0) }
    }
    val liveData: MutableLiveData<ViewModelData>
        get() = lazyLiveData
    fun postEventData(name: String, view: View? = null, value: Any? = null, time: Int? = null) {
        // Uses setValue, so it must be called on the main thread.
        liveData.value = (ViewModelData(name, view, value, time))
    }
    fun postEvent(name: String) {
        postEventData(name)
    }
}
