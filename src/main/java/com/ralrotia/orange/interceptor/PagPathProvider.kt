package com.ralrotia.orange.interceptor

interface PagPathProvider {
    /**
     * Read-only to callers; an implementer may compute it on each access.
     */
    val pagPath: String
}
