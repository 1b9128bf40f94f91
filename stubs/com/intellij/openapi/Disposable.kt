// Stand-in for the host's disposables.
package com.intellij.openapi

fun interface Disposable {
    fun dispose()
}
