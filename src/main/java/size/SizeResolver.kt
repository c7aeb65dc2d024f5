/*
 * Declares a suspending size lookup that callers must invoke on the main thread.
 */
package size

import androidx.annotation.MainThread
import coil.size.Size

/**
 * Resolves a [Size].
 */
interface SizeResolver {

    @MainThread
    suspend fun size(): Size
}
