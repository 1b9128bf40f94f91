// Stand-in for the host's handler of gateway links: it reports the connection that it would open.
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
