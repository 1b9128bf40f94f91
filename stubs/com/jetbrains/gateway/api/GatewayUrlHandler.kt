// Stand-in for the host's gateway link API, which can't be had here; the host registers its own
// handler.
package com.jetbrains.gateway.api

import com.jetbrains.gateway.impl.GatewayConnectionHandler

enum class ConnectionRequestor { External }

interface GatewayUrlHandler {
    object EP {
        val extensionList: List<GatewayUrlHandler> = listOf(GatewayConnectionHandler())
    }
}
