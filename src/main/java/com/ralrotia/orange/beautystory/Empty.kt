/*
 * Singleton Content variant with no fields, shared by every use.
 */
package com.ralrotia.orange.beautystory

object Empty : Content()
