/*
 * Fetches texts from the messages.SpaceGatewayBundle resource bundle and fills placeholders such
 * as {0} through MessageFormat; getString throws for a missing key.
 */
package com.intellij.space.gateway.messages

import java.text.MessageFormat
import java.util.ResourceBundle

object SpaceGatewayBundle {
  private val bundle = ResourceBundle.getBundle("messages.SpaceGatewayBundle")

  fun message(key: String, vararg params: Any): String = MessageFormat.format(bundle.getString(key), *params)
}
