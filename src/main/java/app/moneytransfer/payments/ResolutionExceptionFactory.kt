/*
 * Builds the ResolutionRequiredException for a send result, given an optional PendingIntent.
 */
package app.moneytransfer.payments

import android.app.PendingIntent
import app.moneytransfer.model.SendDirectResult

interface ResolutionExceptionFactory {
    fun createException(sendDirectResult: SendDirectResult, intent: PendingIntent?): ResolutionRequiredException
}
