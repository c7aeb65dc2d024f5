/*
 * Converts FlowResult outcomes and FlowError reasons into the app's KycResult and KycError types,
 * with one case for each subtype.
 */
package app.config

import app.kyc2.KycError
import app.kyc2.KycResult
import kyc.config.FlowError
import kyc.config.FlowResult

/**
 * Maps a [FlowResult] to a [KycResult].
 */
fun FlowResult.mapResult() = this.mapOutcome()

/**
 * There is no else branch, so each new FlowError subtype must get a case here for this when to
 * stay exhaustive.
 */
private fun FlowError.mapAction() =
    when (this) {
        FlowError.InternalError -> KycError.InternalError
        FlowError.NotInitialized -> KycError.NotInitialized
        FlowError.SessionExpired -> KycError.SessionExpired
        is FlowError.PermissionDenied -> KycError.PermissionDenied(permission = permission)
        is FlowError.ServerError -> KycError.ServerError(message = message)
    }

/**
 * Only a Failed result carries a reason, and that reason is converted through mapAction.
 */
private fun FlowResult.mapOutcome() =
    when (this) {
        is FlowResult.Cancelled -> KycResult.Canceled
        is FlowResult.Complete -> KycResult.Completed
        is FlowResult.Failed -> KycResult.Failure(reason = reason.mapAction())
    }
