package com.ralrotia.core_lib.event

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.core_lib.CoroutineViewModel
import kotlin.reflect.KClass

/** App events on LiveEventBus, keyed by the event class's qualified name. */
object EventDispatcher {
    fun post(event: Any) {
        LiveEventBus.get<Any>(event::class.qualifiedName!!).post(event)
    }

    /** Delivers events of [type] to [block] until [owner] is cleared. */
    fun <T : Any> subscribe(owner: CoroutineViewModel, type: KClass<T>, block: (T) -> Unit) {
        val observable = LiveEventBus.get(type.qualifiedName!!, type.java)
        val observer = Observer<T> { block(it) }
        observable.observeForever(observer)
        owner.addClearCallback { observable.removeObserver(observer) }
    }
}
