// Stand-in for the host's rd coroutine helpers, which can't be had here.
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val log = Logger.getLogger("com.intellij.openapi.rd.util")

/**
 * Runs [action] off the UI thread within this lifetime, and logs what it throws.
 */
fun Lifetime.launchIOBackground(action: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(job + Dispatchers.IO + CoroutineExceptionHandler { _, e -> log.warning("Background action failed: $e") })
        .launch(block = action)
