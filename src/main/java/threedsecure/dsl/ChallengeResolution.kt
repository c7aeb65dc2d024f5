/*
 * Wraps the PendingIntent that ChallengeCallback.onChallengeResolution delivers.
 */
package threedsecure.dsl

import android.app.PendingIntent

open class ChallengeResolution(resolutionIntent: PendingIntent) {
    val pendingIntent: PendingIntent = resolutionIntent
}
