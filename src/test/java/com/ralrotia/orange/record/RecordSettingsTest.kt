/*
 * Checks that the record settings view model starts with auto-save on and shows an empty cache
 * once the size arrives, and that it stores the switch per user. The test runs on Robolectric
 * against an AreaServer. A new view model for the same profile reads the saved false, while
 * another registered profile still reads the default true.
 */
package com.ralrotia.orange.record

import android.app.Application
import com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The record settings: auto-save persists per user, the cache size shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordSettingsTest {
    private val area = AreaServer()

    @After fun stop() = area.stop()

    @Test
    fun autoSaveSwitchPersistsForTheSignedInUser() {
        val profile = area.register("13900000401")
        val settings = RecordPermissionSettingVM(profile)
        assertTrue(settings.getAutoSaveVideo().get())
        // The cache size is filled in later, so the test waits for a non-null value before
        // comparing the text.
        area.waitUntil { settings.getCacheSize().get() != null }
        assertEquals("已缓存0.0M", settings.getCacheSize().get())

        settings.setAutoSaveVideo(false)
        assertFalse(RecordPermissionSettingVM(profile).getAutoSaveVideo().get())

        // another user keeps the default
        val other = area.register("13900000402")
        assertTrue(RecordPermissionSettingVM(other).getAutoSaveVideo().get())
    }
}
