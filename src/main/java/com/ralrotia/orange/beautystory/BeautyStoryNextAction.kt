/*
 * Root type for the next-step results returned by BeautyStoryHelper.getNextAction.
 */
package com.ralrotia.orange.beautystory

sealed class BeautyStoryNextAction
