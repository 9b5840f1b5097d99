/*
 * Logs each upgrade strategy and reposts it on the event bus as AbnormalDialogData, keyed by that
 * class's qualified name.
 */
package com.ralrotia.orange.base

import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.interceptor.AbnormalDialogData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.upgrade.callback.CustomDialogCallback

internal object UpgradeDialogCallback : CustomDialogCallback {
    override fun onReceiveStrategy(title: String?, content: String?, versionName: String?, isForce: Boolean) {
        Logger.debug("initUpgradeConfig", "title is " + title + ", content is " + content + ", versionName is " + versionName + ", isForced is " + isForce);
        LiveEventBus.get(AbnormalDialogData::class.qualifiedName!!, AbnormalDialogData::class.java).post(
            AbnormalDialogData(title!!, content!!, versionName!!, isForce))
    }
}
