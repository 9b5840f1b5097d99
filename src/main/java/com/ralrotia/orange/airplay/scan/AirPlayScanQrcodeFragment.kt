/*
 * Once camera permission is granted, frames go to a QrCodeAnalyzer, either from a file camera set
 * up by system properties or from the back camera through CameraX. The first decoded result is
 * posted on the event bus and the fragment pops itself off the back stack. A full-size
 * ScanCodeView is added on top of the inflated layout. onDestroy stops the analyzer and any file
 * camera and shuts down the analysis thread.
 */
package com.ralrotia.orange.airplay.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.airplay.ScanCodeView
import com.ralrotia.orange.airplay.qrcode.QrCodeAnalyzer
import com.ralrotia.orange.databinding.AirPlayScanQrcodeFragmentBinding
import com.ralrotia.qrcode.CameraPermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import host.camera.FileCamera
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scans the TV's QR code with the back camera and hands its text to AirPlayLinkFragment on the
 * bus key "live_bus_key_qrcode_result", then closes.
 */
@AndroidEntryPoint
class AirPlayScanQrcodeFragment : HiltFragmentBaseB() {
    private lateinit var binding: AirPlayScanQrcodeFragmentBinding
    /**
     * One background thread, so CameraX frames are analysed one at a time off the main thread.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val permissionHelper = CameraPermissionHelper(this)

    private val analyzer = QrCodeAnalyzer { result ->
        LiveEventBus.get("live_bus_key_qrcode_result", String::class.java).post(result.text)
        // The result can arrive on the analysis thread, while popping the back stack needs the
        // main thread. Once the fragment is detached, activity is null and nothing closes.
        activity?.runOnUiThread { close() }
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AirPlayScanQrcodeFragmentBinding.inflate(inflater, container, false)
        binding.backImage.setOnClickListener { close() }
        (binding.root as ViewGroup).addView(ScanCodeView(requireContext()), ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchInScope {
            // If permission is refused, the camera never starts and the screen stays until back is
            // pressed.
            if (permissionHelper.requestCameraPermission(requireContext())) {
                startCamera()
            }
        }
    }

    private var fileCamera: FileCamera? = null

    private fun startCamera() {
        // A host without a camera device: the file camera feeds the analyzer instead.
        fileCamera = FileCamera.fromSystemProperties()
        // When a file camera exists, it alone feeds the analyzer and CameraX is skipped.
        fileCamera?.let { it.start(analyzer); return }
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider future completes asynchronously; the listener runs on the main executor,
        // where binding to a lifecycle must happen.
        providerFuture.addListener({
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            }
            val analysis = ImageAnalysis.Builder().build().also {
                it.setAnalyzer(analysisExecutor, analyzer)
            }
            try {
                // unbindAll drops any use cases bound earlier, so binding again does not clash
                // over the same camera.
                providerFuture.get().unbindAll()
                // Tying the camera to the view lifecycle closes it when the view is destroyed.
                providerFuture.get().bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                Logger.e("AirPlayScanQrcodeFragment", "binding failed ${e.localizedMessage}")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun close() {
        // close can be reached from the analyzer after the fragment has left; isAdded keeps it
        // from touching a fragment manager it no longer has.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        analyzer.stop()
        fileCamera?.stop()
        // shutdown lets a running frame finish but accepts no new work.
        analysisExecutor.shutdown()
    }
}
