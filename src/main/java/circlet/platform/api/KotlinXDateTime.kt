/*
 * Aliases kotlinx.datetime's Instant under a local name, with no conversion.
 */
package circlet.platform.api

typealias KotlinXDateTime = kotlinx.datetime.Instant
