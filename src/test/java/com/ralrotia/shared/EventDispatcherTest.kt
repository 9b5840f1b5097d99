/*
 * Checks that EventDispatcher.post publishes on LiveEventBus under the event class's qualified
 * name, and that a subscription made inside a CoroutineViewModel ends when its owner is cleared. A
 * raw bus observer keyed by Ping's qualified name should see every post. Listener, which
 * subscribes from its init block, should only see posts made before its ViewModelStore is cleared.
 */
package com.ralrotia.shared

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.core_lib.event.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Events posted through EventDispatcher reach LiveEventBus observers of the class's qualified name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDispatcherTest {
    class Ping(val n: Int)

    class Listener : CoroutineViewModel() {
        val seen = ArrayList<Int>()

        init {
            EventDispatcher.subscribe(this, Ping::class) { seen.add(it.n) }
        }
    }

    @Test
    fun postedEventsReachKeyedObserversAndSubscriptionsEndWithTheirOwner() {
        val byKey = ArrayList<Any>()
        // observeForever is not tied to any lifecycle, so this observer receives both posts.
        LiveEventBus.get<Any>(Ping::class.qualifiedName!!).observeForever(Observer { byKey.add(it) })
        val store = ViewModelStore()
        // NewInstanceFactory needs a no-argument constructor, which Listener has; its init block
        // subscribes at creation.
        val listener = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[Listener::class.java]

        EventDispatcher.post(Ping(1))
        // Idles after each post so delivery through the main looper has happened before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing the store clears Listener, which ends its subscription before the second post.
        store.clear()
        EventDispatcher.post(Ping(2))
        shadowOf(Looper.getMainLooper()).idle()

        // The raw observer gets Ping(1) and Ping(2), two items, while Listener recorded only the
        // value 1.
        assertEquals(2, byKey.size)
        assertEquals(listOf(1), listener.seen)
    }
}
