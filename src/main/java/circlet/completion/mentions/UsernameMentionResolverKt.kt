@file:JvmName("UsernameMentionResolverKt")

package circlet.completion.mentions

import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

/**
 * Named after UsernameMentionResolver and internal, so other code in this module can share this
 * logger.
 */
internal val log: KLogger = KLoggers.logger<UsernameMentionResolver>()
