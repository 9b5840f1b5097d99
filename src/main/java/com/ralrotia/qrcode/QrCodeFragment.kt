/*
 * Shows a camera preview and scans it for QR codes. Once the view exists, it asks for camera
 * permission. If permission is granted, frames come from a FileCamera when system properties
 * supply one; otherwise CameraX binds a preview and an analysis use case to this fragment's
 * lifecycle. Decoded text reaches onResult, and a true return ends scanning. onDestroy shuts down
 * the executor and the file camera.
 */
package com.ralrotia.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseFragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import host.camera.FileCamera

open class QrCodeFragment : CoreBaseFragment() {
    private lateinit var viewFinder: PreviewView
    /**
     * One thread keeps frames analyzed in order and off the main thread.
     */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val analyzerLazy: Lazy<QrCodeAnalyzer> = lazy {
        QrCodeAnalyzer { result ->
            onResult(result)
        }
    }

    /**
     * Created as a field so its permission launcher is registered while the fragment is being
     * constructed.
     */
    private val permissionHelper = CameraPermissionHelper(this)

    private val analyzer get() = analyzerLazy.value

    private fun checkPermission() {
        launchInScope {
            if (permissionHelper.requestCameraPermission(requireContext())) {
                // 获取权限成功, 开始扫描
                startCamera()
            } else {
                // 获取权限失败
                onPermissionDenied()
            }
        }
    }

    private var fileCamera: FileCamera? = null

    private fun startCamera() {
        // A host without a camera device: the file camera feeds the analyzer instead.
        fileCamera = FileCamera.fromSystemProperties()
        // Returns early so the CameraX setup below is skipped when a file camera exists.
        fileCamera?.let { it.start(analyzer); return }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor once the provider is ready, and that is where
        // binding and viewFinder access happen.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(viewFinder.surfaceProvider)
            }

            val imageAnalyzer = ImageAnalysis.Builder().build().also {
                it.setAnalyzer(analysisExecutor, analyzer)
            }

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // A failed bind is only logged, which leaves the screen without preview or scanning.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageAnalyzer
                )

            } catch (exc: Exception) {
                Logger.e("NBQrCodeFragment", "binding failed ${exc.localizedMessage}")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    @WorkerThread
    protected open fun onResult(result: String): Boolean {
        // Called from the analyzer, which runs on the analysis thread under CameraX. With no
        // listener set, this returns true, so scanning stops after the first code.
        return QrCodeConfig.listener?.invoke(requireActivity(), result) ?: true
    }

    protected open fun onPermissionDenied() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nb_qr_code, container, false)

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
        fileCamera?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewFinder = view.findViewById(R.id.view_finder)
        checkPermission()
    }
}
