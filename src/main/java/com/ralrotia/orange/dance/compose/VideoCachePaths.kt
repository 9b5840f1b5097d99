/*
 * Builds file paths under the app's external cache directory for course videos, dance recordings
 * and composed videos. The create and compose getters make the folder first and replace any
 * existing file, so each call hands back an empty file.
 */
package com.ralrotia.orange.dance.compose

import com.blankj.utilcode.util.FileUtils
import com.ralrotia.commonutils.ContextHolder
import java.io.File

/**
 * Every path hangs off cacheRoot, which is read once when the object is first used.
 */
object VideoCachePaths {

    private val cacheRoot = ContextHolder.getAppContext().externalCacheDir?.path
    private val courseVideoDir = "$cacheRoot/courseVideo"
    private val danceVideoDir = "$cacheRoot/danceVideo"
    val composeDir = "$cacheRoot/compose"
    val sharedComposeDir = "$cacheRoot/shared_compose"

    fun getCourseVideoPath(courseId: Long): String {
        return "$courseVideoDir/$courseId.mp4"
    }

    /**
     * Unlike getCourseVideoPath, this builds a File and returns null when the folder can be
     * neither created nor found.
     */
    fun getCourseVideoFile(fileName: String): File? {
        val courseVideoDir = File(cacheRoot, "courseVideo")
        if (courseVideoDir.mkdirs() || courseVideoDir.isDirectory) {
            return File(courseVideoDir, fileName)
        }
        return null
    }

    fun createDanceVideoPath(courseId: Long): String {
        FileUtils.createOrExistsDir(danceVideoDir)
        // The name pairs the course id with the current time in whole seconds, so course 42 at
        // 1234567 ms gives "42_1234.mp4".
        val path = "$danceVideoDir/$courseId" + "_" + (System.currentTimeMillis() / 1000) + ".mp4"
        FileUtils.createFileByDeleteOldFile(path)
        return path
    }

    fun getComposePath(videoKey: String): String {
        FileUtils.createOrExistsDir(composeDir)
        return "$composeDir/$videoKey.mp4".apply {
            FileUtils.createFileByDeleteOldFile(this)
        }
    }

    fun getSharedComposePath(videoKey: String): String {
        FileUtils.createOrExistsDir(sharedComposeDir)
        return "$sharedComposeDir/$videoKey.mp4".apply {
            FileUtils.createFileByDeleteOldFile(this)
        }
    }

    /**
     * Empty paths are ignored, so callers can pass a path that was never set.
     */
    fun deleteFile(filePath: String) {
        if (filePath.isEmpty()) return
        FileUtils.delete(filePath)
    }
}
