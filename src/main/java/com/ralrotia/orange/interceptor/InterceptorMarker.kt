/*
 * Empty marker type. Implementing it adds no members or behavior.
 */
package com.ralrotia.orange.interceptor

interface InterceptorMarker
