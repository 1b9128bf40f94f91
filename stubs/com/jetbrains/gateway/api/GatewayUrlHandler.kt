// Stand-in for the host's gateway link API, with the host's own handler.
package com.jetbrains.gateway.api

import com.jetbrains.gateway.impl.GatewayConnectionHandler

enum class ConnectionRequestor { External }

interface GatewayUrlHandler {
    object EP {
        val extensionList: List<GatewayUrlHandler> = listOf(GatewayConnectionHandler())
    }
}
