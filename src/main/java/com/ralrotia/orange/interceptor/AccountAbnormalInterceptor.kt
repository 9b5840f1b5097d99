/*
 * Turns two event-bus events into UI reactions in every activity. RpcErrorEvent is observed once,
 * from the interceptor's init, for as long as the interceptor exists. Each such event shows an
 * error toast and is forwarded into accountLiveData. Each AppCompatActivity created afterwards
 * observes that data with its own lifecycle and calls refreshSession on its LoginViewModel.
 * ForceOfflineEvent is observed per activity, so every live activity not marked with
 * InterceptorMarker tries to show the kick-out dialog.
 */
package com.ralrotia.orange.interceptor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ralrotia.base_util.ext.getString
import com.ralrotia.base_util.ext.observeWithoutCache
import com.ralrotia.base_util.ext.setValueSafely
import com.ralrotia.base_util.ext.showDialogIfAbsent
import com.ralrotia.core_lib.coroutine.defaultLaunchContext
import com.ralrotia.core_lib.coroutine.launchActivity
import com.ralrotia.groupx.user.login.LoginViewModel
import com.ralrotia.groupx.user.login.mamanger.ForceOfflineEvent
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.component.MessageDialog
import com.ralrotia.orange.util.ext.RpcErrorEvent
import com.ralrotia.route.DMRouter
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 账号异常拦截器
 * <p>
 * 收到账号异常事件时显示 Toast 提示，并通过 LoginViewModel 处理；
 * 收到强制下线事件时弹出提示对话框。
 * </p>
 */
class AccountAbnormalInterceptor : ActivityLifecycleListener {

    /**
     * Shared by all activities: it bridges the single global bus observer to per-activity
     * observers, which end with their activity's lifecycle.
     */
    private val accountLiveData = MutableLiveData<RpcErrorEvent>()

    init {
        // observeForever is never removed here, so the toast and forwarding happen even when no
        // activity is observing accountLiveData.
        LiveEventBus.get(RpcErrorEvent::class.qualifiedName!!, RpcErrorEvent::class.java).observeForever {
            ToastHelper.showErrorToast(getString(R.string.account_abnormal_tip))
            accountLiveData.setValueSafely(it)
        }
    }

    /**
     * 跳转到 Splash 页面并清除任务栈
     */
    private object SplashNavClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            DMRouter.getInstance().build("splash")
                .setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ).jump()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is InterceptorMarker) return
        val activity = activity as? AppCompatActivity ?: return
        // viewModels is lazy, so the LoginViewModel is only created the first time the account
        // observer below reads value.
        val viewModel = activity.viewModels<LoginViewModel>()
        LiveEventBus.get(ForceOfflineEvent::class.qualifiedName!!, ForceOfflineEvent::class.java).observe(activity) {
            activity.launchActivity {
                // The dialog is not cancelable, so its right button, which routes to splash, is
                // the only action offered; the kick_out tag is what the absent check is keyed on.
                MessageDialog.BUILDER.create(
                    title = activity.getString(R.string.hint),
                    content = activity.getString(R.string.login_kick_out),
                    rightText = activity.getString(R.string.ok),
                    rightListener = SplashNavClickListener,
                    cancelable = false
                ).showDialogIfAbsent(
                    fragmentManager = activity.supportFragmentManager, tag = "kick_out"
                )
            }
        }
        accountLiveData.observeWithoutCache(activity) {
            activity.launchActivity(defaultLaunchContext(activity)) {
                viewModel.value.refreshSession()
            }
        }
    }
}
