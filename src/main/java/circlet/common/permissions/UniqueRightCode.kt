/*
 * Wraps a right's string code as a distinct inline type.
 */
package circlet.common.permissions

@JvmInline
value class UniqueRightCode(val value: String)
