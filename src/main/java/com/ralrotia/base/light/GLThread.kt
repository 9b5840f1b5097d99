/*
 * Runs EGL setup, drawing and teardown on one dedicated thread by queuing every public call as a
 * coroutine on a single-thread dispatcher, so EGL work runs in submission order. createSurface
 * binds the window, calls onSurfaceCreated and starts a self-rescheduling render loop; pause,
 * resume and destroySurface steer that loop through two volatile flags. release frees EGL, then
 * cancels the scope and closes the dispatcher.
 */
package com.ralrotia.base.light

import android.view.Surface
import com.ralrotia.base.light.gl.EglHelper
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class GLThread(){
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val scope = CoroutineScope(dispatcher)
    private val glHelper: EglHelper = EglHelper()
    private var renderJob : Job? = null
    @Volatile
    private var running : Boolean = true

    @Volatile
    private var surfaceLost : Boolean = true

    init {
        scope.launch {
            glHelper.initialize()
        }
    }

    fun createSurface(surface: Surface){
        scope.launch {
            glHelper.setWindowSurface(surface)
            running = true
            surfaceLost = false
            onSurfaceCreated(glHelper)
            startRun()
        }
    }

    open fun onSurfaceCreated(helper: EglHelper){
    }

    fun destroySurface(){
        synchronized(this){
            running = false
            surfaceLost = true
        }

        scope.launch {
            onSurfaceDestroyed()
        }

    }

    fun pause(){
        running = false
        scope.launch {
            renderJob?.cancel()
            renderJob = null
        }
    }

    fun resume(){
        running = true
        scope.launch {
            // Restarts only when a surface is bound; otherwise the next createSurface starts the
            // loop.
            if(!surfaceLost){
                startRun()
            }
        }

    }

    fun getGlHelper() : EglHelper {
        return glHelper
    }

    fun post(task : ()->Unit) {
        scope.launch {
            task()
        }
    }


    private fun startRun(){
        // Cancelling the previous job keeps at most one loop alive.
        renderJob?.cancel()
        renderJob = scope.launch {
            // Holding the instance lock here means destroySurface waits for an in-progress frame,
            // and every later frame sees running as false.
            synchronized(this@GLThread){
                if(!running) return@launch
                onStartRender()
                glHelper.swapBuffers()
            }
            // Each pass waits 33 ms, then launches the next pass as a new job.
            delay(33)// ~30 FPS
            startRun()
        }
    }

    open fun onStartRender(){

    }

    open fun onSurfaceDestroyed(){
    }

    fun release(){
        running = false
        scope.launch {
            glHelper.release()
            scope.cancel()
            dispatcher.close()
        }

    }

}
