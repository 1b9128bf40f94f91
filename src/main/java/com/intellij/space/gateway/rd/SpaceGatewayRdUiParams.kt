package com.intellij.space.gateway.rd

import java.awt.Color

/**
 * Holds two fixed colors for borders and backgrounds as shared constants.
 */
object SpaceGatewayRdUiParams {
  object Colors {
    val borderColor = Color(0xD1D1D1)
    val backgroundColor: Color = Color.WHITE
  }
}
