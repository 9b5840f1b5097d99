/*
 * Sealed root type that Banner, Card and Empty extend.
 */
package com.ralrotia.orange.beautystory

sealed class Content
