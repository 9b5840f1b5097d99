/*
 * Holds an observable preview flag for data binding, false by default.
 */
package com.ralrotia.orange.dance.singledance

import androidx.databinding.ObservableField

data class CourseListPreviewBean(
    val isPreview: ObservableField<Boolean> = ObservableField<Boolean>(false)
)
