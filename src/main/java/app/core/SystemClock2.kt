/*
 * Supplies wall-clock time from an injectable provider that defaults to System.currentTimeMillis,
 * while elapsedRealtime always reads Android's SystemClock and cannot be substituted.
 */
package app.core

import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import session.Clock

class SystemClock2 @VisibleForTesting constructor(
    private val currentTimeProvider: () -> Long
) : Clock {

    constructor() : this(System::currentTimeMillis)

    override fun getCurrentTimeMillis(): Long {
        return currentTimeProvider()
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
