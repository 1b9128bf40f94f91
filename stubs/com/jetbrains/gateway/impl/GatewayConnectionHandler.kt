// Stand-in for the host's handler of gateway links, which can't be had here: it takes a link apart
// and reports the connection that it would open; the connection itself is the host's.
package com.jetbrains.gateway.impl

import com.jetbrains.gateway.api.ConnectionRequestor
import com.jetbrains.gateway.api.GatewayUrlHandler
import java.net.URLDecoder
import java.util.logging.Logger

class GatewayConnectionHandler : GatewayUrlHandler {
    private val log = Logger.getLogger(javaClass.name)

    fun tryConnect(action: String, fragment: String, requestor: ConnectionRequestor) {
        val parameters = fragment.split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
        log.info("$action, requested by $requestor: would open a connection with $parameters")
    }
}
