/*
 * Supplies UUID strings through an injectable function. The no-argument constructor uses random
 * UUIDs, while tests pass their own supplier.
 */
package uuid

import androidx.annotation.VisibleForTesting
import java.util.UUID

class RandomUuidProvider @VisibleForTesting constructor(
    private val uuidProvider: () -> String
) {
    constructor(): this(::randomUuid)

    fun getUuid() = uuidProvider.invoke()

    companion object {
        private fun randomUuid() = UUID.randomUUID().toString()
    }
}
