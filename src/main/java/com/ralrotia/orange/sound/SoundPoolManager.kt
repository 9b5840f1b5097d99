/*
 * Plays short effects through a shared SoundPool and longer audio through one MediaPlayer. All
 * state lives in the companion, so the pool and the player are shared by every caller. A loaded
 * effect plays as soon as the pool reports that loading is complete. Each playAsset or playUrl
 * call stops and releases the current player and starts a new one, which begins playing once its
 * asynchronous preparation finishes.
 */
package com.ralrotia.orange.sound

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import androidx.annotation.RequiresApi
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.commonutils.log.Logger
import java.io.FileNotFoundException

class SoundPoolManager {

    /**
     * The companion is also the pool's load listener, which is how loadSound leads to playback.
     */
    companion object: SoundPool.OnLoadCompleteListener {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        private var audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        /**
         * Up to 100 effects can sound at the same time.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        var soundPool = SoundPool.Builder()
            .setMaxStreams(100)
            .setAudioAttributes(audioAttributes)
            .build()

        /**
         * A released MediaPlayer cannot be used again, so every release below is followed by a
         * fresh instance.
         */
        var mediaPlayer = MediaPlayer()

        init {
            soundPool.setOnLoadCompleteListener(this)
        }

        /**
         * This only starts loading, with priority 10; playback happens later in onLoadComplete. A
         * missing asset is only logged, while other exceptions reach the caller.
         */
        fun loadSound(path: String) {
            try {
                val context: Context = ContextHolder.getAppContext()
                val assetFileDescriptor: AssetFileDescriptor = context.assets.openFd(path)
                // use closes the descriptor once load has been handed the file.
                assetFileDescriptor.use { soundPool.load(it, 10) }
            } catch (e: FileNotFoundException) {
                Logger.d("SoundPoolManager", "FileNotFoundException: path: $path")
            }

        }

        fun playAsset(path: String, isRepeat: Boolean = true) {
            try {
                // mediaPlayer has a non-null type, so this block runs on every call and the old
                // player is always replaced.
                mediaPlayer?.let {
                    it.stop()
                    it.release()
                    mediaPlayer = MediaPlayer()
                }
                val context: Context = ContextHolder.getAppContext()
                val assetFileDescriptor: AssetFileDescriptor? = context.assets.openFd(path)
                assetFileDescriptor?.use {
                    mediaPlayer.setDataSource(it)
                    mediaPlayer.setLooping(isRepeat)// 循环播放状态
                    // prepareAsync returns at once, and AssetPlayListener starts playback when
                    // preparation is done.
                    mediaPlayer.prepareAsync()
                    mediaPlayer.setOnPreparedListener(AssetPlayListener)
                }
            } catch (e: Exception) {
                Logger.d("SoundPoolManager", "playLong error: path: $path")
            }
        }

        object AssetPlayListener : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                mp.start()
            }
        }

        fun playUrl(url: String, isRepeat: Boolean = true) {
            try {
                mediaPlayer?.let {
                    it.stop()
                    it.release()
                    mediaPlayer = MediaPlayer()
                }
                mediaPlayer.setDataSource(url)
                mediaPlayer.setLooping(isRepeat)// 循环播放状态
                mediaPlayer.prepareAsync()
                mediaPlayer.setOnPreparedListener(UrlPlayListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        object UrlPlayListener : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                mp.start()
            }
        }

        /**
         * A sampleId of 0 is skipped. Other samples play once (loop count 0) at normal rate with
         * priority 16.
         */
        override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
            if (this.soundPool != null && sampleId != 0) {
                this.soundPool.play(sampleId, 10f, 10f, 16, 0, 1f)
            }

        }

        /**
         * Plays a web address through playUrl and anything else as an asset through playAsset.
         */
        fun play(path: String, isRepeat: Boolean = false) {
            // The "http" prefix also matches "https" addresses.
            if (path.startsWith("http")) playUrl(path, isRepeat) else playAsset(path, isRepeat)
        }

        /**
         * Stops and frees the player; the next play call makes a new one. Effects pause.
         */
        fun release() {
            stopPlaying()
            mediaPlayer.release()
            mediaPlayer = MediaPlayer()
            soundPool.autoPause()
        }

        /**
         * stop is only called while playing, and any exception it throws is printed instead of
         * passed on.
         */
        fun stopPlaying() {
            try {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
