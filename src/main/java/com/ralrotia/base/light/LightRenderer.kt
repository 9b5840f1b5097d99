/*
 * Renders a camera feed through a LightEngine effect pipeline inside a GLSurfaceView and draws the
 * result to the screen. GL-thread setup is split in two: onSurfaceCreated builds the shader at
 * once and queues the framebuffer, engine and camera setup, so they run at the next frame once
 * onSurfaceChanged has set the size. Public setters enqueue lambdas on taskQueue, and onDrawFrame
 * drains that queue before drawing. Each frame, the camera draws into an offscreen framebuffer,
 * that texture is passed to the engine, and the engine's output texture is drawn as a full-screen
 * quad.
 */
package com.ralrotia.base.light

import android.content.Context
import android.media.AudioTrack
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.text.TextUtils
import android.util.Log
import com.ralrotia.base.light.gl.EglHelper
import com.ralrotia.base.light.gl.GlUtil
import com.ralrotia.base.light.paths.ResourcePaths
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import org.light.AudioOutput
import org.light.CameraConfig
import org.light.CameraController
import org.light.Config
import org.light.LightAsset
import org.light.LightEngine
import org.light.LightSurface
import org.light.RendererConfig
import org.light.VideoOutput

class LightRenderer(private val context: Context) : GLSurfaceView.Renderer {

    /**
     * Only passed to the callback host's renderFrame after each draw; this class never calls it
     * itself.
     */
    private var frameListener: EglHelper? = null

    private var callbackHost: HelperListener? = null

    private var cameraCase: CameraCase? = null

    /**
     * Updated by onSurfaceChanged and used to size the camera texture, the engine surface and the
     * render size, so anything created before the first size change gets 0 x 0.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var program = 0

    private var vertexBuffer: FloatBuffer? = null

    private var  texCoordBuffer: FloatBuffer? = null

    private var positionHandle = 0
    private var texCoordHandle = 0

    private var lightTexture = 0
    private var engine: LightEngine? = null
    private var videoOutput: VideoOutput? = null
    private var audioOutput: AudioOutput? = null
    private var audioTrack: AudioTrack? = null
    private var asset: LightAsset? = null
    private var surface: LightSurface? = null
    private var cameraConfig: CameraConfig? = null
    private var cameraController: CameraController? = null
    private var lightReady = false
    private var startTimeNanos = 0L

    /**
     * Each array holds one GL name; a 0 entry means not yet generated, which
     * initPingPongFramebuffers and onSurfaceChanged use as their guard.
     */
    private val pingPongFramebuffers = IntArray(1)
    private val cameraTextures = IntArray(1)
    private val savedFramebuffer = IntArray(1)
    private val lightTextures = IntArray(1)

    /**
     * Filled from any thread and drained only in onDrawFrame, so every queued lambda runs on the
     * GL thread with the context current.
     */
    private val taskQueue = ConcurrentLinkedQueue<(() -> Unit)>()

    private fun initCamera() {
        val cam = cameraCase
        cam?.initialize(width, height)
        GlUtil.checkGlError("initCamera")
    }

    /**
     * Idempotent: any non-zero framebuffer name means setup already ran. release zeroes the arrays
     * so this can run again.
     */
    private fun initPingPongFramebuffers() {
        for (fbo in pingPongFramebuffers) {
            if (fbo != 0) {
                return
            }
        }
        //设置渲染目标纹理并且读取原始FBO

        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, savedFramebuffer, 0);
        // The binding read just above is restored at the end, so whatever framebuffer was bound
        // before stays bound.
        GLES20.glGenFramebuffers(pingPongFramebuffers.size, pingPongFramebuffers, 0)
        GlUtil.checkGlError("gen pingpongFBO " + pingPongFramebuffers[0]);
        for (i in pingPongFramebuffers.indices) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, pingPongFramebuffers[i]);
            // Generate the texture to which the output will be rendered.
            val cameraTextureId = IntArray(1)
            GLES20.glGenTextures(1, cameraTextureId, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, cameraTextureId[0]);
            // Storage uses the width and height known when this runs. onSurfaceChanged
            // reallocates it at the new size.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, width, height, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
            GlUtil.checkGlError("bind texture");
            cameraTextures[i] = cameraTextureId[0]

            // Associate the storage for the texture with the currently bound framebuffer
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, cameraTextures[i])
                // Attaches the freshly made texture as colour attachment 0, so anything drawn
                // while this framebuffer is bound lands in cameraTextures[i].
                GLES20.glFramebufferTexture2D(
                    GLES20.GL_FRAMEBUFFER,
                    GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D,
                    cameraTextures[i],
                    0
                )
                GlUtil.checkGlError("bind pingpongFBO");
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, savedFramebuffer[0]);

    }

    /**
     * Guarded by lightReady, which only release resets, so the engine objects are built once per
     * init cycle.
     */
    private fun initLight() {
        if (lightReady) {
            return
        }

        Log.i("LightRenderer", "init light")
        GLES20.glGenTextures(lightTextures.size, lightTextures, 0)
        GlUtil.checkGlError("glGenTextures lightTex")
        lightTexture = lightTextures[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lightTexture)
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR.toFloat()
        )
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR.toFloat()
        )
        // Wrap is REPEAT here, unlike the CLAMP_TO_EDGE camera texture; the quad's coordinates
        // stay in 0..1.
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_REPEAT
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_REPEAT
        )
        GlUtil.checkGlError("lightTex init")
        // The engine renders into lightTexture through this surface; onDrawFrame then samples that
        // same texture to the screen.
        surface = LightSurface.makeFromTexture(lightTexture, width, height)
        val lightConfig = RendererConfig(ResourcePaths.lightDir(context))
        engine = LightEngine.make(null, null, lightConfig)
        engine?.setSurface(surface)
        GlUtil.checkGlError("light setSurface")
        videoOutput = engine?.videoOutput()
        audioOutput = engine?.audioOutput()
        cameraConfig = CameraConfig.make()
        GlUtil.checkGlError("light make camera")
        engine?.setConfig(cameraConfig)
        GlUtil.checkGlError("light set config")
        cameraConfig?.setConfigData(
            mapOf(
                Config.ConfigKeys.ResourceDir.value() to ResourcePaths.lightDir(context)
            )
        )
        GlUtil.checkGlError("light camera set config")
        cameraConfig?.setRenderSize(width, height)
        GlUtil.checkGlError("camera resize")
        // Starts with an empty template so a camera controller exists before any asset is queued
        // through queueLoadAsset.
        asset = LightAsset.Load(ResourcePaths.emptyTemplatePath(context), 100)
        GlUtil.checkGlError("light load asset")
        cameraController = engine?.setAssetForCamera(asset)
        GlUtil.checkGlError("light setAssetForCamera")
        // Zero point for the sample times passed to videoOutput.readSample in onDrawFrame.
        startTimeNanos = System.nanoTime()
        lightReady = true
    }

    private fun initShader() {
        GlUtil.checkGlError("initShader")

        if (vertexBuffer == null) {
            // Four bytes per float in native order, as glVertexAttribPointer needs; position(0)
            // rewinds after put, otherwise GL would read past the data.
            vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.size * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                    put(VERTEX_COORDS)
                    position(0)
                }
        }

        if (texCoordBuffer == null) {
            texCoordBuffer = ByteBuffer.allocateDirect(TEX_COORDS.size * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                    put(TEX_COORDS)
                    position(0)
                }
        }
        // The program is built only once per init cycle, but attribute locations are read again on
        // every call.
        if (program == 0) {
            val vertexShader = """precision mediump float;
            attribute vec2  vPosition;
        attribute vec2 vTexCoord;
        varying vec2 texCoord;
        
        void main() {
            texCoord = vTexCoord;
            gl_Position = vec4 ( vPosition.x, vPosition.y, 0.0, 1.0 );
        }"""

            val fragmentShader = """precision mediump float;

        varying vec2 texCoord;
        uniform sampler2D sTexture;
        
        void main() {
            gl_FragColor = texture2D(sTexture, texCoord);
        }"""
            program = GlUtil.createProgram(vertexShader, fragmentShader)
            Log.i("LightRenderer", "mProgram:$program")
            GlUtil.checkGlError("build program")
        }
        GLES20.glUseProgram(program)
        GlUtil.checkGlError("init glUseProgram")
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition")
        GlUtil.checkGlError("get vPosition")
        texCoordHandle = GLES20.glGetAttribLocation(program, "vTexCoord")
        GlUtil.checkGlError("get vTexCoord")
    }

    /**
     * Polls until empty, so a task enqueued while another task runs also runs in this same pass.
     */
    private fun runPendingTasks() {
        while (true) {
            val task = taskQueue.poll() ?: break
            task()
        }
    }

    /**
     * An empty path is ignored. The new asset is loaded before the old one is finalized, and the
     * clock restarts, so sample times begin again at 0 for the new asset.
     */
    private fun loadAssetFile(assetPath: String) {
        if (TextUtils.isEmpty(assetPath)) {
            return
        }
        val nextAsset = LightAsset.Load(assetPath, 100)
        asset?.performFinalize()
        asset = nextAsset
        cameraController = engine?.setAssetForCamera(asset)
        startTimeNanos = System.nanoTime()
    }

    /**
     * Issues GL calls, so it must run on the GL thread. After tearing down, it queues a full
     * rebuild (shader, framebuffers, engine, camera) for the next onDrawFrame.
     */
    fun release() {
        Log.i("LightRenderer", "clear")
        GlUtil.checkGlError("clear")
        GLES20.glDeleteTextures(lightTextures.size, lightTextures, 0)
        GlUtil.checkGlError("light texture release")
        audioTrack?.release()
        audioTrack = null
        videoOutput?.release()
        videoOutput = null
        audioOutput?.release()
        audioOutput = null
        cameraController?.release()
        cameraController = null
        engine?.release()
        engine = null
        surface?.release()
        surface = null
        cameraConfig?.performFinalize()
        cameraConfig = null
        asset?.performFinalize()
        asset = null
        lightReady = false
        GlUtil.checkGlError("light release")
        GLES20.glDeleteFramebuffers(pingPongFramebuffers.size, pingPongFramebuffers, 0)
        // Zeroing the names lets initPingPongFramebuffers pass its guard on the queued rebuild.
        pingPongFramebuffers.fill(0)
        GLES20.glDeleteTextures(cameraTextures.size, cameraTextures, 0)
        cameraTextures.fill(0)
        GLES20.glDeleteTextures(savedFramebuffer.size, savedFramebuffer, 0)
        savedFramebuffer.fill(0)

        GLES20.glDeleteProgram(program)
        GlUtil.checkGlError("render release")
        program = 0
        cameraCase?.destroy()
        GlUtil.checkGlError("camera release")

        taskQueue.add {
            initShader()
            initPingPongFramebuffers()
            initLight()
            initCamera()
        }
    }

    fun destroy() {
        Log.i("LightRenderer", "destroy")
        cameraCase?.destroy()
        release()
        GLES20.glDeleteFramebuffers(pingPongFramebuffers.size, pingPongFramebuffers, 0)
        GLES20.glDeleteTextures(cameraTextures.size, cameraTextures, 0)
    }

    fun getCallbackHost(): HelperListener? {
        return callbackHost
    }

    /**
     * Deferred to the GL thread; if cameraConfig is still null when the task runs, the call is
     * skipped.
     */
    fun setAiModelPath(path: String, agent: String) {
        taskQueue.add {
            cameraConfig?.setLightAIModelPath(path, agent)
        }
    }

    /**
     * Order matters: queued tasks first, then the camera draws into the offscreen framebuffer, the
     * engine gets that texture and produces a sample, and finally lightTexture is drawn to the
     * framebuffer that was bound on entry. With no camera set, queued tasks still run but nothing
     * is drawn.
     */
    override fun onDrawFrame(p0: GL10?) {
        GlUtil.checkGlError("onDrawFrame start")
        runPendingTasks()
        GlUtil.checkGlError("onDrawFrame runTask")

        val cam = cameraCase ?: return
        cam.updateFrame()
        GlUtil.checkGlError("camera updateTexture")
        // 绘制普通纹理到FBO
        savedFramebuffer.fill(0)
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, savedFramebuffer, 0)
        GlUtil.checkGlError("draw glGetIntegerv")
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, pingPongFramebuffers[0])
        GlUtil.checkGlError("bind draw fbo " + pingPongFramebuffers[0])
        cam.drawFrame()
        GlUtil.checkGlError("camera draw finish")
        GLES20.glBindFramebuffer(
            GLES20.GL_FRAMEBUFFER, savedFramebuffer[0]
        )
        cameraConfig?.setCameraTexture(cameraTextures[0], width, height)
        GlUtil.checkGlError("setCameraTexture")
        // The camera timestamp is divided by 1,000,000, so 2,000,000,000 becomes 2000.
        cameraController?.updateCameraTextureTimestamp(cam.getTimestamp() / 1000000)
        GlUtil.checkGlError("updateCameraTextureTimestamp")
        // Elapsed nanoseconds are divided by 1000 into microseconds since the last asset load;
        // 33,000,000 ns gives 33,000.
        videoOutput?.readSample((System.nanoTime() - startTimeNanos) / 1000)
        GlUtil.checkGlError("readSample")
        GLES20.glUseProgram(program)
        GlUtil.checkGlError("glUseProgram $program")
        GLES20.glEnableVertexAttribArray(positionHandle)
        // 准备顶点坐标
        GLES20.glVertexAttribPointer(
            positionHandle, 2,
            GLES20.GL_FLOAT, false,
            2 * 4, vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        // 准备纹理坐标
        GLES20.glVertexAttribPointer(
            texCoordHandle, 2,
            GLES20.GL_FLOAT, false,
            2 * 4, texCoordBuffer
        )
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lightTexture)
        // Four strip vertices make two triangles that cover the whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GlUtil.checkGlError("draw finish")
        // renderFrame fires only when both a frame listener and a callback host are set.
        frameListener?.let {
            val host = getCallbackHost()
            host?.renderFrame(it)
        }
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(texCoordHandle)
        GlUtil.checkGlError("draw disable")
    }

    /**
     * GLSurfaceView calls this after onSurfaceCreated and before the first onDrawFrame, so the
     * setup queued there sees this size.
     */
    override fun onSurfaceChanged(p0: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, this.width, this.height)
        // Only the texture is reallocated; it stays attached to its framebuffer, so later draws
        // use the new size.
        if (cameraTextures[0] != 0) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, cameraTextures[0])
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, width, height, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, null)
            GlUtil.checkGlError("resize camera texture")
        }
        surface?.updateSize(width, height)
        cameraConfig?.setRenderSize(width, height)
    }

    /**
     * Only the shader is built here. The rest is queued so it runs after width and height are
     * known.
     */
    override fun onSurfaceCreated(p0: GL10?, p1: EGLConfig?) {
        Log.i("LightRenderer", "onSurfaceCreated")
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        initShader()
        taskQueue.add {
            initPingPongFramebuffers()
            initLight()
            initCamera()
        }
    }

    /**
     * Initialization is deferred to the GL thread because initialize may issue GL calls and checks
     * GL errors.
     */
    fun setCameraCase(cameraCase: CameraCase) {
        this.cameraCase = cameraCase
        taskQueue.add {
            initCamera()
        }
    }

    fun setFrameListener(eglHelper: EglHelper?) {
        frameListener = eglHelper
    }

    fun setCallbackHost(hostListener: HelperListener?) {
        this.callbackHost = hostListener
    }

    /**
     * The load runs on the GL thread at the next frame; an empty path is dropped there.
     */
    fun queueLoadAsset(path: String) {
        taskQueue.add {
            loadAssetFile(path)
        }
    }

    companion object {
        /**
         * Strip order is bottom-right, bottom-left, top-right, top-left in clip space.
         */
        private val VERTEX_COORDS = floatArrayOf(1f, -1f, -1f, -1f, 1f, 1f, -1f, 1f)
        /**
         * Paired by index with VERTEX_COORDS: bottom-right (1,-1) samples (1,1) and top-left
         * (-1,1) samples (0,0), so t runs from 0 at the top to 1 at the bottom.
         */
        private val TEX_COORDS = floatArrayOf(1f, 1f, 0f, 1f, 1f, 0f, 0f, 0f)
    }
}
