/*
 * Shows a user's profile page with a paged list of PK records, a medal badge and a manage mode for
 * deleting records. onCreateView wires the layout, the load-more footer, the list adapter and the
 * button handlers. onViewCreated then resolves the user id, subscribes to nickname updates and to
 * the view model's named events, and starts the queries. Record pages arrive through pkRecords and
 * are appended to the adapter. A delete goes from the confirm dialog to the view model and comes
 * back as a "deleted_pk_record" event. Manage mode, paging and removal all edit the adapter's item
 * list in place.
 */
package com.ralrotia.orange.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotia.base_util.ext.getString
import com.ralrotia.base_util.ext.showDialogIfAbsent
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.base.EventViewModel
import com.ralrotia.orange.base.recycler.BindingListAdapter
import com.ralrotia.orange.base.recycler.factory.ReflectiveViewModelCreator
import com.ralrotia.orange.common.ConfirmDialog
import com.ralrotia.orange.databinding.PersonalPageFragmentBinding
import com.ralrotia.orange.personal.entity.PKRecordItemEntity
import com.ralrotia.orange.personal.event.UpdateUserInfoLivaEvent
import com.ralrotia.orange.personal.pkrecord.PKRecordClickHandler
import com.ralrotia.orange.personal.viewmodel.PKRecordItemViewModel
import com.ralrotia.orange.report.ReportFacade
import com.ralrotia.orange.sevenday.widget.MedalExhibitionView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import bellenor.cz.activity.fcgi.FcgiCzMedal

@AndroidEntryPoint
class PersonalPageFragment : HiltPersonalFragmentC() {

    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val personalPageViewModel by viewModels<PersonalPageViewModel>()
    /**
     * Created in initRecyclerView; null until onCreateView has run, so every use goes through safe
     * calls.
     */
    var adapter: BindingListAdapter<PKRecordItemEntity, PKRecordItemViewModel>? = null
        private set
    private lateinit var binding: PersonalPageFragmentBinding
    /**
     * Resolved in onViewCreated, before any query runs; the load-more listener reads it later.
     */
    private var userId: Long = 0

    override fun getPageName(): String {
        return "my_page"
    }

    override fun shouldReportPage(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalPageFragmentBinding.inflate(inflater, container, false)
        binding.personalPageViewModel = personalPageViewModel
        // Tapping this view finishes the whole hosting activity, not just this fragment.
        binding.vDivider.setOnClickListener {
            requireActivity().finish()
        }
        // Pull-to-refresh is off; the list only grows by loading more pages at the bottom.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
                personalPageViewModel.launchQueryUserPkRecordList(userId)
            }

        })
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        initRecyclerView()
        personalPageViewModel.apply {
            pkRecords.observe(this@PersonalPageFragment, object : Observer<List<PKRecordItemEntity>> {
                override fun onChanged(t: List<PKRecordItemEntity>) {
                    // Zero delay, success, and "no more data" when the page has fewer than 20
                    // items, which matches the API's default pageSize. For example, a page of 13
                    // records ends paging.
                    binding.refreshLayout.finishLoadMore(0, true, t.size < 20)
                    // Pages are appended, not replaced, so each load-more call adds to the records
                    // already shown.
                    adapter?.addItems(t)
                }

            })
        }
        // The edit fragment is added over this one in fl_root and put on the back stack, so Back
        // returns to this page.
        binding.btnFollow.setOnClickListener {
            ReportFacade.sendEvent("profile_edit_click")
            //跳转到编辑资料
            parentFragmentManager.beginTransaction()
                .add(R.id.fl_root, PersonalEditInfoFragment())
                .addToBackStack(
                    PersonalEditInfoFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
        //点击管理，
        binding.tvPkManage.setOnClickListener {
            // Toggles manage mode by flipping editMode and the delete flag on every item currently
            // in the adapter. The full refresh below redraws them all.
            if (personalPageViewModel.editMode.not()){
                binding.tvPkManage.text = "返回"
                personalPageViewModel.editMode = true
                adapter?.items?.forEach {
                    it.isShowDelete = true
                }
            }else {
                binding.tvPkManage.text = "管理"
                personalPageViewModel.editMode = false
                adapter?.items?.forEach { it.isShowDelete = false }
            }
            adapter?.notifyDataSetChanged()
        }



        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stores the resolved user id so the same user's page is queried after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("uid", userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Precedence is the saved "uid" first, then the activity intent's "uid" extra, then the
        // logged-in profile's uid as the default.
        userId = savedInstanceState?.getLong("uid") ?: requireActivity().intent.getLongExtra("uid",
            userInfoViewModel.getProfile().uid
        )

        // Updates the displayed nickname and avatar when another screen posts a NICKNAME_MODIFY
        // event, for example after saving in PersonalEditInfoFragment. Null fields are left
        // unchanged.
        LiveEventBus.get("NICKNAME_MODIFY", UpdateUserInfoLivaEvent::class.java)
            .observe(this, object:Observer<UpdateUserInfoLivaEvent>{
                override fun onChanged(t: UpdateUserInfoLivaEvent) {
                    t.nickName?.let { personalPageViewModel.setNickname(it) }
                    t.avatar?.let { personalPageViewModel.avatar.set(it) }
                }

            })

        personalPageViewModel.liveData.observe(viewLifecycleOwner, object : Observer<EventViewModel.ViewModelData> {
            override fun onChanged(t: EventViewModel.ViewModelData) {
                // Dispatches on the event name; any name not listed is ignored.
                when (t.name) {
                    "show_confirm_delete_dialog" -> {
                        showConfirmDeleteDialog()
                    }
                    "deleted_pk_record" -> {
                        ToastHelper.showToast(R.string.delete_pk_record_success.getString())
                        val deletedRecord = t.value as PKRecordItemEntity?
                        removeRecord(deletedRecord)
                    }
                    "get_user_medal" -> {
                        val medalRsp = t.value as FcgiCzMedal.GetUserMedalRsp
                        var isShowBadge = false
                        // The badge is shown only when the first medal record has medalType 1; an
                        // empty list hides it.
                        if (medalRsp.recordsList.isNotEmpty()
                            && medalRsp.recordsList[0].medalType == 1L
                        ) {
                            isShowBadge = true
                        }
                        if (isShowBadge) {
                            binding.ivMedalSevenDay.visibility = View.VISIBLE
                            binding.ivMedalSevenDay.setOnClickListener {
                                // The overlay shows the first record's medal timestamp.
                                showMedalView(medalRsp.recordsList[0].medalGetTimestamp)
                            }
                        } else {
                            binding.ivMedalSevenDay.visibility = View.GONE
                        }
                    }
                    else -> {

                    }
                }
            }

        })
        // Queries start only after the observers above are registered, so their results are not
        // missed.
        personalPageViewModel.launchQueryUserBattleInfo(userId)
        personalPageViewModel.launchQueryUserPkRecordList(userId)
        personalPageViewModel.launchGetUserMedal()
    }

    /**
     * Removes a deleted record and keeps a selection in the list. If the removed item was
     * selected, the item that now sits at its old index gets selected instead.
     */
    private fun removeRecord(deletedRecord: PKRecordItemEntity?) {
        deletedRecord?.let {
            var index = adapter?.items?.indexOf(it) ?: -1
            adapter?.items?.remove(it)
            adapter?.notifyDataSetChanged()
            // An empty list switches the page to its empty state, with no item left to select.
            if (adapter?.items?.size == 0) {
                personalPageViewModel.emptyState.set(true)
                return
            }
            if (it.isSelected.get() == true) {
                // When the last item was removed, index equals the new size, so it steps back one.
                // Example: 3 items, the selected one at index 2 is deleted, size becomes 2, index
                // becomes 1.
                if (index == adapter?.items?.size) index = (adapter?.items?.size ?: 1) - 1
                adapter?.items?.get(index)?.isSelected?.set(true)
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvPkList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // 9 and 5 are the item layout's data binding variable ids
       adapter = BindingListAdapter(
            9,
            R.layout.personal_pk_record_list_item,
            5,
            PKRecordClickHandler(personalPageViewModel),
            ReflectiveViewModelCreator(PKRecordItemViewModel::class.java)
        )
        binding.rvPkList.adapter = adapter
    }

    private fun showConfirmDeleteDialog() {
        val dialog = ConfirmDialog.create(title = R.string.confirm_delete_pk_record_title.getString(),
            content = R.string.confirm_delete_pk_record_content.getString(),
            leftText = R.string.record_confirm_delete.getString(),
            rightText = R.string.record_confirm_positive_btn.getString(),
            rightListener = object : ConfirmDialog.ButtonListener {
                // Confirming starts the delete in the view model; the result comes back as the
                // "deleted_pk_record" event handled in onViewCreated.
                override fun onClick(dialog: ConfirmDialog, view: View) = personalPageViewModel.launchDeleteUserPkRecord()
            })
        // Shown with the dialog class's simple name as its tag.
        dialog.showDialogIfAbsent(childFragmentManager, ConfirmDialog::class.java.simpleName)
    }

    private fun showMedalView(timestamp: Long) {
        val medalView = MedalExhibitionView(requireContext(), null, 0)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The overlay is added to the activity's decor view at full size, so it covers the whole
        // window rather than only this fragment.
        requireActivity().window.decorView.let {
            (it as FrameLayout).addView(medalView, layoutParams)
        }
        medalView.showWithClose(timestamp)
    }
}
