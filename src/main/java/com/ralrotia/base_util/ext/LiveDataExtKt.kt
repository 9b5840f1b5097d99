/*
 * Extensions for setting LiveData from any thread and for observing values as one-shot events.
 */
package com.ralrotia.base_util.ext

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData扩展函数
 * 提供安全的值设置和单次事件观察的便捷方法
 */

// 安全设置可变LiveData的值，自动判断线程
fun <T> MutableLiveData<T>.setValueSafely(value: T) {
    // setValue works only on the main thread; other threads must postValue, where rapid posts may
    // merge into the latest.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

/**
 * 扩展函数：观察LiveData但不缓存最后返回的值（效果等同于SingleLiveEvent）
 * @param owner 生命周期持有者
 * @param observer 观察者
 */
fun <T> MutableLiveData<T>.observeWithoutCache(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            if (t != null) { // 排除空值（初始值或null）
                observer.onChanged(t) // 调用原始观察者回调
                // Later or re-created observers then see only the skipped null.
                setValue(null) // 消费当前值，标记为已处理
            }
        }
    })
}
