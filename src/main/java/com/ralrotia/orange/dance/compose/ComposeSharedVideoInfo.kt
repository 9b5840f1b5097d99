package com.ralrotia.orange.dance.compose

/**
 * Summary values for a shared video. Calories and time are held as ready-made strings.
 */
data class ComposeSharedVideoInfo(
    val recordItemDate: String, val totalCalories: String, val totalTime: String, val days: Int
)
