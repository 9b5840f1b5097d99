/*
 * Forwards an event and its parameters to ReportProxy.reportEvent unchanged.
 */
package com.ralrotia.orange.report

import android.util.ArrayMap

object ReportFacade {
    fun sendEvent (event :String,map:Map<String,String> =ArrayMap()){
        ReportProxy.reportEvent(event,map)
    }
}
