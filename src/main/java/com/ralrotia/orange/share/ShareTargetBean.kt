/*
 * Pairs a name with a done flag as an immutable data value.
 */
package com.ralrotia.orange.share

data class ShareTargetBean(
    val name: String,
    val isDone: Boolean,
)
