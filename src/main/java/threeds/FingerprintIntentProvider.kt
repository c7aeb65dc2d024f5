/*
 * Suspending provider of device data for a card BIN and of a payload-based PendingIntent; both may
 * return null.
 */
package threeds

import android.app.PendingIntent
import android.content.Context

interface FingerprintIntentProvider {
    suspend fun fetchDeviceData(cardBin: String): String?
    suspend fun buildFingerprintIntent(context: Context, payload: String): PendingIntent?
}
