/*
 * Drives the AirPlay connect screen. The user connects by typing a PIN code or by opening the QR
 * scanner, whose string result comes back over a LiveEventBus key and goes to
 * AirPlayManager.connectWithQrCode. AirPlayManager's status LiveData is routed through
 * handleStatus to switch between the input, linked and mirroring layouts. Its service list
 * LiveData fills a horizontal device list whose row clicks go to DeviceItemHandler. The binding
 * and adapter are built in onCreateView, before onViewCreated subscribes to these sources and
 * starts browsing.
 */
package com.ralrotia.orange.airplay.scan

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.airplay.connection.DeviceItemHandler
import com.ralrotia.orange.airplay.control.AirPlayManager
import com.ralrotia.orange.airplay.control.AirPlayManager.MirrorState
import com.ralrotia.orange.airplay.device.LelinkServiceItem
import com.ralrotia.orange.base.recycler.BindingListAdapter
import com.ralrotia.orange.base.recycler.factory.ReflectiveViewModelCreator
import com.ralrotia.orange.databinding.AirPlayLinkFragmentBinding
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AirPlayLinkFragment : HiltFragmentBaseA() {

    companion object {
        private val TAG = AirPlayLinkFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreateView, and every listener and show method reads it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: AirPlayLinkFragmentBinding

    /**
     * Stays null until setupDeviceList runs, which is why the service list observer calls it with
     * ?.
     */
    private var adapter: BindingListAdapter<LelinkServiceInfo, LelinkServiceItem>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  AirPlayLinkFragmentBinding.inflate(inflater, container, false)

        // 返回
        binding.backIcon.setOnClickListener {
            activity?.finish()
        }

        // 打开相机扫码
        binding.clearIcon.setOnClickListener {
            // The scanner is added on top with add rather than replace, in the parent manager's
            // fl_root container, and pushed on the back stack so that Back returns here;
            // commitAllowingStateLoss lets the commit run even after state is saved.
            parentFragmentManager
                .beginTransaction()
                .add(
                    R.id.fl_root,
                    AirPlayScanQrcodeFragment()
                )
                .addToBackStack( AirPlayLinkFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }

        // 建立连接
        binding.actionText.setOnClickListener {
            val pinCode = binding.etAirplayCode.text.toString()
            // Only a zero-length entry is rejected, so an entry made only of spaces still reaches
            // connectWithPinCode.
            if(TextUtils.isEmpty(pinCode)) {
                ToastHelper.showToast(ColorUtils.getString(R.string.airplay_input_airplay_code))
                return@setOnClickListener
            }

            // 连接
            AirPlayManager.connectWithPinCode(pinCode)
        }

        // 取消连接
        binding.tvDisconnect.setOnClickListener {
            AirPlayManager.disconnect()
        }

        // 开始镜像
        binding.tvOpenScreenMirror.setOnClickListener {
            AirPlayManager.startMirror()
        }

        // 停止镜像
        binding.tvStopScreenMirror.setOnClickListener {
            AirPlayManager.stopMirror()
        }

        // Must run before onViewCreated observes getServiceList, so that the first list delivered
        // finds the adapter in place.
        setupDeviceList()

        return binding.root
    }

    /** 设置设备列表 */
    private fun setupDeviceList() {
        // 布局管理器
        binding.rvAirplayEquipmentList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )

        // 适配器（9、5 为数据绑定变量 ID）
        adapter = BindingListAdapter(
            9,
            R.layout.air_play_equipment_list_item,
            5,
            DeviceItemHandler(),
            ReflectiveViewModelCreator(LelinkServiceItem::class.java)
        )

        // 设置适配器
        binding.rvAirplayEquipmentList.adapter = adapter
    }

    /** 显示镜像中的界面 */
    private fun showMirroring(deviceName: String) {
        // 第一组
        binding.groupAirplayLinkInput.visibility = View.GONE
        // 第二组
        binding.groupAirplayLinkSuccess.visibility = View.VISIBLE
        // The mirroring layout differs from showLinked only in its buttons: it offers
        // stop-mirroring alone, with no way to open a mirror or disconnect.
        binding.tvAirplayLinkInfo.text = ColorUtils.getFormattedString(R.string.airplay_linked, deviceName)
        binding.tvOpenScreenMirror.visibility = View.GONE
        binding.tvDisconnect.visibility = View.GONE
        binding.tvStopScreenMirror.visibility = View.VISIBLE
    }

    /** 显示输入PIN码的界面 */
    private fun showInputState() {
        // 第一组
        binding.groupAirplayLinkInput.visibility = View.VISIBLE
        // 第二组
        binding.groupAirplayLinkSuccess.visibility = View.GONE
        // The input state hides all three action buttons, so only the PIN and QR entry controls
        // remain.
        binding.tvOpenScreenMirror.visibility = View.GONE
        binding.tvDisconnect.visibility = View.GONE
        binding.tvStopScreenMirror.visibility = View.GONE
    }

    /** 显示断开和开始镜像的界面 */
    private fun showLinked(deviceName: String) {
        // 第一组
        binding.groupAirplayLinkInput.visibility = View.GONE
        // 第二组
        binding.groupAirplayLinkSuccess.visibility = View.VISIBLE
        binding.tvAirplayLinkInfo.text = ColorUtils.getFormattedString(R.string.airplay_linked, deviceName)
        binding.tvOpenScreenMirror.visibility = View.VISIBLE
        binding.tvDisconnect.visibility = View.VISIBLE
        binding.tvStopScreenMirror.visibility = View.GONE
    }

    /** 刷新当前状态 */
    private fun handleStatus(status: MirrorState?) {
        // NOT_INIT binds the SDK and then shows the input layout, INITED shows the input layout,
        // CONNECTED shows the linked layout and IN_MIRROR shows the mirroring layout; null or any
        // other state leaves the views unchanged.
        when(status) {
            MirrorState.NOT_INIT -> {
                AirPlayManager.bindSdk()
                showInputState()
            }
            MirrorState.INITED -> showInputState()
            MirrorState.CONNECTED -> {
                // If no service info is held, the device name falls back to an empty string rather
                // than failing.
                showLinked(
                    deviceName = AirPlayManager.getServiceInfo()?.getName() ?: ""
                )
            }
            MirrorState.IN_MIRROR -> {
                showMirroring(
                    deviceName = AirPlayManager.getServiceInfo()?.getName() ?: ""
                )
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // The SDK is unbound only in the INITED state; when connected or mirroring, the binding is
        // kept after this fragment is destroyed.
        if(AirPlayManager.getStatus().value == MirrorState.INITED) {
            AirPlayManager.unbindSdk()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 接收二维码信息
        LiveEventBus.get("live_bus_key_qrcode_result", String::class.java)
            .observe(viewLifecycleOwner) {
                // Each QR string posted on this key while the view is alive is passed unchanged to
                // connectWithQrCode.
                AirPlayManager.connectWithQrCode(it)
            }
        // 接收镜像状态的更新
        AirPlayManager.getStatus().observe(viewLifecycleOwner){ status ->
            handleStatus(status)
        }
        AirPlayManager.getServiceList().observe(viewLifecycleOwner) {
            adapter?.setItems(it)
        }
        // Browsing starts only after the status and list observers are attached to the view
        // lifecycle.
        AirPlayManager.startBrowse()
    }
}
