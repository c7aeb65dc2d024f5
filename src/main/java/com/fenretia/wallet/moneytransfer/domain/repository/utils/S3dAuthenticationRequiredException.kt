/*
 * Wraps a send result with an optional PendingIntent. launchResolution fires that intent's sender
 * for a result, so the activity gets the outcome back under the given requestCode. A null intent
 * makes checkNotNull throw IllegalStateException.
 */
package com.fenretia.wallet.moneytransfer.domain.repository.utils

import android.app.Activity
import android.app.PendingIntent
import app.moneytransfer.model.SendDirectResult
import app.moneytransfer.payments.ResolutionRequiredException

class S3dAuthenticationRequiredException(
    sendDirectResult: SendDirectResult,
    private val intent: PendingIntent?,
) : ResolutionRequiredException(sendDirectResult) {

    override fun launchResolution(activity: Activity, requestCode: Int) {
        val pi = checkNotNull(intent)

        // No fill-in intent is given, and the flag mask, flag values and extra flags are all zero.
        activity.startIntentSenderForResult(
            pi.intentSender, requestCode, null, 0, 0, 0
        )
    }

    companion object {
        fun withResolution(
            sendDirectResult: SendDirectResult,
            intent: PendingIntent?
        ): S3dAuthenticationRequiredException =
            S3dAuthenticationRequiredException(sendDirectResult, intent)
    }
}
