/*
 * Next-action state that carries a section id as an Int.
 */
package com.ralrotia.orange.beautystory

class SectionSelected(val sectionId: Int) : BeautyStoryNextAction()
