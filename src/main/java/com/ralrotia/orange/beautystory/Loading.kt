/*
 * Singleton next-action state with no data, shared by every use.
 */
package com.ralrotia.orange.beautystory

object Loading : BeautyStoryNextAction()
