/*
 * Runs pose detection on camera frames on a single background thread and draws the result over the
 * camera preview. Each call to updateData queues one job that fills the shared Frame and params,
 * runs the processor, copies the key points and posts them to the main thread. On the main thread,
 * drawCallBack gets the points and drawSkeleton scales them from frame size to preview size, moves
 * two hand markers and updates the overlay. The model loads at construction. After release, no
 * queued work runs.
 */
package com.ralrotia.orange.dance

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.adapter.BindingAdapters
import com.melsalia.Frame
import com.melsalia.HumanProcessor
import com.melsalia.HumanProcessorInfo
import com.melsalia.HumanProcessorParams
import host.pose.FilePose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.libpag.PAGView
import java.io.IOException
import java.util.concurrent.Executors

class HumanProcessorCase(
    private val context: Context,
    private val rootLayout: ViewGroup,
    private val cameraView: View,
    private val drawCallBack: (FloatArray, Boolean) -> Unit
) {
    /**
     * A single thread means process calls never overlap, so the reused Frame, params and info
     * objects are not written by two jobs at once.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val scope =
        CoroutineScope(dispatcher)
    /**
     * Created lazily on first use, which happens inside drawSkeleton on the main thread.
     */
    private val leftHandView by lazy { createPagView() }
    private val rightHandView by lazy { createPagView() }
    private val humanProcessor = FilePose.processor()
    private val overlay = DanceRootController(rootLayout)
    private lateinit var mHumanProcessorParams: HumanProcessorParams
    private var processorInfo: HumanProcessorInfo? = null
    private lateinit var mFrame: Frame

    // Only one frame is processed at a time; frames arriving while one is pending are dropped.
    @Volatile
    private var pendingCallback: (() -> Unit)? = null

    init {
        initModel()
    }

    private fun initModel() {
        try {
            val inputStream = context.assets.open("slim_human_pose_xdance.bin")
            if (inputStream == null) {
                return
            }
            // Reads the whole model asset into one byte array before handing it to the processor.
            val bytes = inputStream.use { ByteArray(it.available()).also { bytes -> it.read(bytes) } }
            humanProcessor.load_model_buffer(bytes)
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.d("HumanProcessorCase", "load human asset err ${e.localizedMessage}")
        }
        // Runs even when loading failed, so the lateinit fields are always set before updateData
        // reads them.
        mFrame = FilePose.frame()
        mHumanProcessorParams = FilePose.params()
        processorInfo = FilePose.info()
    }

    private fun createPagView(): PAGView {
        return PAGView(context).apply {
            layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
            BindingAdapters.setPagPath(this, "assets://pag/training_hand.pag", true)
            composition
        }
    }

    /**
     * Centres the view on (x, y): a view measured 100px wide at x = 300 gets translationX 250. The
     * view is added to rootLayout only the first time, or again after drawSkeleton removed it.
     */
    private fun placeView(x: Float, y: Float, targetView: View) {
        if (targetView.parent == null) {
            rootLayout.addView(targetView)
        }
        targetView.translationX = x - (targetView.measuredWidth / 2f)
        targetView.translationY = y - (targetView.measuredHeight / 2f)
    }

    /**
     * Cancelling the scope drops any queued frame job, and closing the dispatcher shuts down its
     * executor thread.
     */
    fun release() {
        scope.cancel()
        dispatcher.close()
    }

    fun updateData(
        data: ByteArray,
        reserved: Int,
        width: Int,
        height: Int
    ) {
        // A frame is still queued, so this one is skipped rather than stacked up.
        if (pendingCallback != null) {
            return
        }
        // The flag is cleared as soon as the job starts. A new frame can then queue behind it on
        // the single thread while this one is still processing.
        pendingCallback = {
            pendingCallback = null
            mFrame.setFrameData(data)
            mFrame.setFrameWidth(width)
            mFrame.setFrameHeight(height)
            mFrame.setFrameColorType(8)
            mFrame.setFrameStep(width)
            mHumanProcessorParams.setAsynchronousHumanDetect(true)
            mHumanProcessorParams.setMirrored(true)
            mHumanProcessorParams.setVideoMode(true)
            humanProcessor.process(mFrame, mHumanProcessorParams, processorInfo)
            processorInfo = processorInfo?.info
            processorInfo?.bodyKptRet?.let { keyPointArray ->
                val keyPointCount = processorInfo?.bodyKptRet?.size ?: 0
                if (keyPointCount > 0) {
                    // Copied so the main-thread drawing keeps this frame's values even if the next
                    // process call reuses the processor's array.
                    val points = keyPointArray.copyOf()
                    val standPoseMatch = processorInfo?.standPoseMatch ?: false
                    // Views and the callback are touched here, so the work moves to the main
                    // thread.
                    scope.launch(Dispatchers.Main) {
                        drawCallBack.invoke(
                            points,
                            standPoseMatch
                        )
                        drawSkeleton(points, width, height)
                    }
                }
            }
        }
        // Runs the pending job on the single worker thread.
        scope.launch {
            pendingCallback?.invoke()
        }
    }

    // Key points come as (x, y, confidence) triples; indices 14 and 15 get the hand markers.
    private fun drawSkeleton(fs: FloatArray, width: Int, height: Int) {
        if (fs.isNotEmpty()) {
            var leftViewUsed = false
            var rightViewUsed = false
            // Scales frame coordinates to preview pixels. With a 1080px-wide preview and a
            // 540px-wide frame the ratio is 2.0, so x = 100 lands at 200px.
            val ratioWidth = cameraView.measuredWidth / width.toFloat()
            val ratioHeight = cameraView.measuredHeight / height.toFloat()
            // The overlay stays hidden while this frame's points are applied and is shown again
            // once the loop ends.
            overlay.hide()
            val pointCount = fs.size / 3
            for (i in 0 until pointCount) {
                val arrayPosition = i * 3
                val arrayPointZ = fs[arrayPosition + 2]
                // Points at or below 0.3 confidence are ignored for this frame.
                if (arrayPointZ > 0.3) {
                    val arrayPointX = fs[arrayPosition + 0]
                    val arrayPointY = fs[arrayPosition + 1]
                    if (arrayPointZ < 0.3) {
                        continue
                    }
                    if (i == 14 || i == 15) {
                        if (i == 14) {
                            placeView(
                                arrayPointX * ratioWidth,
                                arrayPointY * ratioHeight,
                                leftHandView
                            )
                            leftViewUsed = true
                        } else {
                            placeView(
                                arrayPointX * ratioWidth,
                                arrayPointY * ratioHeight,
                                rightHandView
                            )
                            rightViewUsed = true
                        }
                        // Hand points also reach the overlay, with the flag set to true; all other
                        // points pass false.
                        overlay.updateLayout(
                            arrayPointX * ratioWidth,
                            arrayPointY * ratioHeight,
                            true
                        )
                    } else {
                        overlay.updateLayout(
                            arrayPointX * ratioWidth,
                            arrayPointY * ratioHeight,
                            false
                        )
                    }
                }
            }
            // A hand marker not placed this frame is taken off the layout, so it disappears when
            // the hand is not detected.
            if (!leftViewUsed) {
                rootLayout.removeView(leftHandView)
            }
            if (!rightViewUsed) {
                rootLayout.removeView(rightHandView)
            }
            overlay.show()
        }
    }

    companion object {
        /**
         * Converted once and shared by both hand markers.
         */
        private val iconSize = 70.dpToPxInt()
    }
}
