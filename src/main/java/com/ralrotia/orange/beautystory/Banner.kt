/*
 * Content variant holding a cover, a title and body text.
 */
package com.ralrotia.orange.beautystory

class Banner(val cover: String, val title: String, val content: String) : Content()
