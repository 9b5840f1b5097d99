package com.ralrotia.orange.dance.compose

import android.app.Application
import video.edit.engine.ComposeEngine

class ComposeController(application: Application) {
    private var engine:ComposeEngine?= null


    /**
     * The listener is detached before release. Both calls do nothing while engine is null.
     */
    fun release(){
        engine?.setListener(null)
        engine?.release()
    }
}
