/*
 * Thin wrapper over java.util.logging; each logger is named after the reified class's fully
 * qualified name, and info logs at INFO level.
 */
package libraries.klogging

import java.util.logging.Level
import java.util.logging.Logger

class KLogger(private val logger: Logger) {
    val isInfoEnabled: Boolean get() = logger.isLoggable(Level.INFO)

    fun info(message: String) = logger.info(message)
}

object KLoggers

inline fun <reified T> KLoggers.logger(): KLogger = KLogger(Logger.getLogger(T::class.java.name))
