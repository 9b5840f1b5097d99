/*
 * Pairs a mutable list of double time stamps with an integer valid.
 */
package com.ralrotia.orange.dance

data class SimilarityTime(val stamps: MutableList<Double>, val valid : Int)
