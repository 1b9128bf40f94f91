/*
 * Predicate over workspace status that returns true only for Active, and on the first non-active
 * status puts the opened client into reconnect mode.
 */
package com.intellij.space.gateway

import com.intellij.space.gateway.client.data.WorkspaceStatus
import kotlin.jvm.internal.Ref

private class RelayConnectionStatusCheck(
  private val isFirstCheck: Ref.BooleanRef,
  private val relayConnection: CwmRelayStableConnection
) : (WorkspaceStatus) -> Boolean {
  override fun invoke(status: WorkspaceStatus): Boolean {
    if (status == WorkspaceStatus.Active) return true

    // The shared boolean ref is cleared here, so later non-active checks skip the notification.
    if (isFirstCheck.element) {
      isFirstCheck.element = false
      CwmRelayStableConnection.LOG.info("Putting client to reconnect mode")
      relayConnection.openedCwmClient.notifyReconnect()
    }

    return false
  }
}
