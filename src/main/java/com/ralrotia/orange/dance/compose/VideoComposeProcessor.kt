/*
 * Exports dance videos with the TAV composition and export classes. composePreviewVideo puts the
 * user's dance recording in the top half and the course video in the bottom half, adds score
 * feedback stickers, and reports progress through the shared exportListener into exportLiveData.
 * composeSharedVideo takes that preview, frames it between top and bottom margins under a mask
 * image, adds info and user stickers, and reports only to the caller's listener. Companion fields
 * carry the current preview's paths and name to the shared listener, so they must be set before
 * export starts. Every clip and still background lasts frameCount seconds, which init caps at 30.
 */
package com.ralrotia.orange.dance.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.R
import com.ralrotia.orange.dance.effect.sticker.StickerOverlayEffect
import com.ralrotia.orange.dance.singledance.ScoreRank
import com.tencent.tav.core.AssetExportSession
import com.tencent.tav.core.ExportConfig
import com.tencent.tav.coremedia.CGRect
import com.tencent.tav.coremedia.CGSize
import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.coremedia.CMTimeRange
import com.tencent.tavkit.ciimage.CIImage
import com.tencent.tavkit.component.TAVExporter
import com.tencent.tavkit.composition.TAVClip
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.model.TAVVideoConfiguration.TAVVideoConfigurationContentMode
import com.tencent.tavkit.composition.resource.TAVAssetTrackResource
import com.tencent.tavkit.utils.ListUtils
import com.tencent.tavsticker.exception.StickerInitializationException
import com.tencent.tavsticker.model.TAVSticker
import com.tencent.tavsticker.model.TAVStickerImageItem
import com.tencent.tavsticker.model.TAVStickerTextItem
import java.io.File

/**
 * frameCount is used as a length in seconds: it sets each clip's source range and each still
 * image's duration.
 */
class VideoComposeProcessor(private var frameCount: Int) {

    companion object {
        private const val TAG = "VideoComposeProcessor"
        /**
         * Set by composePreviewVideo and read by exportListener, which deletes this recording once
         * the export completes or fails.
         */
        var danceVideoPath = ""
            private set
        var composeVideoPath = ""
            private set
        /**
         * The compose file's name without its extension, attached to every ComposeStateInfo so
         * observers can tell which export a state belongs to.
         */
        var composeFileContent = ""
            private set
        /**
         * Shared by all instances, so observers see preview exports from any processor.
         */
        val exportLiveData by lazy { MutableLiveData<ComposeStateInfo>() }
        /**
         * A single companion listener that reads the companion paths when each callback fires, so
         * starting a second preview before the first ends makes both report under the newer name
         * and paths.
         */
        private val exportListener = object : TAVExporter.ExportListener {
            override fun onExportStart() {
                Log.i(TAG, "onExportStart")
                exportLiveData.setValueSafely(
                    ComposeStateInfo(
                        composeFileContent, ExportState.START, 0f
                    )
                )
            }

            override fun onExporting(progress: Float) {
                exportLiveData.setValueSafely(
                    ComposeStateInfo(
                        composeFileContent, ExportState.EXPORTING, progress
                    )
                )
            }

            override fun onExportCompleted(outputPath: String?) {
                Log.i(TAG, "onExportCompleted:$outputPath")
                exportLiveData.setValueSafely(
                    ComposeStateInfo(
                        composeFileContent, ExportState.COMPLETED, 100f
                    )
                )
                // The composed file now holds the recording, so the raw dance file is removed.
                VideoCachePaths.deleteFile(danceVideoPath)
            }

            override fun onExportCancel() {
                Log.i(TAG, "onExportCancel")
                exportLiveData.setValueSafely(
                    ComposeStateInfo(
                        composeFileContent, ExportState.CANCEL, 0f
                    )
                )
            }

            override fun onExportError(assetExportSession: AssetExportSession?) {
                exportLiveData.setValueSafely(
                    ComposeStateInfo(
                        composeFileContent, ExportState.ERROR, 0f
                    )
                )
                Logger.d(TAG, "assetExportSession" + assetExportSession?.errCode)
                // On failure both the input recording and the partial output are removed.
                VideoCachePaths.deleteFile(danceVideoPath)
                VideoCachePaths.deleteFile(composeVideoPath)
            }
        }
    }

    private val screenWidth = ScreenUtils.getScreenWidth()
    /**
     * The preview frame is screenWidth by this height; the shared frame adds videoMargin above and
     * below, so at density 2 it is 1080 + 2 × 100 = 1280 px tall.
     */
    private val videoHeight = SizeUtils.dp2px(540f)
    private val videoMargin = SizeUtils.dp2px(50f).toFloat()
    private var exporter: TAVExporter? = null
    private var iconBitmap: Bitmap? = null

    init {
        if (this.frameCount > 30) {
            this.frameCount = 30
        }
    }

    /**
     * Companion state is set before the input check, so even the early error report carries this
     * export's name and deletes the right files.
     */
    fun composePreviewVideo(
        courseVideoPath: String, danceVideoPath: String, composeVideoPath: String, listener: TAVExporter.ExportListener?, dancePagMap: MutableMap<Int, ScoreRank>
    ) {
        Log.i(TAG, "composePreViewVideo")
        Companion.danceVideoPath = danceVideoPath
        Companion.composeVideoPath = composeVideoPath
        composeFileContent = File(composeVideoPath).nameWithoutExtension
        // A missing dance or course file is reported through the shared listener, which also
        // deletes both the dance and compose paths.
        if (fileExists(danceVideoPath).not() || fileExists(courseVideoPath).not()) {
            Log.i(TAG, "composePreViewVideo error, file not exists")
            exportListener.onExportError(null)
            return
        }
        val composeFile = File(composeVideoPath)
        composeFileContent = composeFile.nameWithoutExtension
        val exportConfig = createExportConfig(this.screenWidth, this.videoHeight)
        exporter = TAVExporter()
        exporter?.setErrorInterceptor(ErrorRetryInterceptor())
        exporter?.setExportListener(
            exportListener
        )
        val composition = buildComposition(danceVideoPath, courseVideoPath, dancePagMap)
        // buildComposition returns null when any step throws, and that is reported as an export
        // error.
        if (composition == null) {
            exportListener.onExportError(null)
        } else {
            exporter?.export(composition, composeFile.absolutePath, exportConfig)
        }
    }

    /**
     * Reports to the caller's listener rather than exportListener, so exportLiveData gets no
     * updates and no files are deleted here.
     */
    fun composeSharedVideo(
        previewVideoPath: String, bitmap: Bitmap?,
        composeShareVideoPath: String, listener: TAVExporter.ExportListener?, composeSharedVideoInfo: ComposeSharedVideoInfo
    ) {
        Log.i(TAG, "composeSharedVideo")
        // Kept in a field for fillUserInfo, which reads it while the stickers are built.
        iconBitmap = bitmap
        val composeFile = File(composeShareVideoPath)
        val exportConfig = createExportConfig(this.screenWidth, (this.videoHeight + 2 * videoMargin).toInt())
        exporter = TAVExporter()
        exporter?.setExportListener(listener)
        exporter?.setErrorInterceptor(ErrorRetryInterceptor())
        val composition = buildShareComposition(previewVideoPath, composeSharedVideoInfo)
        if (composition == null) {
            listener?.onExportError(null)
        } else {
            exporter?.export(composition, composeFile.absolutePath, exportConfig)
        }
    }

    /**
     * The preview video is placed in a strip offset by videoMargin from the top, and the mask
     * image covers the full frame. Info stickers are then set as the global effect. Any exception
     * along the way gives null.
     */
    private fun buildShareComposition(
        videoPath: String,
        sharedVideoInfo: ComposeSharedVideoInfo
    ): TAVComposition? {
        val composition = TAVComposition()
        val renderSize = CGSize(screenWidth.toFloat(), videoHeight + 2 * videoMargin)
        composition.setRenderSize(renderSize)
        try {
            // 主视频
            val centerRect = CGRect(0f, videoMargin, screenWidth.toFloat(), videoHeight.toFloat())
            addClipChannel(composition, centerRect, videoPath, TAVVideoConfigurationContentMode.aspectFit, true)
            val bgRect = CGRect(0f, 0f, renderSize.width, renderSize.height)
            // 顶部底部背景
            val sharedBitmap = BitmapFactory.decodeResource(
                ContextHolder.getAppContext().resources, R.drawable.bg_video_mask
            )
            // Timescale 600 means frameCount × 600 ticks is frameCount seconds: 30 gives 18000/600
            // = 30 s.
            val duration = CMTime(frameCount.toLong() * 600, 600)
            val ciMap = CIImage(sharedBitmap)
            val sharedClip = TAVClip(ciMap, duration)
            val sharedVideoConfig = sharedClip.videoConfiguration
            sharedVideoConfig.setContentMode(TAVVideoConfigurationContentMode.scaleToFit)
            sharedVideoConfig.setFrame(bgRect)
            val mapVideoChannel = ListUtils.listWithObjects<TAVClip>(sharedClip)
            composition.addVideoChannel(mapVideoChannel)
            applyInfoStickers(sharedVideoInfo, composition)
        } catch (e: Exception) {
            return null
        }
        return composition
    }

    /**
     * Splits a screenWidth by videoHeight frame into halves. The top half shows the dance
     * recording stretched by scaleToFit. The bottom half shows a blurred image with the course
     * video fitted over it. Only the course video adds an audio channel.
     */
    private fun buildComposition(
        typePath: String, coursePath: String, mapPags: MutableMap<Int, ScoreRank>
    ): TAVComposition? {
        val composition = TAVComposition()
        try {
            val renderSize = CGSize(screenWidth.toFloat(), videoHeight.toFloat())
            composition.setRenderSize(renderSize)
            // 底部背景
            val bottomBgRect = CGRect(
                0f, (videoHeight / 2.0f), screenWidth.toFloat(), (videoHeight / 2.0f)
            )
            val mapVideoChannel = ListUtils.listWithObjects<TAVClip>(
                createBlurBackground(bottomBgRect)
            )
            composition.addVideoChannel(mapVideoChannel)
            // 底部画面
            val progressCenterRect = CGRect(
                0f,
                (videoHeight / 2.0f),
                screenWidth.toFloat(),
                (videoHeight / 2.0f)
            )
            // The course clip carries the sound of the composed video.
            addClipChannel(composition, progressCenterRect, coursePath, TAVVideoConfigurationContentMode.aspectFit, true)
            // 顶部
            val topRect = CGRect(0f, 0f, screenWidth.toFloat(), (videoHeight / 2.0f))
            addClipChannel(composition, topRect, typePath, TAVVideoConfigurationContentMode.scaleToFit, false)
            //贴纸
            applyDanceStickers(mapPags, composition)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(TAG, Unit.toString())
            return null
        }
        return composition
    }

    /**
     * Trims the source to its first frameCount seconds and places it in rect. When addAudioChannel
     * is set, the same one-clip list is also added as an audio channel.
     */
    private fun addClipChannel(
        composition: TAVComposition,
        rect: CGRect,
        videoPath: String,
        contentMode: TAVVideoConfigurationContentMode,
        addAudioChannel: Boolean
    ) {
        val resource = TAVAssetTrackResource(videoPath)
        resource.setSourceTimeRange(CMTimeRange.fromSeconds(0f, this.frameCount.toFloat()))
        val clip = TAVClip(resource)
        val videoConfiguration = clip.videoConfiguration
        videoConfiguration.contentMode = contentMode
        videoConfiguration.setFrame(rect)
        val resultVideoChannel = ListUtils.listWithObjects<TAVClip>(clip)
        composition.addVideoChannel(resultVideoChannel)
        if (addAudioChannel) {
            composition.addAudioChannel(resultVideoChannel)
        }
    }

    /**
     * A still image shown for frameCount seconds, so the background lasts as long as the trimmed
     * video clips.
     */
    private fun createBlurBackground(rect: CGRect): TAVClip {
        val sourceBitmap = BitmapFactory.decodeResource(
            ContextHolder.getAppContext().resources, R.drawable.bg_video_blur
        )
        val videoDuration = CMTime(frameCount.toLong() * 600, 600)
        val ciMap = CIImage(sourceBitmap)
        val clip = TAVClip(ciMap, videoDuration)
        val videoConfiguration = clip.videoConfiguration
        videoConfiguration.contentMode = TAVVideoConfigurationContentMode.aspectFill
        videoConfiguration.setFrame(rect)
        return clip
    }


    /**
     * Assigning globalVideoEffect replaces any earlier effect, so the info sticker and the user
     * sticker share one overlay.
     */
    private fun applyInfoStickers(sharedVideoInfo: ComposeSharedVideoInfo, composition: TAVComposition) {
        val overlayEffect = StickerOverlayEffect()
        val stickerList = mutableListOf<TAVSticker>()
        stickerList.add(createInfoSticker(sharedVideoInfo))
        stickerList.add(createUserInfoSticker(sharedVideoInfo))
        overlayEffect.setStickers(stickerList)
        composition.globalVideoEffect = overlayEffect
    }

    /**
     * Each map key is a second offset and each value a rank, giving one timed sticker per entry.
     * The caller's map is cleared afterwards, so passing the same map again yields no stickers.
     */
    private fun applyDanceStickers( mapPags: MutableMap<Int, ScoreRank>,
                                    composition: TAVComposition) {
        val overlayEffect = StickerOverlayEffect()
        val stickerList = mutableListOf<TAVSticker>()
        mapPags.onEach {
            stickerList.add(createFeedbackSticker(it.key, it.value))
        }
        mapPags.clear()
        overlayEffect.setStickers(stickerList)
        composition.globalVideoEffect = overlayEffect
    }

    /**
     * A failed init is only printed, so the sticker is still returned and filled, and fillInfoText
     * may then find too few text items.
     */
    private fun createInfoSticker(sharedVideoInfo: ComposeSharedVideoInfo): TAVSticker {
        val tavSticker = TAVSticker()
        try {
            tavSticker.setAssetFilePath("pag/dance_info.pag")
                .setCenterX(0.22f).setCenterY(0.78f).setScale(0.4f)
                .setAutoPlay(false).init()
        } catch (e: StickerInitializationException) {
            e.printStackTrace()
        }
        fillInfoText(tavSticker, sharedVideoInfo)
        return tavSticker
    }



    /**
     * Assumes the asset's text items come in the order time, calories, date; with fewer than
     * three, the index throws and buildShareComposition's catch turns that into null.
     */
    private fun fillInfoText( sticker: TAVSticker,sharedVideoInfo: ComposeSharedVideoInfo) {
        (sticker.stickerTextItems[0] as TAVStickerTextItem).setText(sharedVideoInfo.totalTime)
        (sticker.stickerTextItems[0] as TAVStickerTextItem).setTextColor(Color.WHITE)
        (sticker.stickerTextItems[1] as TAVStickerTextItem).setText(sharedVideoInfo.totalCalories)
        (sticker.stickerTextItems[2] as TAVStickerTextItem).setText(sharedVideoInfo.recordItemDate)
    }

    /**
     * The sticker shows for half a second from the given second, so second 12 covers 12.0 to 12.5
     * s.
     */
    private fun createFeedbackSticker( second: Int,score: ScoreRank): TAVSticker {
        val path = getFeedbackPagPath(score)
        val tavSticker = TAVSticker()
        try {
            tavSticker.setAssetFilePath(path)
                .setCenterX(0.5f).setCenterY(0.75f).setScale(1f)
                .setAutoPlay(false).setTimeRange(CMTimeRange.fromSeconds(second.toFloat(), 0.5f))
                .init()

        } catch (e: StickerInitializationException) {
            e.printStackTrace()
        }
        return tavSticker
    }

    /**
     * The when is an expression with no else, so any new ScoreRank value needs a branch here
     * before the code compiles.
     */
    private fun getFeedbackPagPath(score: ScoreRank): String {
        return when (score) {
            ScoreRank.PREFECT -> "pag/Feedback_PREFECT_bmp.pag"
            ScoreRank.GREAT -> "pag/Feedback_GREAT_bmp.pag"
            ScoreRank.GOOD -> "pag/Feedback_GOOD_bmp.pag"
            ScoreRank.OK -> "pag/Feedback_OK_bmp.pag"
            ScoreRank.MISS -> "pag/Feedback_MISS_bmp.pag"
            ScoreRank.COMPLETE -> "pag/training_ending.pag"
        }
    }

    /**
     * Any exception while checking counts as a missing file.
     */
    private fun fileExists(path: String): Boolean {
        return try {
            File(path).exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Both exports use this config; the bit rate 2252800 is 2200 × 1024 bits per second, with 25
     * fps and mono audio. ErrorRetryInterceptor later relaxes profile, B-frames and the mime type.
     */
    private fun createExportConfig(width:Int,height:Int): ExportConfig {
        val exportConfig = ExportConfig(width,height)
        exportConfig.setVideoBitRate(2252800)
        exportConfig.setHighProfile(true)
        exportConfig.setEnableBFrame(true)
        exportConfig.setVideoFrameRate(25)
        exportConfig.setVideoIFrameInterval(1)
        exportConfig.setAudioChannelCount(1)
        return exportConfig
    }



    /**
     * Unlike the other stickers, this one autoplays; it sits near the top, at relative centre
     * 0.28, 0.04.
     */
    private fun createUserInfoSticker(sharedVideoInfo: ComposeSharedVideoInfo): TAVSticker {
        val tavSticker = TAVSticker()
        try {
            tavSticker.setAssetFilePath("pag/dance_top_user_info.pag")
                .setCenterX(0.28f).setCenterY(0.04f).setScale(0.5f)
                .setAutoPlay(true).init()
        } catch (e: StickerInitializationException) {
            e.printStackTrace()
        }
        fillUserInfo(tavSticker, sharedVideoInfo)
        return tavSticker
    }

    /**
     * Text item 0 gets the formatted day count and item 1 the user name, and image item 0 gets the
     * bitmap. A missing index throws into buildShareComposition's catch.
     */
    private fun fillUserInfo(tavSticker: TAVSticker, sharedVideoInfo: ComposeSharedVideoInfo) {
        val levelText = (tavSticker.stickerTextItems[0] as TAVStickerTextItem)
        levelText.setText(ContextHolder.getAppContext().getString(R.string.ranzhi_days, sharedVideoInfo.days))
        levelText.setTextColor(Color.WHITE)
        (tavSticker.stickerTextItems[1] as TAVStickerTextItem).setText(UserManager.getInstance().getUserName())
        val imageItem = (tavSticker.stickerImageItems[0] as TAVStickerImageItem)
        // With no bitmap, the image item keeps whatever the sticker asset already holds.
        if (iconBitmap != null) {
            imageItem.setBitmap(iconBitmap)
        }
    }

    // Retries an export once with a more compatible encoder configuration.
    private class ErrorRetryInterceptor : AssetExportSession.ErrorInterceptor {
        /**
         * On the first retry (retryCount 0) it edits the session's config and returns true; on any
         * later count it returns false, so the failure goes to the export listener's error
         * callback.
         */
        override fun needRetry(assetExportSession: AssetExportSession, retryCount: Int): Boolean {
            if (retryCount > 0) {
                return false
            }

            val exportConfig = assetExportSession.exportConfig
            exportConfig.setAudioChannelCount(1)
            exportConfig.outputVideoMimeType = "video/avc"
            exportConfig.setHighProfile(false)
            exportConfig.setEnableBFrame(false)
            // reset() is called only after all edits, so the retry starts from the changed
            // settings.
            exportConfig.reset()
            return true
        }
    }
}
