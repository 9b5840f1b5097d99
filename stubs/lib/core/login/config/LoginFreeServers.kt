// Stands in for lib.core.login.config (not served): the servers (request paths) that are called
// without login; the network client adds each path that a request marks as not needing login.
package lib.core.login.config

import java.util.concurrent.ConcurrentHashMap

object LoginFreeServers {
    private val names = ConcurrentHashMap.newKeySet<String>()

    fun add(serverName: String) { names += serverName }
    fun contains(serverName: String): Boolean = serverName in names
}
