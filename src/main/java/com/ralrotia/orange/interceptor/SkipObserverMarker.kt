package com.ralrotia.orange.interceptor

/**
 * 跳过 [DialogEventInterceptor] 的注入设置。
 */
interface SkipObserverMarker
