/*
 * Names the Swing dispatcher, which runs coroutines on the AWT event thread.
 */
package runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing

val ui: CoroutineContext = Dispatchers.Swing
