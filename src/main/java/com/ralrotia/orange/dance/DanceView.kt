/*
 * Hosts the camera preview and body-detection pipeline inside a FrameLayout. startCamera creates a
 * CameraCase whose analyzer passes each frame to the renderer. setupRenderer creates that
 * HumanProcessorCase, and its callback reports detected body points to mPreviewListener. Frames
 * that arrive before setupRenderer is called are dropped because renderer is still null. release
 * frees the renderer and the camera view.
 */
package com.ralrotia.orange.dance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ralrotia.base.light.CameraCase
import com.ralrotia.base.light.HelperListener
import com.ralrotia.orange.dance.profile.settings.FilterType
import com.ralrotia.orange.databinding.DanceViewBinding

class DanceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and attached in init, so its views exist before any method runs.
     */
    val binding =
        DanceViewBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Assigned only by startCamera, so reading it earlier throws.
     */
    lateinit var cameraCase: CameraCase
    private var renderer : HumanProcessorCase? = null

    fun release(){
        renderer?.release()
        binding.cameraView.release()
    }

    init {
        addView(binding.root)
    }

    fun startCamera(lifecycleOwner: LifecycleOwner){
        // init camera view
        cameraCase = CameraCase(context,lifecycleOwner)
        // forward every camera frame to the renderer
        cameraCase.addAnalyzer(){ image, width, height, rotationDegrees ->
            renderer?.updateData(image,width,height,rotationDegrees)
        }
        binding.cameraView.setCameraCase(cameraCase)
    }

    fun setupRenderer() {
        val root = binding.root as ViewGroup
        val lightLayout = binding.cameraView
        // Forwards the key points and the detection flag to mPreviewListener, and does nothing
        // when no listener is set.
        renderer = HumanProcessorCase(context, root, lightLayout) { body, enough ->
            mPreviewListener?.onBodyDetected(body, enough)
        }
    }


    fun startPreview(){
        binding.cameraView.start()
    }

    fun stopPreview(){
        binding.cameraView.stop()
    }

    /**
     * Only BEAUTY and BG_SEG load a model, and every other filter type is ignored.
     */
    fun applyEffect(type: FilterType) {
        when(type) {
            FilterType.BEAUTY -> enableBeauty()
            FilterType.BG_SEG -> enableBackgroundSegment()
            else -> {}
        }
    }

    fun enableBeauty() {
        binding.cameraView.loadFaceModel()
    }

    fun enableBackgroundSegment() {
        binding.cameraView.loadSegmentModel()
    }

    fun setLightRender(render: HelperListener){
        binding.cameraView.setLightRender(render)
    }


    interface PreviewListener{
        fun onBodyDetected(keyPoints: FloatArray, isDetected: Boolean)
    }

    var mPreviewListener: PreviewListener? = null
}
