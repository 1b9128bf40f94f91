// Stand-in for the host's rd lifetime, which can't be had here: what is launched in it runs in its job.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.SupervisorJob

class Lifetime {
    val job = SupervisorJob()
}
