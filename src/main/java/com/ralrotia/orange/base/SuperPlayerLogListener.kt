/*
 * Sends SuperPlayer SDK log calls to the app Logger by level, with verbose going to debug. Each
 * method returns 1.
 */
package com.ralrotia.orange.base

import com.ralrotia.commonutils.log.Logger
import com.tencent.superplayer.api.SuperPlayerSDKMgr

class SuperPlayerLogListener: SuperPlayerSDKMgr.ILogListener {
   override fun d(tag: String, msg: String): Int {
       Logger.debug(tag, msg)
       return 1
   }
   override fun e(tag: String, msg: String): Int {
       Logger.error(tag, msg)
       return 1
   }
   override fun i(tag: String, msg: String): Int {
       Logger.info(tag, msg)
       return 1
   }
   override fun v(tag: String, msg: String): Int {
       Logger.debug(tag, msg)
       return 1
   }
   override fun w(tag: String, msg: String): Int {
       Logger.warn(tag, msg)
       return 1
   }
}
