/*
 * Next-action state that carries a chapter id as an Int.
 */
package com.ralrotia.orange.beautystory

class ChapterSelected(val chapterId: Int) : BeautyStoryNextAction()
