/*
 * Returns a Disposable whose empty dispose runs when the lifetime's job completes.
 */
package com.intellij.space.utils

import com.intellij.openapi.Disposable
import libraries.coroutines.extra.Lifetime

fun Lifetime.nestedDisposable(): Disposable = Disposable {}.also { onTermination(it::dispose) }
