package com.ralrotia.orange.interceptor

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.base_util.ext.showDialog
import com.ralrotia.orange.upgrade.UpgradeTipDialog
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 展示 [AbnormalDialogData] 弹窗
 */

class DialogEventInterceptor : ActivityLifecycleListener {

    /**
     * Holds the latest dialog, so activities created later still receive it when they start
     * observing.
     */
    private val pendingDialog: MutableLiveData<AbnormalDialogData?> = MutableLiveData()

    init {
        LiveEventBus.get(
            AbnormalDialogData::class.simpleName!!,
            AbnormalDialogData::class.java
        )
            .observeForever(object : Observer<AbnormalDialogData> {
                override fun onChanged(dialogData: AbnormalDialogData?) {
                    pendingDialog.setValueSafely(dialogData)
                }

            })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity) {

            // Marked activities never observe, so they never show this dialog.
            if (activity is SkipObserverMarker) {
                return
            }

            // Bound to the activity lifecycle: only started activities get updates, and the
            // observer is removed on destroy.
            pendingDialog.observe(activity, object : Observer<AbnormalDialogData?> {
                override fun onChanged(dialogData: AbnormalDialogData?) {
                    if (dialogData != null) {
                        val data = dialogData
                        val dismissable = data.dismissable

                        // A non-dismissable dialog is cleared at once so later activities skip it;
                        // a dismissable one stays pending and shows again.
                        if (!dismissable) {
                            pendingDialog.setValueSafely(null)
                        }

                        val upgradeDialogFragment =
                            UpgradeTipDialog.newInstance(data.title, data.content, dismissable)
                        upgradeDialogFragment.showDialog(activity.supportFragmentManager)
                    }
                }

            })

        }
    }
}
