package runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing

/**
 * The UI thread's coroutine context.
 */
val ui: CoroutineContext = Dispatchers.Swing
