/*
 * Logs when the X5 core finishes initializing and whether views will use X5.
 */
package com.ralrotia.orange.base

import com.ralrotia.commonutils.log.Logger
import com.tencent.smtt.sdk.QbSdk

class X5InitCallback : QbSdk.PreInitCallback {
   override fun onCoreInitFinished() {
       Logger.info("InitTask", "X5 init finish")
   }
   override fun onViewInitFinished(useX5: Boolean) {
       Logger.info("InitTask", "X5 view is use X5 " + useX5)
   }
}
