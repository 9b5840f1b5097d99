/*
 * A frame layout that hosts a SurfaceRenderView and forwards lifecycle calls and camera, model and
 * asset settings to its renderer. Native libraries load once, when the class initializes; each
 * instance then loads resources and auth before adding the render view.
 */
package com.ralrotia.base.light

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ralrotia.base.light.gl.EglHelper
import com.ralrotia.base.light.gl.LightInitializer
import com.ralrotia.base.light.paths.ResourcePaths
import com.ralrotia.base.light.renderView.SurfaceRenderView
import java.io.File

class LightLayout(context: Context, set: AttributeSet?) : FrameLayout(context, set) {
    private val renderView: SurfaceRenderView = SurfaceRenderView(context)

    companion object {
        init {
            LightInitializer.loadNativeLibraries()
        }
    }

    init {
        LightInitializer.loadResources(context)
        LightInitializer.initAuth(context)
        addView(renderView)
    }

    fun start() {
        renderView.resumeRender()
    }

    fun stop() {
        renderView.pauseRender()
    }

    fun release() {
        renderView.releaseRender()
    }

    /**
     * The model path and its agent name are set before the template is queued. The segment variant
     * below follows the same order with its own model and template.
     */
    fun loadFaceModel() {
        renderView.getRender().setAiModelPath(ResourcePaths.lightDir(context) +
                "models${File.separator}LightFaceModel.bundle", "FACE_AGENT")
        renderView.getRender().queueLoadAsset(ResourcePaths.beautyTemplatePath(context))
    }

    fun loadSegmentModel() {
        renderView.getRender().setAiModelPath(ResourcePaths.lightDir(context) +
                "models${File.separator}LightSegmentBody.bundle", "BG_SEG_AGENT")
        renderView.getRender().queueLoadAsset(ResourcePaths.wink303TemplatePath(context))
    }

    fun getEglHelper(): EglHelper {
        return renderView.getEglHelper()
    }

    fun setCameraCase(cameraCase: CameraCase) {
        renderView.getRender().setCameraCase(cameraCase)
    }

    fun setLightRender(render: HelperListener) {
        renderView.getRender().setCallbackHost(render)
    }

    fun setTemplate(path: String) {
        renderView.getRender().queueLoadAsset(path)
    }
}
