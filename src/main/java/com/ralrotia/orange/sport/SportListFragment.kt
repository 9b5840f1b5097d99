/*
 * Shows sport courses in a horizontal RecyclerView fed by an observable list. setupViews wires the
 * back button and the list, and then observeViewModel subscribes to SportListViewModel and starts
 * the query. Each result replaces the contents of courseItems, and the list callback turns those
 * changes into adapter updates. courseItems and the adapter belong to the fragment and outlive its
 * view, while binding is created again with each view.
 */
package com.ralrotia.orange.sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.mutableadapter_databinding.ObservableListCallback
import com.ralrotia.orange.base.decoration.ItemSpacingDecoration
import com.ralrotia.orange.databinding.SportListFragmentBinding
import com.ralrotia.orange.dance.singledance.CourseData

import dagger.hilt.android.AndroidEntryPoint
import mutable.adapter.multitype.MultiTypeAdapter

/** 运动列表 用于展示运动课程 */
@AndroidEntryPoint
class SportListFragment : SportFragmentBase() {
    private lateinit var binding: SportListFragmentBinding
    /**
     * 6 dp converted to pixels once, when the fragment is constructed, and passed as the first
     * value to ItemSpacingDecoration.
     */
    private val itemSpacing = dpToPxInt(6)
    private val courseAdapter = MultiTypeAdapter()
    private val viewModel: SportListViewModel by viewModels()

    private val courseItems = ObservableArrayList<CourseData>()
    /**
     * Wraps courseAdapter, so changes to courseItems are reported to that adapter.
     */
    private val courseItemsCallback = ObservableListCallback<CourseData>(courseAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SportListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews runs first, so the adapter is registered for CourseData and the callback is
        // attached before observeViewModel can fill courseItems.
        setupViews()
        observeViewModel()
    }

    // 设置课程列表
    private fun setupCourseList() {
        binding.courses.apply {
            layoutManager =
                LinearLayoutManager(this@SportListFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = courseAdapter
            addItemDecoration(
                ItemSpacingDecoration(itemSpacing, 0)
            )
        }

        // Later changes to courseItems are forwarded to courseAdapter, so the list is never handed
        // to the adapter directly. The one callback is added once, also when the view is recreated.
        courseItems.removeOnListChangedCallback(courseItemsCallback)
        courseItems.addOnListChangedCallback(courseItemsCallback)
        courseAdapter.apply {
            // 注册运动课程item
            register(CourseData::class, SportCourseAdapter())
        }
    }

    private fun setupViews() {
        binding.ivBack.setTimeLimitClickListener {
            requireActivity().onBackPressed()
        }
        setupCourseList()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // observer never touches an old binding. A recreated view subscribes again.
        viewModel.courseLiveData.observe(viewLifecycleOwner) {
            // Clearing and then adding replaces the whole list on every emission. An empty
            // courseList leaves the list empty.
            courseItems.clear()
            courseItems.addAll(it.courseList)
        }
        // This runs on each onViewCreated, so every recreation of the view sends a new query.
        viewModel.querySportCourseList()
    }
}
