/*
 * Holds a single SimilarityTime value as an immutable data pair.
 */
package com.ralrotia.orange.dance

data class BodyAnchor(
    val similarityTime: SimilarityTime
)
