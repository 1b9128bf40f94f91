// Stand-in for the host's rd lifetime.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.SupervisorJob

class Lifetime {
    val job = SupervisorJob()
}
