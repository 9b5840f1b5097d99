/*
 * Inflates the dance result screen's generated binding under the app theme and binds a
 * DanceResultViewModel whose observable fields are set first. It checks that the texts, the again
 * button's visibility and its text colour follow those fields, both on the first bind and after a
 * later change. executePendingBindings follows each change so the views are updated before the
 * assertions read them. A click on the back button must reach the view model's liveData.
 */
package com.ralrotia.orange.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.ralrotia.orange.R
import com.ralrotia.orange.dance.result.DanceResultViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A view-model screen's binding: the result screen shows its view model's fields and hands clicks back. */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingTest {
    /**
     * Inflation uses this themed context so the layout's theme attributes resolve against
     * AppTheme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test fun resultScreenShowsItsViewModelAndFollowsItsChanges() {
        val binding = DanceResultFragmentBinding.inflate(LayoutInflater.from(context))
        val vm = DanceResultViewModel()
        vm.mScoreData.set("980")
        vm.mPerfectPart.set("7")
        vm.nextChapterTxt.set("next")
        vm.showDisableResultAgain.set(false)
        binding.viewModel = vm
        binding.executePendingBindings()
        assertEquals("980", binding.infoText.text.toString())
        assertEquals("7", binding.bottomText.text.toString())
        assertEquals("next", binding.againButton.text.toString())
        // With showDisableResultAgain false, the again button is gone and uses the
        // color_40_alpha_white resource; setting the field to true below must flip both the
        // visibility and the colour.
        assertEquals(View.GONE, binding.againButton.visibility)
        assertEquals(context.getColor(R.color.color_40_alpha_white), binding.againButton.currentTextColor)

        vm.showDisableResultAgain.set(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.againButton.visibility)
        assertEquals(context.getColor(R.color.white), binding.againButton.currentTextColor)

        // The click is expected to post a value named "finish" to the view model's liveData; the
        // !! fails the test with a null pointer if nothing was posted.
        binding.backButton.performClick()
        assertEquals("finish", vm.liveData.value!!.name)
    }
}
