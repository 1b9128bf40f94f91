/*
 * Declares a parameterless marker annotation with Kotlin's default runtime retention.
 */
package circlet.platform.api.serialization

annotation class ApiSerializable
