// Stand-in for the host's rd coroutine helpers.
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.logging.Logger
import kotlinx.coroutines.*

private val log = Logger.getLogger("com.intellij.openapi.rd.util")

fun Lifetime.launchIOBackground(action: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(job + Dispatchers.IO + CoroutineExceptionHandler { _, e -> log.warning("Background action failed: $e") })
        .launch(block = action)
