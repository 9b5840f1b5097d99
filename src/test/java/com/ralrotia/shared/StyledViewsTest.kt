/*
 * Robolectric tests for two shared UI pieces: NBTextView, which builds its state colours from XML
 * attributes, and BaseActivity's screen-density adaptation. Three small activities host the tests.
 * PlainActivity hosts the view. AdaptedActivity keeps BaseActivity's default behaviour, and
 * UnadaptedActivity turns the adaptation off to give a baseline. Each activity sets AppTheme
 * before super.onCreate so the theme is in place when the activity is created.
 */
package com.ralrotia.shared

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrotia.basic.ui.activity.BaseActivity
import com.ralrotia.basic.ui.text.NBTextView
import com.ralrotia.orange.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyledViewsTest {
    /**
     * Extends AppCompatActivity rather than BaseActivity, so the view test does not depend on
     * BaseActivity's density changes.
     */
    class PlainActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    class AdaptedActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    class UnadaptedActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        /**
         * Returning false turns off BaseActivity's density adaptation, which leaves the device's
         * own density in place for comparison.
         */
        override fun enableCustomDensity() = false
    }

    /** J8: an NB view draws its disabled and pressed colours and its disabled text colour. */
    @Test
    fun nbTextViewDrawsItsStates() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        // Robolectric's builder gives the view the same attributes a layout would. The corner
        // radius is passed as a dimension string.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.disableColor, "#FF888888")
            .addAttribute(R.attr.pressedColor, "#FF00FF00")
            .addAttribute(R.attr.cornerRadius, "8dp")
            .addAttribute(R.attr.disableTextColor, "#FF444444")
            .build()
        val view = NBTextView(activity, attrs)
        // StateListDrawable.current is the child drawable chosen for the view's current state set,
        // so reading it after each state change shows which colour is drawn.
        val background = view.background as StateListDrawable

        view.isEnabled = false
        assertEquals(Color.parseColor("#FF888888"), (background.current as GradientDrawable).color!!.defaultColor)
        assertEquals(Color.parseColor("#FF444444"), view.currentTextColor)

        // The view is enabled again before pressing, so the checked state is enabled and pressed.
        view.isEnabled = true
        view.isPressed = true
        assertEquals(Color.parseColor("#FF00FF00"), (background.current as GradientDrawable).color!!.defaultColor)
    }

    /** J3: BaseActivity fits the screen to 360dp unless the activity turns it off. */
    @Test
    fun baseActivityAdaptsDensityUnlessTurnedOff() {
        val unadapted = Robolectric.buildActivity(UnadaptedActivity::class.java).setup().get()
        // The baseline is read before any adapting activity is created, so it cannot already
        // reflect the adaptation.
        val deviceDensity = unadapted.resources.displayMetrics.density

        val adapted = Robolectric.buildActivity(AdaptedActivity::class.java).setup().get()
        val metrics = adapted.resources.displayMetrics
        // An adapted screen is 360dp wide, so density equals the width in pixels divided by 360.
        // For example, a 1080-pixel-wide screen gives a density of 3.0.
        assertEquals(metrics.widthPixels / 360f, metrics.density, 0.001f)
        // This proves the adaptation changed something. It would fail on a screen that is already
        // exactly 360dp wide.
        assertTrue(deviceDensity != metrics.density)
    }
}
