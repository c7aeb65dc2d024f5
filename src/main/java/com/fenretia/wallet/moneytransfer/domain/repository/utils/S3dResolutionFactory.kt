/*
 * Builds the exception that S3d2PaymentProcessor throws to request 3DS authentication, wrapping
 * the given result and intent in S3dAuthenticationRequiredException.
 */
package com.fenretia.wallet.moneytransfer.domain.repository.utils

import android.app.PendingIntent
import app.moneytransfer.model.SendDirectResult
import app.moneytransfer.payments.ResolutionExceptionFactory
import app.moneytransfer.payments.ResolutionRequiredException

public class S3dResolutionFactory : ResolutionExceptionFactory {
    override fun createException(
        sendDirectResult: SendDirectResult,
        intent: PendingIntent?
    ): ResolutionRequiredException = S3dAuthenticationRequiredException.withResolution(sendDirectResult, intent)
}
