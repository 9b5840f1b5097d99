/*
 * Feeds the front camera into an OpenGL external texture and, optionally, into NV21 frame
 * callbacks. Analyzers must be added before initialize, which must run on a thread with a current
 * GL context. initialize creates the texture and its SurfaceTexture and points FrontProgram at it.
 * It then either starts a FileCamera read from system properties, or fetches the CameraX provider
 * and binds a Preview plus the analysis use cases on the main executor. After that, updateFrame
 * latches new frames and drawFrame renders them; destroy frees the GL objects and unbinds on the
 * main thread.
 */
package com.ralrotia.base.light

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralrotia.base.light.gl.GlUtil
import com.google.common.util.concurrent.ListenableFuture
import host.camera.FileCamera
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

open class CameraCase(private val context: Context, private val lifecycleOwner: LifecycleOwner) {

    private val cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    /**
     * initializing makes repeated initialize calls return early, and only destroy resets it.
     * initialized is set only after binding succeeds or the file camera starts, and it gates
     * updateFrame.
     */
    private var initializing = false
    private var initialized = false
    /**
     * Shared by the analyzers and by the callbacks that release the preview Surface.
     */
    private val executor: ScheduledExecutorService
    private val textureIds: IntArray = IntArray(1)
    private val frontProgram = FrontProgram()
    private var surfaceTexture: SurfaceTexture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private val useCases: MutableList<UseCase> = ArrayList()
    private val analyzers: MutableList<ImageAnalysis.Analyzer> = ArrayList()
    private var targetRotation = 0

    init {
        executor = Executors.newScheduledThreadPool(2)
    }

    /**
     * Each call adds both a FrameAnalyzer and its own ImageAnalysis use case. After initialization
     * it only logs and still appends; the lists are read only when use cases are bound or the file
     * camera starts.
     */
    fun addAnalyzer(analyzerCallback: (
        nv21: ByteArray,
        format: Int,
        width: Int,
        height: Int) -> Unit) {
        if (initialized) {
            Log.e("CameraCase", "camera init was finish, invalid add")
        }
        val analyzer = FrameAnalyzer(analyzerCallback)
        analyzers.add(analyzer)
        useCases.add(
            ImageAnalysis.Builder().build().also {
                it.setAnalyzer(executor, analyzer)
            }
        )
    }

    /**
     * Deletes GL objects, so it must run on the GL thread; unbindAll needs the main thread, hence
     * the launch.
     */
    open fun destroy() {
        GLES20.glDeleteTextures(textureIds.size, textureIds, 0)
        frontProgram.releaseProgram()
        surfaceTexture?.release()
        surfaceTexture = null
        initialized = false
        initializing = false
        // Unbinding is done on the main thread
        MainScope().launch {
            cameraProvider?.unbindAll()
        }
    }

    open fun drawFrame() {
        frontProgram.draw()
    }

    /**
     * Returns the preview first, then the analysis use cases. The surface provider wraps
     * surfaceTexture when CameraX requests a surface, so initialize must already have created it.
     * The buffer is sized to the requested width and height, and the Surface is released on the
     * executor once CameraX no longer uses it.
     */
    open fun createUseCases(width: Int, height: Int, executor: ExecutorService) : List<UseCase> {
        val preview: Preview = Preview.Builder()
            .setTargetResolution(Size(width, height)).build()
        preview.setSurfaceProvider { request: SurfaceRequest ->
            val surface = Surface(surfaceTexture)
            surfaceTexture?.setDefaultBufferSize(width, height)
            targetRotation = preview.targetRotation
            Log.i("CameraCase", "resolution : " + request.resolution + " " +
                    "${preview.targetRotation}")
            request.provideSurface(surface, executor) {
                surface.release()
            }
        }

        val useses = ArrayList<UseCase>()

        useses.add(preview)
        useses.addAll(useCases)

        return useses
    }

    /*
     * 得到图像时间戳。
     */
    fun getTimestamp(): Long {
        // Returns 0 before initialize or after destroy; otherwise it returns the timestamp of the
        // frame last latched by updateTexImage.
        return if (surfaceTexture == null) 0 else surfaceTexture!!.timestamp
    }

    /**
     * If binding throws, initializing stays true and initialized stays false, so later calls
     * return early until destroy resets the flags.
     */
    fun initialize(width: Int, height: Int) {
        if (initializing) return
        initializing = true
        Log.i("CameraCase", "init witdth:" + width + " height:"
                + height)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glGenTextures(1, textureIds, 0)
        GlUtil.checkGlError("camera Texture generate")
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0])
        GlUtil.checkGlError("camera Texture bind")
        surfaceTexture = SurfaceTexture(textureIds[0])
        frontProgram.init()
        frontProgram.setTextureId(textureIds[0])
        // A host without a camera device (and without CameraX's camera2 part, which the provider
        // needs): the file camera feeds the analyzers instead.
        FileCamera.fromSystemProperties()?.let { camera ->
            analyzers.forEach { camera.start(it) }
            initialized = true
            return
        }
        val instance =
            ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, where bindToLifecycle has to be called.
        instance.addListener(
            { bindUseCases(instance, width, height) }, ContextCompat.getMainExecutor(context)
        )
    }

    private fun bindUseCases(processCameraProvider: ListenableFuture<ProcessCameraProvider>,
                             width: Int,
                             height: Int) {
        try {
            // The provider future can complete after the owner is gone, and binding to a destroyed
            // lifecycle would fail.
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                Log.e("CameraCase", "lifecycle is DESTROYED")
                return
            }
            val cameraProvider = processCameraProvider.get().also {
                this.cameraProvider = it
            }

            // Clears earlier bindings so that rebinding after destroy and initialize does not
            // conflict.
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector,
                *(createUseCases(width, height, executor).toTypedArray()))

            initialized = true
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Must run on the GL thread; before initialization no frame is latched.
     */
    fun updateFrame() {
        if (initialized){
            surfaceTexture?.updateTexImage()
        }
    }
}
