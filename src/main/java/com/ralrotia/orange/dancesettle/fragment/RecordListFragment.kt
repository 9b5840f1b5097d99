/*
 * Shows the user's clock-in summaries as a horizontal list backed by RecordListVM. A load starts
 * with cursor 0, either from onResume or from a refresh event on LiveEventBus. Each result reaches
 * observeSummaries, which copies the summaries, appends one placeholder entry and scrolls to the
 * end. Tapping a real summary goes through RecordSummaryClickHandler back to openRecordDetail,
 * which routes to the detail page by date. The title and settings views both open the permission
 * settings fragment.
 */
package com.ralrotia.orange.dancesettle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotia.orange.R
import com.ralrotia.orange.base.recycler.BindingListAdapter
import com.ralrotia.orange.base.recycler.factory.ReflectiveViewModelCreator
import com.ralrotia.orange.dancesettle.event.RecordSummaryClickHandler
import com.ralrotia.orange.databinding.RecordListFragmentBinding
import com.ralrotia.orange.record.viewmodel.RecordListItemViewModel
import com.ralrotia.orange.record.viewmodel.RecordListVM
import com.ralrotia.route.DMRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import bellenor.cz.uservideo.mvp.CzUserVideo

@AndroidEntryPoint
class RecordListFragment : HiltChapterSettleFragment() {

    private lateinit var binding: RecordListFragmentBinding

    private val viewModel by viewModels<RecordListVM>()

    /**
     * Paging cursor: starts at 0, is taken from each response, and goes back to 0 on a resume or
     * refresh event.
     */
    var cursor = 0

    private var adapter: BindingListAdapter<
            CzUserVideo.CZUserClockSummaryRecord,
            RecordListItemViewModel>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before setupRecyclerView, which reads binding.rvRecordList.
        binding = RecordListFragmentBinding.inflate(inflater, container, false)
        binding.backView.setOnClickListener {
            activity?.finish()
        }
        binding.settingView.setOnClickListener {
            openSettingsPage()
        }
        binding.titleView.setOnClickListener {
            openSettingsPage()
        }

        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSummaries()
        LiveEventBus.get("event_refresh_record_ui", String::class.java)
            .observe(this) {
                cursor = 0
                viewModel.launchRecordList(cursor)
            }
    }

    /** Loads on each return too, so a record deleted on the detail page leaves the list. */
    override fun onResume() {
        super.onResume()
        cursor = 0
        viewModel.launchRecordList(cursor)
    }

    private fun observeSummaries() {
        viewModel.getRecordList().observe(viewLifecycleOwner) {
            // The cursor from the response is stored here; onResume and refresh events set it back
            // to 0 before loading.
            cursor = it.cursor
            val summaries = ArrayList<CzUserVideo.CZUserClockSummaryRecord>()
            summaries.addAll(it.userClockSummaryRecordsList)
            // The placeholder marks its clock-in count, calories and time as -1, so the click
            // handler can tell it apart from real records.
            val nullDateSummary = CzUserVideo.CZUserClockSummaryRecord.newBuilder()
            nullDateSummary.clockInTimes = -1
            nullDateSummary.totalCalories = -1
            nullDateSummary.totalTime = -1
            // The placeholder takes the day after the last summary. For example, a last summary
            // with days 5 gives days 6, and an empty response gives days 1.
            val days = (summaries.lastOrNull()?.days ?: 0) + 1
            nullDateSummary.days = days
            summaries.add(nullDateSummary.build())
            adapter?.setItems(summaries)
            // The scroll is posted with a 100 ms delay and targets the placeholder at the last
            // index. For example, four summaries plus the placeholder give size 5 and position 4.
            binding.rvRecordList.postDelayed({
                binding.rvRecordList.scrollToPosition(summaries.size - 1)
            }, 100)

            // The size includes the placeholder, so the hint shows only when there are zero or one
            // real summaries.
            if (summaries.size < 3) {
                binding.recordVideoSettingHint.bvCommissionInfo.visibility = View.VISIBLE
            } else {
                binding.recordVideoSettingHint.bvCommissionInfo.visibility = View.GONE
            }

        }
    }

    private fun setupRecyclerView() {
        // Horizontal orientation, not reversed, so the first summary sits at the left and the
        // placeholder at the far right.
        binding.rvRecordList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter = BindingListAdapter(
            9,
            R.layout.item_record_list,
            5,
            RecordSummaryClickHandler(this),
            ReflectiveViewModelCreator(RecordListItemViewModel::class.java)
        )
        binding.rvRecordList.adapter = adapter
    }

    private fun openSettingsPage() {
        // The settings fragment is added on top of fl_root rather than replacing it, and goes onto
        // the back stack so back returns to this list. commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        parentFragmentManager.beginTransaction()
            .add(R.id.fl_root, RecordPermissionSettingFragment())
            .addToBackStack(RecordListFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * The date passed in is the tapped summary's summaryDs. It is sent to the record detail route
     * under key_date.
     */
    fun openRecordDetail(date: Int) {
        DMRouter.getInstance().build("record_detail_page")
            .withValue("key_date", date)
            .jump()
    }

    override fun shouldReportPage(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "video_checkin"
    }

}
